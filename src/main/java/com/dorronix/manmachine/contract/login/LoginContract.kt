/*
 * Declares the model-view-presenter contract for the login screen. The View supplies phone, code
 * and password through getters and offers callbacks for the code button and for a successful
 * login. Every Model method returns an RxJava Observable wrapping a BaseBean. The code request
 * yields a DataBean, while password, code and platform login all yield a LoginBean.
 */
package com.dorronix.manmachine.contract.login

import com.dorronix.manmachine.model.bean.DataBean
import com.dorronix.manmachine.model.bean.LoginBean
import com.dorronix.manmachine.sdk.base.BaseBean
import com.dorronix.manmachine.sdk.base.BasePresenter
import com.dorronix.manmachine.sdk.base.IBaseActivity
import com.dorronix.manmachine.sdk.base.IBaseModel
import com.umeng.socialize.bean.SHARE_MEDIA
import io.reactivex.Observable

interface LoginContract {
    interface Model : IBaseModel {
        fun getCodeData(phone: String): Observable<BaseBean<DataBean>>
        fun getLoginPasswordData(phone: String, code: String,device_unique:String,subjectid:String): Observable<BaseBean<LoginBean>>
        fun getLoginCodeData(
            phone: String,
            code: String,
            registeredWay: String,
            fromid: String, type: String,device_unique:String,subjectid:String
        ):
                Observable<BaseBean<LoginBean>>

        fun partyLogin(fromid: String, type: String): Observable<BaseBean<LoginBean>>
    }

    interface View : IBaseActivity {
        fun upDataCadeUi(num:Long)
        fun isCadeClick(isClick:Boolean)
        fun getPhone(): String
        fun getCode(): String
        fun getPassword(): String
        fun loginSucceed()
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun getCodeEven(phone: String)
        abstract fun isLoginEven(code: Int)
        /**
         * The Presenter receives a Umeng SHARE_MEDIA value here, whereas the Model's partyLogin
         * only accepts fromid and type as Strings.
         */
        abstract fun loginByPlatform(platform: SHARE_MEDIA)
    }
}
