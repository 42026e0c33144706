/*
 * Presents a list of TestBean questions as pager pages, picking one of four layouts per page from
 * the question's type string and filling it with stem text, images, options and analysis. initView
 * either inflates a layout and caches its child views in a holder stored as the view's tag, or
 * reuses the holder of a recycled view, and then calls the matching bind method. Single-choice and
 * multi-choice pages write the user's picks back into the shared TestBean and OptionsBean objects,
 * rebind the page to redraw the checkboxes, and report the answered state through
 * OnAnsweredListener. Image taps arrive at the adapter's own callback and are passed on to
 * OnImageClickListener.
 */
package com.dorronix.manmachine.ui.answer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.TestBean;
import com.dorronix.manmachine.util.AddImageViewUtils;
import com.dorronix.manmachine.util.UiUitls;
import com.dorronix.manmachine.view.MultTypeConvertPagerAdapter;

import java.util.List;

public class TestingAdapter extends MultTypeConvertPagerAdapter
        implements AddImageViewUtils.OnImageClickListener {

    /**
     * Held by reference, so answer state written into these beans by the click handlers is visible
     * to whoever supplied the list; it may be null, which getCount reports as zero pages.
     */
    private List<TestBean> mDatas;

    private final LinearLayout.LayoutParams mImageLayoutParams;
    private final LinearLayout.LayoutParams mOptionsLayoutParams;
    private RequestOptions mRequestOptions;
    /**
     * Optional; when it is null, image taps are dropped in onImgaeClick.
     */
    private OnImageClickListener mOnImageClickListener;

    public interface OnImageClickListener {
        void onImageClick(String path);
    }

    /**
     * Optional; when it is null, selections still update the beans but nobody is told.
     */
    private OnAnsweredListener mOnAnsweredListener;

    public interface OnAnsweredListener {
        /**
         * Called after every option tap with the page position and whether at least one option of
         * that question is now selected.
         */
        void onItemAnswered(int position, boolean answered);
    }

    /**
     * The list is stored directly and the layout parameters are built once here, so all option
     * rows share one mOptionsLayoutParams instance.
     */
    public TestingAdapter(Context context, List<TestBean> datas) {
        super(context);
        mDatas = datas;

        mRequestOptions = new RequestOptions()
                .placeholder(R.mipmap.practice_defualt_image)
                .error(R.mipmap.practice_defualt_image);

        //初始化试题图片的布局参数
        mImageLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        mOptionsLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // Gives the image rows a larger top gap than the option rows, 15 against 8 units.
        mImageLayoutParams.topMargin = (int) UiUitls.dp2Px(15);
        mOptionsLayoutParams.topMargin = (int) UiUitls.dp2Px(8);

    }

    /**
     * Indexes straight into mDatas, so an out-of-range position or a null list throws rather than
     * returning null.
     */
    public TestBean getItem(int position) {
        return mDatas.get(position);
    }

    /**
     * Builds or rebinds the page for one question; the viewType values 0 to 3 come from
     * getItemViewType, and any other value falls into the material branch.
     */
    @NonNull
    @Override
    protected View initView(@NonNull final ViewGroup container, final int position, @Nullable View contentView, int viewType) {
        final TestBean bean = mDatas.get(position);
        switch (viewType) {
            case 0:
                final SingleChoiceHolder singleChoiceHolder;
                // A new view gets its children looked up once and kept in a holder tag; a non-null
                // contentView is cast to this type's holder, so it must have been built here for
                // the same viewType.
                if (contentView == null) {
                    contentView = mInflater.inflate(R.layout.item_imitate_single_choice, container, false);
                    singleChoiceHolder = new SingleChoiceHolder();
                    singleChoiceHolder.mScrollView = (ScrollView) contentView.findViewById(R.id.scroll_view);
                    singleChoiceHolder.tvTestOrder = (TextView) contentView.findViewById(R.id.tv_test_order);
                    singleChoiceHolder.tvTestTitle = (TextView) contentView.findViewById(R.id.tv_test_title);
                    singleChoiceHolder.linearTitleImage = (LinearLayout) contentView.findViewById(R.id.linear_title_image);
                    singleChoiceHolder.linearOptions = (LinearLayout) contentView.findViewById(R.id.linear_options);
                    contentView.setTag(singleChoiceHolder);
                } else {
                    singleChoiceHolder = (SingleChoiceHolder) contentView.getTag();
                }
                // isReset true makes the page start scrolled to the top, because a recycled view
                // may still hold the scroll offset of an earlier question.
                setSingleChoice(container, bean, singleChoiceHolder, position, true);
                break;
            case 1:
                final MultChoiceHolder multChoiceHolder;
                if (contentView == null) {
                    contentView = mInflater.inflate(R.layout.item_imitate_mult_choice, container, false);
                    multChoiceHolder = new MultChoiceHolder();
                    multChoiceHolder.mScrollView = (ScrollView) contentView.findViewById(R.id.scroll_view);
                    multChoiceHolder.tvTestOrder = (TextView) contentView.findViewById(R.id.tv_test_order);
                    multChoiceHolder.tvTestTitle = (TextView) contentView.findViewById(R.id.tv_test_title);
                    multChoiceHolder.linearTitleImage = (LinearLayout) contentView.findViewById(R.id.linear_title_image);
                    multChoiceHolder.linearOptions = (LinearLayout) contentView.findViewById(R.id.linear_options);
                    contentView.setTag(multChoiceHolder);
                } else {
                    multChoiceHolder = (MultChoiceHolder) contentView.getTag();
                }
                setMultChoiceHolder(container, bean, multChoiceHolder, position, true);

                break;
            case 2:
                final EassyTestHolder eassyTestHolder;
                if (contentView == null) {
                    contentView = mInflater.inflate(R.layout.item_imitate_eassy_test, container, false);
                    eassyTestHolder = new EassyTestHolder();
                    eassyTestHolder.mScrollView = (ScrollView) contentView.findViewById(R.id.scroll_view);
                    eassyTestHolder.tvTestOrder = (TextView) contentView.findViewById(R.id.tv_test_order);
                    eassyTestHolder.tvTestTitle = (TextView) contentView.findViewById(R.id.tv_test_title);
                    eassyTestHolder.linearTitleImage = (LinearLayout) contentView.findViewById(R.id.linear_title_image);
                    eassyTestHolder.linearAnalysisImage = (LinearLayout) contentView.findViewById(R.id.linear_analysis_image);
                    eassyTestHolder.tvAnalysis = (TextView) contentView.findViewById(R.id.tv_analysis);
                    contentView.setTag(eassyTestHolder);
                } else {
                    eassyTestHolder = (EassyTestHolder) contentView.getTag();
                }
                setEassyTestHolder(container, bean, eassyTestHolder, position, true);
                break;
            // Type 3 and any unexpected type both use the material layout, which is the only
            // holder with both options and analysis.
            default:
                final MaterialTestHolder materialTestHolder;
                if (contentView == null) {
                    contentView = mInflater.inflate(R.layout.item_imitate_material_test, container, false);
                    materialTestHolder = new MaterialTestHolder();
                    materialTestHolder.mScrollView = (ScrollView) contentView.findViewById(R.id.scroll_view);
                    materialTestHolder.tvTestOrder = (TextView) contentView.findViewById(R.id.tv_test_order);
                    materialTestHolder.tvTestTitle = (TextView) contentView.findViewById(R.id.tv_test_title);
                    materialTestHolder.linearTitleImage = (LinearLayout) contentView.findViewById(R.id.linear_title_image);
                    materialTestHolder.linearAnalysisImage = (LinearLayout) contentView.findViewById(R.id.linear_analysis_image);
                    materialTestHolder.tvAnalysis = (TextView) contentView.findViewById(R.id.tv_analysis);
                    materialTestHolder.linearOptions = (LinearLayout) contentView.findViewById(R.id.linear_options);
                    contentView.setTag(materialTestHolder);
                } else {
                    materialTestHolder = (MaterialTestHolder) contentView.getTag();
                }
                setMaterialTestHolder(container, bean, materialTestHolder, position, true);
                break;
        }

        return contentView;
    }

    /**
     * 设置材料题数据
     *
     * @param container
     * @param bean
     * @param materialTestHolder
     * @param position
     */
    private void setMaterialTestHolder(@NonNull ViewGroup container, final TestBean bean, MaterialTestHolder materialTestHolder, int position, boolean isReset) {
        if (isReset) {
            materialTestHolder.mScrollView.scrollTo(0, 0);
        }

        materialTestHolder.mScrollView.scrollTo(0, 0);

        // The order label is one-based, so position 0 is shown as question 1 through the
        // test_order format string.
        materialTestHolder.tvTestOrder.setText(String.format(mContext.getString(R.string.test_order), position + 1));
        // Stem and stem_sub are combined by the two_string format resource.
        materialTestHolder.tvTestTitle.setText(String.format(mContext.getString(R.string.two_string), bean
                .getStem(), bean.getStem_sub()));
        List<String> images = bean.getStem_img();
        //绑定图片
        materialTestHolder.linearTitleImage.removeAllViews();
        // Passing this as the listener routes taps on these images to onImgaeClick.
        AddImageViewUtils.addImageView(materialTestHolder.linearTitleImage, images, this);

        //设置options
        List<TestBean.OptionsBean> options = bean.getOptions();
        materialTestHolder.linearOptions.removeAllViews();
        // A null options list leaves the options area empty instead of failing.
        if (options != null) {
            for (TestBean.OptionsBean option : options) {
                View optionView = mInflater.inflate(R.layout.item_imitate_choixe, container, false);
                CheckBox checkBox = (CheckBox) optionView.findViewById(R.id.checkbox);
                // Material options are display-only: the checkbox is hidden and no click listener
                // is attached, so they never change the bean.
                checkBox.setVisibility(View.GONE);

                TextView tvContent = (TextView) optionView.findViewById(R.id.tv_option_mark);
                TextView tvOption = (TextView) optionView.findViewById(R.id.tv_options_content);
                LinearLayout linearOption = (LinearLayout) optionView.findViewById(R.id.linear_option_image);

                tvContent.setText(option.getContent_item());
                tvOption.setText(option.getContent());
                AddImageViewUtils.addImageView(linearOption, option.getContent_img(), this);
                materialTestHolder.linearOptions.addView(optionView, mOptionsLayoutParams);
            }
        }

        String analysis = bean.getAnalysis();
        materialTestHolder.tvAnalysis.setText(analysis);
        List<String> analysisImages = bean.getAnalysis_img();
        // Cleared first, because a recycled page would otherwise keep the analysis images of the
        // previous question next to the new ones.
        materialTestHolder.linearAnalysisImage.removeAllViews();
        AddImageViewUtils.addImageView(materialTestHolder.linearAnalysisImage,
                analysisImages, this);
    }

    /**
     * 设置主观题数据
     *
     * @param container
     * @param bean
     * @param eassyTestHolder
     * @param position
     */
    private void setEassyTestHolder(@NonNull ViewGroup container, TestBean bean, EassyTestHolder eassyTestHolder, int position, boolean isReset) {
        // All binding sits inside this check, so a call with isReset false changes nothing;
        // initView always passes true.
        if (isReset) {
            eassyTestHolder.mScrollView.scrollTo(0, 0);
            eassyTestHolder.tvTestOrder.setText(String.format(mContext.getString(R.string.test_order), position + 1));
            eassyTestHolder.tvTestTitle.setText(String.format(mContext.getString(R.string.two_string), bean.getStem(), bean.getStem_sub()));
            List<String> images = bean.getStem_img();

            //绑定图片
            eassyTestHolder.linearTitleImage.removeAllViews();
            AddImageViewUtils.addImageView(eassyTestHolder.linearTitleImage, images, this);

            String analysis = bean.getAnalysis();
            eassyTestHolder.tvAnalysis.setText(analysis);
            List<String> analysisImages = bean.getAnalysis_img();
            eassyTestHolder.linearAnalysisImage.removeAllViews();
            AddImageViewUtils.addImageView(eassyTestHolder.linearAnalysisImage,
                    analysisImages, this);
        }
    }

    /**
     * 设置不定项
     *
     * @param container
     * @param bean
     * @param multChoiceHolder
     * @param position
     */
    private void setMultChoiceHolder(ViewGroup container, final TestBean bean, final MultChoiceHolder multChoiceHolder, final int position, boolean isReset) {
        if (isReset) {
            multChoiceHolder.mScrollView.scrollTo(0, 0);
        }

        // Everything below runs whether or not isReset is set, so a rebind after a tap redraws the
        // labels and options while keeping the scroll position.
        multChoiceHolder.tvTestOrder.setText(String.format(mContext.getString(R.string.test_order), position + 1));
        multChoiceHolder.tvTestTitle.setText(String.format(mContext.getString(R.string.two_string), bean.getStem(), bean.getStem_sub()));
        List<String> images = bean.getStem_img();

        //绑定图片
        multChoiceHolder.linearTitleImage.removeAllViews();
        AddImageViewUtils.addImageView(multChoiceHolder.linearTitleImage, images, this);

        //设置options
        final List<TestBean.OptionsBean> options = bean.getOptions();
        // Option rows are thrown away and re-inflated on every bind, which is how a tap refreshes
        // all checkboxes from the beans.
        multChoiceHolder.linearOptions.removeAllViews();
        if (options != null) {
            for (final TestBean.OptionsBean o : options) {
                final View optionView = mInflater.inflate(R.layout.item_imitate_choixe, container, false);
                CheckBox checkBox = (CheckBox) optionView.findViewById(R.id.checkbox);

                TextView tvContent = (TextView) optionView.findViewById(R.id.tv_option_mark);
                TextView tvOption = (TextView) optionView.findViewById(R.id.tv_options_content);
                LinearLayout linearOption = (LinearLayout) optionView.findViewById(R.id.linear_option_image);

                tvContent.setText(o.getContent_item());
                tvOption.setText(o.getContent());
                AddImageViewUtils.addImageView(linearOption, o.getContent_img(), this);
                // The checkbox mirrors the bean's flag and is never the source of truth; the row
                // click, not the checkbox, changes state.
                checkBox.setChecked(o.isMineAnswer());
                optionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles only the tapped option, leaving the others as they are.
                        o.setMineAnswer(!o.isMineAnswer());
                        boolean hasMultiAnswered = false;
                        String mineAnswer = "";
                        // Rebuilds the answer string from scratch in list order, not tap order;
                        // with marks A, B, C where A and C are selected, tapping B gives "ABC",
                        // and deselecting every option gives "" with answered false.
                        for (TestBean.OptionsBean o : options) {
                            if (o.isMineAnswer()) {
                                hasMultiAnswered = true;
                                mineAnswer = mineAnswer + o.getContent_item();
                            }
                        }

                        bean.setAnswered(hasMultiAnswered);
                        bean.setMineAnswer(mineAnswer);
                        // Rebinding with isReset false redraws the checkboxes from the updated
                        // beans without jumping the page back to the top.
                        setMultChoiceHolder(container, bean, multChoiceHolder, position, false);
                        if (mOnAnsweredListener != null) {
                            mOnAnsweredListener.onItemAnswered(position, hasMultiAnswered);
                        }
                    }
                });

                multChoiceHolder.linearOptions.addView(optionView, mOptionsLayoutParams);
            }
        }
    }

    /**
     * 设置单项选择
     *
     * @param container
     * @param bean
     * @param singleChoiceHolder
     * @param position
     */
    private void setSingleChoice(ViewGroup container, final TestBean bean, final SingleChoiceHolder singleChoiceHolder, final int position, boolean isReset) {
        if (isReset) {
            singleChoiceHolder.mScrollView.scrollTo(0, 0);
        }

        singleChoiceHolder.tvTestOrder.setText(String.format(mContext.getString(R.string.test_order), position + 1));
        singleChoiceHolder.tvTestTitle.setText(String.format(mContext.getString(R.string.two_string), bean.getStem(), bean.getStem_sub()));
        List<String> images = bean.getStem_img();

        //绑定图片
        singleChoiceHolder.linearTitleImage.removeAllViews();
        AddImageViewUtils.addImageView(singleChoiceHolder.linearTitleImage, images, this);

        //设置options
        final List<TestBean.OptionsBean> options = bean.getOptions();
        singleChoiceHolder.linearOptions.removeAllViews();
        if (options != null) {
            // Each option and its list are captured as finals so the click handler can compare the
            // tapped option against all of them.
            for (final TestBean.OptionsBean o : options) {
                View optionView = mInflater.inflate(R.layout.item_imitate_choixe, container, false);
                CheckBox checkBox = (CheckBox) optionView.findViewById(R.id.checkbox);


                TextView tvContent = (TextView) optionView.findViewById(R.id.tv_option_mark);
                TextView tvOption = (TextView) optionView.findViewById(R.id.tv_options_content);
                LinearLayout linearOption = (LinearLayout) optionView.findViewById(R.id.linear_option_image);

                tvContent.setText(o.getContent_item());
                tvOption.setText(o.getContent());
                AddImageViewUtils.addImageView(linearOption, o.getContent_img(), this);
                checkBox.setChecked(o.isMineAnswer());
                optionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reference comparison marks only the tapped option; with marks A, B, C,
                        // tapping B leaves the flags false, true, false even if A was selected
                        // before.
                        for (TestBean.OptionsBean option : options) {
                            option.setMineAnswer(option == o);
                        }

                        // A tap can only select, never clear, so the question is always marked
                        // answered and its answer is the tapped option's mark, e.g. "B".
                        bean.setAnswered(true);
                        bean.setMineAnswer(o.getContent_item());
                        // Rebuilding redraws every checkbox from the flags just set, which is what
                        // unticks the option selected before.
                        setSingleChoice(container, bean, singleChoiceHolder, position, false);
                        if (mOnAnsweredListener != null) {
                            mOnAnsweredListener.onItemAnswered(position, true);
                        }

                    }
                });

                singleChoiceHolder.linearOptions.addView(optionView, mOptionsLayoutParams);
            }
        }
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager instead of an exception.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Maps the type string to a layout index: single choice and determine share 0, multiple and
     * uncertain choice share 1, essay is 2 and material is 3.
     */
    @Override
    public int getItemViewType(int position) {
        TestBean item = mDatas.get(position);
        //单选题、判断题
        //多选题、不定项
        //主观题
        //材料题
        String type = item.getType();
        // A null type throws NullPointerException here, since switching on a null String does so
        // in Java.
        switch (type) {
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
            default:
                // Any other type string stops with a RuntimeException naming it, so new question
                // types need a case here before they can be shown.
                throw new RuntimeException("未知的试题类型: " + type);
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must stay equal to the number of distinct values getItemViewType returns, 0 through 3.
        return 4;
    }

    /**
     * Receives taps from every image the bind methods add, whether stem, option or analysis, and
     * forwards the path unchanged.
     */
    @Override
    public void onImgaeClick(String path) {
        if (mOnImageClickListener != null) {
            mOnImageClickListener.onImageClick(path);
        }
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        mOnImageClickListener = onImageClickListener;
    }

    public void setOnAnsweredListener(OnAnsweredListener onAnsweredListener) {
        mOnAnsweredListener = onAnsweredListener;
    }

    /**
     * Caches the child views of a single-choice page so rebinding does not look them up again.
     */
    class SingleChoiceHolder {
        ScrollView mScrollView;
        TextView tvTestOrder;
        TextView tvTestTitle;
        LinearLayout linearTitleImage;
        LinearLayout linearOptions;
    }

    /**
     * Same fields as SingleChoiceHolder, but kept as its own type so a recycled view's tag is cast
     * to the holder of its own layout.
     */
    class MultChoiceHolder {
        ScrollView mScrollView;
        TextView tvTestOrder;
        TextView tvTestTitle;
        LinearLayout linearTitleImage;
        LinearLayout linearOptions;
    }

    /**
     * The widest holder, covering options as well as the analysis text and images.
     */
    class MaterialTestHolder {
        ScrollView mScrollView;
        TextView tvTestOrder;
        TextView tvTestTitle;
        LinearLayout linearTitleImage;
        LinearLayout linearOptions;
        TextView tvAnalysis;
        LinearLayout linearAnalysisImage;
    }

    /**
     * Has no options container, because essay pages show only stem and analysis.
     */
    class EassyTestHolder {
        ScrollView mScrollView;
        TextView tvTestOrder;
        TextView tvTestTitle;
        LinearLayout linearTitleImage;
        TextView tvAnalysis;
        LinearLayout linearAnalysisImage;
    }
}
