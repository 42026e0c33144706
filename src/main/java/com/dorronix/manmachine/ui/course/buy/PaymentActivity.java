/*
 * Checkout screen for one order. It reads the order number, amount and pay id from the launching
 * intent, asks the presenter for the user's coin balance, and lets the user pick one of three
 * payment methods. Pressing pay sends the chosen method and the order number to the presenter.
 * onsubmintSuccess then hands off to the WeChat or Alipay helper, or finishes at once for coins.
 * External payment results arrive as Event.payState on the RxBus, which leads to a callback report
 * and the success screen. payType is the state shared by the checkbox listeners, the pay button
 * and submission.
 */
package com.dorronix.manmachine.ui.course.buy;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtavan.playbackui.huatu.Event;
import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.course.PaymentContract;
import com.dorronix.manmachine.model.bean.MyGoldSumBean;
import com.dorronix.manmachine.model.bean.SubmitPayBean;
import com.dorronix.manmachine.presenter.course.PaymentPresenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.sdk.global.GlobalApplication;
import com.dorronix.manmachine.sdk.rxbus.RxBus;
import com.dorronix.manmachine.sdk.rxbus.Subscribe;
import com.dorronix.manmachine.sdk.rxbus.ThreadMode;
import com.dorronix.manmachine.sdk.utils.ToastUtils;
import com.dorronix.manmachine.ui.mine.GoldCoinChargeActivity;
import com.dorronix.manmachine.ui.mine.rxbus.OrderFormEvent;

