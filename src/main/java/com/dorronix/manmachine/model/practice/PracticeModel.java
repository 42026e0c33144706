/*
 * Backs the practice flow: loading a paper's questions, collecting a question, submitting one
 * answer at a time, fetching collected questions and resetting a paper, all through the shared API
 * service. Unlike the models in the mine package, each call subscribes on the io scheduler and
 * delivers results on the Android main thread, so observers can touch views directly. Instances
 * hold no state.
 */
package com.dorronix.manmachine.model.practice;

import com.dorronix.manmachine.contract.practice.PracticeContract;
import com.dorronix.manmachine.model.bean.CollecteTestBean;
import com.dorronix.manmachine.model.bean.NewTestBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PracticeModel implements PracticeContract.Model{
    @Override
    public Observable<BaseBean<NewTestBean>> loadTests(String categoryid, String paperId) {
        // subscribeOn moves the network work off the calling thread and observeOn returns results
        // to the main thread; dropping either changes where the request runs or where observers
        // are called.
        return RetrofitUtils.getApiService().loadTestsBeans(categoryid,paperId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseBean<CollecteTestBean>> collecteTest(String questionId, String paperId) {
        return RetrofitUtils.getApiService().collecteTest(questionId, paperId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<String> subAnsweOneByOne(String paperId, String questionId, boolean isTrue, int loop, String aoptionId) {
        // This call yields a plain String rather than a BaseBean, so no wrapped response is
        // decoded here.
        return RetrofitUtils.getApiService().subAnswerOneByone(paperId,questionId,isTrue,loop,aoptionId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseBean<NewTestBean>> getCollectedTests(String paperId) {
        return RetrofitUtils.getApiService().getCollectedTests(paperId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseBean<List<Object>>> resetTest(String paperId) {
        return RetrofitUtils.getApiService().resetTest(paperId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Despite the name, a new PracticeModel is created on every call; no instance is shared.
     */
    public static PracticeContract.Model getInstance() {
        return new PracticeModel();
    }
}
