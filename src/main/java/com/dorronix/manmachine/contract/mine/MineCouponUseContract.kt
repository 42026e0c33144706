/*
 * Declares an MVP contract with the same shape as the not-used coupon contract. A type string goes
 * through getCouponList and couponList, the model's Observable emits a BaseBean holding CouponBean
 * items, and the fragment view accepts them through setAdapter.
 */
package com.dorronix.manmachine.contract.mine

import com.dorronix.manmachine.model.bean.CouponBean
import com.dorronix.manmachine.sdk.base.BaseBean
import com.dorronix.manmachine.sdk.base.BasePresenter
import com.dorronix.manmachine.sdk.base.IBaseFragment
import com.dorronix.manmachine.sdk.base.IBaseModel
import io.reactivex.Observable

interface MineCouponUseContract {
    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun getCouponList(type: String)
    }

    interface Model : IBaseModel {
        fun couponList(type: String): Observable<BaseBean<List<CouponBean>>>
    }

    interface View : IBaseFragment {
        fun setAdapter(couponLists: List<CouponBean>)

    }
}
