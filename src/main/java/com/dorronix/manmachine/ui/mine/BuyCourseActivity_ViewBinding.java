/*
 * Connects BuyCourseActivity's annotated fields and click handler to the views in its layout, and
 * removes that link on unbind. The constructor looks up five views by id and stores them in the
 * activity's fields. It then attaches debouncing click listeners to the back button and the two
 * header rows, and each listener forwards to target.onClick, which tells them apart by view id.
 * The three clickable views are also kept in fields here so that unbind can detach their listeners
 * later.
 */
package com.dorronix.manmachine.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.ui.mine.view.SelectUnderlinePageIndicator;

public class BuyCourseActivity_ViewBinding implements Unbinder {
  private BuyCourseActivity target;

  private View view2131297306;
  private View view2131297122;
  private View view2131297121;

  @UiThread
  public BuyCourseActivity_ViewBinding(BuyCourseActivity target) {
    // With no root given, lookups start from the activity window's decor view, which covers the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyCourseActivity_ViewBinding(final BuyCourseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout mismatch fails at bind time instead of showing up later as a null field.
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.selectUnderlinePageIndicator = Utils.findRequiredViewAsType(source, R.id.mSelectUnderlinePageIndicator, "field 'selectUnderlinePageIndicator'", SelectUnderlinePageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_buy_course, "field 'mViewPager'", ViewPager.class);
    target.mTextView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'mTextView1'", TextView.class);
    target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'mTextView2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tl_title_back, "method 'onClick'");
    view2131297306 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // re-enabled on the next main-loop pass, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buy_course_common, "method 'onClick'");
    view2131297122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buy_course_classroom, "method 'onClick'");
    view2131297121 = view;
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
    BuyCourseActivity target = this.target;
    // A second unbind fails fast instead of running again on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleName = null;
    target.selectUnderlinePageIndicator = null;
    target.mViewPager = null;
    target.mTextView1 = null;
    target.mTextView2 = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it reachable.
    view2131297306.setOnClickListener(null);
    view2131297306 = null;
    view2131297122.setOnClickListener(null);
    view2131297122 = null;
    view2131297121.setOnClickListener(null);
    view2131297121 = null;
  }
}
