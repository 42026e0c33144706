/*
 * Connects a HugePapersActivity to its views. The constructor finds each id under the source view,
 * stores it in the matching activity field, and gives the five clickable views a listener that
 * forwards to onViewClicked. Each clickable view is also kept in its own private field so that
 * unbind can later detach its listener. unbind clears the activity's fields and those listeners,
 * and it works only once.
 */
package com.dorronix.manmachine.ui.huge;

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

public class HugePapersActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as cleared.
   */
  private HugePapersActivity target;

  private View view2131296550;

  private View view2131296553;

  private View view2131296606;

  private View view2131296627;

  private View view2131296632;

  /**
   * Uses the window's decor view as the source, so the ids are searched across the whole activity
   * window.
   */
  @UiThread
  public HugePapersActivity_ViewBinding(HugePapersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HugePapersActivity_ViewBinding(final HugePapersActivity target, View source) {
    this.target = target;

    View view;
    // The lookup is required and fails if the id is absent. The text argument names the field and
    // the method, so a failure points at what could not be bound.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'mIvReturn' and method 'onViewClicked'");
    target.mIvReturn = Utils.castView(view, R.id.iv_return, "field 'mIvReturn'", ImageView.class);
    // Kept so unbind can remove this view's click listener later.
    view2131296550 = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap doesn't start the
    // same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_return_whiter, "field 'mIvReturnWhiter' and method 'onViewClicked'");
    target.mIvReturnWhiter = Utils.castView(view, R.id.iv_return_whiter, "field 'mIvReturnWhiter'", ImageView.class);
    view2131296553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in one call, and no reference is kept for
    // unbind.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'mIvDown'", ImageView.class);
    target.mIvStuMessage = Utils.findRequiredViewAsType(source, R.id.iv_stu_message, "field 'mIvStuMessage'", ImageView.class);
    target.mIvInfoShare = Utils.findRequiredViewAsType(source, R.id.iv_info_share, "field 'mIvInfoShare'", ImageView.class);
    target.mRlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'mRlTitleBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_chapter_test, "field 'mLinearChapterTest' and method 'onViewClicked'");
    target.mLinearChapterTest = Utils.castView(view, R.id.linear_chapter_test, "field 'mLinearChapterTest'", LinearLayout.class);
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_system_test, "field 'mLinearSystemTest' and method 'onViewClicked'");
    target.mLinearSystemTest = Utils.castView(view, R.id.linear_system_test, "field 'mLinearSystemTest'", LinearLayout.class);
    // The system-test view is stored in view2131296632 and the retry view in view2131296627.
    // unbind must clear the same field that each view was stored in.
    view2131296632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_worng_retry, "field 'mLinearWorngRetry' and method 'onViewClicked'");
    target.mLinearWorngRetry = Utils.castView(view, R.id.linear_worng_retry, "field 'mLinearWorngRetry'", LinearLayout.class);
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HugePapersActivity target = this.target;
    // A second unbind call throws here instead of dereferencing the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvReturn = null;
    target.mIvReturnWhiter = null;
    target.mTvTitle = null;
    target.mIvDown = null;
    target.mIvStuMessage = null;
    target.mIvInfoShare = null;
    target.mRlTitleBg = null;
    target.mLinearChapterTest = null;
    target.mLinearSystemTest = null;
    target.mLinearWorngRetry = null;

    // Removing each listener drops the anonymous listener, which holds a reference to the
    // activity, from a view that may outlive it.
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
    view2131296553.setOnClickListener(null);
    view2131296553 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296632.setOnClickListener(null);
    view2131296632 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
  }
}
