/*
 * Builds the pages of a practice-question pager: one page per TestBean plus one trailing summary
 * page. getCount adds one to the list size. getItemViewType maps each question's type string to
 * one of four layouts, and maps the extra position to a fifth. initView inflates or reuses a page,
 * caches its child views in a holder stored as the view's tag, then fills it through a per-type
 * method; every per-type method starts with setCommonPracticeHolder. Answering a question writes
 * the result into the TestBean itself, so a rebuilt page shows the answered state, and reports it
 * through OnAnsweredClickListener.
 */
package com.dorronix.manmachine.ui.chapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.TestBean;
import com.dorronix.manmachine.util.AddImageViewUtils;
import com.dorronix.manmachine.util.TestTypeUitl;
import com.dorronix.manmachine.util.UiUitls;
import com.dorronix.manmachine.view.MultTypeConvertPagerAdapter;

import java.util.List;

/**
 * 练习类型适配器
 *
 */
public class PracticeTypeAdapter extends MultTypeConvertPagerAdapter implements AddImageViewUtils
		.OnImageClickListener {

	/**
	 * The questions shown, one per page, in page order; the adapter reads and mutates these beans
	 * but never adds or removes entries.
	 */
	private List<TestBean> mTests;
	/**
	 * Receives every answer: single-choice taps, multi-choice submits and see-answer taps on essay
	 * and material pages.
	 */
	private OnAnsweredClickListener mOnAnsweredClickListener;
	private OnLastPageClickListener mOnLastPageClickListener;
	/**
	 * The adapter's own nested listener type, not the AddImageViewUtils one the adapter
	 * implements; onImgaeClick forwards image taps to it.
	 */
	private OnImageClickListener mOnImageClickListener;
	/**
	 * A single LayoutParams instance with a 21dp top margin, passed to every option row added by
	 * the set methods.
	 */
	private final LinearLayout.LayoutParams mOptionsLayoutParams;
	/**
	 * The summary page from the most recent initView call for the last position; null until that
	 * page has been built.
	 */
	private View mLastPageView;
	/**
	 * Four question layouts plus the summary page; the summary page uses the highest type,
	 * VIEW_TYPE_COUTN - 1, which is 4.
	 */
	private static final int VIEW_TYPE_COUTN = 5;

	public PracticeTypeAdapter(Context context, List<TestBean> tests) {
		super(context);
		mTests = tests;
		mOptionsLayoutParams =
				new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
		// dp2Px returns a float, so the margin is truncated to whole pixels.
		mOptionsLayoutParams.topMargin = (int) UiUitls.dp2Px(21);
	}

	@Override
	public TestBean getItem(int position) {
		// The last position is the summary page, which has no bean, so callers such as initView
		// get null there and the set methods skip it.
		int lastPosition = getCount() - 1;
		if(position == lastPosition) {
			return null;
		}
		return mTests.get(position);
	}

	@Override
	public int getItemViewType(int position) {
		// Compared with mTests.size() rather than getCount() - 1; with a non-null list the two are
		// equal, so this is the same summary position getItem checks.
		int lastPosition = mTests.size();
		if(position == lastPosition) {
			return VIEW_TYPE_COUTN - 1;
		}
		String selectType = mTests.get(position).getType();
		// Two question types can share one layout; for example "determine" and "single_choice"
		// both give type 0, so they reuse each other's pages and both go through setSingleChoice.
		switch (selectType) {
			case "single_choice":
			case "determine":
				return 0;
			case "multiple_choice":
			case "uncertain_choice":
				return 1;
			case "essay":
				return 2;
			case "material":
				return 3;

		}
		// Any type string not listed above fails here, so a new question type needs both a case
		// here and a layout branch in initView.
		throw new RuntimeException("未知的试题类型: " + selectType);
	}

	@Override
	public int getViewTypeCount() {
		return VIEW_TYPE_COUTN;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE tells the pager that no page keeps its position, so after
		// notifyDataSetChanged every page is rebuilt from the current bean state.
		return POSITION_NONE;
	}

	@Override
	public int getCount() {
		// The + 1 is the summary page, so a null list still gives one page: the summary alone.
		return (mTests == null ? 0 : mTests.size()) + 1;
	}

	@Override
	@NonNull
	protected View initView(final ViewGroup container, final int position, View convertView,
							int viewType) {
		final View itemView;
		// Null for the summary position, which goes to the default branch and never reads item.
		final TestBean item = getItem(position);
		switch (viewType) {
			case 0:
				final SingleChoiceHolder mTestChoiceViewHolder;
				// With no convertView, the layout is inflated and its views are looked up once
				// into a holder kept as the tag. A convertView passed in must come from the same
				// view type, because its tag is cast back to that type's holder class.
				if(convertView == null) {
					itemView = mInflater.inflate(R.layout.item_practice_single_choice,
							container, false);
					mTestChoiceViewHolder = new SingleChoiceHolder();
					mTestChoiceViewHolder.mLinearAnalysis = (LinearLayout) itemView.findViewById
							(R.id.linear_analysis);
					mTestChoiceViewHolder.mLinearOptions = (LinearLayout) itemView.findViewById
							(R.id.linear_options);
					mTestChoiceViewHolder.mLinearTitleImage = (LinearLayout) itemView.findViewById(R.id
							.linear_title_image);
					mTestChoiceViewHolder.mTvAnalysis = (TextView) itemView.findViewById(R.id
							.tv_analysis);
					mTestChoiceViewHolder.mTvCorrectAnswer = (TextView) itemView.findViewById(R.id
							.tv_correct_answer);
					mTestChoiceViewHolder.mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
					mTestChoiceViewHolder.mLinearAnalysisImage = (LinearLayout) itemView.findViewById(R.id
							.linear_analysis_image);
					mTestChoiceViewHolder.mTvType = (TextView) itemView.findViewById(R.id.tv_type);
					mTestChoiceViewHolder.mScrollView = (ScrollView) itemView.findViewById(R.id
							.scroll_view);
					itemView.setTag(mTestChoiceViewHolder);
				} else {
					itemView = convertView;
					mTestChoiceViewHolder = (SingleChoiceHolder) itemView.getTag();
				}
				// The final true resets the scroll position, so a reused page does not keep the
				// previous question's scroll offset.
				setSingleChoice(mTestChoiceViewHolder, container, item, position, true);
				break;
			case 1:
				final MultChoiceHolder mMultChoiceViewHolder;
				if(convertView == null) {
					itemView = mInflater.inflate(R.layout.item_practice_mult_choice,
							container, false);
					mMultChoiceViewHolder = new MultChoiceHolder();
					mMultChoiceViewHolder.mLinearAnalysis = (LinearLayout) itemView.findViewById
							(R.id.linear_analysis);
					mMultChoiceViewHolder.mLinearOptions = (LinearLayout) itemView.findViewById
							(R.id.linear_options);
					mMultChoiceViewHolder.mLinearTitleImage = (LinearLayout) itemView.findViewById(R.id
							.linear_title_image);
					mMultChoiceViewHolder.mTvAnalysis = (TextView) itemView.findViewById(R.id
							.tv_analysis);
					mMultChoiceViewHolder.mTvCorrectAnswer = (TextView) itemView.findViewById(R.id
							.tv_correct_answer);
					mMultChoiceViewHolder.mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
					mMultChoiceViewHolder.mLinearAnalysisImage = (LinearLayout) itemView.findViewById(R.id
							.linear_analysis_image);
					mMultChoiceViewHolder.mBetSubmit = (Button) itemView.findViewById(R.id
							.btn_submit);
					mMultChoiceViewHolder.mTvType = (TextView) itemView.findViewById(R.id.tv_type);
					mMultChoiceViewHolder.mScrollView = (ScrollView) itemView.findViewById(R.id.scroll_view);
					itemView.setTag(mMultChoiceViewHolder);
				} else {
					itemView = convertView;
					mMultChoiceViewHolder = (MultChoiceHolder) itemView.getTag();
				}
				setMultChoice(mMultChoiceViewHolder, container, item, position, true);
				break;
			case 2:
				final EassyTestHolder mEassyTestHolder;
				if(convertView == null) {
					itemView = mInflater.inflate(R.layout.item_practice_eassy_test,
							container, false);
					mEassyTestHolder = new EassyTestHolder();
					mEassyTestHolder.mLinearAnalysisImage = (LinearLayout) itemView.findViewById
							(R.id.linear_analysis_image);
					mEassyTestHolder.mLinearTitleImage = (LinearLayout) itemView.findViewById
							(R.id.linear_title_image);
					mEassyTestHolder.mTvAnalysis = (TextView) itemView.findViewById(R.id
							.tv_analysis);
					mEassyTestHolder.mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
					mEassyTestHolder.mTvType = (TextView) itemView.findViewById(R.id.tv_type);
					mEassyTestHolder.mBtnSeeAnswer = (Button) itemView.findViewById(R.id
							.btn_see_answer);
					mEassyTestHolder.mLinearAnalysis = (LinearLayout) itemView.findViewById(R.id
							.linear_analysis);
					mEassyTestHolder.mScrollView = (ScrollView) itemView.findViewById(R.id
							.scroll_view);
					itemView.setTag(mEassyTestHolder);
				} else {
					itemView = convertView;
					mEassyTestHolder = (EassyTestHolder) itemView.getTag();
				}
				setEassyTest(mEassyTestHolder, container, item, position, true);
				break;
			case 3:
				final MaterialTestHolder mMaterialTestHolder;
				if(convertView == null) {
					itemView = mInflater.inflate(R.layout.item_practice_material_test,
							container, false);
					mMaterialTestHolder = new MaterialTestHolder();
					mMaterialTestHolder.mTvType = (TextView) itemView.findViewById(R.id.tv_type);
					mMaterialTestHolder.mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
					mMaterialTestHolder.mLinearTitleImage = (LinearLayout) itemView
							.findViewById(R.id.linear_title_image);
					mMaterialTestHolder.mLinearOptions = (LinearLayout) itemView.findViewById(R.id
							.linear_options);
					mMaterialTestHolder.mLinearAnalysis = (LinearLayout) itemView.findViewById(R
							.id.linear_analysis);
					mMaterialTestHolder.mLinearAnalysisImage = (LinearLayout) itemView
							.findViewById(R.id.linear_analysis_image);
					mMaterialTestHolder.mTvAnalysis = (TextView) itemView.findViewById(R.id
							.tv_analysis);
					mMaterialTestHolder.mBtnSeeAnswer = (Button) itemView.findViewById(R.id
							.btn_see_answer);
					mMaterialTestHolder.mScrollView = (ScrollView) itemView.findViewById(R.id
							.scroll_view);
					itemView.setTag(mMaterialTestHolder);
				} else {
					itemView = convertView;
					mMaterialTestHolder = (MaterialTestHolder) itemView.getTag();
				}
				setMateriaTest(mMaterialTestHolder, container, item, position, true);
				break;
			// View type 4, the summary page. Its counts are not filled here; setLastPageData fills
			// them after this view has been recorded below.
			default:
				if(convertView == null) {
					itemView = mInflater.inflate(R.layout.layout_practice_over, container, false);
					LastPageHolder mViewHolder = new LastPageHolder();
					mViewHolder.mTvDoRightNum = (TextView) itemView.findViewById(R.id.tv_do_right_num);
					mViewHolder.mTvDoWrongNum = (TextView) itemView.findViewById(R.id.tv_do_wrong_num);
					mViewHolder.mTvUnDoNum = (TextView) itemView.findViewById(R.id.tv_un_do_num);
					itemView.setTag(mViewHolder);
				} else {
					itemView = convertView;
					LastPageHolder mViewHolder = (LastPageHolder) convertView.getTag();
				}
				// Remembered so setLastPageData and getLastPageView can reach the summary page
				// outside initView.
				mLastPageView = itemView;
				break;
		}
		return itemView;
	}

	@Nullable
	public View getLastPageView() {
		return mLastPageView;
	}

	/**
	 * 设置问答题
	 */
	private void setEassyTest(final EassyTestHolder eassyTestHolder, ViewGroup container, final TestBean item, final int position, boolean resetScroll) {
		// The summary position passes a null item, so nothing is bound in that case.
		if(item != null) {
			setCommonPracticeHolder(eassyTestHolder, container, item, position, resetScroll);

			// The see-answer button and the analysis area are never both shown. The button shows
			// before answering and the analysis shows after, which restores the right state when a
			// page is rebuilt.
			if(item.isAnswered()) { // 已经回答过了
				eassyTestHolder.mBtnSeeAnswer.setVisibility(View.GONE);
				eassyTestHolder.mLinearAnalysis.setVisibility(View.VISIBLE);
			} else {
				eassyTestHolder.mBtnSeeAnswer.setVisibility(View.VISIBLE);
				eassyTestHolder.mLinearAnalysis.setVisibility(View.GONE);
			}

			// Tapping see-answer counts the question as answered and correct, with the fixed
			// answer string "jk". The listener is told first, and then the bean is updated so
			// later rebuilds show the analysis.
			eassyTestHolder.mBtnSeeAnswer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(mOnAnsweredClickListener != null) {
						mOnAnsweredClickListener.onItemAnswered(position, true, "jk");
					}
					item.setAnswered(true);
					item.setAnswerCorrect(true);
					item.setMineAnswer("jk");
					eassyTestHolder.mBtnSeeAnswer.setVisibility(View.GONE);
					eassyTestHolder.mLinearAnalysis.setVisibility(View.VISIBLE);
				}
			});
		}
	}

	/**
	 * 设置材料题
	 */
	private void setMateriaTest(final MaterialTestHolder materialTestHolder, ViewGroup container, final TestBean item, final int position, boolean resetScroll) {
		if(item != null) {
			setCommonPracticeHolder(materialTestHolder, container, item, position, resetScroll);

			// Material questions follow the same see-answer flow as essay questions, with the same
			// fixed answer, but also list their options.
			if(item.isAnswered()) { // 已经回答过了
				materialTestHolder.mBtnSeeAnswer.setVisibility(View.GONE);
				materialTestHolder.mLinearAnalysis.setVisibility(View.VISIBLE);
			} else {
				materialTestHolder.mBtnSeeAnswer.setVisibility(View.VISIBLE);
				materialTestHolder.mLinearAnalysis.setVisibility(View.GONE);
			}

			materialTestHolder.mBtnSeeAnswer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(mOnAnsweredClickListener != null) {
						mOnAnsweredClickListener.onItemAnswered(position, true, "jk");
					}
					item.setAnswered(true);
					item.setAnswerCorrect(true);
					item.setMineAnswer("jk");
					materialTestHolder.mBtnSeeAnswer.setVisibility(View.GONE);
					materialTestHolder.mLinearAnalysis.setVisibility(View.VISIBLE);
				}
			});

			// 选项
			materialTestHolder.mLinearOptions.removeAllViews();

			List<TestBean.OptionsBean> options = item.getOptions();
			if(options != null) {
				for (TestBean.OptionsBean optionsBean : options) {
					View optionViewGroup = mInflater.inflate(R.layout.item_practice_answer,
							container, false);

					// 选项mCheckBox
					CheckBox mCheckBox = (CheckBox) optionViewGroup.findViewById(R.id.checkbox);
					// Options here are display-only: the checkbox that holds the option label is
					// hidden and no row gets a click listener.
					mCheckBox.setVisibility(View.GONE);

					// 选项
					setOptionsInfo(optionsBean, optionViewGroup, mCheckBox);
					// 选项本身
					materialTestHolder.mLinearOptions.addView(optionViewGroup, mOptionsLayoutParams);
				}
			}
		}
	}

	/**
	 * 设置多选题
	 */
	private void setMultChoice(final MultChoiceHolder multChoiceHolder, ViewGroup container, final TestBean item, final int position, boolean resetScroll) {
		if(item != null) {
			setCommonPracticeHolder(multChoiceHolder, container, item, position, resetScroll);

			// Captured once per bind; the listeners below read the bean again, so this value only
			// picks the initial branch.
			final boolean isAnswered = item.isAnswered();
			if(isAnswered) { // 已经回答过了
				// INVISIBLE rather than GONE, so the hidden submit button still takes its space in
				// the layout.
				multChoiceHolder.mBetSubmit.setVisibility(View.INVISIBLE);
				multChoiceHolder.mLinearAnalysis.setVisibility(View.VISIBLE);
			} else {
				multChoiceHolder.mBetSubmit.setVisibility(View.VISIBLE);
				multChoiceHolder.mLinearAnalysis.setVisibility(View.GONE);
			}

			String answers = item.getAnswer();
			multChoiceHolder.mTvCorrectAnswer.setText(answers);

			// 选项
			multChoiceHolder.mLinearOptions.removeAllViews();
			final List<TestBean.OptionsBean> options = item.getOptions();
			if(options != null) {
				for (final TestBean.OptionsBean optionsBean : options) {
					View optionViewGroup = mInflater.inflate(R.layout.item_practice_answer,
							container, false);
					final CheckBox mCheckBox = (CheckBox) optionViewGroup.findViewById(R.id.checkbox);

					// 选项
					setOptionsInfo(optionsBean, optionViewGroup, mCheckBox);
					// 选项本身
					multChoiceHolder.mLinearOptions.addView(optionViewGroup, mOptionsLayoutParams);

					if(isAnswered){ // 已经回答过了
						setMultCheckbox(optionsBean, mCheckBox);
					} else {  // 正在回答
						// While answering, each checkbox mirrors the option's own mineAnswer flag,
						// which the row click toggles. This keeps selections that were made before
						// the page was rebuilt.
						mCheckBox.setChecked(optionsBean.isMineAnswer());
						optionViewGroup.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// 切换选中状态
								boolean isChecked = optionsBean.isMineAnswer();
								optionsBean.setMineAnswer(!isChecked);
								mCheckBox.setChecked(optionsBean.isMineAnswer());
							}
						});

						// 提交答案之后
						multChoiceHolder.mBetSubmit.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// The answer is correct only if every option's chosen state
								// matches its right flag ("1" means right). For example, with
								// options A (right), B and C (right), choosing A and C is correct,
								// while choosing only A, or A, B and C, is wrong.
								boolean correct = true;
								String mineContent = "";
								for (TestBean.OptionsBean optionsBean : options) {
									boolean myAnswer = optionsBean.isMineAnswer();
									boolean isCoorectAnswer = TextUtils.equals("1", optionsBean.getRight());

									if(myAnswer && !isCoorectAnswer || !myAnswer && isCoorectAnswer) {
										correct = false;
									}
									if(myAnswer) {
										// Builds the reported answer from the labels of the chosen
										// options in list order; choosing A and C gives "AC".
										// Choosing nothing gives an empty string.
										mineContent = mineContent + optionsBean.getContent_item();
									}
								}

								if(mOnAnsweredClickListener != null) {
									mOnAnsweredClickListener.onItemAnswered(position, correct, mineContent);
								}

								item.setAnswered(true);
								item.setAnswerCorrect(correct);
								item.setMineAnswer(mineContent);


								// Row i was added for options.get(i) after removeAllViews, so
								// child index and option index match here.
								int childCount = multChoiceHolder.mLinearOptions.getChildCount();
								for (int i = 0; i < childCount; i++) {
									ViewGroup optionVieGroup = (ViewGroup) multChoiceHolder.mLinearOptions.getChildAt(i);
									optionVieGroup.setEnabled(false);
									// 真正的选项
									CheckBox mCheckBox = (CheckBox) optionVieGroup.getChildAt(0);
									setMultCheckbox(options.get(i), mCheckBox);
								}

								multChoiceHolder.mLinearAnalysis.setVisibility(View.VISIBLE);
								multChoiceHolder.mBetSubmit.setVisibility(View.INVISIBLE);
							}
						});
					}
				}
			}

		}
	}

	/**
	 * 根据答案设置提交之后的多选状态
	 */
	private void setMultCheckbox(TestBean.OptionsBean optionsBean, CheckBox checkBox) {
		// Selected options lose their label and show a correct or wrong icon. A right option that
		// was not selected keeps its label in white on an orange circle, and a wrong option that
		// was not selected stays unchanged.
		boolean myAnswer = optionsBean.isMineAnswer();
		boolean isCorrectAnswer = TextUtils.equals(optionsBean.getRight(), "1");

		if(myAnswer) {
			if(isCorrectAnswer) { // 选中而且正确的答案
				checkBox.setText("");
				checkBox.setBackgroundResource(R.mipmap.img_answer_correct);
			} else { // 选项中错误的答案状态
				checkBox.setText("");
				checkBox.setBackgroundResource(R.mipmap.img_answer_wrong);
			}
		} else {
			if(isCorrectAnswer) { // 未选中而且是正确的答案
				checkBox.setTextColor(0xFFFFFFFF);
				checkBox.setBackgroundResource(R.drawable.shape_circle_orange_fill);
			}
		}
	}

	/**
	 * 设置选项内容
	 *
	 */
	private void setOptionsInfo(TestBean.OptionsBean optionsBean, View optionViewGroup, CheckBox mCheckBox) {
		// Fills one option row: the label (content_item) goes on the checkbox, the option text on
		// tv_options, and any option images into linear_option_image. The adapter receives the
		// taps on those images.
		TextView mTvOption = (TextView) optionViewGroup.findViewById(R.id.tv_options);
		LinearLayout mTvOptionImage = (LinearLayout) optionViewGroup.findViewById(R.id.linear_option_image);

		String item = optionsBean.getContent_item();
		String optionContent = optionsBean.getContent();

		mCheckBox.setText(item);
		mTvOption.setText(optionContent);

		// 是否需要添加图片
		List<String> contentImg = optionsBean.getContent_img();
		// The adapter passes itself as the image click handler, so taps reach onImgaeClick.
		AddImageViewUtils.addImageView(mTvOptionImage, contentImg, this);
	}

	/**
	 * 设置选择题
	 */
	private void setSingleChoice(final SingleChoiceHolder singleChoiceHolder, ViewGroup container,
								 final TestBean item, final int position,
								 boolean resetScroll) {
		if(item != null) {
			setCommonPracticeHolder(singleChoiceHolder, container, item, position, resetScroll);

			// 是否已经回答完毕
			final boolean isAnswered = item.isAnswered();
			// Only the analysis area depends on the answered state here; single-choice pages have
			// no submit button.
			singleChoiceHolder.mLinearAnalysis.setVisibility(isAnswered ? View.VISIBLE :
					View.GONE);

			// 答案内容
			String answers = item.getAnswer();
			singleChoiceHolder.mTvCorrectAnswer.setText(answers);

			singleChoiceHolder.mLinearOptions.removeAllViews();
			final List<TestBean.OptionsBean> options = item.getOptions();
			if(options != null) {
				for (final TestBean.OptionsBean optionsBean : options) {
					ViewGroup viewGroup = (ViewGroup) mInflater.inflate(R.layout.item_practice_answer,
							container, false);

					// CheckBox
					CheckBox mCheckBox = (CheckBox) viewGroup.findViewById(R.id.checkbox);

					// 设置选项
					setOptionsInfo(optionsBean, viewGroup, mCheckBox);
					// 选项本身
					final ViewGroup childViewGroup = viewGroup;
					singleChoiceHolder.mLinearOptions.addView(viewGroup, mOptionsLayoutParams);

					// An answered question has its result styles painted straight away, and its
					// rows get no click listener.
					if(isAnswered) { // 已回答
						setSingleCheckbox(optionsBean, mCheckBox);
					} else {   // 正在回答
						// 选项的选择状态
						childViewGroup.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {

								boolean right = TextUtils.equals(optionsBean.getRight(), "1");
								final String content = optionsBean.getContent_item();
								if(mOnAnsweredClickListener != null) {
									mOnAnsweredClickListener.onItemAnswered(position, right, content);
								}

								item.setAnswered(true);
								item.setMineAnswer(content);
								item.setAnswerCorrect(right);

								// The bean is updated before the repaint loop, because
								// setSingleCheckbox reads this flag to show the chosen option's
								// correct or wrong icon.
								optionsBean.setMineAnswer(true);

								// Every row is disabled and repainted from its option, which
								// reveals the right answer even when a wrong option was chosen;
								// row i matches options.get(i) because rows were added in list
								// order.
								int childCount = singleChoiceHolder.mLinearOptions.getChildCount();
								for (int i = 0; i < childCount; i++) {
									ViewGroup optionVieGroup = (ViewGroup) singleChoiceHolder.mLinearOptions.getChildAt(i);
									optionVieGroup.setEnabled(false);
									// 真正的选项
									CheckBox mCheckBox = (CheckBox) optionVieGroup.getChildAt(0);
									setSingleCheckbox(options.get(i), mCheckBox);
								}

								singleChoiceHolder.mLinearAnalysis.setVisibility(View.VISIBLE);
							}
						});
					}
				}
			}
		}

	}

	/**
	 * 设置提交之后的单选状态<br>
	 * 1. 已回答 2. 未回答
	 *
	 */
	private void setSingleCheckbox(TestBean.OptionsBean optionsBean, CheckBox checkBox) {
		// Same styling as setMultCheckbox, written with a conditional: a chosen option shows a
		// correct or wrong icon in place of its label, and a right option that was not chosen
		// turns orange with white text.
		boolean myAnswer = optionsBean.isMineAnswer();
		boolean isCorrectAnswer = TextUtils.equals(optionsBean.getRight(), "1");

		if(myAnswer) {
			checkBox.setText("");
			checkBox.setBackgroundResource(isCorrectAnswer ? R.mipmap.img_answer_correct : R
					.mipmap.img_answer_wrong);
		} else { // 未选中的正确答案
			if(isCorrectAnswer) {
				checkBox.setTextColor(0xFFFFFFFF);
				checkBox.setBackgroundResource(R.drawable.shape_circle_orange_fill);
			}
		}
	}

	/**
	 * 设置公共的练习类型
	 */
	private void setCommonPracticeHolder(CommomPracticeHolder holder, ViewGroup container, TestBean
			item, int position, boolean resetScroll) {
		if(resetScroll) {
			// Called from every set method with resetScroll true, so each bound page starts at the
			// top.
			holder.mScrollView.scrollTo(0, 0);
		}

		// 试题类型
		holder.mTvType.setText(TestTypeUitl.getTestType(item.getType()));

		// 试题标题
		String title = mContext.getString(R.string.test_title);
		// The displayed number is index + 1; a bean with index 0 is shown as question 1. Sub-stem
		// text is appended right after the formatted stem.
		String stemString = String.format(title, item.getIndex() + 1, item.getStem());
		String stem_sub = item.getStem_sub();
		holder.mTvTitle.setText(String.format("%s%s", stemString, stem_sub));
		// 试题标题图片
		List<String> stem_img = item.getStem_img();
		// Image containers are cleared before images are added, because a reused holder still
		// holds the previous question's images.
		holder.mLinearTitleImage.removeAllViews();
		AddImageViewUtils.addImageView(holder.mLinearTitleImage, stem_img, this);

		// 解析
		String analysis = item.getAnalysis();
		holder.mTvAnalysis.setText(analysis);
		// 解析图片
		List<String> analysis_img = item.getAnalysis_img();
		holder.mLinearAnalysisImage.removeAllViews();
		AddImageViewUtils.addImageView(holder.mLinearAnalysisImage, analysis_img, this);
	}

	/**
	 * 设置最后一页 各种统计信息
	 */
	public void setLastPageData(int right, int wrong) {
		// Does nothing until the summary page exists, so it must be called after initView has
		// built the last position.
		if(mLastPageView != null) {
			TextView tvRightNum = (TextView) mLastPageView.findViewById(R.id.tv_do_right_num);
			TextView tvWrongNum = (TextView) mLastPageView.findViewById(R.id.tv_do_wrong_num);
			TextView tvUnDoNum = (TextView) mLastPageView.findViewById(R.id.tv_un_do_num);

			tvRightNum.setText(String.valueOf(right));
			tvWrongNum.setText(String.valueOf(wrong));
			// Unanswered count is the question count minus right minus wrong; with 10 questions, 6
			// right and 2 wrong it shows 2.
			tvUnDoNum.setText(String.valueOf(getCount() - 1 - right - wrong));

			// One listener serves all three summary actions and tells them apart by view id. It
			// does nothing while no OnLastPageClickListener is set.
			View.OnClickListener clickListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(mOnLastPageClickListener != null) {
						switch (v.getId()) {
							case R.id.linear_see_wrong:
								mOnLastPageClickListener.onSeeWrongClick();
								break;
							case R.id.linear_un_do:
								mOnLastPageClickListener.onUnDoClick();
								break;
							case R.id.linear_re_do:
								mOnLastPageClickListener.onReDoClick();
								break;
						}
					}
				}
			};
			// Listeners are set again on each call; each call replaces the previous ones.
			mLastPageView.findViewById(R.id.linear_see_wrong).setOnClickListener(clickListener);
			mLastPageView.findViewById(R.id.linear_un_do).setOnClickListener(clickListener);
			mLastPageView.findViewById(R.id.linear_re_do).setOnClickListener(clickListener);
		}
	}

	@Override
	public void onImgaeClick(String url) {
		if(mOnImageClickListener != null) {
			mOnImageClickListener.onImageClick(url);
		}
	}

	/**
	 * May be set at any time; the listeners created in the set methods read the field when a click
	 * happens, not when the page is bound.
	 */
	public void setOnAnsweredClickListener(OnAnsweredClickListener onAnsweredClickListener) {
		this.mOnAnsweredClickListener = onAnsweredClickListener;
	}

	public void setOnLastPageClickListener(OnLastPageClickListener onLastPageClickListener) {
		this.mOnLastPageClickListener = onLastPageClickListener;
	}

	public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
		this.mOnImageClickListener = onImageClickListener;
	}

	/**
	 * 回答之后
	 */
	public interface OnAnsweredClickListener {

		/**
		 * 某一个item被回答之后
		 *
		 * @param position 当前item
		 * @param correct  是否正确
		 * @param myAnswer 回答的答案
		 */
		void onItemAnswered(int position, boolean correct, String myAnswer);
	}

	/**
	 * 最后一页按钮点击事件
	 */
	public interface OnLastPageClickListener {

		/**
		 * 重新做题
		 */
		void onReDoClick();

		/**
		 * 只看错题
		 */
		void onSeeWrongClick();

		/**
		 * 查看未完成题目
		 */
		void onUnDoClick();
	}

	/**
	 * 图片点击
	 */
	public interface OnImageClickListener {

		/**
		 * Called with the URL that AddImageViewUtils reported for the tapped image.
		 */
		void onImageClick(String imgUrl);
	}

	/**
	 * 最后一页
	 */
	class LastPageHolder {

		/**
		 * Shows the right count; initView fills the holder but setLastPageData looks these views
		 * up by id again.
		 */
		TextView mTvDoRightNum;

		/**
		 * Shows the count of wrong answers.
		 */
		TextView mTvDoWrongNum;

		/**
		 * Shows the questions left unanswered, computed in setLastPageData.
		 */
		TextView mTvUnDoNum;

	}

	/**
	 * 所有练习类型公用的一些属性
	 */
	class CommomPracticeHolder {

		/**
		 * Shows the readable type name that TestTypeUitl returns for the bean's type string.
		 */
		TextView mTvType;

		/**
		 * Shows the numbered stem followed by the sub-stem.
		 */
		TextView mTvTitle;

		/**
		 * Scrolled back to the top on each bind.
		 */
		ScrollView mScrollView;

		/**
		 * Holds the stem images; cleared and refilled on each bind.
		 */
		LinearLayout mLinearTitleImage;

		// 试题解析区域
		LinearLayout mLinearAnalysis;

		/**
		 * Shows the analysis text, inside mLinearAnalysis.
		 */
		TextView mTvAnalysis;

		/**
		 * Holds the analysis images, inside the analysis area.
		 */
		LinearLayout mLinearAnalysisImage;

	}

	/**
	 * 单选题
	 */
	class SingleChoiceHolder extends CommomPracticeHolder {

		/**
		 * Gets one inflated row per option, rebuilt on each bind.
		 */
		LinearLayout mLinearOptions;

		/**
		 * Shows the correct answer text from the bean, inside the analysis area.
		 */
		TextView mTvCorrectAnswer;

	}

	/**
	 * 多选题
	 */
	class MultChoiceHolder extends CommomPracticeHolder {

		/**
		 * Option rows; each row toggles its option's mineAnswer until submit.
		 */
		LinearLayout mLinearOptions;

		/**
		 * Shows the bean's correct answer string once the analysis area is visible.
		 */
		TextView mTvCorrectAnswer;

		/**
		 * Submits the current selection; INVISIBLE once answered.
		 */
		Button mBetSubmit;

	}

	/**
	 * 问答题
	 */
	class EassyTestHolder extends CommomPracticeHolder {

		/**
		 * Shown only before answering; a tap counts the question as answered and reveals the
		 * analysis.
		 */
		Button mBtnSeeAnswer;
	}

	/**
	 * 材料题
	 */
	class MaterialTestHolder extends CommomPracticeHolder {

		/**
		 * Display-only option rows with hidden checkboxes.
		 */
		LinearLayout mLinearOptions;

		/**
		 * Same see-answer behaviour as on essay pages.
		 */
		Button mBtnSeeAnswer;

	}

}
