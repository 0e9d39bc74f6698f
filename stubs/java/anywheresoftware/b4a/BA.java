// Stand-in for the B4A runtime's BA (Basic4Android core library): per-module runtime context that raises events by sub name, runs resumable subs and converts values.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import anywheresoftware.b4a.keywords.Common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
    private static final String TAG = "B4A";

    public static Handler handler = new Handler(Looper.getMainLooper());
    public static Context applicationContext;
    public static Locale cul = Locale.US;
    public static String packageName;
    /** The sub that the running event called: {Method, instance, args, sender} (modal stand-ins replay it). */
    public static final ThreadLocal<Object[]> currentSub = new ThreadLocal<Object[]>();
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();

    public Activity activity;
    public Service service;
    public Context context;
    public SharedProcessBA sharedProcessBA;
    public HashMap<String, Method> htSubs;
    public String className;

    /** Root layout of the activity (activity BAs only; null otherwise). */
    public final BALayout vg;
    /** For an activity BA: the module's process BA, which owns the subs and the waiting subs. */
    private final BA processBA;
    /** For a class-module BA: the instance whose (non-static) subs are called. */
    private final Object classInstance;
    private Exception lastException;

    private static Exception lastExceptionAnywhere;
    private static WeakReference<Activity> foregroundActivity;
    /** Resumable subs suspended in Wait For, in the order they started waiting. */
    private static final ArrayList<Waiter> waiters = new ArrayList<Waiter>();

    private static final class Waiter {
        final String event;
        final BA target;
        final BA ba;
        final ResumableSub rs;
        final Object filter;

        Waiter(String event, BA target, BA ba, ResumableSub rs, Object filter) {
            this.event = event;
            this.target = target;
            this.ba = ba;
            this.rs = rs;
            this.filter = filter;
        }
    }

    /** Module BA: activities, services, receivers (processBA == null), or an activity's BA (processBA != null). */
    public BA(Context context, BALayout layout, BA processBA, String notUsed, String className) {
        if (context != null) {
            Context app = context.getApplicationContext();
            applicationContext = app != null ? app : context;
            packageName = applicationContext.getPackageName();
            Common.Density = applicationContext.getResources().getDisplayMetrics().density;
        }
        this.context = context != null ? context : applicationContext;
        if (context instanceof Activity) this.activity = (Activity) context;
        if (context instanceof Service) this.service = (Service) context;
        this.vg = layout;
        this.className = className;
        this.classInstance = null;
        if (processBA != null) {
            this.processBA = processBA;
            this.sharedProcessBA = processBA.sharedProcessBA;
            this.htSubs = processBA.htSubs;
        } else {
            this.processBA = null;
            this.sharedProcessBA = new SharedProcessBA(notUsed);
        }
    }

    /** BA of a class-module instance. */
    public BA(BA parentBA, Object classInstance, HashMap<String, Method> htSubs, String className) {
        this.context = parentBA.context;
        this.activity = parentBA.activity;
        this.service = parentBA.service;
        this.vg = parentBA.vg;
        this.sharedProcessBA = parentBA.sharedProcessBA;
        this.htSubs = htSubs;
        this.className = className;
        this.classInstance = classInstance;
        this.processBA = null;
    }

    // ---------------------------------------------------------------- subs and events

    /** Maps the lower-case name (without the leading "_") of every "_sub" method of cls to the method. */
    public void loadHtSubs(Class<?> cls) {
        HashMap<String, Method> map = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods()) {
            String name = m.getName();
            if (name.length() > 1 && name.charAt(0) == '_' && !m.isSynthetic()) {
                m.setAccessible(true);
                map.put(name.substring(1).toLowerCase(cul), m);
            }
        }
        this.htSubs = map;
    }

    public boolean subExists(String sub) {
        HashMap<String, Method> subs = eventTarget().htSubs;
        return subs != null && subs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * Raises an event: a resumable sub waiting for it (Wait For, matching sender filter) is resumed;
     * otherwise the module's sub is called. Returns the sub's result, or null.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
            Object... params) {
        BA target = eventTarget();
        if (params == null) params = new Object[0];
        String key = event.toLowerCase(cul);
        if (!allowDuringPause && target.isActivityPaused()) {
            Log.i(TAG, "ignoring event (module paused): " + key);
            return null;
        }
        Waiter w = takeWaiter(key, target, sender);
        if (w != null) {
            resumeSub(w.ba, w.rs, sender, params);
            return null;
        }
        if (target.classInstance instanceof SubDelegator) {
            Object old = senderHolder.get();
            try {
                Object r = ((SubDelegator) target.classInstance).callSub(key, sender, params);
                if (r != SubDelegator.SubNotFound) return r;
            } catch (Exception e) {
                throw asRuntime(e);
            } finally {
                senderHolder.set(old);
            }
        }
        Method m = target.htSubs == null ? null : target.htSubs.get(key);
        if (m == null) {
            if (throwErrorIfMissingSub) throw new RuntimeException("Sub " + key + " was not found.");
            return null;
        }
        return target.invokeSub(m, sender, params);
    }

    /** Posts the event to the main thread (menu clicks and the like). */
    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                raiseEvent2(sender, false, event, false, params);
            }
        });
    }

    /**
     * Posts the event to the main thread. If the module is an activity that is paused, the event is
     * kept and raised when the activity resumes.
     */
    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
            final boolean throwErrorIfMissingSub, final Object[] params) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                BA target = eventTarget();
                if (target.isActivityPaused()) {
                    if (target.sharedProcessBA.activityBA != null && target.sharedProcessBA.activityBA.get() != null) {
                        target.sharedProcessBA.pending.add(this);
                    } else {
                        Log.i(TAG, "ignoring event (module paused): " + event);
                    }
                    return;
                }
                if (throwErrorIfMissingSub && !target.subExists(event) && !target.hasWaiter(event.toLowerCase(cul))) {
                    Log.e(TAG, "Sub " + event.toLowerCase(cul) + " was not found.");
                    return;
                }
                raiseEvent2(sender, false, event, false, params);
            }
        });
    }

    private Object invokeSub(Method m, Object sender, Object[] params) {
        Class<?>[] types = m.getParameterTypes();
        if (params.length != types.length) {
            Log.w(TAG, "sub " + m.getName() + " expects " + types.length + " arguments, raised with " + params.length);
        }
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            args[i] = coerce(i < params.length ? params[i] : null, types[i]);
        }
        Object instance = Modifier.isStatic(m.getModifiers()) ? null : classInstance;
        Object old = senderHolder.get();
        Object[] oldCall = currentSub.get();
        senderHolder.set(sender);
        currentSub.set(new Object[] {m, instance, args, sender});
        try {
            return m.invoke(instance, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            Log.e(TAG, "Error in sub " + m.getName() + " (" + className + ")", cause);
            throw asRuntime(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            senderHolder.set(old);
            currentSub.set(oldCall);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object coerce(Object v, Class<?> type) {
        if (v == null) {
            if (!type.isPrimitive()) return null;
            if (type == boolean.class) return false;
            if (type == char.class) return (char) 0;
            v = 0;
        }
        if (type.isInstance(v)) return v;
        if (type.isPrimitive()) {
            if (type == boolean.class) return ObjectToBoolean(v);
            if (type == char.class) return ObjectToChar(v);
            double d = v instanceof Number ? ((Number) v).doubleValue() : ObjectToNumber(v);
            if (type == int.class) return v instanceof Number ? ((Number) v).intValue() : (int) d;
            if (type == long.class) return v instanceof Number ? ((Number) v).longValue() : (long) d;
            if (type == double.class) return d;
            if (type == float.class) return (float) d;
            if (type == short.class) return (short) d;
            if (type == byte.class) return (byte) d;
        }
        if (type == String.class) return ObjectToString(v);
        if (v instanceof AbsObjectWrapper) {
            Object inner = ((AbsObjectWrapper) v).getObject();
            if (inner == null || type.isInstance(inner)) return inner;
        }
        if (AbsObjectWrapper.class.isAssignableFrom(type)) {
            try {
                AbsObjectWrapper w = (AbsObjectWrapper) type.getDeclaredConstructor().newInstance();
                return AbsObjectWrapper.ConvertToWrapper(w, v);
            } catch (Exception e) {
                // fall through: let reflection report the mismatch
            }
        }
        return v;
    }

    /** The BA that owns the subs and waiting subs: the process BA for an activity BA, else this. */
    private BA eventTarget() {
        return processBA != null ? processBA : this;
    }

    // ---------------------------------------------------------------- resumable subs

    public abstract static class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    /** Runtime helper for Common.WaitFor: suspends rs until event is raised on this module (sender filter optional). */
    public void registerWaitFor(String event, ResumableSub rs, Object senderFilter) {
        synchronized (waiters) {
            waiters.add(new Waiter(event.toLowerCase(cul), eventTarget(), this, rs, senderFilter));
        }
    }

    private boolean hasWaiter(String key) {
        synchronized (waiters) {
            for (Waiter w : waiters) {
                if (w.event.equals(key) && w.target == this) return true;
            }
        }
        return false;
    }

    /** Removes and returns the first waiter for event on target (any target when target is null) whose filter matches sender. */
    private static Waiter takeWaiter(String key, BA target, Object sender) {
        synchronized (waiters) {
            for (Iterator<Waiter> it = waiters.iterator(); it.hasNext(); ) {
                Waiter w = it.next();
                if (!w.event.equals(key)) continue;
                if (target != null && w.target != target) continue;
                if (w.filter != null && !sameObject(w.filter, sender)) continue;
                it.remove();
                return w;
            }
        }
        return null;
    }

    private static boolean sameObject(Object a, Object b) {
        a = unwrap(a);
        b = unwrap(b);
        return a == b || (a != null && a.equals(b));
    }

    private static Object unwrap(Object o) {
        return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObject() : o;
    }

    /** Runtime helper for Common.ReturnFromResumableSub: raises "complete" to whoever waits on rs. */
    public static void completeResumableSub(final ResumableSub rs, final Object value) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Waiter w = takeWaiter("complete", null, rs);
                if (w != null) {
                    resumeSub(w.ba, w.rs, rs, new Object[]{value});
                }
            }
        });
    }

    /** Runtime helper: re-enters a resumable sub with the event's parameters (null for Sleep). */
    public static void resumeSub(BA ba, ResumableSub rs, Object sender, Object[] result) {
        Object old = senderHolder.get();
        senderHolder.set(sender);
        try {
            rs.resume(ba, result);
        } catch (Exception e) {
            Log.e(TAG, "Error in resumable sub " + rs.getClass().getName(), e);
            throw asRuntime(e);
        } finally {
            senderHolder.set(old);
        }
    }

    private static RuntimeException asRuntime(Throwable t) {
        if (t instanceof RuntimeException) return (RuntimeException) t;
        if (t instanceof Error) throw (Error) t;
        return new RuntimeException(t);
    }

    // ---------------------------------------------------------------- module state

    public boolean isActivityPaused() {
        return sharedProcessBA != null && sharedProcessBA.isActivityPaused;
    }

    public void setActivityPaused(boolean value) {
        SharedProcessBA shared = sharedProcessBA;
        shared.isActivityPaused = value;
        BA act = shared.activityBA == null ? null : shared.activityBA.get();
        Activity a = act == null ? null : act.activity;
        if (!value) {
            if (a != null) foregroundActivity = new WeakReference<Activity>(a);
            if (!shared.pending.isEmpty()) {
                ArrayList<Runnable> queued = new ArrayList<Runnable>(shared.pending);
                shared.pending.clear();
                for (Runnable r : queued) handler.post(r);
            }
        } else if (a != null && foregroundActivity != null && foregroundActivity.get() == a) {
            foregroundActivity = null;
        }
    }

    /**
     * Runtime helper: the activity to show dialogs on / start activities from for this BA: its own
     * activity, its module's current activity, else the activity in the foreground; null if none.
     */
    /** Runtime helper: the BA's activity, else its module's current activity, else its context if that is an activity. */
    public static Activity activityOf(BA ba) {
        if (ba == null) return null;
        if (ba.activity != null) return ba.activity;
        if (ba.sharedProcessBA != null && ba.sharedProcessBA.activityBA != null) {
            BA a = ba.sharedProcessBA.activityBA.get();
            if (a != null && a.activity != null) return a.activity;
        }
        return ba.context instanceof Activity ? (Activity) ba.context : null;
    }

    public static Activity findActivity(BA ba) {
        if (ba != null) {
            if (usable(ba.activity)) return ba.activity;
            SharedProcessBA shared = ba.sharedProcessBA;
            BA act = shared == null || shared.activityBA == null ? null : shared.activityBA.get();
            if (act != null && usable(act.activity)) return act.activity;
        }
        Activity fg = foregroundActivity == null ? null : foregroundActivity.get();
        return usable(fg) ? fg : null;
    }

    private static boolean usable(Activity a) {
        return a != null && !a.isFinishing() && !a.isDestroyed();
    }

    /** Runtime helper: the module's root layout (activity BA, or the current activity BA of a process BA). */
    public BALayout findLayout() {
        if (vg != null) return vg;
        BA act = sharedProcessBA == null || sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        return act == null ? null : act.vg;
    }

    /** Runtime helper: the class-module instance of this BA (null for modules); the sender of CallSubDelayed. */
    public Object getClassInstance() {
        return eventTarget().classInstance;
    }

    public void setLastException(Exception e) {
        eventTarget().lastException = e;
        lastExceptionAnywhere = e;
    }

    /** Runtime helper for Common.LastException. */
    public Exception getLastException() {
        Exception e = eventTarget().lastException;
        return e != null ? e : lastExceptionAnywhere;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // No library of this app starts activities for a result through the runtime.
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void Log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    // ---------------------------------------------------------------- conversions

    public static String NumberToString(int value) {
        return Integer.toString(value);
    }

    public static String NumberToString(long value) {
        return Long.toString(value);
    }

    /** Integral values print without ".0" (1.0 -> "1"); others as Java prints them (round-trips with parseDouble). */
    public static String NumberToString(double value) {
        if (value == Math.rint(value) && Math.abs(value) < 1e15) return Long.toString((long) value);
        return Double.toString(value);
    }

    public static String NumberToString(float value) {
        if (value == Math.rint(value) && Math.abs(value) < 1e15) return Long.toString((long) value);
        return Float.toString(value);
    }

    public static String ObjectToString(Object o) {
        if (o == null) return "null";
        if (o instanceof Double) return NumberToString(((Double) o).doubleValue());
        if (o instanceof Float) return NumberToString(((Float) o).floatValue());
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        if (o instanceof CharSequence) return (CharSequence) o;
        return ObjectToString(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (o == null) throw new NumberFormatException("null is not a number");
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static long ObjectToLongNumber(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        if (o == null) throw new NumberFormatException("null is not a number");
        String s = String.valueOf(o).trim();
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return (long) Double.parseDouble(s);
        }
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean) return (Boolean) o;
        String s = String.valueOf(o).trim();
        if (s.equalsIgnoreCase("true")) return true;
        if (s.equalsIgnoreCase("false")) return false;
        throw new RuntimeException("Cannot parse: " + s + " as boolean");
    }

    public static char ObjectToChar(Object o) {
        if (o instanceof Character) return (Character) o;
        if (o instanceof Number) return (char) ((Number) o).intValue();
        String s = String.valueOf(o);
        if (s.length() == 0) return '\0'; // no character: a letter compared with "" is unequal
        return s.charAt(0);
    }

    /** Index of the first value equal to test (numbers compare by value), or -1: the selector of a Select Case. */
    public static int switchObjectToInt(Object test, Object... values) {
        if (test instanceof Number) {
            double d = ((Number) test).doubleValue();
            for (int i = 0; i < values.length; i++) {
                if (values[i] instanceof Number && ((Number) values[i]).doubleValue() == d) return i;
            }
            return -1;
        }
        for (int i = 0; i < values.length; i++) {
            if (test == null ? values[i] == null : test.equals(values[i])) return i;
            if (test instanceof Character && values[i] instanceof String && values[i].equals(test.toString())) return i;
        }
        return -1;
    }

    /** "[field=value, ...]" of the object's own "_" fields (module references and __c left out). */
    private static final ThreadLocal<java.util.IdentityHashMap<Object, Boolean>> printing =
            new ThreadLocal<java.util.IdentityHashMap<Object, Boolean>>();

    public static String TypeToString(Object o, boolean isClass) {
        if (o == null) return "null";
        java.util.IdentityHashMap<Object, Boolean> seen = printing.get();
        boolean outer = seen == null;
        if (outer) printing.set(seen = new java.util.IdentityHashMap<Object, Boolean>());
        if (seen.put(o, Boolean.TRUE) != null) return "[...]";
        try {
            return typeToString(o);
        } finally {
            seen.remove(o);
            if (outer) printing.remove();
        }
    }

    private static String typeToString(Object o) {
        StringBuilder sb = new StringBuilder("[");
        Class<?> cls = o.getClass();
        String pkg = cls.getPackage() == null ? "" : cls.getPackage().getName() + ".";
        boolean first = true;
        for (Field f : cls.getDeclaredFields()) {
            String name = f.getName();
            if (Modifier.isStatic(f.getModifiers()) || !name.startsWith("_") || name.startsWith("__")) continue;
            if (f.getType().getName().equals(pkg + name.substring(1))) continue;
            try {
                f.setAccessible(true);
                if (!first) sb.append(", ");
                sb.append(name.substring(1)).append('=').append(ObjectToString(f.get(o)));
                first = false;
            } catch (Exception e) {
                // skip unreadable fields
            }
        }
        return sb.append(']').toString();
    }

    // ---------------------------------------------------------------- nested types

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        public boolean isActivityPaused;
        public final String moduleType;
        public final ArrayList<Runnable> pending = new ArrayList<Runnable>();

        public SharedProcessBA(String moduleType) {
            this.moduleType = moduleType;
        }

        public static class ModuleType {
            public static final String RECEIVER = "RECEIVER";
        }
    }

    /** A class module that receives raised events through callSub (returning SubNotFound falls back to reflection). */
    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    /** Read-only indexed view (Map.Keys / Values). */
    public interface IterableList {
        int getSize();

        Object Get(int index);
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface ShortName {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface Version {
        float value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface Author {
        String value();
    }
}
