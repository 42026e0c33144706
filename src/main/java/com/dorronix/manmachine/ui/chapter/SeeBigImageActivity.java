/*
 * Shows one image full screen: the URL comes from the intent extra "imge_url", Glide loads it as a
 * Drawable, and the result is placed in the bound ImageView when ready.
 */
package com.dorronix.manmachine.ui.chapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorronix.manmachine.R;
import com.dorronix.manmachine.sdk.base.activity.BaseCompatActivity;

public class SeeBigImageActivity extends BaseCompatActivity {

    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Callers must use this exact key; a missing extra yields a null URL.
        String url = intent.getStringExtra("imge_url");
        // A SimpleTarget receives the loaded drawable, and this code sets it on the ImageView
        // itself rather than handing the view to Glide.
        Glide.with(this).asDrawable().load(url).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                mIvImage.setImageDrawable(resource);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_big_image;
    }
}
