/*
 * Drives a coin top-up screen: it builds the fixed list of purchase amounts, asks the model to
 * create a recharge order, reports the payment result back, and refreshes the balance. rechageCoin
 * keeps the returned orderNumber and hands the payment param to the view. getPayCallBack sends the
 * finished payment, and on a "200" reply it reloads the balance through myGoldSum and posts an
 * update event on RxBus. Each request runs on the io scheduler with results on the main thread, is
 * registered with mRxManager, and shows the loading window until a reply or error arrives.
 */
package com.dorronix.manmachine.presenter.mine;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.ixtavan.playbackui.huatu.Event;
import com.dorronix.manmachine.contract.mine.GoldCoinChargeContract;
import com.dorronix.manmachine.model.bean.GoldCoinChargeBean;
import com.dorronix.manmachine.model.bean.MyGoldSumBean;
import com.dorronix.manmachine.model.bean.RechageCoinBean;
import com.dorronix.manmachine.model.mine.GoldCoinChargeModel;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.helper.HttpCallback;
import com.dorronix.manmachine.sdk.rxbus.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GoldCoinChargePresenter extends GoldCoinChargeContract.Presenter {
    private Activity mActivity;
    /**
     * These are the coin amounts offered, in display order; goldCoinChargeBeanInit makes one bean
     * per entry, six in all.
     */
    private  int[]resources={6,18,30,68,148,648};
    private List<GoldCoinChargeBean> goldCoinChargeBeans;
    /**
     * Holds the order number from the last successful rechageCoin reply. It is null until such a
     * reply arrives and is replaced by each later success.
     */
    public String orderNumber;

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    @Override
    public String getOrderNumber() {
        return orderNumber;
    }

    public GoldCoinChargePresenter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public static GoldCoinChargePresenter newInstance(Activity activity) {
        return new GoldCoinChargePresenter(activity);
    }

    @Override
    public GoldCoinChargeContract.Model getModel() {
        return GoldCoinChargeModel.newInstance();
    }

    @Override
    public void rechageCoin(String payment, String goodsId, int amount, String remark) {
        mIView.showLoadingWindow();
        mRxManager.register(mIModel.rechageCoin(payment, goodsId, amount, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback() {
                    @Override
                    public void onNext(@NonNull BaseBean bean) {
                        if ("200".equals(bean.code)) {
                            // A "200" reply is cast to RechageCoinBean, so it must carry that
                            // type. The view gets its param along with the payment value this call
                            // was made with, and the order number is stored after that.
                            RechageCoinBean myPayBean = (RechageCoinBean) bean.data;
                            mIView.onsubmintSuccess(myPayBean.param,payment);
                            setOrderNumber(myPayBean.orderNumber);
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

    @NotNull
    @Override
    public List<GoldCoinChargeBean> goldCoinChargeBeanInit() {
        // The list is created on the first call and kept in the field; later calls add to the same
        // list rather than building a new one.
        if (goldCoinChargeBeans == null)goldCoinChargeBeans = new ArrayList<>();
        for(int i=0;i<resources.length;i++){
            GoldCoinChargeBean goldCoinChargeBean = new GoldCoinChargeBean();
            goldCoinChargeBean.goldCoinNum = resources[i];
            // Only the first amount starts selected; for example, a new presenter yields 6
            // selected and 18, 30, 68, 148 and 648 unselected.
            if(i==0){
                goldCoinChargeBean.isSelect=true;
            }else{
                goldCoinChargeBean.isSelect=false;
            }
            goldCoinChargeBeans.add(goldCoinChargeBean);
        }
        return goldCoinChargeBeans;
    }

    @Override
    public void getPayCallBack(@NotNull String orderNumber, @NotNull String payment, @NotNull String sign, @NotNull String result) {
        mIView.showLoadingWindow();
        mRxManager.register(mIModel.getPayCallBack(orderNumber, payment, sign,result)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback() {
                    @Override
                    public void onNext(@NonNull BaseBean bean) {
                        if ("200".equals(bean.code)) {
                            // The balance is fetched again and the upDataMineBean event is sent
                            // only once the server accepts the payment result, so subscribers to
                            // RxBus can refresh their own data.
                            myGoldSum();
                            RxBus.get().send(new Event.upDataMineBean());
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
    public void myGoldSum() {
        mIView.showLoadingWindow();
        mRxManager.register(mIModel.getMyGoldSumData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback() {

                    @Override
                    public void onNext(@NonNull BaseBean bean) {
                        // The bean code is not checked here. If the cast or the view call throws,
                        // the catch still closes the loading window and prints the trace, so the
                        // exception does not escape the callback.
                        try {
                            MyGoldSumBean data = (MyGoldSumBean) bean.data;
                            mIView.onmyGoldSumSuccess(data);
                            mIView.hiddenLoadingWindow();
                        }catch (Exception e){
                            mIView.hiddenLoadingWindow();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError() {
                        mIView.hiddenLoadingWindow();
                    }
                })));
    }

    @Override
    public void onStart() {
    }
}
