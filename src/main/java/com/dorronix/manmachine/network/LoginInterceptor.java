/*
 * Checks every response body for the session-expired code and, on a match, shows the server's
 * message and logs the user out, while passing the response itself through unchanged. intercept
 * buffers and copies the body, navToLoginActivityIfHasError parses it as JSON and matches the
 * code, and navToLoginActivity posts the toast and AccountManage.doLogout to the main thread.
 */
package com.dorronix.manmachine.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dorronix.manmachine.db.AccountManage;
import com.dorronix.manmachine.sdk.utils.ToastUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 对登陆错误拦截
 */
public class LoginInterceptor implements Interceptor {

    public static final String TAG = "LoginInterceptor";

    //10018	登陆信息失效
    private static final String TokenExpire = "10018";
    public static final String JSON_KEY_CODE = "code";
    public static final String JSON_KEY_MESSAGE = "message";

    public LoginInterceptor() {
        super();
    }

    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {

        Response response = chain.proceed(chain.request());

        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();
        // Reading the clone leaves the original buffer intact, so whoever consumes the returned
        // response still gets the whole body.
        Buffer cloneBuffer = buffer.clone();
        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(UTF8);
        }
        String bodyString = cloneBuffer.readString(charset);

        navToLoginActivityIfHasError(bodyString, false);

        return response;
    }

    /**
     * getString turns a numeric code into text, so code 10018 matches whether the server sends it
     * as a number or a string. Any other code does nothing, and a body that is not a JSON object
     * is caught and only printed.
     */
    private void navToLoginActivityIfHasError(String body, boolean isGet) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            if (jsonObject.has(JSON_KEY_CODE)) {
                String error = jsonObject.getString(JSON_KEY_CODE);
                String message = null;
                if (jsonObject.has(JSON_KEY_MESSAGE)) {
                    message = jsonObject.getString(JSON_KEY_MESSAGE);
                }
                switch (error) {

                    case TokenExpire:
                        navToLoginActivity(true, message);
                        break;
                    default:
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 提示信息并退出登录
     * @param showMessage 是否提示信息
     * @param message 提示信息
     */
    public void navToLoginActivity(boolean showMessage, String message) {
        // Interceptors run on OkHttp's calling thread, so the toast and logout are posted to the
        // main looper. With an empty message, the logout still happens without a toast.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (showMessage && !TextUtils.isEmpty(message)) {
                    ToastUtils.showToast(message);
                }
                AccountManage.doLogout();
            }
        });
    }
}
