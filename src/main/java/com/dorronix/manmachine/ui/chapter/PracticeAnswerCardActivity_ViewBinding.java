/*
 * Binds each of the activity's seven view fields to its view, looked up by id in a source view,
 * and nulls them all again on unbind.
 */
package com.dorronix.manmachine.ui.chapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorronix.manmachine.R;

public class PracticeAnswerCardActivity_ViewBinding implements Unbinder {
  private PracticeAnswerCardActivity target;

  @UiThread
  public PracticeAnswerCardActivity_ViewBinding(PracticeAnswerCardActivity target) {
    // Without an explicit source, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeAnswerCardActivity_ViewBinding(PracticeAnswerCardActivity target, View source) {
    this.target = target;

    // A required lookup; the field-name string identifies which field failed if the view is
    // missing or has the wrong type.
    target.mIvReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'mIvReturn'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'mIvDown'", ImageView.class);
    target.mIvStuMessage = Utils.findRequiredViewAsType(source, R.id.iv_stu_message, "field 'mIvStuMessage'", ImageView.class);
    target.mRlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'mRlTitleBg'", RelativeLayout.class);
    target.mRvAnswers = Utils.findRequiredViewAsType(source, R.id.rv_answers, "field 'mRvAnswers'", RecyclerView.class);
    target.mTvReDo = Utils.findRequiredViewAsType(source, R.id.tv_re_do, "field 'mTvReDo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeAnswerCardActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference before clearing the fields, so the activity is no longer
    // held here.
    this.target = null;

    target.mIvReturn = null;
    target.mTvTitle = null;
    target.mIvDown = null;
    target.mIvStuMessage = null;
    target.mRlTitleBg = null;
    target.mRvAnswers = null;
    target.mTvReDo = null;
  }
}
