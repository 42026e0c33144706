/*
 * Supplies drawables that were stored by source string for Html image tags, scaling each to the
 * full screen width.
 */
package com.dorronix.manmachine.ui.chapter;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.dorronix.manmachine.util.UiUitls;

import java.util.HashMap;
import java.util.Map;

public class MineImageGetter implements Html.ImageGetter {
    private Map<String, Drawable> mDrawable = new HashMap<>();

    public void setDrawable( String source, Drawable drawable ) {
        mDrawable.put( source, drawable );
    }
    @Override
    public Drawable getDrawable( String s ) {
        // Unknown sources return null; found drawables keep their aspect ratio, so a 400x300 image
        // on a 1080-pixel screen is given bounds of 1080x810.
        Drawable drawable = mDrawable.get( s );
        if ( drawable != null ) {
            int screeWidth = UiUitls.getScreenWidth();
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            int desWidth = screeWidth;
            int desHeight = desWidth * height / width;
            drawable.setBounds( 0, 0, screeWidth, desHeight );//缩放
        }
        return drawable;
    }
}
