/*
 * Works in two phases. doInBackground parses the bundled city list with Gson off the main thread.
 * onPostExecute then builds three NumberPicker wheels and shows them in a dialog. The wheels are
 * chained through onValueChange: a province change refills the city wheel and then the county
 * wheel, a city change refills only the county wheel, and each refill resets to the first entry.
 * provinces keeps the parsed data while the dialog is open, and each wheel's value indexes
 * directly into it.
 */
package com.dorronix.manmachine.ui.mine.personnal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.dorronix.manmachine.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

/**
 * 省市区选择：后台读取 res/raw/city.json，读完后弹出省、市、区三个滚轮，点“确定”回调所选地区。
 * execute 的参数为默认选中的省、市、区（名称开头相同即可）。
 */
public class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> implements NumberPicker.OnValueChangeListener {
    private Activity activity;
    private Callback callback;
    /**
     * Hidden wheels are still built and filled, only set to GONE, so the lookups and the confirm
     * callback keep working with their default selection.
     */
    private boolean hideProvince = false;
    private boolean hideCounty = false;
    private String[] selected;
    private ArrayList<Province> provinces;
    private NumberPicker mProvince;
    private NumberPicker mCity;
    private NumberPicker mCounty;

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected ArrayList<Province> doInBackground(String... params) {
        // Kept for onPostExecute, where find matches these names against the wheel entries.
        selected = params;
        try {
            InputStream in = activity.getResources().openRawResource(R.raw.city);
            InputStreamReader reader = new InputStreamReader(in, "UTF-8");
            ArrayList<Province> data = new Gson().fromJson(reader, new TypeToken<ArrayList<Province>>() {
            }.getType());
            reader.close();
            return data;
        } catch (Exception e) {
            // Any read or parse failure becomes null, which onPostExecute reports through
            // onAddressInitFailed.
            return null;
        }
    }

    @Override
    protected void onPostExecute(ArrayList<Province> result) {
        // An empty list or a finishing activity is handled like a failure: there is either nothing
        // to show or nowhere to show the dialog.
        if (result == null || result.isEmpty() || activity.isFinishing()) {
            if (callback != null) {
                callback.onAddressInitFailed();
            }
            return;
        }
        provinces = result;
        LinearLayout wheels = new LinearLayout(activity);
        mProvince = wheel(wheels, !hideProvince);
        mCity = wheel(wheels, true);
        mCounty = wheel(wheels, !hideCounty);
        // The order matters because each wheel's names depend on the value chosen in the wheel
        // before it. For example, execute("A", "B") picks the first province starting with A, then
        // the first of its cities starting with B. The county is the first in the list, since
        // there is no third argument.
        setValues(mProvince, provinceNames(), find(provinceNames(), 0));
        updateCities();
        setValues(mCity, cityNames(), find(cityNames(), 1));
        updateCounties();
        setValues(mCounty, countyNames(), find(countyNames(), 2));
        new AlertDialog.Builder(activity)
                .setView(wheels)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            City city = currentCity();
                            // The county is read from the current city's list at the county
                            // wheel's value. That value stays in range because every province or
                            // city change refills the county wheel.
                            callback.onAddressPicked(currentProvince(), city, city.getCounties().get(mCounty.getValue()));
                        }
                    }
                })
                .show();
    }

    private NumberPicker wheel(LinearLayout parent, boolean visible) {
        NumberPicker picker = new NumberPicker(activity);
        // FOCUS_BLOCK_DESCENDANTS keeps the picker's text field from taking focus and opening the
        // keyboard, so values are chosen only by scrolling.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(this);
        picker.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Width 0 with weight 1 splits the row evenly among the visible wheels; GONE wheels take
        // no share.
        parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // A province change goes on to refill the counties too, because new cities mean new
        // counties. A county change refreshes nothing.
        if (picker == mProvince) {
            updateCities();
        }
        if (picker != mCounty) {
            updateCounties();
        }
    }

    private Province currentProvince() {
        return provinces.get(mProvince.getValue());
    }

    private City currentCity() {
        return currentProvince().getCities().get(mCity.getValue());
    }

    private void updateCities() {
        // The city wheel resets to its first entry. countyNames then reads that first city until
        // the user scrolls.
        setValues(mCity, cityNames(), 0);
    }

    private void updateCounties() {
        setValues(mCounty, countyNames(), 0);
    }

    private String[] provinceNames() {
        String[] names = new String[provinces.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = provinces.get(i).getAreaName();
        }
        return names;
    }

    private String[] cityNames() {
        List<City> cities = currentProvince().getCities();
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getAreaName();
        }
        return names;
    }

    private String[] countyNames() {
        List<County> counties = currentCity().getCounties();
        String[] names = new String[counties.size()];
        for (int i = 0; i < counties.size(); i++) {
            names[i] = counties.get(i).getAreaName();
        }
        return names;
    }

    /**
     * 换一组名称：先清掉旧的显示值，避免新旧个数不同时越界
     */
    private static void setValues(NumberPicker picker, String[] names, int value) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // The maximum is names.length - 1; for example, 3 names give values 0 to 2.
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(value);
    }

    /**
     * 默认选中项：第 index 个参数为名称开头的一项，找不到时为第一项
     */
    private int find(String[] names, int index) {
        if (selected != null && selected.length > index && selected[index] != null) {
            for (int i = 0; i < names.length; i++) {
                // startsWith lets a short name match a longer entry, and the first match in wheel
                // order wins.
                if (names[i].startsWith(selected[index])) {
                    return i;
                }
            }
        }
        return 0;
    }

    public interface Callback {
        void onAddressPicked(Province province, City city, County county);

        void onAddressInitFailed();
    }
}
