/*
 * Runs the splash screen's network work. loadDomain fetches the server domain names and stores
 * them through SpUtils, or stores null for any that are missing. loadReportdevice computes a
 * device alias, sets it on PushManager and reports it to the server with the device data. Both
 * send the request on the io scheduler, handle results on the Android main thread, and register
 * the subscription with mRxManager. onStart and readToken do nothing.
 */
package com.dorronix.manmachine.presenter.splash

import android.text.TextUtils
import com.dorronix.manmachine.contract.splash.SplashContract
import com.dorronix.manmachine.model.bean.DomainBean
import com.dorronix.manmachine.model.splash.SplashModel
import com.dorronix.manmachine.push.PushManager
import com.dorronix.manmachine.sdk.base.BaseBean
import com.dorronix.manmachine.sdk.helper.HttpCallback
import com.dorronix.manmachine.sdk.utils.SpUtils
import com.dorronix.manmachine.util.CommonUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SplashPresenter : SplashContract.Presenter() {

    companion object {
        fun newInstance() = SplashPresenter()
    }

    override fun getModel(): SplashContract.Model {
        return SplashModel.newInstance()
    }


    override fun onStart() {
    }

    override fun readToken() {

    }

    override fun loadDomain() {
        // With a null mRxManager the safe call skips the whole chain, so the request is never
        // subscribed.
        mRxManager?.register(
            mIModel.getDomain()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(object : HttpCallback<BaseBean<*>>(){
                    // Errors are ignored, so the base URLs stored earlier stay as they were.
                    override fun onError() {

                    }

                    override fun onNext(baseBean: BaseBean<*>) {
                        try {
                            // The cast throws when data is null or of another type; the catch
                            // below then skips both updates.
                            val domainBean=baseBean.data as DomainBean
                            // An empty or null domain stores null rather than an empty string; for
                            // example, tiku_domainname "" leads to setTikuServiceBaseUrl(null).
                            if (!TextUtils.isEmpty(domainBean.tiku_domainname)){
                                SpUtils.setTikuServiceBaseUrl(domainBean.tiku_domainname)
                            }else{
                                SpUtils.setTikuServiceBaseUrl(null)
                            }
                            if (!TextUtils.isEmpty(domainBean.web_domainname)){
                                SpUtils.setApiServiceBaseUrl(domainBean.web_domainname)
                            }else{
                                SpUtils.setApiServiceBaseUrl(null)
                            }
                        }catch (e:Exception){
                            // A failure after the first update leaves the tiku URL already
                            // changed.
                            e.printStackTrace()
                        }


                    }
                })))
    }

    override fun loadReportdevice(device_unique:String,agent:String) {

        // The alias is computed on each call. The same value goes both to PushManager and to the
        // server report.
        val alias = CommonUtils.getCard(8)

        PushManager.getInstance().setAlias(alias)

        // Both callbacks are empty, so the outcome of the report is neither checked nor shown.
        mRxManager?.register(mIModel.loadReportdevice(device_unique,agent,alias).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(createObserver(object : HttpCallback<BaseBean<*>>() {
            override fun onError() {

            }

            override fun onNext(baseBean: BaseBean<*>) {

            }
        })))

    }

}
