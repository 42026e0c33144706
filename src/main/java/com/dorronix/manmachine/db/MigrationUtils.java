/*
 * Static upgrade hook with SQLiteOpenHelper's onUpgrade signature and an empty body.
 */
package com.dorronix.manmachine.db;

import android.database.sqlite.SQLiteDatabase;

public class MigrationUtils {
    public static void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
