/*
 * Connects a GoldCoinRecordActivity to its layout. The constructor finds each required view by id,
 * assigns it to the activity's fields, and gives the back button and four record rows click
 * listeners that all forward to the activity's onClick. The view fields in this class keep those
 * clickable views so that unbind can remove their listeners later. Binding has to happen after the
 * activity's content view is set. unbind may run only once; it clears the activity's fields and
 * listeners so the views are no longer referenced.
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

public class GoldCoinRecordActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null also marks the bindings as
   * already cleared.
   */
  private GoldCoinRecordActivity target;

  /**
   * Each of these five fields holds one clickable view found in the constructor. They are kept
   * only so unbind can remove its listener and drop the reference.
   */
  private View view2131297306;

  private View view2131297181;

  private View view2131297184;

  private View view2131297182;

  private View view2131297183;

  @UiThread
  public GoldCoinRecordActivity_ViewBinding(GoldCoinRecordActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldCoinRecordActivity_ViewBinding(final GoldCoinRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, if the id is
    // absent or the view is not of the given class. A layout change therefore shows up when
    // binding, not later as a null.
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mSelectUnderlinePageIndicator = Utils.findRequiredViewAsType(source, R.id.mSelectUnderlinePageIndicator, "field 'mSelectUnderlinePageIndicator'", SelectUnderlinePageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_record_expense, "field 'mViewPager'", ViewPager.class);
    target.mTextView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'mTextView1'", TextView.class);
    target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'mTextView2'", TextView.class);
    target.mTextView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'mTextView3'", TextView.class);
    target.mTextView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'mTextView4'", TextView.class);
    // The back button and the four record rows below all call the same target.onClick, which has
    // to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.tl_title_back, "method 'onClick'");
    view2131297306 = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables it after
    // the previous one, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_record_all, "method 'onClick'");
    view2131297181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_record_income, "method 'onClick'");
    view2131297184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_record_expense, "method 'onClick'");
    view2131297182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_record_give, "method 'onClick'");
    view2131297183 = view;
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
    GoldCoinRecordActivity target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding on to its views after unbinding.
    target.mTvTitleName = null;
    target.mSelectUnderlinePageIndicator = null;
    target.mViewPager = null;
    target.mTextView1 = null;
    target.mTextView2 = null;
    target.mTextView3 = null;
    target.mTextView4 = null;

    // The listeners are removed because each anonymous listener captures target, which would
    // otherwise link the views back to the activity.
    view2131297306.setOnClickListener(null);
    view2131297306 = null;
    view2131297181.setOnClickListener(null);
    view2131297181 = null;
    view2131297184.setOnClickListener(null);
    view2131297184 = null;
    view2131297182.setOnClickListener(null);
    view2131297182 = null;
    view2131297183.setOnClickListener(null);
    view2131297183 = null;
  }
}
