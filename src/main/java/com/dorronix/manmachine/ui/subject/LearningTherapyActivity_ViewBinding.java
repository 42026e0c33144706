/*
 * Connects LearningTherapyActivity's annotated fields and click handler to the views in its layout
 * through ButterKnife's Utils and listener types. The constructor finds each required view by id
 * under the root and assigns it to the matching activity field. Four views get a debouncing
 * listener that forwards to target.onClick: the title back button, the cure button, the close text
 * and the view with id fragment. These four are kept in fields so that unbind can detach their
 * listeners after nulling the activity's fields, and unbind may run only once.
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

import com.baijiahulian.player.BJPlayerView;
import com.dorronix.manmachine.R;

public class LearningTherapyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used to reject a second call.
   */
  private LearningTherapyActivity target;

  /**
   * Each of these four fields holds one clickable view so that its listener can be removed in
   * unbind.
   */
  private View view2131297306;

  private View view2131296418;

  private View view2131297476;

  private View view2131296629;

  @UiThread
  public LearningTherapyActivity_ViewBinding(LearningTherapyActivity target) {
    // Binds against the window's decor view, so the whole content tree is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearningTherapyActivity_ViewBinding(final LearningTherapyActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mTvLearningTherapySuggest = Utils.findRequiredViewAsType(source, R.id.tv_learning_therapy_suggest, "field 'mTvLearningTherapySuggest'", TextView.class);
    // The player view is required; if it is absent from the layout, binding fails with the "field
    // 'mBJPlayerView'" description.
    target.mBJPlayerView = Utils.findRequiredViewAsType(source, R.id.mBJPlayerView, "field 'mBJPlayerView'", BJPlayerView.class);
    target.mTvLearningDiagnosis_2 = Utils.findRequiredViewAsType(source, R.id.tv_learning_diagnosis_2, "field 'mTvLearningDiagnosis_2'", TextView.class);
    target.mTvLearningDiagnosis_3 = Utils.findRequiredViewAsType(source, R.id.tv_learning_diagnosis_3, "field 'mTvLearningDiagnosis_3'", TextView.class);
    target.mTvText3 = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'mTvText3'", TextView.class);
    target.mIvLearningDiagnosis_2 = Utils.findRequiredViewAsType(source, R.id.iv_learning_diagnosis_1, "field 'mIvLearningDiagnosis_2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tl_title_back, "method 'onClick'");
    view2131297306 = view;
    // The debouncing listener lets only one click through before the main thread has handled it,
    // which keeps the stack-clearing branch in onClick from running twice for one double tap.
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
    view = Utils.findRequiredView(source, R.id.tv_learning_diagnosis_close, "method 'onClick'");
    view2131297476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A view with the id fragment is also clickable and shares the exit branch in onClick.
    view = Utils.findRequiredView(source, R.id.fragment, "method 'onClick'");
    view2131296629 = view;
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
    LearningTherapyActivity target = this.target;
    // Calling unbind twice throws rather than clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleName = null;
    target.mTvLearningTherapySuggest = null;
    // The activity's lifecycle methods check this field for null, because it is cleared here.
    target.mBJPlayerView = null;
    target.mTvLearningDiagnosis_2 = null;
    target.mTvLearningDiagnosis_3 = null;
    target.mTvText3 = null;
    target.mIvLearningDiagnosis_2 = null;

    // Each listener captures target, so it is removed before the view reference is dropped.
    view2131297306.setOnClickListener(null);
    view2131297306 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131297476.setOnClickListener(null);
    view2131297476 = null;
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
  }
}
