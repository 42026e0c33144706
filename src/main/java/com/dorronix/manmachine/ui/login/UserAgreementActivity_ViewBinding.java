/*
 * Connects the agreement screen's title TextView and WebView to the activity's fields and sends
 * back-control clicks to its onClick. unbind clears both fields and the listener, and it throws if
 * called a second time.
 */
package com.dorronix.manmachine.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorronix.manmachine.R;

public class UserAgreementActivity_ViewBinding implements Unbinder {
  private UserAgreementActivity target;

  /**
   * The back control has no activity field, so this is the only reference unbind can use to remove
   * its listener.
   */
  private View tlTitleBackView;

  @UiThread
  public UserAgreementActivity_ViewBinding(UserAgreementActivity target) {
    // The decor view is the lookup root, so both ids and the back control must be somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAgreementActivity_ViewBinding(final UserAgreementActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    // Only the listener is bound here. A missing id throws with this description, which names the
    // method that relies on the view.
    view = Utils.findRequiredView(source, R.id.tl_title_back, "method 'onClick'");
    tlTitleBackView = view;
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
    UserAgreementActivity target = this.target;
    // A second unbind finds target already null and throws instead of calling methods on views
    // that were already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleName = null;
    target.mWebView = null;

    tlTitleBackView.setOnClickListener(null);
    tlTitleBackView = null;
  }
}
