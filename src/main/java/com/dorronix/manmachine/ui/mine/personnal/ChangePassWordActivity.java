/*
 * Lets the signed-in user change their password by entering the old password, a new one and a
 * confirmation, and shows the account's verified mobile number. Taps reach onClick: a delete view
 * clears its field, tapping a field gives it sole focus and the keyboard, and submit passes the
 * phone and all three entries to the presenter. All checks and the request itself live in the
 * presenter. The phone shown and the phone submitted both come from the stored account of the
 * current user id, read fresh on each call.
 */
package com.dorronix.manmachine.ui.mine.personnal;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.mine.ChangePassWordContract;
import com.dorronix.manmachine.db.AccountManage;
import com.dorronix.manmachine.presenter.mine.ChangePassWordPresenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.sdk.utils.ResourcesUtils;

import org.jetbrains.annotations.NotNull;

public class ChangePassWordActivity extends BaseMVPCompatActivity<ChangePassWordContract.Presenter, ChangePassWordContract.Model> implements ChangePassWordContract.View {
    @BindView(R.id.et_change_password_original_password)
    EditText mOriginalPassword;
    @BindView(R.id.et_change_password_new_password)
    EditText mNewPassWord;
    @BindView(R.id.et_change_password_affirm_password)
    EditText mAffirmPassword;
    @BindView(R.id.tv_change_password_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_title_name)
    TextView mTitleName;
    /**
     * Obtained in initView; both setFocusable overloads use it, so they must not run before
     * initView.
     */
    private InputMethodManager imm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_change_password;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return ChangePassWordPresenter.newInstance(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mTitleName.setText(getString(R.string.personal_password));
        // The phone text goes through a format string resource, with the account's verified mobile
        // as its argument.
        mTvPhone.setText(ResourcesUtils.getString(R.string.personal_change_phone, getPhone()));
        // Makes every field non-focusable and hides the keyboard, so the first tap on a field
        // arrives as a click handled by onClick.
        setFocusable();
    }

    @OnClick({R.id.tl_title_back,
            R.id.rl_change_password_original_password_del,
            R.id.rl_change_password_new_password_del,
            R.id.rl_change_password_affirm_password_del,
            R.id.btn_change_password_submit,
            R.id.et_change_password_original_password,
            R.id.et_change_password_new_password,
            R.id.et_change_password_affirm_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tl_title_back://返回
                finish();
                break;
            case R.id.rl_change_password_original_password_del://删除旧密码
                mOriginalPassword.setText("");
                break;
            case R.id.rl_change_password_new_password_del://删除新密码
                mNewPassWord.setText("");
                break;
            case R.id.rl_change_password_affirm_password_del://删除确认密码
                mAffirmPassword.setText("");
                break;
            case R.id.btn_change_password_submit://提交
                // The raw texts are passed as typed, and the presenter alone decides whether they
                // are acceptable, for example whether the new and confirm entries match.
                mPresenter.submitEven(getPhone(), getOriginalPassword(), getNewPassWord(), getAffirmPassword());
                break;
            case R.id.et_change_password_original_password://输入原始密码
                // Clearing all focus first and then enabling only the tapped field keeps at most
                // one field focusable.
                setFocusable();
                setFocusable(mOriginalPassword);
                break;
            case R.id.et_change_password_new_password://输入新密码
                setFocusable();
                setFocusable(mNewPassWord);
                break;
            case R.id.et_change_password_affirm_password://输入确认密码
                setFocusable();
                setFocusable(mAffirmPassword);
                break;
            default:
                break;
        }
    }

    /**
     * 选中指定输入框
     */
    public void setFocusable(EditText editText) {
        // Focusability is restored before requestFocus, because setFocusable() turned it off and
        // the request would otherwise have no effect.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        imm.showSoftInput(editText, 0);
    }

    /**
     * 取消所有输入框焦点并隐藏软键盘
     */
    public void setFocusable() {
        // While non-focusable, a tap on a field is delivered as a click to onClick rather than
        // moving focus.
        mOriginalPassword.setFocusable(false);
        mNewPassWord.setFocusable(false);
        mAffirmPassword.setFocusable(false);
        // A caught NullPointerException only prints its trace, so a failure while hiding the
        // keyboard never stops the caller.
        try {
            imm.hideSoftInputFromWindow(mOriginalPassword.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(mNewPassWord.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(mAffirmPassword.getWindowToken(), 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    @NotNull
    @Override
    public String getOriginalPassword() {
        return mOriginalPassword.getText().toString();
    }

    @NotNull
    @Override
    public String getNewPassWord() {
        return mNewPassWord.getText().toString();
    }

    @NotNull
    @Override
    public String getAffirmPassword() {
        return mAffirmPassword.getText().toString();
    }

    @NotNull
    @Override
    public String getPhone() {
        // Looks the account up again on every call, so the value follows whatever is stored for
        // the current user id at that moment.
        return AccountManage.getUserBean(AccountManage.getUerId()).verifiedMobile;
    }
}
