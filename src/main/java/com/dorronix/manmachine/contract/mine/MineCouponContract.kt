/*
 * Empty contract: Model, View and Presenter declare nothing beyond their base types. The screen
 * using them gets no Model calls or View callbacks of its own from here.
 */
package com.dorronix.manmachine.contract.mine

import com.dorronix.manmachine.sdk.base.BasePresenter
import com.dorronix.manmachine.sdk.base.IBaseActivity
import com.dorronix.manmachine.sdk.base.IBaseModel

interface MineCouponContract {
    interface Model : IBaseModel {

    }

    interface View : IBaseActivity {

    }
    abstract class Presenter : BasePresenter<Model, View>() {

    }
}
