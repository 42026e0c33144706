/*
 * Runs an Alipay payment for a signed order string and turns the outcome into a toast and a bus
 * event. payByAliPay sets the app-wide recharge flag, then calls PayTask.payV2 on a new background
 * thread. The raw result map is posted as a message to an AliPayHandler created on the calling
 * thread. Its handleMessage wraps the map in PayResult, shows a toast if the activity still
 * exists, and sends an Event.payState tagged "alipay" on RxBus for failure as well as success.
 */
package com.dorronix.manmachine.ui.course.buy;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.ixtavan.playbackui.huatu.Event;
import com.dorronix.manmachine.application.App;
import com.dorronix.manmachine.sdk.rxbus.RxBus;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AliPayUtils {

    /**
     * 支付宝的支付
     */
    public static void payByAliPay(final Activity activity, final String orderInfo, boolean isPaying) {
        // The flag is stored as a fresh AtomicBoolean on the App instance before the payment
        // thread starts, so it already holds the caller's value when any result arrives.
        App.getInstance().isCoinRecharging = new AtomicBoolean(isPaying);
        // Built here on the caller's thread, so the handler binds to that thread's Looper and
        // handleMessage runs there; the caller therefore needs a Looper, normally the main thread.
        final AliPayHandler mAliPayHandler = new AliPayHandler(activity);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // The second argument true asks the SDK to show its loading UI; the call returns
                // only when the payment flow ends, which is why it runs off the calling thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                // The SDK_PAY_FLAG tag routes the map to the payment branch of handleMessage; the
                // Message carries the result back across threads.
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mAliPayHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    public static class AliPayHandler extends Handler {
        /**
         * Held weakly so a pending payment does not keep a closed activity in memory; get() may
         * return null by the time the result arrives, hence the null checks before each toast.
         */
        WeakReference<Activity> weakReference;

        public AliPayHandler(Activity activity) {
            weakReference = new WeakReference<Activity>(activity);
        }

        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            Activity activity = weakReference.get();
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (activity != null) {
                            Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                        }
                        Event.payState paystate = new Event.payState();
                        paystate.isSuccessful = true;
                        paystate.payment = "alipay";
                        // Both branches send a payState with payment "alipay" and differ only in
                        // isSuccessful, so listeners must read that field rather than treat the
                        // event itself as success.
                        RxBus.get().send(paystate);
                    } else {
                        if (activity != null) {
                            Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                        Event.payState paystate = new Event.payState();
                        paystate.isSuccessful = false;
                        paystate.payment = "alipay";
                        RxBus.get().send(paystate);
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(activity,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(activity,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }
}
