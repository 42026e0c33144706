/*
 * Shows answered test questions one per page for review, building each page from a TestBean.
 * getItemViewType sorts each question's type string into one of four layouts. initView inflates
 * that layout once, caches its child views in a holder stored as the view tag, and then calls one
 * set method per question kind to fill it. Every kind first goes through setCommomTestHolder for
 * the stem, order, analysis and their images; the choice kinds then rebuild the option rows and
 * mark the user's answer and the right answer. Image taps from AddImageViewUtils come back through
 * onImgaeClick and are passed to the listener set with setOnImageClickListener.
 */
package com.dorronix.manmachine.ui.imitate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.TestBean;
import com.dorronix.manmachine.util.AddImageViewUtils;
import com.dorronix.manmachine.view.MultTypeConvertPagerAdapter;

import java.util.List;

public class TestAnalysicPagerAdapter extends MultTypeConvertPagerAdapter implements AddImageViewUtils.OnImageClickListener {

    /**
     * The adapter keeps the given list by reference rather than a copy. It may be null, in which
     * case getCount reports zero pages.
     */
    private List<TestBean> mDatas;
    /**
     * Receives image taps forwarded by onImgaeClick. It stays null until setOnImageClickListener
     * is called, and until then taps are dropped.
     */
    private OnImageClickListener mOnImageClickListener;

    public TestAnalysicPagerAdapter(Context context, List<TestBean> datas) {
        super(context);
        this.mDatas = datas;
    }

