/*
 * Uploads a head image as one multipart part and submits profile fields, each delegated unchanged
 * to the shared API service. The model keeps nothing between the two calls, so linking an upload
 * result to a later profile update is left to the caller.
 */
package com.dorronix.manmachine.model.mine;

import com.dorronix.manmachine.contract.mine.PersonalInformationContract;
import com.dorronix.manmachine.model.bean.DataBean;
import com.dorronix.manmachine.model.bean.UploadHeadImgBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import org.jetbrains.annotations.NotNull;

public class PersonalInformationModel implements PersonalInformationContract.Model {

    public static PersonalInformationModel newInstance() {
        return new PersonalInformationModel();
    }

    @Override
    public Observable<BaseBean<UploadHeadImgBean>> uploadHeadImg(@NotNull MultipartBody.Part body) {
        return RetrofitUtils.getApiService().uploadHeadImg(body);
    }

    @Override
    public Observable<BaseBean<DataBean>> modifyPersonContent(String head_img, String nikename, String gender) {

        // The three strings are passed through without null or empty checks; how the service
        // treats such values depends on its declaration.
        return RetrofitUtils.getApiService().modifyPersonContent(head_img, nikename, gender);
    }
}
