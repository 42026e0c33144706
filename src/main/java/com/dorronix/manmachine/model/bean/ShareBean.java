package com.dorronix.manmachine.model.bean;

/**
 * Answer to a share callback (callbackchapter, callbackpaper); content is the text to show.
 */
public class ShareBean {

    private String content;

    public String getContent() {
        return content;
    }
}
