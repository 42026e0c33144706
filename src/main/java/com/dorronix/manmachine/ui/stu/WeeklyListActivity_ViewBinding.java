/*
 * Connects a WeeklyListActivity to its layout with Butter Knife. The constructor looks up each
 * view by id under a source view, casts it and stores it in the activity's fields, and routes the
 * return icon's clicks to the activity's onClickView. unbind undoes this, nulling the fields and
 * detaching the listener, so it must follow construction and may run only once.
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

import com.dorronix.manmachine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WeeklyListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how a second unbind call is
   * detected.
   */
  private WeeklyListActivity target;

  /**
   * Kept only so that unbind can remove the click listener attached below.
   */
  private View ivReturnView;

  @UiThread
  public WeeklyListActivity_ViewBinding(WeeklyListActivity target) {
    // Given only an activity, its window's decor view becomes the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeeklyListActivity_ViewBinding(final WeeklyListActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming this field and method if the layout has no view with this id, so
    // a layout change shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClickView'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // The debouncing listener ignores a click that arrives while a previous one is still being
    // handled, so a double tap does not call onClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.ivReturnWhiter = Utils.findRequiredViewAsType(source, R.id.iv_return_whiter, "field 'ivReturnWhiter'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.ivStuMessage = Utils.findRequiredViewAsType(source, R.id.iv_stu_message, "field 'ivStuMessage'", ImageView.class);
    target.ivInfoShare = Utils.findRequiredViewAsType(source, R.id.iv_info_share, "field 'ivInfoShare'", ImageView.class);
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    target.rvMsgList = Utils.findRequiredViewAsType(source, R.id.rv_msg_list, "field 'rvMsgList'", RecyclerView.class);
    target.srlMsg = Utils.findRequiredViewAsType(source, R.id.srl_msg, "field 'srlMsg'", SmartRefreshLayout.class);
    target.ivReturnError = Utils.findRequiredViewAsType(source, R.id.iv_return_error, "field 'ivReturnError'", ImageView.class);
    target.ivReturnWhiterError = Utils.findRequiredViewAsType(source, R.id.iv_return_whiter_error, "field 'ivReturnWhiterError'", ImageView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.llMsgList = Utils.findRequiredViewAsType(source, R.id.ll_msg_list, "field 'llMsgList'", LinearLayout.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    target.tvMessag = Utils.findRequiredViewAsType(source, R.id.tv_messag, "field 'tvMessag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeeklyListActivity target = this.target;
    // Copying the field to a local before nulling it lets the rest of the method clear the
    // activity, while a repeated call throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.ivReturnWhiter = null;
    target.tvTitle = null;
    target.ivDown = null;
    target.ivStuMessage = null;
    target.ivInfoShare = null;
    target.rlTitleBg = null;
    target.rvMsgList = null;
    target.srlMsg = null;
    target.ivReturnError = null;
    target.ivReturnWhiterError = null;
    target.llEmpty = null;
    target.llMsgList = null;
    target.ivMsg = null;
    target.tvMessag = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
  }
}
