/*
 * Learning item for a knowledge point: text content and name, a video id and token, a target
 * reference and a free flag.
 */
package com.dorronix.manmachine.model.bean;

public class LearnCureBean {


    /**
     * content : 外汇风险是指，汇率变动给投资者带来损失的可能性。
     * name : 金融风险的定义
     */
    public String videoid;
    public String content;
    public String name;
    public String token;
    public String targetId;
    public String targetType;
    public boolean is_free;
}
