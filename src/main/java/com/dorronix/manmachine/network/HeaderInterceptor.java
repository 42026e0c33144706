/*
 * Adjusts each outgoing request by the backend it targets, sends it, stores the reply's cookies,
 * and sets the reply's Cache-Control by connectivity. Main-API calls (BASE_URL or the stored API
 * base) get auth headers from AccountManage and, except for three SMS and binding paths, an agent
 * query parameter. Question-bank calls get that bank's token header. In either branch, a stored
 * base URL, when set, replaces the scheme and host.
 */
package com.dorronix.manmachine.network;

import android.text.TextUtils;

import com.dorronix.manmachine.db.AccountManage;
import com.dorronix.manmachine.sdk.utils.LogUtils;
import com.dorronix.manmachine.sdk.utils.NetworkUtils;
import com.dorronix.manmachine.sdk.utils.SpUtils;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求拦截链
 */
public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        request = request.newBuilder().build();

        String url = request.url().toString();
        String[] url2 = url.split("/");
        String urlBefore = null;
        if (url2.length > 0) {
            urlBefore = url2[0] + "//" + url2[2];
        }
        if (chain.request().url() != null) {
            if (chain.request().url().toString().contains(ApiService.BASE_URL) ||
                    (!TextUtils.isEmpty(SpUtils.getApiServiceBaseUrl()) && chain.request().url().toString().contains(SpUtils.getApiServiceBaseUrl()))) {
                // These three paths get the stored Cookie and no-cache headers and no agent query
                // parameter; every other main-API path takes the else branch.
                if (chain.request().url().toString().contains("smsSend") || chain.request().url().toString().contains("loginWithSmsCode") ||
                        chain.request().url().toString().contains("bindMobile")) {
                    request = request.newBuilder()
                            .header("cache-control", "no-cache")
                            .header("Cookie", SpUtils.getCookie())
                            .header("agent", "android")
                            .header("Authorization", "Bearer " + AccountManage.getToken())
                            .build();
                } else {
                    HttpUrl.Builder builder = request.url().newBuilder()
                            .addQueryParameter("agent", "android");
                    request = request.newBuilder()
                            .header("X-Auth-Token", AccountManage.getToken())
                            .header("Accept", "application/vnd.edusoho.v2+json")
                            .header("Authorization", "Bearer " + AccountManage.getToken())
                            .url(builder.build())
                            .build();
                }
                // 重置baseUrl
                if ((!TextUtils.isEmpty(SpUtils.getApiServiceBaseUrl())) && (!TextUtils.isEmpty(urlBefore))) {
                    // String replace swaps only the scheme and host prefix; the path and query,
                    // including the agent parameter just added, are kept.
                    if (!request.url().toString().contains("getDomainName")){//排除这种特殊情况
                        String newUrl = request.url().toString().replace(urlBefore, SpUtils.getApiServiceBaseUrl());
                        request = request.newBuilder().url(newUrl).build();
                    }
                }
            } else if (chain.request().url().toString().contains("http://tiku.question-bank.example") ||
                    (!TextUtils.isEmpty(SpUtils.getTikuServiceBaseUrl()) && chain.request().url().toString().contains(SpUtils.getTikuServiceBaseUrl()))) {
                request = request.newBuilder()
                        .header("token", SpUtils.getTikuToken())
                        .build();
                // 重置baseUrl
                if (!TextUtils.isEmpty(SpUtils.getTikuServiceBaseUrl()) && !TextUtils.isEmpty(urlBefore)) {
                    // Starts from the url captured before the token header was added; replacing
                    // only the URL keeps that header on the request.
                    String newUrl = url.replace(urlBefore, SpUtils.getTikuServiceBaseUrl());
                    request = request.newBuilder().url(newUrl).build();
                }
            }
        }

        Response originalResponse = chain.proceed(request);

        // cookie存储api
        if (!originalResponse.headers("Set-Cookie").isEmpty()) {
            StringBuffer cookieBuffer = new StringBuffer();
            // fromIterable with no scheduler runs synchronously here, so the buffer is complete
            // before setCookie. Each Set-Cookie value keeps only the part before its first
            // semicolon: a=1; Path=/ and b=2; HttpOnly become a=1;b=2;.
            Disposable subscription = Flowable.fromIterable(originalResponse.headers("Set-Cookie"))
                    .map(new Function<String, String>() {
                        @Override
                        public String apply(String s) throws Exception {
                            String[] cookieArray = s.split(";");
                            return cookieArray[0];
                        }
                    })
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String cookie) throws Exception {
                            cookieBuffer.append(cookie).append(";");
                        }
                    });
            SpUtils.setCookie(cookieBuffer.toString());
            subscription.dispose();
        }

        if (NetworkUtils.isConnected()) {
            String cacheControl = request.cacheControl().toString();
            LogUtils.e("cacheControl: " + cacheControl);
            return originalResponse.newBuilder()
                    .removeHeader("pragma")
                    .header("Cache-Control", cacheControl)
                    .build();
        } else {
            LogUtils.e("cacheControl: " + request.cacheControl().toString());
            return originalResponse.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=604800")
                    .removeHeader("Pragma")
                    .build();
        }
    }

}
