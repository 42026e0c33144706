/*
 * Binds the list, the refresh layout and the empty placeholder of the finished-orders fragment to
 * its fields, and unbind clears the same fields again. Each lookup throws if its id is missing
 * from the inflated view or has another view type, and the error names the field.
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

public class OrderFormDoneFragment_ViewBinding implements Unbinder {
  private OrderFormDoneFragment target;

  @UiThread
  public OrderFormDoneFragment_ViewBinding(OrderFormDoneFragment target, View source) {
    this.target = target;

    // Each lookup only assigns its own field, so the order of these lines does not matter.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mLlNone = Utils.findRequiredViewAsType(source, R.id.ll_none_data, "field 'mLlNone'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFormDoneFragment target = this.target;
    // A repeated unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mLlNone = null;
  }
}
