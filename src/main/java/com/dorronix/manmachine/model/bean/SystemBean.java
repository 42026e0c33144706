package com.dorronix.manmachine.model.bean;

import java.util.List;

/**
 * exam/systemPractice data: the chapters and the share data for unlocking one.
 */
public class SystemBean {

    private List<SystemPracticeBean> list;
    private Share share;

    public List<SystemPracticeBean> getList() {
        return list;
    }

    public Share getShare() {
        return share;
    }
}
