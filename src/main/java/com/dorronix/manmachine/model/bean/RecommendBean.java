/*
 * Holds a recommendation group with days, name and a learnTotal count, plus ListBean entries that
 * each point to a target by type and int id.
 */
package com.dorronix.manmachine.model.bean;

import java.util.List;

public class RecommendBean {


    public String days;
    public String name;
    public int learnTotal;

    public List<ListBean> list;

    public static class ListBean {

        public String targetName;
        public String targetType;
        public int targetId;
        public boolean is_free;
        public String tag;
        public String name;
    }
}
