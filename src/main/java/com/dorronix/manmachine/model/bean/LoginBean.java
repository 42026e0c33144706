/*
 * Login result: a token string, the UserBean profile and a bind flag.
 */
package com.dorronix.manmachine.model.bean;

import com.dorronix.manmachine.model.UserBean;

public class LoginBean {

    public String token;
    public UserBean user;
    public boolean is_bind;

}
