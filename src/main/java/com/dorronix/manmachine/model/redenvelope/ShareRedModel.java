/*
 * Passes a reward id straight to the shared API service and returns its Observable without adding
 * schedulers, mapping or error handling, so the subscriber decides all three.
 */
package com.dorronix.manmachine.model.redenvelope;

import com.dorronix.manmachine.contract.redenvelope.SharerRedContract;
import com.dorronix.manmachine.model.bean.ShareRedBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.base.BaseModel;

import io.reactivex.Observable;

public class ShareRedModel extends BaseModel implements SharerRedContract.Model {

    /**
     * The model keeps no state, so every new instance behaves the same.
     */
    public static ShareRedModel newInstance() {
        return new ShareRedModel();
    }
    @Override
    public Observable<BaseBean<ShareRedBean>> getreceiveReward(String rewardId) {
        return RetrofitUtils.getApiService().getreceiveReward(rewardId);
    }
}
