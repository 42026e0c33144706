/*
 * Another gold coin record fragment contract with the same five-Int coinRecord on Model and
 * Presenter. One GoldCoinRecordBean comes back: setUpdataUi takes it whole, setAdapter takes its
 * ListBean entries and setPage takes a page. Only the argument values can separate it from its
 * sibling record contracts.
 */
package com.dorronix.manmachine.contract.mine

import com.dorronix.manmachine.model.bean.GoldCoinRecordBean
import com.dorronix.manmachine.sdk.base.BaseBean
import com.dorronix.manmachine.sdk.base.BasePresenter
import com.dorronix.manmachine.sdk.base.IBaseFragment
import com.dorronix.manmachine.sdk.base.IBaseModel
import io.reactivex.Observable

interface GoldCoinRecordIncomeContract {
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
