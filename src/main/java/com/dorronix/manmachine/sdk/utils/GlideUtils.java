/*
 * Loads an image into an ImageView with Glide, using the same drawable as both placeholder and
 * error image; a second variant crops the image to a circle.
 */
package com.dorronix.manmachine.sdk.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载。url 可以是网络地址或本地文件路径；placeholder 为 0 表示不设占位图。
 */
public class GlideUtils {

    public static void showImage(Context context, String url, int placeholder, ImageView imageView) {
        // Glide.with ties the request to the lifecycle of the given context.
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder).error(placeholder)).into(imageView);
    }

    public static void showCircleImage(Context context, String url, int placeholder, ImageView imageView) {
        // circleCrop trims the loaded image to a circle that fits its smaller side.
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder).error(placeholder).circleCrop()).into(imageView);
    }
}
