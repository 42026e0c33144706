/*
 * Diagnosis summary for an ability test: score text, an error count, a per-knowledge breakdown and
 * a list of weak points. In the sample, an errorNumber of 2 out of 10 questions appears as title_1
 * "2/10", title_2 "20.0%" and percentage "20%".
 */
package com.dorronix.manmachine.model.bean;

import java.util.List;

public class LearnDiagnoseBean {


    /**
     * title_1 : 2/10
     * title_2 : 20.0%
     * percentage : 20%
     * errorNumber : 2
     * knowledge8 : [{"num":"0","id":"1","percent":"0.0","name":"世界经济学、世界市场、世界市场容量"},{"num":"0","id":"2","percent":"0.0","name":"金融货币国际化进程"},{"num":"0","id":"3","percent":"0.0","name":"金融创新影响"},{"num":"0","id":"4","percent":"0.0","name":"货币决策"},{"num":"0","id":"5","percent":"0.0","name":"跨国并购"},{"num":"0","id":"6","percent":"0.0","name":"汇率内容、汇率风险管理"},{"num":"0","id":"7","percent":"0.0","name":"商业银行经营"},{"num":"0","id":"8","percent":"0.0","name":"国际收支状态"}]
     * weakList : [{"id":4,"name":"货币决策"},{"id":8,"name":"国际收支状态"}]
     */

    public String title_1;
    public String title_2;
    public String percentage;
    public int errorNumber;
    public List<Knowledge8Bean> knowledge8;
    public List<WeakListBean> weakList;

    public static class Knowledge8Bean {
        /**
         * num : 0
         * id : 1
         * percent : 0.0
         * name : 世界经济学、世界市场、世界市场容量
         */

        public String num;
        public String id;
        public String percent;
        public String name;
    }

    /**
     * id is an int here but a String in Knowledge8Bean, so matching a weak point to its breakdown
     * row means converting one side, for example 4 to "4".
     */
    public static class WeakListBean {
        /**
         * id : 4
         * name : 货币决策
         */

        public int id;
        public String name;
    }
}
