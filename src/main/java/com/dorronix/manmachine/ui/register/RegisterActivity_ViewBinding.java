/*
 * Connects RegisterActivity's six view fields to views in its layout and sends clicks from four
 * views to its single onClick, which switches on the view id. The constructor looks up each view
 * under the given root, assigns the fields, and attaches a debouncing listener to each clickable
 * view. It keeps those clickable views so that unbind can remove their listeners and clear every
 * field. A second unbind throws, because the target reference is used as the "still bound" flag.
 */
package com.dorronix.manmachine.ui.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorronix.manmachine.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already cleared.
   */
  private RegisterActivity target;

  /**
   * Each stored clickable view is kept only so that unbind can detach its listener later.
   */
  private View view2131296434;

  private View view2131296435;

  private View view2131297306;

  private View view2131297185;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view is not of the given class,
    // so a layout change fails fast here.
    target.mEdPhone = Utils.findRequiredViewAsType(source, R.id.et_register_input_phone, "field 'mEdPhone'", EditText.class);
    target.mEdCode = Utils.findRequiredViewAsType(source, R.id.et_login_input_code, "field 'mEdCode'", EditText.class);
    target.mEdPassword = Utils.findRequiredViewAsType(source, R.id.et_register_input_password, "field 'mEdPassword'", EditText.class);
    target.mIvPasswordSHow = Utils.findRequiredViewAsType(source, R.id.iv_register_password_show, "field 'mIvPasswordSHow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onClick'");
    target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", Button.class);
    view2131296434 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a double tap sends one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register_code, "field 'mBtnCode' and method 'onClick'");
    target.mBtnCode = Utils.castView(view, R.id.btn_register_code, "field 'mBtnCode'", Button.class);
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and password-show views have no field; they are looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tl_title_back, "method 'onClick'");
    view2131297306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_register_password_show, "method 'onClick'");
    view2131297185 = view;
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
    RegisterActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding; any later use of
    // them would hit null.
    target.mEdPhone = null;
    target.mEdCode = null;
    target.mEdPassword = null;
    target.mIvPasswordSHow = null;
    target.mBtnRegister = null;
    target.mBtnCode = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity.
    view2131296434.setOnClickListener(null);
    view2131296434 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131297306.setOnClickListener(null);
    view2131297306 = null;
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
  }
}
