/*
 * Contract for adding or editing one address. The View exposes the form fields through getters,
 * and the Presenter's submitEven receives them together with an AddressBean. The Model offers
 * addAddress, and compileAddress, which takes the same fields plus an address_id at the front.
 */
package com.dorronix.manmachine.contract.mine

import com.dorronix.manmachine.model.bean.AddressBean
import com.dorronix.manmachine.model.bean.DataBean
import com.dorronix.manmachine.sdk.base.BaseBean
import com.dorronix.manmachine.sdk.base.BasePresenter
import com.dorronix.manmachine.sdk.base.IBaseActivity
import com.dorronix.manmachine.sdk.base.IBaseModel
import io.reactivex.Observable

interface AddressDetailsContract {
    interface Model : IBaseModel {
        fun addAddress(
            name: String,
            phone: String,
            address: String,
            locationTetail: String,
            is_default: Int
        ): Observable<BaseBean<DataBean>>
        fun compileAddress(
            address_id:Int,
            name: String,
            phone: String,
            address: String,
            locationTetail: String,
            is_default: Int
        ): Observable<BaseBean<DataBean>>
    }

    interface View : IBaseActivity {
        fun getName(): String
        fun getPhone(): String
        fun getAddress(): String
        fun getLocationTetail(): String
        fun getDefault(): Boolean
        fun mFinish()
    }
    abstract class Presenter : BasePresenter<Model, View>() {
        /**
         * isDefault arrives as a Boolean, while both Model methods take is_default as an Int. The
         * Boolean has to be converted before it can reach the Model.
         */
        abstract fun submitEven(
            addressBean:AddressBean,
            name: String,
            phone: String,
            address: String,
            locationTetail: String,
            isDefault: Boolean
        )
    }
}
