/*
 * Binds the fragment's list and refresh-layout fields to views found by id in the inflated layout.
 * unbind clears those fields and the target so the binding no longer reaches the fragment.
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

public class CourseNormalListFragment_ViewBinding implements Unbinder {
  private CourseNormalListFragment target;

  @UiThread
  public CourseNormalListFragment_ViewBinding(CourseNormalListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the layout lacks the id or the view has another type.
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", RecyclerView.class);
    target.srlRefrsh = Utils.findRequiredViewAsType(source, R.id.srl_refrsh, "field 'srlRefrsh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseNormalListFragment target = this.target;
    // A second unbind fails here because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourseList = null;
    target.srlRefrsh = null;
  }
}
