/*
 * Connects ShareRedEnvelopeActivity's annotated fields to views in its layout and routes taps on
 * three of them to OnClickView. The constructor fills every field by id, and for the clickable
 * views it keeps the View and installs a ButterKnife DebouncingOnClickListener. unbind reverses
 * all of this: it nulls the activity's fields, removes the three listeners and drops its own
 * reference to the activity.
 */
package com.dorronix.manmachine.ui.redenvelope;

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

public class ShareRedEnvelopeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind. unbind uses a null value here to detect a second call.
   */
  private ShareRedEnvelopeActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View ivReturnWhiterErrorView;

  private View ivRedImgView;

  private View llShareView;

  @UiThread
  public ShareRedEnvelopeActivity_ViewBinding(ShareRedEnvelopeActivity target) {
    // Uses the window's decor view as the search root, so any id inside the activity's content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareRedEnvelopeActivity_ViewBinding(final ShareRedEnvelopeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view has this id or the view is not an ImageView. The quoted text names the
    // field in that error.
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.ivReturnWhiter = Utils.findRequiredViewAsType(source, R.id.iv_return_whiter, "field 'ivReturnWhiter'", ImageView.class);
    target.ivReturnError = Utils.findRequiredViewAsType(source, R.id.iv_return_error, "field 'ivReturnError'", ImageView.class);
    // Clickable views are found as a plain View first and cast afterwards. That keeps the same
    // reference for the listener field and for later removal.
    view = Utils.findRequiredView(source, R.id.iv_return_whiter_error, "field 'ivReturnWhiterError' and method 'OnClickView'");
    target.ivReturnWhiterError = Utils.castView(view, R.id.iv_return_whiter_error, "field 'ivReturnWhiterError'", ImageView.class);
    ivReturnWhiterErrorView = view;
    // The debouncing listener suppresses rapid repeat taps before forwarding the tapped view to
    // OnClickView, which then dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.ivStuMessage = Utils.findRequiredViewAsType(source, R.id.iv_stu_message, "field 'ivStuMessage'", ImageView.class);
    target.ivInfoShare = Utils.findRequiredViewAsType(source, R.id.iv_info_share, "field 'ivInfoShare'", ImageView.class);
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_red_img, "field 'ivRedImg' and method 'OnClickView'");
    target.ivRedImg = Utils.castView(view, R.id.iv_red_img, "field 'ivRedImg'", ImageView.class);
    ivRedImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.tvShareContent = Utils.findRequiredViewAsType(source, R.id.tv_share_content, "field 'tvShareContent'", TextView.class);
    target.tvShareUnit = Utils.findRequiredViewAsType(source, R.id.tv_share_unit, "field 'tvShareUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'OnClickView'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareRedEnvelopeActivity target = this.target;
    // Clears target before the rest, so a second call fails fast instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.ivReturnWhiter = null;
    target.ivReturnError = null;
    target.ivReturnWhiterError = null;
    target.tvTitle = null;
    target.ivDown = null;
    target.ivStuMessage = null;
    target.ivInfoShare = null;
    target.rlTitleBg = null;
    target.ivRedImg = null;
    target.tvShareContent = null;
    target.tvShareUnit = null;
    target.llShare = null;

    // Removing the listeners breaks the path from these views back to the activity held by the
    // listener lambdas.
    ivReturnWhiterErrorView.setOnClickListener(null);
    ivReturnWhiterErrorView = null;
    ivRedImgView.setOnClickListener(null);
    ivRedImgView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
  }
}
