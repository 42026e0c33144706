/*
 * Connects FreeCourseActivity's layout to its fields and sends taps on the return icon to its
 * onClickItem method. Construction either searches the window's decor view or a given root, and a
 * missing or wrongly typed view makes the lookup fail. Only iv_return gets a listener, and the
 * other ten views are bound as fields only. unbind nulls every field and removes that single
 * listener, and it throws if it is called again.
 */
package com.dorronix.manmachine.ui.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorronix.manmachine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FreeCourseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private FreeCourseActivity target;

  /**
   * Kept so unbind can detach the return icon's listener after the target's field is nulled.
   */
  private View ivReturnView;

  @UiThread
  public FreeCourseActivity_ViewBinding(FreeCourseActivity target) {
    // The activity's content view must already be set, because every lookup below is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeCourseActivity_ViewBinding(final FreeCourseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClickItem'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // The debouncing listener drops repeated taps that come in quick succession.
    // FreeCourseActivity.finish is then reached at most once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.ivStuMessage = Utils.findRequiredViewAsType(source, R.id.iv_stu_message, "field 'ivStuMessage'", ImageView.class);
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    target.rvFreeData = Utils.findRequiredViewAsType(source, R.id.rv_free_data, "field 'rvFreeData'", RecyclerView.class);
    // The SmartRefreshLayout bound here is the one that FreeCourseActivity configures with its
    // refresh and load-more listeners.
    target.srflList = Utils.findRequiredViewAsType(source, R.id.srfl_list, "field 'srflList'", SmartRefreshLayout.class);
    target.ivReturnWhiter = Utils.findRequiredViewAsType(source, R.id.iv_return_whiter, "field 'ivReturnWhiter'", ImageView.class);
    target.ivInfoShare = Utils.findRequiredViewAsType(source, R.id.iv_info_share, "field 'ivInfoShare'", ImageView.class);
    target.llFreeCoures = Utils.findRequiredViewAsType(source, R.id.ll_free_coures, "field 'llFreeCoures'", LinearLayout.class);
    target.ivReturnError = Utils.findRequiredViewAsType(source, R.id.iv_return_error, "field 'ivReturnError'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeCourseActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on a null
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.ivDown = null;
    target.ivStuMessage = null;
    target.rlTitleBg = null;
    target.rvFreeData = null;
    target.srflList = null;
    target.ivReturnWhiter = null;
    target.ivInfoShare = null;
    target.llFreeCoures = null;
    target.ivReturnError = null;

    // Removes the listener that captures the activity, so the view no longer reaches it through
    // that listener.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
  }
}
