/*
 * Builds its whole UI in code: a bar with cancel and confirm text buttons sits above three
 * NumberPicker wheels for year, month and day. showAtLocation loads a date into the wheels before
 * showing the popup. onValueChange keeps the day wheel's maximum equal to the length of the chosen
 * month. Confirm turns the three values back into a Date for the listener. Both buttons dismiss
 * the popup.
 */
package com.dorronix.manmachine.ui.mine.pickerview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择弹窗：年、月、日三个滚轮，点“确定”回调所选日期
 */
public class TimePopupWindow extends PopupWindow implements View.OnClickListener, NumberPicker.OnValueChangeListener {

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final NumberPicker mYear;
    private final NumberPicker mMonth;
    private final NumberPicker mDay;
    private final TextView mSubmit;
    private OnTimeSelectListener mTimeSelectListener;

    public TimePopupWindow(Activity context, Type type) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, "取消", Gravity.START | Gravity.CENTER_VERTICAL);
        mSubmit = button(context, "确定", Gravity.END | Gravity.CENTER_VERTICAL);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(mSubmit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        // The default bounds are years 1900 to 2100, months 1 to 12 (one-based, unlike Calendar),
        // and days up to 31 until updateDays narrows them.
        mYear = wheel(context, wheels, 1900, 2100);
        mMonth = wheel(context, wheels, 1, 12);
        mDay = wheel(context, wheels, 1, 31);
        root.addView(wheels);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        // Because the popup is focusable and touchable outside, a tap outside it dismisses it
        // without calling the listener.
        setOutsideTouchable(true);
        cancel.setOnClickListener(this);
        mSubmit.setOnClickListener(this);
    }

    private static TextView button(Activity context, String text, int gravity) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor("#FF7736"));
        tv.setGravity(gravity);
        // The padding is 12dp converted by screen density; for example, density 2 gives 24 pixels
        // on each side.
        int p = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(p, p, p, p);
        return tv;
    }

    private NumberPicker wheel(Activity context, LinearLayout parent, int min, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(this);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * 年份范围
     */
    public void setRange(int startYear, int endYear) {
        // Narrowing the range clamps the current year into it.
        mYear.setMinValue(startYear);
        mYear.setMaxValue(endYear);
    }

    /**
     * 滚轮是否循环
     */
    public void setCyclic(boolean cyclic) {
        // The same setting applies to all three wheels. A wheel with fewer values than it shows at
        // once does not wrap, whatever the setting.
        mYear.setWrapSelectorWheel(cyclic);
        mMonth.setWrapSelectorWheel(cyclic);
        mDay.setWrapSelectorWheel(cyclic);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.mTimeSelectListener = timeSelectListener;
    }

    /**
     * 弹出并选中 date（为空时选中今天）
     */
    public void showAtLocation(View parent, int gravity, int x, int y, Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        // The month wheel is one-based while Calendar.MONTH is zero-based, hence the +1. The day
        // range is updated before the day is set, so a 31st is not clamped by a shorter month's
        // maximum left over from before.
        mYear.setValue(calendar.get(Calendar.YEAR));
        mMonth.setValue(calendar.get(Calendar.MONTH) + 1);
        updateDays();
        mDay.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        // Calls PopupWindow's own four-argument overload once the wheels hold the date.
        showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Only year and month changes affect the number of days; for example, February 2024 gives
        // a maximum of 29.
        if (picker != mDay) {
            updateDays();
        }
    }

    /**
     * 按所选年月设置当月天数
     */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields, so only the year, month and day set below count.
        calendar.clear();
        calendar.set(mYear.getValue(), mMonth.getValue() - 1, 1);
        // Lowering the maximum clamps a selected day that is above it; for example, 31 becomes 30
        // when April is chosen.
        mDay.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onClick(View v) {
        if (v == mSubmit && mTimeSelectListener != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            // The month goes back to zero-based. With the time fields cleared, the Date is
            // midnight of that day in the default time zone.
            calendar.set(mYear.getValue(), mMonth.getValue() - 1, mDay.getValue());
            mTimeSelectListener.onTimeSelect(calendar.getTime());
        }
        // Both buttons reach this line; cancel only dismisses, without a callback.
        dismiss();
    }
}
