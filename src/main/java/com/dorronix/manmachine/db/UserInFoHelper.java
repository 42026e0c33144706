/*
 * Wraps the shared MSQLiteOpenHelper to insert, update, delete and read user rows by USER_ID,
 * converting through UserColumn. open() must run before any other method, because it fetches the
 * writable database those methods use. close() closes the shared helper itself.
 */
package com.dorronix.manmachine.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorronix.manmachine.model.UserBean;

/**
 * 用户信息的存储
 */
public class UserInFoHelper {
    private final Context context;
    private MSQLiteOpenHelper dbHelper;
    private SQLiteDatabase sqlDB;
    public UserInFoHelper(Context ctx) {
        this.context = ctx;
    }

    public UserInFoHelper open() {
        dbHelper = MSQLiteOpenHelper.getInstance();
        sqlDB = dbHelper.getWritableDatabase();
        return this;
    }


    public void close() {
        if (dbHelper != null) {
            dbHelper.close();
        }
    }

    public long insert(UserBean bean) {
        ContentValues v = UserColumn.values(bean);
        return sqlDB.insert(MSQLiteOpenHelper.USER, null, v);
    }


    public boolean update(UserBean bean) {
        // The id is quoted into the where clause; for example, id 5 gives USER_ID='5'. Returns
        // true when at least one row changed.
        String where = UserColumn.USER_ID + "='" + bean.id + "'";
        ContentValues v = UserColumn.values(bean);
        return sqlDB.update(MSQLiteOpenHelper.USER, v, where, null) > 0;
    }


    public boolean delete(int id) {
        String where = UserColumn.USER_ID + "='" + id + "'";
        return sqlDB.delete(MSQLiteOpenHelper.USER, where, null) > 0;
    }


    /**
     * Returns null when no row has this id. When several rows match, only the first is mapped.
     */
    public UserBean getUserBean(int id) {
        String where = UserColumn.USER_ID + "='" + id + "'";
        Cursor c = sqlDB.query(MSQLiteOpenHelper.USER, UserColumn.PROJECTION, where, null, null, null, null);
        UserBean bean = null;
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            bean = cursor2Model(c);
        }
        c.close();
        return bean;
    }

    private UserBean cursor2Model(Cursor c) {
        return UserColumn.cursor2Model(c);
    }

}
