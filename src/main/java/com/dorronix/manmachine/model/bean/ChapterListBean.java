/*
 * Read-only holder for one chapter row: it has no setters, so its fields are set only when the
 * object is built from server data. Apart from the int id, every field is a String, including the
 * numeric-looking sectiontotal and price and the is_lock and is_sale flags, so they must be
 * compared as text.
 */
package com.dorronix.manmachine.model.bean;

/**
 * One chapter of the question bank. is_lock "2" is locked; is_sale "1" is not for sale.
 */
public class ChapterListBean {

    private int id;
    private String order_name;
    private String chapter;
    private String sectiontotal;
    private String tip;
    private String price;
    private String is_lock;
    private String is_sale;
    private String taskid;

    public int getId() {
        return id;
    }

    public String getOrder_name() {
        return order_name;
    }

    public String getChapter() {
        return chapter;
    }

    public String getSectiontotal() {
        return sectiontotal;
    }

    public String getTip() {
        return tip;
    }

    public String getPrice() {
        return price;
    }

    public String getIs_lock() {
        return is_lock;
    }

    public String getIs_sale() {
        return is_sale;
    }

    public String getTaskid() {
        return taskid;
    }
}
