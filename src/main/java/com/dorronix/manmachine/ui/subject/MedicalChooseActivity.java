/*
 * Shows an expandable tree of items for the integer extra "choose_id": initView reads the id and
 * asks the presenter for data, and onMedicalDatSuccess turns the returned MedicalBean list into
 * tree rows. The activity registers with RxBus in initView and unregisters in onDestroy. While
 * registered, it closes when a finshExaminationChooseActivityClass event arrives.
 * MoldTestActivity's skip button sends that event, so both screens close together.
 */
package com.dorronix.manmachine.ui.subject;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtavan.playbackui.huatu.Event;
import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.subject.MedicalContract;
import com.dorronix.manmachine.model.bean.MedicalBean;
import com.dorronix.manmachine.presenter.subject.MedicalPersenter;
import com.dorronix.manmachine.sdk.TreeRecyclerView.adpater.TreeRecyclerAdapter;
import com.dorronix.manmachine.sdk.TreeRecyclerView.adpater.TreeRecyclerType;
import com.dorronix.manmachine.sdk.TreeRecyclerView.factory.ItemHelperFactory;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.sdk.rxbus.RxBus;
import com.dorronix.manmachine.sdk.rxbus.Subscribe;
import com.dorronix.manmachine.sdk.rxbus.ThreadMode;
import com.dorronix.manmachine.sdk.wigdets.SlideScrollView;
import com.dorronix.manmachine.sdk.wigdets.SpacesItem_bottomDecoration;
import com.dorronix.manmachine.ui.subject.parent.ProvinceParent;

import java.util.List;

/**
 * describe: 选科界面
 *
 */
public class MedicalChooseActivity extends BaseMVPCompatActivity<MedicalContract.Presenter, MedicalContract.Model> implements MedicalContract.View {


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
    @BindView(R.id.rv_timetable)
    RecyclerView rvTimetable;
    @BindView(R.id.ssv_refresh)
    SlideScrollView ssvRefresh;
    /**
     * Value of the "choose_id" extra, or 0 when the key is absent; 0 is still sent to the
     * presenter.
     */
    private int id;

    private Bundle mBundle;


    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return MedicalPersenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration lets onRxBusEvent receive events, and it must be matched by the unRegister
        // call in onDestroy.
        RxBus.get().register(this);
        mBundle = getIntent().getExtras();
        // The bundle is read without a null check, so this screen must be started with extras.
        id = mBundle.getInt("choose_id", 0);
        mPresenter.medicalDat(id);
        ivReturn.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medical;
    }

    /**
     * One adapter in SHOW_EXPAND mode is built with the activity and reused whenever
     * onMedicalDatSuccess runs.
     */
    TreeRecyclerAdapter treeRecyclerAdapter = new TreeRecyclerAdapter(TreeRecyclerType.SHOW_EXPAND);


    @Override
    public void onMedicalDatSuccess(List<MedicalBean> medicalBeans) {
        // Sets up the list on the presenter's callback rather than in initView: a vertical linear
        // layout, the default animator and a bottom spacing decoration of 1.
        rvTimetable.setLayoutManager(new LinearLayoutManager(this));
        rvTimetable.setItemAnimator(new DefaultItemAnimator());
        SpacesItem_bottomDecoration decoration=new SpacesItem_bottomDecoration(1);
        rvTimetable.addItemDecoration(decoration);
        // The flat bean list becomes tree items, with ProvinceParent used to build each top-level
        // item; the adapter receives the data before it is attached.
        treeRecyclerAdapter.setDatas(ItemHelperFactory.createTreeItemList(medicalBeans, ProvinceParent.class));
        rvTimetable.setAdapter(treeRecyclerAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unRegister(this);
    }

    @OnClick(R.id.iv_return)
    protected void onClickView(View view) {
        // The binding class wires only iv_return to this method, so this check always passes for
        // clicks that come through it.
        if (view.getId() == R.id.iv_return) {
            finish();
        }
    }

    /**
     * Delivered on the main thread, so finish() runs on the UI thread even when the event is sent
     * from elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRxBusEvent(Event.finshExaminationChooseActivityClass event) {
        finish();
    }

}
