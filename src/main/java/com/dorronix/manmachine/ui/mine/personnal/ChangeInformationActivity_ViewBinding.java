/*
 * Wires ChangeInformationActivity to its layout and removes that wiring later. The constructor
 * looks up each annotated view under a root view, stores it in the activity's fields, and attaches
 * a click listener that forwards taps to the activity's onClick. Every view that gets a listener
 * is also kept in one of its own fields, because unbind must reach those views to detach their
 * listeners. unbind clears the activity's fields and the listeners, and may run only once per
 * binding.
 */
package com.dorronix.manmachine.ui.mine.personnal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorronix.manmachine.R;

public class ChangeInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means unbinding already happened.
   */
  private ChangeInformationActivity target;

  /**
   * Each view2131… field holds a view that has a click listener, kept only so that unbind can
   * detach it; the names are used as they stand.
   */
  private View view2131296582;

  private View view2131296581;

  private View view2131296583;

  private View view2131296408;

  private View view2131297306;

  private View view2131296443;

  private View view2131297128;

  private View view2131297130;

  @UiThread
  public ChangeInformationActivity_ViewBinding(ChangeInformationActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be found somewhere
    // in the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeInformationActivity_ViewBinding(final ChangeInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // Plain display views are only looked up and assigned; a missing id or a wrong type makes the
    // lookup throw instead of leaving the field null.
    target.mTvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvtitle'", TextView.class);
    target.mRlname = Utils.findRequiredViewAsType(source, R.id.rl_change_personal_name, "field 'mRlname'", RelativeLayout.class);
    target.mRlPhone = Utils.findRequiredViewAsType(source, R.id.rl_change_personal_phone, "field 'mRlPhone'", RelativeLayout.class);
    // For views that are both fields and click targets, the lookup and the cast are separate
    // steps, so the same view object can be assigned and kept for unbind.
    view = Utils.findRequiredView(source, R.id.et_change_personal_name, "field 'mEtName' and method 'onClick'");
    target.mEtName = Utils.castView(view, R.id.et_change_personal_name, "field 'mEtName'", EditText.class);
    view2131296582 = view;
    // ButterKnife's debouncing listener drops taps that arrive in quick succession before
    // forwarding them, so one tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view, whose id the activity's switch uses to pick the action.
        target.onClick(p0);
      }
    });
    target.mTvowPhone = Utils.findRequiredViewAsType(source, R.id.tv_change_personal_phone, "field 'mTvowPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_change_personal_code, "field 'mEtCode' and method 'onClick'");
    target.mEtCode = Utils.castView(view, R.id.et_change_personal_code, "field 'mEtCode'", EditText.class);
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_change_personal_phone, "field 'mEtphone' and method 'onClick'");
    target.mEtphone = Utils.castView(view, R.id.et_change_personal_phone, "field 'mEtphone'", EditText.class);
    view2131296583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_personal_code, "field 'mBtnCode' and method 'onClick'");
    target.mBtnCode = Utils.castView(view, R.id.btn_change_personal_code, "field 'mBtnCode'", Button.class);
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back, submit and both delete views have no field in the activity; they exist here only
    // to route taps to onClick.
    view = Utils.findRequiredView(source, R.id.tl_title_back, "method 'onClick'");
    view2131297306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnn_change_personal_submit, "method 'onClick'");
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_personal_name_del, "method 'onClick'");
    view2131297128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_personal_phone_del, "method 'onClick'");
    view2131297130 = view;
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
    ChangeInformationActivity target = this.target;
    // A second call throws, so owners must call unbind at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before the rest of the teardown runs.
    this.target = null;

    // Nulls every view field so the activity no longer points at views of a layout being torn
    // down.
    target.mTvtitle = null;
    target.mRlname = null;
    target.mRlPhone = null;
    target.mEtName = null;
    target.mTvowPhone = null;
    target.mEtCode = null;
    target.mEtphone = null;
    target.mBtnCode = null;

    // Removing each listener drops the anonymous inner object that references the activity, then
    // releases the view itself.
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131297306.setOnClickListener(null);
    view2131297306 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
    view2131297128.setOnClickListener(null);
    view2131297128 = null;
    view2131297130.setOnClickListener(null);
    view2131297130 = null;
  }
}
