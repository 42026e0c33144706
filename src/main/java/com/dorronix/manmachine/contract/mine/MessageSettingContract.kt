/*
 * Contract for message settings. messageSetting sends is_sys and is_weekly to the Model, and the
 * returned MessageSettingBean is what View.setButtonUI takes. The Presenter version adds a
 * Boolean, boo, which the Model call does not accept.
 */
package com.dorronix.manmachine.contract.mine

import com.dorronix.manmachine.model.bean.MessageSettingBean
import com.dorronix.manmachine.sdk.base.BaseBean
import com.dorronix.manmachine.sdk.base.BasePresenter
import com.dorronix.manmachine.sdk.base.IBaseActivity
import com.dorronix.manmachine.sdk.base.IBaseModel
import io.reactivex.Observable

interface MessageSettingContract {
    interface Model : IBaseModel {
        fun messageSetting(is_sys:Int,is_weekly:Int):Observable<BaseBean<MessageSettingBean>>
    }

    interface View : IBaseActivity {
        fun setButtonUI(messageSettingModel: MessageSettingBean)
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun messageSetting(is_sys:Int,is_weekly:Int,boo:Boolean)

    }
}
