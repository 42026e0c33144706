/*
 * Starts one of three playback screens (live room, replay room or video) from an Activity, and all
 * three entry points share the same guard sequence. Each one requires a supported CPU, then an
 * Activity context, then a bundle in the shape its screen expects, and returns with a toast or a
 * log line when a check fails. A counter on the App instance allows only one play screen at a
 * time: a value of 1 or more blocks the call, and a successful start sets it to 1. Each method
 * passes the bundle whole as an extra, under a key specific to its screen.
 */
package com.telravo.hukao.baijiayun

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.ixtavan.playbackui.activity.PBRoomActivity
import com.baijiahulian.live.ui.activity.LiveRoomActivity
import com.baijiahulian.livecore.models.imodels.IUserModel
import com.baijiahulian.video.MainActivity
import com.dorronix.manmachine.application.App
import com.dorronix.manmachine.sdk.utils.CpuUtils
import com.dorronix.manmachine.sdk.utils.LogUtils
import com.dorronix.manmachine.sdk.utils.ToastUtils

class CommonInitPlayer {

    companion object {
        fun initBJYLive(context: Context, bundle: Bundle?) {
            // 检查 CPU 架构是否能支持 sdk
            if (!CpuUtils.isCpuOk()) {
                ToastUtils.showToast("您的系统不支持播放")
                return
            }

            // 检测传过来的context是否是Activity
            if (context !is Activity) {
                LogUtils.w("jdoe", "initBJYLive, Please pass the context of an activity")
                return
            }

            // Live needs a positive room_id, a non-empty sign and a user object implementing
            // IUserModel. A missing room_id reads as 0 from getLong and is rejected just like an
            // explicit 0.
            if (bundle == null || bundle.getLong("room_id") <= 0 || TextUtils.isEmpty(bundle.getString("sign"))
                    || bundle.getSerializable("user") == null || bundle.getSerializable("user") !is IUserModel) {
                LogUtils.w("jdoe", "initBJYLive, enter bundle is null or bundle is error")
                return
            }

            // None of these methods lowers the counter, so a later call gets past this check only
            // after something else sets it below 1.
            synchronized(App.app!!.currentPlayActivityNumber) {

                if (App.app!!.currentPlayActivityNumber >= 1) {
                    LogUtils.w("jdoe", "initBJYLive currentPlayActivityNumber >= 1")
                    return
                }
            }

            // Marks a play screen as open before it starts, so a repeated call made before
            // LiveRoomActivity appears is turned away.
            App.app!!.currentPlayActivityNumber = 1

            val intent = Intent(context, LiveRoomActivity::class.java)
            intent.putExtra("live_play_param", bundle)
            context.startActivity(intent)

        }

        fun initBJYReplay(context: Context, bundle: Bundle?) {
            // 检查 CPU 架构是否能支持 sdk
            if (!CpuUtils.isCpuOk()) {
                ToastUtils.showToast("您的系统不支持播放")
                return
            }

            // 检测传过来的context是否是Activity
            if (context !is Activity) {
                LogUtils.w("jdoe", "initBJYReplay, Please pass the context of an activity")
                return
            }

            // Replay checks types, not values: room_id must be stored as a Long and room_token as
            // a String. For example, an Int room_id of 5 fails, while an empty room_token string
            // passes.
            if (bundle == null || bundle.get("room_id") !is Long || bundle.get("room_token") !is String) {
                LogUtils.w("jdoe", "initBJYReplay, enter bundle is null or bundle is error")
                return
            }

            synchronized(App.app!!.currentPlayActivityNumber) {

                if (App.app!!.currentPlayActivityNumber >= 1) {
                    LogUtils.w("jdoe", "initBJYReplay currentPlayActivityNumber >= 1")
                    return
                }
            }

            App.app!!.currentPlayActivityNumber = 1

            val intent = Intent(context, PBRoomActivity::class.java)
            intent.putExtra("play_replay_param", bundle)
            context.startActivity(intent)
        }

        // 播放视频
        fun initBJYVod(context: Context, bundle: Bundle?) {

            // 检查 CPU 架构是否能支持 sdk
            if (!CpuUtils.isCpuOk()) {
                ToastUtils.showToast("您的系统不支持播放")
                return
            }

            // is activity ?
            if (context !is Activity) {
                LogUtils.w("jdoe", "initBJYReplay, Please pass the context of an activity")
                return
            }

            // Video needs only a non-null bundle; none of the bundle's contents are checked here.
            if (bundle == null) {
                LogUtils.w("jdoe", "initBJYReplay, enter bundle is null!")
                return
            }

            synchronized(App.app!!.currentPlayActivityNumber) {

                if (App.app!!.currentPlayActivityNumber >= 1) {
                    LogUtils.w("jdoe", "currentPlayActivityNumber >= 1")
                    return
                }
            }

            // Set after the checks and before the start, just as the live and replay methods do,
            // so any of the three play screens blocks the other two.
            App.app!!.currentPlayActivityNumber = 1

            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("vod_play_param", bundle)
            context.startActivity(intent)
        }
    }

}
