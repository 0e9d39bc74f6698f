// Stand-in for the B4A runtime's LayoutBuilder (Basic4Android core library): loads .bal layouts and runs designer scripts.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * Layout loading and designer-script support.
 *
 * <p>A layout is the text file assets/&lt;name lower case&gt;.bal, one view a line:
 * {@code name|Type|parent|event|key=value|key=value ...} (rules in {@link #loadLayout}).
 * Each view is created, given its properties, added to its parent at its dip position, bound to
 * the module field {@code _<name>}, and then the designer script
 * {@code <package>.designerscripts.LS_<layout>} places the views ({@code LS_general}, then
 * {@code LS_320x480_1} if the script has it).
 */
public class LayoutBuilder {
    private static double scaleRate = 0.3;

    /** The views map value of the designer scripts: {@code vw} moves the real view. */
    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;
        /** left, top, width, height in dip as given in the .bal; NaN = not given. */
        final float[] designDip;
        /** text size in sp as given in the .bal; NaN = not given. */
        final float designTextSize;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this(vw, new float[] {Float.NaN, Float.NaN, Float.NaN, Float.NaN}, Float.NaN);
        }

        ViewWrapperAndAnchor(ViewWrapper<?> vw, float[] designDip, float designTextSize) {
            this.vw = vw;
            this.designDip = designDip;
            this.designTextSize = designTextSize;
        }
    }

    /** The auto-scale rate the designer scripts set (0.3 everywhere here). */
    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /**
     * The auto-scale factor for a screen: 1 + rate * ((width + height in dip) / (320 + 430) - 1).
     * A 320 x 430 dip screen gives exactly 1; larger screens get proportionally larger views.
     */
    public static double scaleFactor(DisplayMetrics dm) {
        double wdp = dm.widthPixels / dm.density, hdp = dm.heightPixels / dm.density;
        return Math.max(0.1, 1 + scaleRate * ((wdp + hdp) / (320 + 430) - 1));
    }

    /**
     * Rescales every view whose left/top/width/height (and text size) the .bal gave: value in px =
     * round(dip * density * scaleFactor). Values the .bal did not give (fill parent, 0) stay.
     * Computed from the .bal values each time, so calling it twice changes nothing.
     */
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        for (ViewWrapperAndAnchor a : views.values()) {
            View v = a.vw.getObject();
            DisplayMetrics dm = v.getResources().getDisplayMetrics();
            double f = scaleFactor(dm);
            float px = dm.density;
            if (!Float.isNaN(a.designDip[0])) a.vw.setLeft((int) Math.round(a.designDip[0] * px * f));
            if (!Float.isNaN(a.designDip[1])) a.vw.setTop((int) Math.round(a.designDip[1] * px * f));
            if (!Float.isNaN(a.designDip[2])) a.vw.setWidth((int) Math.round(a.designDip[2] * px * f));
            if (!Float.isNaN(a.designDip[3])) a.vw.setHeight((int) Math.round(a.designDip[3] * px * f));
            if (!Float.isNaN(a.designTextSize) && v instanceof TextView)
                ((TextView) v).setTextSize((float) (a.designTextSize * f));
        }
    }

    // ------------------------------------------------------------------ loading

    /** One line of a .bal file. */
    static final class Entry {
        int line;
        String name, type, parent, event;
        final LinkedHashMap<String, String> props = new LinkedHashMap<>();
    }

    private static final Set<String> KNOWN_KEYS = new HashSet<>(Arrays.asList("tag", "text", "left", "top", "width",
            "height", "visible", "textsize", "textcolor", "color", "gravity", "image", "typeface", "hint",
            "innerheight", "innerwidth"));

    private static final Map<String, String> BUILTIN = new HashMap<>();

    static {
        BUILTIN.put("panel", PanelWrapper.class.getName());
        BUILTIN.put("scrollview", ScrollViewWrapper.class.getName());
        BUILTIN.put("label", "anywheresoftware.b4a.objects.LabelWrapper");
        BUILTIN.put("button", "anywheresoftware.b4a.objects.ButtonWrapper");
        BUILTIN.put("edittext", "anywheresoftware.b4a.objects.EditTextWrapper");
        BUILTIN.put("imageview", "anywheresoftware.b4a.objects.ImageViewWrapper");
        BUILTIN.put("checkbox", "anywheresoftware.b4a.objects.CompoundButtonWrapper$CheckBoxWrapper");
        BUILTIN.put("seekbar", "anywheresoftware.b4a.objects.SeekBarWrapper");
        BUILTIN.put("spinner", "anywheresoftware.b4a.objects.SpinnerWrapper");
        BUILTIN.put("progressbar", "anywheresoftware.b4a.objects.ProgressBarWrapper");
        BUILTIN.put("horizontalscrollview", "");
    }

    /**
     * Loads assets/&lt;layoutFile lower case&gt;.bal into root and runs its designer script.
     *
     * <p>Rules of the file (UTF-8 text):
     * <ul>
     * <li>One view a line: {@code name|Type|parent|event|key=value|...}; blank lines and lines whose
     * first non-blank character is {@code #} are skipped. Fields are trimmed; {@code \|}, {@code \n}
     * and {@code \\} in a field stand for |, a line break and \.</li>
     * <li>name: unique in the file (case-insensitive); binds to the module field {@code _<name lower case>}
     * and is the key of the views map of the script.</li>
     * <li>Type (case-insensitive): Panel, Label, Button, EditText, ImageView, ScrollView,
     * HorizontalScrollView, CheckBox, SeekBar, Spinner, ProgressBar; or a fully qualified class: a
     * designer custom view (has {@code _initialize(BA,Object,String)} and
     * {@code DesignerCreateView(PanelWrapper,LabelWrapper,Map)}), a ViewWrapper/AbsObjectWrapper with
     * {@code Initialize(BA,String)}, or an android View with a (Context) constructor.</li>
     * <li>parent: the name of a view on an earlier line, or empty for the root. Children of a
     * ScrollView / HorizontalScrollView go into its inner panel.</li>
     * <li>event: the event prefix; empty = the name.</li>
     * <li>keys (case-insensitive): left, top, width, height (dip; left/top default 0, width/height
     * default fill parent), tag, text, hint, textsize (sp), textcolor, color (#AARRGGBB or #RRGGBB),
     * visible (true/false), gravity (center, left, right, top, bottom, fill, center_vertical,
     * center_horizontal, joined with +), image (asset bitmap: ImageView picture, else background),
     * typeface (asset font), innerheight (ScrollView inner panel height in dip; default: as tall as
     * its content), innerwidth (HorizontalScrollView inner panel width in dip; default: as wide as
     * its content). Other keys are an error, except on custom views, which get every key in the
     * props Map of DesignerCreateView.</li>
     * </ul>
     */
    public static void loadLayout(ViewGroup root, String layoutFile, BA ba) {
        String name = layoutFile.toLowerCase(Locale.ROOT);
        if (name.endsWith(".bal")) name = name.substring(0, name.length() - 4);
        Context ctx = ba.context != null ? ba.context : BA.applicationContext;
        String file = name + ".bal";
        String text;
        try (InputStream in = ctx.getAssets().open(file)) {
            text = readAll(in);
        } catch (IOException e) {
            throw new RuntimeException("LoadLayout: cannot read assets/" + file, e);
        }
        List<Entry> entries = parse(text, file);
        float density = ctx.getResources().getDisplayMetrics().density;
        Class<?> moduleClass = moduleClass(ba);
        Object module = moduleInstance(ba, moduleClass);

        Map<String, ViewGroup> containers = new HashMap<>();
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        for (Entry e : entries) {
            ViewGroup parent = root;
            if (!e.parent.isEmpty()) {
                parent = containers.get(e.parent);
                if (parent == null)
                    throw new RuntimeException(where(file, e) + "parent '" + e.parent
                            + "' is not a Panel/ScrollView/HorizontalScrollView on an earlier line");
            }
            float[] dip = new float[4];
            String[] keys = {"left", "top", "width", "height"};
            for (int i = 0; i < 4; i++) dip[i] = e.props.containsKey(keys[i]) ? number(file, e, keys[i]) : Float.NaN;
            BALayout.LayoutParams lp = new BALayout.LayoutParams(
                    Float.isNaN(dip[0]) ? 0 : Math.round(dip[0] * density),
                    Float.isNaN(dip[1]) ? 0 : Math.round(dip[1] * density),
                    Float.isNaN(dip[2]) ? ViewGroup.LayoutParams.MATCH_PARENT : Math.round(dip[2] * density),
                    Float.isNaN(dip[3]) ? ViewGroup.LayoutParams.MATCH_PARENT : Math.round(dip[3] * density));
            float textSize = e.props.containsKey("textsize") ? number(file, e, "textsize") : Float.NaN;

            Object bindObject; // what the module field may take as is (custom views)
            View view;
            String builtin = BUILTIN.get(e.type.toLowerCase(Locale.ROOT));
            if (builtin == null) {
                Object[] made = createByClass(ba, module != null ? module : moduleClass, e, parent, lp, file, density);
                bindObject = made[0];
                view = (View) made[1];
            } else {
                for (String k : e.props.keySet())
                    if (!KNOWN_KEYS.contains(k)) throw new RuntimeException(where(file, e) + "unknown key '" + k + "'");
                if (builtin.isEmpty()) {
                    HorizontalScrollView hsv = new HorizontalScrollView(ctx);
                    BALayout inner = new BALayout(ctx);
                    hsv.addView(inner, new FrameLayout.LayoutParams(e.props.containsKey("innerwidth")
                            ? Math.round(number(file, e, "innerwidth") * density) : ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    ConcreteViewWrapper w = new ConcreteViewWrapper();
                    w.setObject(hsv);
                    w.innerInitialize(ba, e.event, true);
                    view = hsv;
                } else {
                    ViewWrapper<?> w = (ViewWrapper<?>) newInstance(builtin, file, e);
                    w.Initialize(ba, e.event);
                    view = w.getObject();
                    if (view instanceof ScrollView && e.props.containsKey("innerheight")) {
                        ((ScrollViewWrapper) w).getPanel().setHeight(Math.round(number(file, e, "innerheight") * density));
                    }
                }
                applyProps(view, e, ctx, file);
                parent.addView(view, lp);
                bindObject = null;
            }
            if (view instanceof ScrollView || view instanceof HorizontalScrollView)
                containers.put(e.name, (ViewGroup) ((ViewGroup) view).getChildAt(0));
            else if (view instanceof ViewGroup)
                containers.put(e.name, (ViewGroup) view);

            bind(moduleClass, module, e.name, bindObject, view);
            ViewWrapper<View> vw = new ViewWrapper<View>();
            vw.setObject(view);
            views.put(e.name, new ViewWrapperAndAnchor(vw, dip, textSize));
        }
        runScript(ba, root, name, views, density);
    }

    // ------------------------------------------------------------------ parsing

    static List<Entry> parse(String text, String file) {
        List<Entry> out = new ArrayList<>();
        Set<String> names = new HashSet<>();
        String[] lines = text.split("\r?\n", -1);
        for (int n = 0; n < lines.length; n++) {
            String raw = lines[n];
            if (n == 0 && raw.startsWith("\uFEFF")) raw = raw.substring(1);
            String t = raw.trim();
            if (t.isEmpty() || t.startsWith("#")) continue;
            List<String> f = splitFields(raw);
            Entry e = new Entry();
            e.line = n + 1;
            e.name = f.get(0).trim().toLowerCase(Locale.ROOT);
            if (e.name.isEmpty() || f.size() < 2 || f.get(1).trim().isEmpty())
                throw new RuntimeException(file + " line " + e.line + ": expected name|Type|parent|event|key=value...");
            if (!names.add(e.name)) throw new RuntimeException(where(file, e) + "duplicate name");
            e.type = f.get(1).trim();
            e.parent = f.size() > 2 ? f.get(2).trim().toLowerCase(Locale.ROOT) : "";
            String ev = f.size() > 3 ? f.get(3).trim() : "";
            e.event = (ev.isEmpty() ? e.name : ev).toLowerCase(Locale.ROOT);
            for (int i = 4; i < f.size(); i++) {
                String kv = f.get(i);
                if (kv.trim().isEmpty()) continue;
                int eq = kv.indexOf('=');
                if (eq <= 0) throw new RuntimeException(where(file, e) + "expected key=value, got '" + kv + "'");
                String key = kv.substring(0, eq).trim().toLowerCase(Locale.ROOT);
                String value = kv.substring(eq + 1);
                if (!key.equals("text") && !key.equals("hint")) value = value.trim();
                if (e.props.put(key, value) != null) throw new RuntimeException(where(file, e) + "key '" + key + "' twice");
            }
            out.add(e);
        }
        return out;
    }

    /** Splits on unescaped '|'; unescapes \| \n \\ . */
    private static List<String> splitFields(String line) {
        List<String> out = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (c == '\\' && i + 1 < line.length()) {
                char d = line.charAt(++i);
                sb.append(d == 'n' ? '\n' : d);
            } else if (c == '|') {
                out.add(sb.toString());
                sb.setLength(0);
            } else {
                sb.append(c);
            }
        }
        out.add(sb.toString());
        return out;
    }

    private static String where(String file, Entry e) {
        return file + " line " + e.line + " (" + e.name + "): ";
    }

    private static float number(String file, Entry e, String key) {
        try {
            return Float.parseFloat(e.props.get(key));
        } catch (NumberFormatException x) {
            throw new RuntimeException(where(file, e) + key + " is not a number: '" + e.props.get(key) + "'");
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int r;
        while ((r = in.read(buf)) > 0) bo.write(buf, 0, r);
        return new String(bo.toByteArray(), StandardCharsets.UTF_8);
    }

    // ------------------------------------------------------------------ properties

    private static int color(String file, Entry e, String key) {
        String v = e.props.get(key);
        try {
            if (v.startsWith("#")) return android.graphics.Color.parseColor(v);
            if (v.startsWith("0x") || v.startsWith("0X")) return (int) Long.parseLong(v.substring(2), 16);
            return (int) Long.parseLong(v);
        } catch (RuntimeException x) {
            throw new RuntimeException(where(file, e) + key + " is not a colour: '" + v + "'");
        }
    }

    private static int gravity(String file, Entry e) {
        int g = 0;
        for (String part : e.props.get("gravity").toLowerCase(Locale.ROOT).split("\\+")) {
            switch (part.trim()) {
                case "center": g |= Gravity.CENTER; break;
                case "left": g |= Gravity.LEFT; break;
                case "right": g |= Gravity.RIGHT; break;
                case "top": g |= Gravity.TOP; break;
                case "bottom": g |= Gravity.BOTTOM; break;
                case "fill": g |= Gravity.FILL; break;
                case "center_vertical": g |= Gravity.CENTER_VERTICAL; break;
                case "center_horizontal": g |= Gravity.CENTER_HORIZONTAL; break;
                default: throw new RuntimeException(where(file, e) + "unknown gravity '" + part + "'");
            }
        }
        // A lone left/right keeps the text vertically centred, as the designer does.
        if ((g & Gravity.VERTICAL_GRAVITY_MASK) == 0) g |= Gravity.CENTER_VERTICAL;
        return g;
    }

    private static InputStream openAsset(Context ctx, String name) throws IOException {
        try {
            return ctx.getAssets().open(name);
        } catch (IOException first) {
            String lower = name.toLowerCase(Locale.ROOT);
            if (lower.equals(name)) throw first;
            return ctx.getAssets().open(lower);
        }
    }

    private static TextView textView(View v, String file, Entry e, String key) {
        if (v instanceof TextView) return (TextView) v;
        throw new RuntimeException(where(file, e) + "'" + key + "' needs a text view, not " + v.getClass().getSimpleName());
    }

    /** Applies the .bal properties (other than the position) to a view. */
    static void applyProps(View v, Entry e, Context ctx, String file) {
        Map<String, String> p = e.props;
        if (p.containsKey("tag")) v.setTag(p.get("tag"));
        if (p.containsKey("text")) textView(v, file, e, "text").setText(p.get("text"));
        if (p.containsKey("hint")) textView(v, file, e, "hint").setHint(p.get("hint"));
        if (p.containsKey("textsize")) textView(v, file, e, "textsize").setTextSize(number(file, e, "textsize"));
        if (p.containsKey("textcolor")) textView(v, file, e, "textcolor").setTextColor(color(file, e, "textcolor"));
        if (p.containsKey("color")) v.setBackgroundColor(color(file, e, "color"));
        if (p.containsKey("visible")) {
            String b = p.get("visible").toLowerCase(Locale.ROOT);
            if (!b.equals("true") && !b.equals("false"))
                throw new RuntimeException(where(file, e) + "visible must be true or false");
            v.setVisibility(b.equals("true") ? View.VISIBLE : View.GONE);
        }
        if (p.containsKey("gravity")) {
            int g = gravity(file, e);
            if (v instanceof ImageView) {
                String s = p.get("gravity").toLowerCase(Locale.ROOT);
                ((ImageView) v).setScaleType(s.contains("fill") ? ImageView.ScaleType.FIT_XY
                        : s.contains("left") ? ImageView.ScaleType.FIT_START
                        : s.contains("right") ? ImageView.ScaleType.FIT_END : ImageView.ScaleType.FIT_CENTER);
            } else {
                textView(v, file, e, "gravity").setGravity(g);
            }
        }
        if (p.containsKey("image")) {
            Bitmap bmp;
            try (InputStream in = openAsset(ctx, p.get("image"))) {
                bmp = BitmapFactory.decodeStream(in);
            } catch (IOException x) {
                throw new RuntimeException(where(file, e) + "no asset image '" + p.get("image") + "'", x);
            }
            if (bmp == null) throw new RuntimeException(where(file, e) + "'" + p.get("image") + "' is not an image");
            if (v instanceof ImageView) ((ImageView) v).setImageBitmap(bmp);
            else v.setBackground(new BitmapDrawable(ctx.getResources(), bmp));
        }
        if (p.containsKey("typeface")) {
            TextView tv = textView(v, file, e, "typeface");
            String font = p.get("typeface");
            String asset = null;
            for (String n : new String[] {font, font.toLowerCase(Locale.ROOT)}) {
                try (InputStream in = ctx.getAssets().open(n)) {
                    asset = n;
                    break;
                } catch (IOException ignored) {
                }
            }
            if (asset == null) throw new RuntimeException(where(file, e) + "no asset font '" + font + "'");
            tv.setTypeface(Typeface.createFromAsset(ctx.getAssets(), asset));
        }
    }

    // ------------------------------------------------------------------ classes

    private static Object newInstance(String className, String file, Entry e) {
        try {
            return loadClass(className).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException x) {
            throw new RuntimeException(where(file, e) + "class " + className + " not found", x);
        } catch (ReflectiveOperationException x) {
            throw new RuntimeException(where(file, e) + "cannot create " + className, x);
        }
    }

    /** Class.forName, also trying nested-class names (a.b.Outer.Inner -> a.b.Outer$Inner). */
    private static Class<?> loadClass(String name) throws ClassNotFoundException {
        String n = name;
        while (true) {
            try {
                return Class.forName(n);
            } catch (ClassNotFoundException x) {
                int dot = n.lastIndexOf('.');
                if (dot < 0) throw new ClassNotFoundException(name);
                n = n.substring(0, dot) + "$" + n.substring(dot + 1);
            }
        }
    }

    private static Method findMethod(Class<?> c, String name, int params) {
        for (Method m : c.getMethods())
            if (m.getName().equals(name) && m.getParameterTypes().length == params) return m;
        return null;
    }

    private static Object call(Method m, Object target, Object... args) {
        try {
            return m.invoke(target, args);
        } catch (InvocationTargetException x) {
            Throwable c = x.getCause();
            if (c instanceof RuntimeException) throw (RuntimeException) c;
            if (c instanceof Error) throw (Error) c;
            throw new RuntimeException(c);
        } catch (IllegalAccessException x) {
            throw new RuntimeException(x);
        }
    }

    /**
     * Creates a view of a fully qualified type and adds it to parent. Returns {object to bind as is
     * (custom view) or null, the android view in the tree}.
     */
    private static Object[] createByClass(BA ba, Object module, Entry e, ViewGroup parent, BALayout.LayoutParams lp,
                                          String file, float density) {
        Class<?> c;
        try {
            c = loadClass(e.type);
        } catch (ClassNotFoundException x) {
            throw new RuntimeException(where(file, e) + "unknown type '" + e.type + "'");
        }
        Context ctx = ba.context;
        Method create = findMethod(c, "DesignerCreateView", 3);
        Method init = findMethod(c, "_initialize", 3);
        if (create != null && init != null) {
            Object custom = newInstance(c.getName(), file, e);
            // The base panel stands at the view's place; the custom view replaces it or draws in it.
            PanelWrapper base = new PanelWrapper();
            base.Initialize(ba, "");
            View baseView = base.getObject();
            if (e.props.containsKey("tag")) baseView.setTag(e.props.get("tag"));
            if (e.props.containsKey("color")) baseView.setBackgroundColor(color(file, e, "color"));
            if (e.props.containsKey("visible")) baseView.setVisibility(
                    "false".equalsIgnoreCase(e.props.get("visible")) ? View.GONE : View.VISIBLE);
            parent.addView(baseView, lp);
            ViewWrapper<?> label = (ViewWrapper<?>) newInstance("anywheresoftware.b4a.objects.LabelWrapper", file, e);
            label.Initialize(ba, "");
            Entry textOnly = new Entry();
            textOnly.line = e.line;
            textOnly.name = e.name;
            for (String k : new String[] {"text", "textsize", "textcolor", "gravity", "typeface"})
                if (e.props.containsKey(k)) textOnly.props.put(k, e.props.get(k));
            applyProps(label.getObject(), textOnly, ctx, file);
            anywheresoftware.b4a.objects.collections.Map props = new anywheresoftware.b4a.objects.collections.Map();
            props.Initialize();
            for (Map.Entry<String, String> p : e.props.entrySet()) props.Put(p.getKey(), p.getValue());
            call(init, custom, ba, module, e.event);
            call(create, custom, base, label, props);
            View view = baseView;
            if (custom instanceof AbsObjectWrapper) {
                Object o = ((AbsObjectWrapper<?>) custom).getObject();
                if (o instanceof View && ((View) o).getParent() != null) view = (View) o;
            }
            return new Object[] {custom, view};
        }
        View view;
        if (ViewWrapper.class.isAssignableFrom(c)) {
            ViewWrapper<?> w = (ViewWrapper<?>) newInstance(c.getName(), file, e);
            w.Initialize(ba, e.event);
            view = w.getObject();
        } else if (AbsObjectWrapper.class.isAssignableFrom(c)) {
            Object w = newInstance(c.getName(), file, e);
            Method m;
            try {
                m = c.getMethod("Initialize", BA.class, String.class);
            } catch (NoSuchMethodException x) {
                throw new RuntimeException(where(file, e) + e.type + " has no Initialize(BA, String)");
            }
            call(m, w, ba, e.event);
            Object o = ((AbsObjectWrapper<?>) w).getObject();
            if (!(o instanceof View)) throw new RuntimeException(where(file, e) + e.type + " does not wrap a View");
            view = (View) o;
        } else if (View.class.isAssignableFrom(c)) {
            try {
                view = (View) c.getConstructor(Context.class).newInstance(ctx);
            } catch (ReflectiveOperationException x) {
                throw new RuntimeException(where(file, e) + "cannot create " + e.type, x);
            }
            ConcreteViewWrapper w = new ConcreteViewWrapper();
            w.setObject(view);
            w.innerInitialize(ba, e.event, true);
        } else {
            throw new RuntimeException(where(file, e) + e.type + " is not a view type");
        }
        applyProps(view, e, ctx, file);
        parent.addView(view, lp);
        return new Object[] {null, view};
    }

    // ------------------------------------------------------------------ binding

    private static Class<?> moduleClass(BA ba) {
        if (ba.className == null) return null;
        try {
            return Class.forName(ba.className);
        } catch (ClassNotFoundException x) {
            try {
                return Class.forName(ba.className, false, ba.context.getClassLoader());
            } catch (ClassNotFoundException y) {
                return null;
            }
        }
    }

    /**
     * The module object whose fields take the views: an object of the module's class held by the
     * BA (the class-module instance, or the activity), else ba.context, else the class's static
     * mostCurrent; null = the module has only static fields.
     */
    private static Object moduleInstance(BA ba, Class<?> mc) {
        if (mc == null) return null;
        for (Class<?> c = ba.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.getType().isPrimitive()) continue;
                try {
                    f.setAccessible(true);
                    Object v = f.get(ba);
                    if (v != null && v.getClass() == mc) return v;
                } catch (ReflectiveOperationException | RuntimeException ignored) {
                }
            }
        }
        if (mc.isInstance(ba.context)) return ba.context;
        try {
            Field f = mc.getDeclaredField("mostCurrent");
            f.setAccessible(true);
            return f.get(null);
        } catch (ReflectiveOperationException | RuntimeException x) {
            return null;
        }
    }

    private static Field findField(Class<?> mc, String name) {
        for (Class<?> c = mc; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    /**
     * Sets the module field _name: a custom view object if the field takes it; else for a wrapper
     * type its current value (or a new one) wrapped around the view; else the view itself if the
     * field's type takes it. No field: nothing.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void bind(Class<?> mc, Object module, String name, Object custom, View view) {
        if (mc == null) return;
        Field f = findField(mc, "_" + name);
        if (f == null) return;
        boolean isStatic = Modifier.isStatic(f.getModifiers());
        if (!isStatic && module == null) {
            Log.w("B4A", "LoadLayout: no module instance to bind _" + name);
            return;
        }
        Object target = isStatic ? null : module;
        Class<?> t = f.getType();
        try {
            if (custom != null && t.isInstance(custom)) {
                f.set(target, custom);
            } else if (AbsObjectWrapper.class.isAssignableFrom(t)) {
                Object w = f.get(target);
                if (w == null) w = t.getDeclaredConstructor().newInstance();
                AbsObjectWrapper.ConvertToWrapper((AbsObjectWrapper) w, view);
                f.set(target, w);
            } else if (t.isInstance(view)) {
                f.set(target, view);
            }
        } catch (ReflectiveOperationException x) {
            throw new RuntimeException("LoadLayout: cannot bind _" + name + " (" + t.getName() + ")", x);
        }
    }

    // ------------------------------------------------------------------ designer script

    private static void runScript(BA ba, ViewGroup root, String name, Map<String, ViewWrapperAndAnchor> views,
                                  float density) {
        String pkg = null;
        if (ba.className != null && ba.className.lastIndexOf('.') > 0)
            pkg = ba.className.substring(0, ba.className.lastIndexOf('.'));
        if (pkg == null) pkg = BA.packageName != null ? BA.packageName : ba.context.getPackageName();
        Class<?> script;
        try {
            script = Class.forName(pkg + ".designerscripts.LS_" + name);
        } catch (ClassNotFoundException x) {
            return; // no script: the .bal positions stay
        }
        ViewWrapper<View> rw = new ViewWrapper<View>();
        rw.setObject(root);
        int width = rw.getWidth(), height = rw.getHeight();
        LayoutValues lv = new LayoutValues(width, height, density);
        for (String variant : new String[] {"LS_general", "LS_320x480_1"}) {
            Method m = findMethod(script, variant, 8);
            if (m == null) continue;
            call(m, null, ba, root, lv, new HashMap<String, Object>(), views, width, height, density);
        }
    }
}
