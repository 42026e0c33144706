package com.dorronix.manmachine.model.bean;

/**
 * Share data that comes with a list (chapters, papers, system practice): picture, title, link and
 * text of the shared page.
 */
public class Share {

    private String img;
    private String title;
    private String link;
    private String content;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getContent() {
        return content;
    }
}
