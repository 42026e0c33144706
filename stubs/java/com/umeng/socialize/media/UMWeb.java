// Stand-in for Umeng share (com.umeng.socialize): a web page to share; nothing is sent anywhere, so nothing is kept.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    public UMWeb(String url, String title, String description, UMImage thumb) {
    }
}
