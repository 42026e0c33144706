/*
 * Read-only holder for one section in the wrong-question list. Unlike PartBean, the order name
 * field is ordername, and both counts, number and questionfinished, are ints that can be compared
 * directly.
 */
package com.dorronix.manmachine.model.bean;

/**
 * One section with wrong questions (errorSectionList): number wrong, questionfinished redone.
 */
public class ReErrorPartBean {

    private int id;
    private String section;
    private String ordername;
    private int number;
    private int questionfinished;

    public int getId() {
        return id;
    }

    public String getSection() {
        return section;
    }

    public String getOrdername() {
        return ordername;
    }

    public int getNumber() {
        return number;
    }

    public int getQuestionfinished() {
        return questionfinished;
    }
}
