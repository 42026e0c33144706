/*
 * Shows a web page in a full-screen WebView under the app's title bar. initView reads the URL and
 * a source marker from the launching intent's extras, styles the title bar by that marker,
 * configures the WebView and loads the URL. Later link taps stay inside the same WebView, and
 * either back icon closes the activity.
 */
package com.dorronix.manmachine.ui.stu;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;

public class WebActivity extends BaseMVPCompatActivity {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.iv_return_whiter)
    ImageView ivReturnWhiter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.iv_stu_message)
    ImageView ivStuMessage;
    @BindView(R.id.iv_info_share)
    ImageView ivInfoShare;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;
    @BindView(R.id.aboutus)
    WebView aboutus;
    @BindView(R.id.iv_return_error)
    ImageView ivReturnError;

    private String webUrl;
    private String source;
    private String categorytitle;


    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void initView(Bundle savedInstanceState) {
        // getExtras returns null when the intent carries no extras, so callers must supply at
        // least web_url. source and categorytitle may be absent, and a missing source falls to the
        // plain branch.
        Bundle bundle = this.getIntent().getExtras();
        webUrl = bundle.getString("web_url");
        source = bundle.getString("source");
        // Putting the constant first makes the comparison false rather than throwing when source
        // is null. The "red" style shows categorytitle in white on a red gradient with the white
        // back icon; otherwise the title is blank on a white bar with the regular back icon.
        if ("red".equals(source)) {
            categorytitle = bundle.getString("categorytitle");
            tvTitle.setText(categorytitle);
            tvTitle.setTextColor(getResources().getColor(R.color.white_FFFFFFFF));
            ivReturnWhiter.setVisibility(View.VISIBLE);
            ivReturn.setVisibility(View.GONE);
            rlTitleBg.setBackgroundResource(R.drawable.gradient_red);
        } else {
            tvTitle.setText("");
            ivReturnWhiter.setVisibility(View.GONE);
            ivReturn.setVisibility(View.VISIBLE);
            rlTitleBg.setBackgroundResource(R.color.white_FFFFFFFF);
        }
        WebSettings webSettings = aboutus.getSettings();
        // Zoom support is off and the on-screen zoom buttons are hidden, so pinch zoom stays
        // disabled even though built-in zoom is switched on. Overview mode fits wide pages to the
        // screen width.
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        aboutus.loadUrl(webUrl);
        aboutus.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @OnClick({R.id.iv_return_whiter, R.id.iv_return})
    protected void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_return_whiter:
                WebActivity.this.finish();
                break;
            case R.id.iv_return:
                WebActivity.this.finish();
                break;
            default:
                break;
        }
    }
}
