// Stand-in for the Alipay SDK (com.alipay.sdk): there is no Alipay here, so payV2 answers unpaid (6001, cancelled) unless a test has called setNextResultStatus("9000").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class PayTask {

    private static final AtomicReference<String> sNextStatus = new AtomicReference<>();

    public PayTask(Activity activity) {
    }

    /** Test hook: the next payV2 (one only) answers with this resultStatus. */
    public static void setNextResultStatus(String resultStatus) {
        sNextStatus.set(resultStatus);
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status = sNextStatus.getAndSet(null);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status == null ? "6001" : status);
        result.put("result", "");
        result.put("memo", status == null ? "用户中途取消" : "");
        return result;
    }
}
