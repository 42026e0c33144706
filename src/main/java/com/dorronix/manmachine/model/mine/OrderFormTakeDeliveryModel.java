/*
 * Provides a paged order list and an order-handling request, each a direct call on the shared API
 * service with arguments untouched. Nothing is stored between calls and no schedulers are set.
 */
package com.dorronix.manmachine.model.mine;

import com.dorronix.manmachine.contract.mine.OrderFormTakeDeliveryContract;
import com.dorronix.manmachine.model.bean.DataBean;
import com.dorronix.manmachine.model.bean.OrderFormBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;

import io.reactivex.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OrderFormTakeDeliveryModel implements OrderFormTakeDeliveryContract.Model {

    public static OrderFormTakeDeliveryModel newInstance() {
        return new OrderFormTakeDeliveryModel();
    }

    @NotNull
    @Override
    public Observable<BaseBean<List<OrderFormBean>>> orderList(@NotNull String categoryId, int page ) {
        // No paging state is tracked here; the caller supplies the page number for each request.
        return RetrofitUtils.getApiService().orderList(categoryId, page);
    }

    @NotNull
    @Override
    public Observable<BaseBean<DataBean>> handleOrders(int orderId, int couponId, int isScore, int payType) {
        return RetrofitUtils.getApiService().handleOrders(orderId, couponId, isScore, payType);
    }
}
