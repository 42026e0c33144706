package com.dorronix.manmachine.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to user/submitPay: WeChat pay parameters, or the Alipay order string in alipay.
 */
public class SubmitPayBean {

    public String appid;
    public String partnerid;
    public String prepayid;
    @SerializedName("package")
    public String packageX;
    public String noncestr;
    public String timestamp;
    public String sign;
    public String alipay;
}
