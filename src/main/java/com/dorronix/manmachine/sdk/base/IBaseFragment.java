/*
 * The same calls as IBaseActivity, without the String overload of showWaitDialog.
 */
package com.dorronix.manmachine.sdk.base;

/**
 * Fragment 界面供 Presenter 调用的方法。
 */
public interface IBaseFragment {
    void showToast(String msg);

    void showLoadingWindow();

    void hiddenLoadingWindow();

    void showWaitDialog(int resId);

    void hideWaitDialog();
}
