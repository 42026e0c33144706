/*
 * Generated ButterKnife binding for ExaminationItemAdapter.ViewHolder. The constructor looks up
 * the image and text views by id and assigns them into the holder. unbind releases them, and it
 * may run only once per binding.
 */
package com.dorronix.manmachine.ui.subject.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorronix.manmachine.R;

public class ExaminationItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ExaminationItemAdapter.ViewHolder target;

    @UiThread
    public ExaminationItemAdapter$ViewHolder_ViewBinding(ExaminationItemAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given type.
        // The quoted field name is used only in that error message.
        target.ivExaminationItem = Utils.findRequiredViewAsType(source, R.id.iv_examination_item, "field 'ivExaminationItem'", ImageView.class);
        target.tvExaminationItem = Utils.findRequiredViewAsType(source, R.id.tv_examination_item, "field 'tvExaminationItem'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExaminationItemAdapter.ViewHolder target = this.target;
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivExaminationItem = null;
        target.tvExaminationItem = null;
    }
}
