/*
 * Connects a MineCollectActivity to its layout. It finds the title text, title background, title
 * bar, both lists and the empty-state view, and assigns them to the activity's fields. It gives
 * the title text, title bar and back button click listeners that all forward to the activity's
 * one-argument onClick. The title text and title bar are both fields and click targets, so each is
 * looked up once and then cast. unbind may run only once; it clears the fields and detaches the
 * three listeners.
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

public class MineCollectActivity_ViewBinding implements Unbinder {
  private MineCollectActivity target;

  /**
   * These three fields hold the clickable views so unbind can remove their listeners and drop the
   * references.
   */
  private View view2131297646;

  private View view2131297198;

  private View view2131297306;

  @UiThread
  public MineCollectActivity_ViewBinding(MineCollectActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCollectActivity_ViewBinding(final MineCollectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView gets the view once, and castView then checks its class for the field, so
    // one view serves as both field and click target.
    view = Utils.findRequiredView(source, R.id.tv_title_name, "field 'mTvTitleName' and method 'onClick'");
    target.mTvTitleName = Utils.castView(view, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    view2131297646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // With a single View argument this reaches onClick(View), not the adapter callbacks that
        // take a bean and a position.
        target.onClick(p0);
      }
    });
    target.mRlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'mRlTitleBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_title, "field 'mRlTitle' and method 'onClick'");
    target.mRlTitle = Utils.castView(view, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    view2131297198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlNone = Utils.findRequiredViewAsType(source, R.id.ll_none_data, "field 'mLlNone'", RelativeLayout.class);
    target.mRecyclerViewTop = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewTop, "field 'mRecyclerViewTop'", RecyclerView.class);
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
    MineCollectActivity target = this.target;
    // A second call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleName = null;
    target.mRlTitleBg = null;
    target.mRlTitle = null;
    target.mRecyclerView = null;
    target.mLlNone = null;
    target.mRecyclerViewTop = null;

    // The listeners are removed because each one captures the activity.
    view2131297646.setOnClickListener(null);
    view2131297646 = null;
    view2131297198.setOnClickListener(null);
    view2131297198 = null;
    view2131297306.setOnClickListener(null);
    view2131297306 = null;
  }
}
