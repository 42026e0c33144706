/*
 * Lets the signed-in user change either their nickname or their phone number on one screen, with
 * the mode chosen by the presenter. The presenter gets the launching intent in initView and drives
 * this view through its callbacks: it shows the nickname or phone row, sets the title and current
 * phone, and stores the mode in intentCode, which decides what submit sends. The code button runs
 * a countdown cycle. isCadeClick(false) disables it, upDataCadeUi shows the seconds left, and
 * isCadeClick(true) restores the label. A text watcher on the phone field calls editLength to turn
 * the button on or off, but only while no countdown is running.
 */
package com.dorronix.manmachine.ui.mine.personnal;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.mine.ChangeInformationContract;
import com.dorronix.manmachine.db.AccountManage;
import com.dorronix.manmachine.presenter.mine.ChangeInformationPresenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.sdk.utils.ResourcesUtils;
import com.dorronix.manmachine.util.MTextWatcher;

import org.jetbrains.annotations.NotNull;

public class ChangeInformationActivity extends BaseMVPCompatActivity<ChangeInformationContract.Presenter, ChangeInformationContract.Model> implements ChangeInformationContract.View, MTextWatcher.CallBackEditLength {
    @BindView(R.id.rl_change_personal_name)
    RelativeLayout mRlname;
    @BindView(R.id.rl_change_personal_phone)
    RelativeLayout mRlPhone;
    @BindView(R.id.et_change_personal_name)
    EditText mEtName;
    @BindView(R.id.tv_change_personal_phone)
    TextView mTvowPhone;
    @BindView(R.id.et_change_personal_code)
    EditText mEtCode;
    @BindView(R.id.et_change_personal_phone)
    EditText mEtphone;
    @BindView(R.id.btn_change_personal_code)
    Button mBtnCode;
    /**
     * Obtained in initView; both setFocusable overloads use it, so they must not run before
     * initView.
     */
    private InputMethodManager imm;
    /**
     * 0=修改昵称，1=修改手机
     */
    private int intentCode;
    /**
     * 标题栏
     */
    @BindView(R.id.tv_title_name)
    TextView mTvtitle;
    /**
     * Created once in initView with this activity as its callback and attached to the phone field
     * only, so editLength reacts to phone input alone.
     */
    private MTextWatcher mTextWatcher;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_information_change;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return ChangeInformationPresenter.newInstance(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hands the launching intent to the presenter, which decides the mode and can call back
        // into setIntentCode and the visibility and title methods.
        mPresenter.isVisibleView(getIntent());
        mEtCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEtphone.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The null check keeps a single watcher instance, so the phone field never gets the same
        // callback registered twice.
        if (mTextWatcher == null) {
            mTextWatcher = new MTextWatcher(this);
            mTextWatcher.setEditNum(500);
        }
        // Pre-fills the nickname from the stored account of the current user id.
        mEtName.setText(AccountManage.getUserBean(AccountManage.getUerId()).nickname);
        // The code button starts disabled in its light-grey look, because the phone field is still
        // empty before the watcher is attached.
        mBtnLoginCodeEnabled1();
        mEtphone.addTextChangedListener(mTextWatcher);
        // Clears focus from all three fields and hides the keyboard, so no field is focused and
        // the first tap on a field reaches onClick below.
        setFocusable();
    }

    @Override
    public void mRlnameVisible() {
        mRlname.setVisibility(View.VISIBLE);
    }

    @Override
    public void mRlPhoneVisible() {
        mRlPhone.setVisibility(View.VISIBLE);
    }

    @Override
    public void setNowPhone(String phone) {
        mTvowPhone.setText(ResourcesUtils.getString(R.string.personal_change_phone, phone));
    }

