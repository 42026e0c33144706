/*
 * Lets the user pick a gold-coin package from a two-column grid, pay for it with Alipay or WeChat
 * Pay, and report the result to the presenter. initView registers for RxBus events, asks the
 * presenter for the balance and fills the grid from the presenter's starting beans. A grid tap
 * highlights the item and stores its coin amount in goldCoinNum. The charge button opens a dialog
 * whose rows call rechageCoin; the contract callback onsubmintSuccess then starts the matching
 * payment SDK. A payState event received over RxBus decides between reporting success and showing
 * a failure toast.
 */
package com.dorronix.manmachine.ui.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtavan.playbackui.huatu.Event;
import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.mine.GoldCoinChargeContract;
import com.dorronix.manmachine.intent.IntentEvenManager;
import com.dorronix.manmachine.model.bean.MyGoldSumBean;
import com.dorronix.manmachine.model.bean.RechageCoinBean;
import com.dorronix.manmachine.presenter.mine.GoldCoinChargePresenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.sdk.rxbus.RxBus;
import com.dorronix.manmachine.sdk.rxbus.Subscribe;
import com.dorronix.manmachine.sdk.rxbus.ThreadMode;
import com.dorronix.manmachine.sdk.utils.ResourcesUtils;
import com.dorronix.manmachine.sdk.utils.ToastUtils;
import com.dorronix.manmachine.ui.course.buy.AliPayUtils;
import com.dorronix.manmachine.ui.course.buy.WXPayUtils;
import com.dorronix.manmachine.ui.mine.adapter.GoldCoinChargeAdapter;
import com.dorronix.manmachine.util.NoPaddingDialog;

import org.jetbrains.annotations.NotNull;

public class GoldCoinChargeActivity extends BaseMVPCompatActivity<GoldCoinChargeContract.Presenter, GoldCoinChargeContract.Model> implements GoldCoinChargeContract.View, GoldCoinChargeAdapter.ItemClickListener {

    @BindView(R.id.tv_title_name)
    TextView mTitleName;

    @BindView(R.id.tv_gold_remaining_record)
    TextView mTvGoldRemainingRecord;

    @BindView(R.id.tv_user_gold_remaining_sum)
    TextView mTvGoldSum;

    @BindView(R.id.user_gold_coin_charge_recyclerView)
    RecyclerView mRecyclerView;

    private GoldCoinChargeAdapter goldCoinChargeAdapter;
    private RecyclerView.LayoutManager layoutManager;

    private Dialog mDialog;

    /**
     * This is the coin amount sent with a charge request. It stays 6 until a grid tap replaces it,
     * so charging without picking an item requests 6.
     */
    private int goldCoinNum = 6;

    @Override
    @NonNull
    public BasePresenter initPresenter() {
        return GoldCoinChargePresenter.newInstance(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acticity_mine_gold_coin_charge;

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // payState events reach onRxBusEvent only while the activity is registered; onDestroy
        // removes the registration.
        RxBus.get().register(this);

        layoutManager = new GridLayoutManager(this, 2);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);

        mPresenter.myGoldSum();

        mTvGoldRemainingRecord.setVisibility(View.VISIBLE);

        mTitleName.setText(getString(R.string.user_gold_charge));
        mTvGoldRemainingRecord.setText(getString(R.string.user_gold_remaining_record));
        // The presenter supplies the starting list of packages, and the adapter later marks the
        // selected one through setUpdataBeans.
        goldCoinChargeAdapter = new GoldCoinChargeAdapter(this, mPresenter.goldCoinChargeBeanInit());
        mRecyclerView.setAdapter(goldCoinChargeAdapter);

        goldCoinChargeAdapter.setItemClickListener(this);
    }

