/*
 * Declares the roles for the child message list: a single argument-free model request returns a
 * BaseBean-wrapped list of MessageBean, and the presenter's one method, messageListData, takes no
 * arguments either.
 */
package com.dorronix.manmachine.contract.message;

import com.dorronix.manmachine.model.bean.MessageBean;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.IBaseActivity;
import com.dorronix.manmachine.sdk.base.IBaseModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * describe：消息中心子列表 contract
 */
public interface MessageChildContract {
    /**
     * The view splits the outcome into an empty callback and a success callback carrying the
     * MessageBean list.
     */
    interface View extends IBaseActivity {
        void onMessageChildEmpty();
        void onMessageChildSuccess(List<MessageBean> data);
    }

    interface Model extends IBaseModel {
        // 消息列表
        Observable<BaseBean<List<MessageBean>>> getMessageList();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * 消息列表
         */
        public abstract void messageListData();
        }
}
