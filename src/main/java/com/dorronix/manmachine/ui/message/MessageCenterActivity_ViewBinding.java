/*
 * Connects 22 views of the message center to MessageCenterActivity's fields and routes clicks on
 * three of them, the back icon, the notice row and the report row, to its onClickItem, which
 * checks the view id. Every view is required, so the activity's layout must contain all 22 ids
 * with matching classes. unbind nulls all 22 fields, removes the three listeners and drops the
 * binding's references, and it throws if it runs a second time.
 */
package com.dorronix.manmachine.ui.message;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  /**
   * Only the three clickable views are kept here, because unbind needs them to remove their
   * listeners after the activity's fields are cleared.
   */
  private View ivReturnView;
  private View rlMsgView;
  private View rlStuView;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    // Uses the window's decor view as the lookup root, so the ids are searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    // The order of the lookups does not matter for correctness. Each findRequiredView or
    // findRequiredViewAsType throws IllegalStateException carrying its description when an id is
    // missing or the class does not match.
    this.target = target;

    View view;
    // Clickable views are found first and then cast, so the same reference goes into the activity
    // field, the stored field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClickItem'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // The debouncing listener ignores extra clicks until it is re-enabled on the main thread, so a
    // quick double tap on a row starts its screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    target.ivReturnWhiter = Utils.findRequiredViewAsType(source, R.id.iv_return_whiter, "field 'ivReturnWhiter'", ImageView.class);
    target.ivReturnError = Utils.findRequiredViewAsType(source, R.id.iv_return_error, "field 'ivReturnError'", ImageView.class);
    target.ivReturnWhiterError = Utils.findRequiredViewAsType(source, R.id.iv_return_whiter_error, "field 'ivReturnWhiterError'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.ivStuMessage = Utils.findRequiredViewAsType(source, R.id.iv_stu_message, "field 'ivStuMessage'", ImageView.class);
    target.ivInfoShare = Utils.findRequiredViewAsType(source, R.id.iv_info_share, "field 'ivInfoShare'", ImageView.class);
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    target.imgMsgIco = Utils.findRequiredViewAsType(source, R.id.img_msg_ico, "field 'imgMsgIco'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llMsgTitle = Utils.findRequiredViewAsType(source, R.id.ll_msg_title, "field 'llMsgTitle'", LinearLayout.class);
    target.tvMsgSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_subtitle, "field 'tvMsgSubtitle'", TextView.class);
    // The cast class comes from the layout, not from the field's prefix: ll_msg_subtitle must be a
    // RelativeLayout in the layout, or binding fails.
    target.llMsgSubtitle = Utils.findRequiredViewAsType(source, R.id.ll_msg_subtitle, "field 'llMsgSubtitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_msg, "field 'rlMsg' and method 'onClickItem'");
    target.rlMsg = Utils.castView(view, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    rlMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    target.imgStuIco = Utils.findRequiredViewAsType(source, R.id.img_stu_ico, "field 'imgStuIco'", ImageView.class);
    target.tvStuTime = Utils.findRequiredViewAsType(source, R.id.tv_stu_time, "field 'tvStuTime'", TextView.class);
    target.llStuTitle = Utils.findRequiredViewAsType(source, R.id.ll_stu_title, "field 'llStuTitle'", LinearLayout.class);
    target.tvStuSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_stu_subtitle, "field 'tvStuSubtitle'", TextView.class);
    target.llStuSubtitle = Utils.findRequiredViewAsType(source, R.id.ll_stu_subtitle, "field 'llStuSubtitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_stu, "field 'rlStu' and method 'onClickItem'");
    target.rlStu = Utils.castView(view, R.id.rl_stu, "field 'rlStu'", RelativeLayout.class);
    rlStuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    // The refresh layout is bound like any other field, and the activity then sets its listener
    // and starts refreshing in initView.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterActivity target = this.target;
    // The guard makes a second unbind fail loudly instead of calling setOnClickListener on
    // references that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any activity callback that arrives late, such as
    // onchoolBannerSuccess, would hit null fields, so data must not reach the activity after
    // unbind.
    target.ivReturn = null;
    target.ivReturnWhiter = null;
    target.ivReturnError = null;
    target.ivReturnWhiterError = null;
    target.tvTitle = null;
    target.ivDown = null;
    target.ivStuMessage = null;
    target.ivInfoShare = null;
    target.rlTitleBg = null;
    target.imgMsgIco = null;
    target.tvTime = null;
    target.llMsgTitle = null;
    target.tvMsgSubtitle = null;
    target.llMsgSubtitle = null;
    target.rlMsg = null;
    target.imgStuIco = null;
    target.tvStuTime = null;
    target.llStuTitle = null;
    target.tvStuSubtitle = null;
    target.llStuSubtitle = null;
    target.rlStu = null;
    target.srlRefresh = null;

    // Clearing each listener removes the anonymous listener's captured reference to the activity
    // from views that may outlive it.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    rlMsgView.setOnClickListener(null);
    rlMsgView = null;
    rlStuView.setOnClickListener(null);
    rlStuView = null;
  }
}
