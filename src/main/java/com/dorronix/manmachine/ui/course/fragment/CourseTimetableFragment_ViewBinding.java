/*
 * Looks up the timetable RecyclerView by id when the fragment's layout is bound, and clears that
 * field and the target on unbind.
 */
package com.dorronix.manmachine.ui.course.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorronix.manmachine.R;

public class CourseTimetableFragment_ViewBinding implements Unbinder {
  private CourseTimetableFragment target;

  @UiThread
  public CourseTimetableFragment_ViewBinding(CourseTimetableFragment target, View source) {
    this.target = target;

    // Fails if the layout has no view with that id, or if that view is not a RecyclerView.
    target.rvTimetable = Utils.findRequiredViewAsType(source, R.id.rv_timetable, "field 'rvTimetable'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseTimetableFragment target = this.target;
    // Calling unbind twice throws, since the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTimetable = null;
  }
}
