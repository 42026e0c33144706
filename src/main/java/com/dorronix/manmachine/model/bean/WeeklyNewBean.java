/*
 * Holds a weekly summary: section entries with name and int id, week totals, question stats, an
 * advise text, an int maxnumber and aiLogo and aiName strings.
 */
package com.dorronix.manmachine.model.bean;

import java.util.List;

public class WeeklyNewBean {
    public List<SectionlistBean> sectionlist;
    public WeekBean week;
    public List<QuestionBean> question;
    public String advise;
    public int maxnumber;
    public String aiLogo;
    public String aiName;

    public static class SectionlistBean {

        public String name;
        public int id;
    }

    /**
     * Days, hours and lessons are strings, so adding or comparing them needs parsing.
     */
    public static class WeekBean {
        public String totaldays;
        public String totalhours;
        public String totallessons;
    }

    public static class QuestionBean {
        public String correct_rate;
        public String createTime;
        public String totalnum;
    }
}
