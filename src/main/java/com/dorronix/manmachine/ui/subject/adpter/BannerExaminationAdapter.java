package com.dorronix.manmachine.ui.subject.adpter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.dorronix.manmachine.model.bean.SchoolBannerBean;

import java.util.List;

/**
 * Pages through banner views without end. Each pager position maps back onto the banner list by
 * remainder, so one view serves many positions.
 */
public class BannerExaminationAdapter extends PagerAdapter {
    private Context mContext;
    private List<View> mpViews;
    private View view;
    private int mPosition = 0;
    List<SchoolBannerBean> schoolBannerBeans;

    public BannerExaminationAdapter(Context context, List<SchoolBannerBean> schoolBannerBeans, List<View> pViews) {
        this.mContext = context;
        this.schoolBannerBeans = schoolBannerBeans;
        this.mpViews = pViews;

    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {


        // The banner list must not be empty, or the remainder divides by zero. mpViews needs an
        // entry for every banner index. With 3 banners, position 7 uses view 1.
        View view = mpViews.get(position % schoolBannerBeans.size());

        //下一个页面大于上一个页面，说明是向右滑动
        if (view == null && container.getChildCount() > 2) {

            if (mPosition < position) {

                container.removeView(container.getChildAt(0));
            }
            //到这里说明是向左滑动
            else {
                container.removeView(container.getChildAt(2));
            }
        }


        // Kept so the next call can compare positions and tell swipe direction.
        mPosition = position;
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Makes the pager look endless. Real content is cycled by the remainder in
        // instantiateItem; with fewer than 4 banners a page's view would be added again while a
        // neighbouring page still holds it, so those pagers just have one page per banner.
        return schoolBannerBeans.size() < 4 ? schoolBannerBeans.size() : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
