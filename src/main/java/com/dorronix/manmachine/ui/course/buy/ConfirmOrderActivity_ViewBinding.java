/*
 * Looks up the confirm-order screen's views under a root view, stores them in
 * ConfirmOrderActivity's fields, and routes clicks on five of them (iv_return, ll_order_add,
 * llorder_address, ll_coupons and tv_pay_for) to the activity's single onClickItem handler, which
 * must tell them apart by the view passed in. Each of those five clickable views is also kept in a
 * private field of this binder, so unbind can detach its listener later. The constructor must run
 * on the UI thread after the layout is set. unbind may run only once, and afterwards all of the
 * activity's bound view fields are null.
 */
package com.dorronix.manmachine.ui.course.buy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorronix.manmachine.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here marks the bindings as already cleared.
   */
  private ConfirmOrderActivity target;

  /**
   * Clickable views are kept apart from the activity's fields so unbind can still remove their
   * listeners after it has nulled those fields.
   */
  private View ivReturnView;

  private View llOrderAddView;

  private View llorderAddressView;

  private View llCouponsView;

  private View tvPayForView;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field in its message, if the id is
    // absent. A layout without iv_return therefore fails here instead of leaving a null field to
    // fail later.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClickItem'");
    // castView throws if the found view is not an ImageView, so a changed widget type in the
    // layout also fails at bind time.
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run its re-enable step, so a fast double tap reaches onClickItem once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    // Views without a click handler are found and cast in one call; they need no private reference
    // because unbind only nulls the activity's field.
    target.ivReturnWhiter = Utils.findRequiredViewAsType(source, R.id.iv_return_whiter, "field 'ivReturnWhiter'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.ivStuMessage = Utils.findRequiredViewAsType(source, R.id.iv_stu_message, "field 'ivStuMessage'", ImageView.class);
    target.ivInfoShare = Utils.findRequiredViewAsType(source, R.id.iv_info_share, "field 'ivInfoShare'", ImageView.class);
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_order_add, "field 'llOrderAdd' and method 'onClickItem'");
    target.llOrderAdd = Utils.castView(view, R.id.ll_order_add, "field 'llOrderAdd'", LinearLayout.class);
    llOrderAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    target.tvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_info, "field 'tvOrderInfo'", TextView.class);
    target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvOrderAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llorder_address, "field 'llorderAddress' and method 'onClickItem'");
    target.llorderAddress = Utils.castView(view, R.id.llorder_address, "field 'llorderAddress'", LinearLayout.class);
    llorderAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    target.ivOrderImg = Utils.findRequiredViewAsType(source, R.id.iv_order_img, "field 'ivOrderImg'", ImageView.class);
    target.orderTitle = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'orderTitle'", TextView.class);
    target.orderSubhead = Utils.findRequiredViewAsType(source, R.id.order_subhead, "field 'orderSubhead'", TextView.class);
    target.tvOrderprice = Utils.findRequiredViewAsType(source, R.id.tv_orderprice, "field 'tvOrderprice'", TextView.class);
    target.tvCouponshint = Utils.findRequiredViewAsType(source, R.id.tv_couponshint, "field 'tvCouponshint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_coupons, "field 'llCoupons' and method 'onClickItem'");
    target.llCoupons = Utils.castView(view, R.id.ll_coupons, "field 'llCoupons'", LinearLayout.class);
    llCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    target.tvPayNum = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'tvPayNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_for, "field 'tvPayFor' and method 'onClickItem'");
    target.tvPayFor = Utils.castView(view, R.id.tv_pay_for, "field 'tvPayFor'", TextView.class);
    tvPayForView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    // llConfrim is bound last and gets no listener, so it has no private reference here.
    target.llConfrim = Utils.findRequiredViewAsType(source, R.id.ll_confrim, "field 'llConfrim'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // Guards against a second unbind: the first call clears target, so a repeat call throws
    // instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected even if the activity object itself
    // outlives them.
    target.ivReturn = null;
    target.ivReturnWhiter = null;
    target.tvTitle = null;
    target.ivDown = null;
    target.ivStuMessage = null;
    target.ivInfoShare = null;
    target.rlTitleBg = null;
    target.llOrderAdd = null;
    target.tvOrderInfo = null;
    target.tvOrderAddress = null;
    target.llorderAddress = null;
    target.ivOrderImg = null;
    target.orderTitle = null;
    target.orderSubhead = null;
    target.tvOrderprice = null;
    target.tvCouponshint = null;
    target.llCoupons = null;
    target.tvPayNum = null;
    target.tvPayFor = null;
    target.llConfrim = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity through the
    // captured target.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    llOrderAddView.setOnClickListener(null);
    llOrderAddView = null;
    llorderAddressView.setOnClickListener(null);
    llorderAddressView = null;
    llCouponsView.setOnClickListener(null);
    llCouponsView = null;
    tvPayForView.setOnClickListener(null);
    tvPayForView = null;
  }
}
