/*
 * Sets up the application process. When the companion object is initialized, it installs factories
 * that give every SmartRefreshLayout the common header and footer by default. On creation it
 * initializes UI utilities in every process, but does the rest only in the main process: it stores
 * the instance, starts Umeng analytics and JPush push, registers with RxBus and resets the
 * resource configuration. The RxBus subscriber methods reset currentPlayActivityNumber to zero
 * whenever a live, playback or on-demand play-finished event arrives, or the event with code
 * 10002.
 */
package com.dorronix.manmachine.application

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources

import cn.jpush.android.api.JPushInterface

import com.baijiahulian.live.ui.Event
import com.dorronix.manmachine.sdk.global.GlobalApplication
import com.dorronix.manmachine.sdk.rxbus.RxBus
import com.dorronix.manmachine.sdk.rxbus.Subscribe
import com.dorronix.manmachine.sdk.utils.AppUtils
import com.dorronix.manmachine.util.UiUitls
import com.dorronix.manmachine.sdk.wigdets.CommonSmartRefreshFooter
import com.dorronix.manmachine.sdk.wigdets.CommonSmartRefreshHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

class App : GlobalApplication() {

    companion object {

        /**
         * Assigned only in onCreate, and only in the main process, so it stays null in other
         * processes and before onCreate runs.
         */
        var app: App? = null


        /**
         * Runs once, when the companion is first initialized, so the default factories are in
         * place before any refresh layout asks for a header or footer.
         */
        init {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(object : DefaultRefreshHeaderCreator {

                override fun createRefreshHeader(context: Context, layout: RefreshLayout): CommonSmartRefreshHeader {
                    // The layout's context is ignored: the header is always built from the global
                    // application instance, and a new one is made for each layout.
                    return CommonSmartRefreshHeader(GlobalApplication.getInstance())
                }
            })


            SmartRefreshLayout.setDefaultRefreshFooterCreator(object : DefaultRefreshFooterCreator {
                override fun createRefreshFooter(context: Context, layout: RefreshLayout): CommonSmartRefreshFooter {
                    return CommonSmartRefreshFooter(GlobalApplication.getInstance())
                }
            })
        }


    }
    /**
     * Each play-finished subscriber below resets this to zero; nothing in this class increments
     * it.
     */
    var currentPlayActivityNumber = 0

    override fun onCreate() {
        super.onCreate()
        initUitls()
        // Android calls onCreate once per process, so comparing the process name with the package
        // name keeps SDK setup to the main process; a null name skips it entirely.
        val processName = AppUtils.getAppProcessName()
        if (processName != null && processName.equals(this.packageName, ignoreCase = true)) {
            app = this
            /**
             * SDK初始化
             */
            UMConfigure.setLogEnabled(true)
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "App", UMConfigure.DEVICE_TYPE_PHONE, "");
            /**
             * 设置场景类型（必须）
             */
            MobclickAgent.setScenarioType(this,MobclickAgent.EScenarioType.E_UM_NORMAL);
            RxBus.get().register(this)
            JPushInterface.setDebugMode(true)
            JPushInterface.init(this)
            JPushInterface.setLatestNotificationNumber(this, 10)

            //全局拦截字体大小
            val res = super.getResources()
            // A fresh default configuration replaces the current one on the app resources,
            // resetting values such as fontScale so that the system font size does not enlarge app
            // text.
            val newConfig = Configuration()
            newConfig.setToDefaults()//置为默认
            res.updateConfiguration(newConfig, res.displayMetrics)
            RxBus.get().register(this)
        }
    }


    private fun initUitls() {
        UiUitls.init(this)
    }

    /**
     * Android calls onTerminate only in emulated environments, so on real devices this unregister
     * may never run.
     */
    override fun onTerminate() {
        super.onTerminate()
        RxBus.get().unRegister(this)
    }


    /**
     * Matched by numeric code rather than by event type, with no parameter; it has the same effect
     * as the typed events below.
     */
    @Subscribe(code = 10002)
    fun handleBjyPlayFinishEvent() {
        synchronized(currentPlayActivityNumber) { currentPlayActivityNumber = 0 }
    }

    //直播播放完毕
    @Subscribe
    fun onRxBusEvent(mEvent: Event.LiveFinishEvent) {
        synchronized(currentPlayActivityNumber) { currentPlayActivityNumber = 0 }
    }

    //回放播放完毕
    @Subscribe
    fun onRxBusEvent(mlivefinsh: com.ixtavan.playbackui.huatu.Event.livefinsh) {
        synchronized(currentPlayActivityNumber) { currentPlayActivityNumber = 0 }
    }

    //点播播放完毕
    @Subscribe
    fun onRxBusEvent(mlivefinsh: com.baijiahulian.Event.vodfinsh) {
        synchronized(currentPlayActivityNumber) { currentPlayActivityNumber = 0 }
    }
}
