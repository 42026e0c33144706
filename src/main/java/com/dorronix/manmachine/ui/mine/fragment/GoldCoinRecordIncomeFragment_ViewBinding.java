/*
 * Binds the four views of the gold coin income fragment to its fields and clears them again later.
 * The constructor looks up each id in the inflated layout and casts the result. unbind nulls the
 * same fields, so the fragment holds no view references once its view is gone.
 */
package com.dorronix.manmachine.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorronix.manmachine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoldCoinRecordIncomeFragment_ViewBinding implements Unbinder {
  private GoldCoinRecordIncomeFragment target;

  @UiThread
  public GoldCoinRecordIncomeFragment_ViewBinding(GoldCoinRecordIncomeFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has another view type, and names the
    // field in the error message.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mTvIncome = Utils.findRequiredViewAsType(source, R.id.tv_gold_coinRecord_income, "field 'mTvIncome'", TextView.class);
    target.mLlNone = Utils.findRequiredViewAsType(source, R.id.ll_none_data, "field 'mLlNone'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldCoinRecordIncomeFragment target = this.target;
    // A second unbind fails immediately, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind call throw.
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mTvIncome = null;
    target.mLlNone = null;
    target.mRecyclerView = null;
  }
}
