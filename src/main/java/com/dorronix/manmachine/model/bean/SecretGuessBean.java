/*
 * Holds three lists of paper entries: inList groups papers under a sale_status and expectTime,
 * while outList and expenseList hold papers directly. Papers inside a group use the same
 * OutListBean type as outList.
 */
package com.dorronix.manmachine.model.bean;

import java.util.List;

public class SecretGuessBean {


    public List<InListBean> inList;
    public List<OutListBean> outList;
    public List<ExpenseListBean> expenseList;

    public static class InListBean {


        public int sale_status;
        public String expectTime;
        /**
         * Reuses OutListBean, so grouped papers carry the outList fields and take their
         * sale_status from the group, not from each paper.
         */
        public List<OutListBean> plist;
    }

    public static class OutListBean {

        public String papername;
        public String covers;
        public String paperprice;
        public String papernum;
        public String status;
        public int id;
        public String taskid;
        public String is_sale;
        public String is_lock;
        public String expectTime;
    }

    /**
     * Repeats every OutListBean field and adds an int sale_status; the two types are unrelated, so
     * one cannot be passed where the other is expected.
     */
    public static class ExpenseListBean {

        public String papername;
        public String covers;
        public String paperprice;
        public String papernum;
        public String status;
        public int id;
        public String taskid;
        public String is_sale;
        public String is_lock;
        public int sale_status;
        public String expectTime;

    }
}
