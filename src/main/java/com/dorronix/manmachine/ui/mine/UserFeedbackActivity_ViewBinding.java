/*
 * Wires UserFeedbackActivity's nine annotated view fields and its single onClick handler to the
 * layout using ButterKnife's lookup helpers. A view that is both a field and a click target is
 * found once, cast to the field's type and given a debouncing listener. Three views (back, add
 * photo, clear contact) get listeners but no field, and three (title, counter, photo image) get a
 * field but no listener. Each clicked view is also kept in a private field so unbind can detach
 * its listener. unbind clears all target fields and listeners and refuses to run twice.
 */
package com.dorronix.manmachine.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorronix.manmachine.R;

public class UserFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind.
   */
  private UserFeedbackActivity target;

  private View view2131297580;

  private View view2131297437;

  private View view2131296586;

  private View view2131296585;

  private View view2131296412;

  private View view2131297139;

  private View view2131297306;

  private View view2131297140;

  private View view2131297138;

  @UiThread
  public UserFeedbackActivity_ViewBinding(UserFeedbackActivity target) {
    // Looks up every id from the window's decor view, so the ids may sit anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserFeedbackActivity_ViewBinding(final UserFeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTitleName'", TextView.class);
    // The description names both the field and the method, so a missing view reports both uses
    // when binding fails.
    view = Utils.findRequiredView(source, R.id.tv_question_use, "field 'mTvQuestionUse' and method 'onClick'");
    // castView checks that the found view is a TextView before storing it; a type mismatch fails
    // here at bind time.
    target.mTvQuestionUse = Utils.castView(view, R.id.tv_question_use, "field 'mTvQuestionUse'", TextView.class);
    view2131297580 = view;
    // The debouncing listener ignores a tap that comes right after another, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_function_problem, "field 'mTvFunctionProlem' and method 'onClick'");
    target.mTvFunctionProlem = Utils.castView(view, R.id.tv_function_problem, "field 'mTvFunctionProlem'", TextView.class);
    view2131297437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The content and contact fields are also click targets; that is how a tap reaches
    // setFocusable(EditText) after the fields were made unfocusable.
    view = Utils.findRequiredView(source, R.id.et_feedback_input_content, "field 'mEtInputContent' and method 'onClick'");
    target.mEtInputContent = Utils.castView(view, R.id.et_feedback_input_content, "field 'mEtInputContent'", EditText.class);
    view2131296586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvInputNum = Utils.findRequiredViewAsType(source, R.id.tv_feedback_input_num, "field 'mTvInputNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_feedback_contact_information, "field 'mEtContactInformation' and method 'onClick'");
    target.mEtContactInformation = Utils.castView(view, R.id.et_feedback_contact_information, "field 'mEtContactInformation'", EditText.class);
    view2131296585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_feedback_photo, "field 'mIvPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_feedback_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_feedback_submit, "field 'mBtnSubmit'", Button.class);
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback_del_pic, "field 'mRlDelPic' and method 'onClick'");
    target.mRlDelPic = Utils.castView(view, R.id.rl_feedback_del_pic, "field 'mRlDelPic'", RelativeLayout.class);
    view2131297139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back, add photo and clear contact are bound for clicks only; the activity has no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.tl_title_back, "method 'onClick'");
    view2131297306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback_photo, "method 'onClick'");
    view2131297140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback_contact_information_del, "method 'onClick'");
    view2131297138 = view;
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
    UserFeedbackActivity target = this.target;
    // A repeated unbind throws IllegalStateException rather than clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets go of the view references even if the activity object outlives its
    // views.
    target.mTitleName = null;
    target.mTvQuestionUse = null;
    target.mTvFunctionProlem = null;
    target.mEtInputContent = null;
    target.mTvInputNum = null;
    target.mEtContactInformation = null;
    target.mIvPhoto = null;
    target.mBtnSubmit = null;
    target.mRlDelPic = null;

    // Each stored click view has its listener removed, which cuts the listener's link to the
    // activity, and then the stored view is dropped.
    view2131297580.setOnClickListener(null);
    view2131297580 = null;
    view2131297437.setOnClickListener(null);
    view2131297437 = null;
    view2131296586.setOnClickListener(null);
    view2131296586 = null;
    view2131296585.setOnClickListener(null);
    view2131296585 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131297139.setOnClickListener(null);
    view2131297139 = null;
    view2131297306.setOnClickListener(null);
    view2131297306 = null;
    view2131297140.setOnClickListener(null);
    view2131297140 = null;
    view2131297138.setOnClickListener(null);
    view2131297138 = null;
  }
}
