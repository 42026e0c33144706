/*
 * Lists the collected sections of one chapter within a course. It returns the API service's
 * Observable as it comes, with no schedulers.
 */
package com.dorronix.manmachine.model.mine;

import com.dorronix.manmachine.contract.mine.MineCollectSectionContract;
import com.dorronix.manmachine.model.bean.ErrorSectionListBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;

import io.reactivex.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MineCollectSectionModel implements MineCollectSectionContract.Model {

    public static MineCollectSectionModel newInstance(){
        return new MineCollectSectionModel();
    }

    /**
     * 查询收藏节列表
     */
    @NotNull
    @Override
    public Observable<BaseBean<List<ErrorSectionListBean>>> errorSectionList(@NotNull String chapterId, int courseId) {
        // Calls the service's errorSectionList for the collected sections, passing chapterId first
        // and courseId second.
        return RetrofitUtils.getApiService().errorSectionList(chapterId,courseId);
    }
}
