/*
 * Fragment contract for expired coupons, matching the all-coupons contract in every signature.
 * couponList and getCouponList both take a single type String. The CouponBean list from the Model
 * is what the View's setAdapter receives.
 */
package com.dorronix.manmachine.contract.mine

import com.dorronix.manmachine.model.bean.CouponBean
import com.dorronix.manmachine.sdk.base.BaseBean
import com.dorronix.manmachine.sdk.base.BasePresenter
import com.dorronix.manmachine.sdk.base.IBaseFragment
import com.dorronix.manmachine.sdk.base.IBaseModel
import io.reactivex.Observable

interface MineCouponExpiredContract {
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
