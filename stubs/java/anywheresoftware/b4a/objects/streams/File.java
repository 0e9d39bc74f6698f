// Stand-in for the B4A runtime's File keyword (Basic4Android core library): files in the app's dirs and its assets (pseudo-dir "AssetsDir").
package anywheresoftware.b4a.objects.streams;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Reads, writes, lists and copies files named by a dir and a file name: the pseudo-dir "AssetsDir"
 * sends reads to the app's AssetManager, while any other dir is a java.io.File path. Reads go
 * through open, which for assets tries the name as given and then its lower-case form. Writes go
 * through create, which throws for the assets dir; Delete returns false there instead. Copy closes
 * both of its streams, but Copy2 closes only its input. The nested wrappers hold streams and
 * readers so callers can read or write step by step.
 */
public class File {
    /** The pseudo-dir that stands for the app's assets. */
    public static final String ASSETS_DIR = "AssetsDir";

    private static Context context() {
        return BA.applicationContext;
    }

    private static AssetManager assets() {
        return context().getAssets();
    }

    private static boolean isAssets(String dir) {
        return ASSETS_DIR.equals(dir);
    }

    private static java.io.File file(String dir, String fileName) {
        return new java.io.File(dir, fileName);
    }

    // ---- dirs ----

    public static String getDirAssets() {
        return ASSETS_DIR;
    }

    public static String getDirInternal() {
        return context().getFilesDir().getAbsolutePath();
    }

    public static String getDirInternalCache() {
        return context().getCacheDir().getAbsolutePath();
    }

