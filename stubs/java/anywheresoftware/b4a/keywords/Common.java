// Stand-in for the B4A runtime's Common keywords (Basic4Android core library): static keyword facade (events, resumable subs, dialogs, starting modules, bitmaps, numbers).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;

public class Common {
    private static final String TAG = "B4A";

    // Helper objects reached as Common.X (their members are static, so null instances are enough).
    public static final anywheresoftware.b4a.objects.streams.File File = null;
    public static final anywheresoftware.b4a.keywords.constants.Colors Colors = null;
    public static final anywheresoftware.b4a.keywords.constants.Gravity Gravity = null;
    public static final anywheresoftware.b4a.keywords.constants.TypefaceWrapper Typeface = null;
    public static final anywheresoftware.b4a.keywords.DateTime DateTime = null;
    public static final anywheresoftware.b4a.keywords.Regex Regex = null;
    public static final anywheresoftware.b4a.keywords.Bit Bit = null;
    public static final anywheresoftware.b4a.keywords.B4AApplication Application = null;
    public static final anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes = null;
    public static final anywheresoftware.b4a.keywords.constants.DialogResponse DialogResponse = null;

    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static final Locale stringLocale = Locale.US;
    /** Display density (scale of dip to pixels); set when the first BA is created. */
    public static float Density = 1f;

    private static final Random random = new Random();
    private static WeakReference<ProgressDialog> progressDialog;

    // ---------------------------------------------------------------- logging, sender, errors

