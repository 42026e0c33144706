/*
 * Holds one order row: amount, finish flag, sn, status and creation time as strings, an int id,
 * and a display image and title.
 */
package com.dorronix.manmachine.model.bean;

public class OrderFormBean {



    public String amount;
    public String is_finished;
    public String sn;
    public int id;


    public String imgurl;
    public String title;
    public String status;

    public String createdTime;
}
