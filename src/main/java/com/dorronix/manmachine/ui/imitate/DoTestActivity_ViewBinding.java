/*
 * Connects a DoTestActivity to its twelve view fields by finding each id under the source view and
 * casting it to the field's type. No click listeners are attached here; the activity sets them
 * itself in initView and showTests. unbind nulls the fields and throws IllegalStateException if
 * called again.
 */
package com.dorronix.manmachine.ui.imitate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorronix.manmachine.R;

public class DoTestActivity_ViewBinding implements Unbinder {
  private DoTestActivity target;

  @UiThread
  public DoTestActivity_ViewBinding(DoTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoTestActivity_ViewBinding(DoTestActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids fails at bind time rather than
    // later.
    target.mIvShut = Utils.findRequiredViewAsType(source, R.id.iv_shut, "field 'mIvShut'", ImageView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mFrame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'mFrame'", FrameLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mIvCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
    target.mTvCollecte = Utils.findRequiredViewAsType(source, R.id.tv_collecte, "field 'mTvCollecte'", TextView.class);
    target.mTvRightNum = Utils.findRequiredViewAsType(source, R.id.tv_right_num, "field 'mTvRightNum'", TextView.class);
    target.mTvWrongNum = Utils.findRequiredViewAsType(source, R.id.tv_wrong_num, "field 'mTvWrongNum'", TextView.class);
    target.mTvCurrentProgress = Utils.findRequiredViewAsType(source, R.id.tv_current_progress, "field 'mTvCurrentProgress'", TextView.class);
    target.mLinearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'mLinearBottom'", LinearLayout.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the guard above.
    this.target = null;

    // With nothing else to detach, unbind only releases the activity's view references.
    target.mIvShut = null;
    target.mIvBack = null;
    target.mFrame = null;
    target.mTvTitle = null;
    target.mViewPager = null;
    target.mIvCollect = null;
    target.mTvCollecte = null;
    target.mTvRightNum = null;
    target.mTvWrongNum = null;
    target.mTvCurrentProgress = null;
    target.mLinearBottom = null;
    target.mIvCover = null;
  }
}
