/*
 * Loads a user's collected items in two chained steps. partXuekeList fetches a subject's part
 * list, stores it, and uses its first entry for the view's title and as the chapter id.
 * getCollectChapters then fetches the collected chapters for that id and passes them to the view's
 * adapter. Both requests run on the io scheduler, deliver on the Android main thread and are
 * registered with mRxManager. Only code "200" counts as success; any other code shows the server
 * message as a toast.
 */
package com.dorronix.manmachine.presenter.mine;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.dorronix.manmachine.contract.mine.MineCollectContract;
import com.dorronix.manmachine.model.bean.PartXuekeListBean;
import com.dorronix.manmachine.model.mine.MineCollectModel;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.helper.HttpCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MineCollectPresenter extends MineCollectContract.Presenter {

    /**
     * Starts as an empty list, so getPartXuekeListBeans returns a list, not null, before the first
     * successful response. It is replaced as a whole by setPartXuekeListBeans, never merged.
     */
    private List<PartXuekeListBean> partXuekeListBeans = new ArrayList<>();
    private Activity mActivity;

    public MineCollectPresenter(Activity activity) {
        mActivity = activity;
    }

    public static MineCollectPresenter newInstance(Activity activity) {
        return new MineCollectPresenter(activity);
    }
    @Override
    public void onStart() {

    }

    @Override
    public MineCollectContract.Model getModel() {
        return MineCollectModel.newInstance();
    }

    @Override
    public void getCollectChapters(final int subjectid, int chapterId, int type) {
        mRxManager.register(mIModel.getCollectChapters(subjectid, chapterId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback() {
                    @Override
                    public void onNext(@NonNull BaseBean bean) {

                        if ("200".equals(bean.code)) {
                            // Raw cast: the element type is whatever the model put in data, and
                            // null reaches setAdapter unchecked.
                            List list = (List) bean.data;
                            mIView.setAdapter(list);

                        } else {
                            mIView.showToast(bean.message);
                        }
                        mIView.hiddenLoadingWindow();
                    }

                    @Override
                    public void onError() {
                        mIView.hiddenLoadingWindow();
                    }
                })));
    }

    @Override
    public void partXuekeList(final int subjectid, final int type) {
        mIView.showLoadingWindow();
        mRxManager.register(mIModel.partXuekeList(subjectid, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback() {
                    @Override
                    public void onNext(@NonNull BaseBean bean) {
                        if ("200".equals(bean.code)) {
                            List<PartXuekeListBean> list = (List<PartXuekeListBean>) bean.data;
                            // With a null or empty list nothing is stored and the title is left
                            // unchanged. Control falls through to close the loading window, so no
                            // chapter request is made.
                            if (list != null && list.size() != 0) {
                                mIView.setTextTitle(list.get(0).xueke);
                                setPartXuekeListBeans(list);

                                // the chapter request hides the loading window when it finishes
                                getCollectChapters(subjectid, list.get(0).id, type);
                                // Returning here skips the close below, so the loading window
                                // stays open until the chained chapter request ends.
                                return;
                            }

                        } else {
                            mIView.showToast(bean.message);
                        }
                        mIView.hiddenLoadingWindow();

                    }

                    @Override
                    public void onError() {
                        mIView.hiddenLoadingWindow();
                    }
                })));
    }

    @Override
    public List<PartXuekeListBean> getPartXuekeListBeans() {
        return partXuekeListBeans;
    }

    public void setPartXuekeListBeans(List<PartXuekeListBean> partXuekeListBeans) {
        this.partXuekeListBeans = partXuekeListBeans;
    }
}
