/*
 * Shows a course order for confirmation, lets the user pick a shipping address and a coupon, then
 * creates and pays for the order. initView reads the order type and goods id from the intent
 * extras and asks the presenter for the order details and the address list; the presenter answers
 * through the on...Success callbacks. The chosen coupon is shared with the coupon list screen
 * through the "couponitem" preference, where -1 means none: onConfirmOrderSuccess resets it and
 * onRestart applies it to the shown total. Paying first generates the order. If the coupon leaves
 * nothing to pay the order is settled as "coin"; otherwise PaymentActivity takes over.
 */
package com.dorronix.manmachine.ui.course.buy;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtavan.playbackui.huatu.Event;
import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.course.ConfirmorderContract;
import com.dorronix.manmachine.model.bean.AddressBean;
import com.dorronix.manmachine.model.bean.ConfirmOrderBean;
import com.dorronix.manmachine.model.bean.GeneratingBean;
import com.dorronix.manmachine.model.bean.SubmitPayBean;
import com.dorronix.manmachine.presenter.course.ConfrimorPresenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.sdk.rxbus.RxBus;
import com.dorronix.manmachine.sdk.rxbus.Subscribe;
import com.dorronix.manmachine.sdk.rxbus.ThreadMode;
import com.dorronix.manmachine.sdk.utils.GlideUtils;
import com.dorronix.manmachine.sdk.utils.SharedPreferencesUtil;
import com.dorronix.manmachine.sdk.utils.ToastUtils;
import com.dorronix.manmachine.ui.course.adapter.DistributionAdapter;
import com.dorronix.manmachine.ui.mine.personnal.AddressDetailsActivity;
import com.dorronix.manmachine.ui.mine.rxbus.OrderFormEvent;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

