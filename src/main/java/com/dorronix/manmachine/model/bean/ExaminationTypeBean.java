/*
 * Exam category with its child subjects. Both levels override toString to print their fields, and
 * the parent's output includes each child's toString through the list.
 */
package com.dorronix.manmachine.model.bean;

import java.util.List;

public class ExaminationTypeBean {


    /**
     * id : 2
     * category : 考试种类
     * childlist : [{"id":"1","subject":"会计","img":"","type":"0"}]
     */

    public int id;
    public String category;
    public List<ChildlistBean> childlist;

    @Override
    public String toString() {
        return "ExaminationTypeBean{" +
                "id=" + id +
                ", category='" + category + '\'' +
                ", childlist=" + childlist +
                '}';
    }

    public static class ChildlistBean {
        /**
         * id : 1
         * subject : 会计
         * img :
         * type : 0
         */

        public int id;
        public String subject;
        public String img;
        public String type;

        /**
         * Quotes subject and type but not img, so an empty img prints as img= and a null one as
         * img=null.
         */
        @Override
        public String toString() {
            return "ChildlistBean{" +
                    "id=" + id +
                    ", subject='" + subject + '\'' +
                    ", img=" + img +
                    ", type='" + type + '\'' +
                    '}';
        }
    }
}
