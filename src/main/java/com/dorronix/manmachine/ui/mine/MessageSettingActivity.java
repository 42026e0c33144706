/*
 * Shows two toggles, one for system messages and one for a learning summary, and sends their
 * values to the presenter through clickEven. Each value is an int: the toggle handlers set 1 for
 * on and 2 for off. initView sends the starting values with the flag true, and each later toggle
 * change sends both current values with the flag false. When a MessageSettingBean arrives,
 * setButtonUI stores its is_sys and is_weekly values and turns each toggle on only if its value is
 * 1. The back button finishes the screen.
 */
package com.dorronix.manmachine.ui.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.mine.MessageSettingContract;
import com.dorronix.manmachine.model.bean.MessageSettingBean;
import com.dorronix.manmachine.presenter.mine.MessageSettingPresenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.sdk.utils.ResourcesUtils;
import com.dorronix.manmachine.ui.mine.view.ToggleButton;

public class MessageSettingActivity extends BaseMVPCompatActivity<MessageSettingContract.Presenter, MessageSettingContract.Model> implements MessageSettingContract.View {

    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.tl_message_setting)
    ToggleButton mTbMessageSetting;
    @BindView(R.id.tl_learning_summary)
    ToggleButton mTbLearningSummary;
    /**
     * Both fields start at 0, a value the toggle handlers never set. They become 1 or 2 on a
     * toggle change, or take the bean's values in setButtonUI.
     */
    private int messageSetting = 0;
    private int learningSummary = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTvTitleName.setText(ResourcesUtils.getString(R.string.message_info));
        // This first call sends 0, 0 with the flag true. It runs before either listener is
        // attached, so it goes out ahead of any toggle-driven request.
        clickEven(messageSetting, learningSummary, true);
        mTbMessageSetting.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // Only this setting changes here; the other keeps its last value. For example,
                // switching this on while learningSummary is 2 sends (1, 2, false).
                if (on) {
                    messageSetting = 1;
                } else {
                    messageSetting = 2;
                }
                clickEven(messageSetting, learningSummary, false);
            }
        });

        mTbLearningSummary.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // Same pattern as the first toggle, but it updates learningSummary and leaves
                // messageSetting unchanged.
                if (on) {
                    learningSummary = 1;
                } else {
                    learningSummary = 2;
                }
                clickEven(messageSetting, learningSummary, false);
            }
        });
    }

    @Override
    public void setButtonUI(MessageSettingBean messageSettingBean) {
        // The values are stored first so that a later toggle change sends these rather than the
        // starting zeros.
        messageSetting = messageSettingBean.is_sys;
        learningSummary = messageSettingBean.is_weekly;
        // Any value other than 1, including 0 or 2, shows the toggle off.
        if (messageSetting == 1) {
            mTbMessageSetting.setToggleOn();
        } else {
            mTbMessageSetting.setToggleOff();
        }
        if (learningSummary == 1) {
            mTbLearningSummary.setToggleOn();
        } else {
            mTbLearningSummary.setToggleOff();
        }
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return MessageSettingPresenter.newInstance(this);
    }

    @OnClick({R.id.tl_title_back})
    public void onClick(View view) {
        // Only the back button is handled; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.tl_title_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_setting;
    }

    /**
     * Forwards both setting values and the flag unchanged to mPresenter. initView passes true and
     * the toggle listeners pass false.
     */
    public void clickEven(int messageSetting, int learningSummary, boolean f) {
        mPresenter.messageSetting(messageSetting, learningSummary, f);
    }
}
