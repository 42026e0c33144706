/*
 * Static accessors for server base URLs, a cookie, a token, a coupon choice and first-run flags,
 * each stored under its own key in the shared settings file. Every call fetches the preferences
 * again, and every write is applied asynchronously.
 */
package com.dorronix.manmachine.sdk.utils;

import android.content.SharedPreferences;

/**
 * 网络地址、cookie 及练习提示等设置，与 SharedPreferencesUtil 共用一个文件。
 */
public class SpUtils {
    /**
     * These key strings are what is persisted, so renaming one leaves values already saved under
     * the old key unread.
     */
    private static final String TIKU_SERVICE_BASE_URL = "tiku_service_base_url";
    private static final String API_SERVICE_BASE_URL = "api_service_base_url";
    private static final String COOKIE = "cookie";
    private static final String TIKU_TOKEN = "tiku_token";
    private static final String COUPON_ITEM = "couponitem";
    private static final String FIRST_TIME_PRACTICE = "first_time_practice";
    private static final String FIRST_TIME_TEST = "first_time_test";

    private static SharedPreferences sp() {
        return SharedPreferencesUtil.preferences();
    }

    /** value 为 null 时删除该项 */
    private static void putString(String key, String value) {
        if (value == null) {
            // Removing the key means the getter later returns its own default: null for the base
            // URLs and "" for the cookie.
            sp().edit().remove(key).apply();
        } else {
            sp().edit().putString(key, value).apply();
        }
    }

    /** 题库服务器地址，未设置时为 null */
    public static String getTikuServiceBaseUrl() {
        return sp().getString(TIKU_SERVICE_BASE_URL, null);
    }

    public static void setTikuServiceBaseUrl(String url) {
        putString(TIKU_SERVICE_BASE_URL, url);
    }

    /** 应用服务器地址，未设置时为 null */
    public static String getApiServiceBaseUrl() {
        return sp().getString(API_SERVICE_BASE_URL, null);
    }

    public static void setApiServiceBaseUrl(String url) {
        putString(API_SERVICE_BASE_URL, url);
    }

    public static String getCookie() {
        // Returns "" both when no cookie was ever saved and after setCookie(null).
        return sp().getString(COOKIE, "");
    }

    public static void setCookie(String cookie) {
        putString(COOKIE, cookie);
    }

    public static String getTikuToken() {
        // Returns "" when the key has never been written.
        return sp().getString(TIKU_TOKEN, "");
    }

    /** 选中的优惠券序号，-1 表示不用优惠券 */
    public static int getCouponitem() {
        return sp().getInt(COUPON_ITEM, -1);
    }

    public static boolean getFirstTimePractice() {
        // Defaults to true, so a fresh install reports a first-time practice until
        // setFirstTimePractice(false) is stored.
        return sp().getBoolean(FIRST_TIME_PRACTICE, true);
    }

    public static void setFirstTimePractice(boolean first) {
        sp().edit().putBoolean(FIRST_TIME_PRACTICE, first).apply();
    }

    public static boolean getFisrtTimeTest() {
        // Uses the same default-true rule for the test flag, under its own key.
        return sp().getBoolean(FIRST_TIME_TEST, true);
    }

    public static void setFirstTimeTest(boolean first) {
        sp().edit().putBoolean(FIRST_TIME_TEST, first).apply();
    }
}
