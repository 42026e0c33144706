/*
 * Declares the MVP contract for an activity that shows one order. orderDetail fetches an
 * OrderFormDetailsBean by id, and evenOrder and modificationEven act on that order through
 * handleOrders. The view supplies the order id and can close itself through mFinish.
 */
package com.dorronix.manmachine.contract.mine

import com.dorronix.manmachine.model.bean.DataBean
import com.dorronix.manmachine.model.bean.OrderFormDetailsBean
import com.dorronix.manmachine.sdk.base.BaseBean
import com.dorronix.manmachine.sdk.base.BasePresenter
import com.dorronix.manmachine.sdk.base.IBaseActivity
import com.dorronix.manmachine.sdk.base.IBaseModel
import io.reactivex.Observable

interface OrderFormDetailsContract {
    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun orderDetail(orderid: Int)
        abstract fun evenOrder(state: Int, orderid: Int)
        abstract fun modificationEven(state: Int, orderid: Int)
        abstract fun initRxBus()
        abstract fun unsubscribe()
        /**
         * Returns a non-null bean, although the model's orderDetail wraps a nullable
         * OrderFormDetailsBean?, so an implementation must cover an empty payload before returning
         * it or passing it to setUpDataUi.
         */
        abstract fun getOrderFormDetailsBean(): OrderFormDetailsBean
    }

    interface Model : IBaseModel {
        fun orderDetail(orderid: Int): Observable<BaseBean<OrderFormDetailsBean?>>
        fun handleOrders(cancelOrder: Int, delOrder: Int, confirmOrder: Int, orderid: Int): Observable<BaseBean<DataBean>>
    }

    interface View : IBaseActivity {
        fun setUpDataUi(orderFormDetailsBean: OrderFormDetailsBean)
        /**
         * Gives the presenter the id of the order being shown, so presenter calls can take orderid
         * from the view.
         */
        fun getOrder_form_id(): Int
        fun mFinish()
    }
}
