/*
 * Serializable tree for one course page: a detail block, a carousel, the child course units with
 * their chapters and sections, plus purchase and share fields. Every nested type also implements
 * Serializable. Java serialization of the root fails at run time on any reachable object that is
 * not serializable, so any nested type added here needs the same.
 */
package com.dorronix.manmachine.model.bean;

import java.io.Serializable;
import java.util.List;

public class CourseInfoBean implements Serializable {

    public DetailBean detail;
    public LunboBean lunbo;
    /**
     * cover : files/image/coursesetdefaultcover/default-large.jpg
     * title : 单元1
     * price : 0.01
     * rating : 0.0
     * parentCourseId : 0
     * courseId : 209
     * courseSetId : 89
     */

    public List<CoursesBean> courses;
    /**
     * paid is a boolean here, while CourseBean keeps its paid flag as a String.
     */
    public boolean paid;
    public String share_url;
    public String share_description;
    public int order_count;

    public static class DetailBean implements Serializable {
        public String content;
        public String course_form;
        public String cover;
        public String expirydate;
        public String fit_age;
        public String fit_area;
        public String fit_for;
        public String headline;
        public String id;
        public List<String> img_introduce;
        public String main_points;
        public String price;
        public String studentNum;
        public String subtitle;
        public String summary;
        public String taskNum;
        public List<TeachersBean> teachers;
        public String title;

        /**
         * This is a different type from CourseBean.TeachersBean: it carries about where that one
         * carries truename.
         */
        public static class TeachersBean implements Serializable {
            public String about;
            public String id;
            public String mediumAvatar;
            public String name;
            public String smallAvatar;
        }
    }

    public static class LunboBean implements Serializable {

        public VideoBean video;
        public List<String> ad;

        /**
         * Holds the carousel video as a token and id pair; the sibling ad list keeps its carousel
         * entries as plain strings.
         */
        public static class VideoBean implements Serializable {
            /**
             * ad1_video_token : a
             * ad1_videoid : aaa
             */

            public String ad1_video_token;
            public String ad1_videoid;
        }
    }

    /**
     * One course unit. Its chapter list is the second level and each chapter's sections the third,
     * so a unit with 2 chapters of 3 sections each yields 6 section rows.
     */
    public static class CoursesBean implements Serializable {
        public String cover;
        public String title;
        public String price;
        public String rating;
        public String parentCourseId;
        public String courseId;
        public String courseSetId;
        /**
         * id : 797
         * courseId : 209
         * title : 章节1
         * type : chapter
         * status : published
         * time : 16
         * taskid : 1321
         * mediaid : 0
         * is_new : 1
         * status_name :
         * activityid : 0
         * mediatype :
         */

        public List<ChapterBean> chapter;

        /**
         * A chapter and its SectionsBean children share most fields, including taskid and doseen;
         * only the chapter has type.
         */
        public static class ChapterBean implements Serializable {
            public String id;
            public String courseId;
            public String title;
            public String type;
            public String status;
            public String time;
            public String taskid;
            public String mediaid;
            public String is_new;
            public String status_name;
            public String activityid;
            public String mediatype;
            public String doseen;
            /**
             * id : 1134
             * courseId : 209
             * title : 小节01
             * status : published
             * time : 2
             * mediaid : 0
             * is_new : 1
             * status_name :
             * activityid : 0
             * mediatype :
             * taskid : 1321
             */

            public List<SectionsBean> sections;

            public static class SectionsBean implements Serializable {
                public String id;
                public String courseId;
                public String title;
                public String status;
                public String time;
                public String mediaid;
                public String is_new;
                public String status_name;
                public String activityid;
                public String mediatype;
                public String taskid;
                public String doseen;
            }
        }
    }
}
