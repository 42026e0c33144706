/*
 * Fills PaySucceedActivity's fields from views found under a root view and attaches a debounced
 * click listener to four of them, keeping each of those four in its own field here. The
 * one-argument constructor searches the window's decor view, while the two-argument one can search
 * any root. unbind reverses the work once: it nulls the activity's fields, detaches the four
 * listeners and drops this binder's references. A second call throws.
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

/**
 * Binds PaySucceedActivity's views and sends iv_return, myIndent, tvViewMyCourse and
 * iv_return_whiter clicks to onClickView, which tells them apart by id.
 */
public class PaySucceedActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; null afterwards signals that the bindings are gone.
   */
  private PaySucceedActivity target;

  /**
   * One field per clickable view, so each listener can be removed without going through the
   * activity's fields, which unbind nulls first.
   */
  private View ivReturnView;

  private View myIndentView;

  private View tvViewMyCourseView;

  private View ivReturnWhiterView;

  @UiThread
  public PaySucceedActivity_ViewBinding(PaySucceedActivity target) {
    // Every bound id must exist under the decor view; a missing one throws IllegalStateException
    // with the field name in the message.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySucceedActivity_ViewBinding(final PaySucceedActivity target, View source) {
    this.target = target;

    View view;
    // iv_return is both a field and a click source, so it is found untyped first, then cast, then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClickView'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // Debounced: a click that arrives before the main thread re-enables debounced listeners is
    // dropped, so a fast double tap runs onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.ivStuMessage = Utils.findRequiredViewAsType(source, R.id.iv_stu_message, "field 'ivStuMessage'", ImageView.class);
    target.ivInfoShare = Utils.findRequiredViewAsType(source, R.id.iv_info_share, "field 'ivInfoShare'", ImageView.class);
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    // These three views only display content, so they are bound without listeners or private
    // references.
    target.tvBuySuccess = Utils.findRequiredViewAsType(source, R.id.tvBuySuccess, "field 'tvBuySuccess'", TextView.class);
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tvNotify, "field 'tvNotify'", TextView.class);
    target.llSms = Utils.findRequiredViewAsType(source, R.id.llSms, "field 'llSms'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.myIndent, "field 'myIndent' and method 'onClickView'");
    target.myIndent = Utils.castView(view, R.id.myIndent, "field 'myIndent'", TextView.class);
    myIndentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvViewMyCourse, "field 'tvViewMyCourse' and method 'onClickView'");
    target.tvViewMyCourse = Utils.castView(view, R.id.tvViewMyCourse, "field 'tvViewMyCourse'", TextView.class);
    tvViewMyCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Bound last; the order of lookups does not matter, since each one searches the same source
    // independently.
    view = Utils.findRequiredView(source, R.id.iv_return_whiter, "field 'ivReturnWhiter' and method 'onClickView'");
    target.ivReturnWhiter = Utils.castView(view, R.id.iv_return_whiter, "field 'ivReturnWhiter'", ImageView.class);
    ivReturnWhiterView = view;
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
    PaySucceedActivity target = this.target;
    // The first unbind nulls target, so a repeat call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.ivDown = null;
    target.ivStuMessage = null;
    target.ivInfoShare = null;
    target.rlTitleBg = null;
    target.tvBuySuccess = null;
    target.tvNotify = null;
    target.llSms = null;
    target.myIndent = null;
    target.tvViewMyCourse = null;
    target.ivReturnWhiter = null;

    // Removing the listeners ends the reference each anonymous listener holds to the activity
    // through the captured target.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    myIndentView.setOnClickListener(null);
    myIndentView = null;
    tvViewMyCourseView.setOnClickListener(null);
    tvViewMyCourseView = null;
    ivReturnWhiterView.setOnClickListener(null);
    ivReturnWhiterView = null;
  }
}
