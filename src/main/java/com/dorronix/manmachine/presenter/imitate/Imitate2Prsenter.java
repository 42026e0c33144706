/*
 * Loads one paper's imitate-2 data for a view: getImitate2Datas asks Imitate2Model.getInstance()
 * for a list by paper id, shows a wait dialog when the request is subscribed, hands the list to
 * the view's show method and hides the dialog once the request completes or fails.
 */
package com.dorronix.manmachine.presenter.imitate;

import android.support.annotation.Nullable;

import com.dorronix.manmachine.contract.chapter.MineObserver;
import com.dorronix.manmachine.contract.imitate.Imitate2Contract;
import com.dorronix.manmachine.model.bean.Imitate2Bean;
import com.dorronix.manmachine.model.imitate.Imitate2Model;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class Imitate2Prsenter extends Imitate2Contract.Prsenter {

    @Override
    public Imitate2Contract.Model getModel() {
        return Imitate2Model.getInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getImitate2Datas(String paperId) {
        // The dialog opens in doOnSubscribe, so it appears only once the request starts;
        // onCompleteOrError closes it on success and on failure alike.
        mIModel.getImitate2Datas(paperId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mIView.showWaitDialog("");
                    }
                }).subscribe(new MineObserver<List<Imitate2Bean>>(mRxManager, true) {
            @Override
            protected void acceptData(List<Imitate2Bean> datas) {
                mIView.show(datas);
            }

            @Override
            protected void onCompleteOrError(boolean success, @Nullable Throwable e) {
                mIView.hideWaitDialog();
            }
        });
    }

    /**
     * Returns a new presenter on each call.
     */
    public static Imitate2Contract.Prsenter getInstance() {
        return new Imitate2Prsenter();
    }
}
