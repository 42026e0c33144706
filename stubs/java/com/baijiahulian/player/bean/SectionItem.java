// Stand-in for the Baijiayun video player (com.baijiahulian.player): the section passed to onPlayCompleted (no fields are read).
package com.baijiahulian.player.bean;

public class SectionItem {
}
