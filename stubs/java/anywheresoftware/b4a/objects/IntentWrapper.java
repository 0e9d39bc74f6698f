// Stand-in for the B4A runtime's IntentWrapper (Basic4Android core library): wraps an android.content.Intent.
package anywheresoftware.b4a.objects;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.Serializable;

/**
 * Unlike B4A's Intent, only three action constants are defined here; ACTION_CALL and ACTION_PICK,
 * for instance, are absent.
 */
public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public static final String ACTION_MAIN = Intent.ACTION_MAIN;
    public static final String ACTION_VIEW = Intent.ACTION_VIEW;
    public static final String ACTION_SEND = Intent.ACTION_SEND;

    /** New intent with the given action; uri "" (or null) means no data. */
    public void Initialize(String action, String uri) {
        Intent i = new Intent(action);
        if (uri != null && uri.length() > 0) i.setData(Uri.parse(uri));
        setObject(i);
    }

    public String getAction() {
        return getObject().getAction();
    }

    public void setAction(String action) {
        getObject().setAction(action);
    }

    /** The data uri as a string, "" when there is none. */
    public String GetData() {
        Uri u = getObject().getData();
        return u == null ? "" : u.toString();
    }

    public int getFlags() {
        return getObject().getFlags();
    }

    public void setFlags(int flags) {
        getObject().setFlags(flags);
    }

    public void AddCategory(String category) {
        getObject().addCategory(category);
    }

    public void SetType(String type) {
        Intent i = getObject();
        Uri data = i.getData();
        // setType alone would clear the data
        if (data != null) i.setDataAndType(data, type);
        else i.setType(type);
    }

    public void SetPackage(String packageName) {
        getObject().setPackage(packageName);
    }

    /**
     * "pkg/cls" or "pkg/.cls" names a component; a bare class name (".cls" or "a.b.Cls") is taken
     * in the intent's package if one was set, else in the app's package.
     */
    public void SetComponent(String component) {
        Intent i = getObject();
        ComponentName cn;
        if (component.contains("/")) {
            cn = ComponentName.unflattenFromString(component);
        } else {
            String pkg = i.getPackage();
            if (pkg == null) pkg = appPackage();
            cn = new ComponentName(pkg, component.startsWith(".") ? pkg + component : component);
        }
        i.setComponent(cn);
    }

    public boolean HasExtra(String name) {
        return getObject().hasExtra(name);
    }

    /** The extra's value (null when missing). */
    @SuppressWarnings("deprecation")
    public Object GetExtra(String name) {
        Bundle b = getObject().getExtras();
        return b == null ? null : b.get(name);
    }

    /** Stores the value with the type it has; other objects are stored as their string. */
    public void PutExtra(String name, Object value) {
        Intent i = getObject();
        if (value == null) i.putExtra(name, (String) null);
        else if (value instanceof String) i.putExtra(name, (String) value);
        else if (value instanceof Integer) i.putExtra(name, (Integer) value);
        else if (value instanceof Long) i.putExtra(name, (Long) value);
        else if (value instanceof Boolean) i.putExtra(name, (Boolean) value);
        else if (value instanceof Double) i.putExtra(name, (Double) value);
        else if (value instanceof Float) i.putExtra(name, (Float) value);
        else if (value instanceof Short) i.putExtra(name, (Short) value);
        else if (value instanceof Byte) i.putExtra(name, (Byte) value);
        else if (value instanceof Character) i.putExtra(name, (Character) value);
        else if (value instanceof CharSequence) i.putExtra(name, (CharSequence) value);
        else if (value instanceof String[]) i.putExtra(name, (String[]) value);
        else if (value instanceof int[]) i.putExtra(name, (int[]) value);
        else if (value instanceof long[]) i.putExtra(name, (long[]) value);
        else if (value instanceof byte[]) i.putExtra(name, (byte[]) value);
        else if (value instanceof Bundle) i.putExtra(name, (Bundle) value);
        else if (value instanceof Parcelable) i.putExtra(name, (Parcelable) value);
        else if (value instanceof Serializable) i.putExtra(name, (Serializable) value);
        else i.putExtra(name, String.valueOf(value));
    }

    public void RemoveExtra(String name) {
        getObject().removeExtra(name);
    }

    /** "Bundle[{key=value, ...}]", or "no extras". */
    @SuppressWarnings("deprecation")
    public String ExtrasToString() {
        Bundle b = getObject().getExtras();
        if (b == null) return "no extras";
        StringBuilder sb = new StringBuilder("Bundle[{");
        boolean first = true;
        for (String k : b.keySet()) {
            if (!first) sb.append(", ");
            first = false;
            sb.append(k).append('=').append(b.get(k));
        }
        return sb.append("}]").toString();
    }

    private static String appPackage() {
        if (BA.applicationContext != null) return BA.applicationContext.getPackageName();
        return BA.packageName;
    }
}
