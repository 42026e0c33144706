/*
 * Fills the fragment's four view fields from the inflated layout and clears them again on unbind.
 * Each lookup is required, so a layout missing one of these ids fails at bind time instead of
 * leaving a null field.
 */
package com.dorronix.manmachine.ui.imitate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorronix.manmachine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TrueYearpaperFragment_ViewBinding implements Unbinder {
  private TrueYearpaperFragment target;

  @UiThread
  public TrueYearpaperFragment_ViewBinding(TrueYearpaperFragment target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mTvEmpty = Utils.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fram_root, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrueYearpaperFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, mRefreshLayout is null, which the fragment's stopRefresh checks before finishing
    // the refresh.
    target.mRvList = null;
    target.mTvEmpty = null;
    target.mRefreshLayout = null;
    target.mFrameLayout = null;
  }
}
