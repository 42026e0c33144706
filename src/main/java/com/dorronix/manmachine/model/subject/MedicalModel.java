/*
 * Fetches a list of MedicalBean entries for an integer type by forwarding the type unchanged to
 * the shared API service. The returned Observable carries no scheduler, so the subscriber sets
 * threads.
 */
package com.dorronix.manmachine.model.subject;

import com.dorronix.manmachine.contract.subject.MedicalContract;
import com.dorronix.manmachine.model.bean.MedicalBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.base.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public class MedicalModel extends BaseModel implements MedicalContract.Model {

    /**
     * Creates a new stateless instance each call.
     */
    public static MedicalModel newInstance() {
        return new MedicalModel();
    }


    @Override
    public Observable<BaseBean<List<MedicalBean>>> getmedicalData(int type) {
        return RetrofitUtils.getApiService().getMedicalList(type);
    }
}
