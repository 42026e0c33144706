/*
 * Fetches one page of the user's courses, filtered by course type and keyword. It returns the API
 * service's Observable without setting schedulers.
 */
package com.dorronix.manmachine.model.mine;

import com.dorronix.manmachine.contract.mine.BuyCourseBundlingContract;
import com.dorronix.manmachine.model.bean.CourseBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;

import io.reactivex.Observable;

import java.util.List;

public class BuyCourseBundlingModel implements BuyCourseBundlingContract.Model {

    public static BuyCourseBundlingModel newInstance(){
        return new BuyCourseBundlingModel();
    }

    /**
     * @param type 课程类型
     * @param keyword 关键字
     */
    @Override
    public Observable<BaseBean<List<CourseBean>>> myCourseList(String type,String keyword,int page) {
        // type, keyword and page pass through in that order, unchanged. BuyCourseCommonModel makes
        // this same service call.
        return RetrofitUtils.getApiService().myCourseList(type,keyword,page);
    }
}
