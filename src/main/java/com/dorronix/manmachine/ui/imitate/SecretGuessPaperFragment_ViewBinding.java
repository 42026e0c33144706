/*
 * Butter Knife view binding for SecretGuessPaperFragment. The constructor looks up the list, the
 * empty-state layout and the refresh layout by id and stores them in the fragment's fields;
 * findRequiredViewAsType fails if a view is missing. unbind sets those fields back to null and
 * refuses a second call.
 */
package com.dorronix.manmachine.ui.imitate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorronix.manmachine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SecretGuessPaperFragment_ViewBinding implements Unbinder {
    private SecretGuessPaperFragment target;

    @UiThread
    public SecretGuessPaperFragment_ViewBinding(SecretGuessPaperFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRlNoneData = Utils.findRequiredViewAsType(source, R.id.ll_none_data, "field 'mRlNoneData'", RelativeLayout.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SecretGuessPaperFragment target = this.target;
        // Clearing target first lets a second unbind be detected and rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRlNoneData = null;
        target.mSmartRefreshLayout = null;
    }
}
