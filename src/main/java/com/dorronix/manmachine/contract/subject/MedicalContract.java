/*
 * Covers loading a list of MedicalBean: the Presenter's medicalDat takes the same int as the
 * Model's getmedicalData, and the View receives the list in onMedicalDatSuccess.
 */
package com.dorronix.manmachine.contract.subject;

import com.dorronix.manmachine.model.bean.MedicalBean;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.IBaseActivity;
import com.dorronix.manmachine.sdk.base.IBaseModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * 数据类型
 */

public interface MedicalContract {

    interface Model extends IBaseModel {
        Observable<BaseBean<List<MedicalBean>>> getmedicalData(int i);
    }

    interface View extends IBaseActivity {
        void onMedicalDatSuccess(List<MedicalBean> medicalBeanList);
    }


    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void medicalDat(int i);
    }

}
