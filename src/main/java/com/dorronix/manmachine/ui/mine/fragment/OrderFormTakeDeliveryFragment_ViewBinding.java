/*
 * Looks up the fragment's list, refresh layout and empty placeholder by id in its inflated layout
 * and assigns them to the fragment's fields; unbind nulls those fields. Every lookup requires the
 * view to be present with the expected type.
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

/**
 * 待收货
 */
public class OrderFormTakeDeliveryFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; set to null when unbind runs.
     */
    private OrderFormTakeDeliveryFragment target;

    @UiThread
    public OrderFormTakeDeliveryFragment_ViewBinding(OrderFormTakeDeliveryFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mLlNone = Utils.findRequiredViewAsType(source, R.id.ll_none_data, "field 'mLlNone'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderFormTakeDeliveryFragment target = this.target;
        // Calling unbind a second time throws, since the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;
        target.mLlNone = null;
    }
}
