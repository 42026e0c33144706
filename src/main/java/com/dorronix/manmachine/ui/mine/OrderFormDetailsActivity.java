/*
 * Shows one order's details and the actions its status allows. initView reads the order id from
 * the launching intent and asks the presenter to load that order. The presenter calls back
 * setUpDataUi, which fills the recipient, product and price views and then passes the bean to
 * state to choose the status title and which action buttons show. For an unpaid order still inside
 * its payment window, a countdown rewrites the remaining-time text on each tick and calls the
 * presenter's modificationEven(4, 0) when it completes. Delete, cancel and confirm-receipt taps
 * share one confirmation dialog, whose right button sends a numeric state and the order id to the
 * presenter's evenOrder.
 */
package com.dorronix.manmachine.ui.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.mine.OrderFormDetailsContract;
import com.dorronix.manmachine.intent.IntentEvenManager;
import com.dorronix.manmachine.model.bean.OrderFormDetailsBean;
import com.dorronix.manmachine.presenter.mine.OrderFormDetailsPresenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.sdk.utils.GlideUtils;
import com.dorronix.manmachine.sdk.utils.ResourcesUtils;
import com.dorronix.manmachine.util.CommonUtils;
import com.dorronix.manmachine.util.CountDownUtils;
import com.dorronix.manmachine.util.MyAlertDialog;
import com.dorronix.manmachine.view.ModificationTextColor;

import org.jetbrains.annotations.NotNull;

public class OrderFormDetailsActivity extends BaseMVPCompatActivity<OrderFormDetailsContract.Presenter, OrderFormDetailsContract.Model> implements OrderFormDetailsContract.View {
    /**
     * Title bar text, set once in initView.
     */
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;


    @BindView(R.id.tv_order_from_details_state)
    TextView mTvOrderFromDetailsState;//交易状态


    @BindView(R.id.tv_order_from_details_residue_time)
    TextView mTvOrderFromDetailsResidueTime;//支付剩余时间
    @BindView(R.id.tv_order_from_details_name)
    TextView mTvOrderFromDetailsName;//收件人姓名
    @BindView(R.id.tv_order_from_details_phone)
    TextView mTvOrderFromDetailsPhone;//收件人手机号
    @BindView(R.id.tv_order_from_details_address)
    TextView mTvOrderFromDetailsAddress;//收件人地址
    @BindView(R.id.iv_order_from_details_book_img)

    ImageView mIvOrderFromDetailsBookImg;//商品图片

    @BindView(R.id.tv_order_from_details_book_title)
    TextView mTvOrderFromDetailsBookTitle;//标题
    @BindView(R.id.tv_order_from_details_book)
    TextView mTvOrderFromDetailsBook;//副标题
    @BindView(R.id.tv_order_from_details_book_paid)
    TextView mTvOrderFromDetailsBookPaid;//总价
    @BindView(R.id.tv_order_from_details_number)
    TextView mTvOrderFromDetailsNumber;//订单号
    @BindView(R.id.tv_order_from_details_create)
    TextView mTvOrderFromDetailsCreate;//创建时间
    @BindView(R.id.ll_order_from_details_paytape)
    LinearLayout mLlOrderFromDetailsPaytape;//支付方式线性布局
    @BindView(R.id.tv_order_from_details_paytape)
    TextView mTvOrderFromDetailsPaytape;//支付方式
    @BindView(R.id.tv_order_from_details_paytape_time)
    TextView mTvOrderFromDetailsPaytapeTime;//支付时间

    @BindView(R.id.tv_order_from_details_price)
    TextView mTvOrderFromDetailsPrice;//金额
    @BindView(R.id.tv_order_from_details_coupon)
    TextView mTvOrderFromDetailsCoupon;//优惠卷
    @BindView(R.id.tv_order_from_details_payment_money)
    TextView mTvOrderFromDetailsPaymentMoney;//支付金额
    @BindView(R.id.btn_order_from_details_pay)
    Button mBtnOrderFromDetailsPay;//去付款
    @BindView(R.id.btn_order_from_details_del)
    Button mBtnOrderFromDetailsDel;//删除订单
    @BindView(R.id.btn_order_from_details_cancel)
    Button mBtnnOrderFromDetailsCancel;//取消订单
    @BindView(R.id.btn_order_from_details_consult)
    Button mBtnnOrderFromDetailsConsult;
    @BindView(R.id.btn_order_from_details_confirm)
    Button mBtnnOrderFromDetailsConfirm;
    @BindView(R.id.rl_order_from_details_address)
    RelativeLayout mRlOrderFromDetailsAddress;//收货地址
    /**
     * Built on the first confirmation request and reused afterwards; each request overwrites its
     * text and both listeners.
     */
    private MyAlertDialog myAlertDialog;
    /**
     * The running countdown, if any; state and onDestroy unsubscribe it so that no more than one
     * counter keeps writing the remaining-time text.
     */
    public CountDownUtils countDownUtils;
    /**
     * Stays 0 until initView reads the intent extra, and 0 is also the value used when the extra
     * is absent.
     */
    private int order_form_id = 0;

