// Stand-in for Umeng share (com.umeng.socialize): the platforms the app shares to and logs in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ
}
