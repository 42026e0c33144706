/*
 * Base for the app's screens. onCreate runs a fixed sequence: register with AppManager, set the
 * layout, bind views, then call onViewBound, initView and initData, so subclasses find bound views
 * in initView. onDestroy undoes the binding and the registration. The startActivity overloads
 * build an explicit Intent to the given class and copy optional extras.
 */
package com.dorronix.manmachine.sdk.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dorronix.manmachine.sdk.utils.AppManager;
import com.dorronix.manmachine.sdk.utils.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity 基类。onCreate 中只调用一次 getLayoutId()，设置布局并绑定 ButterKnife 后调用 initView、initData；
 * 创建时加入 AppManager，销毁时解除绑定并移出。
 */
public abstract class BaseCompatActivity extends AppCompatActivity {
    protected Context mContext;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getAppManager().addActivity(this);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because ButterKnife looks up the annotated views in
        // the layout that has just been set.
        mUnbinder = ButterKnife.bind(this);
        onViewBound();
        initView(savedInstanceState);
        initData();
    }

    /** 布局绑定之后、initView 之前调用，BaseMVPCompatActivity 在这里创建 Presenter */
    void onViewBound() {
    }

    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // Pairs with addActivity in onCreate, so the screen leaves AppManager's list when it is
        // destroyed.
        AppManager.getAppManager().removeActivity(this);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** extras 只携带附加数据，目标界面由 cls 决定 */
    public void startActivity(Class<?> cls, Intent extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    /**
     * Same as startActivity(cls, bundle); a null bundle starts the screen with no extras.
     */
    public void startNewActivity(Class<?> cls, Bundle bundle) {
        startActivity(cls, bundle);
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to pass, and a null service would throw,
        // so in either case nothing happens.
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }
}
