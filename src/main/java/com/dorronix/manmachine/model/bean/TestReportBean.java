package com.dorronix.manmachine.model.bean;

/**
 * One sitting of a paper (exam/examReportList): score, time spent, start time and wrong count.
 */
public class TestReportBean {

    private int id;
    private String name;
    private String score;
    private String spendTime;
    private String begin_time;
    private String errorNum;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public String getSpendTime() {
        return spendTime;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public String getErrorNum() {
        return errorNum;
    }
}
