// Stand-in for Umeng third-party login (com.umeng.socialize): this phone has no WeChat or QQ, so login reports an error, unless a test has set an account with setTestAccount.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static final int ACTION_GET_INFO = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static String sTestUid;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Test hook: with a uid set, login on any platform completes with {"uid": uid}; null puts back the error. */
    public static void setTestAccount(String uid) {
        sTestUid = uid;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        if (sTestUid == null) {
            listener.onError(platform, ACTION_GET_INFO, new IllegalStateException("未安装 " + platform + " 客户端"));
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("uid", sTestUid);
        listener.onComplete(platform, ACTION_GET_INFO, data);
    }

    /** No platform app ever answers here, so there is nothing to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
