/*
 * Screen where the user picks an exam subject. On start it asks the presenter for banner images
 * and for subject categories, and the presenter's callbacks fill a rotating banner and a stack of
 * category blocks. Each block holds a three-column grid of subjects. Tapping a subject whose type
 * is "special" opens MedicalChooseActivity; any other subject opens MoldTestActivity and records
 * the subject's id and name in shared preferences along with an analytics event. The activity
 * listens on RxBus from initView until onDestroy: a chosen-medical-id event starts a test the same
 * way, and a close event finishes the screen.
 */
package com.dorronix.manmachine.ui.subject;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtavan.playbackui.huatu.Event;
import com.donkingliang.banner.CustomBanner;
import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.subject.ExaminationContract;
import com.dorronix.manmachine.model.bean.ExaminationTypeBean;
import com.dorronix.manmachine.model.bean.SchoolBannerBean;
import com.dorronix.manmachine.presenter.subject.ExaminationPersenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.sdk.rxbus.RxBus;
import com.dorronix.manmachine.sdk.rxbus.Subscribe;
import com.dorronix.manmachine.sdk.rxbus.ThreadMode;
import com.dorronix.manmachine.sdk.utils.GlideUtils;
import com.dorronix.manmachine.sdk.utils.SharedPreferencesUtil;
import com.dorronix.manmachine.sdk.utils.ToastUtils;
import com.dorronix.manmachine.sdk.wigdets.RecyclerSpace;
import com.dorronix.manmachine.sdk.wigdets.RoundedCornersmageView;
import com.dorronix.manmachine.ui.subject.adpter.ExaminationNextAdapter;
import com.dorronix.manmachine.ui.subject.adpter.RecyclerItemClickListener;
import com.dorronix.manmachine.util.MobclickAgentUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 科目选择
 */
