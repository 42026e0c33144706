/*
 * Requests a learning diagnosis for one category and subject by passing both ids, in that order,
 * to the shared API service and returning its Observable unchanged.
 */
package com.dorronix.manmachine.model.subject;

import com.dorronix.manmachine.contract.subject.LearningDiagnosisContract;
import com.dorronix.manmachine.model.bean.LearnDiagnoseBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;

import io.reactivex.Observable;

/**
 * Implements only the contract interface and extends no base model.
 */
public class LearningDiagnnosisModel implements LearningDiagnosisContract.Model {

    public static LearningDiagnnosisModel newInstance() {
        return new LearningDiagnnosisModel();
    }

    @Override
    public Observable<BaseBean<LearnDiagnoseBean>> learnDiagnose(String categoryid, String subject_id) {
        return RetrofitUtils.getApiService().learnDiagnose(categoryid,subject_id);
    }

}
