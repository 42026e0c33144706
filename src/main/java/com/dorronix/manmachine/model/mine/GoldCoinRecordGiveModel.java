/*
 * Fetches one page of coin records for a given year and month, with the record kind set by the
 * caller's type. It returns the API service's Observable without schedulers.
 */
package com.dorronix.manmachine.model.mine;

import com.dorronix.manmachine.contract.mine.GoldCoinRecordGiveContract;
import com.dorronix.manmachine.model.bean.GoldCoinRecordBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;

import io.reactivex.Observable;

public class GoldCoinRecordGiveModel implements GoldCoinRecordGiveContract.Model {

    public static GoldCoinRecordGiveModel newInstance(){
        return new GoldCoinRecordGiveModel();
    }

    @Override
    public Observable<BaseBean<GoldCoinRecordBean>> coinRecord(int type, int page, int pageSize, int year, int month) {
        // Makes the same call as GoldCoinRecordAllModel. Only the caller's type and date values
        // change which records come back.
        return RetrofitUtils.getApiService().coinRecord(type, page, pageSize, year, month);
    }

}
