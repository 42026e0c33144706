/*
 * Adds the current user's credentials to outgoing requests. When AccountManage returns a non-empty
 * token, the request gets an agent query parameter plus Authorization and Accept headers. With a
 * null or empty token it is forwarded unchanged.
 */
package com.dorronix.manmachine.network;

import android.text.TextUtils;

import com.dorronix.manmachine.db.AccountManage;
import com.dorronix.manmachine.sdk.utils.LogUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenIntercapter implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder();

        String token = AccountManage.getToken();
        // Only whether the token is empty is logged, never its value.
        LogUtils.e("token: "+ (TextUtils.isEmpty(token) ? "empty" : "***"));
        if(!TextUtils.isEmpty(token)) {
            HttpUrl.Builder authorizedUrlBuilder = originalRequest.url()
                    .newBuilder()
                    .addQueryParameter("agent", "android");

            // addHeader appends rather than replaces, so a header of the same name already on the
            // request stays alongside the new one.
            builder.addHeader("Authorization", "Bearer " + token)
                    .addHeader("Accept", "application/vnd.edusoho.v2+json")
                    .url(authorizedUrlBuilder.build());
        }

        return chain.proceed(builder.build());
    }


}
