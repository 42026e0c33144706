package com.dorronix.manmachine.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to user/rechageCoin: the order number and the parameters of the payment to start.
 */
public class RechageCoinBean {

    public String orderNumber;
    public ParamBean param;

    /**
     * WeChat pay parameters, or the Alipay order string in alipay.
     */
    public static class ParamBean {
        public String appid;
        public String partnerid;
        public String prepayid;
        @SerializedName("package")
        public String packageX;
        public String noncestr;
        public long timestamp;
        public String sign;
        public String alipay;
    }
}
