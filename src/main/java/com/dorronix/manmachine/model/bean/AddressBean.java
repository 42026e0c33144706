/*
 * Serializable delivery address; is_default is an int flag and isChecked is a separate boolean on
 * the same object.
 */
package com.dorronix.manmachine.model.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {

    public int id;
    public String updated_at;
    public String address;
    public int is_default;
    public String detail_address;
    public String telephone;
    public String name;
    public boolean isChecked;

}
