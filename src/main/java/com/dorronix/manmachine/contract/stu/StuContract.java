/*
 * Sets the MVP contract for the student home screen. The Model exposes one reactive request per
 * data source: school banner, test recommendations, message reminders, recommendation rewards,
 * version check and share reward. The View has a success callback for each of these except the
 * test recommendations. The Presenter declares a trigger per request, plus startUpdateApp, which
 * takes a url.
 */
package com.dorronix.manmachine.contract.stu;

import com.dorronix.manmachine.model.bean.BonusShareBean;
import com.dorronix.manmachine.model.bean.MessageRemindBean;
import com.dorronix.manmachine.model.bean.RecommendBean;
import com.dorronix.manmachine.model.bean.SchoolBannerBean;
import com.dorronix.manmachine.model.bean.TestRecommendedBean;
import com.dorronix.manmachine.model.bean.VersionCodeBean;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.IBaseActivity;
import com.dorronix.manmachine.sdk.base.IBaseModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * 学生
 */

public interface StuContract {
    interface Model extends IBaseModel {
        //学校banner信息
        Observable<BaseBean<List<SchoolBannerBean>>> getLearnindexData(String type);
        //获取测试推荐分享的数据
        Observable<BaseBean<List<TestRecommendedBean>>> getTestRecommendedData();
        //获取消息
        Observable<BaseBean<MessageRemindBean>> getMessageRemind();
        //获取推荐有奖赠送的数据
        Observable<BaseBean<RecommendBean>> getRecommend(String phone);
        //检测版本更新
        Observable<BaseBean<VersionCodeBean>> getVersions();
        //分享获取红包
        Observable<BaseBean<BonusShareBean>> getShareRed();
    }

    /**
     * versionDialog receives the getVersions result, and onRedShareSuccess receives the
     * getShareRed result as a BonusShareBean.
     */
    interface View extends IBaseActivity {
        //更新成功
        void versionDialog(VersionCodeBean dialog);
        //轮播图数据
        void onchoolBannerSuccess(List<SchoolBannerBean> bannerBeanList);
        //获取消息
        void onMessageSuccess(MessageRemindBean messageBean);
        //推荐有奖赠送
        void onRecommendSuccess(RecommendBean recommendBean);
        //获取分享红包领取结果
        void onRedShareSuccess(BonusShareBean shareBeans);
    }

    /**
     * Seven abstract triggers: testRecommended has no matching callback in View, and
     * startUpdateApp has no matching Model request.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void schoolBanner(String type);
        public abstract void testRecommended();
        public abstract void getRemindMessage();
        public abstract void getRecommendData(String phone);
        public abstract void startUpdateApp(final String url);
        public abstract void getVersions();
        public abstract void getShareRed();
    }

}
