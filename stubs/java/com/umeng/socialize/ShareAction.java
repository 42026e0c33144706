// Stand-in for Umeng share (com.umeng.socialize): this phone has no WeChat or QQ, so share() reports an error to the callback, unless a test has called setShareSucceeds(true).
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAction {

    private static boolean sShareSucceeds;
    private SHARE_MEDIA mPlatform;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
    }

    /** Test hook: true makes every later share report onResult. */
    public static void setShareSucceeds(boolean succeeds) {
        sShareSucceeds = succeeds;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setShareContent(ShareContent content) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void share() {
        if (mListener == null) {
            return;
        }
        mListener.onStart(mPlatform);
        if (sShareSucceeds) {
            mListener.onResult(mPlatform);
        } else {
            mListener.onError(mPlatform, new IllegalStateException("未安装 " + mPlatform + " 客户端"));
        }
    }
}
