/*
 * Runs the login screen in two modes, verification code (loginMethod 0) and password (loginMethod
 * 1), switched by clickTvCode and clickTvPassword, which swap the visible input and the code
 * button. Login, social login and code requests go to the presenter, while getPhone, getCode and
 * getPassword expose the current input text. The code button's state depends on both the
 * countdown, set through isCadeClick and upDataCadeUi, and on whether a phone number is typed,
 * which editLength tracks from the phone field's watcher. On success the screen continues either
 * to the learning therapy flow or to the main screen.
 */
package com.dorronix.manmachine.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.login.LoginContract;
import com.dorronix.manmachine.db.AccountManage;
import com.dorronix.manmachine.intent.IntentEvenManager;
import com.dorronix.manmachine.presenter.login.LoginPresenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.sdk.utils.AppManager;
import com.dorronix.manmachine.sdk.utils.ResourcesUtils;
import com.dorronix.manmachine.util.MTextWatcher;
import com.dorronix.manmachine.view.ModificationTextColor;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.jetbrains.annotations.NotNull;

/**
 * 登录界面
 */
public class LoginActivity extends BaseMVPCompatActivity<LoginContract.Presenter, LoginContract.Model> implements LoginContract.View, MTextWatcher.CallBackEditLength {
    @BindView(R.id.tv_login_agreement)
    TextView getmTvAgreement;
    @BindView(R.id.tv_login_code)
    TextView mTvLoginCode;                          //验证码登录
    @BindView(R.id.tv_login_password)
    TextView mTvLoginPassword;                      //密码登录
    @BindView(R.id.et_login_input_phone)
    EditText mEdInputPhone;                         //登录输入框
    @BindView(R.id.et_login_input_code)
    EditText mEdInputCode;                          //登录输入验证玛
    @BindView(R.id.et_login_input_password)
    EditText mEdInputPassword;                      //登录输入密码
    @BindView(R.id.iv_login_input_code)
    ImageView mIvInoutVode;                         //登录图片
    @BindView(R.id.btn_login_code)
    Button mBtnLoginCode;                           //验证码按钮
    @BindView(R.id.iv_login_password_show)
    ImageView mIvLoginPasswordShow;
    /**
     * 0 means code login and 1 password login; it is passed to isLoginEven on every login tap.
     */
    private int loginMethod;
    /**
     * Whether the password is shown in plain text; it starts false and flips on each tap of the
     * eye area.
     */
    private boolean isEven = false;
    private MTextWatcher mTextWatcher;
    /**
     * Read from the "isLearningTharepy" extra; it decides where loginSucceed goes and is forwarded
     * to the register and forgot-password screens.
     */
    private boolean isLearningTharepy;//是否是从自主学习页面过来的
    /**
     * Replaced in initView by the "visitorCode" extra, which getStringExtra returns as null when
     * the intent lacks it; the value is forwarded unchanged.
     */
    private String visitorCode = "";//体验码


    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return LoginPresenter.newInstance(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        isLearningTharepy = getIntent().getBooleanExtra("isLearningTharepy", false);
        visitorCode = getIntent().getStringExtra("visitorCode");

        // Starts in code mode; the input visibility stays as the layout defines it until a mode
        // tab is tapped.
        loginMethod = 0;
        mEdInputPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEdInputCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        //协议
        String agreement = ResourcesUtils.getString(R.string.login_agreement, ResourcesUtils.getString(R.string.login_agreement_txt));
        // Colors the inserted agreement text orange inside the full sentence; when the helper
        // returns null, the uncolored sentence is shown instead.
        SpannableStringBuilder builder = ModificationTextColor.setTextColor(agreement, ResourcesUtils.getString(R.string.login_agreement_txt), ResourcesUtils.getColor(R.color.orange_FFFF5C1C));
        if (builder != null) {
            getmTvAgreement.setText(builder);
        } else {
            getmTvAgreement.setText(agreement);
        }


        // The watcher is created once; its callback is editLength on this activity, which drives
        // the code button from the phone length.
        if (mTextWatcher == null) {
            mTextWatcher = new MTextWatcher(this);
            mTextWatcher.setEditNum(500);
        }
        // The phone field is empty on entry, so the code button starts in the disabled no-phone
        // style until editLength sees input.
        mBtnLoginCodeEnabled1();
        mEdInputPhone.addTextChangedListener(mTextWatcher);
    }

