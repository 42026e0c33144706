/*
 * Shows one banner page as a cover image, optionally backed by a short video in the player view.
 * newInstance stores the type, video id, token and image URL in the arguments. initUI hides the
 * player and duration label, then for type 0 with both id and token present sets up the video and
 * shows the label, and for types 0 and 1 loads the cover image. Tapping the cover starts playback
 * and hides it, completion brings the cover back, and the fragment lifecycle callbacks are
 * forwarded to the player.
 */
package com.dorronix.manmachine.ui.course.fragment;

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

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiahulian.player.BJPlayerView;
import com.baijiahulian.player.OnPlayerViewListener;
import com.baijiahulian.player.bean.SectionItem;
import com.baijiahulian.player.bean.VideoItem;
import com.baijiahulian.player.playerview.BJBottomViewPresenter;
import com.baijiahulian.player.playerview.BJCenterViewPresenter;
import com.dorronix.manmachine.R;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.fragment.BaseMVPCompatFragment;
import com.dorronix.manmachine.sdk.utils.GlideUtils;

public class CourserBannerFragment extends BaseMVPCompatFragment implements OnPlayerViewListener {

    @BindView(R.id.pv_ac_quiz_play_demo)
    BJPlayerView pvAcQuizPlayDemo;
    @BindView(R.id.slidePage)
    ImageView slidePage;
    @BindView(R.id.suspendTime)
    TextView suspendTime;
    Bundle bundle;
    /**
     * Each newInstance call reassigns this field to a new instance, so only the latest one is
     * held.
     */
    @SuppressLint("StaticFieldLeak")
    private static CourserBannerFragment mCourserBannerFragment;

    public static CourserBannerFragment newInstance(int type, String video_id, String playauth, String img) {
        mCourserBannerFragment = new CourserBannerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("ad1_videoid", video_id);
        bundle.putString("ad1_video_token", playauth);
        bundle.putString("img", img);
        mCourserBannerFragment.setArguments(bundle);
        return mCourserBannerFragment;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_free_course_banner;
    }

    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
        bundle = getArguments();
        int type = bundle.getInt("type");
        // The default is cover-only, with player and duration hidden and cover shown. That state
        // remains for type 1, for type 0 without a video, and for any other type.
        pvAcQuizPlayDemo.setVisibility(View.GONE);
        suspendTime.setVisibility(View.GONE);
        slidePage.setVisibility(View.VISIBLE);
        if (0 == type) {
            // Both the video id and its token must be non-empty to set up playback, and otherwise
            // type 0 shows only the cover.
            if (!TextUtils.isEmpty(bundle.getString("ad1_videoid")) && !TextUtils.isEmpty(bundle.getString("ad1_video_token"))) {
                pvAcQuizPlayDemo.setVisibility(View.VISIBLE);
                suspendTime.setVisibility(View.VISIBLE);
                slidePage.setVisibility(View.VISIBLE);
                // Partner id placeholder for the video service
                pvAcQuizPlayDemo.initPartner(0L, 2, 1);
                pvAcQuizPlayDemo.setBottomPresenter(new BJBottomViewPresenter(pvAcQuizPlayDemo.getBottomView()));
                pvAcQuizPlayDemo.setCenterPresenter(new BJCenterViewPresenter(pvAcQuizPlayDemo.getCenterView()));
                // The id argument must parse as a decimal long, because Long.valueOf throws
                // NumberFormatException on anything else.
                pvAcQuizPlayDemo.setVideoId(Long.valueOf(bundle.getString("ad1_videoid")), bundle.getString("ad1_video_token"));
                pvAcQuizPlayDemo.setOnPlayerViewListener(this);
                // Auto-play is set off here and turned on only by the cover tap in onClickItem.
                pvAcQuizPlayDemo.setAutoPlay(false);
                pvAcQuizPlayDemo.playVideo();
            }
            // For type 0 the cover is loaded whether or not a video was set up.
            GlideUtils.showImage(mActivity, bundle.getString("img"), R.mipmap.htbj_kecheng_tupian, slidePage);
        }
        if (1 == type) {
            GlideUtils.showImage(mActivity, bundle.getString("img"), R.mipmap.htbj_kecheng_tupian, slidePage);
        }
    }

    @OnClick(R.id.slidePage)
    public void onClickItem(View view) {
        switch (view.getId()) {
            case R.id.slidePage:
                // A visible player means initUI set up a video, so taps on a cover without a video
                // do nothing.
                if (pvAcQuizPlayDemo.getVisibility() == View.VISIBLE) {
                    pvAcQuizPlayDemo.setAutoPlay(true);
                    pvAcQuizPlayDemo.playVideo();
                    slidePage.setVisibility(View.GONE);
                    suspendTime.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null checks skip forwarding whenever the player field is not bound.
        if (pvAcQuizPlayDemo != null) {
            pvAcQuizPlayDemo.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping only pauses the video, and releasing it is left to onDestroy.
        if (pvAcQuizPlayDemo != null) {
            pvAcQuizPlayDemo.pause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (pvAcQuizPlayDemo != null) {
            pvAcQuizPlayDemo.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // Pauses and destroys the player before the base class teardown runs.
        if (pvAcQuizPlayDemo != null) {
            pvAcQuizPlayDemo.onPause();
            pvAcQuizPlayDemo.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPlay(BJPlayerView bjPlayerView) {
        // Makes the player visible whenever playback starts.
        pvAcQuizPlayDemo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause(BJPlayerView bjPlayerView) {
    }

    @Override
    public void onError(BJPlayerView bjPlayerView, int i) {
    }

    @Override
    public void onPlayCompleted(BJPlayerView bjPlayerView, VideoItem videoItem, SectionItem sectionItem) {
        // Restores the cover-and-duration state shown before the tap, then calls playVideo on the
        // player again.
        pvAcQuizPlayDemo.setVisibility(View.GONE);
        suspendTime.setVisibility(View.VISIBLE);
        slidePage.setVisibility(View.VISIBLE);
        bjPlayerView.playVideo();
    }

    @Override
    public void onSeekComplete(BJPlayerView bjPlayerView, int i) {
    }

    @Override
    public void onVideoInfoInitialized(BJPlayerView bjPlayerView, HttpException e) {
    }

    @Override
    public void onSpeedUp(BJPlayerView bjPlayerView, float v) {
    }

    @Override
    public String getVideoTokenWhenInvalid() {
        return null;
    }

    @Override
    public void onVideoDefinition(BJPlayerView bjPlayerView, int i) {
    }

    @Override
    public void onUpdatePosition(BJPlayerView bjPlayerView, int i) {
    }

    @Override
    public void onCaton(BJPlayerView bjPlayerView) {
    }

    @Override
    public void onVideoPrepared(BJPlayerView playerView) {
        // Splits the duration, taken as seconds, into minutes and remainder: 125 gives 2 and 5,
        // shown as 2'5', and 45 gives 0 and 45, shown as 00'45'.
        int mPlayDuration_mm = pvAcQuizPlayDemo.getDuration() / 60;
        int mPlayDuration_ss = pvAcQuizPlayDemo.getDuration() % 60;
        if (mPlayDuration_mm == 0){
            suspendTime.setText("00'" + mPlayDuration_ss + "'");
        }else {
            suspendTime.setText(mPlayDuration_mm + "'" + mPlayDuration_ss + "'");
        }
    }
}