    /**
     * Builds or reuses the page for a position. With no convertView it inflates the layout for
     * itemViewType, looks up every child once into a new holder and stores that holder as the tag;
     * with a convertView it reads the holder back. The tag cast assumes convertView was made for
     * the same view type, so the four holder classes must stay distinct. Any value other than 0, 1
     * or 2 falls through to the material layout.
     */
    @Override
    @NonNull
    protected View initView(@NonNull ViewGroup container, int position, @Nullable View convertView,
                            int itemViewType) {
        View view = null;

        final TestBean testBean = getItem(position);
        switch (itemViewType) {
            case 0:
                SingleChoiceHolder singleChoiceHolder;
                if (convertView == null) {
                    singleChoiceHolder = new SingleChoiceHolder();
                    view = mInflater.inflate(R.layout.item_analysic_single_choice, container, false);
                    singleChoiceHolder.mScrollView = view.findViewById(R.id.scroll_view);
                    singleChoiceHolder.mTvTestOrder = view.findViewById(R.id.tv_test_order);
                    singleChoiceHolder.mTvTestTitle = view.findViewById(R.id.tv_test_title);
                    singleChoiceHolder.mLinearTitleImage = view.findViewById(R.id.linear_title_image);
                    singleChoiceHolder.mLinearOptions = view.findViewById(R.id.linear_options);
                    singleChoiceHolder.mTvCorrectAnswer = view.findViewById(R.id.tv_correct_answer);
                    singleChoiceHolder.mTvMineAnswer = view.findViewById(R.id.tv_mine_answer);
                    singleChoiceHolder.mTvAnalysis = view.findViewById(R.id.tv_analysis);
                    singleChoiceHolder.mLinearAnalysisImage = view.findViewById(R.id.linear_analysis_image);
                    view.setTag(singleChoiceHolder);
                } else {
                    view = convertView;
                    singleChoiceHolder = (SingleChoiceHolder) convertView.getTag();
                }
                setSingleCoice(container, testBean, position, singleChoiceHolder);
                break;
            case 1:

                MultChoiceHolder multChoiceHolder;
                if (convertView == null) {
                    multChoiceHolder = new MultChoiceHolder();
                    // Multiple choice reuses the single-choice layout; only the binding in
                    // setMultCoice differs.
                    view = mInflater.inflate(R.layout.item_analysic_single_choice, container, false);
                    multChoiceHolder.mScrollView = view.findViewById(R.id.scroll_view);
                    multChoiceHolder.mTvTestOrder = view.findViewById(R.id.tv_test_order);
                    multChoiceHolder.mTvTestTitle = view.findViewById(R.id.tv_test_title);
                    multChoiceHolder.mLinearTitleImage = view.findViewById(R.id.linear_title_image);
                    multChoiceHolder.mLinearOptions = view.findViewById(R.id.linear_options);
                    multChoiceHolder.mTvCorrectAnswer = view.findViewById(R.id.tv_correct_answer);
                    multChoiceHolder.mTvMineAnswer = view.findViewById(R.id.tv_mine_answer);
                    multChoiceHolder.mTvAnalysis = view.findViewById(R.id.tv_analysis);
                    multChoiceHolder.mLinearAnalysisImage = view.findViewById(R.id.linear_analysis_image);
                    view.setTag(multChoiceHolder);
                } else {
                    view = convertView;
                    multChoiceHolder = (MultChoiceHolder) convertView.getTag();
                }
                setMultCoice(container, testBean, position, multChoiceHolder);

                break;
            case 2:
                EassyTestHolder eassyTestHolder;
                if (convertView == null) {
                    eassyTestHolder = new EassyTestHolder();
                    view = mInflater.inflate(R.layout.item_analysic_eassy_test, container, false);
                    eassyTestHolder.mScrollView = view.findViewById(R.id.scroll_view);
                    eassyTestHolder.mTvTestOrder = view.findViewById(R.id.tv_test_order);
                    eassyTestHolder.mTvTestTitle = view.findViewById(R.id.tv_test_title);
                    eassyTestHolder.mLinearTitleImage = view.findViewById(R.id.linear_title_image);
                    eassyTestHolder.mTvAnalysis = view.findViewById(R.id.tv_analysis);
                    eassyTestHolder.mLinearAnalysisImage = view.findViewById(R.id.linear_analysis_image);
                    view.setTag(eassyTestHolder);
                } else {
                    view = convertView;
                    eassyTestHolder = (EassyTestHolder) convertView.getTag();
                }
                setEassyTest(container, testBean, position, eassyTestHolder);
                break;
            default:
                MaterialTestHolder materialTestHolder;
                if (convertView == null) {
                    materialTestHolder = new MaterialTestHolder();
                    view = mInflater.inflate(R.layout.item_analysic_material_test, container, false);
                    materialTestHolder.mScrollView = view.findViewById(R.id.scroll_view);
                    materialTestHolder.mTvTestOrder = view.findViewById(R.id.tv_test_order);
                    materialTestHolder.mTvTestTitle = view.findViewById(R.id.tv_test_title);
                    materialTestHolder.mLinearTitleImage = view.findViewById(R.id.linear_title_image);
                    materialTestHolder.mLinearOptions = view.findViewById(R.id.linear_options);
                    materialTestHolder.mTvAnalysis = view.findViewById(R.id.tv_analysis);
                    materialTestHolder.mLinearAnalysisImage = view.findViewById(R.id.linear_analysis_image);
                    view.setTag(materialTestHolder);
                } else {
                    view = convertView;
                    materialTestHolder = (MaterialTestHolder) convertView.getTag();
                }
                setMaterialTest(container, testBean, position, materialTestHolder);
                break;
        }


        return view;
    }

    /**
     * Material questions list their options as plain content: the checkbox and option mark are
     * hidden, so nothing shows which option the user picked or which is right. Old rows are
     * removed first because a reused page still holds the previous question's options. A null
     * option list leaves the area empty.
     */
    private void setMaterialTest(ViewGroup container, TestBean testBean, int position, MaterialTestHolder eassyTestHolder) {
        setCommomTestHolder(container, testBean, position, eassyTestHolder);
        eassyTestHolder.mLinearOptions.removeAllViews();
        List<TestBean.OptionsBean> options = testBean.getOptions();


        if (options != null) {
            for (TestBean.OptionsBean optionsBean : options) {
                View view = mInflater.inflate(R.layout.item_imitate_choixe, container, false);
                CheckBox checkbox = view.findViewById(R.id.checkbox);
                TextView tvOptionMark = view.findViewById(R.id.tv_option_mark);
                TextView tvOptionsContent = view.findViewById(R.id.tv_options_content);
                LinearLayout linearOptionImage = view.findViewById(R.id.linear_option_image);

                checkbox.setVisibility(View.GONE);
                tvOptionMark.setVisibility(View.GONE);

                String content = optionsBean.getContent();
                tvOptionsContent.setText(content);
                List<String> content_img = optionsBean.getContent_img();
                AddImageViewUtils.addImageView(linearOptionImage, content_img, this);
                eassyTestHolder.mLinearOptions.addView(view);
            }
        }

    }

