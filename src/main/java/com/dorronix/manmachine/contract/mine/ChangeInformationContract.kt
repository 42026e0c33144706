/*
 * Contract for one screen that edits either personal details or the phone number. isVisibleView
 * takes the launching Intent. The View offers mRlnameVisible, mRlPhoneVisible, upDatamTvtitleUi
 * and setIntentCode for setting up the screen from it. The phone path uses getCodeData and
 * changePhone, and the name path uses modifyPersonContent.
 */
package com.dorronix.manmachine.contract.mine

import android.content.Intent
import com.dorronix.manmachine.model.bean.DataBean
import com.dorronix.manmachine.sdk.base.BaseBean
import com.dorronix.manmachine.sdk.base.BasePresenter
import com.dorronix.manmachine.sdk.base.IBaseActivity
import com.dorronix.manmachine.sdk.base.IBaseModel
import io.reactivex.Observable

interface ChangeInformationContract {
    interface Model : IBaseModel {
        fun modifyPersonContent(
            name: String,
            brithday: String,
            sex: String
        ): Observable<BaseBean<DataBean>>
        fun changePhone(
            phone: String,
            newPhone: String,
            code: String
        ): Observable<BaseBean<DataBean>>
        fun getCodeData(phone: String): Observable<BaseBean<DataBean>>

    }

    interface View : IBaseActivity {
        fun mFinish()
        fun isCadeClick(isClick: Boolean)
        fun getCodeText():String
        fun getPhoneText():String
        fun upDatamTvtitleUi(title:Int)
        fun mRlnameVisible()
        fun mRlPhoneVisible()
        fun upDataCadeUi(num:Long)
        fun setIntentCode(intentCode:Int)
        fun setNowPhone(phone: String)

    }

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun isVisibleView(intent: Intent)
        /**
         * modifyPersonContent and changePhone on the Presenter take fewer arguments than the Model
         * methods of the same names. Those also need brithday, sex and a second phone value.
         */
        abstract fun modifyPersonContent(name:String)
        abstract fun changePhone(phone:String,code:String)
        abstract fun getCodeEven(phone: String)
    }
}
