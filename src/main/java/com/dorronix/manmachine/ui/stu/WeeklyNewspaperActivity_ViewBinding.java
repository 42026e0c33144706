/*
 * Binds WeeklyNewspaperActivity's @BindView fields to its layout with Butter Knife. The
 * constructor finds each view by id under a source view, casts it to the field's type and assigns
 * it, and routes clicks on both back icons to onClickView. unbind may run only once after
 * construction; it nulls every field and detaches both listeners.
 */
package com.dorronix.manmachine.ui.stu;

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
import com.dorronix.manmachine.sdk.wigdets.ChangeScrollView;
import com.dorronix.manmachine.sdk.wigdets.FlowLayout;
import com.dorronix.manmachine.view.XYView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WeeklyNewspaperActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind treats a null here as a second call and
   * rejects it.
   */
  private WeeklyNewspaperActivity target;

  /**
   * The click-wired views are kept so that unbind can detach their listeners after it has nulled
   * the activity's fields.
   */
  private View ivReturnView;

  private View ivReturnWhiterView;

  @UiThread
  public WeeklyNewspaperActivity_ViewBinding(WeeklyNewspaperActivity target) {
    // The activity's decor view is the search root, so every id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeeklyNewspaperActivity_ViewBinding(final WeeklyNewspaperActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // is not of the given class, so layout mismatches fail at bind time.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvStuDay = Utils.findRequiredViewAsType(source, R.id.tv_stu_day, "field 'tvStuDay'", TextView.class);
    target.tvStuSee = Utils.findRequiredViewAsType(source, R.id.tv_stu_see, "field 'tvStuSee'", TextView.class);
    target.xy = Utils.findRequiredViewAsType(source, R.id.xy, "field 'xy'", XYView.class);
    target.flLabel = Utils.findRequiredViewAsType(source, R.id.fl_label, "field 'flLabel'", FlowLayout.class);
    target.tvSuggest = Utils.findRequiredViewAsType(source, R.id.tv_suggest, "field 'tvSuggest'", TextView.class);
    target.ivHeadAi = Utils.findRequiredViewAsType(source, R.id.iv_head_ai, "field 'ivHeadAi'", ImageView.class);
    // For click-wired views the lookup and the cast are split, so the untyped view can be kept for
    // unbind and given a listener; the message names both the field and onClickView.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClickView'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // Debounced, so a rapid second tap is ignored instead of calling onClickView, and therefore
    // finish, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Reuses the local view for the second click-wired icon; both listeners call the same
    // onClickView, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.iv_return_whiter, "field 'ivReturnWhiter' and method 'onClickView'");
    target.ivReturnWhiter = Utils.castView(view, R.id.iv_return_whiter, "field 'ivReturnWhiter'", ImageView.class);
    ivReturnWhiterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.ivStuMessage = Utils.findRequiredViewAsType(source, R.id.iv_stu_message, "field 'ivStuMessage'", ImageView.class);
    target.ivInfoShare = Utils.findRequiredViewAsType(source, R.id.iv_info_share, "field 'ivInfoShare'", ImageView.class);
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    target.csvLay = Utils.findRequiredViewAsType(source, R.id.csv_lay, "field 'csvLay'", ChangeScrollView.class);
    target.srfRefresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srfRefresh'", SmartRefreshLayout.class);
    target.tvStuLong = Utils.findRequiredViewAsType(source, R.id.tv_stu_long, "field 'tvStuLong'", TextView.class);
    target.ivReturnError = Utils.findRequiredViewAsType(source, R.id.iv_return_error, "field 'ivReturnError'", ImageView.class);
    target.ivReturnWhiterError = Utils.findRequiredViewAsType(source, R.id.iv_return_whiter_error, "field 'ivReturnWhiterError'", ImageView.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    target.tvMessag = Utils.findRequiredViewAsType(source, R.id.tv_messag, "field 'tvMessag'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvAiname = Utils.findRequiredViewAsType(source, R.id.tv_ainame, "field 'tvAiname'", TextView.class);
    target.tvReDo = Utils.findRequiredViewAsType(source, R.id.tv_re_do, "field 'tvReDo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeeklyNewspaperActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvStuDay = null;
    target.tvStuSee = null;
    target.xy = null;
    target.flLabel = null;
    target.tvSuggest = null;
    target.ivHeadAi = null;
    target.ivReturn = null;
    target.ivReturnWhiter = null;
    target.tvTitle = null;
    target.ivDown = null;
    target.ivStuMessage = null;
    target.ivInfoShare = null;
    target.rlTitleBg = null;
    target.csvLay = null;
    target.srfRefresh = null;
    target.tvStuLong = null;
    target.ivReturnError = null;
    target.ivReturnWhiterError = null;
    target.ivMsg = null;
    target.tvMessag = null;
    target.llEmpty = null;
    target.tvAiname = null;
    target.tvReDo = null;

    // Listeners are removed after the fields are nulled, using the saved views; this drops the
    // anonymous listeners' references to the activity.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    ivReturnWhiterView.setOnClickListener(null);
    ivReturnWhiterView = null;
  }
}
