/*
 * Fragment contract in the mine package. loadData pairs with the Model's myindex, whose MineBean
 * fits View.upDataUi. callPhone and startZhuokunApp are Presenter actions with no Model or View
 * counterpart in this contract.
 */
package com.dorronix.manmachine.contract.mine

import com.dorronix.manmachine.model.bean.MineBean
import com.dorronix.manmachine.sdk.base.BaseBean
import com.dorronix.manmachine.sdk.base.BasePresenter
import com.dorronix.manmachine.sdk.base.IBaseFragment
import com.dorronix.manmachine.sdk.base.IBaseModel
import io.reactivex.Observable

interface MineContract {
    interface Model : IBaseModel {
        fun myindex():Observable<BaseBean<MineBean>>
    }

    interface View : IBaseFragment {
        fun upDataUi(mineBean: MineBean)
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun loadData()
        abstract fun callPhone(phoneNum:String)
        abstract fun startZhuokunApp()
    }
}
