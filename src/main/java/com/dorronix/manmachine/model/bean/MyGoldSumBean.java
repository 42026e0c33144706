/*
 * Wraps the gold total, kept as a String such as "0".
 */
package com.dorronix.manmachine.model.bean;

public class MyGoldSumBean {
    /**
     * goldSum : 0
     */
    public String goldSum;
}
