/*
 * Stores string values in one SQLite table keyed by a unique string, each row holding create and
 * modify times and an expiry time in milliseconds, where 0 means it never expires. The helper
 * creates the table on first open. The static methods take an SQLiteDatabase that is already open.
 * insert replaces a row on a duplicate key and update changes existing keys only. selectValue
 * treats a row whose expiry has passed as absent and passes its deletion to CacheQueue.
 */
package top.prinetec.base.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import top.prinetec.base.util.CommonUtil;

public class CacheDBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "wbs_mobile";
    private static final String TABLE_NAME = "wbs_cache";

    private static final String COLUMN_KEY = "key";
    private static final String COLUMN_VALUE = "value";
    private static final String COLUMN_CREATE = "gmt_create";
    private static final String COLUMN_MODIFIED = "gmt_modified";
    private static final String COLUMN_EXPIRE_TIME = "expire_time";
    private static final String COLUMN_VERSION = "version";
    private static final String COLUMN_ROWID = "rowid";

    /**
     * The UNIQUE constraint on key is what triggers both the replace in insert and the ON CONFLICT
     * clause of the upsert. expire_time defaults to 0, which selectValue reads as never expiring.
     */
    private static final String CREATE_SQL = ""
            + "CREATE TABLE `" + TABLE_NAME + "` ("
            + "`" + COLUMN_CREATE + "` INTEGER NOT NULL,"
            + "`" + COLUMN_MODIFIED + "` INTEGER NOT NULL,"
            + "`" + COLUMN_KEY + "` varchar(1024) NOT NULL UNIQUE,"
            + "`" + COLUMN_VALUE + "` text NOT NULL,"
            + "`" + COLUMN_EXPIRE_TIME + "` INTEGER NOT NULL DEFAULT 0,"
            + "`" + COLUMN_VERSION + "` int NOT NULL DEFAULT 0 "
            + ");";


    /**
     * Takes eight arguments in order: create time, modified time, key, value and expire time for a
     * new row, then value, modified time and expire time again for the update branch. On an
     * existing key, gmt_create and the rowid are kept.
     */
    private static final String INSERT_UPDATE_SQL = ""
            + "INSERT INTO " + TABLE_NAME + " ("
            + "`" + COLUMN_CREATE + "`, "
            + "`" + COLUMN_MODIFIED + "`, "
            + "`" + COLUMN_KEY + "`, "
            + "`" + COLUMN_VALUE + "`, "
            + "`" + COLUMN_EXPIRE_TIME + "`"
            + ") VALUES(?, ?, ?, ?, ?) "
            + "ON CONFLICT(`" + COLUMN_KEY + "`) DO UPDATE SET "
            + COLUMN_VALUE + " = ?, "
            + COLUMN_MODIFIED + " = ?, "
            + COLUMN_EXPIRE_TIME + " = ?";


    public CacheDBHelper(Context context, String dbName, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, dbName, factory, version);
    }

    /**
     * Opens the fixed database name at schema version 1 with the default cursor factory.
     */
    public CacheDBHelper(Context context) {
        this(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public static boolean insert(SQLiteDatabase db, String key, String value) {
        return insert(db, key, value, 0);
    }
    /**
     * With CONFLICT_REPLACE, an existing row for the key is deleted and a new one inserted, so
     * gmt_create resets to now and the rowid changes. The result is true when a row id comes back,
     * since the call yields -1 on failure.
     */
    public static boolean insert(SQLiteDatabase db, String key, String value, long expireTime) {
        long now = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put(COLUMN_KEY, key);
        values.put(COLUMN_VALUE, value);
        values.put(COLUMN_MODIFIED, now);
        values.put(COLUMN_CREATE, now);
        values.put(COLUMN_EXPIRE_TIME, expireTime);
        long ret = db.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return ret > 0;
    }

    public static boolean update(SQLiteDatabase db, String key, String value) {
        return update(db, key, value, 0);
    }
    /**
     * Changes only rows whose key matches and never inserts, so a missing key returns false.
     * gmt_create is left as it was.
     */
    public static boolean update(SQLiteDatabase db, String key, String value, long expireTime) {
        long now = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put(COLUMN_VALUE, value);
        values.put(COLUMN_MODIFIED, now);
        values.put(COLUMN_EXPIRE_TIME, expireTime);
        int ret = db.update(TABLE_NAME, values, COLUMN_KEY + " = ?", new String[] {key});
        return ret > 0;
    }

    private static boolean putValue(SQLiteDatabase db, String key, String value) {
        return putValue(db, key, value, 0);
    }
    private static boolean putValue(SQLiteDatabase db, String key, String value, long expireTime) {
        if (TextUtils.isEmpty(key)) {
            throw new RuntimeException("key can't be empty");
        }
        if (value == null) {
            return delKey(db, key);
        }
        long now = System.currentTimeMillis();
        db.execSQL(INSERT_UPDATE_SQL, new Object[] {now, now, key, value, expireTime, value, now, expireTime});
        return true;
    }

    public static CacheInfo<String> selectValue(SQLiteDatabase db, String key) {
        Cursor cursor = null;
        try {
            // Column indexes read below follow this select list: 0 rowid, 1 value, 3 expire_time.
            cursor = db.rawQuery("select `rowid`, `value`, `gmt_modified`, `expire_time` from " + TABLE_NAME + " WHERE `key` = " + "?", new String[] {key}, null);
            if (!cursor.moveToFirst()) {
                return null;
            }
            long rowid = cursor.getLong(0);
            String result = cursor.getString(1);
            long now = System.currentTimeMillis();
            long expireTime = cursor.getLong(3);
            // For example, expire_time 1000 with now 2000 counts as expired, while 0 never does,
            // whatever the clock reads.
            boolean expired = (expireTime > 0 && expireTime <= now);
            if (expired) {
                // The row is removed by the rowid captured here, through a task given to
                // CacheQueue rather than inline, and the caller gets null for this read.
                CacheQueue.INSTANCE.queue(() -> {
                    delRow(db, rowid);
                    return null;
                });
                result = null;
            }
            if (result == null) {
                return null;
            }
            return new CacheInfo<>(result, expireTime, 0);
        } finally {
            // Runs on every exit, including the early null returns, so the cursor is closed
            // whenever the method leaves.
            CommonUtil.safeClose(cursor);
        }
    }

    /**
     * TextUtils.isEmpty is true for null too, so null and empty keys both throw. True means at
     * least one row was removed.
     */
    public static boolean delKey(SQLiteDatabase db, String key) {
        if (TextUtils.isEmpty(key)) {
            throw new RuntimeException("key can't be empty");
        }
        int ret = db.delete(TABLE_NAME, COLUMN_KEY + " = ?", new String[] {key});
        return ret > 0;
    }

    /**
     * Negative rowids return false without touching the table. Otherwise the result is true only
     * when a row with that rowid existed.
     */
    private static boolean delRow(SQLiteDatabase db, long rowid) {
        if (rowid < 0) {
            return false;
        }
        int ret = db.delete(TABLE_NAME, COLUMN_ROWID + " = ?", new String[] {String.valueOf(rowid)});
        if (ret > 0) {
            return true;
        }
        return false;
    }

}