    @OnClick({R.id.btnn_change_personal_submit,
            R.id.et_change_personal_name,
            R.id.et_change_personal_phone,
            R.id.rl_change_personal_phone_del,
            R.id.rl_change_personal_name_del,
            R.id.btn_change_personal_code,
            R.id.et_change_personal_code,
            R.id.tl_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tl_title_back://返回
                finish();
                break;
            case R.id.btnn_change_personal_submit://提交
                // The same submit button serves both modes; intentCode picks whether the nickname
                // or the phone plus code goes to the presenter.
                if (intentCode == 0) {
                    mPresenter.modifyPersonContent(getNameText());
                } else if (intentCode == 1) {
                    mPresenter.changePhone(getPhoneText(), getCodeText());
                }
                break;
            case R.id.btn_change_personal_code://获取验证码
                // Passes the raw phone text; checking it is left to the presenter.
                mPresenter.getCodeEven(getPhoneText());
                break;
            case R.id.et_change_personal_name://昵称输入框
                // Dropping focus from every field first, then enabling only the tapped one, keeps
                // at most one field focusable at a time.
                setFocusable();
                setFocusable(mEtName);
                break;
            case R.id.et_change_personal_phone://输入手机号
                setFocusable();
                setFocusable(mEtphone);
                break;
            case R.id.et_change_personal_code://输入验证码
                setFocusable();
                setFocusable(mEtCode);
                break;
            case R.id.rl_change_personal_name_del://删除昵称
                // Setting the text to empty on the phone field, by contrast, also fires the
                // watcher, which greys out the code button.
                mEtName.setText("");
                break;
            case R.id.rl_change_personal_phone_del://删除手机
                mEtphone.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * 选中指定输入框
     */
    public void setFocusable(EditText editText) {
        // Focusability is switched back on before requestFocus, because the field was made
        // non-focusable by setFocusable() and would otherwise ignore the request.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        imm.showSoftInput(editText, 0);
    }

    /**
     * 取消所有输入框焦点并隐藏软键盘
     */
    public void setFocusable() {
        // Marking the fields non-focusable lets a tap arrive as a click that onClick handles,
        // instead of silently moving focus.
        mEtphone.setFocusable(false);
        mEtCode.setFocusable(false);
        mEtName.setFocusable(false);
        // A caught NullPointerException only prints its trace, so a failure while hiding the
        // keyboard never stops the caller.
        try {
            imm.hideSoftInputFromWindow(mEtphone.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(mEtCode.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(mEtName.getWindowToken(), 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @NotNull
    @Override
    public String getPhoneText() {
        return mEtphone.getText().toString();
    }

    @NotNull
    @Override
    public String getCodeText() {
        return mEtCode.getText().toString();
    }

    public String getNameText() {
        return mEtName.getText().toString();
    }

    @Override
    public void upDataCadeUi(@NotNull long num) {
        // Shows the seconds left as the button label, e.g. num 42 gives "42s"; editLength relies
        // on this label differing from the get-code text.
        mBtnCode.setText(num + "s");
    }

    @Override
    public void isCadeClick(boolean enabled) {
        if (enabled) {
            mBtnCode.setText(ResourcesUtils.getString(R.string.personal_change_getcode));
        } else {
            // Shows the starting countdown label right away, before the first upDataCadeUi update.
            mBtnCode.setText(60 + "s");
        }
        mBtnLoginCodeEnabled(enabled);
    }

    public void mBtnLoginCodeEnabled(boolean enabled) {
        if (enabled) {
            // Even when enabling is requested, an empty phone field falls back to the light-grey
            // disabled look of mBtnLoginCodeEnabled1.
            if ("".equals(getPhoneText())) {
                mBtnLoginCodeEnabled1();
                return;
            }
            mBtnCode.setEnabled(true);
            mBtnCode.setBackground(ResourcesUtils.getDrawable(R.drawable.shape_side_hollow_orange_5));
            mBtnCode.setTextColor(ResourcesUtils.getColor(R.color.orange_FFFF7736));
        } else {
            // This darker grey disabled look is the one used while a countdown is running.
            mBtnCode.setEnabled(false);
            mBtnCode.setBackground(ResourcesUtils.getDrawable(R.drawable.shape_side_hollow_gray_5));
            mBtnCode.setTextColor(ResourcesUtils.getColor(R.color.gray_999999));
        }
    }

    /**
     * Disabled look for "nothing to send to"; it differs from the countdown look only in its
     * lighter text colour.
     */
    public void mBtnLoginCodeEnabled1() {
        mBtnCode.setEnabled(false);
        mBtnCode.setBackground(ResourcesUtils.getDrawable(R.drawable.shape_side_hollow_gray_5));
        mBtnCode.setTextColor(ResourcesUtils.getColor(R.color.gray_FFDDDDDD));
    }

    @Override
    public void upDatamTvtitleUi(@NotNull int titleResId) {
        mTvtitle.setText(ResourcesUtils.getString(titleResId));
    }

    @Override
    public void setIntentCode(int code) {
        intentCode = code;
    }

    @Override
    public void mFinish() {
        finish();
    }

    @Override
    public void editLength(int num) {
        // While the button shows anything other than the get-code label, such as "42s" during a
        // countdown, phone edits leave the button alone.
        if (!ResourcesUtils.getString(R.string.personal_change_getcode).equals(mBtnCode.getText().toString())) {
            return;
        }
        // Any positive num enables the button (subject to the empty-text check), while zero or
        // less greys it out again.
        if (num > 0) {
            mBtnLoginCodeEnabled(true);
        } else {
            mBtnLoginCodeEnabled1();
        }
    }
}