    /**
     * Part of the view contract, so the presenter can read the id taken from the intent.
     */
    @Override
    public int getOrder_form_id() {
        return order_form_id;
    }

    @Override
    @NonNull
    public BasePresenter initPresenter() {
        // Builds the presenter with this activity as its view.
        return OrderFormDetailsPresenter.newInstance(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTvTitleName.setText(ResourcesUtils.getString(R.string.mine_order_form));
        // The presenter's bus listener is set up before the first load request goes out.
        mPresenter.initRxBus();
        // A missing "order_form_id" extra gives 0, and that 0 is still passed to orderDetail.
        order_form_id = getIntent().getIntExtra("order_form_id", 0);
        mPresenter.orderDetail(order_form_id);

    }

    /**
     * When is_show is false the whole address block is hidden; when it is true but address is
     * null, the address views are left untouched. A null order skips the product and price views,
     * and state then sets the status-dependent parts.
     */
    @Override
    public void setUpDataUi(@NotNull OrderFormDetailsBean orderFormDetailsBean) {

        if (orderFormDetailsBean != null) {
            if (orderFormDetailsBean.is_show) {
                if (orderFormDetailsBean.address != null) {
                    mTvOrderFromDetailsName.setText(orderFormDetailsBean.address.name);
                    mTvOrderFromDetailsPhone.setText(orderFormDetailsBean.address.telephone);
                    mTvOrderFromDetailsAddress.setText(ResourcesUtils.getString(R.string.order_form_address, orderFormDetailsBean.address.addressDetail));
                }
            } else {
                mRlOrderFromDetailsAddress.setVisibility(View.GONE);
            }
            if (orderFormDetailsBean.order != null) {
                GlideUtils.showImage(mContext, orderFormDetailsBean.order.picture, R.mipmap.picture_default_1, mIvOrderFromDetailsBookImg);
                mTvOrderFromDetailsBookTitle.setText(orderFormDetailsBean.order.title);
                mTvOrderFromDetailsBook.setText(orderFormDetailsBean.order.subtitle);
                // With totalprice "99.00" this gives "¥ 99.00", with a space after the sign,
                // unlike the paid amounts built in state.
                String amoun = "¥ " + orderFormDetailsBean.order.totalprice;
                // setTextBold receives the full formatted string together with the amount text, so
                // the amount part can be styled bold in that colour.
                SpannableStringBuilder ssb = ModificationTextColor.setTextBold(ResourcesUtils.getString(R.string.order_form_number_totalprice, amoun), amoun, ResourcesUtils.getColor(R.color.orange_FFFF7736));
                mTvOrderFromDetailsBookPaid.setText(ssb);
                mTvOrderFromDetailsNumber.setText(ResourcesUtils.getString(R.string.order_form_number1, orderFormDetailsBean.order.number));
                mTvOrderFromDetailsCreate.setText(ResourcesUtils.getString(R.string.order_form_createtime, CommonUtils.getTime1(orderFormDetailsBean.order.createtime)));
                // The plain price and the coupon below are shown without a currency sign.
                mTvOrderFromDetailsPrice.setText(orderFormDetailsBean.order.totalprice);
                // The coupon value gets a leading minus: "5.00" is shown as "-5.00".
                mTvOrderFromDetailsCoupon.setText("-" + orderFormDetailsBean.order.couponprice);//优惠卷
            }
            //状态
            state(orderFormDetailsBean);
        }
    }

    /**
     * 获取状态
     *
     * @param orderFormDetailsBean
     */
    public void state(OrderFormDetailsBean orderFormDetailsBean) {
        // Hidden for every status, and its countdown stopped; only a pending order still inside its
        // payment window shows it again.
        mTvOrderFromDetailsResidueTime.setVisibility(View.GONE);
        // Stopping the previous counter first means a reload of the same screen does not leave an
        // old countdown running next to a new one.
        if (countDownUtils != null) countDownUtils.unSubscribe();
        // For paid orders, is_finished "2" means done with no follow-up buttons, and "1" shows
        // consult and confirm. Any other value leaves the title and those two buttons as they
        // were.
        if ("paid".equals(orderFormDetailsBean.order.status)) {
            if ("2".equals(orderFormDetailsBean.order.is_finished)) {
                mTvOrderFromDetailsState.setText(ResourcesUtils.getString(R.string.order_form_done));
                mBtnnOrderFromDetailsConsult.setVisibility(View.GONE);
                mBtnnOrderFromDetailsConfirm.setVisibility(View.GONE);
            } else if ("1".equals(orderFormDetailsBean.order.is_finished)) {
                mTvOrderFromDetailsState.setText(ResourcesUtils.getString(R.string.order_form_takedelivery));
                mBtnnOrderFromDetailsConsult.setVisibility(View.VISIBLE);
                mBtnnOrderFromDetailsConfirm.setVisibility(View.VISIBLE);
            }
            mBtnOrderFromDetailsPay.setVisibility(View.GONE);
            mBtnOrderFromDetailsDel.setVisibility(View.GONE);
            mBtnnOrderFromDetailsCancel.setVisibility(View.GONE);

            // The paid amount uses the order_form_actullypaid_none string, unlike the shared tail
            // below; actullypaid "88" becomes "¥88".
            String payTotal = "¥" + orderFormDetailsBean.order.actullypaid;
            SpannableStringBuilder amount = ModificationTextColor.setTextBold(ResourcesUtils.getString(R.string.order_form_actullypaid_none, payTotal), payTotal, ResourcesUtils.getColor(R.color.orange_FFED6D52));
            mTvOrderFromDetailsPaymentMoney.setText(amount);
            // The payment-method row is shown only from this branch.
            mLlOrderFromDetailsPaytape(orderFormDetailsBean);
            // The early return keeps the shared tail from overwriting the paid amount with the
            // other string format.
            return;

        } else if ("created".equals(orderFormDetailsBean.order.status)) {
            //未付款
            orderFormTimeCount(orderFormDetailsBean.order.createtime);
            // orderFormTimeCount has already set the title and the pay, cancel and delete buttons
            // from the elapsed time, so only consult and confirm are hidden here.
            mBtnnOrderFromDetailsConsult.setVisibility(View.GONE);
            mBtnnOrderFromDetailsConfirm.setVisibility(View.GONE);
        } else if ("cancelled".equals(orderFormDetailsBean.order.status)) {
            //关闭
            mTvOrderFromDetailsState.setText(ResourcesUtils.getString(R.string.order_form_cloce));
            // A cancelled order keeps only the delete button.
            mBtnOrderFromDetailsPay.setVisibility(View.GONE);
            mBtnnOrderFromDetailsCancel.setVisibility(View.GONE);
            mBtnOrderFromDetailsDel.setVisibility(View.VISIBLE);
            mBtnnOrderFromDetailsConsult.setVisibility(View.GONE);
            mBtnnOrderFromDetailsConfirm.setVisibility(View.GONE);
        }
        // Reached for created, cancelled and any unrecognised status; an unrecognised status
        // changes only this amount text, not the title or the buttons.
        String actullypaid = "¥" + orderFormDetailsBean.order.actullypaid;
        SpannableStringBuilder actullypaidPrice = ModificationTextColor.setTextBold(ResourcesUtils.getString(R.string.order_form_actullypaid, actullypaid), actullypaid, ResourcesUtils.getColor(R.color.orange_FFED6D52));
        mTvOrderFromDetailsPaymentMoney.setText(actullypaidPrice);

    }

    /**
     * No code in this class hides this row again once it is shown.
     */
    public void mLlOrderFromDetailsPaytape(OrderFormDetailsBean orderFormDetailsBean) {
        mLlOrderFromDetailsPaytape.setVisibility(View.VISIBLE);
        mTvOrderFromDetailsPaytape.setText(ResourcesUtils.getString(R.string.order_form_paytape, orderFormDetailsBean.order.paytype));
        mTvOrderFromDetailsPaytapeTime.setText(ResourcesUtils.getString(R.string.order_form_Paytape_time, orderFormDetailsBean.order.paidtime));
    }

    /**
     * 订单倒计时
     *
     * @param createtime 订单创建时间
     */
    public void orderFormTimeCount(String createtime) {
        // The current time is in epoch seconds, so createtime is read as seconds too; a
        // non-numeric createtime makes Long.valueOf throw NumberFormatException.
        long current = System.currentTimeMillis() / 1000;
        long currentTime = current - Long.valueOf(createtime);
        // The window is 172800 seconds (48 hours). For an order created 3600 s ago the countdown
        // gets 169200 s. An elapsed time of exactly 172800 still counts as inside and passes 0.
        if (currentTime <= 172800) {
            mTvOrderFromDetailsResidueTime.setVisibility(View.VISIBLE);
            countDown(172800 - currentTime);
            mTvOrderFromDetailsState.setText(ResourcesUtils.getString(R.string.order_form_obligation));
            mBtnOrderFromDetailsPay.setVisibility(View.VISIBLE);
            mBtnnOrderFromDetailsCancel.setVisibility(View.VISIBLE);
            mBtnOrderFromDetailsDel.setVisibility(View.GONE);
        } else {
            // Past the window the order is shown as timed out and only delete is offered.
            mTvOrderFromDetailsState.setText(ResourcesUtils.getString(R.string.order_form_time_out));
            mBtnOrderFromDetailsDel.setVisibility(View.VISIBLE);
            mBtnOrderFromDetailsPay.setVisibility(View.GONE);
            mBtnnOrderFromDetailsCancel.setVisibility(View.GONE);
        }

    }

    /**
     * 倒计时方法
     *
     * @param time 倒计时时间
     */
    public void countDown(long time) {
        // The callback runs the counter's events against this activity's views and presenter.
        CountDownUtils.CallBack callBack = new CountDownUtils.CallBack() {
            @Override
            public void onCompleted() {
                // When the count reaches its end the presenter receives event 4 with 0 as its
                // second argument.
                mPresenter.modificationEven(4, 0);//订单关闭
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String timer) {
                // timer is the already formatted remaining time from CountDownUtils, placed into
                // the order_form_payment string.
                mTvOrderFromDetailsResidueTime.setText(ResourcesUtils.getString(R.string.order_form_payment, timer));
            }
        };
        // Every call builds a new counter and overwrites the field; state stopped the old one.
        countDownUtils = new CountDownUtils(callBack, time);
        // Starts the counter; the callback above receives its ticks and completion.
        countDownUtils.counntDownTime();
    }

    @OnClick({R.id.tl_title_back, R.id.btn_order_from_details_pay, R.id.btn_order_from_details_del,
            R.id.btn_order_from_details_cancel, R.id.btn_order_from_details_consult,
            R.id.btn_order_from_details_confirm})
    public void onClick(View view) {
        // Every action except back reads the order held by the presenter, so these taps depend on
        // an order having been loaded.
        switch (view.getId()) {
            case R.id.tl_title_back://返回

                mFinish();
                break;

            case R.id.btn_order_from_details_pay://去支付
                // Payment receives the order number, the paid amount and the order id parsed as an
                // int.
                IntentEvenManager.intentPaymentActivity(mContext, mPresenter.getOrderFormDetailsBean().order.number, mPresenter.getOrderFormDetailsBean().order.actullypaid,
                        Integer.valueOf(mPresenter.getOrderFormDetailsBean().order.id));

                break;
            case R.id.btn_order_from_details_del://删除订单
                // The state codes sent to evenOrder are 2 for delete, 1 for cancel and 3 for
                // confirm receipt.
                myAlertDialogCache("您确定删除订单么", "取消", "确定", 2, Integer.valueOf(mPresenter.getOrderFormDetailsBean().order.id));
                break;
            case R.id.btn_order_from_details_cancel://取消订单
                myAlertDialogCache("您确定取消订单么", "取消", "确定", 1, Integer.valueOf(mPresenter.getOrderFormDetailsBean().order.id));
                break;
            case R.id.btn_order_from_details_consult://协商退款
                // The consult button has no action here.
                break;
            case R.id.btn_order_from_details_confirm://确认收货
                myAlertDialogCache("您确定收到货了么", "取消", "确定", 3, Integer.valueOf(mPresenter.getOrderFormDetailsBean().order.id));
                break;
            default:
                break;

        }
    }

    /**
     * @param content
     * @param leftStr  左边按钮文字
     * @param rightStr 右边按钮文字
     *                 <p>
     *                 确定取消
     */

    private void myAlertDialogCache(String content, String leftStr, String rightStr, int state, int orderId) {
        // Only later requests call show on the reused dialog; the first request only constructs
        // it.
        if (myAlertDialog == null) {
            myAlertDialog = new MyAlertDialog(this);
        } else {
            myAlertDialog.show();
        }
        // Text and listeners are replaced on every request, so the right button always acts on the
        // latest state and orderId.
        myAlertDialog.setContent(content);
        myAlertDialog.setLeftText(leftStr);
        myAlertDialog.setRightText(rightStr);
        myAlertDialog.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button only closes the dialog and sends nothing.
                myAlertDialog.dismiss();
            }
        });
        myAlertDialog.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter gets the request before the dialog closes.
                mPresenter.evenOrder(state, orderId);
                myAlertDialog.dismiss();

            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter's subscriptions and the countdown end when the screen is destroyed.
        mPresenter.unsubscribe();
        if (countDownUtils != null) countDownUtils.unSubscribe();
    }

    @Override
    public void mFinish() {
        // Used by the back button and available to the presenter through the contract.
        finish();
    }

    @Override
    protected int getLayoutId() {
        // The layout supplies every id bound in this activity.
        return R.layout.activity_order_from_details;
    }


}
