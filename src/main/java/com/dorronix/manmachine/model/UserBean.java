/*
 * User profile with public fields; id is the only int, and times, point and sex are kept as
 * strings.
 */
package com.dorronix.manmachine.model;

public class UserBean {
    public int id;
    public String type;
    public String uri;
    public String email;
    public String verifiedMobile;
    public String nickname;
    public String createdTime;
    public String updatedTime;
    public String sex;
    public String address;
    public String brithday;
    public String point;
    public String smallAvatar;
    public String title;

}
