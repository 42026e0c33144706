/*
 * Renders a pager of practice questions, one page per TestBean, and picks one of several layouts
 * from the bean's type string. Recycled page views are reused through per-layout holder objects
 * kept in the view tags. initView finds or builds the holder, then a set* method fills it. Each
 * set* method first calls setCommonPracticeHolder for the type label, numbered title, images and
 * analysis, then builds its own answer area. Answering changes the TestBean and its OptionsBean
 * objects in place, so a rebuilt page is drawn in its answered state. Each answer is reported
 * through OnAnsweredClickListener before the bean is updated.
 */
package com.dorronix.manmachine.ui.chapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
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
 * Acts as its own AddImageViewUtils.OnImageClickListener, so every image it adds to titles,
 * analyses and options reports taps to the same handler.
 */
public class ReDoUnDoAdapter extends MultTypeConvertPagerAdapter implements AddImageViewUtils.OnImageClickListener {

    /**
     * Shared by every option row added in the choice and material layouts: wrap-content in both
     * directions, with a 21 dp top margin converted to pixels once in the constructor.
     */
    private final LinearLayout.LayoutParams mOptionsLayoutParams;
    /**
     * Optional; when null, answers are still recorded in the beans and only the callback is
     * skipped.
     */
    private OnAnsweredClickListener mOnAnsweredClickListener;
    /**
     * Held by reference, not copied, so answer state written into these beans is visible to
     * whoever passed the list in.
     */
    private List<TestBean> mTests;
    /**
     * Five, covering the four question layouts plus the value 4 that getItemViewType returns for
     * the slot after the list and for unknown type strings.
     */
    private static final int VIEW_TYPE_COUTN = 5;
    /**
     * Optional receiver for taps on any image this adapter adds; when null, taps are ignored.
     */
    private OnImageClickListener mOnImageClickListener;

    /**
     * Receives the URL of the tapped image as reported by AddImageViewUtils.
     */
    public interface OnImageClickListener {
        void onImageClick(String url);
    }

    /**
     * Called once per answered question with the page position, whether the answer counts as
     * correct, and the answer text. For multiple choice the text is the joined content items, for
     * single choice the tapped item, and for essay and material questions a fixed string.
     */
    public interface OnAnsweredClickListener {
        void onItemAnswered(int adapterPos, boolean isCorrect, String myAnswer);
    }

    /**
     * Stores the list and prepares the shared option layout params; the Context goes to the
     * superclass, which provides the mContext and mInflater used below.
     */
    public ReDoUnDoAdapter(Context context, List<TestBean> tests) {
        super(context);
        this.mTests = tests;
        mOptionsLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mOptionsLayoutParams.topMargin = (int) UiUitls.dp2Px(21);
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list, so callers must pass a
     * position below the list size.
     */
    @Override
    public TestBean getItem(int position) {
        return mTests.get(position);
    }


    /**
     * Maps the bean's type string to a layout index: "single_choice" and "determine" share 0,
     * "multiple_choice" and "uncertain_choice" share 1, "essay" is 2 and "material" is 3. Any
     * other string keeps the initial value 4, which initView draws with the material layout
     * through its default branch. For example, a type of "determine" gives 0, and an unrecognised
     * type gives 4.
     */
    @Override
    public int getItemViewType(int position) {
        //count为TestBean对象的count,代表每一页,VIEW_TYPE_COUNT代表的是滑到最后的页面
        if (position == mTests.size()) {
            return 4; //移动到最后,注意返回的type要统一
        } else {
            TestBean testBean = mTests.get(position);
            // Starting value for unrecognised type strings; it equals 4, the same as the
            // after-the-end slot.
            int viewType = VIEW_TYPE_COUTN - 1;
            String type = testBean.getType();
            switch (type) {
                case "single_choice":
                case "determine":
                    viewType = 0;
                    break;
                case "multiple_choice":
                case "uncertain_choice":
                    viewType = 1;
                    break;
                case "essay":
                    viewType = 2;
                    break;
                case "material":
                    viewType = 3;
                    break;
            }
            return viewType;

        }
    }

    /**
     * Returning POSITION_NONE makes ViewPager treat every existing page as removed on
     * notifyDataSetChanged, so all pages are rebuilt from the current beans.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    /**
     * A null list yields zero pages, so nothing is drawn before data is set.
     */
    @Override
    public int getCount() {
        return mTests == null ? 0 : mTests.size();
    }

    /**
     * Matches the range 0 to 4 that getItemViewType can return.
     */
    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUTN;
    }

