/*
 * Connects AddressActivity's annotated fields and click handlers to views in its layout, and
 * removes those links again in unbind. The constructor looks up each view by id and assigns the
 * title and list fields. It gives the back and add buttons listeners that forward to
 * target.onClick(View). unbind may run only once and clears everything the constructor set.
 */
package com.dorronix.manmachine.ui.mine.personnal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorronix.manmachine.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View view2131297306;

  private View view2131296404;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // When only the activity is given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTitleName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.address_mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tl_title_back, "method 'onClick'");
    view2131297306 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before it
    // forwards one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_address_add, "method 'onClick'");
    view2131296404 = view;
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
    AddressActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mRecyclerView = null;

    // The button views are kept in fields only so that their listeners can be detached here.
    view2131297306.setOnClickListener(null);
    view2131297306 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
  }
}
