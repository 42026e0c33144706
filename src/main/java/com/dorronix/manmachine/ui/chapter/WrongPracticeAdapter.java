/*
 * Draws each wrong-answer question as one ViewPager page for review. A page shows the question
 * type, the numbered stem, stem images, option rows marked with the user's choice and the right
 * answer, the answer text, the analysis and analysis images. SingleTypeConvertPagerAdapter
 * supplies the holder and calls convertData for each page. Images are added through
 * AddImageViewUtils with this adapter as listener, and taps are forwarded through onImgaeClick to
 * the OnImageClickListener that the activity sets.
 */
package com.dorronix.manmachine.ui.chapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.TestBean;
import com.dorronix.manmachine.util.AddImageViewUtils;
import com.dorronix.manmachine.util.TestTypeUitl;
import com.dorronix.manmachine.util.UiUitls;
import com.dorronix.manmachine.view.Holder;
import com.dorronix.manmachine.view.SingleTypeConvertPagerAdapter;

import java.util.List;

public class WrongPracticeAdapter extends SingleTypeConvertPagerAdapter<TestBean> implements AddImageViewUtils.OnImageClickListener {

    private RequestOptions mRequestOptions;
    private final LinearLayout.LayoutParams mImageLayoutParams;
    /**
     * Shared by every option row: wrap-content size with a 21 dp top gap between rows.
     */
    private final LinearLayout.LayoutParams mOptionsLayoutParams;
    private OnImageClickListener mOnImageClickListener;

    public WrongPracticeAdapter(Context context, List<TestBean> datas, int layoutId) {
        super(context, datas, layoutId);
        mRequestOptions = new RequestOptions().placeholder(R.mipmap.practice_defualt_image).error(R.mipmap.practice_defualt_image);
        mImageLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mImageLayoutParams.topMargin = (int) UiUitls.dp2Px(15);
        mOptionsLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mOptionsLayoutParams.topMargin = (int) UiUitls.dp2Px(21);
    }

    @Override
    protected void convertData(Context context, Holder holder, List<TestBean> mDatas, int position, TestBean testBean) {
        TextView tv_type = (TextView) holder.getView(R.id.tv_type);
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        TextView tv_correct_answer = (TextView) holder.getView(R.id.tv_correct_answer);
        TextView tv_analysis = (TextView) holder.getView(R.id.tv_analysis);
        LinearLayout linear_title_image = (LinearLayout) holder.getView(R.id.linear_title_image);
        LinearLayout linear_options = (LinearLayout) holder.getView(R.id.linear_options);
        LinearLayout linear_analysis = (LinearLayout) holder.getView(R.id.linear_analysis);


        //正确答案
        LinearLayout linear_correct_answers = (LinearLayout) holder.getView(R.id.linear_correct_answers);
        //解析图片
        LinearLayout linear_analysis_image = (LinearLayout) holder.getView(R.id.linear_analysis_image);

        // The analysis block is always shown, so the answer and analysis are visible on every
        // page.
        linear_analysis.setVisibility(View.VISIBLE);

        tv_type.setText(TestTypeUitl.getTestType(testBean.getType()));
        //tv title
        tv_title.setText(String.format(mContext.getString(R.string.test_title), position + 1, testBean.getStem()));

        List<String> stem_img = testBean.getStem_img();
        //题干图片
        linear_title_image.removeAllViews();
        AddImageViewUtils.addImageView(linear_title_image,stem_img,this);


        //正确答案
        tv_correct_answer.setText(testBean.getAnswer());
        tv_analysis.setText(testBean.getAnalysis());

        //解析图片
        List<String> analysis_img = testBean.getAnalysis_img();
        linear_analysis_image.removeAllViews();
        AddImageViewUtils.addImageView(linear_analysis_image,analysis_img,this);

        //options
        linear_options.removeAllViews();
        List<TestBean.OptionsBean> options = testBean.getOptions();
        // Adds one item_practice_answer row per option, holding its label, content text and
        // images. A null option list leaves the area empty.
        if (options != null) {
            for (TestBean.OptionsBean optionsBean : options) {
                View inflate = mInflater.inflate(R.layout.item_practice_answer, null, false);
                CheckBox checkbox = (CheckBox) inflate.findViewById(R.id.checkbox);
                TextView tv_options = (TextView) inflate.findViewById(R.id.tv_options);
                LinearLayout linear_image = (LinearLayout) inflate.findViewById(R.id.linear_option_image);
                String content_item = optionsBean.getContent_item();
                String content = optionsBean.getContent();
                checkbox.setText(content_item);
                tv_options.setText(content);
                AddImageViewUtils.addImageView(linear_image,optionsBean.getContent_img(),this);
                linear_options.addView(inflate, mOptionsLayoutParams);
                boolean mineAnswer = optionsBean.isMineAnswer();
                // An option is right only when getRight() equals the string 1. TextUtils.equals
                // treats a null value as not right.
                boolean correct = TextUtils.equals(optionsBean.getRight(), "1");
                // There are four cases. Chosen and right shows the correct mark, and chosen and
                // wrong shows the wrong mark; both clear the label. Not chosen but right keeps the
                // label, in white on an orange circle. Otherwise the row stays plain. Example:
                // with options A to D, C right and B chosen, B gets the wrong mark, C gets the
                // orange circle, and A and D stay plain.
                if (mineAnswer) {
                    if (correct) {
                        checkbox.setText("");
                        checkbox.setBackgroundResource(R.mipmap.img_answer_correct);
                    } else {
                        checkbox.setText("");
                        checkbox.setBackgroundResource(R.mipmap.img_answer_wrong);
                    }
                } else {
                    if (correct) {
                        checkbox.setTextColor(Color.WHITE);
                        checkbox.setBackgroundResource(R.drawable.shape_circle_orange_fill);
                    }

                }
            }
        }

    }


    @Override
    public void onImgaeClick(String url) {
        if (mOnImageClickListener != null) {
            mOnImageClickListener.onImageClick(url);
        }
    }

    /**
     * Implemented by WrongPracticeActivity, which opens SeeBigImageActivity with the URL.
     */
    public interface OnImageClickListener {
        void onImageClick(String url);
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        mOnImageClickListener = onImageClickListener;
    }
}
