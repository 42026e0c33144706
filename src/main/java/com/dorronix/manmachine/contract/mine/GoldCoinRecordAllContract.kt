/*
 * Fragment contract for the gold coin record list. coinRecord on the Presenter takes the same five
 * Ints as the Model's coinRecord, which yields one GoldCoinRecordBean. The View takes the whole
 * bean through setUpdataUi, its ListBean entries through setAdapter and a page through setPage.
 */
package com.dorronix.manmachine.contract.mine

import com.dorronix.manmachine.model.bean.GoldCoinRecordBean
import com.dorronix.manmachine.sdk.base.BaseBean
import com.dorronix.manmachine.sdk.base.BasePresenter
import com.dorronix.manmachine.sdk.base.IBaseFragment
import com.dorronix.manmachine.sdk.base.IBaseModel
import io.reactivex.Observable

interface GoldCoinRecordAllContract {
    interface Model : IBaseModel {
        fun coinRecord(allType: Int,recharge: Int,giveCoin: Int,consume: Int,page: Int): Observable<BaseBean<GoldCoinRecordBean>>
    }

    interface View : IBaseFragment {
        fun setUpdataUi(goldCoinRecordBean: GoldCoinRecordBean)
        fun setAdapter(goldCoinRecordBeans: List<GoldCoinRecordBean.ListBean>)
        fun setPage(page:Int)
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun coinRecord(allType: Int,recharge: Int,giveCoin: Int,consume: Int,page: Int)
    }

}
