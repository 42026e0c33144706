/*
 * Holds one chapter's practice data in private fields whose getters and setters store and return
 * values unchanged. Only chapter_done is an int; total, price, order and id are strings.
 */
package com.dorronix.manmachine.model.bean;

public class SystemPracticeBean {

    private String chapter_name;
    private String chapter_total;
    /**
     * Unlike chapter_total this is an int, so comparing done with total needs the total parsed
     * first, for example 3 against "10".
     */
    private int chapter_done;
    private String taskid;
    /**
     * Sale and lock states are strings rather than booleans, so checks on them compare text.
     */
    private String is_sale;
    private String is_lock;
    private String chapter_price;
    private String id;
    /**
     * Held as a string, so sorting on it puts "10" before "2" unless it is parsed to a number.
     */
    private String chapter_order;
    private String tip;

    public int getChapter_done() {
        return chapter_done;
    }

    public void setChapter_done(int chapter_done) {
        this.chapter_done = chapter_done;
    }


    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getChapter_total() {
        return chapter_total;
    }

    public void setChapter_total(String chapter_total) {
        this.chapter_total = chapter_total;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public String getIs_sale() {
        return is_sale;
    }

    public void setIs_sale(String is_sale) {
        this.is_sale = is_sale;
    }

    public String getIs_lock() {
        return is_lock;
    }

    public void setIs_lock(String is_lock) {
        this.is_lock = is_lock;
    }

    public String getChapter_price() {
        return chapter_price;
    }

    public void setChapter_price(String chapter_price) {
        this.chapter_price = chapter_price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChapter_order() {
        return chapter_order;
    }

    public void setChapter_order(String chapter_order) {
        this.chapter_order = chapter_order;
    }


    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }


}
