/*
 * Issues the chapter, subject and share requests through the shared API service. Each request runs
 * on the io scheduler and delivers on the Android main thread, so the presenter's observers can
 * update views without switching threads.
 */
package com.dorronix.manmachine.contract.chapter;

import com.dorronix.manmachine.model.bean.ChapterBean;
import com.dorronix.manmachine.model.bean.ShareBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.ui.chapter.SubjectBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ChapterModle implements ChapterListContract.Model{


    /**
     * Returns a new instance on each call; no state is kept between requests.
     */
    public static ChapterListContract.Model newInstance() {
        return  new ChapterModle();
    }


    @Override
    public Observable<BaseBean<ChapterBean>> loadChapterList(String userId, String partId) {
        // The subscribeOn and observeOn pair repeats in every method, so a new request must add it
        // too or callbacks will not arrive on the main thread.
        return RetrofitUtils.getApiService().getChapterList(userId, partId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseBean<List<SubjectBean>>> loadSubjectList(String userId) {
        return RetrofitUtils.getApiService().getSubjectList(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseBean<ShareBean>> afterShare(String type) {
        // The share type string is passed to the service unchanged.
        return RetrofitUtils.getApiService().afterShare(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
