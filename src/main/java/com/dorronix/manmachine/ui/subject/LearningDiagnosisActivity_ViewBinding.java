/*
 * Connects LearningDiagnosisActivity's annotated fields and click handler to the views in its
 * layout through ButterKnife's Utils and listener types. The constructor looks up each view by id
 * under the given root and assigns it to the activity's package-private field. It also attaches a
 * debouncing listener to the back, first and cure buttons, and that listener forwards to
 * target.onClick. The clickable views are kept in fields so that unbind can detach their
 * listeners. unbind then nulls every field it set, and a second call fails.
 */
package com.dorronix.manmachine.ui.subject;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.ui.mine.view.LabelLayout;
import com.dorronix.manmachine.view.ReteMView;

public class LearningDiagnosisActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: unbind sets it to null and refuses to run once it is null.
   */
  private LearningDiagnosisActivity target;

  /**
   * Holds the title back view so that unbind can remove its listener.
   */
  private View view2131297306;

  /**
   * Holds the first action button for listener removal.
   */
  private View view2131296417;

  /**
   * Holds the cure button for listener removal.
   */
  private View view2131296418;

  @UiThread
  public LearningDiagnosisActivity_ViewBinding(LearningDiagnosisActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearningDiagnosisActivity_ViewBinding(final LearningDiagnosisActivity target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another type, ButterKnife fails with an exception whose
    // message includes the given field description.
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mLabelLayout = Utils.findRequiredViewAsType(source, R.id.mLabelLayout, "field 'mLabelLayout'", LabelLayout.class);
    target.mViewTop = Utils.findRequiredView(source, R.id.view_learning_diagnosis_top, "field 'mViewTop'");
    target.mViewResult = Utils.findRequiredView(source, R.id.view_dearning_diagnnosis_result, "field 'mViewResult'");
    target.mViewAssess = Utils.findRequiredView(source, R.id.view_dearning_diagnnosis_assess, "field 'mViewAssess'");
    target.mViewlabel = Utils.findRequiredView(source, R.id.view_dearning_diagnnosis_label, "field 'mViewlabel'");
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.tv_learning_diagnosis_error_num, "field 'textView5'", TextView.class);
    target.mViewAllCorrect = Utils.findRequiredView(source, R.id.view_dearning_diagnnosis_all_correct, "field 'mViewAllCorrect'");
    target.mViewAllCorrectCup = Utils.findRequiredView(source, R.id.view_dearning_diagnnosis_all_correc_cup, "field 'mViewAllCorrectCup'");
    target.mTvAcquireKnowledge = Utils.findRequiredViewAsType(source, R.id.tv_dearning_diagnnosis_acquire_knowledge, "field 'mTvAcquireKnowledge'", TextView.class);
    target.mIvCup = Utils.findRequiredViewAsType(source, R.id.iv_learning_diagnosis_cup, "field 'mIvCup'", ImageView.class);
    target.mReteMView = Utils.findRequiredViewAsType(source, R.id.mReteMView, "field 'mReteMView'", ReteMView.class);
    // The description names the method, so a missing view is reported against onClick.
    view = Utils.findRequiredView(source, R.id.tl_title_back, "method 'onClick'");
    view2131297306 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_learning_diagnosis_1, "method 'onClick'");
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_learning_diagnosis_cure, "method 'onClick'");
    view2131296418 = view;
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
    LearningDiagnosisActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the view tree.
    target.mTvTitleName = null;
    target.mLabelLayout = null;
    target.mViewTop = null;
    target.mViewResult = null;
    target.mViewAssess = null;
    target.mViewlabel = null;
    target.textView1 = null;
    target.textView2 = null;
    target.textView3 = null;
    target.textView4 = null;
    target.textView5 = null;
    target.mViewAllCorrect = null;
    target.mViewAllCorrectCup = null;
    target.mTvAcquireKnowledge = null;
    target.mIvCup = null;
    target.mReteMView = null;

    // The anonymous listeners capture target, so they are removed so that the views no longer
    // point back to the activity.
    view2131297306.setOnClickListener(null);
    view2131297306 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
  }
}
