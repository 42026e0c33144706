package com.dorronix.manmachine.model.bean;

import java.util.List;

/**
 * One question (exam/getquestion questions[]). The fields after the server's ones hold the user's
 * progress on this screen; they are plain fields so that the bean keeps them when it is passed to
 * another screen as JSON.
 */
public class TestBean {

    private int id;
    /** single_choice, multiple_choice, uncertain_choice, determine, essay, material... */
    private String type;
    private String stem;
    private String stem_sub;
    private List<String> stem_img;
    private String analysis;
    private List<String> analysis_img;
    /** 正确答案, the letters of the right options */
    private String answer;
    private List<OptionsBean> options;
    /** 1 收藏 */
    private int is_favorite;
    private boolean is_finished;
    /** 上次的答案 */
    private String answerFinished;
    /** 报告中的状态: "1" right, "2" wrong, "3" not answered */
    private String status;
    private String user_answer;
    private String knowledge8_id;

    private boolean answered;
    private boolean answerCorrect;
    private String mineAnswer;
    private int index;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getStem() {
        return stem;
    }

    /** A question without a sub-stem gives "", so titles built from it never read "null". */
    public String getStem_sub() {
        return stem_sub == null ? "" : stem_sub;
    }

    public List<String> getStem_img() {
        return stem_img;
    }

    public String getAnalysis() {
        return analysis;
    }

    public List<String> getAnalysis_img() {
        return analysis_img;
    }

    public String getAnswer() {
        return answer;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    public int getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
    }

    public boolean isIs_finished() {
        return is_finished;
    }

    public String getAnswerFinished() {
        return answerFinished;
    }

    public String getStatus() {
        return status;
    }

    public String getUser_answer() {
        return user_answer;
    }

    public String getKnowledge8_id() {
        return knowledge8_id;
    }

    public boolean isAnswered() {
        return answered;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public boolean isAnswerCorrect() {
        return answerCorrect;
    }

    public void setAnswerCorrect(boolean answerCorrect) {
        this.answerCorrect = answerCorrect;
    }

    public String getMineAnswer() {
        return mineAnswer;
    }

    public void setMineAnswer(String mineAnswer) {
        this.mineAnswer = mineAnswer;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * One option: content_item is its letter, right "1" marks a right option, status whether the
     * user chose it last time; mineAnswer is the choice on this screen.
     */
    public static class OptionsBean {

        private String content_item;
        private String content;
        private List<String> content_img;
        private String right;
        private boolean status;

        private boolean mineAnswer;

        public String getContent_item() {
            return content_item;
        }

        public String getContent() {
            return content;
        }

        public List<String> getContent_img() {
            return content_img;
        }

        public String getRight() {
            return right;
        }

        public boolean isStatus() {
            return status;
        }

        public boolean isMineAnswer() {
            return mineAnswer;
        }

        public void setMineAnswer(boolean mineAnswer) {
            this.mineAnswer = mineAnswer;
        }
    }
}
