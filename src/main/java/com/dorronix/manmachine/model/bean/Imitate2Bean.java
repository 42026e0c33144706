/*
 * Mock-paper statistics row with private fields behind plain getters and setters. id, papernum,
 * totalnum and count are all ints, so none needs parsing; in ImitatePaperBean, papernum is text.
 */
package com.dorronix.manmachine.model.bean;

public class Imitate2Bean {
    private int id;
    private String papername;
    private int papernum;
    private int totalnum;
    private int count;//01-04两支模拟卷第一次每题答题的正确率统计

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

    public int getPapernum() {
        return papernum;
    }

    public void setPapernum(int papernum) {
        this.papernum = papernum;
    }

    public int getTotalnum() {
        return totalnum;
    }

    public void setTotalnum(int totalnum) {
        this.totalnum = totalnum;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
