/*
 * Fetches one page of coin records for a given year and month, with the record kind set by the
 * caller's type. It returns the API service's Observable without schedulers.
 */
package com.dorronix.manmachine.model.mine;

import com.dorronix.manmachine.contract.mine.GoldCoinRecordAllContract;
import com.dorronix.manmachine.model.bean.GoldCoinRecordBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;

import io.reactivex.Observable;

public class GoldCoinRecordAllModel implements GoldCoinRecordAllContract.Model {

    public static GoldCoinRecordAllModel newInstance(){
        return new GoldCoinRecordAllModel();
    }

    @Override
    public Observable<BaseBean<GoldCoinRecordBean>> coinRecord(int type, int page , int pageSize, int year, int month) {
        // All five ints go through unchanged. This class fixes no type, so the record kind depends
        // wholly on the caller.
        return RetrofitUtils.getApiService().coinRecord(type, page, pageSize, year, month);
    }

}
