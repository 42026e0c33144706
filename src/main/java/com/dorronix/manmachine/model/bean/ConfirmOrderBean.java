/*
 * Serializable order-confirmation data: the goods content, the delivery address, the coupon list,
 * a free-gift flag and a count.
 */
package com.dorronix.manmachine.model.bean;

import java.io.Serializable;
import java.util.List;

public class ConfirmOrderBean implements Serializable {
    public boolean freeGift;
    public int count;
    /**
     * price : 100
     * subtitle : wwww
     * title : 望尘注册
     */

    public ContentBean content;

    /**
     * Inside this class the name AddressBean means the nested ConfirmOrderBean.AddressBean, not
     * the top-level bean.AddressBean, so the two types are not interchangeable.
     */
    public AddressBean address;
    /**
     * reduceSum : 22.00
     * realSum : 78.00
     * targetName :
     * type : discount
     * info_list :
     * id : 39
     * rate : 22
     * name : 22.0元平台优惠券
     * code : ERERXXS
     */

    public List<CouponlistBean> couponlist;

    public static class ContentBean implements Serializable {
        public String img;
        public String price;
        public String subtitle;
        public String title;
    }

    public static class AddressBean implements Serializable {
        public String address;
        public String detail_address;
        public int id;
        public String telephone;
        public String name;
    }

    /**
     * One offered coupon. In the sample, reduceSum "22.00" and realSum "78.00" add up to the
     * sample content price of 100; both stay strings.
     */
    public static class CouponlistBean implements Serializable {
        public String reduceSum;
        public String realSum;
        public String time;
        public String targetName;
        public String type;
        public int id;
        public String rate;
        public String name;
        public String code;
        public boolean checked;
        /**
         * title : 去课程全场活动
         * id : 93
         */

        public List<InfoListBean> info_list;

        public static class InfoListBean implements Serializable{
            public String title;
            public int id;
        }
    }
}
