/*
 * Connects OrderFormDetailsActivity's view fields to views found under a root view and routes taps
 * to the activity's onClick. The constructor looks up each required view by id and casts it to the
 * field's type. For five buttons and the title back control it installs a
 * DebouncingOnClickListener that forwards the tap to target.onClick. Those six clickable views are
 * also kept in this object so unbind can remove their listeners. unbind clears the target's view
 * fields and those listeners, and it can run only once.
 */
package com.dorronix.manmachine.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorronix.manmachine.R;

public class OrderFormDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already cleared.
   */
  private OrderFormDetailsActivity target;

  /**
   * This and the following view fields are kept only so unbind can remove the click listener set
   * on each view.
   */
  private View view2131296431;

  private View view2131296430;

  private View view2131296427;

  private View view2131296429;

  private View view2131296428;

  private View view2131297306;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * this runs.
   */
  @UiThread
  public OrderFormDetailsActivity_ViewBinding(OrderFormDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Butter Knife lookup throws if the id is missing under source or the view has another
   * type; the quoted text names the field or method for that error.
   */
  @UiThread
  public OrderFormDetailsActivity_ViewBinding(final OrderFormDetailsActivity target,
      View source) {
    this.target = target;

    // Reused for every clickable view, because each one needs both a field assignment and a
    // listener.
    View view;
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mTvOrderFromDetailsState = Utils.findRequiredViewAsType(source, R.id.tv_order_from_details_state, "field 'mTvOrderFromDetailsState'", TextView.class);
    target.mTvOrderFromDetailsResidueTime = Utils.findRequiredViewAsType(source, R.id.tv_order_from_details_residue_time, "field 'mTvOrderFromDetailsResidueTime'", TextView.class);
    target.mTvOrderFromDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_order_from_details_name, "field 'mTvOrderFromDetailsName'", TextView.class);
    target.mTvOrderFromDetailsPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_from_details_phone, "field 'mTvOrderFromDetailsPhone'", TextView.class);
    target.mTvOrderFromDetailsAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_from_details_address, "field 'mTvOrderFromDetailsAddress'", TextView.class);
    target.mIvOrderFromDetailsBookImg = Utils.findRequiredViewAsType(source, R.id.iv_order_from_details_book_img, "field 'mIvOrderFromDetailsBookImg'", ImageView.class);
    target.mTvOrderFromDetailsBookTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_from_details_book_title, "field 'mTvOrderFromDetailsBookTitle'", TextView.class);
    target.mTvOrderFromDetailsBook = Utils.findRequiredViewAsType(source, R.id.tv_order_from_details_book, "field 'mTvOrderFromDetailsBook'", TextView.class);
    target.mTvOrderFromDetailsBookPaid = Utils.findRequiredViewAsType(source, R.id.tv_order_from_details_book_paid, "field 'mTvOrderFromDetailsBookPaid'", TextView.class);
    target.mTvOrderFromDetailsNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_from_details_number, "field 'mTvOrderFromDetailsNumber'", TextView.class);
    target.mTvOrderFromDetailsCreate = Utils.findRequiredViewAsType(source, R.id.tv_order_from_details_create, "field 'mTvOrderFromDetailsCreate'", TextView.class);
    target.mTvOrderFromDetailsPaytape = Utils.findRequiredViewAsType(source, R.id.tv_order_from_details_paytape, "field 'mTvOrderFromDetailsPaytape'", TextView.class);
    target.mTvOrderFromDetailsPaytapeTime = Utils.findRequiredViewAsType(source, R.id.tv_order_from_details_paytape_time, "field 'mTvOrderFromDetailsPaytapeTime'", TextView.class);
    target.mTvOrderFromDetailsPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_from_details_price, "field 'mTvOrderFromDetailsPrice'", TextView.class);
    target.mTvOrderFromDetailsCoupon = Utils.findRequiredViewAsType(source, R.id.tv_order_from_details_coupon, "field 'mTvOrderFromDetailsCoupon'", TextView.class);
    target.mTvOrderFromDetailsPaymentMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_from_details_payment_money, "field 'mTvOrderFromDetailsPaymentMoney'", TextView.class);
    // The view is found first and cast second, so the same object can be stored in the field, kept
    // here and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_order_from_details_pay, "field 'mBtnOrderFromDetailsPay' and method 'onClick'");
    target.mBtnOrderFromDetailsPay = Utils.castView(view, R.id.btn_order_from_details_pay, "field 'mBtnOrderFromDetailsPay'", Button.class);
    view2131296431 = view;
    // Butter Knife's debouncing listener ignores further taps on any such listener until its
    // posted reset runs, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_from_details_del, "field 'mBtnOrderFromDetailsDel' and method 'onClick'");
    target.mBtnOrderFromDetailsDel = Utils.castView(view, R.id.btn_order_from_details_del, "field 'mBtnOrderFromDetailsDel'", Button.class);
    view2131296430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_from_details_cancel, "field 'mBtnnOrderFromDetailsCancel' and method 'onClick'");
    target.mBtnnOrderFromDetailsCancel = Utils.castView(view, R.id.btn_order_from_details_cancel, "field 'mBtnnOrderFromDetailsCancel'", Button.class);
    view2131296427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_from_details_consult, "field 'mBtnnOrderFromDetailsConsult' and method 'onClick'");
    target.mBtnnOrderFromDetailsConsult = Utils.castView(view, R.id.btn_order_from_details_consult, "field 'mBtnnOrderFromDetailsConsult'", Button.class);
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_from_details_confirm, "field 'mBtnnOrderFromDetailsConfirm' and method 'onClick'");
    target.mBtnnOrderFromDetailsConfirm = Utils.castView(view, R.id.btn_order_from_details_confirm, "field 'mBtnnOrderFromDetailsConfirm'", Button.class);
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two layouts get fields but no listeners.
    target.mRlOrderFromDetailsAddress = Utils.findRequiredViewAsType(source, R.id.rl_order_from_details_address, "field 'mRlOrderFromDetailsAddress'", RelativeLayout.class);
    target.mLlOrderFromDetailsPaytape = Utils.findRequiredViewAsType(source, R.id.ll_order_from_details_paytape, "field 'mLlOrderFromDetailsPaytape'", LinearLayout.class);
    // The back control has no field in the activity, only a click route; its quoted text therefore
    // names only the method.
    view = Utils.findRequiredView(source, R.id.tl_title_back, "method 'onClick'");
    view2131297306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFormDetailsActivity target = this.target;
    // A second call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the work below, which is what makes the check above
    // catch repeated calls.
    this.target = null;

    // Nulling the fields drops the activity's references to its views; the activity must not touch
    // them after unbind.
    target.mTvTitleName = null;
    target.mTvOrderFromDetailsState = null;
    target.mTvOrderFromDetailsResidueTime = null;
    target.mTvOrderFromDetailsName = null;
    target.mTvOrderFromDetailsPhone = null;
    target.mTvOrderFromDetailsAddress = null;
    target.mIvOrderFromDetailsBookImg = null;
    target.mTvOrderFromDetailsBookTitle = null;
    target.mTvOrderFromDetailsBook = null;
    target.mTvOrderFromDetailsBookPaid = null;
    target.mTvOrderFromDetailsNumber = null;
    target.mTvOrderFromDetailsCreate = null;
    target.mTvOrderFromDetailsPaytape = null;
    target.mTvOrderFromDetailsPaytapeTime = null;
    target.mTvOrderFromDetailsPrice = null;
    target.mTvOrderFromDetailsCoupon = null;
    target.mTvOrderFromDetailsPaymentMoney = null;
    target.mBtnOrderFromDetailsPay = null;
    target.mBtnOrderFromDetailsDel = null;
    target.mBtnnOrderFromDetailsCancel = null;
    target.mBtnnOrderFromDetailsConsult = null;
    target.mBtnnOrderFromDetailsConfirm = null;
    target.mRlOrderFromDetailsAddress = null;
    target.mLlOrderFromDetailsPaytape = null;

    // Each listener holds the activity through target, so removing it keeps a surviving view from
    // holding the activity.
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
    view2131296427.setOnClickListener(null);
    view2131296427 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
    view2131297306.setOnClickListener(null);
    view2131297306 = null;
  }
}