    @OnClick({R.id.btn_login, R.id.tv_login_password, R.id.tv_login_code, R.id.iv_login_wechat, R.id.iv_login_qq, R.id.tv_register, R.id.btn_login_code, R.id.tv_login_modifyPassword, R.id.rl_login_password_show, R.id.tv_login_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            //登录
            case R.id.btn_login:
                //判断登录方式
                mPresenter.isLoginEven(loginMethod);
                break;
            //验证码登录
            case R.id.tv_login_code:
                clickTvCode();
                break;
            //密码登录
            case R.id.tv_login_password:
                clickTvPassword();
                break;
            //微信
            case R.id.iv_login_wechat:
                mPresenter.loginByPlatform(SHARE_MEDIA.WEIXIN);
                break;
            //qq
            case R.id.iv_login_qq:
                mPresenter.loginByPlatform(SHARE_MEDIA.QQ);
                break;
            //通过手机号注册
            case R.id.tv_register:
                IntentEvenManager.intentRegisterActicity(this, 1, isLearningTharepy, visitorCode);
                break;
            //获取验证码
            case R.id.btn_login_code:
                // The phone text is passed as typed, without trimming.
                mPresenter.getCodeEven(getPhone());
                break;
            case R.id.rl_login_password_show:
                // Each tap inverts the visibility state and applies it at once, so the eye icon
                // and the masking always change together.
                isEven = !isEven;
                clickPasswordEven(isEven);
                break;
            //忘记密码
            case R.id.tv_login_modifyPassword:
                IntentEvenManager.intentRegisterActicity(this, 2, isLearningTharepy, visitorCode);
                break;
            case R.id.tv_login_agreement:
                //用户协议
                IntentEvenManager.intentUserAgreementActivity(mContext);
                break;
        }
    }

    /**
     * 点击验证码控制登录方式
     */
    public void clickTvCode() {
        // The isEven flag is left as is, so on returning to password mode the field keeps its last
        // masking choice.
        loginMethod = 0;
        mTvLoginCode.setTextColor(ResourcesUtils.getColor(R.color.orange_FFFF7736));
        mTvLoginPassword.setTextColor(ResourcesUtils.getColor(R.color.gray_999999));
        mIvInoutVode.setImageDrawable(ResourcesUtils.getDrawable(R.mipmap.htbj_login_yanzhengma));
        mBtnLoginCode.setVisibility(View.VISIBLE);
        mEdInputPassword.setVisibility(View.GONE);
        mEdInputCode.setVisibility(View.VISIBLE);
        mIvLoginPasswordShow.setVisibility(View.GONE);
    }

    /**
     * 点击密码控制登录方式
     */
    public void clickTvPassword() {
        loginMethod = 1;
        mTvLoginCode.setTextColor(ResourcesUtils.getColor(R.color.gray_999999));
        mTvLoginPassword.setTextColor(ResourcesUtils.getColor(R.color.orange_FFFF7736));
        mIvInoutVode.setImageDrawable(ResourcesUtils.getDrawable(R.mipmap.htbj_login_lock));
        mBtnLoginCode.setVisibility(View.GONE);
        mEdInputCode.setVisibility(View.GONE);
        mEdInputPassword.setVisibility(View.VISIBLE);
        mIvLoginPasswordShow.setVisibility(View.VISIBLE);
    }

    /**
     * 更新验证码
     *
     * @param second
     */
    @Override
    public void upDataCadeUi(@NotNull long second) {
        // Shows the remaining seconds with an "s" suffix, for example 42 becomes "42s".
        mBtnLoginCode.setText(second + "s");
    }

    /**
     * 是否可以点击
     *
     * @param boola
     */
    @Override
    public void isCadeClick(boolean boola) {
        // true restores the "get code" label and enables the button only if a phone number is
        // present; false shows "60s" and disables it.
        if (boola) {
            mBtnLoginCode.setText(ResourcesUtils.getString(R.string.personal_change_getcode));
        } else {
            mBtnLoginCode.setText("60s");
        }
        mBtnLoginCodeEnabled(boola);
    }


