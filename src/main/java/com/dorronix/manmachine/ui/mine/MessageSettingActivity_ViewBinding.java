/*
 * Connects a MessageSettingActivity to its layout. The title text and both toggle buttons are
 * found by id and assigned to the activity's fields. The back button gets a click listener that
 * forwards to the activity's onClick. unbind may run only once; it clears those fields and removes
 * the listener.
 */
package com.dorronix.manmachine.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.ui.mine.view.ToggleButton;

public class MessageSettingActivity_ViewBinding implements Unbinder {
  private MessageSettingActivity target;

  /**
   * Kept only so unbind can detach the back button's listener and drop the view.
   */
  private View view2131297306;

  @UiThread
  public MessageSettingActivity_ViewBinding(MessageSettingActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageSettingActivity_ViewBinding(final MessageSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    // Throws IllegalStateException naming the field if the id is missing or the view is not a
    // ToggleButton.
    target.mTbMessageSetting = Utils.findRequiredViewAsType(source, R.id.tl_message_setting, "field 'mTbMessageSetting'", ToggleButton.class);
    target.mTbLearningSummary = Utils.findRequiredViewAsType(source, R.id.tl_learning_summary, "field 'mTbLearningSummary'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.tl_title_back, "method 'onClick'");
    view2131297306 = view;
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
    MessageSettingActivity target = this.target;
    // A second call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleName = null;
    target.mTbMessageSetting = null;
    target.mTbLearningSummary = null;

    view2131297306.setOnClickListener(null);
    view2131297306 = null;
  }
}
