/*
 * Binds MoldTestActivity's twenty annotated fields to views found under a root view. It sends
 * clicks on five of them (return, the three difficulty cards and skip) to the single onClickView
 * method. Clickable views are fetched, cast into their field, kept in a private field here and
 * given a debouncing listener. Display-only views are fetched and typed in one call. unbind nulls
 * every field, detaches all five listeners, and throws if called twice.
 */
package com.dorronix.manmachine.ui.subject;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorronix.manmachine.R;

public class MoldTestActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks bindings that are already gone.
   */
  private MoldTestActivity target;

  /**
   * Each clickable view is held here so unbind can remove its listener, and the four fields that
   * follow do the same for their views.
   */
  private View ivReturnView;

  private View llMildDiagnosisView;

  private View llModerateDiagnosisView;

  private View llDepthDiagnosisView;

  private View tvSkipView;

  @UiThread
  public MoldTestActivity_ViewBinding(MoldTestActivity target) {
    // Searches from the window's decor view, so every required id must be present in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoldTestActivity_ViewBinding(final MoldTestActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws an error whose message names both the field and onClickView, since this
    // view serves both.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClickView'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // Rapid repeated taps are filtered, so a double tap on return calls finish() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    // Views that need no listener are fetched and cast in one required lookup; a wrong type throws
    // rather than returning null.
    target.ivReturnWhiter = Utils.findRequiredViewAsType(source, R.id.iv_return_whiter, "field 'ivReturnWhiter'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.ivStuMessage = Utils.findRequiredViewAsType(source, R.id.iv_stu_message, "field 'ivStuMessage'", ImageView.class);
    target.ivInfoShare = Utils.findRequiredViewAsType(source, R.id.iv_info_share, "field 'ivInfoShare'", ImageView.class);
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    // The whole card container is the click target; onClickView turns its id into index 0 for
    // getMyToken.
    view = Utils.findRequiredView(source, R.id.ll_mild_diagnosis, "field 'llMildDiagnosis' and method 'onClickView'");
    target.llMildDiagnosis = Utils.castView(view, R.id.ll_mild_diagnosis, "field 'llMildDiagnosis'", LinearLayout.class);
    llMildDiagnosisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    // Moderate card, index 1 in onClickView.
    view = Utils.findRequiredView(source, R.id.ll_moderate_diagnosis, "field 'llModerateDiagnosis' and method 'onClickView'");
    target.llModerateDiagnosis = Utils.castView(view, R.id.ll_moderate_diagnosis, "field 'llModerateDiagnosis'", LinearLayout.class);
    llModerateDiagnosisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    // Depth card, index 2 in onClickView.
    view = Utils.findRequiredView(source, R.id.ll_depth_diagnosis, "field 'llDepthDiagnosis' and method 'onClickView'");
    target.llDepthDiagnosis = Utils.castView(view, R.id.ll_depth_diagnosis, "field 'llDepthDiagnosis'", LinearLayout.class);
    llDepthDiagnosisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    // The skip text is also a click target, and onClickView's first branch handles it.
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onClickView'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    // The card icons and texts are bound only so onTestentrySuccess can fill them; they receive no
    // clicks.
    target.ivMildDiagnosis = Utils.findRequiredViewAsType(source, R.id.iv_mild_diagnosis, "field 'ivMildDiagnosis'", ImageView.class);
    target.ivModerateDiagnosis = Utils.findRequiredViewAsType(source, R.id.iv_moderate_diagnosis, "field 'ivModerateDiagnosis'", ImageView.class);
    target.ivDepthDiagnosis = Utils.findRequiredViewAsType(source, R.id.iv_depth_diagnosis, "field 'ivDepthDiagnosis'", ImageView.class);
    target.tvMildDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_mild_diagnosis, "field 'tvMildDiagnosis'", TextView.class);
    target.tvMildQuestions = Utils.findRequiredViewAsType(source, R.id.tv_mild_questions, "field 'tvMildQuestions'", TextView.class);
    target.tvModerateDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_moderate_diagnosis, "field 'tvModerateDiagnosis'", TextView.class);
    target.tvQuestionsModerate = Utils.findRequiredViewAsType(source, R.id.tv_questions_moderate, "field 'tvQuestionsModerate'", TextView.class);
    target.tvDepthDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_depth_diagnosis, "field 'tvDepthDiagnosis'", TextView.class);
    target.tvQuestionsDepth = Utils.findRequiredViewAsType(source, R.id.tv_questions_depth, "field 'tvQuestionsDepth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable while its fields are nulled after this.target is
    // cleared.
    MoldTestActivity target = this.target;
    // Calling unbind a second time fails here instead of nulling an activity's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.ivReturnWhiter = null;
    target.tvTitle = null;
    target.ivDown = null;
    target.ivStuMessage = null;
    target.ivInfoShare = null;
    target.rlTitleBg = null;
    target.llMildDiagnosis = null;
    target.llModerateDiagnosis = null;
    target.llDepthDiagnosis = null;
    target.tvSkip = null;
    target.ivMildDiagnosis = null;
    target.ivModerateDiagnosis = null;
    target.ivDepthDiagnosis = null;
    target.tvMildDiagnosis = null;
    target.tvMildQuestions = null;
    target.tvModerateDiagnosis = null;
    target.tvQuestionsModerate = null;
    target.tvDepthDiagnosis = null;
    target.tvQuestionsDepth = null;

    // Listeners are removed only after all target fields are cleared, so the views stop referring
    // to the activity.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    llMildDiagnosisView.setOnClickListener(null);
    llMildDiagnosisView = null;
    llModerateDiagnosisView.setOnClickListener(null);
    llModerateDiagnosisView = null;
    llDepthDiagnosisView.setOnClickListener(null);
    llDepthDiagnosisView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
  }
}
