/*
 * Plays one recorded lesson in a BJPlayerView from the vod_play_param bundle and reports the
 * screen's closing over RxBus. onCreate reads the bundle, sets the title and back button,
 * configures the player and starts playback. The lifecycle callbacks then forward resume, pause
 * and destroy to that same player. mPlayerView stays null when the bundle is missing, which is why
 * each callback checks it first.
 */
package com.baijiahulian.video;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.baijiahulian.Event;
import com.baijiahulian.player.BJPlayerView;
import com.baijiahulian.player.playerview.BJBottomViewPresenter;
import com.baijiahulian.player.playerview.BJCenterViewPresenter;
import com.baijiahulian.player.playerview.BJTopViewPresenter;
import com.dorronix.manmachine.R;
import com.dorronix.manmachine.sdk.rxbus.RxBus;

/**
 * 录播课（点播）界面：按 CommonInitPlayer 放入的 vod_play_param（video_id、video_token、lesson_name）播放；
 * 关闭时发送 Event.vodfinsh。
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * 与 LearningTherapyActivity 相同的合作方 id
     */
    private static final long PARTNER_ID = 49685121L;
    private BJPlayerView mPlayerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod_player);
        Bundle bundle = getIntent().getBundleExtra("vod_play_param");
        // Without the bundle there is no video id or token to play, so the screen closes before
        // the player is looked up; onDestroy still runs and finds mPlayerView null.
        if (bundle == null) {
            finish();
            return;
        }
        QueryCopy query = QueryCopy.with(getWindow().getDecorView());
        query.id(R.id.tv_vod_title).text(bundle.getString("lesson_name"));
        query.id(R.id.tv_vod_back).clicked(this);
        mPlayerView = findViewById(R.id.vod_player_view);
        // Partner setup, the three control presenters and the video id all come before
        // playVideo(), which starts playback with them.
        mPlayerView.initPartner(PARTNER_ID, 2, 1);
        mPlayerView.setBottomPresenter(new BJBottomViewPresenter(mPlayerView.getBottomView()));
        mPlayerView.setTopPresenter(new BJTopViewPresenter(mPlayerView.getTopView()));
        mPlayerView.setCenterPresenter(new BJCenterViewPresenter(mPlayerView.getCenterView()));
        mPlayerView.setVideoId(bundle.getLong("video_id"), bundle.getString("video_token"));
        mPlayerView.playVideo();
    }

    @Override
    public void onClick(View v) {
        // Only tv_vod_back registers this listener, so any click that arrives here is the back
        // button and closes the screen.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPlayerView != null) {
            mPlayerView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPlayerView != null) {
            mPlayerView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlayerView != null) {
            mPlayerView.onDestroy();
        }
        // 界面真正关闭时（不是旋转重建）通知 App 播放界面已关闭
        if (isFinishing()) {
            RxBus.get().send(new Event.vodfinsh());
        }
    }
}
