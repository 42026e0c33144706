/*
 * Pairs an int id with the xueke string as two public fields.
 */
package com.dorronix.manmachine.model.bean;

public class PartXuekeListBean {
    public int id;
    public String xueke;
}
