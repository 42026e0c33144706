/*
 * Shows the learning cure step, made up of a suggestion text and a course video. initView marks
 * the progress labels and asks the presenter for the cure data, using the category id from
 * AccountManage and the visitor code from the intent. The presenter answers through upUi, which
 * fills in the text and starts the player. The activity is also the player's listener, but only
 * the completion callback does anything, and it replays the video. Activity lifecycle calls are
 * forwarded to the player, and three of the four click targets clear the activity stack and open
 * the main screen.
 */
package com.dorronix.manmachine.ui.subject;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiahulian.player.BJPlayerView;
import com.baijiahulian.player.OnPlayerViewListener;
import com.baijiahulian.player.bean.SectionItem;
import com.baijiahulian.player.bean.VideoItem;
import com.baijiahulian.player.playerview.BJBottomViewPresenter;
import com.baijiahulian.player.playerview.BJCenterViewPresenter;
import com.baijiahulian.player.playerview.BJTopViewPresenter;
import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.subject.LearningTherapyContract;
import com.dorronix.manmachine.db.AccountManage;
import com.dorronix.manmachine.intent.IntentEvenManager;
import com.dorronix.manmachine.model.bean.LearnCureBean;
import com.dorronix.manmachine.presenter.subject.LearningTherapyPresenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.sdk.utils.AppManager;
import com.dorronix.manmachine.sdk.utils.ResourcesUtils;

public class LearningTherapyActivity extends BaseMVPCompatActivity<LearningTherapyContract.Presenter, LearningTherapyContract.Model>
        implements LearningTherapyContract.View,
        OnPlayerViewListener {
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.tv_learning_therapy_suggest)
    TextView mTvLearningTherapySuggest;
    @BindView(R.id.mBJPlayerView)
    BJPlayerView mBJPlayerView;
    @BindView(R.id.tv_learning_diagnosis_2)
    TextView mTvLearningDiagnosis_2;
    @BindView(R.id.tv_learning_diagnosis_3)
    TextView mTvLearningDiagnosis_3;
    @BindView(R.id.tv_text3)
    TextView mTvText3;
    @BindView(R.id.iv_learning_diagnosis_1)
    ImageView mIvLearningDiagnosis_2;

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return LearningTherapyPresenter.newInstance(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_learning_therapy;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTvTitleName.setText(ResourcesUtils.getString(R.string.learning_diagnosis_cure));
        // Null if the intent carries no "visitorCode" extra; it is passed on unchanged.
        String mVisitorCode = getIntent().getStringExtra("visitorCode");

        mPresenter.learnCure(AccountManage.getCategoryid(), mVisitorCode);

        // The progress labels are set in code and do not depend on the presenter's answer.
        mTvLearningDiagnosis_2.setBackground(ResourcesUtils.getDrawable(R.mipmap.htbj_label_end));
        mTvLearningDiagnosis_3.setBackground(ResourcesUtils.getDrawable(R.mipmap.htbj_label_ing));
        mTvText3.setBackground(ResourcesUtils.getDrawable(R.mipmap.htbj_label_ing));
        mIvLearningDiagnosis_2.setImageDrawable(ResourcesUtils.getDrawable(R.mipmap.htbj_jinduline_end));
    }

    /**
     * The title back button finishes only this screen; the other three ids share one branch.
     */
    @OnClick({R.id.tl_title_back, R.id.btn_learning_diagnosis_cure, R.id.tv_learning_diagnosis_close,R.id.fragment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tl_title_back:
                mFinish();
                break;
            case R.id.tv_learning_diagnosis_close:
            case R.id.btn_learning_diagnosis_cure:
            case R.id.fragment:
                // The stack is cleared through AppManager before the main activity is started from
                // mContext.
                AppManager.getAppManager().finishAllActivity();
                IntentEvenManager.intentMainActicity(mContext);
                break;
        }
    }

    @Override
    public void mFinish() {
        finish();
    }

    @Override
    public void upUi(final LearnCureBean mCureBean) {
        // content is followed directly by the formatted course string built from name, with no
        // separator added here.
        mTvLearningTherapySuggest.setText(mCureBean.content + ResourcesUtils.getString(R.string.learning_therapy_course, mCureBean.name));

        // The player is configured first; the view presenters, the video id and the listener are
        // set next, and playVideo comes last.
        mBJPlayerView.initPartner(49685121, 2, 1);
        mBJPlayerView.setBottomPresenter(new BJBottomViewPresenter(mBJPlayerView.getBottomView()));
        mBJPlayerView.setTopPresenter(new BJTopViewPresenter(mBJPlayerView.getTopView()));
        mBJPlayerView.setCenterPresenter(new BJCenterViewPresenter(mBJPlayerView.getCenterView()));
        // A null or empty videoid falls back to id 0; any other value is parsed with Long.valueOf,
        // which throws NumberFormatException for text that is not a number. The token is passed in
        // both cases.
        if (TextUtils.isEmpty(mCureBean.videoid)) {
            mBJPlayerView.setVideoId(0, mCureBean.token);
        } else {
            mBJPlayerView.setVideoId(Long.valueOf(mCureBean.videoid), mCureBean.token);
        }
        // Registered before playVideo, so onPlayCompleted reaches this activity from the first
        // playback.
        mBJPlayerView.setOnPlayerViewListener(this);

        mBJPlayerView.playVideo();
    }

    @Override
    public String getVideoTokenWhenInvalid() {
        // Supplies no replacement token to the player.
        return null;
    }

    /**
     * This and the other empty player callbacks down to onSpeedUp take no action, so errors,
     * pauses, seeks and stalls are not handled on this screen.
     */
    @Override
    public void onVideoInfoInitialized(BJPlayerView bjPlayerView, HttpException e) {

    }

    @Override
    public void onVideoPrepared(BJPlayerView bjPlayerView) {

    }

    @Override
    public void onPause(BJPlayerView bjPlayerView) {

    }

    @Override
    public void onPlay(BJPlayerView bjPlayerView) {

    }

    @Override
    public void onPlayCompleted(BJPlayerView view, VideoItem videoItem, SectionItem sectionItem) {
        // Restarts the same view on completion, so the video loops until the screen is left.
        view.playVideo();
    }

    @Override
    public void onSeekComplete(BJPlayerView bjPlayerView, int i) {

    }

    @Override
    public void onCaton(BJPlayerView bjPlayerView) {

    }

    @Override
    public void onUpdatePosition(BJPlayerView bjPlayerView, int i) {

    }

    @Override
    public void onError(BJPlayerView bjPlayerView, int i) {

    }

    @Override
    public void onVideoDefinition(BJPlayerView bjPlayerView, int i) {

    }

    @Override
    public void onSpeedUp(BJPlayerView bjPlayerView, float v) {

    }

    /**
     * Activity lifecycle override, separate from the listener's onPause(BJPlayerView) overload
     * above. The player fields are null-checked because the binding's unbind sets mBJPlayerView to
     * null.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mBJPlayerView != null)
            mBJPlayerView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBJPlayerView != null)
            mBJPlayerView.onPause();
    }

    @Override
    public void onDestroy() {
        // The player is destroyed before super.onDestroy, while the activity is still alive.
        if (mBJPlayerView != null)
            mBJPlayerView.onDestroy();
        super.onDestroy();
    }
}
