/*
 * Attaches ImitatePaperFragment's four view fields to its layout by id and clears them again on
 * unbind. A missing id, or a view of the wrong class for an AsType lookup, throws during
 * construction with the quoted field name in the message. unbind nulls the stored target first, so
 * a second call throws. It leaves each field null, so checks such as the one in stopRefresh see a
 * destroyed view.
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

public class ImitatePaperFragment_ViewBinding implements Unbinder {
    private ImitatePaperFragment target;

    @UiThread
    public ImitatePaperFragment_ViewBinding(ImitatePaperFragment target, View source) {
        this.target = target;
        // find views
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'",
                RecyclerView.class);
        target.mTvEmpty = Utils.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fram_root, "field 'mFrameLayout'", FrameLayout.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        ImitatePaperFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRvList = null;
        target.mTvEmpty = null;
        target.mRefreshLayout = null;
        target.mFrameLayout = null;
    }
}
