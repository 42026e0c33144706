/*
 * Loads the detail of one order by id and forwards an order-handling request, both delegated
 * unchanged to the shared API service. The class keeps no state and attaches no schedulers.
 */
package com.dorronix.manmachine.model.mine;

import com.dorronix.manmachine.contract.mine.OrderFormDetailsContract;
import com.dorronix.manmachine.model.bean.DataBean;
import com.dorronix.manmachine.model.bean.OrderFormDetailsBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public class OrderFormDetailsModel implements OrderFormDetailsContract.Model {

    public static OrderFormDetailsModel newInstance() {
        return new OrderFormDetailsModel();
    }

    @NotNull
    @Override
    public Observable<BaseBean<OrderFormDetailsBean>> orderDetail(@NotNull int orderId ) {
        return RetrofitUtils.getApiService().orderDetail(orderId);
    }

    @NotNull
    @Override
    public Observable<BaseBean<DataBean>> handleOrders(int orderId, int couponId, int isScore, int payType) {
        // The four ints pass through in the order orderId, couponId, isScore, payType; any
        // validation of ids or flags is left to the service.
        return RetrofitUtils.getApiService().handleOrders(orderId, couponId, isScore, payType);
    }
}
