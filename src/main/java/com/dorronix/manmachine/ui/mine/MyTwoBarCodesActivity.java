/*
 * Shows the user's invite card. initView finds the card views and asks the presenter for the data.
 * The presenter answers through setUpdataUi, which fills in the name, learning days, invite code
 * and avatar, then draws a QR code of the invite URL. The share button opens a ShareWindow. Each
 * of its three choices renders the card to a bitmap and hands it to the presenter along with the
 * chosen platform.
 */
package com.dorronix.manmachine.ui.mine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.mine.MyTwoCodeContract;
import com.dorronix.manmachine.model.bean.MyTwoCodeBean;
import com.dorronix.manmachine.presenter.mine.MyTwoCodePresenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.sdk.utils.GlideUtils;
import com.dorronix.manmachine.util.ZxingCodeUtils;
import com.dorronix.manmachine.view.ShareWindow;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 我的二维码：头像、昵称、学习天数、邀请码和邀请链接的二维码；分享时把整张卡片转成图片
 */
public class MyTwoBarCodesActivity extends BaseMVPCompatActivity<MyTwoCodeContract.Presenter, MyTwoCodeContract.Model>
        implements MyTwoCodeContract.View, View.OnClickListener {

    private View mCard;
    private ImageView mIvHead;
    private TextView mTvName;
    private TextView mTvLearnDays;
    private TextView mTvInviteCode;
    private ImageView mIvCode;
    /**
     * Holds the most recent share window; each tap on share replaces it with a new one.
     */
    private ShareWindow mShareWindow;

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        // The presenter is created with this activity as its view, which is how setUpdataUi gets
        // called back.
        return MyTwoCodePresenter.newInstance(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_two_bar_codes;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title_name)).setText("我的二维码");
        findViewById(R.id.tl_title_back).setOnClickListener(this);
        findViewById(R.id.tv_two_code_share).setOnClickListener(this);
        mCard = findViewById(R.id.ll_two_code_card);
        mIvHead = findViewById(R.id.iv_two_code_head);
        mTvName = findViewById(R.id.tv_two_code_name);
        mTvLearnDays = findViewById(R.id.tv_two_code_learn_days);
        mTvInviteCode = findViewById(R.id.tv_two_code_invite);
        mIvCode = findViewById(R.id.iv_two_code);
        // The request is made only after every view field is assigned, because setUpdataUi writes
        // into them.
        mPresenter.getTwoBarCodes();
    }

    @Override
    public void setUpdataUi(final MyTwoCodeBean myTwoCodeBean) {
        mTvName.setText(myTwoCodeBean.name);
        mTvLearnDays.setText("已坚持学习" + myTwoCodeBean.learnDays + "天");
        mTvInviteCode.setText("邀请码：" + myTwoCodeBean.inviteCode);
        GlideUtils.showCircleImage(mContext, myTwoCodeBean.img, R.mipmap.htbj_my_mysely_touxiang, mIvHead);
        // 二维码按 ImageView 的尺寸生成，所以等布局完成后再画
        mIvCode.post(new Runnable() {
            @Override
            public void run() {
                mIvCode.setImageBitmap(ZxingCodeUtils.createQRcodeImage(myTwoCodeBean.url, mIvCode));
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tl_title_back) {
            finish();
        } else if (v.getId() == R.id.tv_two_code_share) {
            mShareWindow = new ShareWindow(this, new ShareWindow.OnShareClickListener() {
                @Override
                public void OnWXClick() {
                    // The card is captured at the moment of the tap, so the bitmap contains
                    // whatever avatar and QR code have loaded by then.
                    mPresenter.share(SHARE_MEDIA.WEIXIN, getCardBitmap());
                }

                @Override
                public void OnWXCircleClick() {
                    mPresenter.share(SHARE_MEDIA.WEIXIN_CIRCLE, getCardBitmap());
                }

                @Override
                public void OnQQClick() {
                    mPresenter.share(SHARE_MEDIA.QQ, getCardBitmap());
                }
            });
            mShareWindow.show();
        }
    }

    /**
     * 把二维码卡片画成图片
     */
    private Bitmap getCardBitmap() {
        // Math.max(1, ...) keeps createBitmap from getting a zero size, which it rejects, when the
        // card has not been laid out yet. In that case the result is a blank 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, mCard.getWidth()), Math.max(1, mCard.getHeight()), Bitmap.Config.ARGB_8888);
        // draw paints the card and its children onto the bitmap at their current layout, without
        // touching the screen.
        mCard.draw(new Canvas(bitmap));
        return bitmap;
    }
}
