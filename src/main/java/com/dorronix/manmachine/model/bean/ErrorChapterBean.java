/*
 * Chapter entry with private fields behind plain getters and setters. CollectChapterBean keeps
 * every field as a String, but here chapterid and number are ints, so they need no parsing before
 * arithmetic or comparison.
 */
package com.dorronix.manmachine.model.bean;

public class ErrorChapterBean {
    private String chapter;
    private int chapterid;
    private int number;
    private String ordername;

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public int getChapterid() {
        return chapterid;
    }

    public void setChapterid(int chapterid) {
        this.chapterid = chapterid;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getOrdername() {
        return ordername;
    }

    public void setOrdername(String ordername) {
        this.ordername = ordername;
    }
}