    /**
     * Receives the type from getItemViewType. Without a convertView it inflates that type's layout
     * and caches the child views in a holder set as the view's tag. With a convertView it reads
     * the holder back from the tag instead. It then binds the bean. The tag cast assumes
     * convertView was built here for the same type, because each layout has its own holder class.
     */
    @NonNull
    @Override
    protected View initView(ViewGroup mParent, int position, View convertView, int type) {
        // Fetched before the switch, so position must index a real bean here.
        TestBean testBean = getItem(position);
        View practiceView;
        switch (type) {
            case 0: //单选
                SingleChoiceHolder singleChoiceHolder;
                if (convertView == null) {
                    practiceView = mInflater.inflate(R.layout.item_practice_single_choice, mParent, false);
                    singleChoiceHolder = new SingleChoiceHolder();
                    singleChoiceHolder.mLinearAnalysis = (LinearLayout) practiceView.findViewById(R.id.linear_analysis);
                    singleChoiceHolder.mLinearOptions = (LinearLayout) practiceView.findViewById(R.id.linear_options);
                    singleChoiceHolder.mLinearTitleImage = (LinearLayout) practiceView.findViewById(R.id.linear_title_image);
                    singleChoiceHolder.mTvAnalysis = (TextView) practiceView.findViewById(R.id.tv_analysis);
                    singleChoiceHolder.mTvCorrectAnswer = (TextView) practiceView.findViewById(R.id.tv_correct_answer);
                    singleChoiceHolder.mTvTitle = (TextView) practiceView.findViewById(R.id.tv_title);
                    singleChoiceHolder.mLinearAnalysisImage = (LinearLayout) practiceView.findViewById(R.id.linear_analysis_image);
                    singleChoiceHolder.mTvType = (TextView) practiceView.findViewById(R.id.tv_type);
                    singleChoiceHolder.mScrollView = (ScrollView) practiceView.findViewById(R.id.scroll_view);
                    // The tag lets a later call with this view as convertView skip all the
                    // findViewById lookups.
                    practiceView.setTag(singleChoiceHolder);

                } else {
                    practiceView = convertView;
                    singleChoiceHolder = (SingleChoiceHolder) convertView.getTag();
                }
                // Passing true scrolls a reused view back to the top, so a new question does not
                // open partway down.
                setSingleChoice(singleChoiceHolder, mParent, testBean, position, true);

                break;
            case 1:
                //多选
                MultChoiceHolder multChoiceHolder;
                if (convertView == null) {
                    practiceView = mInflater.inflate(R.layout.item_practice_mult_choice, mParent, false);
                    multChoiceHolder = new MultChoiceHolder();
                    multChoiceHolder.mLinearAnalysis = (LinearLayout) practiceView.findViewById(R.id.linear_analysis);
                    multChoiceHolder.mLinearOptions = (LinearLayout) practiceView.findViewById(R.id.linear_options);
                    multChoiceHolder.mLinearTitleImage = (LinearLayout) practiceView.findViewById(R.id.linear_title_image);
                    multChoiceHolder.mTvAnalysis = (TextView) practiceView.findViewById(R.id.tv_analysis);
                    multChoiceHolder.mTvCorrectAnswer = (TextView) practiceView.findViewById(R.id.tv_correct_answer);
                    multChoiceHolder.mTvTitle = (TextView) practiceView.findViewById(R.id.tv_title);
                    multChoiceHolder.mLinearAnalysisImage = (LinearLayout) practiceView.findViewById(R.id.linear_analysis_image);
                    // Only this layout has a submit button: picks are graded only when it is
                    // pressed, not on each tap.
                    multChoiceHolder.mBetSubmit = (Button) practiceView.findViewById(R.id.btn_submit);
                    multChoiceHolder.mTvType = (TextView) practiceView.findViewById(R.id.tv_type);
                    multChoiceHolder.mScrollView = (ScrollView) practiceView.findViewById(R.id.scroll_view);
                    practiceView.setTag(multChoiceHolder);

                } else {
                    practiceView = convertView;
                    multChoiceHolder = (MultChoiceHolder) convertView.getTag();
                }
                setMultChoice(multChoiceHolder, mParent, testBean, position, true);
                break;
            case 2:
                //简答题
                EassyTestHolder eassyTestHolder;
                if (convertView == null) {
                    practiceView = mInflater.inflate(R.layout.item_practice_eassy_test, mParent, false);
                    eassyTestHolder = new EassyTestHolder();
                    eassyTestHolder.mLinearAnalysisImage = (LinearLayout) practiceView.findViewById(R.id.linear_analysis_image);
                    eassyTestHolder.mLinearTitleImage = (LinearLayout) practiceView.findViewById(R.id.linear_title_image);
                    eassyTestHolder.mTvAnalysis = (TextView) practiceView.findViewById(R.id.tv_analysis);
                    eassyTestHolder.mTvTitle = (TextView) practiceView.findViewById(R.id.tv_title);
                    eassyTestHolder.mTvType = (TextView) practiceView.findViewById(R.id.tv_type);
                    // The essay layout has no option rows; the analysis is revealed through this
                    // button.
                    eassyTestHolder.mBtnSeeAnswer = (Button) practiceView.findViewById(R.id.btn_see_answer);
                    eassyTestHolder.mLinearAnalysis = (LinearLayout) practiceView.findViewById(R.id.linear_analysis);
                    eassyTestHolder.mScrollView = (ScrollView) practiceView.findViewById(R.id.scroll_view);
                    practiceView.setTag(eassyTestHolder);

                } else {
                    practiceView = convertView;
                    eassyTestHolder = (EassyTestHolder) convertView.getTag();
                }
                setEassyTest(eassyTestHolder, mParent, testBean, position, true);
                break;
            // Type 3 and every other value, including 4, fall into this branch, so practiceView is
            // always assigned before the return.
            case 3:
            default:
                //材料题
                MaterialTestHolder materialTestHolder;
                if (convertView == null) {
                    practiceView = mInflater.inflate(R.layout.item_practice_material_test, mParent, false);
                    materialTestHolder = new MaterialTestHolder();
                    materialTestHolder.mTvType = (TextView) practiceView.findViewById(R.id.tv_type);
                    materialTestHolder.mTvTitle = (TextView) practiceView.findViewById(R.id.tv_title);
                    materialTestHolder.mLinearTitleImage = (LinearLayout) practiceView.findViewById(R.id.linear_title_image);
                    materialTestHolder.mLinearOptions = (LinearLayout) practiceView.findViewById(R.id.linear_options);
                    materialTestHolder.mLinearAnalysis = (LinearLayout) practiceView.findViewById(R.id.linear_analysis);
                    materialTestHolder.mLinearAnalysisImage = (LinearLayout) practiceView.findViewById(R.id.linear_analysis_image);
                    materialTestHolder.mTvAnalysis = (TextView) practiceView.findViewById(R.id.tv_analysis);
                    materialTestHolder.mBtnSeeAnswer = (Button) practiceView.findViewById(R.id.btn_see_answer);
                    materialTestHolder.mScrollView = (ScrollView) practiceView.findViewById(R.id.scroll_view);
                    practiceView.setTag(materialTestHolder);

                } else {
                    practiceView = convertView;
                    materialTestHolder = (MaterialTestHolder) convertView.getTag();
                }

                setMateriaTest(materialTestHolder, mParent, testBean, position, true);
                break;
        }
        return practiceView;
    }


