/*
 * Lists the user's addresses and deletes one by id. Both methods hand back the API service's
 * Observables unchanged, with no schedulers applied here.
 */
package com.dorronix.manmachine.model.mine;

import com.dorronix.manmachine.contract.mine.AddressContract;
import com.dorronix.manmachine.model.bean.AddressBean;
import com.dorronix.manmachine.model.bean.DataBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;

import io.reactivex.Observable;

import java.util.List;

public class AddressModel implements AddressContract.Model {

    public static AddressModel newInstance(){
       return new AddressModel();
    }

    /**
     * 地址列表
     */
    @Override
    public Observable<BaseBean<List<AddressBean>>> getAddressList() {
        // getAddressLise is the service's name as it stands, and no arguments are sent.
        return RetrofitUtils.getApiService().getAddressLise();
    }

    /**
     * 删除地址
     */
    @Override
    public Observable<BaseBean<DataBean>> delAddress(int id) {
        // The id is sent as given, and nothing here checks that it exists in the list.
        return RetrofitUtils.getApiService().delAddress(id);
    }
}
