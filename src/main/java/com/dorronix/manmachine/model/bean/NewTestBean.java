/*
 * Holds one test's results as plain data: error count, score, correct rate and time used as
 * strings, an int exam length, the TestBean questions and a nested integer list in part. Each
 * getter hands back the stored reference, so changing a returned list also changes the bean.
 */
package com.dorronix.manmachine.model.bean;

import java.util.List;

public class NewTestBean {



    private String errornum;
    private String doscore;
    private String correctrate;
    private String usetime;
    /**
     * The only numeric field among the results; it reads 0 when never set, while the string fields
     * read null.
     */
    private int examlen;
    private List<TestBean> questions;

    public String getErrornum() {
        return errornum;
    }

    public void setErrornum(String errornum) {
        this.errornum = errornum;
    }

    public String getDoscore() {
        return doscore;
    }

    public void setDoscore(String doscore) {
        this.doscore = doscore;
    }

    public String getCorrectrate() {
        return correctrate;
    }

    public void setCorrectrate(String correctrate) {
        this.correctrate = correctrate;
    }

    public String getUsetime() {
        return usetime;
    }

    public void setUsetime(String usetime) {
        this.usetime = usetime;
    }

    public int getExamlen() {
        return examlen;
    }

    public void setExamlen(int examlen) {
        this.examlen = examlen;
    }

    public List<TestBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<TestBean> questions) {
        this.questions = questions;
    }



    /**
     * Each inner list holds integers; part stays null until setPart is called.
     */
    private List<List<Integer>> part;

    public List<List<Integer>> getPart() {
        return part;
    }

    public void setPart(List<List<Integer>> part) {
        this.part = part;
    }
}
