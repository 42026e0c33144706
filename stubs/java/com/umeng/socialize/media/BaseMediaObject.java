// Stand-in for Umeng share (com.umeng.socialize): the common type of what can be shared.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
}
