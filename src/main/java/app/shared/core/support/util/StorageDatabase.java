/*
 * Keeps the cloned apps in an SQLite table through SQLiteOpenHelper, at schema version 1. addApp
 * and removeApp each open a new helper, make one write and close it, so callers need no instance
 * of their own.
 */
package app.shared.core.support.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.AppInfo;

/**
 * The cloned apps, one row each: package name and label.
 */
public class StorageDatabase extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "cloned_apps.db";
    private static final String TABLE_APPS = "cloned_apps";

    public StorageDatabase(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table has no key or unique constraint, so adding the same package twice keeps two
        // rows.
        db.execSQL("CREATE TABLE " + TABLE_APPS + " (package_name TEXT, label TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static void addApp(Context context, AppInfo app) {
        ContentValues values = new ContentValues();
        values.put("package_name", app.packageName);
        values.put("label", app.label);
        StorageDatabase storage = new StorageDatabase(context);
        storage.getWritableDatabase().insert(TABLE_APPS, null, values);
        storage.close();
    }

    public static void removeApp(Context context, AppInfo app) {
        StorageDatabase storage = new StorageDatabase(context);
        // Deletes by package name alone, so every row for that package goes, whatever its label.
        storage.getWritableDatabase().delete(TABLE_APPS, "package_name = ?", new String[]{app.packageName});
        storage.close();
    }
}