    /** The shared external storage root; created if the host lacks it (a device always has it). */
    public static String getDirRootExternal() {
        java.io.File dir = Environment.getExternalStorageDirectory();
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** The app's own dir on external storage. */
    public static String getDirDefaultExternal() {
        java.io.File dir = context().getExternalFilesDir(null);
        if (dir == null) throw new RuntimeException("External storage is not available.");
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static boolean getExternalWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean getExternalReadable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }

    // ---- files ----

    /** Opens an asset; tries the name as given, then in lower case. */
    private static InputStream openAsset(String fileName) throws IOException {
        try {
            return assets().open(fileName);
        } catch (IOException e) {
            String lower = fileName.toLowerCase(java.util.Locale.ROOT);
            if (lower.equals(fileName)) throw e;
            try {
                return assets().open(lower);
            } catch (IOException e2) {
                throw e;
            }
        }
    }

    private static InputStream open(String dir, String fileName) throws IOException {
        if (isAssets(dir)) return openAsset(fileName);
        return new FileInputStream(file(dir, fileName));
    }

    public static boolean Exists(String dir, String fileName) {
        if (isAssets(dir)) {
            try {
                openAsset(fileName).close();
                return true;
            } catch (IOException e) {
                try {
                    String[] children = assets().list(fileName);
                    return children != null && children.length > 0;
                } catch (IOException e2) {
                    return false;
                }
            }
        }
        return file(dir, fileName).exists();
    }

    public static boolean Delete(String dir, String fileName) {
        if (isAssets(dir)) return false;
        return file(dir, fileName).delete();
    }

    /** Creates dir parent/dir (and any missing parents). */
    public static void MakeDir(String parent, String dir) {
        java.io.File f = file(parent, dir);
        if (!f.isDirectory() && !f.mkdirs() && !f.isDirectory())
            throw new RuntimeException("Cannot create dir: " + f);
    }

    public static long Size(String dir, String fileName) throws IOException {
        if (isAssets(dir)) {
            try (InputStream in = openAsset(fileName)) {
                long n = 0;
                byte[] buf = new byte[8192];
                int r;
                while ((r = in.read(buf)) > 0) n += r;
                return n;
            }
        }
        return file(dir, fileName).length();
    }

    /** Names of the files in dir (for the assets dir: the assets at its top). */
    public static List ListFiles(String dir) throws IOException {
        List list = new List();
        list.Initialize();
        if (isAssets(dir)) {
            String[] names = assets().list("");
            if (names != null) for (String n : names) list.Add(n);
            return list;
        }
        java.io.File d = new java.io.File(dir);
        String[] names = d.list();
        if (names == null) throw new FileNotFoundException("Not a dir: " + dir);
        for (String n : names) list.Add(n);
        return list;
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int r;
            while ((r = in.read(buf)) > 0) out.write(buf, 0, r);
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    public static String ReadString(String dir, String fileName) throws IOException {
        return new String(readBytes(open(dir, fileName)), StandardCharsets.UTF_8);
    }

    private static OutputStream create(String dir, String fileName, boolean append) throws IOException {
        if (isAssets(dir)) throw new IOException("The assets dir is read-only: " + fileName);
        return new FileOutputStream(file(dir, fileName), append);
    }

    public static void WriteString(String dir, String fileName, String text) throws IOException {
        try (OutputStream out = create(dir, fileName, false)) {
            out.write(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One item a line (UTF-8). */
    public static List ReadList(String dir, String fileName) throws IOException {
        List list = new List();
        list.Initialize();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(open(dir, fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = r.readLine()) != null) list.Add(line);
        }
        return list;
    }

    /** Writes each item's text on its own line (UTF-8). */
    public static void WriteList(String dir, String fileName, List list) throws IOException {
        try (Writer w = new OutputStreamWriter(create(dir, fileName, false), StandardCharsets.UTF_8)) {
            for (Object o : list.getObject()) {
                w.write(String.valueOf(o));
                w.write("\n");
            }
        }
    }

    /** Reads a properties file (as written by WriteMap); keys and values are strings. */
    public static Map ReadMap(String dir, String fileName) throws IOException {
        Properties p = new Properties();
        try (InputStream in = open(dir, fileName)) {
            p.load(in);
        }
        Map map = new Map();
        map.Initialize();
        for (String key : p.stringPropertyNames()) map.Put(key, p.getProperty(key));
        return map;
    }

    /** Writes the map as a properties file; keys and values are stored as their text. */
    public static void WriteMap(String dir, String fileName, Map map) throws IOException {
        Properties p = new Properties();
        for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
            p.setProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
        try (OutputStream out = create(dir, fileName, false)) {
            p.store(out, null);
        }
    }

    /** Copies a file (the source may be in the assets dir); the target is replaced. */
    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        InputStream in = open(dirSource, fileSource);
        OutputStream out;
        try {
            out = create(dirTarget, fileTarget, false);
        } catch (IOException e) {
            in.close();
            throw e;
        }
        try {
            Copy2(in, out);
        } finally {
            out.close();
        }
    }

    /** Copies all of in to out, then closes in; out is flushed and stays open. */
    public static void Copy2(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buf = new byte[8192];
            int r;
            while ((r = in.read(buf)) > 0) out.write(buf, 0, r);
            out.flush();
        } finally {
            in.close();
        }
    }

    public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
        InputStreamWrapper w = new InputStreamWrapper();
        w.setObject(open(dir, fileName));
        return w;
    }

    public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
        OutputStreamWrapper w = new OutputStreamWrapper();
        w.setObject(create(dir, fileName, append));
        return w;
    }

    // ---- stream wrappers ----

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        /** Makes this an in-memory stream; ToBytesArray returns what was written. */
        public void InitializeToBytesArray(int startSize) {
            setObject(new ByteArrayOutputStream(Math.max(0, startSize)));
        }

        public void WriteBytes(byte[] buffer, int start, int length) throws IOException {
            getObject().write(buffer, start, length);
        }

        public byte[] ToBytesArray() {
            OutputStream o = getObject();
            if (!(o instanceof ByteArrayOutputStream))
                throw new IllegalStateException("ToBytesArray needs a stream made by InitializeToBytesArray.");
            return ((ByteArrayOutputStream) o).toByteArray();
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static class TextReaderWrapper extends AbsObjectWrapper<BufferedReader> {
        public void Initialize2(InputStream in, String encoding) {
            setObject(new BufferedReader(new InputStreamReader(in, Charset.forName(encoding))));
        }

        public String ReadAll() throws IOException {
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[4096];
            int r;
            while ((r = getObject().read(buf)) > 0) sb.append(buf, 0, r);
            return sb.toString();
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }
}
