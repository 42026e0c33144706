/*
 * Declares an order-list MVP contract for a fragment with the same members as the other order-list
 * contracts. orderList requests a page of OrderFormBean items for a type, setAdapter and setPage
 * show it, and evenOrder routes a single-order action through handleOrders. The view refreshes
 * that order through upDataOrderFormIdAdapter.
 */
package com.dorronix.manmachine.contract.mine

import com.dorronix.manmachine.model.bean.DataBean
import com.dorronix.manmachine.model.bean.OrderFormBean
import com.dorronix.manmachine.sdk.base.BaseBean
import com.dorronix.manmachine.sdk.base.BasePresenter
import com.dorronix.manmachine.sdk.base.IBaseFragment
import com.dorronix.manmachine.sdk.base.IBaseModel
import io.reactivex.Observable

interface OrderFormTakeDeliveryContract {
    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun orderList(type: String, page: Int)
        abstract fun evenOrder(state: Int, orderid: Int, position: Int)
        abstract fun initRxBus()
        abstract fun unsubscribe()
    }

    interface Model : IBaseModel {
        fun orderList(type: String, page: Int): Observable<BaseBean<MutableList<OrderFormBean>>>
        fun handleOrders(cancelOrder: Int, delOrder: Int, confirmOrder: Int, orderid: Int): Observable<BaseBean<DataBean>>

    }

    interface View : IBaseFragment {
        fun setAdapter(couponLists: List<OrderFormBean>)
        fun setPage(page: Int)
        /**
         * Identifies the row by order id and state, not by list position, so the view must find
         * the matching item in its own data.
         */
        fun upDataOrderFormIdAdapter(state: Int, orderFormId: Int)
    }
}
