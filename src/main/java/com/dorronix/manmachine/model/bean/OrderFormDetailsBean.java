/*
 * Groups one order's detail: an OrderBean with prices, times and payment type, an AddressBean with
 * recipient name, phone and address, and an is_show flag. Both nested objects stay null until
 * assigned.
 */
package com.dorronix.manmachine.model.bean;

public class OrderFormDetailsBean {

    public OrderBean order;
    public AddressBean address;

    public boolean is_show;


    public static class OrderBean {



        /**
         * Every price and time here is a string, so sums or comparisons need parsing first.
         */
        public String totalprice;
        public String number;
        public String picture;
        public String createtime;
        public String couponprice;
        public String id;
        public String is_finished;
        public String paidtime;
        public String actullypaid;
        public String status;
        public String paytype;
        public String subtitle;
        public String title;
    }

    public static class AddressBean {


        public String addressDetail;
        public String name;
        public String telephone;
    }
}
