/*
 * Butter Knife binding that fills the activity's package-visible view fields by looking up each id
 * under a root view. unbind clears them again. It must run after the layout is inflated, because
 * each required lookup fails with an exception when its id is missing or has the wrong view type.
 * That exception's message uses the quoted field description.
 */
package com.dorronix.manmachine.ui.answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorronix.manmachine.R;

public class QuitTestActivity_ViewBinding implements Unbinder {
  private QuitTestActivity target;

  @UiThread
  public QuitTestActivity_ViewBinding(QuitTestActivity target) {
    // The window's decor view is used as the root, so the search covers the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuitTestActivity_ViewBinding(QuitTestActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when tv_test_name is absent or is
    // not a TextView.
    target.mTvTestName = Utils.findRequiredViewAsType(source, R.id.tv_test_name, "field 'mTvTestName'", TextView.class);
    target.mTvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'mTvTotalTime'", TextView.class);
    target.mTvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'mTvUseTime'", TextView.class);
    target.mTvRemainTime = Utils.findRequiredViewAsType(source, R.id.tv_remain_time, "field 'mTvRemainTime'", TextView.class);
    target.mTvTestProgress = Utils.findRequiredViewAsType(source, R.id.tv_test_progress, "field 'mTvTestProgress'", TextView.class);
    target.mTvAnsweredCount = Utils.findRequiredViewAsType(source, R.id.tv_answered_count, "field 'mTvAnsweredCount'", TextView.class);
    target.mTvUnansweredCount = Utils.findRequiredViewAsType(source, R.id.tv_unanswered_count, "field 'mTvUnansweredCount'", TextView.class);
    target.mBtnQuit = Utils.findRequiredViewAsType(source, R.id.btn_quit, "field 'mBtnQuit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuitTestActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets a repeated unbind be detected.
    this.target = null;

    target.mTvTestName = null;
    target.mTvTotalTime = null;
    target.mTvUseTime = null;
    target.mTvRemainTime = null;
    target.mTvTestProgress = null;
    target.mTvAnsweredCount = null;
    target.mTvUnansweredCount = null;
    target.mBtnQuit = null;
  }
}
