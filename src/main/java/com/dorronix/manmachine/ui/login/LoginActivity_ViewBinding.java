/*
 * Connects the login screen's views and clicks to a LoginActivity instance. The constructor finds
 * each id under a root view and stores nine of the views in the activity's fields. It routes
 * clicks on ten views to the activity's single onClick and passes the clicked view along, so that
 * method must tell the views apart by id. unbind reverses all of this by nulling the activity's
 * fields, detaching every listener and dropping the held views, and it may run only once per
 * instance.
 */
package com.dorronix.manmachine.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorronix.manmachine.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null in unbind, and that null is how a second unbind call
   * is detected.
   */
  private LoginActivity target;

  /**
   * Clicked views are kept here, apart from the activity's fields, so unbind can detach their
   * listeners, including views such as register or login that have no activity field at all.
   */
  private View tvLoginCodeView;
  private View tvLoginPasswordView;
  private View btnLoginCodeView;
  private View tvLoginAgreementView;
  private View tvRegisterView;
  private View btnLoginView;
  private View tvLoginModifyPasswordView;
  private View ivLoginWechatView;
  private View ivLoginQqView;
  private View rlLoginPasswordShowView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must be reachable
    // anywhere in the activity's window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // findRequiredView throws IllegalStateException with the description string when an id is
    // missing, and castView fails when the view is not the expected class, so a layout change that
    // drops or retypes one of these views fails here at bind time.
    this.target = target;

    // One local is reused for each clickable view so the same reference can be cast into the
    // activity's field, stored for unbind and given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_login_code, "field 'mTvLoginCode' and method 'onClick'");
    target.mTvLoginCode = Utils.castView(view, R.id.tv_login_code, "field 'mTvLoginCode'", TextView.class);
    tvLoginCodeView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable has run on the main
    // thread, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_password, "field 'mTvLoginPassword' and method 'onClick'");
    target.mTvLoginPassword = Utils.castView(view, R.id.tv_login_password, "field 'mTvLoginPassword'", TextView.class);
    tvLoginPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single call and are not kept by the
    // binding.
    target.mEdInputPhone = Utils.findRequiredViewAsType(source, R.id.et_login_input_phone, "field 'mEdInputPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login_code, "field 'mBtnLoginCode' and method 'onClick'");
    target.mBtnLoginCode = Utils.castView(view, R.id.btn_login_code, "field 'mBtnLoginCode'", Button.class);
    btnLoginCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvInoutVode = Utils.findRequiredViewAsType(source, R.id.iv_login_input_code, "field 'mIvInoutVode'", ImageView.class);
    target.mEdInputCode = Utils.findRequiredViewAsType(source, R.id.et_login_input_code, "field 'mEdInputCode'", EditText.class);
    target.mEdInputPassword = Utils.findRequiredViewAsType(source, R.id.et_login_input_password, "field 'mEdInputPassword'", EditText.class);
    target.mIvLoginPasswordShow = Utils.findRequiredViewAsType(source, R.id.iv_login_password_show, "field 'mIvLoginPasswordShow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_agreement, "field 'getmTvAgreement' and method 'onClick'");
    target.getmTvAgreement = Utils.castView(view, R.id.tv_login_agreement, "field 'getmTvAgreement'", TextView.class);
    tvLoginAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only views get no activity field, so the binding's field is the only reference unbind
    // can use to detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_modifyPassword, "method 'onClick'");
    tvLoginModifyPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_wechat, "method 'onClick'");
    ivLoginWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_qq, "method 'onClick'");
    ivLoginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_login_password_show, "method 'onClick'");
    rlLoginPasswordShowView = view;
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
    // The field is copied and then nulled before any clearing, so a repeated call hits the guard
    // and throws instead of clearing twice.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that still touches these fields gets a NullPointerException,
    // so nothing may use them after unbind.
    target.mTvLoginCode = null;
    target.mTvLoginPassword = null;
    target.mEdInputPhone = null;
    target.mBtnLoginCode = null;
    target.mIvInoutVode = null;
    target.mEdInputCode = null;
    target.mEdInputPassword = null;
    target.mIvLoginPasswordShow = null;
    target.getmTvAgreement = null;

    // Removing each listener cuts the path from the view back to the activity through the
    // anonymous listener, which captured target.
    tvLoginCodeView.setOnClickListener(null);
    tvLoginCodeView = null;
    tvLoginPasswordView.setOnClickListener(null);
    tvLoginPasswordView = null;
    btnLoginCodeView.setOnClickListener(null);
    btnLoginCodeView = null;
    tvLoginAgreementView.setOnClickListener(null);
    tvLoginAgreementView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvLoginModifyPasswordView.setOnClickListener(null);
    tvLoginModifyPasswordView = null;
    ivLoginWechatView.setOnClickListener(null);
    ivLoginWechatView = null;
    ivLoginQqView.setOnClickListener(null);
    ivLoginQqView = null;
    rlLoginPasswordShowView.setOnClickListener(null);
    rlLoginPasswordShowView = null;
  }
}
