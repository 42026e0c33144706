/*
 * Registration screen: it collects a phone number, an SMS code and a password and hands them to
 * the presenter, which reports back through the View callbacks. The code button has three states.
 * It is enabled only while the phone field has text and its label is the "get code" string. It
 * shows a seconds countdown that the presenter drives through isCadeClick and upDataCadeUi.
 * MTextWatcher on the phone field calls editLength, which keeps the button in step with the phone
 * text but leaves it alone during a countdown. After registerSucceed the screen either opens the
 * learning-therapy screen or the main screen, depending on a launch extra.
 */
package com.dorronix.manmachine.ui.register;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.rigister.RegisterContract;
import com.dorronix.manmachine.intent.IntentEvenManager;
import com.dorronix.manmachine.presenter.register.RegisterPresenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.sdk.utils.AppManager;
import com.dorronix.manmachine.sdk.utils.ResourcesUtils;
import com.dorronix.manmachine.util.MTextWatcher;

import org.jetbrains.annotations.NotNull;

/**
 * 功能：注册界面
 *
 */

public class RegisterActivity extends BaseMVPCompatActivity<RegisterContract.Presenter, RegisterContract.Model> implements RegisterContract.View,MTextWatcher.CallBackEditLength {

    /**
     * The bound fields are filled by RegisterActivity_ViewBinding before initView runs, so they
     * are non-null there.
     */
    @BindView(R.id.et_register_input_phone)
    EditText mEdPhone;
    @BindView(R.id.et_login_input_code)
    EditText mEdCode;
    @BindView(R.id.et_register_input_password)
    EditText mEdPassword;
    @BindView(R.id.iv_register_password_show)
    ImageView mIvPasswordSHow;
    @BindView(R.id.btn_register)
    Button mBtnRegister;
    @BindView(R.id.btn_register_code)
    Button mBtnCode;

