/*
 * Holds type, start and end times, rate, atype and coinNum, each as a public string.
 */
package com.dorronix.manmachine.model.bean;

public class ShareRedBean {

    public String type;
    public String startTime;
    public String endTime;
    public String rate;
    public String atype;
    public String coinNum;
}
