/*
 * Both checks read the active network from ConnectivityManager. They return false when there is no
 * service or no active network, so being offline counts as neither connected nor mobile.
 */
package com.ixtavan.playbackui.huatu;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 回放界面用的网络状态判断
 */
public class NetworkUtils {

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * 是否已连上网络
     */
    public static boolean isConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * 当前是否是移动数据网络
     */
    public static boolean isMobile(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Looks only at the network type, so a mobile network that is still connecting also
        // counts.
        return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
