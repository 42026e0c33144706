/*
 * Contract for changing a password. The View supplies phone, original, new and confirmation
 * passwords through its getters, and submitEven receives those four values. The Model's
 * getCodeData takes them as phone, originPassword, newPassword and c_password and returns a
 * DataBean.
 */
package com.dorronix.manmachine.contract.mine

import com.dorronix.manmachine.model.bean.DataBean
import com.dorronix.manmachine.sdk.base.BaseBean
import com.dorronix.manmachine.sdk.base.BasePresenter
import com.dorronix.manmachine.sdk.base.IBaseActivity
import com.dorronix.manmachine.sdk.base.IBaseModel
import io.reactivex.Observable

interface ChangePassWordContract {
    interface Model : IBaseModel {
        fun getCodeData(
            phone: String,
            originPassword: String,
            newPassword: String,
            c_password: String
        ): Observable<BaseBean<DataBean>>
    }

    interface View : IBaseActivity {
        fun getPhone(): String
        fun getOriginalPassword(): String
        fun getNewPassWord(): String
        fun getAffirmPassword(): String

    }

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun submitEven(phone: String, pwd: String, newPwd: String, affirmPwd: String)
    }
}