    private void setEassyTest(ViewGroup container, TestBean testBean, int position, EassyTestHolder eassyTestHolder) {
        setCommomTestHolder(container, testBean, position, eassyTestHolder);
    }

    /**
     * Marks every option whose letter appears anywhere in user_answer, then applies the
     * right-answer image. For user_answer "AC" with B right, A and C get the blue fill and B gets
     * the right-answer image. Because the right check runs second, an option that is both chosen
     * and right ends up with the right-answer image.
     */
    private void setMultCoice(ViewGroup container, TestBean testBean, int position, MultChoiceHolder multChoiceHolder) {
        setCommomTestHolder(container, testBean, position, multChoiceHolder);
        multChoiceHolder.mLinearOptions.removeAllViews();
        String user_answer = testBean.getUser_answer();

        List<TestBean.OptionsBean> options = testBean.getOptions();
        if (options != null) {
            for (TestBean.OptionsBean optionsBean : options) {
                View view = mInflater.inflate(R.layout.item_imitate_choixe, container, false);
                CheckBox checkbox = view.findViewById(R.id.checkbox);
                TextView tvOptionMark = view.findViewById(R.id.tv_option_mark);
                TextView tvOptionsContent = view.findViewById(R.id.tv_options_content);
                LinearLayout linearOptionImage = view.findViewById(R.id.linear_option_image);

                String optionItem = optionsBean.getContent_item();
                tvOptionMark.setText(optionItem);
                String content = optionsBean.getContent();
                String right = optionsBean.getRight();

                tvOptionsContent.setText(content);
                final List<String> content_img = optionsBean.getContent_img();
                AddImageViewUtils.addImageView(linearOptionImage, content_img, this);

                // The emptiness check keeps contains from being called on a null answer, so an
                // empty or missing answer marks no option.
                if (!TextUtils.isEmpty(user_answer)) {
                    if (user_answer.contains(optionItem)) {
                        checkbox.setBackgroundResource(R.drawable.shape_circle_blue_fill);
                    }
                }
                // Only a right value of exactly "1" flags the option as correct; any other value,
                // including null, leaves it unflagged.
                if (TextUtils.equals(right, "1")) {
                    //显示对错
                    checkbox.setBackgroundResource(R.mipmap.img_crrent);

                }
                multChoiceHolder.mLinearOptions.addView(view);
            }
        }

        //正确答案 我的答案
        multChoiceHolder.mTvCorrectAnswer.setText(testBean.getAnswer());
        multChoiceHolder.mTvMineAnswer.setText(user_answer);
    }

    /**
     * Renders options the same way as setMultCoice, but the user's choice must equal the option
     * mark exactly. So user_answer "B" marks only B, and a value like "AB" marks no option.
     */
    private void setSingleCoice(ViewGroup container, TestBean testBean, int position, SingleChoiceHolder singleChoiceHolder) {
        setCommomTestHolder(container, testBean, position, singleChoiceHolder);
        singleChoiceHolder.mLinearOptions.removeAllViews();
        String user_answer = testBean.getUser_answer();

        List<TestBean.OptionsBean> options = testBean.getOptions();
        if (options != null) {
            for (TestBean.OptionsBean optionsBean : options) {
                View view = mInflater.inflate(R.layout.item_imitate_choixe, container, false);
                CheckBox checkbox = view.findViewById(R.id.checkbox);
                TextView tvOptionMark = view.findViewById(R.id.tv_option_mark);
                TextView tvOptionsContent = view.findViewById(R.id.tv_options_content);
                LinearLayout linearOptionImage = view.findViewById(R.id.linear_option_image);

                String optionItem = optionsBean.getContent_item();
                tvOptionMark.setText(optionItem);
                String content = optionsBean.getContent();
                String right = optionsBean.getRight();
                tvOptionsContent.setText(content);
                List<String> content_img = optionsBean.getContent_img();
                AddImageViewUtils.addImageView(linearOptionImage, content_img, this);


                if (TextUtils.equals(optionItem, user_answer)) {
                    checkbox.setBackgroundResource(R.drawable.shape_circle_blue_fill);
                }

                if (TextUtils.equals(right, "1")) {
                    //显示对错
                    checkbox.setBackgroundResource(R.mipmap.img_crrent);
                }

                singleChoiceHolder.mLinearOptions.addView(view);
            }
        }

        //正确答案 我的答案
        singleChoiceHolder.mTvCorrectAnswer.setText(testBean.getAnswer());
        singleChoiceHolder.mTvMineAnswer.setText(user_answer);

    }

