/*
 * Pairs an int id and int papernum with a testtype string.
 */
package com.dorronix.manmachine.model.bean;

public class TestentryBean {
    public int id;
    public String testtype;
    public int papernum;
}
