/*
 * Resets a task's test through the RetrofitUtils API service, looked up by task id.
 */
package com.dorronix.manmachine.model.course;

import com.dorronix.manmachine.contract.chapter.ReDoContract;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ReDoModel implements ReDoContract.Model {

    @Override
    public Observable<BaseBean<List<Object>>> resetTest(String taskId) {
        // Unlike the other models, this one subscribes on the io scheduler and delivers on the
        // Android main thread, so subscribers receive results on the main thread.
        return RetrofitUtils.getApiService().resetTest(taskId).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the contract type rather than ReDoModel, so callers see only resetTest.
     */
    public static ReDoContract.Model newInstance() {
        return new ReDoModel();
    }
}
