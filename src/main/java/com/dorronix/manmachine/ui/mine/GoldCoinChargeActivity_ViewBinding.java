/*
 * Binds GoldCoinChargeActivity's four view fields and routes clicks from the record link, the back
 * button and the charge button to its one-argument onClick. The record link is both a field and a
 * click target, so it is found once as a plain view, cast to TextView for the field, and kept for
 * later listener removal. The balance text and the grid are bound only as fields and get no
 * listeners here. unbind clears every field and detaches the three listeners.
 */
package com.dorronix.manmachine.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorronix.manmachine.R;

public class GoldCoinChargeActivity_ViewBinding implements Unbinder {
  private GoldCoinChargeActivity target;

  private View view2131297456;
  private View view2131297306;
  private View view2131296401;

  @UiThread
  public GoldCoinChargeActivity_ViewBinding(GoldCoinChargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldCoinChargeActivity_ViewBinding(final GoldCoinChargeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_gold_remaining_record, "field 'mTvGoldRemainingRecord' and method 'onClick'");
    // castView fails with the given description if the view found is not a TextView.
    target.mTvGoldRemainingRecord = Utils.castView(view, R.id.tv_gold_remaining_record, "field 'mTvGoldRemainingRecord'", TextView.class);
    view2131297456 = view;
    // Each listener calls the one-argument onClick, not the adapter's three-argument overload, and
    // the debouncing ignores a second tap made before the first is re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvGoldSum = Utils.findRequiredViewAsType(source, R.id.tv_user_gold_remaining_sum, "field 'mTvGoldSum'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.user_gold_coin_charge_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tl_title_back, "method 'onClick'");
    view2131297306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brn_user_gold_coin_charge, "method 'onClick'");
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldCoinChargeActivity target = this.target;
    // Unbinding twice throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mTvGoldRemainingRecord = null;
    target.mTvGoldSum = null;
    target.mRecyclerView = null;

    // Detaching the listeners releases their references to the activity.
    view2131297456.setOnClickListener(null);
    view2131297456 = null;
    view2131297306.setOnClickListener(null);
    view2131297306 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
  }
}
