/*
 * Connects SettingAtivity's annotated fields and its click handler to views in the layout using
 * ButterKnife's helpers. The constructor looks up three labels and four clickable rows. It routes
 * each row's clicks to target.onClick through a debouncing listener and keeps each clicked view in
 * a field. unbind reverses this by clearing the target's fields and every listener, and it can
 * succeed only once.
 */
package com.dorronix.manmachine.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorronix.manmachine.R;

public class SettingAtivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private SettingAtivity target;

  private View view2131297306;

  private View view2131297189;

  private View view2131297191;

  private View view2131297190;

  @UiThread
  public SettingAtivity_ViewBinding(SettingAtivity target) {
    // Uses the window's decor view as the lookup root, so each id may sit anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingAtivity_ViewBinding(final SettingAtivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if an id is absent or of the wrong type, so layout changes
    // show up here at bind time.
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mTvVersions = Utils.findRequiredViewAsType(source, R.id.tv_setting_versions, "field 'mTvVersions'", TextView.class);
    target.mTvClearCache = Utils.findRequiredViewAsType(source, R.id.tv_setting_clear_cache, "field 'mTvClearCache'", TextView.class);
    // The view is kept in a field only so unbind can detach its listener; each of the four rows
    // follows the same pattern.
    view = Utils.findRequiredView(source, R.id.tl_title_back, "method 'onClick'");
    view2131297306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_clear_cache, "method 'onClick'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_message, "method 'onClick'");
    view2131297191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_log_out, "method 'onClick'");
    view2131297190 = view;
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
    SettingAtivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleName = null;
    target.mTvVersions = null;
    target.mTvClearCache = null;

    // Removing the listeners drops their hold on the activity, which they reach through target.
    view2131297306.setOnClickListener(null);
    view2131297306 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131297191.setOnClickListener(null);
    view2131297191 = null;
    view2131297190.setOnClickListener(null);
    view2131297190 = null;
  }
}
