/*
 * Connects each view field of PartSelectActivity to the view with the matching id under a given
 * root, and disconnects them again. The one-argument constructor uses the activity window's decor
 * view as that root. Each lookup is required and typed, so a missing id or a view of the wrong
 * class fails as soon as the binding is made. unbind nulls the target and every field, and calling
 * it a second time throws.
 */
package com.dorronix.manmachine.ui.chapter;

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

public class PartSelectActivity_ViewBinding implements Unbinder {
  /**
   * Set only until unbind; null afterwards marks the binding as cleared.
   */
  private PartSelectActivity target;

  @UiThread
  public PartSelectActivity_ViewBinding(PartSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartSelectActivity_ViewBinding(PartSelectActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error thrown when the id is absent or the view has
    // another type.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'mIvDown'", ImageView.class);
    target.mIvStuMessage = Utils.findRequiredViewAsType(source, R.id.iv_stu_message, "field 'mIvStuMessage'", ImageView.class);
    target.mRlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'mRlTitleBg'", RelativeLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mIvReturnWhiter = Utils.findRequiredViewAsType(source, R.id.iv_return_whiter, "field 'mIvReturnWhiter'", ImageView.class);
    target.mIvInfoShare = Utils.findRequiredViewAsType(source, R.id.iv_info_share, "field 'mIvInfoShare'", ImageView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mFrameRoot = Utils.findRequiredViewAsType(source, R.id.fram_root, "field 'mFrameRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call hit the IllegalStateException above.
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvDown = null;
    target.mIvStuMessage = null;
    target.mRlTitleBg = null;
    target.mRvList = null;
    target.mIvReturnWhiter = null;
    target.mIvInfoShare = null;
    target.mTvEmpty = null;
    target.mFrameRoot = null;
  }
}
