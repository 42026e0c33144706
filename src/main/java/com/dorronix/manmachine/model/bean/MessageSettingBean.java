package com.dorronix.manmachine.model.bean;

/**
 * Both flags are ints. Unset fields read 0, the same as off.
 */
public class MessageSettingBean {
    public int is_sys;//0 关闭 1开启 系统消息
    public int is_weekly;//0 关闭 1开启 周报

}
