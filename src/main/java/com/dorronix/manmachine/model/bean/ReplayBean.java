/*
 * Describes a replay: lesson, course and replay ids as strings, a title and media_type, three
 * image sizes in ImageBean, and url, room_id and token in BjparamsBean.
 */
package com.dorronix.manmachine.model.bean;

public class ReplayBean {


    public ImageBean image;
    public BjparamsBean bjparams;
    public String lessonId;
    public String title;
    public String replayId;
    public String courseId;
    public String media_type;

    public static class ImageBean {

        public String middle;
        public String large;
        public String small;
    }

    public static class BjparamsBean {

        public String url;
        public String room_id;
        public String token;
    }


}
