/*
 * Defines the MVP roles for the secret guess paper screen. The Model returns Observables of
 * BaseBean-wrapped results for the mock exam list and for order confirmation, and the View
 * receives a SecretGuessBean through setAdapter. Because the presenter's mockExamList takes no
 * arguments, it must supply the mock, real, lock and subjectID values the Model needs.
 */
package com.dorronix.manmachine.contract.imitate

import com.dorronix.manmachine.model.bean.ConfirmOrderBean
import com.dorronix.manmachine.model.bean.SecretGuessBean
import com.dorronix.manmachine.sdk.base.BaseBean
import com.dorronix.manmachine.sdk.base.BasePresenter
import com.dorronix.manmachine.sdk.base.IBaseFragment
import com.dorronix.manmachine.sdk.base.IBaseModel

import io.reactivex.Observable

interface SecretGuessPaperContract {
    interface View : IBaseFragment {
        fun setAdapter(secretGuessBeans: SecretGuessBean)

    }

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun mockExamList()
        abstract fun  getConfirmOrder(type: String,goodsid:String)

    }

    interface Model : IBaseModel {
        fun mockExamList(mock: Int, real: Int, lock: Int, subjectID: String): Observable<BaseBean<SecretGuessBean>>
        fun getConfirmOrder(type: String,goodsid:String): Observable<BaseBean<ConfirmOrderBean>>

    }
}
