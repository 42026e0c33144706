/*
 * Connects SeeBigImageActivity to its layout. The constructor finds the required ImageView with id
 * iv_image under the given root view and stores it in mIvImage. When no root is passed, it
 * searches the window's decor view. unbind() later drops that reference.
 */
package com.dorronix.manmachine.ui.chapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorronix.manmachine.R;

public class SeeBigImageActivity_ViewBinding implements Unbinder {
  private SeeBigImageActivity target;

  @UiThread
  public SeeBigImageActivity_ViewBinding(SeeBigImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeBigImageActivity_ViewBinding(SeeBigImageActivity target, View source) {
    this.target = target;

    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeBigImageActivity target = this.target;
    // A second unbind() throws here, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
  }
}
