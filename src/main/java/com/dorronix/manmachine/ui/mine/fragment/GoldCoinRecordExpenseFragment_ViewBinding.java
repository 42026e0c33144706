/*
 * Fills the expense fragment's four view fields from its layout and clears them on unbind. Each
 * lookup is required, so a missing id or a view of the wrong type fails during binding rather than
 * later in the fragment.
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

public class GoldCoinRecordExpenseFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  private GoldCoinRecordExpenseFragment target;

  @UiThread
  public GoldCoinRecordExpenseFragment_ViewBinding(GoldCoinRecordExpenseFragment target,
      View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mTvexpense = Utils.findRequiredViewAsType(source, R.id.tv_gold_coinRecord_expense, "field 'mTvexpense'", TextView.class);
    target.mLlNone = Utils.findRequiredViewAsType(source, R.id.ll_none_data, "field 'mLlNone'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldCoinRecordExpenseFragment target = this.target;
    // Guards against a second unbind, which would otherwise null fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the view references the fragment holds.
    target.mSmartRefreshLayout = null;
    target.mTvexpense = null;
    target.mLlNone = null;
    target.mRecyclerView = null;
  }
}
