/*
 * Shows an ebook as a swipeable run of page images. The launching intent supplies a list of image
 * URLs and a title. A ViewPager adapter turns each URL into a PictrueFragment, and a page-change
 * listener keeps the "current/total" counter text in step with the selected page. The annotated
 * view fields are filled by EbookActivity_ViewBinding, which also sends taps on the return icon to
 * onCLickView.
 */
package com.dorronix.manmachine.ui.stu;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;

import java.util.ArrayList;

/** 電子書 */
public class EbookActivity extends BaseMVPCompatActivity {
    @BindView(R.id.vp_imgshow)
    ViewPager vpImgshow;
    @BindView(R.id.iv_return_error)
    ImageView ivReturnError;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.iv_return_whiter)
    ImageView ivReturnWhiter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;
    @BindView(R.id.iv_stu_message)
    ImageView ivStuMessage;
    @BindView(R.id.iv_info_share)
    ImageView ivInfoShare;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    private String imageurl;
    private ArrayList<String> data;
    private Bundle mBundle;
    private String ebookTitle;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The extras must hold an "ebookdata" string list, one image URL per page in reading
        // order, and an "ebooktitle" string.
        mBundle = getIntent().getExtras();
        data = mBundle.getStringArrayList("ebookdata");
        ebookTitle = mBundle.getString("ebooktitle");//电子书标题
        tvTitle.setText(ebookTitle);
        ivReturnError.setVisibility(View.VISIBLE);
        // With five URLs the counter starts at "1/5"; an empty list leaves the counter as the
        // layout defines it and gives the pager no pages.
        if (data.size() > 0) {
            tvPage.setText(1 + "/" + data.size());
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        vpImgshow.setAdapter(adapter);
        // The counter for page one is set by hand above, because the listener below is only
        // attached after this call.
        vpImgshow.setCurrentItem(0);
        vpImgshow.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // ViewPager positions start at zero, so position 2 of a five-page book shows
                // "3/5".
                tvPage.setText(i + 1 + "/" + data.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Only the return icon is wired to this handler, and tapping it closes the reader.
     */
    @OnClick(R.id.iv_return_error)
    protected void onCLickView(View view) {
        switch (view.getId()) {
            case R.id.iv_return_error:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ebook;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * Serves one PictrueFragment per URL; FragmentPagerAdapter asks getItem only for positions
     * that have no fragment in the FragmentManager yet.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);

        }

        @Override
        public Fragment getItem(int position) {
            imageurl = data.get(position);
            return PictrueFragment.newInstance(imageurl);
        }

        @Override
        public int getCount() {
            // The page count is the list size, so the pager and the counter use the same total.
            return data.size();
        }
    }
}
