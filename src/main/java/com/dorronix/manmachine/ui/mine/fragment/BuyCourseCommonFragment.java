/*
 * Lists the user's purchased courses of type "normal", loading page 1 on pull-to-refresh and the
 * presenter-chosen page on load-more through getCouponList. The presenter answers through
 * setAdapter, which shows the list or the empty view, and through setPage. A row tap opens
 * CourseInfoActivity carrying course_type "normal", the course id, and classType 0 for a free
 * course or -1 otherwise.
 */
package com.dorronix.manmachine.ui.mine.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.mine.BuyCourseCommonContract;
import com.dorronix.manmachine.model.bean.CourseBean;
import com.dorronix.manmachine.presenter.mine.BuyCourseCommonPresenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.fragment.BaseMVPCompatFragment;
import com.dorronix.manmachine.ui.course.CourseInfoActivity;
import com.dorronix.manmachine.ui.mine.adapter.BuyCourseAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 购买课程
 */
public class BuyCourseCommonFragment extends BaseMVPCompatFragment<BuyCourseCommonContract.Presenter, BuyCourseCommonContract.Model> implements BuyCourseCommonContract.View, BuyCourseAdapter.ItemClickListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_none_data)
    RelativeLayout mLlNone;
    private BuyCourseAdapter buyCourseAdapter;//适配器
    /**
     * Set back to 1 on refresh and otherwise changed only by the presenter through setPage;
     * load-more sends the current value.
     */
    private int page = 1;//page

    @Override
    public int getLayoutId() {
        return R.layout.fragment_buy_course_common;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        // The presenter is created from the host activity.
        return BuyCourseCommonPresenter.newInstance(getActivity());
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        // Kicks off the first load through the refresh listener that listenInto registers.
        mSmartRefreshLayout.autoRefresh();
        listenInto();
    }

    /**
     * 设置适配器
     *
     * @param courseBeans
     */
    @Override
    public void setAdapter(@NotNull List<? extends CourseBean> courseBeans) {
        // A null or empty result hides the list and shows the empty view.
        if (courseBeans == null || courseBeans.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            mLlNone.setVisibility(View.VISIBLE);
            return;
        }
        mRecyclerView.setVisibility(View.VISIBLE);
        mLlNone.setVisibility(View.GONE);
        // The adapter is created once, on the first non-empty list; later lists go through
        // setBuyCourseAdapter and a full redraw. A later empty list only hides the view, and the
        // adapter keeps its previous items.
        if (buyCourseAdapter == null) {
            buyCourseAdapter = new BuyCourseAdapter(getActivity(), courseBeans);
            mRecyclerView.setAdapter(buyCourseAdapter);
            buyCourseAdapter.setItemClickListener(this);
        } else {
            buyCourseAdapter.setBuyCourseAdapter(courseBeans);
            buyCourseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 点击监听
     *
     * @param view
     * @param bean
     * @param position
     */
    @Override
    public void onClick(View view, CourseBean bean, int position) {
        // Clicks are matched by view id, and only rl_buy_course opens the course page.
        switch (view.getId()) {
            case R.id.rl_buy_course:
                Bundle bundle = new Bundle();
                bundle.putString("course_type", "normal");
                bundle.putString("course_id", bean.id);
                // The price is compared as text, so only "0.00" means free; "0" or "0.0" give -1,
                // and a null price throws.
                if (bean.price.equals("0.00")) {
                    bundle.putInt("classType", 0);
                } else {
                    bundle.putInt("classType", -1);
                }

                startNewActivity(CourseInfoActivity.class, bundle);
                break;
        }
    }

    private void listenInto() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The indicator closes after a fixed 2 seconds, independent of the request.
                mSmartRefreshLayout.finishRefresh(2000);
                page = 1;
                // The "normal" type is what sets this list apart from BuyCourseBundlingFragment's
                // "classroom" list.
                mPresenter.getCouponList("normal", "1", page);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mSmartRefreshLayout.finishLoadMore(2000);
                // Load-more reuses the current page; advancing it is left to the presenter's
                // setPage call.
                mPresenter.getCouponList("normal", "1", page);
            }
        });
    }


    @Override
    public void setPage(int page) {
        // The presenter sets here which page the next load-more requests.
        this.page = page;
    }
}
