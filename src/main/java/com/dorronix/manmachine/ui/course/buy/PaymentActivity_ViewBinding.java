/*
 * Connects PaymentActivity's view fields and its click handler to the layout. The constructor
 * looks up each id under a root view, casts the view to the field's type and stores it; unbind
 * reverses this. The three clickable views (back, pay and top-up) route clicks to onClickView.
 * They are also kept in this object so unbind can detach their listeners. Construction must happen
 * after the layout is set, because every lookup is required.
 */
package com.dorronix.manmachine.ui.course.buy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorronix.manmachine.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private PaymentActivity target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View ivReturnView;
  private View immediatePaymentView;
  private View tvTopupView;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // Uses the window's decor view as the lookup root, so any id in the activity's content
    // hierarchy is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method if the id is absent,
    // rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClickView'");
    // castView throws with a message naming the field if the view is not an ImageView.
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
    // reset. This keeps a fast double tap from calling onClickView twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.ivReturnWhiter = Utils.findRequiredViewAsType(source, R.id.iv_return_whiter, "field 'ivReturnWhiter'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.ivStuMessage = Utils.findRequiredViewAsType(source, R.id.iv_stu_message, "field 'ivStuMessage'", ImageView.class);
    target.ivInfoShare = Utils.findRequiredViewAsType(source, R.id.iv_info_share, "field 'ivInfoShare'", ImageView.class);
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.payMoney, "field 'payMoney'", TextView.class);
    target.changeAlipay = Utils.findRequiredViewAsType(source, R.id.changeAlipay, "field 'changeAlipay'", CheckBox.class);
    target.changeWxpay = Utils.findRequiredViewAsType(source, R.id.changeWxpay, "field 'changeWxpay'", CheckBox.class);
    target.tvShortGold = Utils.findRequiredViewAsType(source, R.id.tv_short_gold, "field 'tvShortGold'", TextView.class);
    target.changeGoldpay = Utils.findRequiredViewAsType(source, R.id.changeGoldpay, "field 'changeGoldpay'", CheckBox.class);
    target.payGoldLl = Utils.findRequiredViewAsType(source, R.id.payGold_ll, "field 'payGoldLl'", LinearLayout.class);
    target.llPayMethod = Utils.findRequiredViewAsType(source, R.id.llPayMethod, "field 'llPayMethod'", LinearLayout.class);
    // Same pattern as iv_return: the view is both a bound field and a click source.
    view = Utils.findRequiredView(source, R.id.immediatePayment, "field 'immediatePayment' and method 'onClickView'");
    target.immediatePayment = Utils.castView(view, R.id.immediatePayment, "field 'immediatePayment'", TextView.class);
    immediatePaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_topup, "field 'tvTopup' and method 'onClickView'");
    target.tvTopup = Utils.castView(view, R.id.tv_topup, "field 'tvTopup'", TextView.class);
    tvTopupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity drop its view references after unbinding.
    target.ivReturn = null;
    target.ivReturnWhiter = null;
    target.tvTitle = null;
    target.ivDown = null;
    target.ivStuMessage = null;
    target.ivInfoShare = null;
    target.rlTitleBg = null;
    target.money = null;
    target.payMoney = null;
    target.changeAlipay = null;
    target.changeWxpay = null;
    target.tvShortGold = null;
    target.changeGoldpay = null;
    target.payGoldLl = null;
    target.llPayMethod = null;
    target.immediatePayment = null;
    target.tvTopup = null;

    // Clearing the listeners breaks the link from the views back to the activity through the
    // anonymous listeners.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    immediatePaymentView.setOnClickListener(null);
    immediatePaymentView = null;
    tvTopupView.setOnClickListener(null);
    tvTopupView = null;
  }
}
