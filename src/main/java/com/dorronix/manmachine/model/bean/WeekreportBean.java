/*
 * Holds one week report's begin and end times, title, int id, createTime, sign, param and status.
 */
package com.dorronix.manmachine.model.bean;

public class WeekreportBean {
	  public String begin_time;
	  public String title;
	  public int id;
	  public String createTime;
	  public String sign;
	  public String param;
	  public String status;
	  public String end_time;
}