    public static void LogImpl(String logId, String message, int color) {
        // The logId and color arguments are ignored in this stub, and the message only goes to the
        // Android log under the tag B4A, unlike B4A, which shows the message in the IDE log in the
        // given color.
        Log.i(TAG, String.valueOf(message));
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static B4AException LastException(BA ba) {
        return new B4AException(ba == null ? null : ba.getLastException());
    }

    // ---------------------------------------------------------------- resumable subs

    /** Resumes rs (with no result) after ms milliseconds, on the main thread; in a paused activity, when it resumes. */
    public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
        BA.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ba != null && ba.isActivityPaused() && ba.sharedProcessBA.activityBA != null && ba.sharedProcessBA.activityBA.get() != null) {
                    ba.sharedProcessBA.pending.add(this);
                    return;
                }
                BA.resumeSub(ba, rs, null, null);
            }
        }, Math.max(0, ms));
    }

    /** Resumes rs with the event's parameters the next time event is raised on ba's module (from senderFilter, if given). */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        ba.registerWaitFor(event, rs, senderFilter);
    }

    /** Raises "complete"(value) to the sub waiting on the ResumableSubWrapper of rs. */
    public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
        BA.completeResumableSub(rs, value);
    }

    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
        public ResumableSubWrapper() {
        }
    }

    /** A custom view the layout loader creates: _initialize, then DesignerCreateView. */
    public interface DesignerCustomView {
        void DesignerCreateView(PanelWrapper base, LabelWrapper lw, anywheresoftware.b4a.objects.collections.Map props);

        void _initialize(BA ba, Object activityClass, String eventName);
    }

    // ---------------------------------------------------------------- calling subs of other modules

    public static void CallSubDelayed(BA ba, Object component, String sub) {
        callSubDelayed(ba, component, sub, new Object[0]);
    }

    public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
        callSubDelayed(ba, component, sub, new Object[]{arg});
    }

    public static void CallSubDelayed3(BA ba, Object component, String sub, Object arg1, Object arg2) {
        callSubDelayed(ba, component, sub, new Object[]{arg1, arg2});
    }

    /** Calls the sub now (CallSub3); from another thread it is posted to the main thread. */
    public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) {
        Object[] args = {arg1, arg2};
        if (Looper.myLooper() != Looper.getMainLooper()) {
            callSubDelayed(ba, component, sub, args);
            return "";
        }
        Object r = callSub(ba, component, sub, args);
        if (r == NOT_RUNNING) {
            Log.i(TAG, "CallSub: service " + ((Class<?>) component).getName() + " is not running, " + sub + " not called");
            return "";
        }
        return r;
    }

    public static boolean SubExists(BA ba, Object component, String sub) {
        if (component == null) return false;
        Class<?> cls = component instanceof Class ? (Class<?>) component : component.getClass();
        if (Activity.class.isAssignableFrom(cls) && staticField(cls, "mostCurrent") == null) return false;
        String name = "_" + sub.toLowerCase(BA.cul);
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().toLowerCase(BA.cul).equals(name)) return true;
        }
        return false;
    }

    private static final Object NOT_RUNNING = new Object();

    private static void callSubDelayed(final BA ba, final Object component, final String sub, final Object[] args) {
        BA.handler.post(new Runnable() {
            int tries;

            @Override
            public void run() {
                Object r = callSub(ba, component, sub, args);
                if (r != NOT_RUNNING) return;
                Class<?> cls = (Class<?>) component;
                if (tries == 0) {
                    StartService(ba, cls);
                }
                if (++tries <= 500) {
                    BA.handler.postDelayed(this, 10);
                } else {
                    Log.w(TAG, "CallSubDelayed: service " + cls.getName() + " did not start, " + sub + " not called");
                }
            }
        });
    }

    /**
     * Raises sub on the target: a class instance (its BA), or a module Class (its processBA): an
     * activity that is not running drops the call, a service that is not running gives NOT_RUNNING,
     * a receiver/code module without a BA has its static sub called directly.
     */
    private static Object callSub(BA ba, Object component, String sub, Object[] args) {
        Object sender = ba == null ? null : ba.getClassInstance();
        if (component instanceof B4AClass.ImplB4AClass) {
            BA target = ((B4AClass.ImplB4AClass) component).ba;
            if (target == null) {
                Log.w(TAG, "CallSub: class instance not initialized, " + sub + " not called");
                return null;
            }
            return target.raiseEvent2(sender, true, sub, false, args);
        }
        if (component instanceof String) {
            try {
                component = Class.forName(BA.packageName + "." + ((String) component).toLowerCase(BA.cul));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
        if (!(component instanceof Class)) {
            Log.w(TAG, "CallSub: " + component + " is not a module or class instance, " + sub + " not called");
            return null;
        }
        Class<?> cls = (Class<?>) component;
        BA target = (BA) staticField(cls, "processBA");
        if (Activity.class.isAssignableFrom(cls)) {
            if (target == null || staticField(cls, "mostCurrent") == null) {
                Log.i(TAG, "CallSub: activity " + cls.getName() + " is not running, " + sub + " not called");
                return null;
            }
            return target.raiseEvent2(sender, true, sub, false, args);
        }
        if (Service.class.isAssignableFrom(cls)) {
            if (target == null || staticField(cls, "mostCurrent") == null) return NOT_RUNNING;
            return target.raiseEvent2(sender, true, sub, false, args);
        }
        if (target == null) {
            target = new BA(BA.applicationContext, null, null, BroadcastReceiver.class.isAssignableFrom(cls)
                    ? BA.SharedProcessBA.ModuleType.RECEIVER : BA.packageName, cls.getName());
            target.loadHtSubs(cls);
        }
        return target.raiseEvent2(sender, true, sub, false, args);
    }

    private static Object staticField(Class<?> cls, String name) {
        try {
            Field f = cls.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(null);
        } catch (Exception e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- starting modules

    /** A module Class (or its name) becomes an Intent to that class; an Intent (or IntentWrapper) is used as is. */
    private static Intent toIntent(Object o) {
        if (o instanceof AbsObjectWrapper) o = ((AbsObjectWrapper<?>) o).getObject();
        if (o instanceof Intent) return (Intent) o;
        if (o instanceof String) {
            try {
                o = Class.forName(BA.packageName + "." + ((String) o).toLowerCase(BA.cul));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
        if (o instanceof Class) return new Intent(BA.applicationContext, (Class<?>) o);
        throw new IllegalArgumentException("Expected a module or an Intent: " + o);
    }

    public static void StartActivity(BA ba, Object activity) {
        Intent intent = toIntent(activity);
        Activity current = BA.findActivity(ba);
        if (current != null) {
            current.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BA.applicationContext.startActivity(intent);
        }
    }

    public static void StartService(BA ba, Object service) {
        Intent intent = toIntent(service);
        try {
            BA.applicationContext.startService(intent);
        } catch (IllegalStateException e) {
            if (Build.VERSION.SDK_INT >= 26) BA.applicationContext.startForegroundService(intent);
            else throw e;
        }
    }

    public static void StopService(BA ba, Object service) {
        Intent intent = toIntent(service);
        if (intent.getComponent() != null) {
            try {
                Class<?> cls = Class.forName(intent.getComponent().getClassName());
                if (!Service.class.isAssignableFrom(cls)) {
                    Log.i(TAG, "StopService: " + cls.getName() + " is not a service");
                    return;
                }
            } catch (ClassNotFoundException e) {
                // not one of ours: let Android decide
            }
        }
        BA.applicationContext.stopService(intent);
    }

    /** Cancels the alarm that starts the service (scheduled as a broadcast to its nested *_BR receiver). */
    public static void CancelScheduledService(BA ba, Object service) {
        Context ctx = BA.applicationContext;
        Intent intent = toIntent(service);
        if (service instanceof Class) {
            Class<?> cls = (Class<?>) service;
            try {
                intent = new Intent(ctx, Class.forName(cls.getName() + "$" + cls.getSimpleName() + "_BR"));
            } catch (ClassNotFoundException e) {
                // no receiver: the alarm would target the service itself
            }
        }
        int flags = PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pi = intent.getComponent() != null && intent.getComponent().getClassName().endsWith("_BR")
                ? PendingIntent.getBroadcast(ctx, 1, intent, flags)
                : PendingIntent.getService(ctx, 1, intent, flags);
        if (pi != null) {
            ((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE)).cancel(pi);
            pi.cancel();
        }
    }

    // ---------------------------------------------------------------- toast and dialogs

    public static void ToastMessageShow(final CharSequence message, final boolean longDuration) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else BA.handler.post(r);
    }

    /** Message box with an OK button; raises msgbox_result(DialogResponse code) with the dialog as sender. */
    public static Object MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        return showDialog(ba, message, title, "OK", "", "", null, true, true);
    }

    /** Message box with up to three buttons (an empty text hides a button); raises msgbox_result. */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
            String negative, CanvasWrapper.BitmapWrapper icon, BA ba, boolean cancelable) {
        Bitmap bmp = icon != null && icon.IsInitialized() ? icon.getObject() : null;
        return showDialog(ba, message, title, positive, cancel, negative, bmp, cancelable, true);
    }

    /** Shows a message box (not modal here: the code goes on at once). */
    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        showDialog(ba, message, title, "OK", "", "", null, true, false);
    }

    /** Shows a message box with up to three buttons (not modal here: no answer is returned). */
    public static void Msgbox2(CharSequence message, CharSequence title, String positive, String cancel,
            String negative, Bitmap icon, BA ba) {
        showDialog(ba, message, title, positive, cancel, negative, icon, true, false);
    }

    private static AlertDialog showDialog(final BA ba, CharSequence message, CharSequence title, String positive,
            String cancel, String negative, Bitmap icon, boolean cancelable, final boolean raise) {
        Activity a = BA.findActivity(ba);
        if (a == null) {
            Log.w(TAG, "Msgbox: no activity to show \"" + message + "\"");
            return null;
        }
        final AlertDialog[] holder = new AlertDialog[1];
        DialogInterface.OnClickListener onClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (raise) ba.raiseEvent(holder[0], "msgbox_result", which);
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(a).setTitle(title).setMessage(message).setCancelable(cancelable);
        if (positive != null && positive.length() > 0) b.setPositiveButton(positive, onClick);
        if (cancel != null && cancel.length() > 0) b.setNeutralButton(cancel, onClick);
        if (negative != null && negative.length() > 0) b.setNegativeButton(negative, onClick);
        if (icon != null) b.setIcon(new BitmapDrawable(a.getResources(), icon));
        b.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (raise) ba.raiseEvent(holder[0], "msgbox_result",
                        anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL);
            }
        });
        AlertDialog d = b.create();
        holder[0] = d;
        d.show();
        Msgbox.register(d);
        return d;
    }

    /** List dialog; raises inputlist_result(index), or DialogResponse.CANCEL when cancelled. checkedItem >= 0 shows radio buttons. */
    public static Object InputListAsync(anywheresoftware.b4a.objects.collections.List items, CharSequence title,
            int checkedItem, final BA ba, boolean cancelable) {
        Activity a = BA.findActivity(ba);
        if (a == null) {
            Log.w(TAG, "InputListAsync: no activity to show \"" + title + "\"");
            return null;
        }
        java.util.List<Object> src = items.getObject();
        CharSequence[] labels = new CharSequence[src == null ? 0 : src.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = BA.ObjectToCharSequence(src.get(i));
        final AlertDialog[] holder = new AlertDialog[1];
        DialogInterface.OnClickListener onClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ba.raiseEvent(holder[0], "inputlist_result", which);
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(a).setTitle(title).setCancelable(cancelable);
        if (checkedItem >= 0) b.setSingleChoiceItems(labels, checkedItem, onClick);
        else b.setItems(labels, onClick);
        b.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                ba.raiseEvent(holder[0], "inputlist_result",
                        anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL);
            }
        });
        AlertDialog d = b.create();
        holder[0] = d;
        d.show();
        Msgbox.register(d);
        return d;
    }

    @SuppressWarnings("deprecation")
    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        Activity a = BA.findActivity(ba);
        if (a == null) {
            Log.w(TAG, "ProgressDialogShow: no activity to show \"" + text + "\"");
            return;
        }
        ProgressDialog pd = new ProgressDialog(a);
        pd.setMessage(text);
        pd.setIndeterminate(true);
        pd.setCancelable(cancelable);
        pd.show();
        Msgbox.register(pd);
        progressDialog = new WeakReference<ProgressDialog>(pd);
    }

    @SuppressWarnings("deprecation")
    public static void ProgressDialogHide() {
        ProgressDialog pd = progressDialog == null ? null : progressDialog.get();
        progressDialog = null;
        if (pd != null && pd.isShowing()) {
            try {
                pd.dismiss();
            } catch (RuntimeException e) {
                // window already gone
            }
        }
    }

    // ---------------------------------------------------------------- sizes

    /** percent of the activity's width, in pixels. */
    public static int PerXToCurrent(float percent, BA ba) {
        BALayout l = ba == null ? null : ba.findLayout();
        int w = l != null && l.getWidth() > 0 ? l.getWidth() : displayMetrics().widthPixels;
        return (int) (percent / 100f * w);
    }

    /** percent of the activity's height, in pixels. */
    public static int PerYToCurrent(float percent, BA ba) {
        BALayout l = ba == null ? null : ba.findLayout();
        int h = l != null && l.getHeight() > 0 ? l.getHeight() : displayMetrics().heightPixels;
        return (int) (percent / 100f * h);
    }

    public static int DipToCurrent(int length) {
        return (int) (Density * length);
    }

    private static DisplayMetrics displayMetrics() {
        return BA.applicationContext.getResources().getDisplayMetrics();
    }

    // ---------------------------------------------------------------- bitmaps

    private static InputStream openFile(String dir, String fileName) throws IOException {
        if ("AssetsDir".equals(dir)) {
            try {
                return BA.applicationContext.getAssets().open(fileName);
            } catch (IOException e) {
                String lower = fileName.toLowerCase(Locale.US);
                if (lower.equals(fileName)) throw e;
                return BA.applicationContext.getAssets().open(lower);
            }
        }
        return new java.io.FileInputStream(new java.io.File(dir, fileName));
    }

    private static Bitmap decode(String dir, String fileName, BitmapFactory.Options options) throws IOException {
        InputStream in = openFile(dir, fileName);
        try {
            Bitmap b = BitmapFactory.decodeStream(in, null, options);
            if (b == null && (options == null || !options.inJustDecodeBounds)) {
                throw new IOException("Error loading bitmap: " + dir + "/" + fileName);
            }
            return b;
        } finally {
            in.close();
        }
    }

    private static CanvasWrapper.BitmapWrapper wrap(Bitmap b) {
        CanvasWrapper.BitmapWrapper w = new CanvasWrapper.BitmapWrapper();
        w.setObject(b);
        return w;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
        return wrap(decode(dir, fileName, null));
    }

    /** Decodes with a power-of-two subsampling so the bitmap is not much larger than maxWidth x maxHeight. */
    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight)
            throws IOException {
        return wrap(decodeSampled(dir, fileName, maxWidth, maxHeight));
    }

    private static Bitmap decodeSampled(String dir, String fileName, int maxWidth, int maxHeight) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(dir, fileName, bounds);
        int sample = 1;
        if (maxWidth > 0 && maxHeight > 0 && bounds.outWidth > 0 && bounds.outHeight > 0) {
            while (bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight) {
                sample *= 2;
            }
        }
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inSampleSize = sample;
        return decode(dir, fileName, opt);
    }

    /** Loads the bitmap scaled to width x height (keeping the aspect ratio inside that box when asked). */
    public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height,
            boolean keepAspectRatio) throws IOException {
        Bitmap b = decodeSampled(dir, fileName, width, height);
        int w = width, h = height;
        if (keepAspectRatio && b.getWidth() > 0 && b.getHeight() > 0) {
            float scale = Math.min(width / (float) b.getWidth(), height / (float) b.getHeight());
            w = Math.round(b.getWidth() * scale);
            h = Math.round(b.getHeight() * scale);
        }
        w = Math.max(1, w);
        h = Math.max(1, h);
        if (w != b.getWidth() || h != b.getHeight()) b = Bitmap.createScaledBitmap(b, w, h, true);
        return wrap(b);
    }

    // ---------------------------------------------------------------- strings and numbers

    public static anywheresoftware.b4a.objects.collections.List ArrayToList(Object[] array) {
        anywheresoftware.b4a.objects.collections.List list = new anywheresoftware.b4a.objects.collections.List();
        list.setObject(new ArrayList<Object>(Arrays.asList(array)));
        return list;
    }

    public static String NumberToString(double value) {
        return BA.NumberToString(value);
    }

    /** Smart string literal value: "" = plain text of the value (integral numbers without ".0"); "a.b" = NumberFormat(value, a, b). */
    public static String SmartStringFormatter(String format, Object value) {
        if (format != null && format.matches("\\d+\\.\\d+") && !(value instanceof String && !isNumber((String) value))) {
            String[] parts = format.split("\\.");
            return NumberFormat(BA.ObjectToNumber(value), Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
        }
        return BA.ObjectToString(value);
    }

    private static boolean isNumber(String s) {
        try {
            Double.parseDouble(s.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
    }

    /** Number with at least minimumIntegers integer digits, minimumFractions..maximumFractions decimals, optional grouping (ASCII digits). */
    public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions,
            boolean groupingUsed) {
        DecimalFormat f = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
        f.setGroupingSize(3);
        f.setGroupingUsed(groupingUsed);
        f.setMinimumIntegerDigits(minimumIntegers);
        f.setMaximumFractionDigits(maximumFractions);
        f.setMinimumFractionDigits(minimumFractions);
        f.setRoundingMode(RoundingMode.HALF_UP);
        String s = f.format(number);
        if (s.startsWith("-") && Double.parseDouble(s.replace(",", "")) == 0) s = s.substring(1);
        return s;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static double Abs(double n) {
        return Math.abs(n);
    }

    public static long Round(double n) {
        return Math.round(n);
    }

    public static double Round2(double n, int digits) {
        double shift = Math.pow(10, digits);
        return Math.round(n * shift) / shift;
    }

    public static double Floor(double n) {
        return Math.floor(n);
    }

    public static double Sqrt(double n) {
        return Math.sqrt(n);
    }

    public static double Power(double base, double exponent) {
        return Math.pow(base, exponent);
    }

    /** Random integer in [min, max). */
    public static int Rnd(int min, int max) {
        if (max <= min) return min;
        return min + random.nextInt(max - min);
    }
}
