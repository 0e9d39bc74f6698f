// Stand-in for the JavaObject library (B4A): calls methods, constructors and fields of any Java object by reflection.
package anywheresoftware.b4j.object;

import android.app.Activity;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {

    /** Wraps the BA's activity if it has one (directly or through its process), else its context. */
    public void InitializeContext(BA ba) {
        Object target = null;
        if (ba != null) {
            if (ba.activity != null) target = ba.activity;
            if (target == null && ba.sharedProcessBA != null && ba.sharedProcessBA.activityBA != null) {
                BA activityBA = ba.sharedProcessBA.activityBA.get();
                if (activityBA != null && activityBA.activity != null) target = activityBA.activity;
            }
            if (target == null && ba.context instanceof Activity) target = ba.context;
            if (target == null) target = ba.context;
        }
        if (target == null) target = BA.applicationContext;
        setObject(target);
    }

    /** Wraps the class itself; RunMethod and GetField then reach its static members. */
    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(loadClass(className));
        return this;
    }

    /** Creates a new instance with the constructor that fits the args (null = no args). */
    public void InitializeNewInstance(String className, Object[] args) throws Exception {
        Class<?> cls = loadClass(className);
        Object[] a = args == null ? new Object[0] : args;
        Constructor<?> best = null;
        Object[] bestArgs = null;
        int bestScore = Integer.MAX_VALUE;
        Set<Constructor<?>> candidates = new LinkedHashSet<>();
        for (Constructor<?> c : cls.getConstructors()) candidates.add(c);
        for (Constructor<?> c : cls.getDeclaredConstructors()) candidates.add(c);
        for (Constructor<?> c : candidates) {
            Object[] converted = new Object[a.length];
            int score = match(c.getParameterTypes(), a, converted);
            if (score >= 0 && score < bestScore) {
                best = c;
                bestArgs = converted;
                bestScore = score;
            }
        }
        if (best == null) throw new NoSuchMethodException("No constructor of " + className + " fits " + a.length + " argument(s).");
        makeAccessible(best);
        try {
            setObject(best.newInstance(bestArgs));
        } catch (InvocationTargetException e) {
            throw unwrap(e);
        }
    }

    /** Calls the method with this name that fits the args (null = no args); returns its result (boxed). */
    public Object RunMethod(String name, Object[] args) throws Exception {
        Object target = getObject();
        if (target == null) throw new IllegalStateException("JavaObject is not initialized.");
        Object[] a = args == null ? new Object[0] : args;
        boolean isStatic = target instanceof Class;
        Class<?> cls = isStatic ? (Class<?>) target : target.getClass();
        Object[] converted = new Object[a.length];
        Method m = findMethod(cls, name, a, converted, isStatic);
        Object receiver = Modifier.isStatic(m.getModifiers()) ? null : target;
        try {
            return m.invoke(receiver, converted);
        } catch (InvocationTargetException e) {
            throw unwrap(e);
        }
    }

    /** Like RunMethod, with the result wrapped in a new JavaObject. */
    public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(RunMethod(name, args));
        return jo;
    }

    /** Reads a field (of any access) of the object, or a static field when the object is a class. */
    public Object GetField(String name) throws Exception {
        Object target = getObject();
        if (target == null) throw new IllegalStateException("JavaObject is not initialized.");
        boolean isStatic = target instanceof Class;
        Class<?> cls = isStatic ? (Class<?>) target : target.getClass();
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            Field f;
            try {
                f = c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                continue;
            }
            makeAccessible(f);
            return f.get(Modifier.isStatic(f.getModifiers()) ? null : target);
        }
        try {
            return cls.getField(name).get(isStatic ? null : target); // public fields of interfaces
        } catch (NoSuchFieldException e) {
            throw new NoSuchFieldException("No field " + name + " in " + cls.getName());
        }
    }

    // ---- reflection helpers ----

    private static Class<?> loadClass(String className) throws ClassNotFoundException {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (BA.applicationContext != null) loader = BA.applicationContext.getClassLoader();
        try {
            return Class.forName(className, true, loader);
        } catch (ClassNotFoundException e) {
            return Class.forName(className);
        }
    }

    private static Exception unwrap(InvocationTargetException e) {
        Throwable t = e.getCause();
        if (t instanceof Exception) return (Exception) t;
        if (t instanceof Error) throw (Error) t;
        return e;
    }

    private static void makeAccessible(AccessibleObject o) {
        try {
            o.setAccessible(true);
        } catch (RuntimeException ignored) {
            // not opened to us (e.g. JDK internals); a public member still works without it
        }
    }

    /** Public methods (with inherited ones), then declared methods up the superclasses. */
    private static Method findMethod(Class<?> cls, String name, Object[] args, Object[] convertedOut, boolean isStatic)
            throws NoSuchMethodException {
        java.util.List<Method> candidates = new ArrayList<>();
        for (Method m : cls.getMethods()) if (m.getName().equals(name)) candidates.add(m);
        for (Class<?> c = cls; c != null; c = c.getSuperclass())
            for (Method m : c.getDeclaredMethods()) if (m.getName().equals(name)) candidates.add(m);
        if (isStatic) // methods of java.lang.Class itself (e.g. getName) on a class object
            for (Method m : Class.class.getMethods()) if (m.getName().equals(name)) candidates.add(m);
        Method best = null;
        int bestScore = Integer.MAX_VALUE;
        Object[] tmp = new Object[args.length];
        for (Method m : candidates) {
            if (isStatic && !Modifier.isStatic(m.getModifiers()) && m.getDeclaringClass() != Class.class
                    && !m.getDeclaringClass().isAssignableFrom(Class.class))
                continue;
            int score = match(m.getParameterTypes(), args, tmp);
            if (score >= 0 && score < bestScore) {
                best = m;
                bestScore = score;
                System.arraycopy(tmp, 0, convertedOut, 0, args.length);
            }
        }
        if (best == null)
            throw new NoSuchMethodException("No method " + name + " of " + cls.getName() + " fits " + args.length + " argument(s).");
        return accessible(best);
    }

    /** A public method of a non-public class is invoked through the same method of a public supertype when possible. */
    private static Method accessible(Method m) {
        Class<?> decl = m.getDeclaringClass();
        if (Modifier.isPublic(m.getModifiers()) && !Modifier.isPublic(decl.getModifiers())) {
            Method pub = publicVersion(decl, m.getName(), m.getParameterTypes());
            if (pub != null) return pub;
        }
        makeAccessible(m);
        return m;
    }

    private static Method publicVersion(Class<?> c, String name, Class<?>[] params) {
        if (c == null) return null;
        if (Modifier.isPublic(c.getModifiers())) {
            try {
                return c.getMethod(name, params);
            } catch (NoSuchMethodException ignored) {
                // look further up
            }
        }
        for (Class<?> i : c.getInterfaces()) {
            Method m = publicVersion(i, name, params);
            if (m != null) return m;
        }
        return publicVersion(c.getSuperclass(), name, params);
    }

    /**
     * Scores how well args fit params (-1 = not at all, 0 = exact, higher = needs conversions) and fills
     * converted with the values to pass: boxed numbers are converted to the primitive parameter type, and a
     * B4A wrapper is replaced by its wrapped object when only that fits.
     */
    private static int match(Class<?>[] params, Object[] args, Object[] converted) {
        if (params.length != args.length) return -1;
        int score = 0;
        for (int i = 0; i < params.length; i++) {
            Class<?> p = params[i];
            Object a = args[i];
            if (a == null) {
                if (p.isPrimitive()) return -1;
                converted[i] = null;
                continue;
            }
            Class<?> box = p.isPrimitive() ? boxOf(p) : p;
            if (box.isInstance(a)) {
                converted[i] = a;
                if (p == Object.class) score += 1; // a more specific parameter wins a tie
                continue;
            }
            if (a instanceof AbsObjectWrapper) {
                Object inner = ((AbsObjectWrapper<?>) a).getObject();
                if (inner != null && box.isInstance(inner)) {
                    converted[i] = inner;
                    score += 2;
                    continue;
                }
            }
            Object num = convertNumber(a, box);
            if (num != null) {
                converted[i] = num;
                score += 3;
                continue;
            }
            return -1;
        }
        return score;
    }

    private static Class<?> boxOf(Class<?> p) {
        if (p == int.class) return Integer.class;
        if (p == long.class) return Long.class;
        if (p == float.class) return Float.class;
        if (p == double.class) return Double.class;
        if (p == boolean.class) return Boolean.class;
        if (p == short.class) return Short.class;
        if (p == byte.class) return Byte.class;
        if (p == char.class) return Character.class;
        return Void.class;
    }

    /** A Number (or Character) converted to the numeric box type, or null when it does not apply. */
    private static Object convertNumber(Object a, Class<?> box) {
        Number n;
        if (a instanceof Number) n = (Number) a;
        else if (a instanceof Character) n = (int) (Character) a;
        else return null;
        if (box == Integer.class) return n.intValue();
        if (box == Long.class) return n.longValue();
        if (box == Float.class) return n.floatValue();
        if (box == Double.class) return n.doubleValue();
        if (box == Short.class) return n.shortValue();
        if (box == Byte.class) return n.byteValue();
        if (box == Character.class) return (char) n.intValue();
        return null;
    }
}
