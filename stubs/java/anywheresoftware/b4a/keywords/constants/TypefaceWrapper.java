// Stand-in for the B4A runtime's TypefaceWrapper (Basic4Android core library): fonts loaded from the app's assets.
package anywheresoftware.b4a.keywords.constants;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    private static final HashMap<String, Typeface> cache = new HashMap<String, Typeface>();

    /** Loads (once) the font file of the app's assets; the name is tried as given, then in lower case. */
    public static Typeface LoadFromAssets(String fileName) {
        synchronized (cache) {
            Typeface tf = cache.get(fileName);
            if (tf != null) return tf;
            AssetManager assets = BA.applicationContext.getAssets();
            String name = assetName(assets, fileName);
            tf = Typeface.createFromAsset(assets, name == null ? fileName : name);
            cache.put(fileName, tf);
            return tf;
        }
    }

    public static Typeface getMATERIALICONS() {
        return iconFont("materialdesignicons.ttf");
    }

    public static Typeface getFONTAWESOME() {
        return iconFont("fontawesome.ttf");
    }

    private static Typeface iconFont(String fileName) {
        if (BA.applicationContext == null || assetName(BA.applicationContext.getAssets(), fileName) == null)
            return Typeface.DEFAULT;
        return LoadFromAssets(fileName);
    }

    /** The asset's name as stored (given or lower case), or null if the assets have neither. */
    private static String assetName(AssetManager assets, String fileName) {
        for (String n : new String[] {fileName, fileName.toLowerCase(Locale.ROOT)}) {
            try (InputStream in = assets.open(n)) {
                return n;
            } catch (Exception e) {
                // try the next spelling
            }
        }
        return null;
    }
}
