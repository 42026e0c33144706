/*
 * Loads a page of collected chapters for one course and a page of subjects used for filtering.
 * Each method forwards to the API service and returns its Observable without schedulers.
 */
package com.dorronix.manmachine.model.mine;

import com.dorronix.manmachine.contract.mine.MineCollectContract;
import com.dorronix.manmachine.model.bean.CollectChapterBean;
import com.dorronix.manmachine.model.bean.PartXuekeListBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;

import io.reactivex.Observable;

import java.util.List;

public class MineCollectModel implements MineCollectContract.Model {
    public static MineCollectModel newInstance() {
        return new MineCollectModel();
    }
    /**
     * 查询收藏的章节（根据课程区分）
     */
    @Override
    public Observable<BaseBean<List<CollectChapterBean>>> getCollectChapters(int courseId, int page, int pageSize) {
        // courseId, page and pageSize keep their order and values.
        return RetrofitUtils.getApiService().getCollectChapters(courseId,page,pageSize);
    }


    /**
     * 学科筛选
     */
    @Override
    public Observable<BaseBean<List<PartXuekeListBean>>> partXuekeList(int page, int pageSize) {
        // Only paging values are sent here, with no course id, unlike the chapter query.
        return RetrofitUtils.getApiService().partXuekeList(page,pageSize);
    }
}
