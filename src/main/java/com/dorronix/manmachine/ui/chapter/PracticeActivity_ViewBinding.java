/*
 * Looks up each view id bound in PracticeActivity within a source view, assigns it to the matching
 * field, and clears those fields again on unbind. Utils.findRequiredView and
 * findRequiredViewAsType fail when an id is absent, and the quoted string names the field in that
 * failure. The single-argument constructor uses the activity window's decor view as the source.
 */
package com.dorronix.manmachine.ui.chapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorronix.manmachine.R;

public class PracticeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind clears it.
   */
  private PracticeActivity target;

  @UiThread
  public PracticeActivity_ViewBinding(PracticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeActivity_ViewBinding(PracticeActivity target, View source) {
    this.target = target;

    // mFrame, mLinearBottom, mTvTitle and mIvBack are bound as plain View; the other fields are
    // checked against ImageView, ViewPager or TextView.
    target.mFrame = Utils.findRequiredView(source, R.id.frame, "field 'mFrame'");
    target.mIvShut = Utils.findRequiredViewAsType(source, R.id.iv_shut, "field 'mIvShut'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mIvCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
    target.mTvRightNum = Utils.findRequiredViewAsType(source, R.id.tv_right_num, "field 'mTvRightNum'", TextView.class);
    target.mTvWrongNum = Utils.findRequiredViewAsType(source, R.id.tv_wrong_num, "field 'mTvWrongNum'", TextView.class);
    target.mTvCurrentProgress = Utils.findRequiredViewAsType(source, R.id.tv_current_progress, "field 'mTvCurrentProgress'", TextView.class);
    target.mTvCollecte = Utils.findRequiredViewAsType(source, R.id.tv_collecte, "field 'mTvCollecte'", TextView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mLinearBottom = Utils.findRequiredView(source, R.id.linear_bottom, "field 'mLinearBottom'");
    target.mTvTitle = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mIvBack = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws IllegalStateException, because the first call nulls target; nulling
    // each field drops the activity's references to its views.
    PracticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrame = null;
    target.mIvShut = null;
    target.mViewPager = null;
    target.mIvCollect = null;
    target.mTvRightNum = null;
    target.mTvWrongNum = null;
    target.mTvCurrentProgress = null;
    target.mTvCollecte = null;
    target.mIvCover = null;
    target.mLinearBottom = null;
    target.mTvTitle = null;
    target.mIvBack = null;
  }
}
