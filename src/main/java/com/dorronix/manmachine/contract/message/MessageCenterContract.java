/*
 * Declares the roles for the message centre: the model has one argument-free request for a
 * BaseBean-wrapped list of MessageListBean, the presenter has one argument-free method, and the
 * view has a single success callback for that list.
 */
package com.dorronix.manmachine.contract.message;

import com.dorronix.manmachine.model.bean.MessageListBean;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.IBaseActivity;
import com.dorronix.manmachine.sdk.base.IBaseModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * describe：消息中心 contract
 */
public interface MessageCenterContract {
    interface View extends IBaseActivity {
        /**
         * No empty-result callback is declared, unlike the child message contract.
         */
        void onchoolBannerSuccess( List<MessageListBean> data);
    }

    interface Model extends IBaseModel {
        // 消息列表
         Observable<BaseBean<List<MessageListBean>>> getMessageList();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * 消息列表
         */
        public abstract void messageListData();
        }
}
