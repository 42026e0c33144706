/*
 * Binds presenter, model and activity view types that declare no members of their own, so any
 * behaviour comes from the base types.
 */
package com.dorronix.manmachine.contract.mine

import com.dorronix.manmachine.sdk.base.BasePresenter
import com.dorronix.manmachine.sdk.base.IBaseActivity
import com.dorronix.manmachine.sdk.base.IBaseModel

interface SettingContract {
    abstract class Presenter : BasePresenter<Model, View>() {

    }

    interface Model : IBaseModel {

    }

    interface View : IBaseActivity {

    }
}
