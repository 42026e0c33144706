/*
 * Plays a recorded lesson in a BJPlayerView from the play_replay_param bundle. It implements
 * PBPlayAction so playback can be queried, paused, resumed or left from outside the page. onCreate
 * wires the player's three view presenters, sets the video, starts playback and registers a
 * connectivity receiver. The lifecycle callbacks pass resume, pause and destroy on to the player.
 * onDestroy sends Event.livefinsh only when the page is really finishing.
 */
package com.ixtavan.playbackui.activity;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.baijiahulian.player.BJPlayerView;
import com.baijiahulian.player.playerview.BJBottomViewPresenter;
import com.baijiahulian.player.playerview.BJCenterViewPresenter;
import com.baijiahulian.player.playerview.BJTopViewPresenter;
import com.dorronix.manmachine.sdk.rxbus.RxBus;
import com.ixtavan.playbackui.R;
import com.ixtavan.playbackui.huatu.Event;
import com.ixtavan.playbackui.huatu.PBNetworkReceiver;
import com.ixtavan.playbackui.huatu.PBPlayAction;

/**
 * 回放界面：按 CommonInitPlayer 放入的 play_replay_param（room_id、room_token、lesson_name）播放回放；
 * 切到移动网络时由 PBNetworkReceiver 暂停并询问；关闭时发送 Event.livefinsh。
 */
public class PBRoomActivity extends AppCompatActivity implements PBPlayAction, View.OnClickListener {
    /**
     * 与 LearningTherapyActivity 相同的合作方 id
     */
    private static final long PARTNER_ID = 49685121L;
    private BJPlayerView mPlayerView;
    private PBNetworkReceiver mNetworkReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pb_room);
        Bundle bundle = getIntent().getBundleExtra("play_replay_param");
        // Without the bundle there is nothing to play, so the page closes before mPlayerView and
        // mNetworkReceiver are set. The null checks in onDestroy and the other lifecycle methods
        // cover this case.
        if (bundle == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_pb_room_title)).setText(bundle.getString("lesson_name"));
        findViewById(R.id.tv_pb_room_back).setOnClickListener(this);
        mPlayerView = findViewById(R.id.pb_room_player_view);
        mPlayerView.initPartner(PARTNER_ID, 2, 1);
        mPlayerView.setBottomPresenter(new BJBottomViewPresenter(mPlayerView.getBottomView()));
        mPlayerView.setTopPresenter(new BJTopViewPresenter(mPlayerView.getTopView()));
        mPlayerView.setCenterPresenter(new BJCenterViewPresenter(mPlayerView.getCenterView()));
        mPlayerView.setVideoId(bundle.getLong("room_id"), bundle.getString("room_token"));
        mPlayerView.playVideo();
        mNetworkReceiver = new PBNetworkReceiver();
        // The receiver is registered here and unregistered in onDestroy, so it listens for the
        // page's whole life, including while the page is paused.
        registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public boolean isPlaying() {
        return mPlayerView != null && mPlayerView.isPlaying();
    }

    @Override
    public void continueAction() {
        // continueAction and pauseAction use mPlayerView with no null check, so they rely on
        // onCreate having got past the bundle check.
        mPlayerView.playVideo();
    }

    @Override
    public void exitAction() {
        finish();
    }

    @Override
    public void pauseAction() {
        mPlayerView.pause();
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
        if (mNetworkReceiver != null) {
            unregisterReceiver(mNetworkReceiver);
        }
        if (mPlayerView != null) {
            mPlayerView.onDestroy();
        }
        // 界面真正关闭时（不是旋转重建）通知 App 播放界面已关闭
        if (isFinishing()) {
            RxBus.get().send(new Event.livefinsh());
        }
    }
}
