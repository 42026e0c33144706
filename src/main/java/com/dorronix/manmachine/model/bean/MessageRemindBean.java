package com.dorronix.manmachine.model.bean;

/**
 * status is an int here, unlike the string status in MessageListBean.
 */
public class MessageRemindBean {


    /**
     * status : 1
     */

    //0未读  1已读

    public int status;
}
