/*
 * Splash screen that draws under a transparent status bar, waits three seconds and then opens one
 * of three screens based on saved account state. getLayoutId also finishes a duplicate copy
 * started from the launcher when the task already has another root activity. initData reads
 * AccountManage to choose the next screen: main, login, or exam choice. Whichever branch runs also
 * finishes the splash, so Back does not lead back to it.
 */
package com.dorronix.manmachine.ui.splash

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.dorronix.manmachine.R
import com.dorronix.manmachine.contract.splash.SplashContract
import com.dorronix.manmachine.db.AccountManage
import com.dorronix.manmachine.intent.IntentEvenManager
import com.dorronix.manmachine.presenter.splash.SplashPresenter
import com.dorronix.manmachine.sdk.base.BasePresenter
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity
import com.dorronix.manmachine.util.CommonUtils

class SplashActivity : BaseMVPCompatActivity<SplashContract.Presenter,SplashContract.Model>() {
    override fun initPresenter(): BasePresenter<*, *> = SplashPresenter.newInstance()

    override fun getLayoutId(): Int {
        //在按下home键重新进app时会调用onCreate，当去完成其他系统操作重新启动app时，应该判断
        if (!isTaskRoot) {//如果不是属于activity task
            val intent = intent
            if (null != intent) {
                val action = intent.action
                //当我们在任务列表中重新启动程序是action==MAIN，因为重新启动启动页
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                    finish()//结束当前重复启动的Activity
                }
            }
        }
        // On Lollipop and later, the layout extends under a status bar that the window draws fully
        // transparent. On KitKat only the translucent-status flag exists, so the bar stays
        // semi-transparent there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        return R.layout.activity_splash
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    var token:String?=null
    override fun initData() {
        super.initData()
        // Example: the first-start flag is true, the category id is not the empty string, the
        // token is non-empty and the stored version is 4, so the main screen opens. The same state
        // with version 3 or an empty token opens login with an empty string and false.
        if (AccountManage.isFirstStartApp() && "" != AccountManage.getCategoryid()) {
            if(!TextUtils.isEmpty(AccountManage.getToken())&& AccountManage.getStartAppDBVersions()==4){
                // The delay is posted on the splash image view, so navigation runs on the main
                // thread 3000 ms later.
                findViewById<ImageView>(R.id.mIvSplash).postDelayed({
                    IntentEvenManager.intentMainActicity(this)
                    finish()
                }, 3000L)
            }else{
                findViewById<ImageView>(R.id.mIvSplash).postDelayed({
                    IntentEvenManager.intentLoginActicity(this, "", false)
                    finish()
                }, 3000L)
            }

        } else{
            // This path runs when isFirstStartApp() is false or the category id is empty. It
            // stores the first-start flag, reports the device id with the platform string
            // "android" through the presenter, then opens the exam choice screen.
            findViewById<ImageView>(R.id.mIvSplash).postDelayed({
                AccountManage.saveFirstStartApp()
                mPresenter.loadReportdevice(CommonUtils.getDeviceId(this),"android")
                IntentEvenManager.intentExaminationChooseActivity(this)
                finish()
            }, 3000L)
        }
    }
}
