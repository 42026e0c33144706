/*
 * Fills the fields of a CourseInfoActivity with views found in its layout and routes taps on six
 * of them to the activity's onClieckItem method. The one-argument constructor uses the activity's
 * window decor view as the search root. The two-argument constructor looks up each id under that
 * root, and the lookups fail if a view is missing or has the wrong type. unbind reverses this by
 * nulling the target's fields and removing the click listeners. It can run only once per binding.
 */
package com.dorronix.manmachine.ui.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorronix.manmachine.R;

public class CourseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value means the bindings were already cleared.
   */
  private CourseInfoActivity target;

  /**
   * The six clickable views are kept here as well as in the target's fields, so unbind can still
   * detach their listeners after those fields are nulled.
   */
  private View ivReturnView;
  private View ivInfoShareView;
  private View llIntroducView;
  private View llTimetableView;
  private View buyView;
  private View serviceView;

  @UiThread
  public CourseInfoActivity_ViewBinding(CourseInfoActivity target) {
    // Searches the whole window, so the activity's content view must already be set or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseInfoActivity_ViewBinding(final CourseInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, so an error for a missing
    // iv_return view says which binding needs it.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClieckItem'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession. All six
    // listeners call the same onClieckItem, so that method must tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClieckItem(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.ivStuMessage = Utils.findRequiredViewAsType(source, R.id.iv_stu_message, "field 'ivStuMessage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_info_share, "field 'ivInfoShare' and method 'onClieckItem'");
    target.ivInfoShare = Utils.castView(view, R.id.iv_info_share, "field 'ivInfoShare'", ImageView.class);
    ivInfoShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClieckItem(p0);
      }
    });
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    target.flatPatternmaking = Utils.findRequiredViewAsType(source, R.id.flatPatternmaking, "field 'flatPatternmaking'", ViewPager.class);
    target.flatPatternmakingImg = Utils.findRequiredViewAsType(source, R.id.flatPatternmakingImg, "field 'flatPatternmakingImg'", ImageView.class);
    target.slienpage = Utils.findRequiredViewAsType(source, R.id.slienpage, "field 'slienpage'", TextView.class);
    target.flatPatternmakingLl = Utils.findRequiredViewAsType(source, R.id.flatPatternmaking_ll, "field 'flatPatternmakingLl'", RelativeLayout.class);
    target.tvIntroduc = Utils.findRequiredViewAsType(source, R.id.tv_introduc, "field 'tvIntroduc'", TextView.class);
    // This one is bound as a plain View with no cast, so any view type with this id is accepted.
    target.vLineIntroduc = Utils.findRequiredView(source, R.id.v_line_introduc, "field 'vLineIntroduc'");
    // The same view object is stored in the target's field, which is typed RelativeLayout, and in
    // llIntroducView, which keeps it for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_introduc, "field 'llIntroduc' and method 'onClieckItem'");
    target.llIntroduc = Utils.castView(view, R.id.ll_introduc, "field 'llIntroduc'", RelativeLayout.class);
    llIntroducView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClieckItem(p0);
      }
    });
    target.tvTimetable = Utils.findRequiredViewAsType(source, R.id.tv_timetable, "field 'tvTimetable'", TextView.class);
    target.vLineTimetable = Utils.findRequiredView(source, R.id.v_line_timetable, "field 'vLineTimetable'");
    view = Utils.findRequiredView(source, R.id.ll_timetable, "field 'llTimetable' and method 'onClieckItem'");
    target.llTimetable = Utils.castView(view, R.id.ll_timetable, "field 'llTimetable'", RelativeLayout.class);
    llTimetableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClieckItem(p0);
      }
    });
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
    target.svInfo = Utils.findRequiredViewAsType(source, R.id.sv_info, "field 'svInfo'", NestedScrollView.class);
    target.priceVideo = Utils.findRequiredViewAsType(source, R.id.priceVideo, "field 'priceVideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy, "field 'buy' and method 'onClieckItem'");
    target.buy = Utils.castView(view, R.id.buy, "field 'buy'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClieckItem(p0);
      }
    });
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.service, "field 'service' and method 'onClieckItem'");
    target.service = Utils.castView(view, R.id.service, "field 'service'", ImageView.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClieckItem(p0);
      }
    });
    target.rlCourse = Utils.findRequiredViewAsType(source, R.id.rl_course, "field 'rlCourse'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseInfoActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the target's fields are, so the binding is already marked as
    // cleared while the rest of the teardown runs.
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.ivDown = null;
    target.ivStuMessage = null;
    target.ivInfoShare = null;
    target.rlTitleBg = null;
    target.flatPatternmaking = null;
    target.flatPatternmakingImg = null;
    target.slienpage = null;
    target.flatPatternmakingLl = null;
    target.tvIntroduc = null;
    target.vLineIntroduc = null;
    target.llIntroduc = null;
    target.tvTimetable = null;
    target.vLineTimetable = null;
    target.llTimetable = null;
    target.fragment = null;
    target.svInfo = null;
    target.priceVideo = null;
    target.buy = null;
    target.llBuy = null;
    target.service = null;
    target.rlCourse = null;

    // Removing each listener drops the anonymous listener that captures the target, so the views
    // no longer reach the activity through it.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    ivInfoShareView.setOnClickListener(null);
    ivInfoShareView = null;
    llIntroducView.setOnClickListener(null);
    llIntroducView = null;
    llTimetableView.setOnClickListener(null);
    llTimetableView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
  }
}
