/*
 * Connects a MineCollectSectionActivity to its layout. The title text, list and empty-state view
 * are found by id and assigned to the activity's fields. The back button gets a listener that
 * forwards to the activity's onClick. unbind may run only once; it clears those fields and removes
 * the listener.
 */
package com.dorronix.manmachine.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorronix.manmachine.R;

public class MineCollectSectionActivity_ViewBinding implements Unbinder {
  private MineCollectSectionActivity target;

  /**
   * Kept only so unbind can detach the back button's listener.
   */
  private View view2131297306;

  @UiThread
  public MineCollectSectionActivity_ViewBinding(MineCollectSectionActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCollectSectionActivity_ViewBinding(final MineCollectSectionActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Throws IllegalStateException naming the field if the id is missing or the view is not a
    // RelativeLayout.
    target.mLlNone = Utils.findRequiredViewAsType(source, R.id.ll_none_data, "field 'mLlNone'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tl_title_back, "method 'onClick'");
    view2131297306 = view;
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
    MineCollectSectionActivity target = this.target;
    // A second call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleName = null;
    target.mRecyclerView = null;
    target.mLlNone = null;

    view2131297306.setOnClickListener(null);
    view2131297306 = null;
  }
}
