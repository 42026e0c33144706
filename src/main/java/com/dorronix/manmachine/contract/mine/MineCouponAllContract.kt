/*
 * Fragment contract for a coupon list. getCouponList passes a type String to the Model's
 * couponList, and the resulting CouponBean list is what View.setAdapter accepts. The
 * expired-coupon contract has the same signatures, so the type value is what separates the two
 * requests.
 */
package com.dorronix.manmachine.contract.mine

import com.dorronix.manmachine.model.bean.CouponBean
import com.dorronix.manmachine.sdk.base.BaseBean
import com.dorronix.manmachine.sdk.base.BasePresenter
import com.dorronix.manmachine.sdk.base.IBaseFragment
import com.dorronix.manmachine.sdk.base.IBaseModel
import io.reactivex.Observable

interface MineCouponAllContract {
    interface Model : IBaseModel {
        fun couponList(
            type: String
        ): Observable<BaseBean<List<CouponBean>>>
    }

    interface View : IBaseFragment {
        fun setAdapter(couponLists: List<CouponBean>)
    }
    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun getCouponList(type:String)
    }
}
