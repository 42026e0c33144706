/*
 * Looks up test entries for one subject by handing the subject string straight to the shared API
 * service and returning its Observable. No validation, mapping or scheduling happens here.
 */
package com.dorronix.manmachine.model.subject;

import com.dorronix.manmachine.contract.subject.MoldTestContract;
import com.dorronix.manmachine.model.bean.TestentryBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.base.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public class MoldTestModel extends BaseModel implements MoldTestContract.Model {


    /**
     * Each call yields a new instance with no fields.
     */
    public static MoldTestModel newInstance() {
        return new MoldTestModel();
    }

    @Override
    public Observable<BaseBean<List<TestentryBean>>> getTestentryData(String subject) {
        return RetrofitUtils.getApiService().getTestenty(subject);
    }

}
