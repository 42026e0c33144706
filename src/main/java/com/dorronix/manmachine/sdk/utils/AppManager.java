/*
 * Holds a process-wide list of open activities so that all of them can be finished at once.
 */
package com.dorronix.manmachine.sdk.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开中的 Activity（BaseCompatActivity 创建时加入、销毁时移除），用于一次关闭全部界面。
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    /**
     * Holds strong references until removal. Duplicates are allowed, and each removeActivity call
     * drops only one entry.
     */
    private final List<Activity> mActivities = new ArrayList<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    public void finishAllActivity() {
        // Iterating over a copy means that a removeActivity call made during the loop cannot break
        // it. The list is cleared afterwards in any case.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivities.clear();
    }
}
