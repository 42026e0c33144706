/*
 * Binds the activity's view fields to views in its layout and sends taps on the return icon to
 * onClickItem. The constructor must run before those fields are used, and unbind clears them
 * again.
 */
package com.dorronix.manmachine.ui.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.view.AdvancedTitle;

public class AdvancedCourseActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings are already cleared.
   */
  private AdvancedCourseActivity target;

  /**
   * Kept here so that unbind can detach the click listener from this view.
   */
  private View ivReturnView;

  @UiThread
  public AdvancedCourseActivity_ViewBinding(AdvancedCourseActivity target) {
    // Searches the window's whole decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvancedCourseActivity_ViewBinding(final AdvancedCourseActivity target, View source) {
    this.target = target;

    View view;
    // The lookup is required, so a layout without iv_return throws, with a message naming the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClickItem'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // The debouncing listener drops taps that come in quick succession before calling onClickItem.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    target.ivReturnWhiter = Utils.findRequiredViewAsType(source, R.id.iv_return_whiter, "field 'ivReturnWhiter'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.ivStuMessage = Utils.findRequiredViewAsType(source, R.id.iv_stu_message, "field 'ivStuMessage'", ImageView.class);
    target.ivInfoShare = Utils.findRequiredViewAsType(source, R.id.iv_info_share, "field 'ivInfoShare'", ImageView.class);
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    target.atChange = Utils.findRequiredViewAsType(source, R.id.at_change, "field 'atChange'", AdvancedTitle.class);
    target.vpCourseshow = Utils.findRequiredViewAsType(source, R.id.vp_courseshow, "field 'vpCourseshow'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvancedCourseActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.ivReturnWhiter = null;
    target.tvTitle = null;
    target.ivDown = null;
    target.ivStuMessage = null;
    target.ivInfoShare = null;
    target.rlTitleBg = null;
    target.atChange = null;
    target.vpCourseshow = null;

    // Removes the listener so the view no longer calls back into the activity.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
  }
}
