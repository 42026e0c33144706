// Stand-in for the Baijiayun video player (com.baijiahulian.player): a plain black FrameLayout that plays nothing; playVideo() reports the video loaded, prepared and (with auto-play) playing, and playToEnd() reports it finished.
package com.baijiahulian.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.baijiahulian.player.bean.SectionItem;
import com.baijiahulian.player.bean.VideoItem;
import com.baijiahulian.player.playerview.BJBottomViewPresenter;
import com.baijiahulian.player.playerview.BJCenterViewPresenter;
import com.baijiahulian.player.playerview.BJTopViewPresenter;

public class BJPlayerView extends FrameLayout {

    private OnPlayerViewListener mListener;
    private boolean mAutoPlay = true;
    private boolean mPlaying;

    public BJPlayerView(Context context) {
        this(context, null);
    }

    public BJPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** No video service is reached, so the partner is not used. */
    public void initPartner(long partnerId, int deployType, int encrypt) {
    }

    public View getTopView() {
        return this;
    }

    public View getCenterView() {
        return this;
    }

    public View getBottomView() {
        return this;
    }

    public void setTopPresenter(BJTopViewPresenter presenter) {
    }

    public void setCenterPresenter(BJCenterViewPresenter presenter) {
    }

    public void setBottomPresenter(BJBottomViewPresenter presenter) {
    }

    /** No video is fetched, so the id and token are not used. */
    public void setVideoId(long videoId, String token) {
    }

    public void setOnPlayerViewListener(OnPlayerViewListener listener) {
        mListener = listener;
    }

    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    public void playVideo() {
        if (mListener != null) {
            mListener.onVideoInfoInitialized(this, null);
            mListener.onVideoPrepared(this);
        }
        if (mAutoPlay && !mPlaying) {
            mPlaying = true;
            if (mListener != null) {
                mListener.onPlay(this);
            }
        }
    }

    public void pause() {
        if (mPlaying) {
            mPlaying = false;
            if (mListener != null) {
                mListener.onPause(this);
            }
        }
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    /** Seconds; there is no video, so 0. */
    public int getDuration() {
        return 0;
    }

    /** Test hook: the video playing reaches its end. */
    public void playToEnd() {
        if (mPlaying) {
            mPlaying = false;
            if (mListener != null) {
                mListener.onPlayCompleted(this, new VideoItem(), new SectionItem());
            }
        }
    }

    public void onResume() {
    }

    public void onPause() {
        pause();
    }

    public void onDestroy() {
        mPlaying = false;
        mListener = null;
    }
}
