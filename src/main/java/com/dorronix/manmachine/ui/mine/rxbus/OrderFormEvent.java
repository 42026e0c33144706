package com.dorronix.manmachine.ui.mine.rxbus;

/**
 * 订单变化的通知：type 1 取消，2 删除，3 确认收货，4 已支付
 */
public class OrderFormEvent {
    public int orderFormId;
    public int type;

    public OrderFormEvent() {
    }
}
