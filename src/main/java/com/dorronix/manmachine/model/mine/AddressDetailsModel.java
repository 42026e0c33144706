package com.dorronix.manmachine.model.mine;

import com.dorronix.manmachine.contract.mine.AddressDetailsContract;
import com.dorronix.manmachine.model.bean.DataBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public class AddressDetailsModel implements AddressDetailsContract.Model {

    public static AddressDetailsModel newInstance(){
        return new AddressDetailsModel();
    }

    /**
     * 添加地址
     * @param contacts   联系人
     * @param regionId   地区
     * @param address   详细地址
     * @param phone   手机号
     * @param isDefault   是否默认
     */
    @Override
    public Observable<BaseBean<DataBean>> addAddress(String contacts, String regionId, String address, String phone,int isDefault) {
        // The API takes regionId after phone, so it moves from second to fourth position here.
        // Keep that order when editing.
        return RetrofitUtils.getApiService().addAddress(contacts,address,phone,regionId,isDefault);
    }


    /**
     * 编辑地址
     * @param id addressId
     * @param contacts   联系人
     * @param regionId   地区
     * @param address   详细地址
     * @param phone   手机号
     * @param isDefault   是否默认
     */
    @NotNull
    @Override
    public Observable<BaseBean<DataBean>> compileAddress(@NotNull  int id, @NotNull String contacts, @NotNull String regionId, @NotNull String address,
                                                         @NotNull String phone, int isDefault) {
        // id goes first, then regionId moves after phone, as in addAddress. isDefault passes
        // through as an int.
        return RetrofitUtils.getApiService().compileAddress(id,contacts,address,phone,regionId,isDefault);
    }
}
