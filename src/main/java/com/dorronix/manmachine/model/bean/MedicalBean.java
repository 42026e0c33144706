/*
 * Province with its child areas. Each child's provinceid points back to its parent's id: in the
 * sample, both children carry provinceid 1, matching province id 1.
 */
package com.dorronix.manmachine.model.bean;

import java.util.List;

public class MedicalBean {


    /**
     * id : 1
     * province : 省
     * childlist : [{"id":1,"name":"市","provinceid":1},{"id":2,"name":"市街道","provinceid":1}]
     */

    public int id;
    public String province;
    public List<ChildlistBean> childlist;

    public static class ChildlistBean {
        /**
         * id : 1
         * name : 市
         * provinceid : 1
         */

        public int id;
        public String name;
        public int provinceid;
    }
}
