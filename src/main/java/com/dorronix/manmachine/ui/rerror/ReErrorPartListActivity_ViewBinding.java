/*
 * Connects the activity's view fields to the views in its layout and releases them again. The
 * one-argument constructor uses the window's decor view as the root; the two-argument one looks up
 * each id under that root, checks its type and assigns the field. unbind clears every field and
 * the stored target so the activity's views are no longer held through them.
 */
package com.dorronix.manmachine.ui.rerror;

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

public class ReErrorPartListActivity_ViewBinding implements Unbinder {
  private ReErrorPartListActivity target;

  @UiThread
  public ReErrorPartListActivity_ViewBinding(ReErrorPartListActivity target) {
    // Lookups under the decor view can only succeed once the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReErrorPartListActivity_ViewBinding(ReErrorPartListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted field
    // name appears in that error.
    target.mIvReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'mIvReturn'", ImageView.class);
    target.mIvReturnWhiter = Utils.findRequiredViewAsType(source, R.id.iv_return_whiter, "field 'mIvReturnWhiter'", ImageView.class);
    target.mIvReturnError = Utils.findRequiredViewAsType(source, R.id.iv_return_error, "field 'mIvReturnError'", ImageView.class);
    target.mIvReturnWhiterError = Utils.findRequiredViewAsType(source, R.id.iv_return_whiter_error, "field 'mIvReturnWhiterError'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'mIvDown'", ImageView.class);
    target.mIvStuMessage = Utils.findRequiredViewAsType(source, R.id.iv_stu_message, "field 'mIvStuMessage'", ImageView.class);
    target.mIvInfoShare = Utils.findRequiredViewAsType(source, R.id.iv_info_share, "field 'mIvInfoShare'", ImageView.class);
    target.mRlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'mRlTitleBg'", RelativeLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    // mTvEmpty is declared as a plain View, so only its presence is checked, not its type.
    target.mTvEmpty = Utils.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fram_root, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReErrorPartListActivity target = this.target;
    // A second unbind fails here because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvReturn = null;
    target.mIvReturnWhiter = null;
    target.mIvReturnError = null;
    target.mIvReturnWhiterError = null;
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
