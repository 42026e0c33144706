/*
 * Connects MineCouponActivity's annotated view fields and its click handler to the activity's
 * views through ButterKnife. The constructor looks up each required view and assigns it to the
 * activity's field. It gives five clickable views a debouncing listener that forwards to
 * target.onClick, and keeps those five views in its own fields. unbind reverses this work and may
 * run only once per binding. After it runs, the activity's view fields are null.
 */
package com.dorronix.manmachine.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.ui.mine.view.SelectUnderlinePageIndicator;

public class MineCouponActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private MineCouponActivity target;

  /**
   * Holds the tl_title_back view. This field and the four below exist so unbind can remove the
   * click listeners set in the constructor.
   */
  private View view2131297306;

  private View view2131297132;

  private View view2131297134;

  private View view2131297135;

  private View view2131297133;

  @UiThread
  public MineCouponActivity_ViewBinding(MineCouponActivity target) {
    // For an activity, the search root is the window's decor view, so the layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCouponActivity_ViewBinding(final MineCouponActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type. A layout change therefore shows up at bind time rather than as a later null.
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.selectUnderlinePageIndicator = Utils.findRequiredViewAsType(source, R.id.mSelectUnderlinePageIndicator, "field 'selectUnderlinePageIndicator'", SelectUnderlinePageIndicator.class);
    target.vpCoupon = Utils.findRequiredViewAsType(source, R.id.vp_coupon, "field 'vpCoupon'", ViewPager.class);
    target.mTextView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'mTextView1'", TextView.class);
    target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'mTextView2'", TextView.class);
    target.mTextView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'mTextView3'", TextView.class);
    target.mTextView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'mTextView4'", TextView.class);
    // The description string only feeds error messages. All five clickable views share one
    // handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tl_title_back, "method 'onClick'");
    view2131297306 = view;
    // The debouncing listener drops a click that arrives before it has reset after the previous
    // one. The anonymous class captures the final target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coupon_all, "method 'onClick'");
    view2131297132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coupon_notuse, "method 'onClick'");
    view2131297134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coupon_use, "method 'onClick'");
    view2131297135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coupon_expired, "method 'onClick'");
    view2131297133 = view;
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
    MineCouponActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the activity holds no views once unbound.
    target.mTvTitleName = null;
    target.selectUnderlinePageIndicator = null;
    target.vpCoupon = null;
    target.mTextView1 = null;
    target.mTextView2 = null;
    target.mTextView3 = null;
    target.mTextView4 = null;

    // Each anonymous listener holds target, so removing the listeners stops the views from keeping
    // the activity reachable. The stored views are then nulled so the binding releases them too.
    view2131297306.setOnClickListener(null);
    view2131297306 = null;
    view2131297132.setOnClickListener(null);
    view2131297132 = null;
    view2131297134.setOnClickListener(null);
    view2131297134 = null;
    view2131297135.setOnClickListener(null);
    view2131297135 = null;
    view2131297133.setOnClickListener(null);
    view2131297133 = null;
  }
}
