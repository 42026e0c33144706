/*
 * Share card data; inviteCode is an int, while learnDays stays a String.
 */
package com.dorronix.manmachine.model.bean;

public class MyTwoCodeBean {

    public String name;
    public String img;
    public String learnDays;
    public String url;
    public int inviteCode;
}
