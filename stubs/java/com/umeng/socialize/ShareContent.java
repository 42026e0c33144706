// Stand-in for Umeng share (com.umeng.socialize): what one ShareAction shares.
package com.umeng.socialize;

import com.umeng.socialize.media.BaseMediaObject;

public class ShareContent {

    public BaseMediaObject mMedia;
}
