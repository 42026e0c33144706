/*
 * Shows a paged course list in a RecyclerView inside a SmartRefreshLayout and opens a course or a
 * share window from each row. Pull-to-refresh resets pageNumber to 1 and asks the presenter for
 * that page; load-more asks for the current pageNumber. Each success callback either replaces or
 * appends rows and then advances pageNumber. The fragment keeps its own copy of the rows in
 * mCourseBean, so click and share callbacks can look items up by adapter position. It registers
 * with RxBus in initUI and unregisters in onDestroy, and any bus event of the subscribed type
 * triggers a fresh reload.
 */
package com.dorronix.manmachine.ui.course.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ixtavan.playbackui.huatu.Event;
import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.course.CourseContract;
import com.dorronix.manmachine.model.bean.CourseBean;
import com.dorronix.manmachine.presenter.course.CoursePresenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.fragment.BaseMVPCompatFragment;
import com.dorronix.manmachine.sdk.rxbus.RxBus;
import com.dorronix.manmachine.sdk.rxbus.Subscribe;
import com.dorronix.manmachine.sdk.rxbus.ThreadMode;
import com.dorronix.manmachine.sdk.utils.ShareUtil;
import com.dorronix.manmachine.sdk.utils.SharedPreferencesUtil;
import com.dorronix.manmachine.ui.course.CourseInfoActivity;
import com.dorronix.manmachine.ui.course.adapter.FreeCourseAdapter;
import com.dorronix.manmachine.view.ShareWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程列表
 */
public class CourseListFragment extends BaseMVPCompatFragment<CourseContract.Presenter, CourseContract.Model> implements CourseContract.View {

    /**
     * One static instance is shared by every call to newInstance.
     */
    @SuppressLint("StaticFieldLeak")
    private static CourseListFragment mCourseListFragment;

    @BindView(R.id.rv_course_list)
    RecyclerView rvCourseList;
    @BindView(R.id.srl_refrsh)
    SmartRefreshLayout srlRefrsh;
    private FreeCourseAdapter mFreeCourseAdapter;
    private List<CourseBean> mCourseBean = new ArrayList<>();

    private String courseType;
    /**
     * The next page to request. It starts at 0, each refresh sets it to 1, and each successful
     * load adds 1.
     */
    private int pageNumber;

    /**
     * The same instance is returned on every call after the first; each call replaces its
     * arguments with a bundle holding the latest categoryId under "type".
     */
    public static CourseListFragment newInstance(String categoryId) {
        if (mCourseListFragment == null) {
            mCourseListFragment = new CourseListFragment();
        }

        Bundle bundle = new Bundle();
        bundle.putString("type", categoryId);
        mCourseListFragment.setArguments(bundle);

        return mCourseListFragment;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return CoursePresenter.newInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_list;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();

        RxBus.get().register(this);

        // The "type" argument becomes courseType for every request, while the category sent to the
        // presenter is read separately from shared preferences.
        courseType = bundle.getString("type");

        mFreeCourseAdapter = new FreeCourseAdapter(getContext(), new FreeCourseAdapter.CourseLisCallBack() {
            @Override
            public void onClickItemCourseLis(int position) {

                Bundle bundle = new Bundle();
                // course_type is always "classroom" here, whatever the row holds.
                bundle.putString("course_type", "classroom");     //课程类型是线上课还是面授课
                // The price is matched as the exact string "0.00": "0.00" gives classType 0
                // (free), while "0" or "0.0" give 1.
                if ("0.00".equals(mCourseBean.get(position).price)) {
                    bundle.putInt("classType", 0);     //课程类型是否免费
                } else {
                    bundle.putInt("classType", 1);
                }
                bundle.putString("course_id", mCourseBean.get(position).id);     //课程id，

                startNewActivity(CourseInfoActivity.class, bundle);
            }


            @Override
            public void onClickItemShare(final int position) {

                new ShareWindow(getContext(), new ShareWindow.OnShareClickListener() {
                    @Override
                    public void OnWXClick() {

                        ShareUtil.shareWeb(getActivity(), SHARE_MEDIA.WEIXIN,
                                mCourseBean.get(position).title,
                                mCourseBean.get(position).cover,
                                mCourseBean.get(position).share_url,
                                mCourseBean.get(position).share_description);
                    }

                    @Override
                    public void OnWXCircleClick() {

                        ShareUtil.shareWeb(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE,
                                mCourseBean.get(position).title,
                                mCourseBean.get(position).cover,
                                mCourseBean.get(position).share_url,
                                mCourseBean.get(position).share_description);
                    }

                    @Override
                    public void OnQQClick() {

                        ShareUtil.shareWeb(getActivity(), SHARE_MEDIA.QQ,
                                mCourseBean.get(position).title,
                                mCourseBean.get(position).cover,
                                mCourseBean.get(position).share_url,
                                mCourseBean.get(position).share_description);
                    }
                }).show();
            }
        });

        rvCourseList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCourseList.setAdapter(mFreeCourseAdapter);

        // This starts the refresh animation. The listener that requests page 1 is attached by
        // listenInto just below.
        srlRefrsh.autoRefresh();

        listenInto();
    }

    private void listenInto() {
        srlRefrsh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The footer is set to close after 2000 ms, whenever the response actually
                // arrives.
                srlRefrsh.finishLoadMore(2000);
                // The category id is read from shared preferences on each request, and the last
                // argument is always "0".
                mPresenter.schoolBanner(SharedPreferencesUtil.getNewIntance().readString("categoryid"), courseType, String.valueOf(pageNumber), "0");
            }
        });
        srlRefrsh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                srlRefrsh.finishRefresh(2000);
                // The page is reset before requesting. A refresh sends "1", success makes
                // pageNumber 2, the next load-more sends "2", and its success makes it 3.
                pageNumber = 1;
                mPresenter.schoolBanner(SharedPreferencesUtil.getNewIntance().readString("categoryid"), courseType, String.valueOf(pageNumber), "0");
            }
        });
    }

    /**
     * An empty result does nothing, so the rows already shown stay.
     */
    @Override
    public void onCourseListEmpty() {

    }

    @Override
    public void onCourseListLoadMoreEmpty() {

    }

    @Override
    public void onchoolBannerSuccess(List<CourseBean> courseBeans) {

        // Clearing before adding keeps mCourseBean in the same order as the adapter, which the
        // position-based click handlers rely on.
        mCourseBean.clear();
        mCourseBean.addAll(courseBeans);
        mFreeCourseAdapter.setmCourseBean(courseBeans);

        pageNumber += 1;
    }

    @Override
    public void oncListLoadSuccess(List<CourseBean> courseBeans) {

        // Appending to both lists keeps the position indexes in step after load-more.
        mCourseBean.addAll(courseBeans);
        mFreeCourseAdapter.addCourseBean(courseBeans);

        pageNumber += 1;
    }

    /**
     * This runs on the main thread and reloads from page 1 whenever the event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRxBusEvent(Event.finshExaminationChooseActivityClass event) {
        srlRefrsh.autoRefresh();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // This pairs with the register call in initUI; without it the bus would keep a reference
        // to this fragment.
        RxBus.get().unRegister(this);
    }
}
