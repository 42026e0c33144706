/*
 * Validates the address form and sends it either as a new address or as an edit of an existing
 * one. submitEven checks name, phone, region and detail in that order and stops at the first
 * failure with a toast. It then turns the default switch into 1 or 2 and picks submitEvenAdd or
 * submitEvenCompile by whether an existing AddressBean was passed. Both submit methods show the
 * loading window before the request and hide it in both callbacks, and they close the screen
 * through mFinish only when the server answers code "200".
 */
package com.dorronix.manmachine.presenter.mine;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.application.App;
import com.dorronix.manmachine.contract.mine.AddressDetailsContract;
import com.dorronix.manmachine.db.AccountManage;
import com.dorronix.manmachine.model.bean.AddressBean;
import com.dorronix.manmachine.model.mine.AddressDetailsModel;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.helper.HttpCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

public class AddressDetailsPresenter extends AddressDetailsContract.Presenter{

    public static final String  INTENT_PARAMETERS = "addressBean";

    public static AddressDetailsPresenter newInstance(Activity mActivity) {
        AddressDetailsPresenter basePresenter = new AddressDetailsPresenter(mActivity);
        return basePresenter;
    }


    Activity mActivity;

    public AddressDetailsPresenter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public AddressDetailsContract.Model getModel() {
        AddressDetailsModel model = AddressDetailsModel.newInstance();
        return model;
    }


    @Override
    public void submitEven(@NotNull AddressBean addressBean,@NotNull String mName,@NotNull String mPhone,@NotNull String mLocation,@NotNull String DetailsLocation,boolean IsSelect) {
        // A name must be at least two characters long, so "A" is rejected while "Al" passes.
        // TextUtils.isEmpty also covers null.
        if(TextUtils.isEmpty(mName) || mName.length() < 2) {
            mIView.showToast(App.getContext().getString(R.string.address_details_name_error));
            return;
        } else if(mPhone == null || mPhone.length() == 0 ||!"1".equals(mPhone.substring(0, 1)) || mPhone.length() != 11) {
            mIView.showToast(App.getContext().getString(R.string.personal_change_phone_wrong));
            return;
        } else if(TextUtils.isEmpty(mLocation)) {
            mIView.showToast(App.getContext().getString(R.string.address_details_location_null));
            return;
        } else if(TextUtils.isEmpty( DetailsLocation)) {
            mIView.showToast(App.getContext().getString(R.string.address_details_location_tetail_null));
            return;
        }
        // The default-address flag given to the model is 1 when IsSelect is true and 2 otherwise.
        int is_default = 2;
        if (IsSelect)
            is_default = 1;
        else is_default = 2;

         // A non-null bean means the form is editing that address, so its id is sent. Null means a
         // new address is added.
         if (addressBean != null)
            submitEvenCompile(addressBean.id, mName, mPhone, mLocation,  DetailsLocation,is_default);
        else
            submitEvenAdd(mName, mPhone, mLocation, DetailsLocation, is_default);
    }

    public void submitEvenAdd(String mName,String mPhone, String address, String location,int is_default) {
                mIView.showLoadingWindow();
         mRxManager.register( mIModel.addAddress( mName, mPhone,  address, location, is_default).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(createObserver(new HttpCallback() {
                    @Override
                    public void onNext(@NonNull BaseBean baseBean) {
                        if("200".equals(baseBean.code)) {
                            // Only a new default address is written to AccountManage, as the
                            // region and detail joined with no separator. For example, "Main St"
                            // and "Room 5" become "Main StRoom 5". The other five arguments are
                            // null.
                            if(is_default == 1)
                                AccountManage.saveUserData(null, null,null, null,null,address+location);
                            mIView.mFinish();
                        } else {
                            mIView.showToast(baseBean.message);
                        }
                        mIView.hiddenLoadingWindow();
                    }
                    @Override
                    public void onError() {
                        mIView.hiddenLoadingWindow();
                    }
                }))
        );
    }

    public void submitEvenCompile(int id,String mName,String mPhone, String address, String location,int is_default) {
        mIView.showLoadingWindow();
         mRxManager.register(mIModel.compileAddress(id,mName, mPhone,  address,  location,  is_default).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(createObserver(new HttpCallback() {
                    @Override
                    public void onNext(@NonNull BaseBean baseBean) {
                        if("200".equals(baseBean.code)) {
                            mIView.mFinish();
                        } else {
                            mIView.showToast(baseBean.message);
                        }
                        mIView.hiddenLoadingWindow();
                    }
                    @Override
                    public void onError() {
                        mIView.hiddenLoadingWindow();
                    }
                }))
        );
    }

    @Override
    public void onStart() {

    }
}
