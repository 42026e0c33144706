/*
 * Connects EbookActivity's annotated fields to the views under a root view and detaches them
 * again. The one-argument constructor uses the activity window's decor view as that root. Each
 * lookup throws an exception that names the field when the id is missing or the view has another
 * type. A tap on the return icon is forwarded to onCLickView. unbind clears every field and the
 * listener, and it may run only once.
 */
package com.dorronix.manmachine.ui.stu;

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

public class EbookActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes it the marker that stops a second unbind.
   */
  private EbookActivity target;

  /**
   * Kept so that unbind can still remove the click listener after the activity's own field has
   * been cleared.
   */
  private View ivReturnErrorView;

  @UiThread
  public EbookActivity_ViewBinding(EbookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EbookActivity_ViewBinding(final EbookActivity target, View source) {
    this.target = target;

    View view;
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.ivReturnWhiter = Utils.findRequiredViewAsType(source, R.id.iv_return_whiter, "field 'ivReturnWhiter'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.ivStuMessage = Utils.findRequiredViewAsType(source, R.id.iv_stu_message, "field 'ivStuMessage'", ImageView.class);
    target.ivInfoShare = Utils.findRequiredViewAsType(source, R.id.iv_info_share, "field 'ivInfoShare'", ImageView.class);
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    target.vpImgshow = Utils.findRequiredViewAsType(source, R.id.vp_imgshow, "field 'vpImgshow'", ViewPager.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    // Looked up untyped first because the same view serves both as the ivReturnError field and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.iv_return_error, "field 'ivReturnError' and method 'onCLickView'");
    target.ivReturnError = Utils.castView(view, R.id.iv_return_error, "field 'ivReturnError'", ImageView.class);
    ivReturnErrorView = view;
    // Butterknife's debouncing listener ignores a click that follows another too closely, then
    // passes the clicked view to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCLickView(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EbookActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.ivReturnWhiter = null;
    target.tvTitle = null;
    target.ivDown = null;
    target.ivStuMessage = null;
    target.ivInfoShare = null;
    target.rlTitleBg = null;
    target.vpImgshow = null;
    target.tvPage = null;
    target.ivReturnError = null;

    // Dropping the listener means the view no longer holds a reference to the activity through the
    // anonymous class.
    ivReturnErrorView.setOnClickListener(null);
    ivReturnErrorView = null;
  }
}
