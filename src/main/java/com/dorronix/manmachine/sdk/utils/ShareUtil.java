/*
 * Shares a web link or a bitmap through the share SDK's ShareAction and announces a successful
 * share on RxBus. Both public methods wrap their content in a media object and pass it to share.
 * share sets the platform and a listener whose onResult sends EventUtils.shareSucceed.
 */
package com.dorronix.manmachine.sdk.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import com.dorronix.manmachine.sdk.rxbus.RxBus;
import com.dorronix.manmachine.util.UMShareListenerAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 友盟分享。分享成功时在 RxBus 上发送 EventUtils.shareSucceed。
 */
public class ShareUtil {

    public static void shareWeb(Activity activity, SHARE_MEDIA platform, String title, String thumbUrl, String url, String description) {
        share(activity, platform, new UMWeb(url, title, description, new UMImage(activity, thumbUrl)));
    }

    /** 图片先存成缓存目录里的 PNG，再按文件路径分享 */
    public static void shareBitmap(Activity activity, SHARE_MEDIA platform, Bitmap bitmap) {
        // The same file name is reused, so each call overwrites the image written by the previous
        // share.
        File file = new File(activity.getCacheDir(), "share_image.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            LogUtils.e("share image: " + e);
            // If writing fails, nothing is shared and no event is sent.
            return;
        }
        share(activity, platform, new UMImage(activity, file.getPath()));
    }

    private static void share(Activity activity, SHARE_MEDIA platform, BaseMediaObject media) {
        ShareContent content = new ShareContent();
        content.mMedia = media;
        new ShareAction(activity).setPlatform(platform).setShareContent(content).setCallback(new UMShareListenerAdapter() {
            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // Delivered by type, to @Subscribe methods that take EventUtils.shareSucceed or
                // one of its supertypes.
                RxBus.get().send(new EventUtils.shareSucceed());
            }
        }).share();
    }
}
