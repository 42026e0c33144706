/*
 * Butter Knife binding that assigns the report screen's view fields from ids found under a root
 * view, and clears them in unbind. The adapter field is built in code, so it is not bound here.
 * Each lookup throws if its id is missing or has the wrong view type, so the layout must already
 * be inflated.
 */
package com.dorronix.manmachine.ui.answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorronix.manmachine.R;

public class TestResultActivity_ViewBinding implements Unbinder {
  private TestResultActivity target;

  @UiThread
  public TestResultActivity_ViewBinding(TestResultActivity target) {
    // The decor view is the root, so ids anywhere in the activity content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestResultActivity_ViewBinding(TestResultActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the exception raised when the view is absent or of another
    // type.
    target.mTvSeeErrorOnly = Utils.findRequiredViewAsType(source, R.id.tv_see_error_only, "field 'mTvSeeErrorOnly'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvCorrectPercent = Utils.findRequiredViewAsType(source, R.id.tv_correct_percent, "field 'mTvCorrectPercent'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvWrongNum = Utils.findRequiredViewAsType(source, R.id.tv_wrong_num, "field 'mTvWrongNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestResultActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSeeErrorOnly = null;
    target.mRvList = null;
    target.mIvBack = null;
    target.mTvCorrectPercent = null;
    target.mTvScore = null;
    target.mTvWrongNum = null;
  }
}
