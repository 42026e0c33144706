/*
 * Declares the roles for one list screen: the model fetches a BaseBean-wrapped list of
 * Imitate2Bean for a category id, the presenter exposes the same call by category, and the view
 * takes the resulting list through show.
 */
package com.dorronix.manmachine.contract.imitate;

import com.dorronix.manmachine.model.bean.Imitate2Bean;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.IBaseActivity;
import com.dorronix.manmachine.sdk.base.IBaseModel;

import io.reactivex.Observable;

import java.util.List;

public interface Imitate2Contract {
    interface Model extends IBaseModel {
        Observable<BaseBean<List<Imitate2Bean>>> getImitate2Datas(String categoryId);
    }

    interface View extends IBaseActivity {
        void show(List<Imitate2Bean> imitate2Beans);
    }

    /**
     * Spelled Prsenter, as in the other imitate and practice contracts; implementations must
     * extend it under this name.
     */
    abstract class Prsenter extends BasePresenter<Model,View> {
        public abstract void getImitate2Datas(String categoryId);
    }
}
