/*
 * One coin top-up option: the coin amount and whether it is selected.
 */
package com.dorronix.manmachine.model.bean;

public class GoldCoinChargeBean {
    public boolean isSelect;
    public int goldCoinNum;
}
