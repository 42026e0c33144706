package com.dorronix.manmachine.model.bean;

/**
 * RxBus event: redo all questions. num says which screen redoes (1 DoTestActivity, 2
 * PracticeActivity).
 */
public class ReDoEvent {

    private int num;

    public ReDoEvent(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
