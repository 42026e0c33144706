/*
 * Connects BaseTestActivity's annotated view fields to the views of a layout and clears them
 * again. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one accepts any root view. unbind may be called once, after which the activity no
 * longer holds those views.
 */
package com.dorronix.manmachine.ui.answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorronix.manmachine.R;

public class BaseTestActivity_ViewBinding implements Unbinder {
  private BaseTestActivity target;

  @UiThread
  public BaseTestActivity_ViewBinding(BaseTestActivity target) {
    // The decor view holds the whole content layout, so every bound id can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseTestActivity_ViewBinding(BaseTestActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or its view has another
    // type, so a layout change shows up at bind time rather than as a later null.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'mIvBack'", ImageView.class);
    target.mTvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'mTvStudentName'", TextView.class);
    target.mTvRemainderTime = Utils.findRequiredViewAsType(source, R.id.tv_remainder_time, "field 'mTvRemainderTime'", TextView.class);
    target.mTvRegistrationNumber = Utils.findRequiredViewAsType(source, R.id.tv_registration_number, "field 'mTvRegistrationNumber'", TextView.class);
    target.mTvGradeName = Utils.findRequiredViewAsType(source, R.id.tv_grade_name, "field 'mTvGradeName'", TextView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvExamNum = Utils.findRequiredViewAsType(source, R.id.tv_exam_num, "field 'mTvExamNum'", TextView.class);
    target.mTvTableNo = Utils.findRequiredViewAsType(source, R.id.tv_table_no, "field 'mTvTableNo'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mIvAnswerCard = Utils.findRequiredViewAsType(source, R.id.iv_answer_card, "field 'mIvAnswerCard'", ImageView.class);
    target.mIvPre = Utils.findRequiredViewAsType(source, R.id.iv_pre, "field 'mIvPre'", ImageView.class);
    target.mIvNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'mIvNext'", ImageView.class);
    target.mIvSubmit = Utils.findRequiredViewAsType(source, R.id.iv_submit, "field 'mIvSubmit'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // mIvCover is declared as a plain View, so it is found without a type check and any view type
    // fits.
    target.mIvCover = Utils.findRequiredView(source, R.id.iv_cover, "field 'mIvCover'");
    target.mTvTestTime = Utils.findRequiredViewAsType(source, R.id.tv_test_time, "field 'mTvTestTime'", TextView.class);
    target.mTvTotalTestNum = Utils.findRequiredViewAsType(source, R.id.tv_total_test_num, "field 'mTvTotalTestNum'", TextView.class);
    target.mTvCurrentNo = Utils.findRequiredViewAsType(source, R.id.tv_current_no, "field 'mTvCurrentNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTestActivity target = this.target;
    // A second unbind is rejected; target is cleared before the fields so the check works next
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object itself lives on.
    target.mIvBack = null;
    target.mTvStudentName = null;
    target.mTvRemainderTime = null;
    target.mTvRegistrationNumber = null;
    target.mTvGradeName = null;
    target.mTvClassName = null;
    target.mTvExamNum = null;
    target.mTvTableNo = null;
    target.mProgressBar = null;
    target.mIvAnswerCard = null;
    target.mIvPre = null;
    target.mIvNext = null;
    target.mIvSubmit = null;
    target.mViewPager = null;
    target.mIvCover = null;
    target.mTvTestTime = null;
    target.mTvTotalTestNum = null;
    target.mTvCurrentNo = null;
  }
}
