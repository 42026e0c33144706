/*
 * One mock exam paper with private fields behind getters and setters. Apart from the int id, every
 * field is a String. The is_sale accessors sit before the remaining field declarations, which Java
 * allows in any order.
 */
package com.dorronix.manmachine.model.bean;

public class ImitatePaperBean {
    /**
     * id : 13
     * is_sale : 01
     * papername : 经济专业知识与实务（中级）模考测试卷
     * papernum : 01
     * taskid : 213
     * is_lock : 2
     * paperprice : 0.00
     */

    private int id;
    private String is_sale;//套餐才有01-04：1，只加载papernum，papername	==> 多返回一个只是1个数字

    public String getIs_sale() {
        return is_sale;
    }

    public void setIs_sale(String is_sale) {
        this.is_sale = is_sale;
    }

    private String papername;
    /**
     * Kept as a String so a paper number such as "01" keeps its leading zero; an int, as in
     * Imitate2Bean, cannot tell "01" from "1".
     */
    private String papernum;
    private String taskid;
    private String is_lock;
    private String paperprice;
    private String tip;//相关描述

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPapername() {
        return papername;
    }

    public void setPapername(String papername) {
        this.papername = papername;
    }

    public String getPapernum() {
        return papernum;
    }

    public void setPapernum(String papernum) {
        this.papernum = papernum;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public String getIs_lock() {
        return is_lock;
    }

    public void setIs_lock(String is_lock) {
        this.is_lock = is_lock;
    }

    public String getPaperprice() {
        return paperprice;
    }

    public void setPaperprice(String paperprice) {
        this.paperprice = paperprice;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
