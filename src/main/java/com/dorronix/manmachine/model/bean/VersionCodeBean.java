/*
 * Holds version, url, desc, two item strings and an isforce flag that defaults to false.
 */
package com.dorronix.manmachine.model.bean;

public class VersionCodeBean {

public String version;
public String url;
public String desc;
public String item1;
public String item2;
public boolean isforce;
}
