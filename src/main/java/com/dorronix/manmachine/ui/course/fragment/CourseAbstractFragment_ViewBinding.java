/*
 * Binds the view fields of CourseAbstractFragment to the views in an inflated layout, and releases
 * them again. The constructor looks up each annotated id in the source view and casts it into the
 * matching target field. unbind nulls those same fields and the held target, so one instance binds
 * once and can be unbound once.
 */
package com.dorronix.manmachine.ui.course.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.sdk.cardroll.FancyCoverFlow;

public class CourseAbstractFragment_ViewBinding implements Unbinder {
  /**
   * The target is non-null while bound; unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private CourseAbstractFragment target;

  @UiThread
  public CourseAbstractFragment_ViewBinding(CourseAbstractFragment target, View source) {
    this.target = target;

    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCourseHour = Utils.findRequiredViewAsType(source, R.id.tv_course_hour, "field 'tvCourseHour'", TextView.class);
    target.tvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'tvCourseNum'", TextView.class);
    target.tvIntroducTitle = Utils.findRequiredViewAsType(source, R.id.tv_introduc_title, "field 'tvIntroducTitle'", TextView.class);
    target.tvIntroducContent = Utils.findRequiredViewAsType(source, R.id.tv_introduc_content, "field 'tvIntroducContent'", TextView.class);
    target.vpTeacherHead = Utils.findRequiredViewAsType(source, R.id.vp_teacher_head, "field 'vpTeacherHead'", ViewPager.class);
    target.fancyCoverFlow = Utils.findRequiredViewAsType(source, R.id.fancyCoverFlow, "field 'fancyCoverFlow'", FancyCoverFlow.class);
    target.tvIntroducTeacher = Utils.findRequiredViewAsType(source, R.id.tv_introduc_teacher, "field 'tvIntroducTeacher'", TextView.class);
    target.tvPointsContent = Utils.findRequiredViewAsType(source, R.id.tv_points_content, "field 'tvPointsContent'", TextView.class);
    target.tvObjectContent = Utils.findRequiredViewAsType(source, R.id.tv_object_content, "field 'tvObjectContent'", TextView.class);
    target.tvObjectFor = Utils.findRequiredViewAsType(source, R.id.tv_object_for, "field 'tvObjectFor'", TextView.class);
    target.tvObjectArea = Utils.findRequiredViewAsType(source, R.id.tv_object_area, "field 'tvObjectArea'", TextView.class);
    target.tvObjectForm = Utils.findRequiredViewAsType(source, R.id.tv_object_form, "field 'tvObjectForm'", TextView.class);
    target.ivCourseImg = Utils.findRequiredViewAsType(source, R.id.iv_course_img, "field 'ivCourseImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied locally so the field can be cleared before the views are released.
    CourseAbstractFragment target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the destroyed view tree; any later use
    // of these fields after unbind throws a NullPointerException.
    target.tvCourseName = null;
    target.tvCourseHour = null;
    target.tvCourseNum = null;
    target.tvIntroducTitle = null;
    target.tvIntroducContent = null;
    target.vpTeacherHead = null;
    target.fancyCoverFlow = null;
    target.tvIntroducTeacher = null;
    target.tvPointsContent = null;
    target.tvObjectContent = null;
    target.tvObjectFor = null;
    target.tvObjectArea = null;
    target.tvObjectForm = null;
    target.ivCourseImg = null;
  }
}
