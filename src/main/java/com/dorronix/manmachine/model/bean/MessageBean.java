/*
 * Message entry; category and courseid are ints, while price and create_time are strings.
 */
package com.dorronix.manmachine.model.bean;

public class MessageBean {
    public String price;
    public String title;
    public String content;
    public String create_time;
    public int category;
    public int courseid;
    public String type;// system 系统消息 lesson 开课消息
}
