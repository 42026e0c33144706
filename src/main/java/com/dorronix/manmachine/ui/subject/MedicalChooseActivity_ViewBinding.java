/*
 * Binds MedicalChooseActivity's annotated fields to views found under a root view, and routes
 * iv_return clicks to its onClickView. Each lookup is required: a missing id or wrong view type
 * throws, and the description string names the field for that error. unbind clears every field and
 * the one listener, and a second call throws.
 */
package com.dorronix.manmachine.ui.subject;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.sdk.wigdets.SlideScrollView;

public class MedicalChooseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes that null the marker that bindings are already cleared.
   */
  private MedicalChooseActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View ivReturnView;

  @UiThread
  public MedicalChooseActivity_ViewBinding(MedicalChooseActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalChooseActivity_ViewBinding(final MedicalChooseActivity target, View source) {
    this.target = target;

    View view;
    // Fetches the view first and casts it afterwards, because the same View object also receives
    // the click listener below.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClickView'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // The debouncing listener drops repeated taps that come in quick succession, so one burst of
    // taps calls finish() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.ivReturnWhiter = Utils.findRequiredViewAsType(source, R.id.iv_return_whiter, "field 'ivReturnWhiter'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.ivStuMessage = Utils.findRequiredViewAsType(source, R.id.iv_stu_message, "field 'ivStuMessage'", ImageView.class);
    target.ivInfoShare = Utils.findRequiredViewAsType(source, R.id.iv_info_share, "field 'ivInfoShare'", ImageView.class);
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    target.rvTimetable = Utils.findRequiredViewAsType(source, R.id.rv_timetable, "field 'rvTimetable'", RecyclerView.class);
    target.ssvRefresh = Utils.findRequiredViewAsType(source, R.id.ssv_refresh, "field 'ssvRefresh'", SlideScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable after the field is cleared on the next lines.
    MedicalChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.ivReturnWhiter = null;
    target.tvTitle = null;
    target.ivDown = null;
    target.ivStuMessage = null;
    target.ivInfoShare = null;
    target.rlTitleBg = null;
    target.rvTimetable = null;
    target.ssvRefresh = null;

    // Removing the listener leaves the view without a reference back to the activity.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
  }
}
