/*
 * Stores favourite picture paths in a one-column SQLite table whose primary key is the path
 * itself. add, remove and find each open the database on demand, and count gives the number of
 * favourites.
 */
package com.zalvalor.beauty.camerafilter.share;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The favourites: one row per picture path the user marked in the full-screen viewer.
 */
public class DBHelper extends SQLiteOpenHelper {
    /**
     * The table name is shared by the create statement and every query, so it is written in one
     * place.
     */
    public static final String TABLE = "favourites";

    public DBHelper(Context context) {
        // The database file name and schema version 1 are fixed here.
        super(context, "favourites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Making path the primary key is what lets add ignore a path that is already stored.
        db.execSQL("CREATE TABLE " + TABLE + " (path TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void add(String path) {
        // INSERT OR IGNORE turns a second add of the same path into a no-op instead of a
        // constraint error. The path is bound as a parameter, not spliced into the SQL.
        getWritableDatabase().execSQL("INSERT OR IGNORE INTO " + TABLE + " (path) VALUES (?)", new Object[]{path});
    }

    public void remove(String path) {
        // Removing a path that is not stored deletes zero rows and raises nothing.
        getWritableDatabase().delete(TABLE, "path = ?", new String[]{path});
    }

    /** Returns the stored path when the picture is a favourite, else null. */
    public String find(String path) {
        // try-with-resources closes the cursor whether or not a row is found.
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"path"}, "path = ?", new String[]{path}, null, null, null)) {
            // The primary key allows at most one matching row, so the first row is the whole
            // answer.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    public long count() {
        // Counts rows without loading them; an empty table gives 0.
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE);
    }
}
