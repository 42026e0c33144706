/*
 * Shows one ebook page image. newInstance packs the page URL into the fragment arguments, and
 * initUI reads it back under the same "imgUrl" key and hands it to GlideUtils. GlideUtils loads it
 * into the ScaleView, passing a mipmap resource along with the URL.
 */
package com.dorronix.manmachine.ui.stu;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.fragment.BaseMVPCompatFragment;
import com.dorronix.manmachine.sdk.scaleview.ScaleView;
import com.dorronix.manmachine.sdk.utils.GlideUtils;

/** 电子书图片 */
public class PictrueFragment extends BaseMVPCompatFragment {

    private String imgUrls;
    private static PictrueFragment mPictrueFragment;

    /**
     * The URL travels in the arguments Bundle, so it is still there when the system recreates the
     * fragment. A String stored with putSerializable is read back by getString in initUI.
     */
    public static PictrueFragment newInstance(String imgUrl) {
        mPictrueFragment = new PictrueFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("imgUrl", imgUrl);
        mPictrueFragment.setArguments(bundle);
        return mPictrueFragment;
    }

    @BindView(R.id.iv_img)
    ScaleView ivImg;

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        imgUrls = getArguments().getString("imgUrl");
        GlideUtils.showImage(getContext(), imgUrls, R.mipmap.htbj_kecheng_tupian, ivImg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pictrue;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
