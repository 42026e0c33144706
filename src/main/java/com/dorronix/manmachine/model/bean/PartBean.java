/*
 * Read-only holder for one section row. questionfinished is an int while questiontotal is a
 * String, so progress such as 3 of 10 needs questiontotal parsed first.
 */
package com.dorronix.manmachine.model.bean;

/**
 * One section of a chapter (sectionlist/{id}): questionfinished of questiontotal answered.
 */
public class PartBean {

    private int id;
    private String section;
    private String order_name;
    private int questionfinished;
    private String questiontotal;

    public int getId() {
        return id;
    }

    public String getSection() {
        return section;
    }

    public String getOrder_name() {
        return order_name;
    }

    public int getQuestionfinished() {
        return questionfinished;
    }

    public String getQuestiontotal() {
        return questiontotal;
    }
}
