/*
 * Fills WrongPracticeActivity's view fields from its layout and clears them again. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches the
 * given root. Each required view is looked up by id and type. unbind() may be called at most once;
 * after it, the activity holds no references to these views.
 */
package com.dorronix.manmachine.ui.chapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorronix.manmachine.R;

public class WrongPracticeActivity_ViewBinding implements Unbinder {
  private WrongPracticeActivity target;

  @UiThread
  public WrongPracticeActivity_ViewBinding(WrongPracticeActivity target) {
    // The decor view is the window's root, so every view in the activity layout can be found below
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrongPracticeActivity_ViewBinding(WrongPracticeActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type. A layout edit that drops or retypes one of these ids therefore makes
    // binding fail immediately rather than later.
    target.mIvReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'mIvReturn'", ImageView.class);
    target.mIvReturnWhiter = Utils.findRequiredViewAsType(source, R.id.iv_return_whiter, "field 'mIvReturnWhiter'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'mIvDown'", ImageView.class);
    target.mIvStuMessage = Utils.findRequiredViewAsType(source, R.id.iv_stu_message, "field 'mIvStuMessage'", ImageView.class);
    target.mIvInfoShare = Utils.findRequiredViewAsType(source, R.id.iv_info_share, "field 'mIvInfoShare'", ImageView.class);
    target.mRlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'mRlTitleBg'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mIvCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
    target.mTvCollecte = Utils.findRequiredViewAsType(source, R.id.tv_collecte, "field 'mTvCollecte'", TextView.class);
    target.mTvCurrentProgress = Utils.findRequiredViewAsType(source, R.id.tv_current_progress, "field 'mTvCurrentProgress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongPracticeActivity target = this.target;
    // The check on target, which is then set to null, makes a second unbind() throw instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity release these views. After unbind, each field reads as
    // null.
    target.mIvReturn = null;
    target.mIvReturnWhiter = null;
    target.mTvTitle = null;
    target.mIvDown = null;
    target.mIvStuMessage = null;
    target.mIvInfoShare = null;
    target.mRlTitleBg = null;
    target.mViewPager = null;
    target.mIvCollect = null;
    target.mTvCollecte = null;
    target.mTvCurrentProgress = null;
  }
}
