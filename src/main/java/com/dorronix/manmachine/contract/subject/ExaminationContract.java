/*
 * Serves the assessment centre: the Model returns two reactive lists, the slideshow banners as
 * SchoolBannerBean (the same bean StuContract uses) and the student's exam types, and the View has
 * one success callback for each list.
 */
package com.dorronix.manmachine.contract.subject;

import com.dorronix.manmachine.model.bean.ExaminationTypeBean;
import com.dorronix.manmachine.model.bean.SchoolBannerBean;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.IBaseActivity;
import com.dorronix.manmachine.sdk.base.IBaseModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * 测评中心
 */

public interface ExaminationContract {
    interface Model extends IBaseModel {
        //返回slideshow数据
        Observable<BaseBean<List<SchoolBannerBean>>> getslideshowData();
        //获取学生的考试类型
        Observable<BaseBean<List<ExaminationTypeBean>>> getExaminationTypeData();
    }

    interface View extends IBaseActivity {
        //轮播图数据
        void onchoolBannerSuccess(List<SchoolBannerBean> bannerBeanList);
        //学生学段
        void onExaminationTypeBeanSuccess(List<ExaminationTypeBean> typeBeancList);
    }

    /**
     * Neither trigger takes a parameter, unlike StuContract's schoolBanner, which takes a type.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void schoolBanner();
        public abstract void examinationTypeData();
    }

}
