/*
 * Implements every UMShareListener callback as an empty method, so a caller can subclass it and
 * override only the share events it needs, for example before passing it to
 * ShareDialog.setUMShareListener.
 */
package com.dorronix.manmachine.util;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享的回调
 */
public class UMShareListenerAdapter implements UMShareListener {
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }
}
