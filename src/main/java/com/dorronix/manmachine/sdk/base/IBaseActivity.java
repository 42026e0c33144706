/*
 * Calls a presenter can make on its screen; showWaitDialog takes either a string resource id or
 * text.
 */
package com.dorronix.manmachine.sdk.base;

/**
 * Presenter 可以调用的界面方法：提示和等待框。
 */
public interface IBaseActivity {
    void showToast(String msg);

    void showLoadingWindow();

    void hiddenLoadingWindow();

    void showWaitDialog(int resId);

    void showWaitDialog(String msg);

    void hideWaitDialog();
}
