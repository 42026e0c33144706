/*
 * Adds a presenter and a wait dialog to BaseCompatActivity. The presenter is created in
 * onViewBound, after views are bound but before initView, so initView may already use mPresenter.
 * One ProgressDialog is made on first use and reused for every later message.
 */
package com.dorronix.manmachine.sdk.base.activity;

import android.app.ProgressDialog;

import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.IBaseActivity;
import com.dorronix.manmachine.sdk.base.IBaseModel;

/**
 * MVP 界面基类。布局绑定后由 initPresenter() 取得 Presenter（可以为 null）并放入本界面，销毁时取消它的请求。
 */
public abstract class BaseMVPCompatActivity<P extends BasePresenter, M extends IBaseModel> extends BaseCompatActivity
        implements IBaseActivity {
    protected P mPresenter;
    private ProgressDialog mWaitDialog;

    public abstract BasePresenter initPresenter();

    @SuppressWarnings("unchecked")
    @Override
    void onViewBound() {
        mPresenter = (P) initPresenter();
        if (mPresenter != null) {
            mPresenter.attachMV(this);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is torn down, so it does not outlive its
        // window.
        hideWaitDialog();
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachMV();
        }
    }

    @Override
    public void showLoadingWindow() {
        showWaitDialog("");
    }

    @Override
    public void hiddenLoadingWindow() {
        hideWaitDialog();
    }

    @Override
    public void showWaitDialog(int resId) {
        showWaitDialog(getString(resId));
    }

    @Override
    public void showWaitDialog(String msg) {
        // A finishing activity's window may already be gone, and showing a dialog then can fail,
        // so the request is dropped.
        if (isFinishing()) {
            return;
        }
        if (mWaitDialog == null) {
            mWaitDialog = new ProgressDialog(this);
            mWaitDialog.setCanceledOnTouchOutside(false);
        }
        mWaitDialog.setMessage(msg);
        mWaitDialog.show();
    }

    @Override
    public void hideWaitDialog() {
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }
}
