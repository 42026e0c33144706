/*
 * Provides a paged order list and an order-handling request by delegating each call unchanged to
 * the shared API service. The model holds no state, so instances are interchangeable, and no
 * schedulers are attached.
 */
package com.dorronix.manmachine.model.mine;

import com.dorronix.manmachine.contract.mine.OrderFormObligationContract;
import com.dorronix.manmachine.model.bean.DataBean;
import com.dorronix.manmachine.model.bean.OrderFormBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;

import io.reactivex.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OrderFormObligationModel implements OrderFormObligationContract.Model {

    public static OrderFormObligationModel newInstance() {
        return new OrderFormObligationModel();
    }

    @NotNull
    @Override
    public Observable<BaseBean<List<OrderFormBean>>> orderList(@NotNull String categoryId, int page ) {
        return RetrofitUtils.getApiService().orderList(categoryId, page);
    }

    @NotNull
    @Override
    public Observable<BaseBean<DataBean>> handleOrders(int orderId, int couponId, int isScore, int payType) {
        // Argument order orderId, couponId, isScore, payType must match what the service expects;
        // swapping two ints would still compile.
        return RetrofitUtils.getApiService().handleOrders(orderId, couponId, isScore, payType);
    }
}
