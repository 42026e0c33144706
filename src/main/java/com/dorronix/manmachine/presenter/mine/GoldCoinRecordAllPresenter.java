/*
 * Loads paged coin records for one screen and keeps them merged in goldCoinRecordBean. A page-1
 * reply replaces the held result, and any other page appends its list to it. The whole merged bean
 * then goes to the view, which is also told the next page number. The request runs on the io
 * scheduler with the result on the main thread and is registered with mRxManager.
 */
package com.dorronix.manmachine.presenter.mine;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.dorronix.manmachine.contract.mine.GoldCoinRecordAllContract;
import com.dorronix.manmachine.model.bean.GoldCoinRecordBean;
import com.dorronix.manmachine.model.mine.GoldCoinRecordAllModel;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.helper.HttpCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GoldCoinRecordAllPresenter extends GoldCoinRecordAllContract.Presenter {
    private Activity mActivity;
    /**
     * This is the result built up across pages: set from a page-1 reply and extended by later
     * pages.
     */
    private GoldCoinRecordBean goldCoinRecordBean;

    public GoldCoinRecordAllPresenter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public static GoldCoinRecordAllPresenter newInstance(Activity activity) {
        return new GoldCoinRecordAllPresenter(activity);
    }

    @Override
    public GoldCoinRecordAllContract.Model getModel() {
        return GoldCoinRecordAllModel.newInstance();
    }

    public void setGoldCoinRecordBean(GoldCoinRecordBean goldCoinRecordBean) {
        this.goldCoinRecordBean = goldCoinRecordBean;
    }

    @Override
    public void coinRecord(int type, int subType, int year, int month, final int page) {
        mRxManager.register(mIModel.coinRecord(type, subType, year, month, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback() {
                    @Override
                    public void onNext(@NonNull BaseBean bean) {
                        if ("200".equals(bean.code)) {
                            GoldCoinRecordBean data = (GoldCoinRecordBean) bean.data;
                            // An empty or missing list ends handling without calling setUpdataUi
                            // or setPage, so the page number given to the view does not advance.
                            if (data == null || data.list == null || data.list.size() == 0)return;
                            // For example, a page 1 with 10 records sets the bean and passes 2 to
                            // the view; a page 2 with 10 more leaves 20 in the same list and
                            // passes 3.
                            if (page != 1){
                                goldCoinRecordBean.list.addAll(data.list) ;
                            }else {
                                setGoldCoinRecordBean(data);
                            }
                            mIView.setUpdataUi(goldCoinRecordBean);
                            mIView. setPage(page+1);
                        } else {
                            mIView.showToast(bean.message);
                        }
                    }

                    // coinRecord opens no loading window, so there is nothing to close on error.
                    @Override
                    public void onError() {
                    }
                })));
    }

    @Override
    public void onStart() {
    }
}
