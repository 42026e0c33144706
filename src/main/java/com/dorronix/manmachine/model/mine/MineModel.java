/*
 * Fetches a MineBean for the account's current category through the shared API service; the class
 * holds no state of its own.
 */
package com.dorronix.manmachine.model.mine;

import com.dorronix.manmachine.contract.mine.MineContract;
import com.dorronix.manmachine.db.AccountManage;
import com.dorronix.manmachine.model.bean.MineBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;

import io.reactivex.Observable;

public class MineModel implements MineContract.Model {

    public static MineModel newInstance() {
        return new MineModel();
    }

    @Override
    public Observable<BaseBean<MineBean>> myindex() {

        // The category id is read from AccountManage on every call, not cached, so a changed
        // category affects the next request.
        return RetrofitUtils.getApiService().myindex(AccountManage.getCategoryid());
    }
}
