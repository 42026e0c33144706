/*
 * Sets the view fields of ExaminationChooseActivity_copy, whose carouselView is a ViewPager, and
 * sends clicks on the iv_return view to target.onClickView. The constructor finds each required
 * view by id in the given root, or in the window's decor view for the one-argument form. It keeps
 * the iv_return view in view2131296841 so that unbind can detach its listener later. unbind clears
 * target first, so a second call throws IllegalStateException, and then nulls every bound field.
 */
package com.dorronix.manmachine.ui.subject;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorronix.manmachine.R;

public class ExaminationChooseActivity_copy_ViewBinding implements Unbinder {
  private ExaminationChooseActivity_copy target;

  /**
   * Holds the iv_return view from construction until unbind; it is the only view given a listener
   * here.
   */
  private View view2131296841;

  @UiThread
  public ExaminationChooseActivity_copy_ViewBinding(ExaminationChooseActivity_copy target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExaminationChooseActivity_copy_ViewBinding(final ExaminationChooseActivity_copy target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.ivStuMessage = Utils.findRequiredViewAsType(source, R.id.iv_stu_message, "field 'ivStuMessage'", ImageView.class);
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    target.carouselView = Utils.findRequiredViewAsType(source, R.id.carouselView, "field 'carouselView'", ViewPager.class);
    target.rlExaminationData = Utils.findRequiredViewAsType(source, R.id.rl_examination_data, "field 'rlExaminationData'", RecyclerView.class);
    target.llVessel = Utils.findRequiredViewAsType(source, R.id.ll_vessel, "field 'llVessel'", LinearLayout.class);
    // Looked up as a plain View first because it serves both the ivReturn field and the click
    // handler; castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClickView'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    view2131296841 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // debounced, so a fast double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.ivReturnWhiter = Utils.findRequiredViewAsType(source, R.id.iv_return_whiter, "field 'ivReturnWhiter'", ImageView.class);
    target.ivReturnError = Utils.findRequiredViewAsType(source, R.id.iv_return_error, "field 'ivReturnError'", ImageView.class);
    target.ivReturnWhiterError = Utils.findRequiredViewAsType(source, R.id.iv_return_whiter_error, "field 'ivReturnWhiterError'", ImageView.class);
    target.ivInfoShare = Utils.findRequiredViewAsType(source, R.id.iv_info_share, "field 'ivInfoShare'", ImageView.class);
    target.pointsView = Utils.findRequiredViewAsType(source, R.id.pointsView, "field 'pointsView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationChooseActivity_copy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivDown = null;
    target.ivStuMessage = null;
    target.rlTitleBg = null;
    target.carouselView = null;
    target.rlExaminationData = null;
    target.llVessel = null;
    target.ivReturn = null;
    target.ivReturnWhiter = null;
    target.ivReturnError = null;
    target.ivReturnWhiterError = null;
    target.ivInfoShare = null;
    target.pointsView = null;

    // Removing the listener stops the view from holding the anonymous class that references
    // target; the view reference is then dropped too.
    view2131296841.setOnClickListener(null);
    view2131296841 = null;
  }
}
