// Stand-in for the B4A SQL library (Basic4Android): wraps android.database.sqlite.SQLiteDatabase.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

public class SQL {
    private SQLiteDatabase db;

    /**
     * Opens dir/fileName; creates it when createIfNecessary. A database in the assets dir is first
     * copied to the cache dir (once) and opened there.
     */
    public void Initialize(String dir, String fileName, boolean createIfNecessary) throws IOException {
        if (File.getDirAssets().equals(dir)) {
            String cache = BA.applicationContext.getCacheDir().getAbsolutePath();
            if (!File.Exists(cache, fileName)) File.Copy(dir, fileName, cache, fileName);
            dir = cache;
        }
        String path = new java.io.File(dir, fileName).getAbsolutePath();
        int flags = SQLiteDatabase.OPEN_READWRITE;
        if (createIfNecessary) flags |= SQLiteDatabase.CREATE_IF_NECESSARY;
        db = SQLiteDatabase.openDatabase(path, null, flags);
    }

    public boolean IsInitialized() {
        return db != null && db.isOpen();
    }

    public Cursor ExecQuery(String sql) {
        return db.rawQuery(sql, null);
    }

    /** The args are bound to the statement's ? parameters. */
    public Cursor ExecQuery2(String sql, String[] args) {
        return db.rawQuery(sql, args);
    }

    public void ExecNonQuery(String sql) {
        db.execSQL(sql);
    }

    /** The list's items are bound to the statement's ? parameters. */
    public void ExecNonQuery2(String sql, List args) {
        Object[] bind = args == null || args.getObject() == null ? new Object[0] : args.getObject().toArray();
        db.execSQL(sql, bind);
    }

    public void Close() {
        if (db != null) db.close();
    }

    /** Reads the current row of a cursor by column name. */
    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        private int column(String name) {
            int index = getObject().getColumnIndex(name);
            if (index >= 0) return index;
            // The app names some columns in another case than the table (chapter / Chapter).
            String[] names = getObject().getColumnNames();
            for (int i = 0; i < names.length; i++) if (names[i].equalsIgnoreCase(name)) return i;
            return getObject().getColumnIndexOrThrow(name);
        }

        public String GetString(String column) {
            return getObject().getString(column(column));
        }

        public int GetInt(String column) {
            return getObject().getInt(column(column));
        }

        public int getPosition() {
            return getObject().getPosition();
        }

        public void setPosition(int position) {
            getObject().moveToPosition(position);
        }

        public int getRowCount() {
            return getObject().getCount();
        }

        public void Close() {
            getObject().close();
        }
    }
}