    /**
     * Holds the views every question layout has. setCommomTestHolder fills only these, so each
     * kind-specific holder extends it.
     */
    class CommomTestHolder {
        ScrollView mScrollView;
        TextView mTvTestOrder;
        TextView mTvTestTitle;
        LinearLayout mLinearTitleImage;
        TextView mTvAnalysis;
        LinearLayout mLinearAnalysisImage;
    }

    /**
     * SingleChoiceHolder and MultChoiceHolder carry the same fields but stay separate classes, so
     * the tag cast in initView matches the view type.
     */
    class SingleChoiceHolder extends CommomTestHolder {
        LinearLayout mLinearOptions;
        TextView mTvCorrectAnswer;
        TextView mTvMineAnswer;
    }

    class MultChoiceHolder extends CommomTestHolder {
        LinearLayout mLinearOptions;
        TextView mTvCorrectAnswer;
        TextView mTvMineAnswer;
    }

    /**
     * Essay pages need only the shared views.
     */
    class EassyTestHolder extends CommomTestHolder {

    }

    class MaterialTestHolder extends CommomTestHolder {
        LinearLayout mLinearOptions;
    }

    /**
     * Fills the parts every question kind shares. Scrolling to the top and clearing both image
     * containers matter because the page may be reused from another question, which would
     * otherwise leave its scroll offset and images behind. The order label is one-based: position
     * 0 shows as question 1 through the test_order format string. Stem and stem_sub are joined
     * with no separator, and String.format writes a null part as the text "null".
     */
    private void setCommomTestHolder(ViewGroup container, TestBean testBean, int position, CommomTestHolder holder) {
        holder.mScrollView.scrollTo(0, 0);

        String stem = testBean.getStem();
        String stem_sub = testBean.getStem_sub();
        holder.mTvTestTitle.setText(String.format("%s%s", stem, stem_sub));
        holder.mTvTestOrder.setText(String.format(mContext.getString(R.string.test_order), position + 1));
        List<String> stem_img = testBean.getStem_img();

        holder.mLinearTitleImage.removeAllViews();
        AddImageViewUtils.addImageView(holder.mLinearTitleImage, stem_img, this);
        holder.mTvAnalysis.setText(String.format(mContext.getString(R.string.answer_analysic), testBean.getAnalysis()));

        List<String> analysis_img = testBean.getAnalysis_img();
        holder.mLinearAnalysisImage.removeAllViews();
        AddImageViewUtils.addImageView(holder.mLinearAnalysisImage, analysis_img, this);
    }


    @Override
    public TestBean getItem(int position) {
        return mDatas.get(position);
    }


    /**
     * Maps the question's type string to a layout index: single_choice and determine share 0,
     * multiple_choice and uncertain_choice share 1, and essay is 2. Every other string gets 3, the
     * material layout. A null type throws NullPointerException from the string switch.
     */
    @Override
    public int getItemViewType(int position) {
        TestBean testBean = getItem(position);
        String type = testBean.getType();
        switch (type) {
            case "single_choice":
            case "determine":
                return 0;
            case "multiple_choice":
            case "uncertain_choice":
                return 1;
            case "essay":
                return 2;

            default:
                return 3;
        }

    }

    /**
     * Must stay equal to the number of distinct values getItemViewType returns, 0 to 3.
     */
    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * AddImageViewUtils calls this for taps on any image added with this adapter as listener. The
     * URL is forwarded only when an outer listener has been set.
     */
    @Override
    public void onImgaeClick(String imageUrl) {
        if (mOnImageClickListener != null) {
            mOnImageClickListener.onImageClick(imageUrl);
        }
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        mOnImageClickListener = onImageClickListener;
    }

    /**
     * The hosting screen implements this to react to taps on question, option or analysis images.
     */
    public interface OnImageClickListener {

        void onImageClick(String imageUrl);
    }
}