//确认订单页面
public class ConfirmOrderActivity extends BaseMVPCompatActivity<ConfirmorderContract.Presenter, ConfirmorderContract.Model> implements ConfirmorderContract.View {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.order_subhead)
    TextView orderSubhead;
    @BindView(R.id.order_title)
    TextView orderTitle;
    @BindView(R.id.tv_orderprice)
    TextView tvOrderprice;
    @BindView(R.id.ll_coupons)
    LinearLayout llCoupons;
    @BindView(R.id.tv_couponshint)
    TextView tvCouponshint;
    @BindView(R.id.tv_order_info)
    TextView tvOrderInfo;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.tv_order_address)
    TextView tvOrderAddress;
    @BindView(R.id.iv_stu_message)
    ImageView ivStuMessage;
    @BindView(R.id.ll_order_add)
    LinearLayout llOrderAdd;
    @BindView(R.id.tv_pay_num)
    TextView tvPayNum;
    @BindView(R.id.tv_pay_for)
    TextView tvPayFor;
    @BindView(R.id.ll_confrim)
    LinearLayout llConfrim;
    @BindView(R.id.iv_order_img)
    ImageView ivOrderImg;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;
    @BindView(R.id.iv_info_share)
    ImageView ivInfoShare;
    @BindView(R.id.llorder_address)
    LinearLayout llorderAddress;
    @BindView(R.id.iv_return_whiter)
    ImageView ivReturnWhiter;

    private Bundle mBundle;
    /**
     * Order type from the "confrim_type" extra; passed unchanged to the presenter when loading and
     * when generating the order.
     */
    private String type;
    private String goodsid;
    private ConfirmOrderBean mConfirmOrderBean;
    private PopupWindow popupWindow;
    private View popupView;
    private TranslateAnimation animation;
    private DistributionAdapter mDistributionAdapter;
    /**
     * Replaced wholesale by onaddressSuccess; the popup's item listener reads this field at click
     * time, so a tapped position indexes the list the adapter was last given.
     */
    private List<AddressBean> mAddressList = new ArrayList<AddressBean>();
    /**
     * Id of the chosen shipping address, empty when none is chosen; an order with a free gift
     * cannot be generated while it is empty.
     */
    private String addressId = "";
    /**
     * Set by onGeneratingSuccess; onsubmintSuccess and rxBusSend read its order id, so they depend
     * on that callback having run first.
     */
    GeneratingBean mGeneratingBean;

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return ConfrimorPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration lets onRxBusEvent receive events; onDestroy undoes it.
        RxBus.get().register(this);
        ivReturn.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getText(R.string.oeder_confirm));
        mBundle = getIntent().getExtras();
        // Both keys are read from the launching intent's extras and go straight to
        // confirmOrderData here and to generatingData later.
        type = mBundle.getString("confrim_type");
        goodsid = mBundle.getString("confirm_goodsid");
        mPresenter.confirmOrderData(type, goodsid);
        mPresenter.addressList();
    }

    @OnClick({R.id.iv_return, R.id.ll_order_add, R.id.llorder_address, R.id.tv_pay_for, R.id.iv_return_whiter})
    public void onClickItem(View v) {
        // The checks are separate ifs rather than else-if; each id matches only one of them, so at
        // most one branch acts per click.
        if (v.getId() == R.id.iv_return || v.getId() == R.id.iv_return_whiter) {
            finish();
        }
        if (v.getId() == R.id.ll_order_add || v.getId() == R.id.llorder_address) {

            // The window is dimmed before the popup opens; the popup's dismiss listener restores
            // it.
            lightoff();
            changeIcon();
        }
        if (v.getId() == R.id.tv_pay_for) {
            // mConfirmOrderBean stays null until onConfirmOrderSuccess runs, so a tap before the
            // order data has loaded, or after loading failed, only shows a retry message.
            if (null != mConfirmOrderBean) {
                //如果订单有赠品就需要选择收货地址
                if (mConfirmOrderBean.freeGift) {
                    //如果收货地址已经填写就生成订单
                    if (!TextUtils.isEmpty(addressId)) {
                        coupon();
                    } //如果地址没填写就提示
                    else {
                        ToastUtils.showToast("请先添加收货地址");
                    }
                } //如果订单没有赠品就直接生成订单
                else {
                    coupon();
                }

            } else {
                ToastUtils.showToast("网络错误请重试");
            }
        }
    }

    //生成订单，带上选中的优惠券
    private void coupon() {
        // The stored index is the coupon chosen on the coupon screen. With index 1, the code and
        // reduceSum of couponlist entry 1 are sent; with -1, both are sent as empty strings. The
        // amount sent is the text of tvPayNum, which onRestart set to the coupon's realSum or to
        // the full price.
        if (SharedPreferencesUtil.getNewIntance().readInt("couponitem") != -1) {
            mPresenter.generatingData(type, goodsid, mConfirmOrderBean.content.title, tvPayNum.getText().toString(), mConfirmOrderBean.content.price + "", mConfirmOrderBean.freeGift,
                    mConfirmOrderBean.couponlist.get(SharedPreferencesUtil.getNewIntance().readInt("couponitem")).code,
                    mConfirmOrderBean.couponlist.get(SharedPreferencesUtil.getNewIntance().readInt("couponitem")).reduceSum, addressId);
        } else {
            mPresenter.generatingData(type, goodsid, mConfirmOrderBean.content.title, tvPayNum.getText().toString(), mConfirmOrderBean.content.price + "", mConfirmOrderBean.freeGift, "", "", addressId);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    /**
     * 背景变黑
     */
    private void lightoff() {
        // lightoff and lighton change the alpha of the whole activity window: 0.3 dims it behind
        // the popup and 1 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().setAttributes(lp);
    }

    /**
     * 背景变亮
     */
    private void lighton() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

    /**
     * 收货地址弹出框
     */
    private void changeIcon() {
        // The popup and its adapter are built once and reused until popupWindow is set back to
        // null, here or in onaddressSuccess; that forces a rebuild with the current address list.
        if (popupWindow == null) {
            popupView = View.inflate(ConfirmOrderActivity.this, R.layout.dialog_distribution, null);
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mDistributionAdapter = new DistributionAdapter();
            TextView titleView = popupView.findViewById(R.id.title);
            RecyclerView locationListView = popupView.findViewById(R.id.locationList);
            TextView creationAddressView = popupView.findViewById(R.id.creationAddress);
            locationListView.setLayoutManager(new LinearLayoutManager(this));
            locationListView.setAdapter(mDistributionAdapter);
            //收货地址数组
            if (mAddressList.size() > 0) {
                mDistributionAdapter.setList(mAddressList);
            }

            mDistributionAdapter.setOnItemClickListener(new DistributionAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(@NotNull View itemView, final int position) {
                    // Choosing an address swaps the add prompt for the filled address block and
                    // stores the id for order generation. Only the tapped entry is marked checked,
                    // so the list shows a single selection.
                    llorderAddress.setVisibility(View.VISIBLE);
                    llOrderAdd.setVisibility(View.GONE);
                    tvOrderInfo.setText(mAddressList.get(position).name + "  " + mAddressList.get(position).telephone);
                    tvOrderAddress.setText("收货地址：" + mAddressList.get(position).address + mAddressList.get(position).detail_address);
                    addressId = String.valueOf(mAddressList.get(position).id);
                    //选择地址
                    for (int i = 0; i < mAddressList.size(); i++) {
                        if (i == position) {
                            mAddressList.get(i).isChecked = true;
                        } else {
                            mAddressList.get(i).isChecked = false;
                        }
                    }
                    mDistributionAdapter.setList(mAddressList);
                    popupWindow.dismiss();
                }
            });
            creationAddressView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup closes while the address editor opens; onRestart later reloads the
                    // addresses so a new entry appears.
                    startActivity(AddressDetailsActivity.class);
                    popupWindow.dismiss();
                }
            });
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    lighton();
                }
            });
            // A background drawable together with focusable and outside-touchable lets a tap
            // outside the popup close it, which runs lighton through the dismiss listener.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // Slides the content up from one full parent height below its place to its final
            // position over 200 ms, speeding up as it goes.
            animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                    Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0.0f);
            animation.setInterpolator(new AccelerateInterpolator());
            animation.setDuration(200);
        }
        // A tap while the popup is showing closes it and drops it, so the next open builds a new
        // one.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            lighton();
            popupWindow = null;
            return;
        }
        // Shown at the bottom centre of the window, located through the confirm bar's view; the
        // slide animation starts on the content right after.
        popupWindow.showAtLocation((View) findViewById(R.id.ll_confrim), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupView.startAnimation(animation);
    }

    @Override
    public void onaddressSuccess(List<AddressBean> datas) {
        // The new list replaces the old one, and any existing popup is closed and dropped, so the
        // adapter never shows positions from a stale list.
        mAddressList = datas;
        //地址列表更新后，弹出框下次打开时重建
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        popupWindow = null;
    }

    @Override
    public void onaddressListEmpty() {
    }


    @Override
    public void onConfirmOrderSuccess(ConfirmOrderBean mConfirmOrderBean) {
        this.mConfirmOrderBean = mConfirmOrderBean;
        // Clearing the stored coupon index keeps a choice made for an earlier order from applying
        // to this one; the coupon screen sets it again.
        SharedPreferencesUtil.getNewIntance().saveInt("couponitem", -1);

        //有赠品才需要收货地址
        if (mConfirmOrderBean.freeGift) {
            //有之前填过的数据就显示
            if (!TextUtils.isEmpty(mConfirmOrderBean.address.address)) {
                // A saved address returned with the order is shown and its id preselected, so a
                // gift order can be paid without opening the popup.
                llOrderAdd.setVisibility(View.GONE);
                llorderAddress.setVisibility(View.VISIBLE);
                tvOrderInfo.setText(mConfirmOrderBean.address.name + "  " + mConfirmOrderBean.address.telephone);
                tvOrderAddress.setText("收货地址：" + mConfirmOrderBean.address.address + mConfirmOrderBean.address.detail_address);
                addressId = String.valueOf(mConfirmOrderBean.address.id);
            } //没有就显示需要添加
            else {
                llOrderAdd.setVisibility(View.VISIBLE);
                llorderAddress.setVisibility(View.GONE);
            }

        } else {
            // Without a gift no address is needed, so both address blocks stay hidden and
            // addressId may stay empty.
            llOrderAdd.setVisibility(View.GONE);
            llorderAddress.setVisibility(View.GONE);
        }
        GlideUtils.showImage(this, mConfirmOrderBean.content.img, R.mipmap.picture_default_1, ivOrderImg);
        orderTitle.setText(mConfirmOrderBean.content.title);
        tvOrderprice.setText(String.valueOf(mConfirmOrderBean.content.price));
        //优惠券的数量
        if (mConfirmOrderBean.count == 0) {
            // The coupon entry gets a click listener only when count is above zero, so with no
            // coupons tapping it does nothing.
            tvCouponshint.setText("暂无可用");
        } else {
            tvCouponshint.setText(String.valueOf(mConfirmOrderBean.count) + "张可用");
            llCoupons.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The whole order bean is passed, so the coupon screen works on the same
                    // couponlist that the "couponitem" index points into.
                    bundle.putSerializable("couponlist", ConfirmOrderActivity.this.mConfirmOrderBean);
                    startActivity(CouponListActivity.class, bundle);
                }
            });
        }
        // The pay total starts at the full price; onRestart replaces it with a coupon's realSum
        // when one is chosen.
        tvPayNum.setText(String.valueOf(mConfirmOrderBean.content.price));
    }

    @Override
    public void onGeneratingSuccess(GeneratingBean mGeneratingBean) {
        // When the selected coupon's realSum is exactly the string "0", the order is submitted
        // with the "coin" method and no payment screen opens. With a realSum such as "49", or with
        // no coupon, PaymentActivity receives the order sn, the shown total and the order id.
        this.mGeneratingBean = mGeneratingBean;
        //优惠券全部抵用完
        if ((null != mConfirmOrderBean) && (SharedPreferencesUtil.getNewIntance().readInt("couponitem") != -1) && "0".equals(mConfirmOrderBean.couponlist.get(SharedPreferencesUtil.getNewIntance().readInt("couponitem")).realSum)) {
            mPresenter.submitData("coin", mGeneratingBean.sn + "");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("sn", mGeneratingBean.sn);
            bundle.putString("tvPayNum", tvPayNum.getText().toString());
            bundle.putInt("payid", mGeneratingBean.orderid);
            startActivity(PaymentActivity.class, bundle);
        }
    }

    @Override
    public void onsubmintSuccess(SubmitPayBean mSubmitPayBean, String payblepoint) {
        //优惠券全部抵用完
        if ("coin".equals(payblepoint)) {
            // Only the "coin" path is handled here. The bus notices go out before the success
            // screen opens and this screen closes.
            rxBusSend();
            Bundle bundle = new Bundle();
            bundle.putInt("payid", mGeneratingBean.orderid);
            startActivity(PaySucceedActivity.class, bundle);
            finish();
        }
    }

    //从优惠券页面回来以后要判断有没有选中优惠券
    @Override
    protected void onRestart() {
        // Runs on return from the coupon or address screen. At its end the method reloads the
        // address list, so an address just created becomes selectable.
        super.onRestart();
        // A stored index such as 2 shows "-¥ " plus entry 2's reduceSum, sets the total to its
        // realSum and checks only entry 2, so reopening the coupon screen shows that choice. Index
        // -1 clears every check and restores the count hint and the full price.
        if ((null != mConfirmOrderBean) && (SharedPreferencesUtil.getNewIntance().readInt("couponitem") != -1)) {
            tvCouponshint.setText("-¥ " + mConfirmOrderBean.couponlist.get(SharedPreferencesUtil.getNewIntance().readInt("couponitem")).reduceSum);
            tvCouponshint.setTextColor(getResources().getColor(R.color.orange_FFFF7736));
            tvPayNum.setText(mConfirmOrderBean.couponlist.get(SharedPreferencesUtil.getNewIntance().readInt("couponitem")).realSum + "");
            for (int i = 0; i < mConfirmOrderBean.couponlist.size(); i++) {
                if (i == SharedPreferencesUtil.getNewIntance().readInt("couponitem")) {
                    mConfirmOrderBean.couponlist.get(SharedPreferencesUtil.getNewIntance().readInt("couponitem")).checked = true;
                } else {
                    mConfirmOrderBean.couponlist.get(i).checked = false;
                }
            }
        } else if (null != mConfirmOrderBean) {
            for (ConfirmOrderBean.CouponlistBean couponlistBean : mConfirmOrderBean.couponlist) {
                couponlistBean.checked = false;
            }
            // The hint colour goes back to gray because an earlier choice may have turned it
            // orange.
            tvCouponshint.setTextColor(getResources().getColor(R.color.gray_ff696969));
            if (mConfirmOrderBean.count == 0) {
                tvCouponshint.setText("暂无可用");
            } else {
                tvCouponshint.setText(String.valueOf(mConfirmOrderBean.count) + "张可用");
            }
            tvPayNum.setText(String.valueOf(mConfirmOrderBean.content.price));
        }
        //刷新地址
        mPresenter.addressList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the bus stops delivering to this activity
        // once it is destroyed.
        RxBus.get().unRegister(this);
    }

    /**
     * Closes this screen on the main thread whenever that event is posted on RxBus; the event's
     * fields are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRxBusEvent(Event.finshExaminationChooseActivityClass finshExaminationChooseActivityClass) {
        finish();
    }

    /**
     * Two different buses are used: the sdk RxBus gets a refresh event, and the mine rxbus
     * instance gets an OrderFormEvent with the new order id and type 4. Both depend on
     * mGeneratingBean having been set.
     */
    public void rxBusSend() {
        //通知 “我的” 改变
        Event.upDataMineBean upDataMineBean = new Event.upDataMineBean();
        RxBus.get().send(upDataMineBean);
        //通知 "我的订单" 改变
        OrderFormEvent orderFormEvent = new OrderFormEvent();
        orderFormEvent.orderFormId = mGeneratingBean.orderid;
        orderFormEvent.type = 4;
        com.dorronix.manmachine.ui.mine.rxbus.RxBus.getInstance().post(orderFormEvent);
    }
}
