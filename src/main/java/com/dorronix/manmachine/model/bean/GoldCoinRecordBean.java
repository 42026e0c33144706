/*
 * Coin ledger: total income and outcome as strings, plus one ListBean per record.
 */
package com.dorronix.manmachine.model.bean;

import java.util.List;

public class GoldCoinRecordBean {

    /**
     * income : 0
     * outcome : 100
     */

    public String income;
    public String outcome;
    public List<ListBean> list;

    /**
     * One ledger record. Every field is a String, order and number included, and type carries a
     * direction label such as the sample's expense entry.
     */
    public static class ListBean {
        /**
         * order : 1720
         * paytype : 1
         * number : 10
         * type : 支出
         * type_name : 黄金币兑换
         * activity_name : 黄金币兑换优惠券
         */

        public String order;
        public String paytype;
        public String number;
        public String createtime;
        public String serial_number;
        public String type;
        public String type_name;
        public String source;
        public String activity_name;
    }
}
