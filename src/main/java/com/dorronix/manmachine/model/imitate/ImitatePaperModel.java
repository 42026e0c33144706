/*
 * Wraps three requests: simulated papers by menu tree id, past-year papers by course id, and
 * sharing one paper by id. Each returns an Observable that is subscribed on the IO scheduler and
 * observed on the Android main thread. The class keeps no state, so the methods can be called in
 * any order.
 */
package com.dorronix.manmachine.model.imitate;

import com.dorronix.manmachine.contract.imitate.ImitatePaperContract;
import com.dorronix.manmachine.model.bean.ImitateShareBean;
import com.dorronix.manmachine.model.bean.ShareBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ImitatePaperModel implements ImitatePaperContract.Model {
    /**
     * 获取试卷列表（模拟）
     * @param menuTreeId 菜单ID
     */
    @Override
    public Observable<BaseBean<ImitateShareBean>> getImitatePapers(String menuTreeId) {
        // The first argument is the fixed string "1" here and in getTrueYearpapers. Only the menu
        // tree id comes from the caller.
        return RetrofitUtils.getApiService().getImitatePapers("1",menuTreeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取试卷列表（真题）
     * @param courseId 课程ID
     */
    @Override
    public Observable<BaseBean<ImitateShareBean>> getTrueYearpapers(String courseId) {
        // Same fixed first argument as the simulated list, with the course id forwarded as given.
        return RetrofitUtils.getApiService().getYearTruepaper("1",courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseBean<ShareBean>> imitatePaperShare(String id) {
        // Sends the paper id unchanged and yields its share data, with the same threading as the
        // list queries.
        return RetrofitUtils.getApiService().imitatePaperShare(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds a new instance on each call.
     */
    public static ImitatePaperContract.Model getInstance() {
        return new ImitatePaperModel();
    }

}
