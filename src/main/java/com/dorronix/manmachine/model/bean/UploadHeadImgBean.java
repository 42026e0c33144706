/*
 * Wraps one public img string, which stays null until assigned.
 */
package com.dorronix.manmachine.model.bean;

public class UploadHeadImgBean {

    public String img;
}
