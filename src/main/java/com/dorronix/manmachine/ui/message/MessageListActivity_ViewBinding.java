/*
 * Connects MessageListActivity's view fields to the views in its layout and routes taps on the
 * back arrow to onClickView. The constructor looks up each id in a source view, which defaults to
 * the window's decor view. Binding stops with an error when a view is missing or has the wrong
 * class. unbind undoes every field and the listener, and may run only once per binding.
 */
package com.dorronix.manmachine.ui.message;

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

public class MessageListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the activity's fields can be cleared. Null marks a binding that has
   * already been cleared.
   */
  private MessageListActivity target;

  /**
   * Kept separately because unbind removes the click listener after the activity's own ivReturn
   * field has already been set to null.
   */
  private View ivReturnView;

  @UiThread
  public MessageListActivity_ViewBinding(MessageListActivity target) {
    // Using the decor view as the root lets the lookups reach any view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing iv_return
    // mentions both uses of it.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClickView'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap on back calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    // Each of the remaining views is found and cast in one step. A missing id or a different class
    // stops binding with an error that names the field.
    target.ivReturnWhiter = Utils.findRequiredViewAsType(source, R.id.iv_return_whiter, "field 'ivReturnWhiter'", ImageView.class);
    target.ivReturnError = Utils.findRequiredViewAsType(source, R.id.iv_return_error, "field 'ivReturnError'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.ivStuMessage = Utils.findRequiredViewAsType(source, R.id.iv_stu_message, "field 'ivStuMessage'", ImageView.class);
    target.ivInfoShare = Utils.findRequiredViewAsType(source, R.id.iv_info_share, "field 'ivInfoShare'", ImageView.class);
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    target.rvMsgList = Utils.findRequiredViewAsType(source, R.id.rv_msg_list, "field 'rvMsgList'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.srlMsg = Utils.findRequiredViewAsType(source, R.id.srl_msg, "field 'srlMsg'", SmartRefreshLayout.class);
    target.ivReturnWhiterError = Utils.findRequiredViewAsType(source, R.id.iv_return_whiter_error, "field 'ivReturnWhiterError'", ImageView.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    target.tvMessag = Utils.findRequiredViewAsType(source, R.id.tv_messag, "field 'tvMessag'", TextView.class);
    target.llMsgList = Utils.findRequiredViewAsType(source, R.id.ll_msg_list, "field 'llMsgList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListActivity target = this.target;
    // A second unbind fails here instead of clearing the fields of an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that this binding no longer refers to the activity.
    this.target = null;

    target.ivReturn = null;
    target.ivReturnWhiter = null;
    target.ivReturnError = null;
    target.tvTitle = null;
    target.ivDown = null;
    target.ivStuMessage = null;
    target.ivInfoShare = null;
    target.rlTitleBg = null;
    target.rvMsgList = null;
    target.llEmpty = null;
    target.srlMsg = null;
    target.ivReturnWhiterError = null;
    target.ivMsg = null;
    target.tvMessag = null;
    target.llMsgList = null;

    // The anonymous listener captures the activity, so removing it drops that last reference from
    // the view.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
  }
}
