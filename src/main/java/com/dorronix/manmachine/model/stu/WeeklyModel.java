/*
 * Fetches the weekly report list from the shared API service with no arguments and returns its
 * Observable unmodified, leaving threading and errors to whoever subscribes.
 */
package com.dorronix.manmachine.model.stu;

import com.dorronix.manmachine.contract.stu.WeeklyContract;
import com.dorronix.manmachine.model.bean.WeekreportBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.base.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public class WeeklyModel extends BaseModel implements WeeklyContract.Model {

    /**
     * Returns a new stateless instance on each call.
     */
    public static WeeklyModel newInstance() {
        return new WeeklyModel();
    }


    @Override
    public Observable<BaseBean<List<WeekreportBean>>> getWeeklyList() {
        return RetrofitUtils.getApiService().weekreportList();
    }
}