    @OnClick({R.id.tl_title_back, R.id.tv_gold_remaining_record, R.id.brn_user_gold_coin_charge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tl_title_back:
                finish();
                break;
            case R.id.tv_gold_remaining_record:
                IntentEvenManager.intentGoldCoinRecordActivity(mContext);
                break;
            case R.id.brn_user_gold_coin_charge:
                mDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Adapter callback in which only taps on an item's charge button count. A tap both redraws the
     * selection and stores that item's amount; for example, tapping position 2 with 30 coins sets
     * goldCoinNum to 30.
     */
    @Override
    public void onClick(View view, int goldCoinNum, int position) {
        switch (view.getId()) {
            case R.id.btn_item_gold_coin_charge:

                upDataAdapter(position);
                setGoldCoinNum(goldCoinNum);

                break;

            default:
                break;
        }
    }

    @Override
    public void onmyGoldSumSuccess(@NotNull MyGoldSumBean myGoldSumBean) {
        mTvGoldSum.setText(ResourcesUtils.getString(R.string.user_gold_sum, myGoldSumBean.goldSum));
    }

    public void mDialog() {

        if (mDialog == null) {
                mDialog = new NoPaddingDialog(this, R.style.MDialog);
        }
        mDialog.show();
        // The content view is set after show and on every call, so the two rows are looked up
        // again and get new listeners each time the dialog opens.
        mDialog.setContentView(R.layout.dialog_mine_gold_coin_charge);

        View useLiPayView = mDialog.findViewById(R.id.ll_user_gold_coin_Alipay);
        View useWeChatView = mDialog.findViewById(R.id.ll_user_gold_coin_WeChat);

        useLiPayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The payment strings passed here must be exactly "alipay" or "wxpay", because
                // onsubmintSuccess compares against them to choose the SDK.
                rechageCoin("alipay");

                mDialog.dismiss();
            }
        });

        useWeChatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                rechageCoin("wxpay");
                mDialog.dismiss();
            }
        });

    }

    @Override
    public void onsubmintSuccess(RechageCoinBean.ParamBean paramBean, String paymentType) {

        // A payment type other than the two known strings starts no payment. The numeric timestamp
        // is turned into text for the WeChat call.
        if ("wxpay".equals(paymentType)) {
            WXPayUtils.pay(this,
                    paramBean.appid,
                    paramBean.partnerid,
                    paramBean.prepayid,
                    paramBean.packageX,
                    paramBean.noncestr,
                    paramBean.timestamp + "",
                    paramBean.sign,
                    true
            );
        } else if ("alipay".equals(paymentType)) {
            AliPayUtils.payByAliPay(this,
                    paramBean.alipay,
                    true
            );
        }
    }

    /**
     * Runs on the main thread so the toast can be shown. On success, the presenter reports the
     * stored order number with the kind "coinOrder" and the payment method carried by the event; a
     * failed payment only shows a toast and reports nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRxBusEvent(Event.payState event) {
        if (event.isSuccessful) {
            ToastUtils.showToast("支付成功");
            mPresenter.getPayCallBack(mPresenter.getOrderNumber(), "coinOrder", "success", event.payment);
        } else {
            ToastUtils.showToast("支付失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unRegister(this);
    }

    public void rechageCoin(String payment) {
        // Sends the amount both as text and as a number, plus the platform tag "android"; with the
        // default amount, an Alipay charge sends ("alipay", "6", 6, "android").
        mPresenter.rechageCoin(payment, getGoldCoinNum() + "", getGoldCoinNum(), "android");
    }

    @Override
    public void upDataAdapter(int postion) {
        // The adapter's selection is updated first, and notifyDataSetChanged then redraws every
        // item from it, since more than one item's look can change.
        goldCoinChargeAdapter.setUpdataBeans(postion);
        goldCoinChargeAdapter.notifyDataSetChanged();
    }


    public int getGoldCoinNum() {
        return goldCoinNum;
    }

    public void setGoldCoinNum(int goldCoinNum) {
        this.goldCoinNum = goldCoinNum;
    }
}
