/*
 * Fragment counterpart of BaseMVPCompatActivity. The presenter is recreated with each view:
 * onCreateView detaches any earlier presenter, makes a new one, attaches it and only then calls
 * initUI. Bindings follow the view lifecycle and are released in onDestroyView. The final detach
 * and the wait dialog follow the fragment lifecycle in onDestroy.
 */
package com.dorronix.manmachine.sdk.base.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.IBaseActivity;
import com.dorronix.manmachine.sdk.base.IBaseFragment;
import com.dorronix.manmachine.sdk.base.IBaseModel;
import com.dorronix.manmachine.sdk.utils.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * MVP Fragment 基类。onCreateView 中加载 getLayoutId()、绑定 ButterKnife、创建 Presenter（可以为 null），
 * 然后调用 initUI；视图销毁时解除绑定，Fragment 销毁时取消 Presenter 的请求。
 */
public abstract class BaseMVPCompatFragment<P extends BasePresenter, M extends IBaseModel> extends Fragment
        implements IBaseActivity, IBaseFragment {
    protected P mPresenter;
    protected Context mContext;
    protected Activity mActivity;
    private Unbinder mUnbinder;
    private ProgressDialog mWaitDialog;

    public abstract int getLayoutId();

    public abstract void initUI(View rootView, @Nullable Bundle savedInstanceState);

    public abstract BasePresenter initPresenter();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // mActivity is kept from onAttach for startNewActivity and the dialog, and showWaitDialog
        // checks it for null.
        mActivity = getActivity();
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // When the view is rebuilt, for example on return from the back stack, the old presenter's
        // requests are cancelled before it is replaced.
        if (mPresenter != null) {
            mPresenter.detachMV();
        }
        mPresenter = (P) initPresenter();
        if (mPresenter != null) {
            mPresenter.attachMV(this);
        }
        // initUI runs last, so it can use both the bound views and an attached presenter.
        initUI(view, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Bindings point into the old view tree, so they are released with it. The presenter lives
        // on until onDestroy or the next onCreateView.
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        hideWaitDialog();
        // The dialog holds the activity as its context, so the reference is dropped here, and any
        // later showWaitDialog builds a new one.
        mWaitDialog = null;
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachMV();
        }
    }

    public void startNewActivity(Class<?> cls) {
        startNewActivity(cls, null);
    }

    public void startNewActivity(Class<?> cls, Bundle bundle) {
        // mActivity is set in onAttach, so this must be called while the fragment is attached.
        Intent intent = new Intent(mActivity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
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
        // No dialog is shown before attach or while the activity is finishing, since a dialog
        // needs a live activity window.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (mWaitDialog == null) {
            mWaitDialog = new ProgressDialog(mActivity);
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
