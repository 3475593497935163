package app.sync;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zensalio.txbase.common.util.AppContextHolder;

import java.util.List;

/**
 * The local store of the synced base data: departments, users (kept whole as JSON) and
 * dictionary params (kept by flag).
 */
public class SysHelper extends SQLiteOpenHelper {
    static final String DEPT = "sys_dept";
    static final String USER = "sys_user";
    public static final String PARAM = "sys_param";

    public SysHelper() {
        // onCreate runs only when txsystem.db doesn't exist yet, so a table change reaches
        // installed apps only with a higher version here and work in onUpgrade.
        super(AppContextHolder.getContext(), "txsystem.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + DEPT + " (uuid TEXT PRIMARY KEY, pid TEXT, name TEXT)");
        db.execSQL("CREATE TABLE " + USER + " (uuid TEXT PRIMARY KEY, dept_id TEXT, json TEXT)");
        // No primary key, so rows with the same values are all kept; deletes tell rows apart by
        // flag.
        db.execSQL("CREATE TABLE " + PARAM + " (flag TEXT, value TEXT, pid TEXT, text TEXT)");
    }

    /** In one transaction, deletes the table's rows that match where, then inserts rows. */
    public static void replace(String table, String where, String[] whereArgs, List<ContentValues> rows) {
        // Each call opens a fresh helper and closes the database when done.
        try (SQLiteDatabase db = new SysHelper().getWritableDatabase()) {
            db.beginTransaction();
            try {
                // A null where deletes all of the table's rows.
                db.delete(table, where, whereArgs);
                for (ContentValues row : rows) {
                    // A row whose primary key is already present replaces the old one, so of
                    // duplicate uuids in rows the last wins.
                    db.insertWithOnConflict(table, null, row, SQLiteDatabase.CONFLICT_REPLACE);
                }
                // Without this, endTransaction rolls everything back, the delete included, and the
                // old rows remain.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
