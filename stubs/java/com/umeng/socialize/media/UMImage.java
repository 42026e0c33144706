// Stand-in for Umeng share (com.umeng.socialize): an image to share; nothing is sent anywhere, so nothing is kept.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage extends BaseMediaObject {

    public UMImage(Context context, String url) {
    }
}
