/*
 * Launches a WeChat payment through the WeChat open SDK from server-signed order fields. It
 * returns silently unless the context and every field are present. Otherwise it records on the App
 * instance whether this payment is a coin top-up, registers the app id, and sends the PayReq.
 */
package com.dorronix.manmachine.ui.course.buy;

import android.content.Context;
import android.text.TextUtils;

import com.dorronix.manmachine.application.App;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 微信支付
 */
public class WXPayUtils {
	/**
	 * 调起微信支付
	 */
	public static void pay(Context context, String appid, String partnerid, String prepayid, String packages, String noncestr, String timestamp, String sign, boolean isCoinRecharging){
		if(null == context || TextUtils.isEmpty(appid) || TextUtils.isEmpty(partnerid) || TextUtils.isEmpty(prepayid)
				|| TextUtils.isEmpty(packages) || TextUtils.isEmpty(noncestr) || TextUtils.isEmpty(timestamp) || TextUtils.isEmpty(sign)){
			return;
		}

		// A new AtomicBoolean replaces the old one on each call and is set before the request is
		// sent.
		App.getInstance().isCoinRecharging = new AtomicBoolean(isCoinRecharging);

		IWXAPI api = WXAPIFactory.createWXAPI(context, null);
		// The app id is registered before sendReq so the request goes out under that app id.
		api.registerApp(appid);

		PayReq req = new PayReq();
		req.appId = appid;
		req.partnerId = partnerid;
		req.prepayId = prepayid;
		req.packageValue = packages;
		req.nonceStr = noncestr;
		req.timeStamp = timestamp;
		req.sign = sign;

		api.sendReq(req);
	}
}
