package com.dorronix.manmachine.model.bean;

import java.util.List;

/**
 * chapterlist data: the chapters and the share data for unlocking one.
 */
public class ChapterBean {

    private List<ChapterListBean> list;
    private Share share;

    public List<ChapterListBean> getList() {
        return list;
    }

    public Share getShare() {
        return share;
    }
}
