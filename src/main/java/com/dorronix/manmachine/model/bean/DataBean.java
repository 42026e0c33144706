/*
 * Class with no fields or methods; it carries no data.
 */
package com.dorronix.manmachine.model.bean;

public class DataBean {}
