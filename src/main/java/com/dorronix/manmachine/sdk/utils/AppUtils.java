/*
 * Finds the current process name by matching this process's pid against ActivityManager's list of
 * running processes.
 */
package com.dorronix.manmachine.sdk.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.dorronix.manmachine.sdk.global.GlobalApplication;

import java.util.List;

/**
 * 应用相关信息。
 */
public class AppUtils {

    /**
     * 当前进程的名称，找不到时返回 null。
     */
    public static String getAppProcessName() {
        ActivityManager am = (ActivityManager) GlobalApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager and a null process list both fall through to the null return.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            // Matching by pid tells apart several processes of the same app, because each process
            // carries its own name.
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}
