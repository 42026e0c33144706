/*
 * Declares the MVP contract for the register and forgot-password screens, tying a View, an
 * abstract Presenter and a Model together through BasePresenter<Model, View>. The View exposes the
 * entered phone, password and code and offers hooks for the code button, submit text and register
 * success. The Presenter takes the launching Intent and the user's register and get-code actions.
 * The Model returns each server call as an RxJava Observable of BaseBean.
 */
package com.dorronix.manmachine.contract.rigister

import android.content.Intent
import com.dorronix.manmachine.model.bean.DataBean
import com.dorronix.manmachine.model.bean.LoginBean
import com.dorronix.manmachine.sdk.base.BaseBean
import com.dorronix.manmachine.sdk.base.BasePresenter
import com.dorronix.manmachine.sdk.base.IBaseActivity
import com.dorronix.manmachine.sdk.base.IBaseModel
import io.reactivex.Observable

/**
 * 类描述：注册和忘记密码的
 */
interface RegisterContract {

    interface View : IBaseActivity {

        val phone: String

        val password: String

        val code: String

        /**
         * 点击获取验证码之后按钮发生状态的改变
         */

        fun upDataCadeUi(num:Long)

        /**
         * 验证码按钮重置
         */
        fun isCadeClick(isClick:Boolean)

        /**
         * Mutable, so code holding the View can set it as well as read it.
         */
        var intExtra:Int

        fun upDataSubmitUi(text:String)

        /**
         * 注册成功
         */
        fun registerSucceed()

    }

    abstract class Presenter : BasePresenter<Model, View>() {

        /**
         * Receives the Intent that started the screen.
         */
        abstract fun getIntent(intent:Intent)


        /**
         *  注册事件
         */
        abstract fun registerEven(phone:String,code: String,password:String)

        /**
         * 点击获取验证码的
         */
        abstract fun getCodeEven(phone: String)
    }

    interface Model : IBaseModel {
        fun getCodeData(phone:String): Observable<BaseBean<DataBean>>

        /**
         * Unlike the other Model calls, this one wraps a LoginBean rather than a DataBean.
         */
        fun getLoginPasswordData(phone:String, code: String): Observable<BaseBean<LoginBean>>



        /**
         * Takes the same three inputs as register, but sends them to a different call.
         */
        fun modifyPassword(phone:String, code: String, password: String):Observable<BaseBean<DataBean>>

        fun register(phone:String, code: String, password: String):Observable<BaseBean<DataBean>>


    }
}