    /**
     * 验证码button的状态
     *
     * @param boola
     */
    public void mBtnLoginCodeEnabled(boolean boola) {
        if (boola) {
            // When the countdown ends with an empty phone field, the button falls back to the
            // no-phone style instead of being enabled.
            if ("".equals(getPhone())) {
                mBtnLoginCodeEnabled1();
                return;
            }
            mBtnLoginCode.setEnabled(true);
            mBtnLoginCode.setBackground(ResourcesUtils.getDrawable(R.drawable.shape_side_hollow_orange_5));
            mBtnLoginCode.setTextColor(ResourcesUtils.getColor(R.color.orange_FFFF7736));

        } else {
            // The countdown style uses gray_999999 text, while mBtnLoginCodeEnabled1 uses
            // gray_FFDDDDDD for the no-phone state.
            mBtnLoginCode.setEnabled(false);
            mBtnLoginCode.setBackground(ResourcesUtils.getDrawable(R.drawable.shape_side_hollow_gray_5));
            mBtnLoginCode.setTextColor(ResourcesUtils.getColor(R.color.gray_999999));
        }
    }

    /**
     * The disabled style used while no phone number is entered; editLength and
     * mBtnLoginCodeEnabled both fall back to it.
     */
    public void mBtnLoginCodeEnabled1() {
        mBtnLoginCode.setEnabled(false);
        mBtnLoginCode.setBackground(ResourcesUtils.getDrawable(R.drawable.shape_side_hollow_gray_5));
        mBtnLoginCode.setTextColor(ResourcesUtils.getColor(R.color.gray_FFDDDDDD));
    }
    /**
     * 获取手机号
     *
     * @return
     */
    @Override
    public String getPhone() {
        return mEdInputPhone.getText().toString();
    }

    /**
     * 获取验证码
     *
     * @return
     */
    @Override
    public String getCode() {
        return mEdInputCode.getText().toString();
    }

    /**
     * 获取密码
     *
     * @return
     */
    @Override
    public String getPassword() {
        return mEdInputPassword.getText().toString();
    }

    /**
     * 跳转到首页
     */
    @Override
    public void loginSucceed() {
        if (isLearningTharepy) {
            //统计
            MobclickAgent.onProfileSignIn(AccountManage.getUerId() + "");
            IntentEvenManager.intentLearningTherapyActivity(this, visitorCode);
        } else {
            IntentEvenManager.intentMainActicity(this);
            // Finishes the activities AppManager tracks, so earlier screens are not left behind
            // the main screen; this activity then finishes too.
            AppManager.getAppManager().finishAllActivity();
        }
        finish();
    }

    /**
     * 显示密码
     *
     * @param isTure
     */
    public void clickPasswordEven(boolean isTure) {
        if (isTure) {
            mIvLoginPasswordShow.setImageDrawable(ResourcesUtils.getDrawable(R.mipmap.htbj_login_eye_open));
            mEdInputPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // Changing the transformation method resets the selection, so the cursor is put back
            // at the end, for example at 8 for an 8-character password.
            mEdInputPassword.setSelection(getPassword().length());
        } else {
            mIvLoginPasswordShow.setImageDrawable(ResourcesUtils.getDrawable(R.mipmap.thbj_login_eye_close));
            mEdInputPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mEdInputPassword.setSelection(getPassword().length());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so that a platform login started by
        // loginByPlatform can return its result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 根据输入内容的变化改变控件显示状态
     */
    @Override
    public void editLength(int length) {
        // During a countdown the button shows the seconds label rather than the "get code" text,
        // so typing in the phone field cannot re-enable it early.
        if (!ResourcesUtils.getString(R.string.personal_change_getcode).equals(mBtnLoginCode.getText().toString())) {
            return;
        }
        // For example, typing the first digit (length 1) enables the button, and deleting the last
        // one (length 0) greys it again.
        if (length > 0) {
            mBtnLoginCodeEnabled(true);
        } else {
            mBtnLoginCodeEnabled1();
        }
    }
}
