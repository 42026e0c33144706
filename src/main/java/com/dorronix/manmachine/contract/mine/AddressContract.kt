/*
 * Contract for the address list screen. getAddressList on the Presenter pairs with the Model's
 * call of the same name, whose AddressBean list fits View.setAdapter. delAddress sends an
 * address_id to the Model.
 */
package com.dorronix.manmachine.contract.mine

import com.dorronix.manmachine.model.bean.AddressBean
import com.dorronix.manmachine.model.bean.DataBean
import com.dorronix.manmachine.sdk.base.BaseBean
import com.dorronix.manmachine.sdk.base.BasePresenter
import com.dorronix.manmachine.sdk.base.IBaseActivity
import com.dorronix.manmachine.sdk.base.IBaseModel
import io.reactivex.Observable

interface AddressContract {
    interface Model : IBaseModel {
        fun getAddressList(): Observable<BaseBean<List<AddressBean>>>
        fun delAddress(address_id:Int):Observable<BaseBean<DataBean>>
    }

    interface View : IBaseActivity {
        fun setAdapter(addressBeanList:List<AddressBean>)
        fun delAddressBean(position: Int)
    }
    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun getAddressList()
        /**
         * The Model's delAddress takes only address_id. position is there for the View's
         * delAddressBean, which takes a row position.
         */
        abstract fun delAddress(address_id:Int,position: Int)
    }
}
