/*
 * Ties together the share-reward flow: the Model returns a reactive request keyed by a phone
 * string, the Presenter's getreceiveReward takes the same phone, and the View receives the
 * resulting ShareRedBean through onRedSuccess.
 */
package com.dorronix.manmachine.contract.redenvelope;

import com.dorronix.manmachine.model.bean.ShareRedBean;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.IBaseActivity;
import com.dorronix.manmachine.sdk.base.IBaseModel;

import io.reactivex.Observable;

/**
 * 分享提示，里面包含获取红包的接口
 */

public interface SharerRedContract {
    interface Model extends IBaseModel {
        Observable<BaseBean<ShareRedBean>> getreceiveReward(String phone);
    }

    interface View extends IBaseActivity {
        void onRedSuccess(ShareRedBean redBean);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getreceiveReward(String phone);
    }

}
