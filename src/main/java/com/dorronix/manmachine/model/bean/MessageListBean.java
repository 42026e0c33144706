package com.dorronix.manmachine.model.bean;

public class MessageListBean {
    //    sign: "1", //"1"课程 "2"系统
    //    id: "17972",
    //    weekreport_id: "245801",
    //    categroy_name: "测试一", //"系统通知" "未知身份"
    //    title: "这是一个主题class"r,
    //    status: "1", //0未读 1已读
    //    update_time: "1511138176",


    public String sign;
    /**
     * All fields, status included, are strings, so compare "0" or "1" with equals.
     */
    public String id;
    public String weekreport_id;
    public String categroy_name;
    public String title;
    public String status;
    public String update_time;
}
