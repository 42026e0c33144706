/*
 * Course summary with its teachers. Every field is a String, including paid, whose sample value is
 * true, and the counts studentNum and taskNum, so callers compare text rather than booleans or
 * numbers.
 */
package com.dorronix.manmachine.model.bean;

import java.util.List;

public class CourseBean {

    /**
     * id : 1
     * title : MMC课程
     * price : 图文：0.01，视频：0.01，语音：0.01
     * type : normal
     * studentNum : 16
     * taskNum : 1
     * expirydate :
     * paid : true
     */

    public String id;
    public String title;
    public String cover;
    public String price;
    public String type;
    public String studentNum;
    public String taskNum;
    public String expirydate;
    public String paid;
    public List<TeachersBean> teachers;
    public String share_url;
    public String share_description;

    public static class TeachersBean {
        public String id;
        public String smallAvatar;
        public String mediumAvatar;
        public String name;
        public String truename;
    }
}
