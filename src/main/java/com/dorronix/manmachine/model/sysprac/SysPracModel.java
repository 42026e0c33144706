/*
 * Loads subject lists, system-practice data and share data from the shared API service. Unlike the
 * other models here, each method runs its request on the RxJava io scheduler and delivers results
 * on the Android main thread, so subscribers can update views directly.
 */
package com.dorronix.manmachine.model.sysprac;

import com.dorronix.manmachine.contract.syspractice.SysPracContract;
import com.dorronix.manmachine.model.bean.ShareBean;
import com.dorronix.manmachine.model.bean.SystemBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.ui.chapter.SubjectBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SysPracModel implements SysPracContract.Model {


    /**
     * Returns a fresh instance on every call, typed as the contract interface so callers see only
     * its methods.
     */
    public static SysPracContract.Model getInstance() {
        return new SysPracModel();
    }

    @Override
    public Observable<BaseBean<List<SubjectBean>>> loadSubjectList(String type) {
        // subscribeOn puts the network call on an io thread wherever it sits in the chain, while
        // observeOn moves onNext, onError and onComplete, and any operators added later, onto the
        // main thread.
        return RetrofitUtils.getApiService().getSubjectList(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseBean<SystemBean>> loadSysPracData(String subjectid, String type) {
        return RetrofitUtils.getApiService().getSystemPractice(subjectid, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseBean<ShareBean>> imitatePaperShare(String user_id) {
        return RetrofitUtils.getApiService().imitatePaperShare(user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
