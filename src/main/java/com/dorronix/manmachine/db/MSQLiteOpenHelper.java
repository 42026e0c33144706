/*
 * One SQLiteOpenHelper for the whole app, built lazily through a holder class. It owns the user
 * table in manmachine_v1.db at schema version 4. onCreate creates the table with IF NOT EXISTS,
 * and onUpgrade applies a version change and then runs onCreate.
 */
package com.dorronix.manmachine.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorronix.manmachine.application.App;

import java.text.MessageFormat;

public class MSQLiteOpenHelper extends SQLiteOpenHelper {

	public static  MSQLiteOpenHelper getInstance() {
        return SingletonHandler.instance;
    }

	/**
	 * The nested class is initialized when getInstance first reads it, so the helper is built
	 * once, on first use.
	 */
	private static class SingletonHandler {
        private static MSQLiteOpenHelper instance  = new MSQLiteOpenHelper();
    }

    private MSQLiteOpenHelper() {
        super(App.getContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * user表
     */
    public static final String USER = "user";

    // 创建user表
    public static final String CREATE_TABLEUSER = "CREATE TABLE IF NOT EXISTS user (" + "USER_ID integer," + "USER_NAME text," + "USER_PHONE text," + "USER_EMAIL text,"
            + "USER_CREATED_AT text," + "USER_UPDATED_AT text,"  + "USER_SEX text,"+ "USER_IMG text,"+ "USER_BRITHDAY text,"+ "USER_ADDRESS text)";

 


    // 数据库名字
    public static final String DATABASE_NAME = "manmachine_v1.db";
    // 数据库版本
    public static final int DATABASE_VERSION = 4;

    @Override
    public void onCreate(SQLiteDatabase db) {
        // 创建user表
        db.execSQL(CREATE_TABLEUSER);
      
    }

    

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Picks the change by target version only. Moving to version 4 adds USER_ADDRESS to user,
        // and the onCreate that follows leaves an existing table alone.
        switch (newVersion) {
            case 4://数据库升级版本 4，新增地址列
                db.execSQL(MessageFormat.format(" ALTER TABLE {0} ADD {1} text", "user", "USER_ADDRESS"));
                break;

        }
        onCreate(db);
    }
}
