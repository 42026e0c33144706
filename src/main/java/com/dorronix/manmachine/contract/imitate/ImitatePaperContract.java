/*
 * Declares the roles for the mock and past exam paper lists, with the view declared as a fragment
 * rather than an activity. The model has two list requests returning ImitateShareBean and a share
 * request returning ShareBean, each taking only a token. The presenter has one abstract method per
 * request.
 */
package com.dorronix.manmachine.contract.imitate;

import com.dorronix.manmachine.model.bean.ImitateShareBean;
import com.dorronix.manmachine.model.bean.ShareBean;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.IBaseFragment;
import com.dorronix.manmachine.sdk.base.IBaseModel;

import io.reactivex.Observable;

/**
 * describe：模拟试卷，真题试卷
 */

public interface ImitatePaperContract {
    interface View extends IBaseFragment{
        void showImitatePapers(ImitateShareBean imitateShareBean);
        /**
         * stopRefresh and refreshStatus carry no data, so the view must update from what it
         * already holds.
         */
        void stopRefresh();
        void showShareResult(ShareBean bean);
        void refreshStatus();
    }
    interface Model extends IBaseModel{
       // 模拟考试
        Observable<BaseBean<ImitateShareBean>> getImitatePapers(String token) ;
       // 模拟考试分享
        Observable<BaseBean<ShareBean>> imitatePaperShare(String token);
        // 真题
        Observable<BaseBean<ImitateShareBean>> getTrueYearpapers(String token);
    }
    abstract class Prsenter extends BasePresenter<Model,View>{
        public abstract void loadImitatepapers(String token) ;
        /**
         * Counterpart of imitatePaperShare, the only request returning ShareBean, which is the
         * type showShareResult takes.
         */
        public abstract void afterShare(String token);
        public abstract void loadTrueYearPapers(String token);
    }
}
