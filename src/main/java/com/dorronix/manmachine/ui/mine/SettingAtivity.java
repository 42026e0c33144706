/*
 * Settings screen that shows the app version and current cache size, and lets the user clear the
 * cache, open message settings or log out. initView fills in the title and posts two UI-thread
 * tasks that read the package version and the cache size into their labels. Clicks arrive through
 * onClick. The cache row and the logout row each open a confirmation dialog that is created once,
 * kept in a field and reconfigured on every open. Confirming calls clearAllCache, which posts a
 * fresh size read, or logoutAccount, which hands off to AccountManage.
 */
package com.dorronix.manmachine.ui.mine;

import android.app.DownloadManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.mine.SettingContract;
import com.dorronix.manmachine.db.AccountManage;
import com.dorronix.manmachine.intent.IntentEvenManager;
import com.dorronix.manmachine.presenter.mine.SettingPresenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.sdk.utils.AppCacheUtils;
import com.dorronix.manmachine.sdk.utils.ResourcesUtils;
import com.dorronix.manmachine.util.MyAlertDialog;

/**
 * 设置
 */
public class SettingAtivity extends BaseMVPCompatActivity<SettingContract.Presenter, SettingContract.Model>
        implements SettingContract.View {
    
    /**
     * These three labels are filled by SettingAtivity_ViewBinding from the matching layout ids and
     * set back to null by its unbind, so they must not be touched after unbinding.
     */
    @BindView(R.id.tv_title_name)
    TextView           mTvTitleName;
    @BindView(R.id.tv_setting_versions)
    TextView           mTvVersions;
    @BindView(R.id.tv_setting_clear_cache)
    TextView           mTvClearCache;
    private DownloadManager manager;
    /**
     * Dialogs are created on first use and then reused; each open rewrites their text and both
     * button listeners.
     */
    private MyAlertDialog myAlertDialogCache;
    private MyAlertDialog myAlertDialogLogOut;
    /**
     * Filled inside the task posted by setTvVersions, using the package manager stored just before
     * it.
     */
    private PackageInfo   packageInfo;
    private PackageManager pm;
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_setting;
    }
    
    @Override
    @NonNull
    public BasePresenter initPresenter() {
        // Hands this activity to the settings presenter as the view side of the contract.
        return SettingPresenter.newInstance(this);
    }
    
    @Override
    protected void initView(Bundle savedInstanceState) {
        mTvTitleName.setText(ResourcesUtils.getString(R.string.setting));
        // Both reads are posted to the UI message queue, so the labels are set after initView
        // returns rather than during it.
        setTvVersions();
        setTvClearCache();
    }
    
    /**
     * Every listed id is wired to this method by the binding class, whose listeners ignore a tap
     * that comes right after another.
     */
    @OnClick({R.id.tl_title_back, R.id.rl_setting_clear_cache, R.id.rl_setting_message, R.id.rl_setting_log_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tl_title_back:
                finish();
                break;
            case R.id.rl_setting_clear_cache:
                // Cancel and confirm strings go in as the left and right labels; the right button
                // clears the cache.
                myAlertDialogCache(ResourcesUtils.getString(R.string.setting_cache),
                        ResourcesUtils.getString(R.string.setting_cancel),
                        ResourcesUtils.getString(R.string.setting_confirm));
                break;
            case R.id.rl_setting_message:
                // Opens the message settings screen without finishing this one.
                IntentEvenManager.intentMessageSettingActivity(this);
                break;
            case R.id.rl_setting_log_out:
                // Same argument order as the cache dialog, but setMyAlertDialogLogOut crosses them
                // so confirm ends up on the left button.
                setMyAlertDialogLogOut(ResourcesUtils.getString(R.string.setting_logout),
                        ResourcesUtils.getString(R.string.setting_cancel),
                        ResourcesUtils.getString(R.string.setting_confirm));
                break;
            default:
        }
    }
    
    /***
     * 设置清除缓存
     */
    private void setTvClearCache() {
        // The size lookup runs on the UI thread through the label's queue. Any exception is
        // printed and the label keeps its previous text. Appending "" turns whatever the utility
        // returns into a string for setText.
        mTvClearCache.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //获取缓存
                    mTvClearCache.setText(AppCacheUtils.getTotalCacheSize1(mContext) + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    
    /***
     * 设置版本
     */
    private void setTvVersions() {
        // Posted through the cache label's queue and writes the version label. Flag 0 asks only
        // for basic package fields. For a versionName of 2.1.0 the label reads V2.1.0; a missing
        // package only prints the stack trace.
        mTvClearCache.post(new Runnable() {
            @Override
            public void run() {
                try {
                    pm = mContext.getPackageManager();
                    packageInfo = pm.getPackageInfo(mContext.getPackageName(), 0);
                    //获取版本号
                    mTvVersions.setText("V" + packageInfo.versionName);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    
    /**
     * 清除所有缓存
     */
    public void clearAllCache() {
        // Clears first, then posts a fresh size read so the label shows the post-clear total; the
        // toast is shown straight away, before that posted read runs.
        AppCacheUtils.clearAllCache(mContext);//清除缓存
        setTvClearCache();
        showToast(ResourcesUtils.getString(R.string.setting_cache_none));
    }
    
    /***
     * 退出登录
     */
    private void logoutAccount() {
        AccountManage.doLogout();
    }
    
    /***
     * 清除缓存弹窗
     */
    private void myAlertDialogCache(String content, String l, String r) {
        // The first call only constructs the dialog; show() is called only when an instance
        // already exists. Text and both listeners are set again on every call, replacing the
        // earlier ones.
        if (myAlertDialogCache == null) {
            myAlertDialogCache = new MyAlertDialog(this);
        } else {
            myAlertDialogCache.show();
        }
        myAlertDialogCache.setContent(content);
        myAlertDialogCache.setLeftText(l);
        myAlertDialogCache.setRightText(r);
        myAlertDialogCache.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAlertDialogCache.dismiss();
            }
        });
        // Confirm path: the cache is cleared before the dialog is dismissed.
        myAlertDialogCache.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAllCache();
                myAlertDialogCache.dismiss();
            }
        });
    }
    
    /***
     * 退出登录弹窗
     */
    private void setMyAlertDialogLogOut(String content, String l, String r) {
        if (myAlertDialogLogOut == null) {
            myAlertDialogLogOut = new MyAlertDialog(this);
        } else {
            myAlertDialogLogOut.show();
        }
        myAlertDialogLogOut.setContent(content);
        // Labels are crossed: the r argument (confirm text) goes on the left button and the l
        // argument (cancel text) on the right, matching the listeners below.
        myAlertDialogLogOut.setLeftText(r);
        myAlertDialogLogOut.setRightText(l);
        myAlertDialogLogOut.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAlertDialogLogOut.dismiss();
            }
        });
        // Here the left button confirms: it logs out through AccountManage and then dismisses the
        // dialog.
        myAlertDialogLogOut.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoutAccount();
                myAlertDialogLogOut.dismiss();
            }
        });
    }
}
