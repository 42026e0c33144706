/*
 * Shows the user's profile page: name, id and avatar from the locally stored account, plus counts
 * and a service phone number from a MineBean. initUI registers the fragment with RxBus and asks
 * the presenter to load data. When upDataUi receives a bean, it fills the counts, records the
 * phone number and refreshes the profile section, and any later Event.upDataMineBean post triggers
 * another load. Row clicks open other screens through IntentEvenManager, call the stored number,
 * or show a confirmation dialog.
 */
package com.dorronix.manmachine.ui.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtavan.playbackui.huatu.Event;
import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.mine.MineContract;
import com.dorronix.manmachine.db.AccountManage;
import com.dorronix.manmachine.intent.IntentEvenManager;
import com.dorronix.manmachine.model.UserBean;
import com.dorronix.manmachine.model.bean.MineBean;
import com.dorronix.manmachine.presenter.mine.MinePresenter;
import com.dorronix.manmachine.sdk.base.fragment.BaseMVPCompatFragment;
import com.dorronix.manmachine.sdk.rxbus.RxBus;
import com.dorronix.manmachine.sdk.rxbus.Subscribe;
import com.dorronix.manmachine.sdk.rxbus.ThreadMode;
import com.dorronix.manmachine.sdk.utils.GlideUtils;
import com.dorronix.manmachine.sdk.utils.ResourcesUtils;
import com.dorronix.manmachine.util.MobclickAgentUtils;
import com.dorronix.manmachine.util.MyAlertDialog;

