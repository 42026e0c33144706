/*
 * Holds one recommended test's category, person count, action with params, time, title and
 * afterday as strings.
 */
package com.dorronix.manmachine.model.bean;

public class TestRecommendedBean {
	public String categoryname;
	public String personnum;
	public String action;
	public String params;
	public String time;
	public String title;
	public String afterday;

}
