/*
 * Shows a paged list of free courses and lets the user open a course or share it. initView
 * registers for RxBus events, builds the adapter with callbacks for details and sharing, and
 * starts a refresh. Refresh resets pageNumber to 1, while load-more requests the current
 * pageNumber through the presenter. The presenter's success callbacks replace or append rows in
 * both mCourseBean and the adapter, then advance pageNumber. mCourseBean mirrors the adapter's
 * rows so that positions from adapter callbacks can be looked up in it.
 */
package com.dorronix.manmachine.ui.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtavan.playbackui.huatu.Event;
import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.course.CourseContract;
import com.dorronix.manmachine.model.bean.CourseBean;
import com.dorronix.manmachine.presenter.course.CoursePresenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.sdk.rxbus.RxBus;
import com.dorronix.manmachine.sdk.rxbus.Subscribe;
import com.dorronix.manmachine.sdk.rxbus.ThreadMode;
import com.dorronix.manmachine.sdk.utils.ShareUtil;
import com.dorronix.manmachine.sdk.utils.SharedPreferencesUtil;
import com.dorronix.manmachine.ui.course.adapter.FreeCourseAdapter;
import com.dorronix.manmachine.view.ShareWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 免费课程
 */
public class FreeCourseActivity extends BaseMVPCompatActivity<CourseContract.Presenter, CourseContract.Model>
        implements CourseContract.View {

    /**
     * These fields are filled by FreeCourseActivity_ViewBinding and cleared again by its unbind.
     */
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.iv_stu_message)
    ImageView ivStuMessage;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;
    @BindView(R.id.rv_free_data)
    RecyclerView rvFreeData;
    @BindView(R.id.srfl_list)
    SmartRefreshLayout srflList;
    @BindView(R.id.iv_return_whiter)
    ImageView ivReturnWhiter;
    @BindView(R.id.iv_info_share)
    ImageView ivInfoShare;
    @BindView(R.id.ll_free_coures)
    LinearLayout llFreeCoures;
    @BindView(R.id.iv_return_error)
    ImageView ivReturnError;

    private FreeCourseAdapter mFreeCourseAdapter;
    /**
     * Must stay in the same order as the adapter's rows, because click and share callbacks index
     * it by adapter position.
     */
    private List<CourseBean> mCourseBean = new ArrayList<>();
    /**
     * The next page to request. For example, a refresh sends "1", success makes it 2, load-more
     * then sends "2", and success makes it 3.
     */
    private int pageNumber = 1;
    ShareWindow mShareWindow;

    @Override
    @NonNull
    public BasePresenter initPresenter() {
        return CoursePresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_course;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registering here lets onRxBusEvent receive events. It is paired with unRegister in
        // onDestroy.
        RxBus.get().register(this);
        // Shows the normal return icon and hides the error variant.
        ivReturnError.setVisibility(View.GONE);
        ivReturn.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getText(R.string.free_course));
        //设置适配器,实现回调
        mFreeCourseAdapter = new FreeCourseAdapter(this, new FreeCourseAdapter.CourseLisCallBack() {
            @Override
            public void onClickItemCourseLis(int position) {
                //跳转详情
                Bundle bundle = new Bundle();
                bundle.putString("course_type", "normal");
                // Reads the course at the tapped position from the mirror list, so that list must
                // match what the adapter shows.
                bundle.putString("course_id", mCourseBean.get(position).id);
                bundle.putInt("classType", 0);
                startActivity(CourseInfoActivity.class, bundle);
            }

            @Override
            public void onClickItemShare(int position) {
                // A new ShareWindow is built on each share tap. Its listeners read mCourseBean at
                // the time of the click, using the captured position.
                mShareWindow = new ShareWindow(FreeCourseActivity.this, new ShareWindow.OnShareClickListener() {
                    @Override
                    public void OnWXClick() {
                        // Each platform gets the same four values from the item: title, cover,
                        // share_url and share_description. Only the SHARE_MEDIA target differs.
                        ShareUtil.shareWeb(FreeCourseActivity.this,
                                SHARE_MEDIA.WEIXIN,
                                mCourseBean.get(position).title,
                                mCourseBean.get(position).cover,
                                mCourseBean.get(position).share_url,
                                mCourseBean.get(position).share_description);
                    }

                    @Override
                    public void OnWXCircleClick() {
                        ShareUtil.shareWeb(FreeCourseActivity.this,
                                SHARE_MEDIA.WEIXIN_CIRCLE,
                                mCourseBean.get(position).title,
                                mCourseBean.get(position).cover,
                                mCourseBean.get(position).share_url,
                                mCourseBean.get(position).share_description);
                    }

                    @Override
                    public void OnQQClick() {
                        ShareUtil.shareWeb(FreeCourseActivity.this,
                                SHARE_MEDIA.QQ,
                                mCourseBean.get(position).title,
                                mCourseBean.get(position).cover,
                                mCourseBean.get(position).share_url,
                                mCourseBean.get(position).share_description);
                    }
                });
                mShareWindow.show();
            }
        });
        // Uses a vertical list layout, which is LinearLayoutManager's default.
        rvFreeData.setLayoutManager(new LinearLayoutManager(this));
        rvFreeData.setAdapter(mFreeCourseAdapter);

        // Shows the refresh state to start the first page load.
        srflList.autoRefresh();
        listenInto();
    }

    private void listenInto() {
        //加载更多：
        srflList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Closes the footer after 2000 ms, whether or not the request has answered by
                // then.
                srflList.finishLoadMore(2000);
                //请求服务器
                mPresenter.schoolBanner(SharedPreferencesUtil.getNewIntance().readString("categoryid"),
                        "normal", String.valueOf(pageNumber), "1");
            }
        });
        //刷新数据：
        srflList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                srflList.finishRefresh(2000);
                // Resetting the page means the success callback's replace and increment leave
                // pageNumber at 2 for the next load-more.
                pageNumber = 1;
                //请求服务器
                mPresenter.schoolBanner(SharedPreferencesUtil.getNewIntance().readString("categoryid"),
                        "normal", String.valueOf(pageNumber), "1");
            }
        });
    }

    @OnClick(R.id.iv_return)
    public void onClickItem(View view) {
        // Only iv_return is wired to this method, so the default case is never taken by the
        // binding.
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Both empty-result callbacks leave the list unchanged.
     */
    @Override
    public void onCourseListEmpty() {
        //空布局
    }

    @Override
    public void onCourseListLoadMoreEmpty() {
        //无更多

    }

    @Override
    public void onchoolBannerSuccess(List<CourseBean> baseBeans) {
        // the adapter's list is replaced here, so the local copy is too
        mCourseBean.clear();
        mCourseBean.addAll(baseBeans);
        mFreeCourseAdapter.setmCourseBean(baseBeans);
        // Runs after the replace, so the next load-more asks for the following page.
        pageNumber++;
    }

    @Override
    public void oncListLoadSuccess(List<CourseBean> baseBeans) {
        // Appends to the mirror and the adapter with the same items in the same order, which keeps
        // positions aligned.
        mCourseBean.addAll(baseBeans);
        mFreeCourseAdapter.addCourseBean(baseBeans);
        pageNumber++;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the UMeng share API so it can finish share flows that returned
        // through an activity result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Delivered on the main thread. Any posted Event.finshExaminationChooseActivityClass closes
     * this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRxBusEvent(Event.finshExaminationChooseActivityClass refresh) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, RxBus would keep a reference to the destroyed activity.
        RxBus.get().unRegister(this);
    }
}
