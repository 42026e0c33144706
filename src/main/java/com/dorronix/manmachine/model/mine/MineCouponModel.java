/*
 * Holds no requests, only a factory that returns a new, empty model.
 */
package com.dorronix.manmachine.model.mine;

import com.dorronix.manmachine.contract.mine.MineCouponContract;

public class MineCouponModel implements MineCouponContract.Model {

    public static MineCouponModel newInstance(){
        return new MineCouponModel();
    }
}
