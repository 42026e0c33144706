/*
 * Receives WeChat's intents through the SDK's handleIntent, which calls back onReq or onResp. Only
 * a pay response becomes an Event.payState on the shared RxBus. Every response closes the page.
 */
package com.dorronix.manmachine.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorronix.manmachine.sdk.rxbus.RxBus;
import com.ixtavan.playbackui.huatu.Event;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调: WeChat starts this page with the answer to WXPayUtils.pay, which is sent on as an
 * Event.payState through RxBus.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent when the page is reused rather
        // than recreated.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // 0 为支付成功, -1 为错误, -2 为用户取消
            Event.payState paystate = new Event.payState();
            // Only ERR_OK counts as success, so both cancel and error give false. payment marks
            // the result as coming from WeChat.
            paystate.isSuccessful = resp.errCode == BaseResp.ErrCode.ERR_OK;
            paystate.payment = "wxpay";
            RxBus.get().send(paystate);
        }
        finish();
    }
}
