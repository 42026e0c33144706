/*
 * Wraps a single list matching the sample's empty array; getEmpty returns null until setEmpty
 * runs.
 */
package com.dorronix.manmachine.model.bean;

import java.util.List;

public class EmptyBean {
    /**
     * empty : []
     */

    private List<Object> mEmpty;

    public List<Object> getEmpty() {
        return mEmpty;
    }

    public void setEmpty(List<Object> empty) {
        mEmpty = empty;
    }


}
