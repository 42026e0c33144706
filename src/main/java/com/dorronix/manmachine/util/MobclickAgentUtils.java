/*
 * Thin static wrappers that record a custom Umeng analytics event under a key, either alone or
 * with a map of string attributes as in the example above.
 */
package com.dorronix.manmachine.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * 举例
 * <p>
 * Map<String, String> map = new HashMap<>();
 * map.put("type", "home");
 */
public class MobclickAgentUtils {
    public static void addBuriedPoint_Map(Context context, String key, Map<String, String> map) {
        MobclickAgent.onEvent(context, key, map);
    }

    public static void addBuriedPoint(Context context, String key) {
        MobclickAgent.onEvent(context, key);
    }
}
