/*
 * Builds the app's Retrofit service proxies lazily and shares one OkHttpClient between them.
 * getApiService and getTikuService each build their proxy on the first call, using double-checked
 * locking on the class monitor. Both pass getOkHttpClient to the builder, so every request from
 * either service goes through the same interceptors, cache and timeouts. The volatile fields let a
 * thread that skips the lock still see a fully built object. No field is ever reset, so later
 * calls return the first-built instance.
 */
package com.dorronix.manmachine.network;

import android.text.TextUtils;

import com.dorronix.manmachine.sdk.helper.okhttp.HttpCache;
import com.dorronix.manmachine.sdk.utils.SpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitUtils {
    private volatile static OkHttpClient mOkHttpClient;
    /**
     * Created once at class load and added to both the application and the network interceptor
     * chains below.
     */
    private static HeaderInterceptor cacheInterceptor = new HeaderInterceptor();
    private static LoginInterceptor loginInterceptor = new LoginInterceptor();
    private static volatile ApiService mApiService;
    private static volatile TikuService mTikuService;


    public static ApiService getApiService() {
        if (mApiService == null) {
            synchronized (RetrofitUtils.class) {
                if (mApiService == null) {
                    // Retrofit tries converter factories in the order they are added, so the
                    // scalars factory takes String and primitive bodies and Gson handles the rest.
                    // getOkHttpClient takes the same class monitor again, which works because Java
                    // monitors are re-entrant.
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(ApiService.BASE_URL)
                            .client(getOkHttpClient())
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//rxjava2.0
                            .build();
                    mApiService = retrofit.create(ApiService.class);
                }
            }
        }
        return mApiService;
    }

    public static TikuService getTikuService(){
        if (mTikuService == null) {
            synchronized (RetrofitUtils.class){
                if(mTikuService == null){
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(TikuService.BASE_URL)
                            .client(getOkHttpClient())
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//rxjava2.0
                            .build();
                    // a stored base url overrides the default one
                    if (!TextUtils.isEmpty(SpUtils.getTikuServiceBaseUrl())) {
                        // The stored URL is read only when the proxy is first built, so a value
                        // saved later does not affect the cached mTikuService. newBuilder keeps
                        // the client and factories and replaces only the base URL.
                        retrofit = retrofit.newBuilder().baseUrl(SpUtils.getTikuServiceBaseUrl()).build();
                    }

                    mTikuService = retrofit.create(TikuService.class);
                }
            }
        }
        return mTikuService;
    }

    /**
     * 单例OkHttpClient
     */

    private static OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            synchronized (RetrofitUtils.class) {
                if (mOkHttpClient == null) {
                    //log
                    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                    // Level NONE makes this interceptor pass traffic through without logging
                    // anything.
                    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
                    // Application interceptors run in the order added: cacheInterceptor,
                    // loginInterceptor, then loggingInterceptor. Network interceptors run after
                    // the cache, first cacheInterceptor and then TokenIntercapter. They are
                    // skipped when a response comes from the cache, and the cache sees the request
                    // before TokenIntercapter changes it.
                    mOkHttpClient = new OkHttpClient.Builder()
                            .addNetworkInterceptor(cacheInterceptor)
                            .addInterceptor(cacheInterceptor)
                            .addInterceptor(loginInterceptor)
                            .cache(HttpCache.getCache())
                            .addNetworkInterceptor(new TokenIntercapter())
                            .addInterceptor(loggingInterceptor)
                            .retryOnConnectionFailure(true)
                            .connectTimeout(20, TimeUnit.SECONDS)
                            .readTimeout(50, TimeUnit.SECONDS)
                            .writeTimeout(50, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return mOkHttpClient;
    }
}
