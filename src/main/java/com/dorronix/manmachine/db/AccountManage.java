/*
 * Static account helpers over two stores: the token, user id, start flags and a saved database
 * version go through SharedPreferencesUtil, while the full profile lives in the SQLite user table
 * through UserInFoHelper. The stored user id links the two, because profile reads and partial
 * updates look up the row by getUerId(). Methods create a new SharedPreferencesUtil or
 * UserInFoHelper on each call, so the class keeps no state of its own.
 */
package com.dorronix.manmachine.db;

import com.dorronix.manmachine.application.App;
import com.dorronix.manmachine.intent.IntentEvenManager;
import com.dorronix.manmachine.model.UserBean;
import com.dorronix.manmachine.sdk.utils.AppManager;
import com.dorronix.manmachine.sdk.utils.SharedPreferencesUtil;

public class AccountManage {
    private static final String TOKEN = "token";
    private static final String USER_ID = "UserId";
    private static final String IS_START_APP_DB_VERSIONS = "IS_START_APP_DB_VERSIONS";
    private static final String IS_START_APP = "isStartApp";
    private static final String IS_First = "isFirst";

    public static int getStartAppDBVersions(){
        return new SharedPreferencesUtil().readInt(IS_START_APP_DB_VERSIONS);
    }
    public static void setStartAppDBVersions(int versions){
          new SharedPreferencesUtil().saveInt(IS_START_APP_DB_VERSIONS,versions);
    }
    /**
     * Returns the stored IS_START_APP flag. It is false until saveFirstStartApp has run, and true
     * after that.
     */
    public static boolean isFirstStartApp() {
        boolean isStartApp = new SharedPreferencesUtil().isActive(IS_START_APP,false);
        if (isStartApp) {
            return true;
        }
        return false;
    }
    public static void saveFirstStartApp() {
        new SharedPreferencesUtil().saveActive(IS_START_APP,true);
    }

    public static String getCategoryid() {
        return new SharedPreferencesUtil().readString("categoryid");
    }

    public static String getToken() {

        return new SharedPreferencesUtil().readString(TOKEN);
    }

    public static void saveToken(String token) {
        new SharedPreferencesUtil().saveString(TOKEN,token);
    }
    public static int getUerId() {
        return new SharedPreferencesUtil().readInt(USER_ID);
    }

    public static void saveUserId(int id) {
        new SharedPreferencesUtil().saveInt(USER_ID,id);
    }

    /**
     * Looks up the row for the stored user id and returns verifiedMobile, which UserColumn stores
     * in the USER_PHONE column.
     */
    public static String getPhone() {
        return getUserBean(getUerId()).verifiedMobile;
    }

    public static String getUserImagePath() {
        return getUserBean(getUerId()).smallAvatar;
    }

    /**
     * Partial profile update. A null argument keeps that field as read from the database, and a
     * non-null one overwrites it; the whole row is then written back by id. For example, passing
     * only an address keeps the stored avatar, nickname, brithday, sex and mobile unchanged.
     */
    public static void saveUserData(String smallAvatar,String nickname,String brithday,String sex,String verifiedMobile,String address ) {
        UserInFoHelper mHelper = new UserInFoHelper(App.getContext());
        mHelper.open();
        UserBean bean = mHelper.getUserBean(getUerId());
        if (smallAvatar!=null){
            bean.smallAvatar = smallAvatar;
        }
        if (nickname!=null){
            bean.nickname = nickname;
        }
        if (brithday!=null){
            bean.brithday = brithday;
        }
        if (sex!=null){
            bean.sex = sex;
        }
        if (verifiedMobile!=null){
            bean.verifiedMobile = verifiedMobile;
        }
        if (address!=null){
            bean.address = address;
        }
        mHelper.update(bean);
        mHelper.close();
    }


    /**
     * Insert or update keyed on userBean.id. If a row with that id exists, it is replaced with
     * every field of the given bean; otherwise a new row is inserted.
     */
    public  static void saveUserBeanDB(UserBean userBean) {
        UserInFoHelper mHelper = new UserInFoHelper(App.getContext());
        mHelper.open();
        UserBean mUserBean = mHelper.getUserBean(userBean.id);
        if (mUserBean!=null){
            mHelper.update(userBean);
        }else {
            mHelper.insert(userBean);
        }
        mHelper.close();
    }

    public static UserBean getUserBean(int id) {
        UserInFoHelper mHelper = new UserInFoHelper(App.getContext());
        mHelper.open();
        UserBean bean = mHelper.getUserBean(id);
        mHelper.close();
        return bean;
    }


    public static boolean isFirstApp() {
        boolean isStartApp = new SharedPreferencesUtil().isActive(IS_First,false);
        if (isStartApp) {
            return true;
        }
        return false;
    }
    public static void saveFirstApp() {
        new SharedPreferencesUtil().saveActive(IS_First,true);
    }


    /**
     * Sets the stored id to 0 and the token to an empty string, then calls AppManager's
     * finishAllActivity. It then opens the login screen from the application context with an empty
     * visitor code and false.
     */
    public static void doLogout() {
        AccountManage.saveUserId(0);
        AccountManage.saveToken("");

        AppManager.getAppManager().finishAllActivity();
        IntentEvenManager.intentLoginActicity(App.getContext(),"",false);
    }
}
