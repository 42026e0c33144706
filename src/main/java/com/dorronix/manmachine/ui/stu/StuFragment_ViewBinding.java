/*
 * Binds the student fragment's layout views into its fields and connects nine of them to the
 * fragment's onClickItem; unbind undoes all of it. The constructor looks up each view by id under
 * the given root view and casts it to the field's type. For each clickable view it also keeps the
 * view in a private field, so that unbind can remove its listener later. The fragment must call
 * unbind exactly once, after which both its view fields and these cached views are null.
 * Construction and unbinding are marked for the UI thread.
 */
package com.dorronix.manmachine.ui.stu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.banner.CustomBanner;
import com.dorronix.manmachine.R;
import com.dorronix.manmachine.sdk.wigdets.ChangeScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the fragment only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class StuFragment_ViewBinding implements Unbinder {
  private StuFragment target;

  /**
   * Each of these private View fields keeps one clickable view found in the constructor so that
   * unbind can detach its click listener; unbind is the only place that reads them.
   */
  private View view2131297645;

  private View view2131296852;

  private View view2131297611;

  private View view2131296918;

  private View view2131296920;

  private View view2131296901;

  private View view2131297143;

  private View view2131296788;

  private View view2131296849;

  @UiThread
  public StuFragment_ViewBinding(final StuFragment target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found as a plain View, cast for the field, cached, and then given a
    // listener; the same local variable is reused for each of them.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClickItem'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view2131297645 = view;
    // DebouncingOnClickListener drops a click that arrives while a previous debounced click is
    // still being handled, so a quick double tap triggers one handler call. The listener captures
    // the final target parameter, not this.target, so it keeps calling the fragment until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to the same onClickItem, so the fragment tells them apart by
        // the passed view's id.
        target.onClickItem(p0);
      }
    });
    // A view with no click handling is looked up and cast in one call and is not cached here.
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_stu_message, "field 'ivStuMessage' and method 'onClickItem'");
    target.ivStuMessage = Utils.castView(view, R.id.iv_stu_message, "field 'ivStuMessage'", ImageView.class);
    view2131296852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    target.stuCarouselView = Utils.findRequiredViewAsType(source, R.id.stu_carouselView, "field 'stuCarouselView'", CustomBanner.class);
    view = Utils.findRequiredView(source, R.id.tv_stu_examtime, "field 'tvStuExamtime' and method 'onClickItem'");
    target.tvStuExamtime = Utils.castView(view, R.id.tv_stu_examtime, "field 'tvStuExamtime'", TextView.class);
    view2131297611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    target.tvLearnNum = Utils.findRequiredViewAsType(source, R.id.tv_learn_num, "field 'tvLearnNum'", TextView.class);
    target.rlTestRecommended = Utils.findRequiredViewAsType(source, R.id.rl_test_recommended, "field 'rlTestRecommended'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_freeclass, "field 'llFreeclass' and method 'onClickItem'");
    target.llFreeclass = Utils.castView(view, R.id.ll_freeclass, "field 'llFreeclass'", LinearLayout.class);
    view2131296918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hugebank, "field 'llHugebank' and method 'onClickItem'");
    target.llHugebank = Utils.castView(view, R.id.ll_hugebank, "field 'llHugebank'", LinearLayout.class);
    view2131296920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Hadvancedcourse, "field 'llHadvancedcourse' and method 'onClickItem'");
    target.llHadvancedcourse = Utils.castView(view, R.id.ll_Hadvancedcourse, "field 'llHadvancedcourse'", LinearLayout.class);
    view2131296901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    target.tvLearnSummary = Utils.findRequiredViewAsType(source, R.id.tv_learn_summary, "field 'tvLearnSummary'", TextView.class);
    target.tvLearnSummaryHint = Utils.findRequiredViewAsType(source, R.id.tv_learn_summary_hint, "field 'tvLearnSummaryHint'", TextView.class);
    target.tvStab = Utils.findRequiredViewAsType(source, R.id.tv_stab, "field 'tvStab'", TextView.class);
    target.ivStab = Utils.findRequiredViewAsType(source, R.id.iv_stab, "field 'ivStab'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_learn_week_summary, "field 'rlLearnWeekSummary' and method 'onClickItem'");
    target.rlLearnWeekSummary = Utils.castView(view, R.id.rl_learn_week_summary, "field 'rlLearnWeekSummary'", RelativeLayout.class);
    view2131297143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.ivReturnWhiter = Utils.findRequiredViewAsType(source, R.id.iv_return_whiter, "field 'ivReturnWhiter'", ImageView.class);
    target.ivInfoShare = Utils.findRequiredViewAsType(source, R.id.iv_info_share, "field 'ivInfoShare'", ImageView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.ivReturnError = Utils.findRequiredViewAsType(source, R.id.iv_return_error, "field 'ivReturnError'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_guidance, "field 'ivGuidance' and method 'onClickItem'");
    target.ivGuidance = Utils.castView(view, R.id.iv_guidance, "field 'ivGuidance'", ImageView.class);
    view2131296788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_red, "field 'iv_share_red' and method 'onClickItem'");
    target.iv_share_red = Utils.castView(view, R.id.iv_share_red, "field 'iv_share_red'", ImageView.class);
    view2131296849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    target.ivReturnWhiterError = Utils.findRequiredViewAsType(source, R.id.iv_return_whiter_error, "field 'ivReturnWhiterError'", ImageView.class);
    target.svLl = Utils.findRequiredViewAsType(source, R.id.sv_ll, "field 'svLl'", ChangeScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local before clearing the field lets the rest of the method reach
    // the fragment, while any later unbind call sees null and throws.
    StuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be collected once the
    // fragment's view is destroyed, even though the fragment object itself lives on.
    target.tvTitle = null;
    target.ivDown = null;
    target.ivStuMessage = null;
    target.rlTitleBg = null;
    target.stuCarouselView = null;
    target.tvStuExamtime = null;
    target.tvLearnNum = null;
    target.rlTestRecommended = null;
    target.llFreeclass = null;
    target.llHugebank = null;
    target.llHadvancedcourse = null;
    target.tvLearnSummary = null;
    target.tvLearnSummaryHint = null;
    target.tvStab = null;
    target.ivStab = null;
    target.rlLearnWeekSummary = null;
    target.ivReturn = null;
    target.ivReturnWhiter = null;
    target.ivInfoShare = null;
    target.srlRefresh = null;
    target.tvDays = null;
    target.ivReturnError = null;
    target.ivGuidance = null;
    target.iv_share_red = null;
    target.ivReturnWhiterError = null;
    target.svLl = null;

    // The listeners hold the fragment, so each must be removed; otherwise any view that outlives
    // the binding would keep the fragment reachable. Each cached field is then nulled.
    view2131297645.setOnClickListener(null);
    view2131297645 = null;
    view2131296852.setOnClickListener(null);
    view2131296852 = null;
    view2131297611.setOnClickListener(null);
    view2131297611 = null;
    view2131296918.setOnClickListener(null);
    view2131296918 = null;
    view2131296920.setOnClickListener(null);
    view2131296920 = null;
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
    view2131297143.setOnClickListener(null);
    view2131297143 = null;
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
    view2131296849.setOnClickListener(null);
    view2131296849 = null;
  }
}