public class MineFragment extends BaseMVPCompatFragment<MineContract.Presenter, MineContract.Model>
        implements MineContract.View {

    /**
     * Holds the one instance that newInstance hands out, so every call returns the same fragment
     * object.
     */
    @SuppressLint("StaticFieldLeak")
    private static MineFragment mMineFragment;
    /**
     * The customer service number from the last MineBean. Because it is static, all instances
     * share it and it keeps its value until overwritten. Until upDataUi first sets it, the phone
     * row does nothing.
     */
    public static String phoneNum = "";
    @BindView(R.id.tv_mine_personal_name)
    TextView mTvName;
    @BindView(R.id.iv_mine_personal_head)
    ImageView mIvHead;
    @BindView(R.id.tv_mine_id)
    TextView mTvId;
    @BindView(R.id.tv_mine_buy_course)
    TextView mTvBuyCourse;
    @BindView(R.id.tv_mine_wallet)
    TextView mTvWallet;
    @BindView(R.id.tv_mine_collect)
    TextView mTvCollect;
    @BindView(R.id.tv_mine_Coupons)
    TextView mTvCoupons;
    @BindView(R.id.tv_mine_phone)
    TextView mTvPhone;
    private MyAlertDialog myAlertDialog;

    /**
     * 获取个人实例
     */
    public static MineFragment newInstance() {
        // The instance is created on the first call only; later calls return that same object.
        if (mMineFragment == null) {
            mMineFragment = new MineFragment();
        }
        return mMineFragment;
    }

    @Override
    @NonNull
    public MineContract.Presenter initPresenter() {
        return MinePresenter.newInstance(getActivity());
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // The fragment stays registered, so onRxBusEvent can fire, until onDestroy calls
        // unRegister.
        RxBus.get().register(this);
        mPresenter.loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @OnClick({R.id.rl_mine_personal, R.id.rl_mine_BuyCourse, R.id.rl_mine_OrderForm
            , R.id.rl_mine_wallet, R.id.rl_mine_collect, R.id.rl_mine_Coupons
            , R.id.rl_mine_ServicePhone, R.id.rl_mine_feedback, R.id.btn_mine_shopping, R.id.rl_mine_setting, R.id.iv_mine_personal_code})
    public void onClick(View view) {
        // Most cases only navigate via IntentEvenManager with mContext. The phone row and the
        // shopping button are the two that do more.
        switch (view.getId()) {
            case R.id.rl_mine_personal:
                IntentEvenManager.intentPersonalInformationActicity(mContext);
                break;
            case R.id.iv_mine_personal_code:
                IntentEvenManager.intentMyTwoBarCodesActivity(mContext);
                break;
            case R.id.rl_mine_BuyCourse:
                IntentEvenManager.intentBuyCourseActivity(mContext);
                break;
            case R.id.rl_mine_wallet:
                IntentEvenManager.intentGoldRechargeActivity(mContext);
                break;
            case R.id.rl_mine_OrderForm:
                IntentEvenManager.intentMineOrderFormActivity(mContext);
                break;
            case R.id.rl_mine_collect:
                IntentEvenManager.intentMineCollectActivity(mContext);
                break;
            case R.id.rl_mine_Coupons:
                IntentEvenManager.intentMineCouponActivity(mContext);
                break;
            case R.id.rl_mine_ServicePhone:
                // Skips the call while phoneNum is null or empty, which is the case before
                // upDataUi first sets it.
                if (!TextUtils.isEmpty(phoneNum)){
                    mPresenter.callPhone(phoneNum);
                }
                break;
            case R.id.rl_mine_feedback:
                IntentEvenManager.intentUserFeedbackActivity(mContext);
                break;
            case R.id.rl_mine_setting:
                IntentEvenManager.intentSettingAtivity(mContext);
                break;
            case R.id.btn_mine_shopping:
                // The left button text is "取消" (cancel) and the right is "允许" (allow).
                // myAlertDialog wires what each one does.
                myAlertDialog(ResourcesUtils.getString(R.string.mine_apen_zhuokun), "取消", "允许");
                break;
        }
    }

    @Override
    public void upDataUi(MineBean data) {
        // Appending "" hands setText a String, so a numeric field is shown as text instead of
        // being taken by the setText(int) overload as a string resource id.
        mTvBuyCourse.setText(data.mycourse+"");
        mTvWallet.setText(data.coin+"");
        mTvCollect.setText(data.myfavorite+"");
        mTvCoupons.setText(data.mycoupon+"");
        mTvPhone.setText(data.customerTelephone);
        // The shown number and the dialed number come from the same bean field, so they always
        // match.
        phoneNum = data.customerTelephone;
        // Also refreshes the profile section, which reads the local account store rather than this
        // bean.
        upUserDataUi();
    }

    /**
     * Looks up the stored UserBean for the current user id and shows its nickname and its id
     * formatted into R.string.mine_userid. It loads the stored image path as a circular avatar
     * with a default head image as placeholder. Because onResume also calls it, profile changes
     * made on other screens appear when the user comes back.
     */
    public void upUserDataUi(){
        UserBean userBean = AccountManage.getUserBean(AccountManage.getUerId());
        mTvName.setText(userBean.nickname);
        mTvId.setText(ResourcesUtils.getString(R.string.mine_userid,userBean.id));
        GlideUtils.showCircleImage(mContext, AccountManage.getUserImagePath(), R.mipmap.htbj_my_mysely_touxiang, mIvHead);
    }


    /**
     * 警告弹窗
     *
     * @param content
     * @param left
     * @param right
     */
    private void myAlertDialog(String content, String left, String right) {
        // The dialog object is built once and reused. Each call resets its text and both
        // listeners, so the latest arguments take effect.
        if (myAlertDialog == null) {
            myAlertDialog = new MyAlertDialog(getActivity());
        } else {
            myAlertDialog.show();
        }
        myAlertDialog.setContent(content);
        myAlertDialog.setLeftText(left);
        myAlertDialog.setRightText(right);
        myAlertDialog.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAlertDialog.dismiss();
            }
        });
        // Allow asks the presenter to run startZhuokunApp, records a fixed analytics point through
        // MobclickAgentUtils, then dismisses the dialog.
        myAlertDialog.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.startZhuokunApp();
                MobclickAgentUtils.addBuriedPoint(getContext(),"MMC1_17");
                myAlertDialog.dismiss();
            }
        });
    }

    /**
     * Delivered on the main thread. Each Event.upDataMineBean post starts a fresh load of the
     * counts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRxBusEvent(Event.upDataMineBean event) {
       mPresenter.loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile section is refreshed every time the screen returns, not only when data
        // reloads.
        upUserDataUi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initUI, so the bus no longer holds this fragment after
        // it is destroyed.
        RxBus.get().unRegister(this);
    }
}
