/*
 * Shows the user agreement in a WebView under a localized title, loads a page built from a fixed
 * base address and a relative path, and finishes when the back control is tapped.
 */
package com.dorronix.manmachine.ui.login;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.sdk.base.activity.BaseCompatActivity;
import com.dorronix.manmachine.sdk.utils.ResourcesUtils;

public class UserAgreementActivity extends BaseCompatActivity {
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.mWebView)
    WebView mWebView;
    /**
     * Relative path that is appended to the base address in initView. It has no leading slash
     * because the base already ends with one.
     */
    private String url = "share/userprotocol";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTvTitleName.setText(ResourcesUtils.getString(R.string.user_agreement));
        // JavaScript is on, and the wide viewport together with overview mode fits the page width
        // to the screen. Pinch zoom works, but the on-screen zoom buttons are hidden.
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示
        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示
        // Plain string concatenation, so any change to url must keep it free of a leading slash.
        String mUrl="http://mmc-test.example/"+url;
        mWebView.loadUrl(mUrl);
    }

    @OnClick(R.id.tl_title_back)
    public void onClick(View v) {
        if (v.getId()==R.id.tl_title_back) {
            finish();
        }
    }

}
