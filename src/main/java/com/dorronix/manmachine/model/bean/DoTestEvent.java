/*
 * Pairs one question with a correctness flag; mCorrect stays false and mTestBean stays null until
 * the setters are called.
 */
package com.dorronix.manmachine.model.bean;

public class DoTestEvent {
    private TestBean mTestBean;
    private boolean mCorrect;

    public TestBean getTestBean() {
        return mTestBean;
    }

    public void setTestBean(TestBean testBean) {
        mTestBean = testBean;
    }

    public boolean isCorrect() {
        return mCorrect;
    }

    public void setCorrect(boolean correct) {
        mCorrect = correct;
    }
}
