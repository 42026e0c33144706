/*
 * Fetches a user's parts from the API service, working on the io scheduler and delivering on the
 * Android main thread.
 */
package com.dorronix.manmachine.contract.chapter;

import com.dorronix.manmachine.model.bean.PartBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PartSelectModel implements PartSelectContract.Model{
    @Override
    public Observable<BaseBean<List<PartBean>>> loadPartList(String userId) {
        return RetrofitUtils.getApiService().getPartList(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds a new model each call; it holds no state.
     */
    public static PartSelectContract.Model getInstance() {
        return new PartSelectModel();
    }
}
