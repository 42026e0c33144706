/*
 * Loads the test evaluation report list for one course id. The request runs on the IO scheduler
 * and the list, or any error, is delivered on the Android main thread.
 */
package com.dorronix.manmachine.model.imitate;

import com.dorronix.manmachine.contract.imitate.TestReportContract;
import com.dorronix.manmachine.model.bean.TestReportBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TestReportModel implements TestReportContract.Model
{

    /**
     * 我的测试评估报告列表
     */
    @Override
    public Observable<BaseBean<List<TestReportBean>>> getTestReports(String courseId){
        // The course id is forwarded as given; nothing in this class filters or sorts the returned
        // list.
        return RetrofitUtils.getApiService().getTestReports(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Each call makes a new, stateless model.
     */
    public static TestReportContract.Model getInstance(){ return new TestReportModel(); }
}
