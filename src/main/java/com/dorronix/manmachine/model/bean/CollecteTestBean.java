package com.dorronix.manmachine.model.bean;

/**
 * Answer to exam/collection: status 1 when the question is now in the favourites.
 */
public class CollecteTestBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
