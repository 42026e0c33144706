/*
 * Order serial number kept as text, plus a numeric orderid.
 */
package com.dorronix.manmachine.model.bean;

public class GeneratingBean {

    public String sn;//订单编号
    public int orderid;
}
