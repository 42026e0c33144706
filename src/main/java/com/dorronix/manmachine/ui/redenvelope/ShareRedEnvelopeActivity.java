/*
 * Shows a reward that is either a coupon or coins. The reward arrives as a BonusShareBean in the
 * launching intent. The user can open its web page or share its link to WeChat, WeChat Moments or
 * QQ. The activity registers on RxBus in initView and unregisters in onDestroy. While registered,
 * a shareSucceed event makes the presenter claim the reward by its id, and onRedSuccess shows the
 * returned ShareRedBean in a ShareRedWindow. Every click handler and the event handler read
 * mBonusShareBean, so initView must have filled it before any of them run.
 */
package com.dorronix.manmachine.ui.redenvelope;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.redenvelope.SharerRedContract;
import com.dorronix.manmachine.model.bean.BonusShareBean;
import com.dorronix.manmachine.model.bean.ShareRedBean;
import com.dorronix.manmachine.presenter.redenvelope.ShareRedPresenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.sdk.rxbus.RxBus;
import com.dorronix.manmachine.sdk.rxbus.Subscribe;
import com.dorronix.manmachine.sdk.rxbus.ThreadMode;
import com.dorronix.manmachine.sdk.utils.EventUtils;
import com.dorronix.manmachine.sdk.utils.GlideUtils;
import com.dorronix.manmachine.sdk.utils.ShareUtil;
import com.dorronix.manmachine.ui.stu.WebActivity;
import com.dorronix.manmachine.view.ShareRedWindow;
import com.dorronix.manmachine.view.ShareWindow;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * <pre>
 *     desc   : 分享红包activity
 * </pre>
 */
public class ShareRedEnvelopeActivity
        extends BaseMVPCompatActivity<SharerRedContract.Presenter, SharerRedContract.Model>
        implements SharerRedContract.View {

    @BindView(R.id.iv_return) ImageView ivReturn;
    @BindView(R.id.iv_return_whiter) ImageView ivReturnWhiter;
    @BindView(R.id.iv_return_error) ImageView ivReturnError;
    @BindView(R.id.iv_return_whiter_error) ImageView ivReturnWhiterError;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.iv_down) ImageView ivDown;
    @BindView(R.id.iv_stu_message) ImageView ivStuMessage;
    @BindView(R.id.iv_info_share) ImageView ivInfoShare;
    @BindView(R.id.rl_title_bg) RelativeLayout rlTitleBg;
    @BindView(R.id.iv_red_img) ImageView ivRedImg;
    @BindView(R.id.tv_share_content) TextView tvShareContent;
    @BindView(R.id.tv_share_unit) TextView tvShareUnit;
    @BindView(R.id.ll_share) LinearLayout llShare;
    private ShareWindow mShareWindow;
    /**
     * Set once in initView from the intent extra. Both the page link and the share content come
     * from it, and its id is what gets claimed after a share.
     */
    private BonusShareBean mBonusShareBean;

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return ShareRedPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers before any share can be started, so a shareSucceed event raised by a share
        // from this screen reaches onRxBusEvent. It is paired with the unregister in onDestroy.
        RxBus.get().register(this);
        // The launching intent must carry a Serializable BonusShareBean under this exact key. The
        // code below dereferences it with no null check, so missing extras fail here or at the
        // first field read.
        mBonusShareBean =
                (BonusShareBean) getIntent().getExtras().getSerializable("BonusShareBean");
        rlTitleBg.setBackgroundResource(R.color.lucency_00000000);
        tvTitle.setText(getResources().getText(R.string.red_share_title));
        tvTitle.setTextColor(getResources().getColor(R.color.white_FFFFFFFF));
        ivReturnWhiterError.setVisibility(View.VISIBLE);
        // atype selects the layout. For "1" (coupon), the amount shows coupon_rate, and
        // coupon_type picks the unit: "minus" gives a yuan coupon, "discount" gives a discount
        // coupon, and any other value leaves the layout's own unit text. For "2", coins "50" shows
        // as "50" with the coins unit. Any other atype changes neither text.
        if("1".equals(mBonusShareBean.atype)){
            tvShareContent.setText(mBonusShareBean.coupon_rate);
            if("minus".equals(mBonusShareBean.coupon_type)){
            tvShareUnit.setText("元优惠券");
            }else if("discount".equals(mBonusShareBean.coupon_type)){
            tvShareUnit.setText("折优惠券");
            }

        }else if("2".equals(mBonusShareBean.atype)){
            tvShareUnit.setText("个金币");
            tvShareContent.setText(mBonusShareBean.coins);
        }
        GlideUtils.showImage(this, mBonusShareBean.share_img, R.mipmap.htbj_kecheng_tupian,
                ivRedImg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_envelope;
    }



    /**
     * One handler serves all three bound views. The id checks are separate ifs, but each view
     * matches exactly one of them.
     */
    @OnClick({ R.id.iv_return_whiter_error,R.id.ll_share,R.id.iv_red_img})
    protected void OnClickView(View v) {
        if (v.getId() == R.id.iv_return_whiter_error) {
            finish();
        }
        if(v.getId() == R.id.iv_red_img) {
            Bundle args = new Bundle();
            // The suffix is appended verbatim, so a jump_url of /r opens as /r?type=app. The share
            // callbacks below send the bare jump_url without it.
            args.putString("web_url", mBonusShareBean.jump_url + "?type=app");
            args.putString("source", "red");
            args.putString("categorytitle", mBonusShareBean.categorytitle);
            startNewActivity(WebActivity.class, args);
        }
        if (v.getId() == R.id.ll_share){
            // A new ShareWindow is built on every tap. All three callbacks send the same title,
            // image, link and description and differ only in the SHARE_MEDIA target.
            mShareWindow = new ShareWindow(ShareRedEnvelopeActivity.this,
                    new ShareWindow.OnShareClickListener() {
                        @Override
                        public void OnWXClick() {
                            ShareUtil.shareWeb(ShareRedEnvelopeActivity.this, SHARE_MEDIA.WEIXIN,
                                    mBonusShareBean.title, mBonusShareBean.share_img,
                                    mBonusShareBean.jump_url, mBonusShareBean.description);
                        }

                        @Override
                        public void OnWXCircleClick() {
                            ShareUtil.shareWeb(ShareRedEnvelopeActivity.this,SHARE_MEDIA.WEIXIN_CIRCLE,
                                    mBonusShareBean.title, mBonusShareBean.share_img,
                                    mBonusShareBean.jump_url, mBonusShareBean.description);

                        }

                        @Override
                        public void OnQQClick() {
                            ShareUtil.shareWeb(ShareRedEnvelopeActivity.this,SHARE_MEDIA.QQ,
                                    mBonusShareBean.title, mBonusShareBean.share_img,
                                    mBonusShareBean.jump_url, mBonusShareBean.description);
                        }
                    });
            mShareWindow.show();
        }
    }
    /**
     * Delivered on the main thread. The handler ignores the event's contents, so every
     * shareSucceed received while registered triggers a claim for the same id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRxBusEvent(EventUtils.shareSucceed shareSucceed) {
        mPresenter.getreceiveReward(mBonusShareBean.id);
    }

    @Override
    public void onRedSuccess(ShareRedBean bean) {
        // Each result opens a new ShareRedWindow over this activity.
        new ShareRedWindow(ShareRedEnvelopeActivity.this,bean).show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so events stop only once the activity is torn down.
        RxBus.get().unregister(this);
    }
}
