/*
 * Offers two lookups for a user, weekly data and the e-book list. Each passes the user id
 * unchanged to the shared API service and returns its Observable with no scheduler or mapping
 * added.
 */
package com.dorronix.manmachine.model.stu;

import com.dorronix.manmachine.contract.stu.WeeklyNewContract;
import com.dorronix.manmachine.model.bean.WeeklyNewBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.base.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public class WeeklyNewModel extends BaseModel implements WeeklyNewContract.Model {

    public static WeeklyNewModel newInstance() {
        return new WeeklyNewModel();
    }

    @Override
    public Observable<BaseBean<WeeklyNewBean>> getWeeklyData(String userId) {
        return RetrofitUtils.getApiService().weeklyNewData(userId);
    }

    @Override
    public Observable<BaseBean<List<String>>> getEbookData(String userId) {
        // The e-book response body is a plain list of strings rather than a bean.
        return RetrofitUtils.getApiService().getEbook(userId);
    }
}
