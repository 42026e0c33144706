package com.baijiahulian;

/**
 * 点播（录播课）界面的事件
 */
public class Event {

    /**
     * 点播界面关闭：App 收到后把正在播放的界面数清零
     */
    public static class vodfinsh {
    }
}
