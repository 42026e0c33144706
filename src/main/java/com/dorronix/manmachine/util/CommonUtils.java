package com.dorronix.manmachine.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.File;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * 通用工具: device id, phone masking, times, random strings, the picture cache folder and the
 * version code.
 */
public class CommonUtils {

    /** 图片缓存目录 (external storage) */
    public static String cache_path = Environment.getExternalStorageDirectory().getPath() + "/manmachine/cache/";

    private static final String CARD_CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * The device's ANDROID_ID; where the system gives none, a random id made once and kept in the
     * app's preferences. Never null.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences sp = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        id = sp.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("device_id", id).apply();
        }
        return id;
    }

    /**
     * 手机号中间四位打码: "13812345678" gives "138****5678". Numbers shorter than 11 digits are
     * returned as they are, null as "".
     */
    public static String disposePhone(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * A time in seconds since 1970, as a string, formatted as "yyyy-MM-dd HH:mm"; a value that is
     * not a number is returned as it is.
     */
    public static String getTime1(String seconds) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000));
        } catch (NumberFormatException e) {
            return seconds;
        }
    }

    /** 随机字符串 of len lower-case letters and digits */
    public static String getCard(int len) {
        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; i++) {
            sb.append(CARD_CHARS.charAt(RANDOM.nextInt(CARD_CHARS.length())));
        }
        return sb.toString();
    }

    /** Makes the cache_path folder if it is missing; true when it exists afterwards. */
    public static boolean createFile() {
        File dir = new File(cache_path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** 当前时间 as yyyyMMddHHmmss, for file names */
    public static String getTime() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    /** The installed versionCode, or 0 when the package cannot be read. */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
