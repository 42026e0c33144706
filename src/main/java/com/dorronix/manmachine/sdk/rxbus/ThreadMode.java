package com.dorronix.manmachine.sdk.rxbus;

/**
 * 事件在哪个线程送达订阅方法。
 */
public enum ThreadMode {
    /** 在发送事件的线程直接调用 */
    CURRENT_THREAD,
    /** 在主线程调用 */
    MAIN
}
