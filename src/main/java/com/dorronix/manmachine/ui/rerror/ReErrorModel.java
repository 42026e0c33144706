/*
 * Fetches the wrong-answer parts of one chapter for a test type through the shared Retrofit API
 * service. The network call runs on RxJava's IO scheduler and results are delivered on the Android
 * main thread, so subscribers can update views directly. newInstance just builds a new model.
 */
package com.dorronix.manmachine.ui.rerror;

import com.dorronix.manmachine.model.bean.ReErrorPartBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ReErrorModel implements ReErrorPartContract.Model {

    @Override
    public Observable<BaseBean<List<ReErrorPartBean>>> getParts(String testType, String chapterId) {
        return RetrofitUtils.getApiService().getReErrorPartList(testType, chapterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static ReErrorPartContract.Model newInstance() {
        return new ReErrorModel();
    }
}
