/*
 * Declares the three roles of the section-list screen: a view that shows sections or reapplies its
 * empty state, a model that fetches one page of sections for an id, and a presenter that links the
 * two.
 */
package com.dorronix.manmachine.ui.rerror;

import com.dorronix.manmachine.model.bean.ReErrorPartBean;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.IBaseActivity;
import com.dorronix.manmachine.sdk.base.IBaseModel;

import io.reactivex.Observable;

import java.util.List;

public interface ReErrorPartContract {
    interface View extends IBaseActivity {
        void showParts(List<ReErrorPartBean> parts);

        void refreshStatus();
    }

    interface Model extends IBaseModel {
        /**
         * Both id and page travel as strings, and the list arrives wrapped in a BaseBean.
         */
        Observable<BaseBean<List<ReErrorPartBean>>> getParts(String id, String Page);
    }

    abstract class Prsenter extends BasePresenter<Model, View> {
        public abstract void getParts(String id, String Page);
    }

}
