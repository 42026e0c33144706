package com.dorronix.manmachine.model.bean;

import java.util.List;

/**
 * Not Serializable, unlike ConfirmOrderBean.CouponlistBean, so it cannot be passed where a
 * Serializable is required.
 */
public class CouponBean {

    public String id;
    public String targetType;
    public String rate;// 18(优惠券 值意味着金额  改了个版本 值是1.00  折扣券 值意味着折扣 )
    public String type;// discount(折扣券) randcode(优惠券)
    public String name;//18.0元平台优惠券
    public String endTime;
    public int status;// 0  1 失效
    public List<InfoListBean> info_list;
    public String startTime;

    public static class InfoListBean {
        /**
         * title : 去课程全场活动
         * id : 93
         */

        public String title;
        public int id;
    }
}
