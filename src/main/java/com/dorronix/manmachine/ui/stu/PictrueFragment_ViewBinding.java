/*
 * Binds PictrueFragment's ScaleView field to the iv_img view under the given root and clears it on
 * unbind. A view that is missing or of the wrong type throws at bind time, and a second unbind
 * throws IllegalStateException.
 */
package com.dorronix.manmachine.ui.stu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.sdk.scaleview.ScaleView;

public class PictrueFragment_ViewBinding implements Unbinder {
  private PictrueFragment target;

  @UiThread
  public PictrueFragment_ViewBinding(PictrueFragment target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ScaleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictrueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
  }
}
