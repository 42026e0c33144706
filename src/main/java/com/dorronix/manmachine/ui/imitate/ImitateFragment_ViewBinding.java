/*
 * Connects ImitateFragment's Butter Knife fields to the views of its inflated layout, and later
 * detaches them. The constructor finds each field's view by id inside the source view and stores
 * it on the target. unbind clears those same seventeen fields along with the stored target. Every
 * id looked up here has to exist in the layout passed as source, or construction fails.
 */
package com.dorronix.manmachine.ui.imitate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorronix.manmachine.R;

public class ImitateFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields were filled. It becomes null once unbind has run, which is how a
     * second unbind is detected.
     */
    private ImitateFragment target;

    @UiThread
    public ImitateFragment_ViewBinding(ImitateFragment target, View source) {
        // Each required lookup throws an exception carrying the quoted field description if the id
        // is absent from source. The AsType form also casts to the field's class, so a widget of
        // another type fails here rather than at first use.
        this.target = target;
        // find views
        target.mIvReturn = Utils.findRequiredViewAsType(source, R.id.iv_return,
                "field 'mIvReturn'", ImageView.class);
        target.mIvReturnWhiter = Utils.findRequiredViewAsType(source, R.id.iv_return_whiter,
                "field 'mIvReturnWhiter'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title,
                "field 'mTvTitle'", TextView.class);
        target.mIvDown = Utils.findRequiredViewAsType(source, R.id.iv_down,
                "field 'mIvDown'", ImageView.class);
        target.mIvStuMessage = Utils.findRequiredViewAsType(source, R.id.iv_stu_message,
                "field 'mIvStuMessage'", ImageView.class);
        target.mIvInfoShare = Utils.findRequiredViewAsType(source, R.id.iv_info_share,
                "field 'mIvInfoShare'", ImageView.class);
        target.mRlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg,
                "field 'mRlTitleBg'", RelativeLayout.class);
        target.mTvImitate = Utils.findRequiredViewAsType(source, R.id.tv_imitate,
                "field 'mTvImitate'", TextView.class);
        // The indicator fields are declared as plain View, so no cast is needed and
        // findRequiredView is enough.
        target.mViewImitate = Utils.findRequiredView(source, R.id.view_imitate,
                "field 'mViewImitate'");
        target.mLinearImitate = Utils.findRequiredViewAsType(source, R.id.linear_imitate,
                "field 'mLinearImitate'", FrameLayout.class);
        target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year,
                "field 'mTvYear'", TextView.class);
        target.mViewYear = Utils.findRequiredView(source, R.id.view_year,
                "field 'mViewYear'");
        target.mLinearYear = Utils.findRequiredViewAsType(source, R.id.linear_year,
                "field 'mLinearYear'", FrameLayout.class);
        target.mTvSecret = Utils.findRequiredViewAsType(source, R.id.tv_secret,
                "field 'mTvSecret'", TextView.class);
        target.mViewSecret = Utils.findRequiredView(source, R.id.view_secret,
                "field 'mViewSecret'");
        target.mLinearSecret = Utils.findRequiredViewAsType(source, R.id.linear_secret,
                "field 'mLinearSecret'", RelativeLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager,
                "field 'mViewPager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copies the target to a local and nulls the field before clearing, so a repeated unbind
        // throws instead of clearing twice.
        ImitateFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping every view reference means the fragment holds none of its old hierarchy. Any
        // code that reads these fields afterwards sees null.
        target.mIvReturn = null;
        target.mIvReturnWhiter = null;
        target.mTvTitle = null;
        target.mIvDown = null;
        target.mIvStuMessage = null;
        target.mIvInfoShare = null;
        target.mRlTitleBg = null;
        target.mTvImitate = null;
        target.mViewImitate = null;
        target.mLinearImitate = null;
        target.mTvYear = null;
        target.mViewYear = null;
        target.mLinearYear = null;
        target.mTvSecret = null;
        target.mViewSecret = null;
        target.mLinearSecret = null;
        target.mViewPager = null;
    }
}
