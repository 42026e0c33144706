/*
 * Requests learning-cure data for a category and subject by passing both ids, in that order, to
 * the shared API service and returning its Observable with no threading or error handling added.
 */
package com.dorronix.manmachine.model.subject;

import com.dorronix.manmachine.contract.subject.LearningTherapyContract;
import com.dorronix.manmachine.model.bean.LearnCureBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;

import io.reactivex.Observable;

public class LearningTherapyModel implements LearningTherapyContract.Model {

    public static LearningTherapyModel newInstance() {
        return new LearningTherapyModel();
    }

    @Override
    public Observable<BaseBean<LearnCureBean>> learnCure(String categoryid, String subject_id) {
        return RetrofitUtils.getApiService().learnCure(categoryid,subject_id);
    }

}
