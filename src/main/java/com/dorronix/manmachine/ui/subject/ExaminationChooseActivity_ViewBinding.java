/*
 * Sets ExaminationChooseActivity's view fields to views found by id, and clears them again. The
 * one-argument constructor searches the window's decor view; the two-argument one searches a given
 * root. unbind can succeed only once: a second call throws IllegalStateException because target is
 * null by then.
 */
package com.dorronix.manmachine.ui.subject;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.banner.CustomBanner;
import com.dorronix.manmachine.R;

public class ExaminationChooseActivity_ViewBinding implements Unbinder {
  private ExaminationChooseActivity target;

  @UiThread
  public ExaminationChooseActivity_ViewBinding(ExaminationChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExaminationChooseActivity_ViewBinding(ExaminationChooseActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, and the quoted field
    // name appears in the error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.ivStuMessage = Utils.findRequiredViewAsType(source, R.id.iv_stu_message, "field 'ivStuMessage'", ImageView.class);
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    target.carouselView = Utils.findRequiredViewAsType(source, R.id.carouselView, "field 'carouselView'", CustomBanner.class);
    target.rlExaminationData = Utils.findRequiredViewAsType(source, R.id.rl_examination_data, "field 'rlExaminationData'", RecyclerView.class);
    target.llVessel = Utils.findRequiredViewAsType(source, R.id.ll_vessel, "field 'llVessel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first so a repeat call fails at once. Each field is then set to null so
    // the activity drops its view references.
    this.target = null;

    target.tvTitle = null;
    target.ivDown = null;
    target.ivStuMessage = null;
    target.rlTitleBg = null;
    target.carouselView = null;
    target.rlExaminationData = null;
    target.llVessel = null;
  }
}
