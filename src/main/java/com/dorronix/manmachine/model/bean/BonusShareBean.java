/*
 * Serializable share-reward data for a course. Every field is a String, including counts, amounts,
 * flags and the coupon batch id, so callers must parse a value such as coupon_rate "18" before
 * using it as a number.
 */
package com.dorronix.manmachine.model.bean;

import java.io.Serializable;

public class BonusShareBean implements Serializable {
    public String allow_num_coin;//币 0 表示不可领，负数表示可用余额，

    public String allow_num_coupon;//代金券 1 可用余额 0 表示不可领取

    public String share_img;//"ccf953db3b352fca61600d166a41350a"

    public String description;//"这个课程实在很好啊，赶紧来拿走吧！"

    public String title;//课程名

    public String coupon_rate;//代金券金额 18

    public String type;// COURSE_SHARE

    public String jump_url;

    public String id;

    public String coupon_batchid; //20  代金券批次号

    public String categorytitle;

    public String has_active; //2

    public String can_share; //0 不可分享 1 能分享  表示是否允许分享代金券

    public String coupon_type;//-1,
    public String atype;
    public String coins;

}
