/*
 * Fills the all-records fragment's five view fields from the inflated layout, and clears them
 * again on unbind. Each lookup uses findRequiredViewAsType, which fails if the id is missing or
 * the view has another type.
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

public class GoldCoinRecordAllFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; null after unbind, which is how a second unbind is detected.
   */
  private GoldCoinRecordAllFragment target;

  @UiThread
  public GoldCoinRecordAllFragment_ViewBinding(GoldCoinRecordAllFragment target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mTvIncome = Utils.findRequiredViewAsType(source, R.id.tv_gold_coin_record_income, "field 'mTvIncome'", TextView.class);
    target.mTvExpense = Utils.findRequiredViewAsType(source, R.id.tv_gold_coin_record_expense, "field 'mTvExpense'", TextView.class);
    target.mLlNone = Utils.findRequiredViewAsType(source, R.id.ll_none_data, "field 'mLlNone'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldCoinRecordAllFragment target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.mSmartRefreshLayout = null;
    target.mTvIncome = null;
    target.mTvExpense = null;
    target.mLlNone = null;
    target.mRecyclerView = null;
  }
}
