/*
 * A bottom-anchored, full-width dialog that offers three share targets and a cancel button.
 * Tapping a target shares a web link through the Umeng ShareAction and then closes the dialog. The
 * fluent setters store the title, image URL, link, content and listener, which are read only when
 * a target is tapped, so they must be set before that tap. The constructor builds the view and
 * window, and onCreate wires the four clickable views to onClick.
 */
package com.dorronix.manmachine.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dorronix.manmachine.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享的对话框
 */
public class ShareDialog extends Dialog implements View.OnClickListener {
    private Activity mActivity;
    private ShareAction mShareAction;

    private String mTitle;
    private String mImagerl;
    private String mLink;
    private String mContent;

    private UMShareListener mUMShareListener;

    public ShareDialog(@NonNull Context context) {
        this(context, R.style.quick_option_dialog);
    }

    public ShareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // An Activity context is required because the ShareAction is built on it; any other
        // context throws at construction.
        if (!(context instanceof Activity)) {
            throw new RuntimeException("you must use a activity context here");
        }
        mActivity = (Activity) context;
        View view = getLayoutInflater().inflate(R.layout.pop_share_window, null);

        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Setting the width to the display width and the gravity to BOTTOM makes the dialog
            // span the screen along its bottom edge.
            layoutParams.width = mActivity.getResources().getDisplayMetrics().widthPixels;
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(layoutParams);
        }
        // One ShareAction is reused for every share from this dialog; each tap sets its platform
        // and content anew.
        mShareAction = new ShareAction(mActivity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These lookups work here because the content view was already set in the constructor.
        View wxCircle = findViewById(R.id.ll_wx_circle);
        View wx = findViewById(R.id.ll_wx);
        View qq = findViewById(R.id.ll_qq);
        View cancel = findViewById(R.id.tv_cancel);

        wxCircle.setOnClickListener(this);
        wx.setOnClickListener(this);
        qq.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            this.dismiss();
        } else {
            // Only the three share views and the cancel view are wired to this listener in
            // onCreate, so a click that reaches this branch always sets one of the three
            // platforms.
            switch (v.getId()) {
                case R.id.ll_wx_circle:
                    mShareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case R.id.ll_wx:
                    mShareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                    break;
                case R.id.ll_qq:
                    mShareAction.setPlatform(SHARE_MEDIA.QQ);
                    break;
            }
            ShareContent shareContent = new ShareContent();
            // The link is shared as a UMWeb carrying the title, the description and a thumbnail
            // built from mImagerl.
            shareContent.mMedia = new UMWeb(mLink, mTitle, mContent, new UMImage(mActivity, mImagerl));
            mShareAction.setShareContent(shareContent).setCallback(mUMShareListener).share();
            // The dialog closes right after share() is called; share outcomes are reported to
            // mUMShareListener, not here.
            this.dismiss();
        }
    }

    public ShareDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    public ShareDialog setImageUrl(String url) {
        this.mImagerl = url;
        return this;
    }

    public ShareDialog setLingk(String link) {
        this.mLink = link;
        return this;
    }

    public ShareDialog setContent(String content) {
        this.mContent = content;
        return this;
    }

    public ShareDialog setUMShareListener(UMShareListener UMShareListener) {
        this.mUMShareListener = UMShareListener;
        return this;
    }
}
