/*
 * Serves as the element type of the list returned by PaymentModel.getPayCallBack; its one field is
 * package-private with no accessors.
 */
package com.dorronix.manmachine.model.bean;

public class NullBean {
    String bean;
}
