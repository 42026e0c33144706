package com.dorronix.manmachine.model.bean;

import java.util.List;

/**
 * The same shape serves both the studying and learned lists. type tells them apart.
 */
public class MyCourseBean {
    public String id;
    public String title;
    public String price;
    public String type;//normal //在学的课程:studying //已学的课程:learned
    public String studentNum; //在学的课程：0   //已学的课程：1
    public List<TeachersBean> teachers;
    public String taskNum;  //在学的课程：1 //已学的课程：0
    public String expirydate;//在学的课程： 在递增的时间戳    //已学的课程: 到期时间
    /**
     * paid is a boolean here but a string in CourseBean.
     */
    public boolean paid;
    public String share_url;
    public String share_description;

    public static class TeachersBean {
        //在学的课程： 无  //已学的课程：有

        public String id;
        public String smallAvatar;
        public String mediumAvatar;
        public String name;
    }
}
