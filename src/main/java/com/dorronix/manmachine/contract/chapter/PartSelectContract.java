/*
 * Declares the part-selection screen's view, model and presenter: the model loads a user's parts,
 * the presenter starts that load and the view shows the list.
 */
package com.dorronix.manmachine.contract.chapter;

import com.dorronix.manmachine.model.bean.PartBean;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.IBaseActivity;
import com.dorronix.manmachine.sdk.base.IBaseModel;

import io.reactivex.Observable;

import java.util.List;

public interface PartSelectContract  {
    interface View extends IBaseActivity {
        void showPartBeans(List<PartBean> data);

        /**
         * PartSelectPresenter calls this when the load fails.
         */
        void refreshStatus();
    }

    interface Model extends IBaseModel {
        Observable<BaseBean<List<PartBean>>> loadPartList(String userId);
    }

    abstract class Prsenter extends BasePresenter<Model, View> {
        public abstract void getPartList(String userId);
    }
}
