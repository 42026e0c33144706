/*
 * Feedback form screen: the user picks one of two question types, types a description of limited
 * length, may attach a picture, enters a numeric contact and submits. The chosen type lives in
 * question_tag (1 or 2) and the picture path in pathPic; submit hands both, plus the two text
 * fields, to the presenter. Picture selection runs through the presenter, which receives activity
 * results for request codes 1 to 3 and reports the chosen image back through upDataHeadImg. Typing
 * updates a length counter through MTextWatcher's editLength callback, while focus and the soft
 * keyboard are managed by hand.
 */
package com.dorronix.manmachine.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.mine.UserFeedBackContract;
import com.dorronix.manmachine.presenter.mine.UserFeedbackPresenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.sdk.utils.GlideUtils;
import com.dorronix.manmachine.sdk.utils.ResourcesUtils;
import com.dorronix.manmachine.util.LocalityPictureUtils;
import com.dorronix.manmachine.util.MTextWatcher;

import org.jetbrains.annotations.NotNull;

/**
 * Describe:用户反馈
 */
public class UserFeedbackActivity extends BaseMVPCompatActivity<UserFeedBackContract.Presenter, UserFeedBackContract.Model>
        implements UserFeedBackContract.View, MTextWatcher.CallBackEditLength {
    
    /**
     * Filled by UserFeedbackActivity_ViewBinding and cleared by its unbind.
     */
    @BindView(R.id.tv_title_name)
    TextView     mTitleName;
    @BindView(R.id.tv_question_use)
    TextView     mTvQuestionUse;
    @BindView(R.id.tv_function_problem)
    TextView     mTvFunctionProlem;
    @BindView(R.id.et_feedback_input_content)
    EditText     mEtInputContent;
    @BindView(R.id.tv_feedback_input_num)
    TextView     mTvInputNum;
    @BindView(R.id.et_feedback_contact_information)
    EditText     mEtContactInformation;
    @BindView(R.id.iv_feedback_photo)
    ImageView    mIvPhoto;
    @BindView(R.id.btn_feedback_submit)
    Button       mBtnSubmit;
    @BindView(R.id.rl_feedback_del_pic)
    RelativeLayout mRlDelPic;
    private MTextWatcher      mTextWatcher;
    /**
     * Set to 1 by the usage choice and 2 by the function choice; initView starts it at 1.
     */
    private int               question_tag = 0;
    /**
     * Assigned as a side effect of initPresenter, which passes the same instance to the presenter;
     * it stays null until that call.
     */
    public  LocalityPictureUtils localityPictureUtils;
    private InputMethodManager imm;
    /**
     * An empty string means no picture is attached; upDataHeadImg sets it and delPicEven resets
     * it.
     */
    private String pathPic ="";
    
    @NonNull
    @Override
    public BasePresenter initPresenter() {
        // The assignment both stores a new LocalityPictureUtils in the field and passes it as the
        // presenter's second argument.
        return UserFeedbackPresenter.newInstance(this, localityPictureUtils = new LocalityPictureUtils());
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_feedback;
    }
    
    @Override
    protected void initView(Bundle savedInstanceState) {
        
        // Both focus helpers use this, so initView must run before any click reaches them.
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);//软键盘
        
        mTitleName.setText(getString(R.string.user_feedback_title));
        question_tag = 1;
        // 500 is the limit handed to the watcher, which reports back through editLength.
        if (mTextWatcher == null) {
            mTextWatcher = new MTextWatcher(this);
            mTextWatcher.setEditNum(500);
        }
        mEtInputContent.addTextChangedListener(mTextWatcher);
        // The contact field gets a number keyboard.
        mEtContactInformation.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Starts with both fields unfocusable and the keyboard hidden, so the keyboard opens only
        // when a field is tapped.
        setFocusable();
    }
    
    @OnClick({R.id.tl_title_back, R.id.tv_question_use, R.id.tv_function_problem, R.id.btn_feedback_submit,
            R.id.et_feedback_input_content, R.id.et_feedback_contact_information,
            R.id.rl_feedback_photo, R.id.rl_feedback_del_pic, R.id.rl_feedback_contact_information_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tl_title_back://头部--返回
                finish();
                break;
            // Both toggles first drop focus, then set question_tag and swap the solid and hollow
            // backgrounds and the white and gray text between the two labels.
            case R.id.tv_question_use://使用问题切换
                setFocusable();
                question_tag = 1;
                mTvQuestionUse.setTextColor(ResourcesUtils.getColor(R.color.white_FFFFFF));
                mTvQuestionUse.setBackground(ResourcesUtils.getDrawable(R.drawable.shape_side_solid_orange_5));
                mTvFunctionProlem.setTextColor(ResourcesUtils.getColor(R.color.black_FF666666));
                mTvFunctionProlem.setBackground(ResourcesUtils.getDrawable(R.drawable.shape_side_hollow_gray_5));
                break;
            case R.id.tv_function_problem://功能问题切换
                setFocusable();
                question_tag = 2;
                mTvFunctionProlem.setTextColor(ResourcesUtils.getColor(R.color.white_FFFFFF));
                mTvFunctionProlem.setBackground(ResourcesUtils.getDrawable(R.drawable.shape_side_solid_orange_5));
                mTvQuestionUse.setTextColor(ResourcesUtils.getColor(R.color.black_FF666666));
                mTvQuestionUse.setBackground(ResourcesUtils.getDrawable(R.drawable.shape_side_hollow_gray_5));
                break;
            case R.id.btn_feedback_submit://提交
                // Sends the tag, the content, pathPic ("" when no picture is attached) and the
                // phone text to the presenter's isSubmit as they stand.
                mPresenter.isSubmit(question_tag, getEditContent(),pathPic,getPhone());
                break;
            // Because setFocusable() made the fields unfocusable, taps on them come here to
            // restore focus and open the keyboard.
            case R.id.et_feedback_input_content://输入框
                setFocusable(mEtInputContent);
                break;
            case R.id.et_feedback_contact_information://输入框手机号
                setFocusable(mEtContactInformation);
                break;
            case R.id.rl_feedback_photo://添加照片
                setFocusable();
                mPresenter.photoEven();
                break;
            case R.id.rl_feedback_contact_information_del://删除手机号
                // Clears only the text; focus and keyboard state are left as they are.
                mEtContactInformation.setText("");
                break;
            case R.id.rl_feedback_del_pic:// 删除图片
                setFocusable();
                delPicEven();
                break;
            default:
                break;
        }
    }
    
    /***
     * 设置焦点
     */
    public void setFocusable(EditText editText) {
        // Both flags are restored because setFocusable() turned focus off; in touch mode
        // requestFocus takes effect only when the view is focusable in touch mode.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        imm.showSoftInput(editText, 0);
    }
    
    /***
     * 取消焦点并隐藏软键盘
     */
    public void setFocusable() {
        mEtInputContent.setFocusable(false);
        mEtContactInformation.setFocusable(false);
        // A NullPointerException is printed and ignored, so a failed hide does not crash the
        // click.
        try {
            imm.hideSoftInputFromWindow(mEtInputContent.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(mEtContactInformation.getWindowToken(), 0);
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    
    }
    
    
    @Override
    public void upDataHeadImg(@NotNull String url) {
        // The url becomes the picture path sent on submit. The delete button and the preview are
        // shown together here and hidden together in delPicEven.
        this.pathPic = url;
        mRlDelPic.setVisibility(View.VISIBLE);
        GlideUtils.showImage(this,url,0,mIvPhoto);
        mIvPhoto.setVisibility(View.VISIBLE);
        
    }
    
    @Override
    public void editLength(final int index) {
        // Posting moves the counter update out of the text-change callback; index is formatted
        // into the user_feedback_input_num string.
        mTvInputNum.post(new Runnable() {
            @Override
            public void run() {
                mTvInputNum.setText(ResourcesUtils.getString(R.string.user_feedback_input_num, index));
                
            }
        });
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results return here before super.onActivityResult, so super only
        // sees RESULT_OK results.
        if (resultCode != RESULT_OK) {
            return;
        }
        
        switch (requestCode) {
            // Codes 1 and 3 pass the returned intent to the presenter; code 2 ignores it and asks
            // the presenter to start cropping.
            case 1://打开相册
                // 调用相册后返回
                mPresenter.requestCodeGallery(data);
                break;
            case 2:
                mPresenter.startCropImage();
                break;
            case 3:
                mPresenter.requestCodeCropImage(data);
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    public String getEditContent() {
        return mEtInputContent.getText().toString();
    }
    
    @NotNull
    @Override
    public String getPhone() {
        return mEtContactInformation.getText().toString();
    }
    
    /***
     * 删除图片
     */
    public void delPicEven() {
        // Resetting to "" makes the next submit send no picture.
        pathPic = "";
        mRlDelPic.setVisibility(View.GONE);
        mIvPhoto.setVisibility(View.GONE);
    }
    
    @Override
    public void mFinish(){
        finish();
    }
}
