/*
 * Reads and writes app settings in one private SharedPreferences file; SpUtils reaches the same
 * file through the package-private preferences(). Each instance fetches the preferences once, in
 * its constructor. Writes use apply, so memory is updated at once and the disk write happens
 * asynchronously.
 */
package com.dorronix.manmachine.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorronix.manmachine.sdk.global.GlobalApplication;

/**
 * 应用设置的读写，全部存在同一个文件 FILE_NAME 中（SpUtils 也读写这个文件）。
 */
public class SharedPreferencesUtil {
    static final String FILE_NAME = "manmachine_config";

    private final SharedPreferences mSp;

    public SharedPreferencesUtil() {
        // Requires GlobalApplication.onCreate to have run, because getContext returns null before
        // then.
        mSp = preferences();
    }

    public static SharedPreferencesUtil getNewIntance() {
        return new SharedPreferencesUtil();
    }

    static SharedPreferences preferences() {
        return GlobalApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** 没有保存过时返回 "" */
    public String readString(String key) {
        return mSp.getString(key, "");
    }

    public void saveString(String key, String value) {
        mSp.edit().putString(key, value).apply();
    }

    /** 没有保存过时返回 0 */
    public int readInt(String key) {
        return mSp.getInt(key, 0);
    }

    public void saveInt(String key, int value) {
        mSp.edit().putInt(key, value).apply();
    }

    public void saveLong(String key, long value) {
        mSp.edit().putLong(key, value).apply();
    }

    public boolean isActive(String key, boolean defValue) {
        // defValue is returned only when the key was never saved.
        return mSp.getBoolean(key, defValue);
    }

    public void saveActive(String key, boolean value) {
        mSp.edit().putBoolean(key, value).apply();
    }
}
