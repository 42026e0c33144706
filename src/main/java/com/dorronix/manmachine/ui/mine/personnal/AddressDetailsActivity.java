/*
 * A form screen for creating a new address or editing an existing one, which then hands all
 * entered values to the presenter. initView reads an optional AddressBean from the intent extra
 * "addressBean" and uses it to prefill the fields. The region text comes from AddressPickTask
 * through onAddressPicked. The default flag is copied from the ToggleButton into isToggle. On
 * submit the presenter receives the original bean together with the current values returned by the
 * getters.
 */
package com.dorronix.manmachine.ui.mine.personnal;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.mine.AddressDetailsContract;
import com.dorronix.manmachine.model.bean.AddressBean;
import com.dorronix.manmachine.presenter.mine.AddressDetailsPresenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.ui.mine.view.ToggleButton;
import com.dorronix.manmachine.util.MTextWatcher;

import org.jetbrains.annotations.NotNull;

public class AddressDetailsActivity extends BaseMVPCompatActivity<AddressDetailsContract.Presenter, AddressDetailsContract.Model> implements AddressDetailsContract.View, ToggleButton.OnToggleChanged, AddressPickTask.Callback {
    @BindView(R.id.tv_title_name)
    TextView mTitleName;
    @BindView(R.id.et_address_details_name)
    EditText mEtName;
    @BindView(R.id.et_change_personal_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_address_details_location)
    TextView mTvLocation;
    @BindView(R.id.ed_address_details_location_tetail)
    EditText mEtLocationTetail;
    @BindView(R.id.rl_address_details_toggle_button)
    ToggleButton mToggleButton;


    private boolean isToggle = false;
    /**
     * Null when the intent carries no bean. It is passed unchanged to submitEven.
     */
    private AddressBean addressBean;

    @Override
    protected int getLayoutId() {
        return R.layout.acticity_address_details;
    }

    @Override
    @NonNull
    public BasePresenter initPresenter() {
        return AddressDetailsPresenter.newInstance(this);
    }

    private MTextWatcher mTextWatcherName, mTextWatcherDetailsLocation;


    @Override
    protected void initView(Bundle savedInstanceState) {

        addressBean = (AddressBean) getIntent().getSerializableExtra("addressBean");

        mTitleName.setText(getString(R.string.address_details_location_tetail_title));
        // Each watcher gets a limit through setEditNum: 50 for the name and 100 for the detailed
        // location.
        mTextWatcherName = new MTextWatcher(null);
        mTextWatcherDetailsLocation = new MTextWatcher(null);
        mTextWatcherName.setEditNum(50);
        mTextWatcherDetailsLocation.setEditNum(100);
        mEtName.addTextChangedListener(mTextWatcherName);
        mEtLocationTetail.addTextChangedListener(mTextWatcherDetailsLocation);
        mToggleButton.setOnToggleChanged(this);
        // Limits the phone field's keyboard to digits.
        mEtPhone.setInputType(InputType.TYPE_CLASS_NUMBER);


        // Without a bean the fields keep their layout defaults and isToggle stays false.
        if (addressBean != null) {
            setUpDataUi(addressBean);
        }

        mEtLocationTetail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event is null when the action comes from the soft keyboard's IME button
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    hideKeyboard();
                    return true;
                }
                return false;
            }

        });
    }

    @OnClick({R.id.tl_title_back, R.id.iv_address_details_location, R.id.tv_address_details_select, R.id.btnn_address_details_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tl_title_back:
                finish();
                break;
            // There is no break here, so the icon falls through to the same picker as the select
            // text.
            case R.id.iv_address_details_location:
                //选择地址
            case R.id.tv_address_details_select:
                //选择地址
                addressPickTask();
                break;
            case R.id.btnn_address_details_submit:
                //提交
                mPresenter.submitEven(addressBean, getName(), getPhone(), getAddress(), getLocationTetail(), getDefault());
                break;
        }
    }

    private AddressPickTask addressPickTask;

    public void addressPickTask() {
        // A new task is created on each tap and replaces the previous reference.
        addressPickTask = new AddressPickTask(this);
        addressPickTask.setHideProvince(false); //设置 hiddenProvince 参数为 false
        addressPickTask.setHideCounty(false); //设置 hiddenCounty 参数为 false
        addressPickTask.setCallback(this);
        addressPickTask.execute("北京", "北京", "东城");
    }


    /**
     * 按钮开关回调接口
     */
    @Override
    public void onToggle(boolean on) {
        // Keeps isToggle equal to the switch state, and getDefault reports it on submit.
        if (on) {
            isToggle = true;
        } else {
            isToggle = false;
        }
    }

    private void setUpDataUi(AddressBean addressBean) {
        // Empty values are skipped, so a blank field in the bean leaves that view's current text
        // in place.
        if (TextUtils.isEmpty(addressBean.name)) {
        } else {
            mEtName.setText(addressBean.name);
        }
        if (TextUtils.isEmpty(addressBean.telephone)) {
        } else {
            mEtPhone.setText(addressBean.telephone);
        }
        if (TextUtils.isEmpty(addressBean.address)) {
        } else {
            mTvLocation.setText(addressBean.address);
        }
        if (TextUtils.isEmpty(addressBean.detail_address)) {
        } else {
            mEtLocationTetail.setText(addressBean.detail_address);
        }
        // Only an is_default of exactly 1 counts as default. Any other value turns the switch off.
        if (addressBean.is_default == 1) {
            isToggle = true;
            mToggleButton.setToggleOn();
        } else {
            isToggle = false;
            mToggleButton.setToggleOff();
        }
    }


    @Override
    public void onAddressPicked(Province province, City city, County county) {
        // The three area names are joined with no separator, and this text is what getAddress
        // returns later.
        mTvLocation.setText(province.getAreaName() + city.getAreaName() + county.getAreaName());

    }

    @Override
    public void onAddressInitFailed() {

    }

    @NotNull
    @Override
    public String getName() {
        // The getters read the widget text at call time, so submit sends whatever is on screen at
        // that moment.
        return mEtName.getText().toString();
    }

    @NotNull
    @Override
    public String getPhone() {
        return mEtPhone.getText().toString();
    }

    @NotNull
    @Override
    public String getAddress() {
        return mTvLocation.getText().toString();
    }

    @Override
    public boolean getDefault() {
        return isToggle;
    }

    @NotNull
    @Override
    public String getLocationTetail() {
        return mEtLocationTetail.getText().toString();
    }

    @Override
    public void mFinish() {
        finish();
    }


}
