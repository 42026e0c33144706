/*
 * Bundles a TestBean with two flags, reDo and correct. WrongPracticeActivity sends one over RxBus
 * after a favorite change, with reDo set to false and correct left at its default of false.
 */
package com.dorronix.manmachine.ui.chapter;

import com.dorronix.manmachine.model.bean.TestBean;

public class TestBeanWrapper {
    TestBean mTestBean;
    /**
     * 是否需要重做
     */
    boolean reDo;

    //是否是正确题 true 是 false 否
    boolean correct;

    public TestBean getTestBean() {
        return mTestBean;
    }

    public void setTestBean(TestBean testBean) {
        mTestBean = testBean;
    }

    public boolean isReDo() {
        return reDo;
    }

    public void setReDo(boolean reDo) {
        this.reDo = reDo;
    }

    public boolean isCorrect() {
        return correct;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }
}
