/*
 * Contract for topping up gold coins. myGoldSum pairs with getMyGoldSumData, whose MyGoldSumBean
 * fits View.onmyGoldSumSuccess. goldCoinChargeBeanInit returns a mutable list of
 * GoldCoinChargeBean, and upDataAdapter takes one position in it. rechageCoin yields a
 * RechageCoinBean, whose ParamBean fits onsubmintSuccess along with a type string.
 */
package com.dorronix.manmachine.contract.mine

import com.dorronix.manmachine.model.bean.GoldCoinChargeBean
import com.dorronix.manmachine.model.bean.MyGoldSumBean
import com.dorronix.manmachine.model.bean.NullBean
import com.dorronix.manmachine.model.bean.RechageCoinBean
import com.dorronix.manmachine.sdk.base.BaseBean
import com.dorronix.manmachine.sdk.base.BasePresenter
import com.dorronix.manmachine.sdk.base.IBaseActivity
import com.dorronix.manmachine.sdk.base.IBaseModel
import io.reactivex.Observable

interface GoldCoinChargeContract {
    interface Model : IBaseModel {
        fun getMyGoldSumData(): Observable<BaseBean<MyGoldSumBean>>
        /**
         * money is the only Int argument; payment, coin and model are Strings.
         */
        fun rechageCoin(
            payment: String,
            coin: String,
            money: Int,
            model: String
        ): Observable<BaseBean<RechageCoinBean>>
        /**
         * The response is a list of NullBean, so the View declares no callback for this result.
         */
        fun getPayCallBack(
            orderNumber: String,
            orderType: String,
            status: String,
            payment: String
        ):Observable<BaseBean<List<NullBean>>>
    }

    interface View : IBaseActivity {
        fun onmyGoldSumSuccess(data: MyGoldSumBean)
        fun upDataAdapter(position: Int)
        fun onsubmintSuccess(bean: RechageCoinBean.ParamBean, type: String)
    }

    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun myGoldSum()
        abstract fun goldCoinChargeBeanInit(): MutableList<GoldCoinChargeBean>
        abstract fun getOrderNumber():String

        abstract fun rechageCoin(
            payment: String,
            coin: String,
            money: Int,
            model: String
        )

        abstract fun getPayCallBack(
            orderNumber: String,
            orderType: String,
            status: String,
            payment: String)
    }


}
