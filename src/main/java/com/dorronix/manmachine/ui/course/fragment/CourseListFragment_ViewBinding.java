/*
 * Binds CourseListFragment's list and refresh-layout fields to views in an inflated layout and
 * clears them on unbind. A missing id or wrong view class throws in the constructor, and calling
 * unbind a second time throws.
 */
package com.dorronix.manmachine.ui.course.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorronix.manmachine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseListFragment_ViewBinding implements Unbinder {
  private CourseListFragment target;

  @UiThread
  public CourseListFragment_ViewBinding(CourseListFragment target, View source) {
    this.target = target;

    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", RecyclerView.class);
    target.srlRefrsh = Utils.findRequiredViewAsType(source, R.id.srl_refrsh, "field 'srlRefrsh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListFragment target = this.target;
    // A second unbind fails here, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing both views stops the fragment from holding the old view tree after unbind.
    target.rvCourseList = null;
    target.srlRefrsh = null;
  }
}
