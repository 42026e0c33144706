/*
 * Holds one banner's url, action, params, token and is_free flag as public fields.
 */
package com.dorronix.manmachine.model.bean;

public class SchoolBannerBean {

    public String url;
    public String action;
    public String params;
    public String token;
    public boolean is_free;


    /**
     * Prints only url, action and params; token and is_free are left out of the text.
     */
    @Override
    public String toString() {
        return "SchoolBannerBean{" +
                "url='" + url + '\'' +
                ", action='" + action + '\'' +
                ", params='" + params + '\'' +
                '}';
    }
}
