/*
 * Carries out the splash Model by passing each call straight to the Retrofit service from
 * RetrofitUtils. Each call returns its Observable without subscribing, so no request is made until
 * a caller subscribes. The caller also picks the threads.
 */
package com.dorronix.manmachine.model.splash

import com.dorronix.manmachine.contract.splash.SplashContract
import com.dorronix.manmachine.model.bean.DataBean
import com.dorronix.manmachine.model.bean.DomainBean
import com.dorronix.manmachine.network.RetrofitUtils
import com.dorronix.manmachine.sdk.base.BaseBean
import com.dorronix.manmachine.sdk.base.BaseModel
import io.reactivex.Observable

class SplashModel : BaseModel(), SplashContract.Model {

    override fun loadReportdevice(device_unique:String,agent:String,device_alias:String): Observable<BaseBean<DataBean>> {
        // The three arguments reach reportdevice in the same order.
        return RetrofitUtils.getApiService().reportdevice(device_unique,agent,device_alias)
    }


    companion object {
        /**
         * Builds a new instance on each call; nothing is cached.
         */
        fun newInstance() = SplashModel()
    }


    /**
     * 读取域名
     */
    override fun getDomain(): Observable<BaseBean<DomainBean>> {
        return RetrofitUtils.getApiService().getDomainName()
    }

}
