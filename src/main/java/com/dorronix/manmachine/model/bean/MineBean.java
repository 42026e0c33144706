package com.dorronix.manmachine.model.bean;

/**
 * coin is a string even though the sample shows it as a bare 20. mycourse and mycoupon are ints.
 */
public class MineBean {
    //    "id": "1",
    //            "smallAvatar": "",
    //            "mediumAvatar": "",
    //            "mycourse": 1 ,　　 //我的课程
    //            "mycoupon": 5,     // 我的优惠券
    //            "coin": 20,         // 更换成了海币
    //            "myfavorite": "0"     // 我的收藏

    /**
     * largeAvatar	头像大图	--
     * inviteCode	推荐码	识别用户
     * customerTelephone	客服电话
     */

    public int id;
    public String nickname;
    public String smallAvatar;
    public String mediumAvatar;
    public int mycourse;
    public int mycoupon;
    public String coin;
    public String myfavorite;
    public String largeAvatar;
    public String inviteCode;
    public String customerTelephone;
}