public class PaymentActivity extends BaseMVPCompatActivity<PaymentContract.Presenter, PaymentContract.Model> implements PaymentContract.View {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.iv_return_whiter)
    ImageView ivReturnWhiter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.iv_stu_message)
    ImageView ivStuMessage;
    @BindView(R.id.iv_info_share)
    ImageView ivInfoShare;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.payMoney)
    TextView payMoney;
    @BindView(R.id.changeAlipay)
    CheckBox changeAlipay;
    @BindView(R.id.changeWxpay)
    CheckBox changeWxpay;
    @BindView(R.id.tv_short_gold)
    TextView tvShortGold;
    @BindView(R.id.changeGoldpay)
    CheckBox changeGoldpay;
    @BindView(R.id.payGold_ll)
    LinearLayout payGoldLl;
    @BindView(R.id.llPayMethod)
    LinearLayout llPayMethod;
    @BindView(R.id.immediatePayment)
    TextView immediatePayment;
    @BindView(R.id.tv_topup)
    TextView tvTopup;
    /**
     * Precondition: the launching intent must carry extras, since initView reads sn, tvPayNum and
     * payid from this bundle without a check.
     */
    private Bundle mBundle;//拿取订单编号
    /**
     * Shown in payMoney and parsed with Double.valueOf when compared to the coin balance, so it
     * must be numeric text.
     */
    private String payNum;//实付款
    private String orderNo;
    /**
     * Passed on to PaySucceedActivity and to OrderFormEvent.orderFormId; getInt yields 0 if the
     * extra is absent.
     */
    private int payId;
    /**
     * Starts as alipay, so pressing pay before touching any box submits alipay. An empty string
     * means no method is chosen and blocks submission.
     */
    private String payType = "alipay";

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return PaymentPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers onRxBusEvent as a subscriber; it is paired with unRegister in onDestroy.
        RxBus.get().register(this);
        tvTitle.setText("支付结算");
        ivReturn.setVisibility(View.VISIBLE);
        mBundle = getIntent().getExtras();
        orderNo = mBundle.getString("sn");
        payNum = mBundle.getString("tvPayNum");
        payId = mBundle.getInt("payid");
        // onmyGoldSumSuccess handles the balance result and decides whether coin payment is
        // offered.
        mPresenter.myGoldSum();
        payMoney.setText(payNum);
        // The three listeners keep at most one method checked. Unchecking the other boxes fires
        // their listeners with isChecked false, which only clear payType, so the calls do not loop.
        changeAlipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    changeWxpay.setChecked(false);
                    changeGoldpay.setChecked(false);
                    // Assigned after the other boxes are cleared, because their listeners set
                    // payType to empty. Assigning it first would leave it empty.
                    payType = "alipay";
                } else {
                    // Unchecking the selected box leaves no method, so pressing pay shows the
                    // choose-method toast.
                    payType = "";
                }
            }
        });
        changeWxpay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    changeAlipay.setChecked(false);
                    changeGoldpay.setChecked(false);
                    payType = "wxpay";
                } else {
                    payType = "";
                }
            }
        });
        changeGoldpay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    changeAlipay.setChecked(false);
                    changeWxpay.setChecked(false);
                    payType = "coin";
                } else {
                    payType = "";
                }
            }
        });
    }

    /**
     *
     * 我的金币余额
     *
     */
    @Override
    public void onmyGoldSumSuccess(MyGoldSumBean goldSumBean) {
        // Coin payment is shown only when the balance covers the amount, with a 0.0001 tolerance
        // for double rounding. For example, payNum 10.00 and goldSum 9.99 give 0.01 > 0.0001, so
        // the top-up link appears and the coin box is hidden. goldSum 10 gives 0, so the coin box
        // stays.
        if (Double.valueOf(payNum)-Double.valueOf(goldSumBean.goldSum)>0.0001){
            tvShortGold.setText("（剩余" + goldSumBean.goldSum + "金币，不足以支付）");
            tvTopup.setVisibility(View.VISIBLE);
            changeGoldpay.setVisibility(View.GONE);
        }else {
            tvShortGold.setText("（剩余" + goldSumBean.goldSum + "金币）");
            tvTopup.setVisibility(View.GONE);
            changeGoldpay.setVisibility(View.VISIBLE);
        }
    }

    /**
     *
     * 支付方式
     *
     */
    @Override
    public void onsubmintSuccess(SubmitPayBean submitPayBean, String payType) {
        // payType here is the value passed back with the submission result, not the field. WeChat
        // and Alipay only launch the external payment, with the final argument false. Coin payment
        // has no external step, so it broadcasts and goes straight to the success screen.
        if ("wxpay".equals(payType)) {
            WXPayUtils.pay(this, submitPayBean.appid, submitPayBean.partnerid, submitPayBean.prepayid, submitPayBean.packageX, submitPayBean.noncestr, submitPayBean.timestamp, submitPayBean.sign, false);
        } else if ("alipay".equals(payType)) {
            AliPayUtils.payByAliPay(this, submitPayBean.alipay, false);
        } else if ("coin".equals(payType)) {
            rxBusSend();
            Bundle bundle = new Bundle();
            bundle.putInt("payid", payId);
            startActivity(PaySucceedActivity.class, bundle);
            // finish drops checkout from the back stack, so leaving the success screen does not
            // return here.
            finish();
        }
    }

    /**
     * msg is ignored. The method always shows the success toast, opens PaySucceedActivity with
     * payId, and closes checkout.
     */
    @Override
    public void onCallBackSuccess(String msg) {
        ToastUtils.showToast("支付成功");
        Bundle bundle = new Bundle();
        bundle.putInt("payid", payId);
        startActivity(PaySucceedActivity.class, bundle);
        finish();
    }

    @OnClick({R.id.iv_return, R.id.tv_topup, R.id.immediatePayment})
    protected void onClickView(View view) {
        if (view.getId() == R.id.iv_return) {
            finish();
        }
        if (view.getId() == R.id.tv_topup) {
            // onRestart refreshes the balance when the user comes back from this top-up screen.
            startActivity(GoldCoinChargeActivity.class);
        }
        if (view.getId() == R.id.immediatePayment) {
            if (!TextUtils.isEmpty(payType)) {
                mPresenter.submitData(payType, orderNo);
            } else {
                ToastUtils.showToast("请选择支付方式");
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetches the balance each time the screen returns from the background, for example
        // after a top-up, so coin payment can become available.
        mPresenter.myGoldSum();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unRegister(this);
    }
    /**
     * Broadcasts a paid order on two buses: Event.upDataMineBean over the sdk RxBus, and an
     * OrderFormEvent carrying payId and type 4 over the mine RxBus. Used by both coin payment and
     * a successful external payment.
     */
    public void rxBusSend(){
        RxBus.get().send(new Event.upDataMineBean());
        OrderFormEvent event = new OrderFormEvent();
        event.orderFormId = payId;
        event.type=4;
        com.dorronix.manmachine.ui.mine.rxbus.RxBus.getInstance().post(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRxBusEvent(Event.payState payState) {
        // A coin top-up (GoldCoinChargeActivity, opened from here) is not this order's payment.
        if (GlobalApplication.getInstance().isCoinRecharging.get()) return;
        // On success it broadcasts first, then reports the order number, normalOrder, success and
        // payState.payment to the presenter. On failure only a toast is shown and the screen stays
        // open for another try.
        if (payState.isSuccessful) {
            rxBusSend();
            mPresenter.getPayCallBack(orderNo, "normalOrder", "success", payState.payment);
        } else {
            ToastUtils.showToast("支付失败");
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment;
    }
}
