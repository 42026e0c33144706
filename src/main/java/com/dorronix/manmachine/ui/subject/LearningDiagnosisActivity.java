/*
 * Shows the result of a learning diagnosis for one paper. initView reads the visitor code and
 * paper id from the intent and asks the presenter to run learnDiagnose. The presenter answers
 * through updataUiAllCorrect, updataUi_15 or updataUi_50, and each of these reveals its own set of
 * panels before filling in text. The two updataUi_ variants share spannableStringBuilder, which
 * fills the error count, the strong and weak titles, the cure hint, the percentage and the topic
 * labels; updataUi_50 also feeds mReteMView. visitorCode is kept as a field because both action
 * buttons send it back to the presenter.
 */
package com.dorronix.manmachine.ui.subject;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.subject.LearningDiagnosisContract;
import com.dorronix.manmachine.model.bean.LearnDiagnoseBean;
import com.dorronix.manmachine.presenter.subject.LearningDiagnosisPresenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.sdk.utils.ResourcesUtils;
import com.dorronix.manmachine.ui.mine.pickerview.SpPxUtils;
import com.dorronix.manmachine.ui.mine.view.LabelLayout;
import com.dorronix.manmachine.view.ModificationTextColor;
import com.dorronix.manmachine.view.ReteMView;

import java.util.List;

public class LearningDiagnosisActivity extends BaseMVPCompatActivity<LearningDiagnosisContract.Presenter, LearningDiagnosisContract.Model> implements LearningDiagnosisContract.View{
	@BindView(R.id.tv_title_name)
	TextView mTvTitleName;
	@BindView(R.id.mLabelLayout)
	LabelLayout mLabelLayout;
	@BindView(R.id.view_learning_diagnosis_top)
	View mViewTop;
	@BindView(R.id.view_dearning_diagnnosis_result)
	View mViewResult;
	@BindView(R.id.view_dearning_diagnnosis_assess)
	View mViewAssess;
	@BindView(R.id.view_dearning_diagnnosis_label)
	View mViewlabel;
	@BindView(R.id.textView1)
	TextView textView1;
	@BindView(R.id.textView2)
	TextView textView2;
	@BindView(R.id.textView3)
	TextView textView3;
	@BindView(R.id.textView4)
	TextView textView4;
	/**
	 * Bound to the error-number view; only updataUiAllCorrect writes to it.
	 */
	@BindView(R.id.tv_learning_diagnosis_error_num)
	TextView textView5;
	@BindView(R.id.view_dearning_diagnnosis_all_correct)
	View mViewAllCorrect;
	@BindView(R.id.view_dearning_diagnnosis_all_correc_cup)
	View mViewAllCorrectCup;
	@BindView(R.id.tv_dearning_diagnnosis_acquire_knowledge)
	TextView mTvAcquireKnowledge;
	@BindView(R.id.iv_learning_diagnosis_cup)
	ImageView mIvCup;
	/**
	 * Configured only by updataUi_50; the other result paths leave it untouched.
	 */
	@BindView(R.id.mReteMView)
	ReteMView mReteMView;

	/**
	 * Set once in initView and passed with every button press; null if the launching intent had no
	 * "visitorCode" extra.
	 */
	private String visitorCode;

