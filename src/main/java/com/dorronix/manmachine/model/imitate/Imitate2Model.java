/*
 * Fetches the simulated exam list for one goods id. The request runs on the IO scheduler and the
 * result arrives on the Android main thread.
 */
package com.dorronix.manmachine.model.imitate;

import com.dorronix.manmachine.contract.imitate.Imitate2Contract;
import com.dorronix.manmachine.model.bean.Imitate2Bean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class Imitate2Model implements Imitate2Contract.Model {
    /**
     * 获取模拟考试列表
     * @param goodsId 商品id
     */
    @Override
    public Observable<BaseBean<List<Imitate2Bean>>> getImitate2Datas(String goodsId){
        // subscribeOn moves the request off the main thread. observeOn delivers both results and
        // errors on the main thread, so subscribers can update views directly.
        return RetrofitUtils.getApiService().getImitate2Data(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Returns a new model on each call rather than a shared one; it holds no state.
     */
    public static Imitate2Contract.Model getInstance(){ return new Imitate2Model(); }
}
