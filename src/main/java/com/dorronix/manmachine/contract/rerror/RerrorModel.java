/*
 * Supplies the wrong-answer retry data by forwarding each request to the shared Retrofit API
 * service. It returns the Observable with threading already applied, so callers such as
 * RerrorPrsenter subscribe without choosing schedulers.
 */
package com.dorronix.manmachine.contract.rerror;

import com.dorronix.manmachine.model.bean.ErrorChapterBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.ui.chapter.SubjectBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 错题重联model层
 */

public class RerrorModel implements RerrorContract.Model {

    /**
     * Returns a new instance on every call; RerrorPrsenter.getModel uses it.
     */
    public static RerrorContract.Model newInstance() {
        return new RerrorModel();
    }

    @Override
    public Observable<BaseBean<List<ErrorChapterBean>>> loadErrorChapters(int id, String grade_id, String type) {
        // subscribeOn runs the network call on the io scheduler, and observeOn delivers results on
        // the Android main thread, so observers can update views directly.
        return RetrofitUtils.getApiService()
                .getErrorChapters(id, grade_id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseBean<List<SubjectBean>>> loadSubjectList(String token,String user_id) {
        return RetrofitUtils.getApiService().getReErrorSubjects(token,user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