    /**
     * Binds an essay page: the shared parts first, then either the see-answer button or the
     * analysis, depending on whether the bean is answered. Pressing the button reports the page as
     * answered and correct with a fixed answer string, marks the bean the same way, and swaps the
     * button for the analysis.
     */
    private void setEassyTest(EassyTestHolder eassyTestHolder, ViewGroup mParent, TestBean testBean, int position, boolean isCallScroll) {
        // A null bean leaves the view showing whatever it held before.
        if (testBean == null) {
            return;
        }
        setCommonPracticeHolder(eassyTestHolder, mParent, testBean, position, isCallScroll);
        boolean isAnswered = testBean.isAnswered();
        //初始化按钮
        if (isAnswered) {
            eassyTestHolder.mBtnSeeAnswer.setVisibility(View.GONE);
            eassyTestHolder.mLinearAnalysis.setVisibility(View.VISIBLE);
        } else {
            eassyTestHolder.mBtnSeeAnswer.setVisibility(View.VISIBLE);
            eassyTestHolder.mLinearAnalysis.setVisibility(View.GONE);
        }

        // Set again on each bind, replacing the listener left by the previous bean when the view
        // is reused; position and testBean are captured from this call.
        eassyTestHolder.mBtnSeeAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String myAnswer = "jk";
                boolean isCorrect = true;
                // The listener runs before the bean is changed, so during the callback
                // testBean.isAnswered() still returns false.
                if (mOnAnsweredClickListener != null) {
                    mOnAnsweredClickListener.onItemAnswered(position, true, myAnswer);
                }

                testBean.setAnswered(true);
                testBean.setAnswerCorrect(isCorrect);
                testBean.setMineAnswer(myAnswer);

                eassyTestHolder.mBtnSeeAnswer.setVisibility(View.GONE);
                eassyTestHolder.mLinearAnalysis.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Binds a material page the same way as an essay page, then lists the options as read-only
     * rows. Each row's CheckBox is hidden, so no choice can be made and only the option text and
     * images show.
     */
    private void setMateriaTest(MaterialTestHolder materialTestHolder, ViewGroup mParent, TestBean testBean, int position, boolean isCallScroll) {
        if (testBean == null) {
            return;
        }
        setCommonPracticeHolder(materialTestHolder, mParent, testBean, position, isCallScroll);
        boolean isAnswered = testBean.isAnswered();
        if (isAnswered) {
            materialTestHolder.mBtnSeeAnswer.setVisibility(View.GONE);
            materialTestHolder.mLinearAnalysis.setVisibility(View.VISIBLE);
        } else {
            materialTestHolder.mBtnSeeAnswer.setVisibility(View.VISIBLE);
            materialTestHolder.mLinearAnalysis.setVisibility(View.GONE);
        }

        materialTestHolder.mBtnSeeAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String myAnswer = "jk";
                boolean isCorrect = true;
                if (mOnAnsweredClickListener != null) {
                    mOnAnsweredClickListener.onItemAnswered(position, true, myAnswer);
                }

                testBean.setAnswered(true);
                testBean.setAnswerCorrect(isCorrect);
                testBean.setMineAnswer(myAnswer);

                materialTestHolder.mBtnSeeAnswer.setVisibility(View.GONE);
                materialTestHolder.mLinearAnalysis.setVisibility(View.VISIBLE);
            }
        });
        // Cleared first because a reused view still holds the rows of the bean it showed before.
        materialTestHolder.mLinearOptions.removeAllViews();
        List<TestBean.OptionsBean> options = testBean.getOptions();
        if (options != null) {
            for (TestBean.OptionsBean optionsBean : options) {
                View practiceOptionView = mInflater.inflate(R.layout.item_practice_answer, mParent, false);
                CheckBox mCheckBox = (CheckBox) practiceOptionView.findViewById(R.id.checkbox);
                mCheckBox.setVisibility(View.GONE);
                setOptionsInfo(optionsBean, practiceOptionView, mCheckBox);
                materialTestHolder.mLinearOptions.addView(practiceOptionView, mOptionsLayoutParams);
            }
        }
    }


    /**
     * 设置多选题
     *
     * @param multChoiceHolder
     * @param mParent
     * @param testBean
     * @param position
     */
    private void setMultChoice(MultChoiceHolder multChoiceHolder, ViewGroup mParent, TestBean testBean, int position, boolean isCallScroll) {
        if (testBean == null) {
            return;
        }
        setCommonPracticeHolder(multChoiceHolder, mParent, testBean, position, isCallScroll);
        //判断是否答完,答完不能选择
        final boolean isAnswered = testBean.isAnswered();
        if (isAnswered) {
            // INVISIBLE rather than GONE, so the button keeps its space and the layout does not
            // shift after submitting.
            multChoiceHolder.mBetSubmit.setVisibility(View.INVISIBLE);
            multChoiceHolder.mLinearAnalysis.setVisibility(View.VISIBLE);
        } else {
            multChoiceHolder.mBetSubmit.setVisibility(View.VISIBLE);
            multChoiceHolder.mLinearAnalysis.setVisibility(View.GONE);
        }
        //设置正确答案
        String answer = testBean.getAnswer();
        multChoiceHolder.mTvCorrectAnswer.setText(answer);
        multChoiceHolder.mLinearOptions.removeAllViews();
        //设置选项
        final List<TestBean.OptionsBean> options = testBean.getOptions();
        if (options == null) {
            return;
        }
        for (final TestBean.OptionsBean optionsBean : options) {
            View practiceOptionView = mInflater.inflate(R.layout.item_practice_answer, mParent, false);
            final CheckBox checkBox = (CheckBox) practiceOptionView.findViewById(R.id.checkbox);
            //设置内容
            setOptionsInfo(optionsBean, practiceOptionView, checkBox);
            // Rows are added in the same order as options, so child index i later maps back to
            // options.get(i).
            multChoiceHolder.mLinearOptions.addView(practiceOptionView, mOptionsLayoutParams);
            if (isAnswered) {
                //设置选中
                setMultCheckbox(optionsBean, checkBox);
            } else {
                //选择,提交
                checkBox.setChecked(optionsBean.isMineAnswer());
                // Flips this option's pick in the bean, then sets the CheckBox from the bean, so
                // the bean holds the selection.
                practiceOptionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean mineAnswer = optionsBean.isMineAnswer();
                        optionsBean.setMineAnswer(!mineAnswer);
                        checkBox.setChecked(optionsBean.isMineAnswer());
                    }

                });

                // Set once per option in this loop. Each call replaces the previous listener, and
                // all of them capture the same options list, so the last one behaves like any
                // other.
                multChoiceHolder.mBetSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean isCorrect = true;
                        String myAnswer = "";
                        // An option is wrong when it is picked but not right, or right but not
                        // picked, and any such mismatch fails the whole question. With content
                        // items A right, B right and C wrong: picking A and B gives correct with
                        // "AB"; picking only A gives incorrect with "A"; picking all three gives
                        // incorrect with "ABC".
                        for (TestBean.OptionsBean optionsBean : options) {
                            boolean mineAnswer = optionsBean.isMineAnswer();
                            // An option is right only when getRight returns exactly "1"; null or
                            // any other value counts as not right.
                            boolean isRight = TextUtils.equals("1", optionsBean.getRight());
                            if ((mineAnswer && !isRight) || (!mineAnswer && isRight)) {
                                isCorrect = false;
                            }

                            // Picked items are joined in list order with no separator.
                            if (mineAnswer) {
                                myAnswer = myAnswer + optionsBean.getContent_item();
                            }
                        }

                        if (mOnAnsweredClickListener != null) {
                            mOnAnsweredClickListener.onItemAnswered(position, isCorrect, myAnswer);
                        }

                        testBean.setAnswered(true);
                        testBean.setAnswerCorrect(isCorrect);
                        testBean.setMineAnswer(myAnswer);

                        // Disabling every row stops later taps from toggling picks, then each
                        // CheckBox is redrawn in its graded state.
                        int childCount = multChoiceHolder.mLinearOptions.getChildCount();
                        for (int index = 0; index < childCount; index++) {
                            ViewGroup optionView = (ViewGroup) multChoiceHolder.mLinearOptions.getChildAt(index);
                            optionView.setEnabled(false);
                            // Relies on the CheckBox being the first child of the root of
                            // item_practice_answer.
                            CheckBox checkBox1 = (CheckBox) optionView.getChildAt(0);
                            setMultCheckbox(options.get(index), checkBox1);
                        }

                        multChoiceHolder.mLinearAnalysis.setVisibility(View.VISIBLE);
                        multChoiceHolder.mBetSubmit.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }
    }


    /**
     * 设置多选的选中样式
     *
     * @param optionsBean
     * @param checkBox
     */
    private void setMultCheckbox(TestBean.OptionsBean optionsBean, CheckBox checkBox) {
        boolean mineAnswer = optionsBean.isMineAnswer();
        boolean isRight = TextUtils.equals(optionsBean.getRight(), "1");
        if (mineAnswer) {
            if (isRight) {
                checkBox.setText("");
                checkBox.setBackgroundResource(R.mipmap.img_answer_correct);
            } else {
                checkBox.setText("");
                checkBox.setBackgroundResource(R.mipmap.img_answer_wrong);
            }
        } else {
            if (isRight) {
                checkBox.setTextColor(Color.WHITE);
                checkBox.setBackgroundResource(R.drawable.shape_circle_orange_fill);
            }
        }
    }

    /**
     * 设置选项内容
     *
     * @param optionsBean
     * @param practiceOptionView
     * @param checkBox1
     */
    private void setOptionsInfo(TestBean.OptionsBean optionsBean, View practiceOptionView, CheckBox checkBox1) {
        TextView mTvOptions = (TextView) practiceOptionView.findViewById(R.id.tv_options);
        LinearLayout optionImageLayout = (LinearLayout) practiceOptionView.findViewById(R.id.linear_option_image);
        String content_item = optionsBean.getContent_item();
        String content = optionsBean.getContent();
        checkBox1.setText(content_item);
        mTvOptions.setText(content);
        List<String> contentImg = optionsBean.getContent_img();
        AddImageViewUtils.addImageView(optionImageLayout, contentImg, this);
    }

    /**
     * 设置试题-单选题
     *
     * @param singleChoiceHolder
     * @param mParent
     * @param testBean
     * @param position
     */
    private void setSingleChoice(SingleChoiceHolder singleChoiceHolder, ViewGroup mParent, TestBean testBean, int position, boolean isCallScroll) {
        if (testBean == null) {
            return;
        }
        setCommonPracticeHolder(singleChoiceHolder, mParent, testBean, position, isCallScroll);
        //判断是否答完,答完不能选择
        final boolean isAnswered = testBean.isAnswered();
        singleChoiceHolder.mLinearAnalysis.setVisibility(isAnswered ? View.VISIBLE : View.GONE);
        //设置正确答案
        String answer = testBean.getAnswer();
        singleChoiceHolder.mTvCorrectAnswer.setText(answer);
        singleChoiceHolder.mLinearOptions.removeAllViews();
        //设置选项
        final List<TestBean.OptionsBean> options = testBean.getOptions();
        if (options != null) {
            for (final TestBean.OptionsBean optionsBean : options) {
                ViewGroup practiceOptionView = (ViewGroup) mInflater.inflate(R.layout.item_practice_answer, mParent, false);
                CheckBox checkBox1 = (CheckBox) practiceOptionView.findViewById(R.id.checkbox);
                setOptionsInfo(optionsBean, practiceOptionView, checkBox1);
                singleChoiceHolder.mLinearOptions.addView(practiceOptionView, mOptionsLayoutParams);
                if (isAnswered) {
                    setSingleCheckbox(optionsBean, checkBox1);
                } else {
                    // Reports the tapped option, with correctness taken from that option's right
                    // flag. It then records the choice on the bean and marks the option as picked,
                    // so a rebuild draws it as the chosen one.
                    practiceOptionView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String content_item = optionsBean.getContent_item();
                            boolean isRight = TextUtils.equals(optionsBean.getRight(), "1");
                            if (mOnAnsweredClickListener != null) {
                                mOnAnsweredClickListener.onItemAnswered(position, isRight, content_item);
                            }
                            testBean.setAnswered(true);
                            testBean.setMineAnswer(content_item);
                            testBean.setAnswerCorrect(isRight);
                            optionsBean.setMineAnswer(true);
                            // Disables every row so a second tap cannot answer again, then redraws
                            // each CheckBox; child index matches options index because rows were
                            // added in list order. For example, tapping a wrong B when A is right
                            // shows B with the wrong image and A on an orange circle.
                            int childCount = singleChoiceHolder.mLinearOptions.getChildCount();
                            for (int index = 0; index < childCount; index++) {
                                ViewGroup optionView = (ViewGroup) singleChoiceHolder.mLinearOptions.getChildAt(index);
                                optionView.setEnabled(false);
                                CheckBox checkBox1 = (CheckBox) optionView.getChildAt(0);
                                setSingleCheckbox(options.get(index), checkBox1);
                            }

                            singleChoiceHolder.mLinearAnalysis.setVisibility(View.VISIBLE);
                        }
                    });
                }

            }
        }

    }


    /**
     * Same graded look as setMultCheckbox: a picked option gets the correct or wrong image with
     * its text cleared, and an unpicked right option is highlighted in orange.
     */
    private void setSingleCheckbox(TestBean.OptionsBean optionsBean, CheckBox checkBox) {
        boolean mineAnswer = optionsBean.isMineAnswer();
        boolean isRight = TextUtils.equals(optionsBean.getRight(), "1");
        if (mineAnswer) {
            checkBox.setText("");
            checkBox.setBackgroundResource(isRight ? R.mipmap.img_answer_correct : R.mipmap.img_answer_wrong);
        } else {
            if (isRight) {
                checkBox.setTextColor(Color.WHITE);
                checkBox.setBackgroundResource(R.drawable.shape_circle_orange_fill);
            }
        }
    }

    /**
     * Fills the parts every layout shares: the type label, the numbered title with the sub-stem
     * appended, stem images, analysis text and analysis images. Both image containers are cleared
     * before refilling because the holder may belong to a reused view.
     */
    private void setCommonPracticeHolder(final CommomPracticeHolder commonPracticeHolder, ViewGroup parent, TestBean testBean, final int position, boolean isCallScroll) {
        // Every caller in this class passes true, so each bind scrolls back to the top.
        if (isCallScroll) {
            commonPracticeHolder.mScrollView.scrollTo(0, 0);
        }

        // TestTypeUitl turns the type string into a string resource id, which is resolved here
        // into the displayed label.
        String typeName = mContext.getString(TestTypeUitl.getTestType(testBean.getType()));
        commonPracticeHolder.mTvType.setText(typeName);
        //题目 +子题
        String stem = testBean.getStem();

        // getIndex is zero-based: an index of 0 is shown as question 1, and that number and the
        // stem are the two arguments given to R.string.test_title.
        String formatTitle = String.format(mContext.getString(R.string.test_title), testBean.getIndex() + 1, stem);
        String stem_sub = testBean.getStem_sub();
        // The sub-stem is appended directly after the title; getStem_sub gives "" when it is missing.
        String str = String.format("%s%s", formatTitle, stem_sub);
        commonPracticeHolder.mTvTitle.setText(str);
        //插入标题图片
        List<String> stem_img = testBean.getStem_img();
        commonPracticeHolder.mLinearTitleImage.removeAllViews();
        AddImageViewUtils.addImageView(commonPracticeHolder.mLinearTitleImage, stem_img, this);
        //设置解析
        String analysis = testBean.getAnalysis();
        commonPracticeHolder.mTvAnalysis.setText(analysis);
        //解析图片
        List<String> analysis_img = testBean.getAnalysis_img();
        commonPracticeHolder.mLinearAnalysisImage.removeAllViews();
        AddImageViewUtils.addImageView(commonPracticeHolder.mLinearAnalysisImage, analysis_img, this);
    }


    /**
     * Views found in every question layout. The subclasses add the controls for each type, and
     * setCommonPracticeHolder takes this base type so one method serves all four.
     */
    class CommomPracticeHolder {
        TextView mTvType;
        TextView mTvTitle;
        LinearLayout mLinearTitleImage;
        LinearLayout mLinearAnalysis;
        TextView mTvAnalysis;
        LinearLayout mLinearAnalysisImage;
        ScrollView mScrollView;
    }


    /**
     * Adds the option rows and the correct-answer text used by single choice.
     */
    class SingleChoiceHolder extends CommomPracticeHolder {
        LinearLayout mLinearOptions;
        TextView mTvCorrectAnswer;
    }

    /**
     * Like the single-choice holder, plus the submit button that triggers grading.
     */
    class MultChoiceHolder extends CommomPracticeHolder {
        LinearLayout mLinearOptions;
        TextView mTvCorrectAnswer;
        Button mBetSubmit;
    }

    class EassyTestHolder extends CommomPracticeHolder {
        Button mBtnSeeAnswer;
    }

    /**
     * Has option rows, but they are shown read-only, plus the see-answer button.
     */
    class MaterialTestHolder extends CommomPracticeHolder {
        LinearLayout mLinearOptions;
        Button mBtnSeeAnswer;
    }

    /**
     * Called by AddImageViewUtils for any image added with this adapter as listener; the URL is
     * passed on only when a host listener is set.
     */
    @Override
    public void onImgaeClick(String url) {
        if (mOnImageClickListener != null) {
            mOnImageClickListener.onImageClick(url);
        }
    }


    /**
     * May be called at any time: click handlers read the field when they fire, so a listener set
     * later also receives answers from pages already built.
     */
    public void setOnAnsweredClickListener(OnAnsweredClickListener onAnsweredClickListener) {
        mOnAnsweredClickListener = onAnsweredClickListener;
    }


    /**
     * Read at tap time, so replacing it takes effect for images already on screen.
     */
    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        mOnImageClickListener = onImageClickListener;
    }
}
