/*
 * Live session entry: course id, title, url and status text, plus a BjparamsBean with sign, room
 * and user fields.
 */
package com.dorronix.manmachine.model.bean;

public class LivingBean {

    public String courseId;

    public BjparamsBean bjparams;
    public String title;
    public String url;
    public String live_status;

    public static class BjparamsBean {
        public String sign;
        public String userAvatar;
        public String userName;
        public String userType;
        public String roomId;
        public String userNumber;
    }
}
