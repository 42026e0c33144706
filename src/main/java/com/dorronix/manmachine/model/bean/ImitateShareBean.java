package com.dorronix.manmachine.model.bean;

import java.util.List;

/**
 * exam/mockExamList data: the papers and the share data for unlocking one.
 */
public class ImitateShareBean {

    private List<ImitatePaperBean> list;
    private Share share;

    public List<ImitatePaperBean> getList() {
        return list;
    }

    public Share getShare() {
        return share;
    }
}
