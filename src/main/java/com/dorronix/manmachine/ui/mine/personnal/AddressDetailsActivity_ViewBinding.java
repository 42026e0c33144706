/*
 * Connects AddressDetailsActivity's six annotated fields and its shared onClick handler to views
 * in the layout, and undoes those links in unbind. Each field is looked up by id and cast to its
 * declared type. The back button, location icon, select text and submit button each get a
 * debouncing listener that forwards to target.onClick(View), which tells them apart by id. Each
 * clickable view is also kept in a field so unbind can detach its listener, and unbind may run
 * only once.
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
import com.dorronix.manmachine.ui.mine.view.ToggleButton;

public class AddressDetailsActivity_ViewBinding implements Unbinder {
  private AddressDetailsActivity target;

  private View view2131297306;

  private View view2131296764;

  private View view2131297352;

  private View view2131296442;

  @UiThread
  public AddressDetailsActivity_ViewBinding(AddressDetailsActivity target) {
    // When only the activity is given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressDetailsActivity_ViewBinding(final AddressDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type. The layout must therefore contain all six views.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTitleName'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_address_details_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_change_personal_phone, "field 'mEtPhone'", EditText.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_address_details_location, "field 'mTvLocation'", TextView.class);
    target.mEtLocationTetail = Utils.findRequiredViewAsType(source, R.id.ed_address_details_location_tetail, "field 'mEtLocationTetail'", EditText.class);
    target.mToggleButton = Utils.findRequiredViewAsType(source, R.id.rl_address_details_toggle_button, "field 'mToggleButton'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.tl_title_back, "method 'onClick'");
    view2131297306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both location views forward to the same onClick, where their cases share the picker branch.
    view = Utils.findRequiredView(source, R.id.iv_address_details_location, "method 'onClick'");
    view2131296764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_details_select, "method 'onClick'");
    view2131297352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnn_address_details_submit, "method 'onClick'");
    view2131296442 = view;
    // Submit clicks also go through the debouncer, so quick repeated taps are dropped before they
    // reach the presenter.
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
    AddressDetailsActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mTvLocation = null;
    target.mEtLocationTetail = null;
    target.mToggleButton = null;

    // The listeners are removed so these views no longer hold references back to the activity.
    view2131297306.setOnClickListener(null);
    view2131297306 = null;
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
    view2131297352.setOnClickListener(null);
    view2131297352 = null;
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
  }
}