public class ExaminationChooseActivity extends BaseMVPCompatActivity<ExaminationContract.Presenter, ExaminationContract.Model> implements ExaminationContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.iv_stu_message)
    ImageView ivStuMessage;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;
    //轮播图
    @BindView(R.id.carouselView)
    CustomBanner carouselView;
    @BindView(R.id.rl_examination_data)
    RecyclerView rlExaminationData;
    private ExaminationNextAdapter mExaminationAdapter;
    /**
     * Last id received through the RxBus choose event; only that handler writes it.
     */
    private int medicalId;
    @BindView(R.id.ll_vessel)
    LinearLayout llVessel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_examination_choose;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered before the presenter requests so the bus handlers below are live for the
        // whole screen; paired with unRegister in onDestroy.
        RxBus.get().register(this);
        tvTitle.setText(getString(R.string.exam_choose));
        rlTitleBg.setBackgroundColor(getResources().getColor(R.color.white_FFFFFFFF));
        ivDown.setVisibility(View.GONE);
        ivStuMessage.setVisibility(View.GONE);
        // Both requests start here; their results arrive through onchoolBannerSuccess and
        // onExaminationTypeBeanSuccess.
        mPresenter.schoolBanner();
        mPresenter.examinationTypeData();
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return ExaminationPersenter.newInstance();
    }

    //轮播图数据
    @Override
    public void onchoolBannerSuccess(final List<SchoolBannerBean> data) {
        // Pages turn automatically every 3000 ms, with a 500 ms scroll animation per turn.
        carouselView.startTurning(3000);
        carouselView.setScrollDuration(500);
        carouselView.setPages(new CustomBanner.ViewCreator<SchoolBannerBean>() {
            @Override
            public View createView(Context context, int position) {
                RoundedCornersmageView ivImage = new RoundedCornersmageView(context);
                ivImage.setScaleType(ImageView.ScaleType.FIT_XY);
                return ivImage;
            }

            @Override
            public void updateUI(Context context, View view, int position, SchoolBannerBean data1) {
                // Loads the url at this position from the list passed into the callback, handing
                // GlideUtils a default mipmap as well.
                GlideUtils.showImage(context, data.get(position).url, R.mipmap.htbj_kecheng_tupian, (ImageView) view);
            }
        }, data);
    }

    //科目选择
    @Override
    public void onExaminationTypeBeanSuccess(List<ExaminationTypeBean> data) {
        //遍历科目模块
        for (int i = 0; i < data.size(); i++) {
            // Each pass appends one block to llVessel, and nothing is removed first, so the
            // container keeps every block added during this activity's life.
            View view = View.inflate(ExaminationChooseActivity.this, R.layout.item_examination_type_adpter, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // A 12 px bottom margin separates consecutive blocks.
            params.setMargins(0, 0, 0, 12);
            view.setLayoutParams(params);
            TextView tvphysiciant = (TextView) view.findViewById(R.id.tv_physiciant);
            RecyclerView rlphysiciant = (RecyclerView) view.findViewById(R.id.rl_physiciant);
            TextView tvphysiciantnum = (TextView) view.findViewById(R.id.tv_physiciant_num);//编号
            tvphysiciant.setText(data.get(i).category);
            // A new adapter is built over each category's childlist; the field ends up holding
            // only the last one.
            mExaminationAdapter = new ExaminationNextAdapter(data.get(i).childlist, ExaminationChooseActivity.this);
            // Three columns, so for example seven subjects fill rows of 3, 3 and 1.
            rlphysiciant.setLayoutManager(new GridLayoutManager(ExaminationChooseActivity.this, 3));
            rlphysiciant.setAdapter(mExaminationAdapter);
            rlphysiciant.addItemDecoration(new RecyclerSpace(2, getResources().getColor(R.color.gray_FFEEEEEE)));
            tvphysiciantnum.setText(String.valueOf(data.get(i).id));//编号
            llVessel.addView(view);
            // Copied into a final local so the anonymous listener can read the category index; the
            // tapped position then picks the subject inside that category's childlist.
            final int finalI = i;//父模块位置
            rlphysiciant.addOnItemTouchListener(new RecyclerItemClickListener(ExaminationChooseActivity.this, rlphysiciant, new RecyclerItemClickListener.OnItemClickListener() {

                @Override
                public void onItemClick(View view, int position) {
                    // The constant is written first, so a null type falls to the else branch and
                    // starts a test.
                    if ("special".equals(data.get(finalI).childlist.get(position).type)) {
                        //跳转到专项选择
                        Bundle bundle = new Bundle();
                        bundle.putInt("choose_id", data.get(finalI).childlist.get(position).id);
                        startActivity(MedicalChooseActivity.class, bundle);
                    } else {
                        //跳转到考试
                        Bundle bundle = new Bundle();
                        bundle.putInt("choose_id", data.get(finalI).childlist.get(position).id);
                        startActivity(MoldTestActivity.class, bundle);

                        // The keys categoryid and categoryname hold the chosen subject as strings;
                        // the RxBus handler below writes the same keys.
                        SharedPreferencesUtil.getNewIntance().saveString("categoryid",String.valueOf(data.get(finalI).childlist.get(position).id));//考试科目的id
                        SharedPreferencesUtil.getNewIntance().saveString("categoryname",String.valueOf(data.get(finalI).childlist.get(position).subject));//考试科目的名称
                        //友盟埋点
                        Map<String,String> params = new HashMap<>();
                        params.put("CATEGORYNAME",data.get(finalI).childlist.get(position).subject);
                        // Uses the same event id MMC1_01 and CATEGORYNAME key as the RxBus path,
                        // so both ways of starting a test are counted together.
                        MobclickAgentUtils.addBuriedPoint_Map(ExaminationChooseActivity.this,"MMC1_01",params);
                    }
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            }));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops bus events from reaching this destroyed activity.
        RxBus.get().unRegister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRxBusEvent(Event.chooseMedicalId id) {
        medicalId = id.medicalId;
        ToastUtils.showToast(id.medicalId);
        SharedPreferencesUtil.getNewIntance().saveString("categoryid",String.valueOf(medicalId));
        SharedPreferencesUtil.getNewIntance().saveString("categoryname",id.medicalName);
        Bundle bundle = new Bundle();
        bundle.putInt("choose_id", medicalId);
        startActivity(MoldTestActivity.class, bundle);

        //友盟埋点
        Map<String,String> params = new HashMap<>();
        params.put("CATEGORYNAME",id.medicalName);
        MobclickAgentUtils.addBuriedPoint_Map(this,"MMC1_01",params);
    }

    /**
     * 收到关闭事件后结束页面
     *
     * @param fecac
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRxBusEvent(Event.finshExaminationChooseActivityClass fecac) {
        finish();
    }
}
