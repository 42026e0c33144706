package com.dorronix.manmachine.sdk.utils;

/**
 * RxBus 事件类型。
 */
public class EventUtils {

    /** 分享成功，由 ShareUtil 发送 */
    public static class shareSucceed {
    }
}
