/*
 * One lesson as the server sends it, with three nested groups: image sizes, player parameters and
 * replay parameters. Every scalar field is a String, including numbers, flags and timestamps, so
 * callers parse them before comparing them or doing arithmetic.
 */
package com.dorronix.manmachine.model.bean;

public class LessonBean {

    public String id;
    public String title;
    public String summary;
    public String courseId;
    public String seq;
    public String free;
    public String status;
    public String activityId;
    public String type;
    public String categoryId;
    public String chapterId;
    public String fromCourseSetId;
    public String content;
    public String createdTime;
    public String updatedTime;
    public String number;
    public String mediaId;
    public String copyId;
    public String materialNum;
    public String quizNum;
    public String mediaSource;
    public String giveCredit;
    public String requireCredit;
    public String createdUserId;
    public ImageBean image;
    public String itemType;
    public ParamBean param;
    public String userId;
    public String viewedNum;
    public String learnedNum;
    public String maxOnlineNum;
    public String isFree;
    public String isOptional;
    public String startTime;
    public String endTime;
    public String length;
    public String mediaUri;
    public String mode;
    public String replayStatus;
    public String liveProvider;
    public BjparamBean bjparam;//回放

    //homeworkId	需要判断的，决定显示作业按钮.	6
    public String homeworkId;
    //exerciseId	需要判断的，决定显示测验按钮.	7
    public String exerciseId;
    //testStartTime	考试开始时间	1480514400
    public String testStartTime;
    //testMode	考试模式	normal
    public String testMode;
    //memberNum	判断是不是小组作业 这个字段应该没用	0
    public String memberNum;

    /**
     * Three size variants of the lesson image.
     */
    public static class ImageBean {
        public String middle;
        public String small;
        public String large;
    }

    /**
     * Player settings; width, height and autoStart stay text, such as "480" and "true", not
     * numbers or booleans.
     */
    public static class ParamBean {
        /**
         * playerid : self
         * width : 480
         * height : 360
         * autoStart : true
         * playertype : html5
         */

        public String playerid;
        public String width;
        public String height;
        public String siteid;
        public String vid;
        public String autoStart;
        public String playertype;
    }

    /**
     * This is a different type from LivingBean.BjparamsBean; it holds only a token and a video id.
     */
    public static class BjparamBean {
        /**
         * token :
         * bjvid :
         */

        public String token;
        public String bjvid;
    }
}
