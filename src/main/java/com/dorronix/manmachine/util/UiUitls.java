/*
 * Static UI helpers covering dp and sp to pixel conversion, screen size, status bar styling, rich
 * text with images loaded by Glide, and text truncation that counts CJK ideographs as two. The
 * conversion and screen-size methods read the application context stored by init, so init must run
 * before any of them. The text helpers need no context and accept null or empty input without
 * throwing.
 */
package com.dorronix.manmachine.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorronix.manmachine.ui.chapter.MineImageGetter;

public class UiUitls {

    private static Context sContext;

    /**
     * Only the first call has any effect; later calls return without checking their argument, even
     * a null one. Keeping the application context means the static field never holds an Activity.
     */
    public static void init(Context context) {
        if (sContext == null) {
            if (context == null) {
                throw new RuntimeException("context must not be null");
            }
            sContext = context.getApplicationContext();
        }
    }

    /**
     * 设置状态栏的颜色
     *
     * @param activity
     * @param color
     */
    public static void setWindowStatusBarColor(Activity activity, int color) {
        // Below API 21 nothing happens. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the window
        // to draw the status bar color.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * 虚拟像素转像素点
     *
     * @param evalue
     * @return
     */
    public static float dp2Px(float evalue) {
        // Adding 0.5 makes a later int cast round to the nearest pixel: at density 1.5, 15 dp
        // gives 22.5 + 0.5 = 23.0, which casts to 23.
        return evalue * sContext.getResources().getDisplayMetrics().density + 0.5f;
    }

    /**
     * sp ->像素
     *
     * @param spValue （sp的值）
     * @return （转换后像素值）
     */
    private static float sp2px(float spValue) {
        // scaledDensity includes the user's font-size setting, so results grow with larger system
        // fonts; the + 0.5 rounds the same way as in dp2Px.
        final float scale = sContext.getResources().getDisplayMetrics().scaledDensity;
        return (spValue * scale + 0.5f);
    }

    public static int getScreenWidth() {
        return sContext.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return sContext.getResources().getDisplayMetrics().heightPixels;
    }


    public static String RICH_TEXT = "<p >\n" +
            "\t\t\t\t微信小程序（weixinxiaochengxu），简称小程序，缩写XCX，英文名mini program，是一种不需要下载安装即可使用的应用，它实现了应用“触手可及”的梦想，" +
            "用户扫一扫或搜一下即可打开应用。\n" +
            "全面开放申请后，主体类型为企业、政府、媒体、其他组织或个人的开发者，均可申请注册小程序。小程序、订阅号、服务号、企业号是并行的体系。\n" +
            "2017年1月9日，张小龙在2017微信公开课Pro上发布的小程序正式上线。<br/>\n" +
            "  <img src=\"http://img3.imgtn.bdimg.com/it/u=1161184390,1816823999&fm=26&gp=0.jpg\">\n" +
            "  <a \n" +
            "  href=\"http://www.baidu.com\">我是一个网址链接</a>\n" +
            "\t\t</p>";

    public static void loadImage(final Context context, final String link, final ImageView imageView) {
    }


    /**
     * 设置富文本，图片加载完成后重新设置文本
     */
    public static void setRichText(Context context, TextView textView, String richText, MineImageGetter imageGetter) {
        // This first parse only serves to call the getter once for each <img> source. Its Spanned
        // result is discarded, and the getter returns null, so nothing is shown yet.
        Html.fromHtml(richText, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String url) {
                // As each image arrives, it is passed to imageGetter.setDrawable, and the whole
                // HTML is parsed again with imageGetter and set on textView. A text with n images
                // is therefore re-rendered n times.
                Glide.with(context).asDrawable().load(url).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        imageGetter.setDrawable(url, resource);
                        Spanned spanned1 = Html.fromHtml(richText, imageGetter, null);
                        textView.setText(spanned1);
                        textView.requestLayout();
                    }
                });
                return null;
            }
        }, null);
    }

    /**
     * 超过最大长度时截断并追加省略号
     */
    public static String setMaxLenght(String text, int maxlenght) {
        // Length counts UTF-16 chars with no weighting. "abcdef" with maxlenght 3 becomes "abc…",
        // and null or empty text is returned unchanged.
        if (!TextUtils.isEmpty(text) && text.length() > maxlenght) {
            text = text.substring(0, maxlenght) + "…";
        }
        return text;
    }

    /**
     * 设置全透明状态栏 (实现沉浸式效果)
     */
    public static void setTrasn(Activity activity) {
        // From API 21 the translucent flag is cleared and the layout extends under a transparent
        // status bar. On API 19–20 the translucent status flag is used instead, and older versions
        // are left unchanged.
        final Window window = activity.getWindow();
        int version = Build.VERSION.SDK_INT;
        if (version >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 布局延伸到状态栏下方
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (version >= 19) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


    /**
     * 计算字符串长度，中文按2个字符计算
     *
     * @param str
     */
    public static int getStringCharLength(String str) {
        int length = 0;
        if (TextUtils.isEmpty(str)) {
            return length;
        }
        // Each char is tested alone against U+4E00–U+9FA5, the same weighting MTextWatcher uses.
        // Example: "ab中" counts 1 + 1 + 2 = 4.
        for (int i = 0, len = str.length(); i < len; i++) {
            String curString = str.substring(i, i + 1);
            if (curString.matches("[\u4E00-\u9FA5]")) {
                length += 2;
            } else {
                length++;
            }
        }
        return length;
    }

    /**
     * 按字符长度(中文按2个字符计算)截断字符串，超出时追加省略号
     */
    public static String getMaxCharString(String str, int maxLength) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        String result = "";
        int length = 0;
        // Characters are appended until the weighted count would pass maxLength. Example with
        // maxLength 5: "中文abc" counts 2, 4 and 5, then 6 at "b", so the result is "中文a…". A string
        // that fits is returned whole without an ellipsis.
        for (int i = 0, len = str.length(); i < len; i++) {
            String curString = String.valueOf(str.charAt(i));
            length += curString.matches("[\u4E00-\u9FA5]") ? 2 : 1;
            if (length > maxLength) {
                return result + "…";
            }
            result = result + curString;
        }
        return str;
    }
}