	@NonNull
	@Override
	public BasePresenter initPresenter() {
		// The presenter is handed this activity as its view, so its results come back through the
		// updataUi methods and mFinish.
		return LearningDiagnosisPresenter.newInstance(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_learning_diagnosis;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		mTvTitleName.setText(ResourcesUtils.getString(R.string.learning_diagnosis_diagnose));
		// getStringExtra returns null for a missing extra, and the request below is still sent
		// with that null.
		visitorCode = getIntent().getStringExtra("visitorCode");
		String mPaperid = getIntent().getStringExtra("paperid");
		mPresenter.learnDiagnose(visitorCode, mPaperid);
	}

	/**
	 * One handler for three ids; the binding class forwards each click here.
	 */
	@OnClick({R.id.tl_title_back, R.id.btn_learning_diagnosis_1,R.id.btn_learning_diagnosis_cure})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tl_title_back:
				mFinish();
				break;
			case R.id.btn_learning_diagnosis_1:
				// Both action buttons reach the same presenter method and differ only in the flag:
				// true for the first button, false for the cure button.
				mPresenter.buttonEven(true, visitorCode);
				break;
			case R.id.btn_learning_diagnosis_cure:
				mPresenter.buttonEven(false, visitorCode);
				break;
		}
	}

	@Override
	public void mFinish() {
		finish();
	}

	@Override
	public void updataUiAllCorrect() {
		// The zero is used twice: as the format argument and as the substring passed to
		// setTextLargeColor, so the substring is the same "0" that the formatted message contains;
		// white and 20 go along with it.
		SpannableStringBuilder spannableStringBuilder = ModificationTextColor.setTextLargeColor(ResourcesUtils.getString(R.string.learning_diagnosis_all_correct2,0+""),
				0+"", ResourcesUtils.getColor(R.color.white_ffffff), 20);
		textView5.setText(spannableStringBuilder);

		SpannableStringBuilder spannableStringBuilder1 = ModificationTextColor.setTextLargeColor(ResourcesUtils.getString(R.string.learning_diagnosis_all_correct3),
				ResourcesUtils.getString(R.string.learning_diagnosis_all_correct4),
				ResourcesUtils.getColor(R.color.orange_FFFF7736), 23);

		mTvAcquireKnowledge.setText(spannableStringBuilder1);

		// Only the all-correct panels are revealed; mViewResult, mViewAssess and mViewlabel keep
		// whatever visibility they had.
		mTvAcquireKnowledge.setVisibility(View.VISIBLE);
		mViewTop.setVisibility(View.VISIBLE);
		mViewAllCorrect.setVisibility(View.VISIBLE);
		mViewAllCorrectCup.setVisibility(View.VISIBLE);
		// Glide.with(mContext) ties the GIF load to that context's lifecycle, so the load stops
		// when the screen goes away.
		Glide.with(mContext).asGif().load(R.mipmap.htbj_picture_gif)
				.into(mIvCup);
	}

	@Override
	public void updataUi_15(LearnDiagnoseBean mLearnDiagnoseBean, List<String> list) {
		// Same panels as updataUi_50 except mViewAssess, which stays as it was.
		mTvAcquireKnowledge.setVisibility(View.VISIBLE);
		mViewTop.setVisibility(View.VISIBLE);
		mViewResult.setVisibility(View.VISIBLE);
		mViewlabel.setVisibility(View.VISIBLE);
		spannableStringBuilder(mLearnDiagnoseBean, list);
	}

	@Override
	public void updataUi_50(LearnDiagnoseBean mLearnDiagnoseBean, List<String> list, List<String> textList, List<String> areaList, int mN) {

		mTvAcquireKnowledge.setVisibility(View.VISIBLE);
		mViewTop.setVisibility(View.VISIBLE);
		mViewResult.setVisibility(View.VISIBLE);
		mViewAssess.setVisibility(View.VISIBLE);
		mViewlabel.setVisibility(View.VISIBLE);
		spannableStringBuilder(mLearnDiagnoseBean, list);

		// The count and both lists go to the chart view unchanged; this method does no checking of
		// their sizes.
		mReteMView.setN(mN);
		mReteMView.setArea(areaList);
		mReteMView.setText(textList);
	}

	public void spannableStringBuilder(LearnDiagnoseBean mLearnDiagnoseBean, List<String> list) {

		// errorNumber is both formatted into the message and turned into the substring passed
		// along; with errorNumber 3 the substring is "3".
		SpannableStringBuilder spannableStringBuilder = ModificationTextColor.setTextLargeColor(ResourcesUtils.getString(R.string.learning_diagnosis_error, mLearnDiagnoseBean.errorNumber),
				mLearnDiagnoseBean.errorNumber + "", ResourcesUtils.getColor(R.color.white_ffffff), 17);
		textView1.setText(spannableStringBuilder);


		// textView2 is made visible only when title_1 has text; otherwise its visibility and text
		// are left as they were. The substring passed here is a fixed resource string, not part of
		// title_1.
		if (!TextUtils.isEmpty(mLearnDiagnoseBean.title_1)) {
			textView2.setVisibility(View.VISIBLE);
			SpannableStringBuilder spannableStringBuilder2 = ModificationTextColor.setTextLargeColor(mLearnDiagnoseBean.title_1,
					ResourcesUtils.getString(R.string.learning_diagnosis_good_at1),
					ResourcesUtils.getColor(R.color.white_ffffff), 17);
			textView2.setText(spannableStringBuilder2);
		}

		if (!TextUtils.isEmpty(mLearnDiagnoseBean.title_2)) {
			textView3.setVisibility(View.VISIBLE);
			SpannableStringBuilder spannableStringBuilder3 = ModificationTextColor.setTextLargeColor(mLearnDiagnoseBean.title_2,
					ResourcesUtils.getString(R.string.learning_diagnosis_weak1),
					ResourcesUtils.getColor(R.color.white_ffffff), 17);
			textView3.setText(spannableStringBuilder3);
		}

		// The cure hint uses only resource strings, so it is the same on every result.
		SpannableStringBuilder spannableStringBuilder4 = ModificationTextColor.setTextLargeColor(ResourcesUtils.getString(R.string.learning_diagnosis_learn_cure),
				ResourcesUtils.getString(R.string.learning_diagnosis_learn_cure1),
				ResourcesUtils.getColor(R.color.white_ffffff), 17);
		textView4.setText(spannableStringBuilder4);

		// The percentage is formatted into the message and also passed as the orange size-20
		// substring, in the same way as the error count above.
		SpannableStringBuilder spannableStringBuilder5 = ModificationTextColor.setTextLargeColor(ResourcesUtils.getString(R.string.learning_diagnosis_all_correct,
				mLearnDiagnoseBean.percentage),
				mLearnDiagnoseBean.percentage + "",
				ResourcesUtils.getColor(R.color.orange_FFFF7736), 20);
		mTvAcquireKnowledge.setText(spannableStringBuilder5);

		// Labels are added last, after every text view has been filled.
		initChildViews(list);
	}

	private void initChildViews(List<String> list) {
		// One MarginLayoutParams instance, with 10dp on every side, is shared by all labels added
		// in the loop below.
		ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.leftMargin = (int) SpPxUtils.dp2px(getResources(), 10);
		params.rightMargin = (int) SpPxUtils.dp2px(getResources(), 10);
		params.topMargin = (int) SpPxUtils.dp2px(getResources(), 10);
		params.bottomMargin = (int) SpPxUtils.dp2px(getResources(), 10);

		// list must be non-null; an empty list adds no label. Each call appends to mLabelLayout,
		// and nothing here removes labels added earlier.
		for (int i = 0; i < list.size(); i++) {
			TextView textView = new TextView(this);
			textView.setText(list.get(i));
			textView.setTextColor(ResourcesUtils.getColor(R.color.gray_333333));
			// 12 in sp units, so label text follows the user's font-scale setting.
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.learning_diagnosis_label));
			mLabelLayout.addView(textView, params);

		}

	}
}
