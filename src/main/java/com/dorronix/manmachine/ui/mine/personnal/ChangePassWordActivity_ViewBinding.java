/*
 * Wires ChangePassWordActivity to its layout and later removes that wiring. The constructor finds
 * each annotated view under a root view, assigns the activity's fields, and gives each click
 * target a listener that forwards to the activity's onClick. It keeps every view that has a
 * listener in its own field so that unbind can detach it. unbind nulls the activity's fields and
 * removes the listeners, and must be called no more than once.
 */
package com.dorronix.manmachine.ui.mine.personnal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorronix.manmachine.R;

public class ChangePassWordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the binding has already been cleared.
   */
  private ChangePassWordActivity target;

  /**
   * Each view2131… field keeps one click target only so that unbind can remove its listener; the
   * names are used as they stand.
   */
  private View view2131296580;

  private View view2131296579;

  private View view2131296578;

  private View view2131297306;

  private View view2131297125;

  private View view2131297124;

  private View view2131297123;

  private View view2131296407;

  @UiThread
  public ChangePassWordActivity_ViewBinding(ChangePassWordActivity target) {
    // Searches the window's decor view, so every bound id must exist somewhere in the activity's
    // full view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePassWordActivity_ViewBinding(final ChangePassWordActivity target, View source) {
    this.target = target;

    View view;
    // Display-only views are simply looked up and assigned; a missing id or a type mismatch throws
    // rather than leaving a null field.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTitleName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_change_password_phone, "field 'mTvPhone'", TextView.class);
    // The password fields are both activity fields and click targets, so the found view is cast
    // for the field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.et_change_password_original_password, "field 'mOriginalPassword' and method 'onClick'");
    target.mOriginalPassword = Utils.castView(view, R.id.et_change_password_original_password, "field 'mOriginalPassword'", EditText.class);
    view2131296580 = view;
    // ButterKnife's debouncing listener drops taps that arrive in quick succession, so a burst of
    // taps produces one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the tapped view, whose id picks the branch in the activity's switch.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_change_password_new_password, "field 'mNewPassWord' and method 'onClick'");
    target.mNewPassWord = Utils.castView(view, R.id.et_change_password_new_password, "field 'mNewPassWord'", EditText.class);
    view2131296579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_change_password_affirm_password, "field 'mAffirmPassword' and method 'onClick'");
    target.mAffirmPassword = Utils.castView(view, R.id.et_change_password_affirm_password, "field 'mAffirmPassword'", EditText.class);
    view2131296578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back, delete and submit views have no activity field; they are bound here only to route
    // taps to onClick.
    view = Utils.findRequiredView(source, R.id.tl_title_back, "method 'onClick'");
    view2131297306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_password_original_password_del, "method 'onClick'");
    view2131297125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_password_new_password_del, "method 'onClick'");
    view2131297124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_password_affirm_password_del, "method 'onClick'");
    view2131297123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_password_submit, "method 'onClick'");
    view2131296407 = view;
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
    ChangePassWordActivity target = this.target;
    // Throws on a second call, so each binding is unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the activity stops holding views of the layout being torn down.
    target.mTitleName = null;
    target.mTvPhone = null;
    target.mOriginalPassword = null;
    target.mNewPassWord = null;
    target.mAffirmPassword = null;

    // Detaching each listener releases the anonymous object that points back at the activity,
    // after which the stored view is dropped.
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
    view2131296579.setOnClickListener(null);
    view2131296579 = null;
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
    view2131297306.setOnClickListener(null);
    view2131297306 = null;
    view2131297125.setOnClickListener(null);
    view2131297125 = null;
    view2131297124.setOnClickListener(null);
    view2131297124 = null;
    view2131297123.setOnClickListener(null);
    view2131297123 = null;
    view2131296407.setOnClickListener(null);
    view2131296407 = null;
  }
}
