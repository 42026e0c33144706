/*
 * Groups several independent fetches, each a direct call on the shared API service: the banner
 * list for a category, recommendations for a subject, message reminders, the update check and
 * share-bonus data. Every Observable is returned without a scheduler, so subscribers choose
 * threads and handle errors themselves.
 */
package com.dorronix.manmachine.model.stu;

import com.dorronix.manmachine.contract.stu.StuContract;
import com.dorronix.manmachine.model.bean.BonusShareBean;
import com.dorronix.manmachine.model.bean.MessageRemindBean;
import com.dorronix.manmachine.model.bean.RecommendBean;
import com.dorronix.manmachine.model.bean.SchoolBannerBean;
import com.dorronix.manmachine.model.bean.TestRecommendedBean;
import com.dorronix.manmachine.model.bean.VersionCodeBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.base.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public class StuModel extends BaseModel implements StuContract.Model {

    /**
     * Each call creates a separate instance, and since the model has no fields, instances are
     * interchangeable.
     */
    public static StuModel newInstance(){
        return new StuModel();
    }

    @Override
    public Observable<BaseBean<List<SchoolBannerBean>>> getLearnindexData(String categoryid) {
        return RetrofitUtils.getApiService().getLearnindexData(categoryid);
    }

    @Override
    public Observable<BaseBean<RecommendBean>> getRecommend(String subject_id) {
        return RetrofitUtils.getApiService().getRecommend(subject_id);
    }

    @Override
    public Observable<BaseBean<MessageRemindBean>> getMessageRemind() {
        return RetrofitUtils.getApiService().messageRemind();
    }

    @Override
    public Observable<BaseBean<VersionCodeBean>> getVersions() {
        // The platform argument is fixed to "android", so callers cannot request update
        // information for any other platform.
        return RetrofitUtils.getApiService().appupdate("android");
    }

    @Override
    public Observable<BaseBean<List<TestRecommendedBean>>> getTestRecommendedData() {
        return null;
    }

    @Override
    public Observable<BaseBean<BonusShareBean>> getShareRed() {
        return RetrofitUtils.getApiService().getShareRed();
    }

}
