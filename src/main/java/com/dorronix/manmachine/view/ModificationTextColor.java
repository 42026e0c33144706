/*
 * Static helpers that wrap a string in a SpannableStringBuilder and style the first occurrence of
 * one substring, or of two, with color, absolute size, bold, or a mix. Each returns null for a
 * null or empty full text, and a null substring throws NullPointerException from indexOf outside
 * the try. When a substring is absent, indexOf gives -1, setSpan throws, and the exception is
 * caught and printed. The builder is then returned with only the spans set before that failure.
 */
package com.dorronix.manmachine.view;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

public class ModificationTextColor {

    /**
     * The span covers [indexOf(subtext), indexOf + length). For example, "Total 42" with subtext
     * "42" colors characters 6 to 8.
     */
    public static SpannableStringBuilder setTextColor(String alltext,String subtext,int color) {
        if (alltext == null || "".equals(alltext)) return null;
        int firstIndex = alltext.indexOf(subtext);
        int secondInex = subtext.length();
        SpannableStringBuilder spn = new SpannableStringBuilder(alltext);
        ForegroundColorSpan span;
        try {
            span = new ForegroundColorSpan(color);
            // EXCLUSIVE_EXCLUSIVE: text later inserted at either edge of the range does not take
            // the color.
            spn.setSpan(span, firstIndex, firstIndex + secondInex,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spn;
    }

    /**
     * Each substring is matched separately by its first occurrence, so two identical substrings
     * color the same range twice.
     */
    public static SpannableStringBuilder setTextColor(String alltext,String subtext,String subtext2,int color) {
        if (alltext == null || "".equals(alltext)) return null;
        int firstIndex = alltext.indexOf(subtext);
        int secondInex = subtext.length();
        int thirdInex = alltext.indexOf(subtext2);
        int fourthInex = subtext2.length();
        SpannableStringBuilder spn = new SpannableStringBuilder(alltext);
        ForegroundColorSpan span;
        try {
            span = new ForegroundColorSpan(color);
            spn.setSpan(span, firstIndex, firstIndex + secondInex,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spn.setSpan(new ForegroundColorSpan(color), thirdInex, thirdInex + fourthInex,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spn;
    }

    public static SpannableStringBuilder setTextSize(String alltext,String subtext,int color) {
        if (alltext == null || "".equals(alltext)) return null;
        int firstIndex = alltext.indexOf(subtext);
        int secondInex = subtext.length();
        SpannableStringBuilder spn = new SpannableStringBuilder(alltext);
        AbsoluteSizeSpan span;
        try {
            // The int passed in as color is used as the text size, without the dip flag, so it is
            // read as pixels.
            span = new AbsoluteSizeSpan(color);
            spn.setSpan(span, firstIndex, firstIndex + secondInex,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spn;
    }

    /**
     * 字体加粗变色
     *
     *
     * @param alltext
     * @param subtext
     * @param color
     * @return
     */
    public static SpannableStringBuilder setTextBold(String alltext,String subtext,int color) {
        if (alltext == null || "".equals(alltext)) return null;
        int firstIndex = alltext.indexOf(subtext);
        int secondInex = subtext.length();
        SpannableStringBuilder spn = new SpannableStringBuilder(alltext);
        // Both spans share one range. If subtext is absent, the first setSpan throws and neither
        // span is applied.
        try {
            // 加粗
            spn.setSpan(new StyleSpan(Typeface.BOLD), firstIndex, firstIndex + secondInex,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 变色
            spn.setSpan(new ForegroundColorSpan(color), firstIndex, firstIndex + secondInex,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spn;
    }

    /**
     * 设置字体大小，加粗  变色
     * @param alltext
     * @param subtext
     * @param color
     * @return
     */
    public static SpannableStringBuilder setTextLargeColor(String alltext,String subtext,int color,int textSize) {
        if (alltext == null || "".equals(alltext)) return null;
        int firstIndex = alltext.indexOf(subtext);
        int secondInex = subtext.length();
        SpannableStringBuilder spn = new SpannableStringBuilder(alltext);
        try {
            // The dip flag is true, so textSize is read as dp here, unlike setTextSize, which uses
            // pixels.
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(textSize, true);
            spn.setSpan(ass, firstIndex, firstIndex + secondInex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 加粗
            spn.setSpan(new StyleSpan(Typeface.BOLD), firstIndex, firstIndex + secondInex,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 变色
            spn.setSpan(new ForegroundColorSpan(color), firstIndex, firstIndex + secondInex,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spn;
    }
}
