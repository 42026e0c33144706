/*
 * Adds one fixed-height image view per URL to a given container, loading each with Glide and, when
 * a listener is given, reporting a tap with that view's URL. Both layout-param objects are static
 * and shared by every call and every added view. Their top margins are rewritten from dp on each
 * call, so UiUitls must already be initialised.
 */
package com.dorronix.manmachine.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorronix.manmachine.R;
import com.dorronix.manmachine.view.FixedHeightImageView;

import java.util.List;

public class AddImageViewUtils {

    public interface OnImageClickListener {
        void onImgaeClick(String url);
    }

    /**
     * Shared Glide options: the same mipmap shows while an image loads and when its load fails.
     */
    private static RequestOptions mRequestOptions = new RequestOptions().placeholder(R.mipmap.htbj_jiexi_mmc).error(R.mipmap.htbj_jiexi_mmc);
    private static LinearLayout.LayoutParams mImageLayoutParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);

    private static LinearLayout.LayoutParams mOptionsLayoutParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);


    public static void addImageView(ViewGroup viewGroup, List<String> imageUrls, final OnImageClickListener onImageClickListener) {
        // A null list adds nothing, and an empty list also adds nothing because the loop body
        // never runs.
        if (imageUrls == null) {
            return;
        }
        final Context context = viewGroup.getContext();
        mImageLayoutParams.topMargin = (int) UiUitls.dp2Px(15);
        mOptionsLayoutParams.topMargin = (int) UiUitls.dp2Px(21);
        for (final String url : imageUrls) {
            FixedHeightImageView view = new FixedHeightImageView(context, 100);
            Glide.with(context).load(url).apply(mRequestOptions).into(view);
            if (onImageClickListener != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each listener captures its own url, so a tap reports the URL of the view
                        // that was tapped.
                        onImageClickListener.onImgaeClick(url);
                    }
                });
            }
            // Every image view is added with the same shared params object, so each gets the 15 dp
            // top margin set above.
            viewGroup.addView(view, mImageLayoutParams);
        }
    }

}
