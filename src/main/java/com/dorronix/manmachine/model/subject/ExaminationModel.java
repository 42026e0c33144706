/*
 * Fetches two argument-free lists from the shared API service, slideshow banners and examination
 * types. Each service Observable is returned as is, so subscribers choose threads and handle
 * failures.
 */
package com.dorronix.manmachine.model.subject;

import com.dorronix.manmachine.contract.subject.ExaminationContract;
import com.dorronix.manmachine.model.bean.ExaminationTypeBean;
import com.dorronix.manmachine.model.bean.SchoolBannerBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.base.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public class ExaminationModel extends BaseModel implements ExaminationContract.Model {


    public static ExaminationModel newInstance() {
        return new ExaminationModel();
    }
    @Override
    public Observable<BaseBean<List<SchoolBannerBean>>> getslideshowData() {
        // Slideshow data comes from the school banner call, which is why the elements are
        // SchoolBannerBean.
        return RetrofitUtils.getApiService().getSchoolBannerData();
    }

    @Override
    public Observable<BaseBean<List<ExaminationTypeBean>>> getExaminationTypeData() {
        return RetrofitUtils.getApiService().getExaminationTypeData();
    }

}
