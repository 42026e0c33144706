/*
 * Maps UserBean to and from rows of the user table. values() turns a bean into ContentValues keyed
 * by column name for insert and update, and cursor2Model reads a row back by column position.
 * PROJECTION and the *_COLUMN indexes must stay in the same order, because cursor2Model works only
 * on a cursor queried with PROJECTION.
 */
package com.dorronix.manmachine.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import com.dorronix.manmachine.model.UserBean;

public class UserColumn implements BaseColumns {

    public static final String USER_ID = "USER_ID";
    public static final String USER_NAME = "USER_NAME";
    public static final String USER_PHONE = "USER_PHONE";
    public static final String USER_EMAIL = "USER_EMAIL";
    public static final String USER_CREATED_AT = "USER_CREATED_AT";
    public static final String USER_UPDATED_AT = "USER_UPDATED_AT";
    public static final String USER_SEX = "USER_SEX";
    public static final String USER_IMG = "USER_IMG";
    public static final String USER_BRITHDAY = "USER_BRITHDAY";
    public static final String USER_ADDRESS = "USER_ADDRESS";

    /**
     * Position here is the index that cursor2Model reads. For example, USER_IMG sits at index 7,
     * matching USER_IMG_COLUMN. A new column needs an entry here and an index constant at the same
     * position.
     */
    public static final String[] PROJECTION = new String[]{USER_ID, USER_NAME, USER_PHONE, USER_EMAIL, USER_CREATED_AT, USER_UPDATED_AT,  USER_SEX,  USER_IMG,USER_BRITHDAY,USER_ADDRESS};

    // 数据列序号
    public static final int USER_ID_COLUMN = 0;
    public static final int USER_NAME_COLUMN = 1;
    public static final int USER_PHONE_COLUMN = 2;
    public static final int USER_EMAIL_COLUMN = 3;
    public static final int USER_CREATED_AT_COLUMN = 4;
    public static final int USER_UPDATED_AT_COLUMN = 5;
    public static final int USER_SEX_COLUMN = 6;
    public static final int USER_IMG_COLUMN = 7;
    public static final int USER_BRITHDAY_COLUMN = 8;
    public static final int USER_ADDRESS_COLUMN = 9;

    /**
     * Field names differ from column names: nickname goes to USER_NAME, verifiedMobile to
     * USER_PHONE, smallAvatar to USER_IMG, and createdTime and updatedTime to the two timestamp
     * columns.
     */
    public static ContentValues values(UserBean bean) {
        ContentValues cv = new ContentValues();

        cv.put(USER_ID, bean.id);
        cv.put(USER_NAME, bean.nickname);
        cv.put(USER_PHONE, bean.verifiedMobile);
        cv.put(USER_EMAIL, bean.email);
        cv.put(USER_CREATED_AT, bean.createdTime);
        cv.put(USER_UPDATED_AT, bean.updatedTime);
        cv.put(USER_SEX, bean.sex);
        cv.put(USER_IMG, bean.smallAvatar);
        cv.put(USER_BRITHDAY, bean.brithday);
        cv.put(USER_ADDRESS, bean.address);

        return cv;
    }

    /**
     * Expects the cursor to be already on a row and does not move it; UserInFoHelper calls
     * moveToFirst before calling here.
     */
    public static UserBean cursor2Model(Cursor c) {

        UserBean bean = new UserBean();

        int id = c.getInt(USER_ID_COLUMN);
        String nickname = c.getString(USER_NAME_COLUMN);
        String verifiedMobile = c.getString(USER_PHONE_COLUMN);
        String email = c.getString(USER_EMAIL_COLUMN);
        String createdTime = c.getString(USER_CREATED_AT_COLUMN);
        String updatedTime = c.getString(USER_UPDATED_AT_COLUMN);
        String sex = c.getString(USER_SEX_COLUMN);
        String smallAvatar = c.getString(USER_IMG_COLUMN);
        String brithday = c.getString(USER_BRITHDAY_COLUMN);
        String address = c.getString(USER_ADDRESS_COLUMN);

        bean.id = id;
        bean.nickname = nickname;
        bean.verifiedMobile = verifiedMobile;
        bean.email = email;
        bean.createdTime = createdTime;
        bean.updatedTime = updatedTime;
        bean.sex = sex;
        bean.smallAvatar = smallAvatar;
        bean.brithday = brithday;
        bean.address = address;

        return bean;
    }
}
