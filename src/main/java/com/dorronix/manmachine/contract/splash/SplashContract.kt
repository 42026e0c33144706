/*
 * Declares the MVP contract for the splash screen: an empty View, an abstract Presenter bound
 * through BasePresenter, and a Model that returns server calls as RxJava Observables of BaseBean.
 */
package com.dorronix.manmachine.contract.splash

import com.dorronix.manmachine.model.bean.DataBean
import com.dorronix.manmachine.model.bean.DomainBean
import com.dorronix.manmachine.sdk.base.BaseBean
import com.dorronix.manmachine.sdk.base.BasePresenter
import com.dorronix.manmachine.sdk.base.IBaseActivity
import com.dorronix.manmachine.sdk.base.IBaseModel
import io.reactivex.Observable

/**
 * 类描述：启动页面的
 */
interface SplashContract {

    interface View : IBaseActivity {

    }

    abstract class Presenter : BasePresenter<Model, View>() {

        abstract fun loadDomain()

        /**
         * Takes one fewer argument than the Model call of the same name, so the Presenter must
         * supply device_alias itself.
         */
        abstract fun loadReportdevice(device_unique:String,agent:String)

        abstract fun readToken()

    }

    interface Model : IBaseModel {

        /**
         * The result carries a DomainBean with the server domain names.
         */
        fun getDomain(): Observable<BaseBean<DomainBean>>

        /**
         * 类描述：上传设备信息
         */
        fun loadReportdevice(device_unique: String, agent: String, device_alias: String): Observable<BaseBean<DataBean>>

    }
}
