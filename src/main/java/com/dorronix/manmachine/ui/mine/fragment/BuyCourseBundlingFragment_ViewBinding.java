/*
 * Binds the fragment's list, refresh layout and empty-view fields to their views by id in the
 * given root view, and clears them on unbind. findRequiredViewAsType throws if a view is missing
 * or has the wrong type. After unbind, target is null and a second unbind throws
 * IllegalStateException.
 */
package com.dorronix.manmachine.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorronix.manmachine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BuyCourseBundlingFragment_ViewBinding implements Unbinder {
  private BuyCourseBundlingFragment target;

  @UiThread
  public BuyCourseBundlingFragment_ViewBinding(BuyCourseBundlingFragment target, View source) {
    this.target = target;

    // The string names the field in the error thrown when the view is missing.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mLlNone = Utils.findRequiredViewAsType(source, R.id.ll_none_data, "field 'mLlNone'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCourseBundlingFragment target = this.target;
    // Guards against calling unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be freed once the fragment's view is gone.
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mLlNone = null;
  }
}
