/*
 * Binds MineFragment's eight annotated view fields and its click handler to the fragment's views
 * through ButterKnife. The only constructor takes the fragment and the root view to search, and
 * assigns each required view to the matching fragment field. It gives eleven clickable views a
 * debouncing listener that forwards to target.onClick, and keeps each of those views in a field of
 * its own. unbind clears the fragment's fields and detaches those listeners, and it can run only
 * once.
 */
package com.dorronix.manmachine.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorronix.manmachine.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which marks the binding as spent.
   */
  private MineFragment target;

  /**
   * Holds the rl_mine_personal row. This field and the ten below exist so unbind can reach every
   * view whose listener it must remove.
   */
  private View view2131297156;

  private View view2131297150;

  private View view2131297152;

  private View view2131297158;

  private View view2131297154;

  private View view2131297151;

  private View view2131297153;

  private View view2131297155;

  private View view2131296421;

  private View view2131297157;

  private View view2131296812;

  /**
   * There is no single-argument form here. The caller supplies the fragment's root view, so
   * binding has to happen after that view is inflated.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // A lookup throws an exception naming the field if an id is missing or the view has another
    // type, so layout mismatches fail at bind time.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_mine_personal_name, "field 'mTvName'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_mine_personal_head, "field 'mIvHead'", ImageView.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_mine_id, "field 'mTvId'", TextView.class);
    target.mTvBuyCourse = Utils.findRequiredViewAsType(source, R.id.tv_mine_buy_course, "field 'mTvBuyCourse'", TextView.class);
    target.mTvWallet = Utils.findRequiredViewAsType(source, R.id.tv_mine_wallet, "field 'mTvWallet'", TextView.class);
    target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_mine_collect, "field 'mTvCollect'", TextView.class);
    target.mTvCoupons = Utils.findRequiredViewAsType(source, R.id.tv_mine_Coupons, "field 'mTvCoupons'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_mine_phone, "field 'mTvPhone'", TextView.class);
    // Click targets are wired in the same order as the list in MineFragment's annotation. The
    // string names the handler only for error messages.
    view = Utils.findRequiredView(source, R.id.rl_mine_personal, "method 'onClick'");
    view2131297156 = view;
    // The debouncing listener drops a click that arrives before it has reset after the previous
    // one, so one tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_BuyCourse, "method 'onClick'");
    view2131297150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_OrderForm, "method 'onClick'");
    view2131297152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_wallet, "method 'onClick'");
    view2131297158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_collect, "method 'onClick'");
    view2131297154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_Coupons, "method 'onClick'");
    view2131297151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row is wired like the others; whether it dials depends on MineFragment.phoneNum inside
    // onClick.
    view = Utils.findRequiredView(source, R.id.rl_mine_ServicePhone, "method 'onClick'");
    view2131297153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_feedback, "method 'onClick'");
    view2131297155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mine_shopping, "method 'onClick'");
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_setting, "method 'onClick'");
    view2131297157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_personal_code, "method 'onClick'");
    view2131296812 = view;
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
    MineFragment target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so it holds no views once the binding is released.
    target.mTvName = null;
    target.mIvHead = null;
    target.mTvId = null;
    target.mTvBuyCourse = null;
    target.mTvWallet = null;
    target.mTvCollect = null;
    target.mTvCoupons = null;
    target.mTvPhone = null;

    // Each listener captures target, so removing the listeners stops these views from keeping the
    // fragment reachable. The fields are then nulled so the binding releases the views as well.
    view2131297156.setOnClickListener(null);
    view2131297156 = null;
    view2131297150.setOnClickListener(null);
    view2131297150 = null;
    view2131297152.setOnClickListener(null);
    view2131297152 = null;
    view2131297158.setOnClickListener(null);
    view2131297158 = null;
    view2131297154.setOnClickListener(null);
    view2131297154 = null;
    view2131297151.setOnClickListener(null);
    view2131297151 = null;
    view2131297153.setOnClickListener(null);
    view2131297153 = null;
    view2131297155.setOnClickListener(null);
    view2131297155 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
    view2131296812.setOnClickListener(null);
    view2131296812 = null;
  }
}
