/*
 * Connects the ten annotated view fields of SysPracticeHomeActivity to views in its layout and
 * clears them again. The one-argument constructor searches the activity's window decor view; the
 * two-argument one searches any given root. unbind may be called once: it sets every bound field
 * to null, and a second call throws IllegalStateException.
 */
package com.dorronix.manmachine.ui.actual;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorronix.manmachine.R;

public class SysPracticeHomeActivity_ViewBinding implements Unbinder {
  private SysPracticeHomeActivity target;

  @UiThread
  public SysPracticeHomeActivity_ViewBinding(SysPracticeHomeActivity target) {
    // Searches the whole window hierarchy, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SysPracticeHomeActivity_ViewBinding(SysPracticeHomeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type, so the
    // layout must hold all ten ids.
    target.mIvReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'mIvReturn'", ImageView.class);
    target.mIvReturnWhiter = Utils.findRequiredViewAsType(source, R.id.iv_return_whiter, "field 'mIvReturnWhiter'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'mIvDown'", ImageView.class);
    target.mIvStuMessage = Utils.findRequiredViewAsType(source, R.id.iv_stu_message, "field 'mIvStuMessage'", ImageView.class);
    target.mIvInfoShare = Utils.findRequiredViewAsType(source, R.id.iv_info_share, "field 'mIvInfoShare'", ImageView.class);
    target.mRlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'mRlTitleBg'", RelativeLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    // Bound with no type check because the field is declared as a plain View.
    target.mTvEmpty = Utils.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fram_root, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SysPracticeHomeActivity target = this.target;
    // target is cleared before the fields, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not use these fields until they are bound again.
    target.mIvReturn = null;
    target.mIvReturnWhiter = null;
    target.mTvTitle = null;
    target.mIvDown = null;
    target.mIvStuMessage = null;
    target.mIvInfoShare = null;
    target.mRlTitleBg = null;
    target.mRvList = null;
    target.mTvEmpty = null;
    target.mFrameLayout = null;
  }
}
