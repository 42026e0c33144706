/*
 * Loads the user's address list into the view and deletes single addresses. getAddressList and
 * delAddress each build a model request on the io scheduler, observe it on the main thread and
 * register it with mRxManager, using the model from getModel. Any code other than "200" shows the
 * server's message as a toast.
 */
package com.dorronix.manmachine.presenter.mine;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.dorronix.manmachine.contract.mine.AddressContract;
import com.dorronix.manmachine.model.bean.AddressBean;
import com.dorronix.manmachine.model.mine.AddressModel;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.helper.HttpCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AddressPresenter extends AddressContract.Presenter{

    public static AddressPresenter newInstance(Activity mActivity) {
        AddressPresenter basePresenter = new AddressPresenter(mActivity);
        return basePresenter;
    }


    Activity mActivity;

    public AddressPresenter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public AddressContract.Model getModel() {
        AddressModel model = AddressModel.newInstance();
        return model;
    }

    @Override
    public void getAddressList() {
          mRxManager.register(mIModel.getAddressList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback() {
                    @Override
                    public void onNext(@NonNull BaseBean baseBean) {
                        if ("200".equals(baseBean.code))
                        {
                            // The payload is cast unchecked to a list of AddressBean and passed to
                            // the adapter as is, so a null payload reaches setAdapter as null.
                            List<AddressBean> mClassBean = (List<AddressBean>) baseBean.data;
                            mIView.setAdapter(mClassBean);
                        } else {
                            mIView.showToast(baseBean.message);
                        }
                    }

                    @Override
                    public void onError() {
                    }
                }))
        );
    }
    @Override
    public void delAddress(int addressId,int position) {
        // The loading window opens here and is hidden in both the success and error callbacks,
        // whether or not the server accepted the delete.
        mIView.showLoadingWindow();
        mRxManager.register( mIModel.delAddress(addressId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback() {
                    @Override
                    public void onNext(@NonNull BaseBean baseBean) {
                        if("200".equals(baseBean.code)) {
                            // The adapter position is carried through the callback, so the row is
                            // removed from the view only after the server confirms the delete. The
                            // list is not reloaded.
                            mIView.delAddressBean(position);
                        }else{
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
