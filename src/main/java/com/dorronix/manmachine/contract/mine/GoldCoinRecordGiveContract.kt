/*
 * Record fragment contract whose Model and Presenter both declare coinRecord with allType,
 * recharge, giveCoin, consume and page. The View receives the resulting GoldCoinRecordBean through
 * setUpdataUi, the ListBean list through setAdapter and a page number through setPage. Its types
 * match the other three record contracts exactly.
 */
package com.dorronix.manmachine.contract.mine

import com.dorronix.manmachine.model.bean.GoldCoinRecordBean
import com.dorronix.manmachine.sdk.base.BaseBean
import com.dorronix.manmachine.sdk.base.BasePresenter
import com.dorronix.manmachine.sdk.base.IBaseFragment
import com.dorronix.manmachine.sdk.base.IBaseModel
import io.reactivex.Observable

interface GoldCoinRecordGiveContract {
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