    /**
     * Reports the phone field's length to editLength; it is created once, in initView.
     */
    private MTextWatcher mTextWatcher;
    /**
     * Current password visibility: false means masked. onClick flips it on every tap of the eye
     * area.
     */
    private boolean isEven = false;
    /**
     * Only holder of the value stored by setIntExtra and returned by getIntExtra.
     */
    public int intExtra;

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return RegisterPresenter.newInstance(this);
    }

    /**
     * Read from the launch intent; registerSucceed uses it to pick the next screen.
     */
    private boolean isLearningTharepy;
    /**
     * getStringExtra returns null when the extra is absent, so after initView this can be null
     * rather than "".
     */
    private String visitorCode="";

    @Override
    protected void initView(Bundle savedInstanceState) {
        isLearningTharepy = getIntent().getBooleanExtra("isLearningTharepy",false);
        visitorCode=getIntent().getStringExtra("visitorCode");
        mPresenter.getIntent(getIntent());
        // Only phone and code get the numeric keypad; the password keeps the input type set by the
        // layout.
        mEdPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEdCode.setInputType(InputType.TYPE_CLASS_NUMBER);

        if (mTextWatcher ==null) {
            mTextWatcher =new MTextWatcher(this);
            mTextWatcher.setEditNum(500);
        }
        // The phone field is empty at start, so the code button begins in the light-gray disabled
        // style until editLength sees input.
        mBtnLoginCodeEnabled1();
        // Only the phone field is watched; typing in the code or password fields never changes the
        // code button.
        mEdPhone.addTextChangedListener(mTextWatcher);


    }

    @OnClick({R.id.tl_title_back, R.id.rl_register_password_show, R.id.btn_register, R.id.btn_register_code})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tl_title_back:
                finish();
                break;
            case R.id.rl_register_password_show:
                // A true value switches the field to clear text in clickPasswordEven.
                isEven = (isEven == false ? true : false);
                clickPasswordEven(isEven);
                break;
            case R.id.btn_register:
                //注册事件
                mPresenter.registerEven(getPhone(), getCode(), getPassword());
                break;
            case R.id.btn_register_code:
                mPresenter.getCodeEven(getPhone());//去获取验证码
                break;
        }
    }

    @NotNull
    @Override
    public String getPhone() {
        return mEdPhone.getText().toString();
    }

    @NotNull
    @Override
    public String getCode() {
        return mEdCode.getText().toString();
    }

    @NotNull
    @Override
    public String getPassword() {
        return mEdPassword.getText().toString();
    }

    /**
     * 是否明文显示密码
     *
     * @param even
     */
    public void clickPasswordEven(boolean even) {
        if (even) {
            // Both branches swap the eye icon and the transformation, then move the cursor to the
            // end of the text so it stays after the last character when the display changes.
            mIvPasswordSHow.setImageDrawable(ResourcesUtils.getDrawable(R.mipmap.htbj_login_eye_open));//睁眼睛
            mEdPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//设置明文
            mEdPassword.setSelection(getPassword().length());//设置光标
        } else {
            mIvPasswordSHow.setImageDrawable(ResourcesUtils.getDrawable(R.mipmap.thbj_login_eye_close));//闭眼睛
            mEdPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//设置暗文
            mEdPassword.setSelection(getPassword().length());//设置光标
        }
    }


    //按钮可以点击
    public void mBtnLoginCodeEnabled(boolean enable) {
        // An enable request with an empty phone falls back to the disabled style, so the button is
        // never enabled without a number. A false request uses a darker gray (999999) than the
        // empty-phone state (DDDDDD).
        if (enable) {
            if ("".equals(getPhone())) {
                mBtnLoginCodeEnabled1();
            } else {
                mBtnCode.setEnabled(true);
                mBtnCode.setBackground(ResourcesUtils.getDrawable(R.drawable.shape_side_hollow_orange_5));
                mBtnCode.setTextColor(ResourcesUtils.getColor(R.color.orange_FFFF7736));
            }
        } else {
            mBtnCode.setEnabled(false);
            mBtnCode.setBackground(ResourcesUtils.getDrawable(R.drawable.shape_side_hollow_gray_5));
            mBtnCode.setTextColor(ResourcesUtils.getColor(R.color.gray_999999));
        }

    }

    //按钮不可点击
    public void mBtnLoginCodeEnabled1() {
        // Disabled style for an empty phone field: same drawable as the countdown state, lighter
        // text color.
        mBtnCode.setEnabled(false);
        mBtnCode.setBackground(ResourcesUtils.getDrawable(R.drawable.shape_side_hollow_gray_5));
        mBtnCode.setTextColor(ResourcesUtils.getColor(R.color.gray_FFDDDDDD));
    }

    @Override
    public void upDataCadeUi(@NotNull long i) {
        // Shows the remaining seconds, for example 42 becomes "42s".
        mBtnCode.setText(i + "s");
    }

    @Override
    public void isCadeClick(boolean bool) {
        // true ends the countdown: the label goes back to the get-code text and the button is
        // enabled if the phone has text. false shows "60s" at once and disables it.
        if (bool) {
            mBtnCode.setText(ResourcesUtils.getString(R.string.personal_change_getcode));
        } else {
            mBtnCode.setText("60s");
        }
        mBtnLoginCodeEnabled(bool);
    }

    @Override
    public void registerSucceed() {
        // The learning-therapy route leaves other activities alone; the main route also closes
        // every activity tracked by AppManager after starting the main screen.
        if (isLearningTharepy){
            IntentEvenManager.intentLearningTherapyActivity(this,visitorCode);
        }else {
            IntentEvenManager.intentMainActicity(RegisterActivity.this);
            AppManager.getAppManager().finishAllActivity();
        }
        // Both routes finish this screen.
        finish();
    }

    @Override
    public void upDataSubmitUi(@NotNull String string) {
        mBtnRegister.setText(string);
    }

    @Override
    public void setIntExtra(int d) {
        intExtra=d;
    }

    @Override
    public int getIntExtra() {
        return intExtra;
    }

    @Override
    public void editLength(int length) {
        // During a countdown the label is "42s" and not the get-code text, so this early return
        // stops typing from re-enabling the button early.
        if (!ResourcesUtils.getString(R.string.personal_change_getcode).equals(mBtnCode.getText().toString())){
            return;
        }
        // A length of 0 means the phone field was cleared, which gives the light-gray disabled
        // style.
        if (length > 0) {
            mBtnLoginCodeEnabled(true);
        } else {
            mBtnLoginCodeEnabled1();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }
}
