/*
 * Declares the chapter screen's view, model and presenter. The model loads a user's chapters for a
 * part, the user's subject list and the result of a share action, each as an Observable of a
 * wrapped response. The presenter starts these loads and the view shows each result.
 */
package com.dorronix.manmachine.contract.chapter;

import com.dorronix.manmachine.model.bean.ChapterBean;
import com.dorronix.manmachine.model.bean.ShareBean;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.IBaseActivity;
import com.dorronix.manmachine.sdk.base.IBaseModel;
import com.dorronix.manmachine.ui.chapter.SubjectBean;

import io.reactivex.Observable;

import java.util.List;

public interface ChapterListContract {
    interface View extends IBaseActivity {
        void showChapters(ChapterBean chapters);

        /**
         * ChapterPrsenter calls this when a chapter or subject load fails, not after a share.
         */
        void refreshStatu();

        void setSubjectList(List<SubjectBean> subjects);

        /**
         * Receives the share result returned by afterShare.
         */
        void showShareResult(ShareBean shareInfo);
    }

    interface Model extends IBaseModel {
        /**
         * 加载章节列表
         */
        Observable<BaseBean<ChapterBean>> loadChapterList(String userId, String partId);

        /**
         * 加载科目列表
         */
        Observable<BaseBean<List<SubjectBean>>> loadSubjectList(String userId);

        /**
         * 获取分享结果
         */
        Observable<BaseBean<ShareBean>> afterShare(String type);
    }

    /**
     * Each method starts one model request and reports through the view rather than returning a
     * value.
     */
    abstract class Prsenter extends BasePresenter<Model, View> {
        public abstract void getChapterList(String userId, String partId);

        public abstract void getSubjectList(String userId);

        public abstract void afterShare(String type);
    }
}
