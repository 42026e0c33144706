/*
 * Shows a paged list of courses of one type in a pull-to-refresh RecyclerView, loaded through the
 * course presenter. initUI binds the adapter, registers on RxBus and starts a refresh. The refresh
 * listener resets pageNumber to 1 and requests that page, and the load-more listener requests the
 * current pageNumber. The presenter answers through the View callbacks, which replace or extend
 * both the fragment's own course list and the adapter's. Item taps open CourseInfoActivity or a
 * share window, and both look up the course by adapter position, so the fragment list must stay in
 * step with what the adapter shows.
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

public class CourseNormalListFragment extends BaseMVPCompatFragment<CourseContract.Presenter, CourseContract.Model> implements CourseContract.View {


    @BindView(R.id.rv_course_list)
    RecyclerView rvCourseList;
    @BindView(R.id.srl_refrsh)
    SmartRefreshLayout srlRefrsh;
    /**
     * A single instance is kept here and reused by newInstance, and each call replaces its
     * arguments with the new type.
     */
    @SuppressLint("StaticFieldLeak")
    private static CourseNormalListFragment mCourseListFragment;
    /**
     * Fragment-side copy of the shown courses, indexed by the adapter position that the click
     * callbacks receive.
     */
    private List<CourseBean> mCourseBean = new ArrayList<>();
    private FreeCourseAdapter mFreeCourseAdapter;
    /**
     * Next page to request: it is set to 1 on refresh and incremented after each successful load,
     * so once page 1 arrives a load-more asks for page 2.
     */
    private int pageNumber;
    /**
     * Read from the "type" argument in initUI and passed unchanged to every list request.
     */
    private String courseType;

    public static CourseNormalListFragment newInstance(String type) {
        if (mCourseListFragment == null) {
            mCourseListFragment = new CourseNormalListFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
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
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
        RxBus.get().register(this);
        courseType = getArguments().getString("type");
        mFreeCourseAdapter = new FreeCourseAdapter(getContext(), new FreeCourseAdapter.CourseLisCallBack() {
            @Override
            public void onClickItemCourseLis(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("course_type","normal");
                bundle.putString("course_id", mCourseBean.get(position).id);
                // The free-course flag comes from an exact string match: "0.00" gives classType 0,
                // while any other text, including "0" or "0.0", gives -1.
                if(mCourseBean.get(position).price.equals("0.00")){
                    bundle.putInt("classType", 0);
                }else {
                    bundle.putInt("classType", -1);
                }
                startNewActivity(CourseInfoActivity.class,bundle);
            }

            @Override
            public void onClickItemShare(int position) {
                // Each share target sends the tapped course's title, cover, link and description,
                // and only the SHARE_MEDIA platform differs between them.
                ShareWindow shareWx = new ShareWindow(getContext(), new ShareWindow.OnShareClickListener() {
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

                });
                shareWx.show();
            }

        });
        rvCourseList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCourseList.setAdapter(mFreeCourseAdapter);
        // autoRefresh goes through the same refresh path as a pull-down, which is where the first
        // page is requested.
        srlRefrsh.autoRefresh();

        listenInto();
    }

    private void listenInto() {
        srlRefrsh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The load-more indicator closes after a fixed 2000 ms delay instead of when the
                // response arrives, and the refresh indicator below works the same way.
                srlRefrsh.finishLoadMore(2000);
                // The category id is read from SharedPreferences on each request, so a category
                // stored since the last load takes effect on the next page or refresh.
                mPresenter.schoolBanner(SharedPreferencesUtil.getNewIntance().readString("categoryid"), courseType, String.valueOf(pageNumber), "0");
            }
        });
        srlRefrsh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                srlRefrsh.finishRefresh(2000);
                // Resetting before the request makes a refresh always fetch page 1, however many
                // pages load-more had fetched.
                pageNumber = 1;
                mPresenter.schoolBanner(SharedPreferencesUtil.getNewIntance().readString("categoryid"), courseType, String.valueOf(pageNumber), "0");
            }
        });
    }

    @Override
    public void onCourseListEmpty() {

    }

    @Override
    public void onchoolBannerSuccess(List<CourseBean> mCourseBean) {
        // Replaces instead of appending: earlier pages are discarded from the fragment list, and
        // the adapter receives the same incoming list.
        this.mCourseBean.clear();
        this.mCourseBean.addAll(mCourseBean);
        mFreeCourseAdapter.setmCourseBean(mCourseBean);
        pageNumber++;
    }

    @Override
    public void oncListLoadSuccess(List<CourseBean> mCourseBean) {
        // Appends to both lists in the same order so positions stay aligned for the click
        // handlers, then pageNumber moves on to the following page.
        this.mCourseBean.addAll(mCourseBean);
        mFreeCourseAdapter.addCourseBean(mCourseBean);
        pageNumber++;
    }

    @Override
    public void onCourseListLoadMoreEmpty() {

    }
    /**
     * Delivered on the main thread, so it can touch the refresh layout directly, and it reloads
     * from page 1 through the refresh listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRxBusEvent(Event.finshExaminationChooseActivityClass finshExaminationChooseActivityClass) {
        srlRefrsh.autoRefresh();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initUI, so the event bus stops delivering to this
        // fragment once it is destroyed.
        RxBus.get().unRegister(this);
    }
}
