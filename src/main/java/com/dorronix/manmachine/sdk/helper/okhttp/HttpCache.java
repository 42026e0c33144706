/*
 * Builds OkHttp's disk cache in a subdirectory of the app cache directory.
 */
package com.dorronix.manmachine.sdk.helper.okhttp;

import com.dorronix.manmachine.sdk.global.GlobalApplication;

import java.io.File;

import okhttp3.Cache;

/**
 * OkHttp 的磁盘缓存，放在应用缓存目录下。
 */
public class HttpCache {
    /**
     * 50 × 1024 × 1024 = 52,428,800 bytes; the L suffix keeps the product in long arithmetic.
     */
    private static final long CACHE_SIZE = 50L * 1024 * 1024;

    public static Cache getCache() {
        // A new Cache object is built on each call.
        return new Cache(new File(GlobalApplication.getContext().getCacheDir(), "HttpCache"), CACHE_SIZE);
    }
}
