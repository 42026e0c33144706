/*
 * Declares the redo feature: the model resets a paper's test by id, the presenter starts that
 * reset and the view is told of success or error.
 */
package com.dorronix.manmachine.contract.chapter;

import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.IBaseActivity;
import com.dorronix.manmachine.sdk.base.IBaseModel;

import io.reactivex.Observable;

import java.util.List;

public interface ReDoContract {
    interface View extends IBaseActivity {
        void onError();

        void onRedo();
    }

    interface Model extends IBaseModel {
        /**
         * The response carries a list of untyped objects.
         */
        Observable<BaseBean<List<Object>>> resetTest(String paperId);
    }

    abstract class Prsenter extends BasePresenter<Model, View> {
        public abstract void resetTest(String paperId);
    }
}
