/*
 * Shows a screen for choosing an exam subject: a banner carousel at the top that advances by
 * itself, and below it a list of categories, each with its subjects laid out three per row.
 * initView asks the presenter for banner and category data, and the presenter's callbacks
 * onchoolBannerSuccess and onExaminationTypeBeanSuccess then build the views. A banner is either a
 * picture that can open a test paper or a video played in an embedded BJPlayerView. A 3 s Rx timer
 * moves the pager, and the isPlay flag, shared by unsubscribe and startTimeThead, stops the timer
 * while a video plays and lets it restart once afterwards. Picking a subject either opens
 * MedicalChooseActivity, or saves the subject id and name in shared preferences, posts
 * SubjectChangedEvent on RxBus and opens MoldTestActivity; a chooseMedicalId event from the bus
 * leads to the same steps. The @Subscribe handlers only run between the RxBus registration in
 * initView and the unregistration in onDestroy.
 */
package com.dorronix.manmachine.ui.subject;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtavan.playbackui.huatu.Event;
import com.baijiahulian.common.networkv2.HttpException;
import com.baijiahulian.player.BJPlayerView;
import com.baijiahulian.player.OnPlayerViewListener;
import com.baijiahulian.player.bean.SectionItem;
import com.baijiahulian.player.bean.VideoItem;
import com.baijiahulian.player.playerview.BJBottomViewPresenter;
import com.baijiahulian.player.playerview.BJCenterViewPresenter;
import com.dorronix.manmachine.R;
import com.dorronix.manmachine.application.App;
import com.dorronix.manmachine.contract.subject.ExaminationContract;
import com.dorronix.manmachine.model.bean.ExaminationTypeBean;
import com.dorronix.manmachine.model.bean.SchoolBannerBean;
import com.dorronix.manmachine.model.bean.SubjectChangedEvent;
import com.dorronix.manmachine.presenter.subject.ExaminationPersenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.sdk.rxbus.RxBus;
import com.dorronix.manmachine.sdk.rxbus.Subscribe;
import com.dorronix.manmachine.sdk.rxbus.ThreadMode;
import com.dorronix.manmachine.sdk.utils.GlideUtils;
import com.dorronix.manmachine.sdk.utils.SharedPreferencesUtil;
import com.dorronix.manmachine.ui.answer.AblitiyTestActivity;
import com.dorronix.manmachine.ui.mine.pickerview.SpPxUtils;
import com.dorronix.manmachine.ui.subject.adpter.BannerExaminationAdapter;
import com.dorronix.manmachine.ui.subject.adpter.ExaminationNextAdapter;
import com.dorronix.manmachine.util.MobclickAgentUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 选择考试类型
 */

public class ExaminationChooseActivity_copy extends BaseMVPCompatActivity<ExaminationContract.Presenter, ExaminationContract.Model> implements OnPlayerViewListener, ExaminationContract.View {

    /**
     * carouselView is the banner pager, pointsView holds one indicator dot per banner,
     * rlExaminationData is bound here, and llVessel receives one block per category.
     */
    @BindView(R.id.carouselView)
    ViewPager carouselView;
    @BindView(R.id.pointsView)
    LinearLayout pointsView;
    @BindView(R.id.rl_examination_data)
    RecyclerView rlExaminationData;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.iv_stu_message)
    ImageView ivStuMessage;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;
    @BindView(R.id.iv_return_whiter)
    ImageView ivReturnWhiter;
    @BindView(R.id.iv_info_share)
    ImageView ivInfoShare;
    @BindView(R.id.iv_return_error)
    ImageView ivReturnError;
    @BindView(R.id.iv_return_whiter_error)
    ImageView ivReturnWhiterError;
    @BindView(R.id.ll_vessel)
    LinearLayout llVessel;
    /**
     * Stays null until the first banner response, and onchoolBannerSuccess uses that null to build
     * the carousel only once, so a later response replaces schoolBannerBeans but adds no pages or
     * dots.
     */
    private BannerExaminationAdapter mBannerExaminationAdapter;
    private ExaminationNextAdapter mExaminationAdapter;
    private BannerListener bannerListener;
    /**
     * Index of the dot now enabled; onPageSelected disables this dot before enabling the new one,
     * so only the current page's dot stays lit.
     */
    private int pointIndex = 0;
    /**
     * One inflated banner page per banner, in list order; loadDatas picks a page by index, so the
     * index it gets must be below the banner count.
     */
    List<View> mpViews;
    /**
     * These three point at the views of the banner page loaded last; loadDatas reassigns them on
     * each page change, so the player callbacks and getTime act on that page.
     */
    TextView suspendTime;
    ImageView mImageView;
    BJPlayerView mBJPlayerView;
    /**
     * Handle of the carousel timer; it is null while no timer runs, which is how unsubscribe tells
     * whether there is anything to stop.
     */
    Subscription subscribe;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_examination_choose_copy;
    }

    @Override
    @NonNull
    public BasePresenter initPresenter() {
        return ExaminationPersenter.newInstance();
    }

    /**
     * Last id received through a chooseMedicalId event, reused for the saved preference, the
     * posted event and the launch bundle.
     */
    private int medicalId;

    /**
     * Sets up the title bar (visible back arrow, white background, down and message icons hidden)
     * and then asks the presenter for both data sets; the results come back later, one through
     * each presenter callback.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        // Registering makes the @Subscribe methods below receive bus events; onDestroy removes the
        // registration.
        RxBus.get().register(this);
        tvTitle.setText(getString(R.string.exam_choose));//标题
        ivReturn.setVisibility(View.VISIBLE);//返回按钮可见
        rlTitleBg.setBackgroundColor(getResources().getColor(R.color.white_FFFFFFFF));
        ivDown.setVisibility(View.GONE);
        ivStuMessage.setVisibility(View.GONE);
        mPresenter.schoolBanner();
        mPresenter.examinationTypeData();

    }

    /**
     * Builds the carousel from the banner list: one disabled dot and one inflated page per banner,
     * then it binds page 0, attaches the page listener and the adapter, lights the first dot and
     * starts the timer. For 3 banners this adds 3 dots and 3 pages.
     */
    @Override
    public void onchoolBannerSuccess(List<SchoolBannerBean> list) {

        // Stored before the guard, so a repeated response still updates the list that loadDatas
        // and the page listener read.
        schoolBannerBeans = list;
        if (null == mBannerExaminationAdapter) {
            mpViews = new ArrayList<View>();
            for (int i = 0; i < list.size(); i++) {
                pointsView.addView(pointPic());
                View mpView = LayoutInflater.from(mContext).inflate(R.layout.examination_banner_adapter, null, false);

                mpViews.add(mpView);
            }
            // Requires at least one banner, because both loadDatas(0) and getChildAt(0) below
            // depend on it. The pager starts on page 0, so page 0 is the one bound here.
            loadDatas(0);

            // Each later page selection goes through this listener, which rebinds the page, moves
            // the dot and handles the timer.
            bannerListener = new BannerListener();

            carouselView.setOnPageChangeListener(bannerListener);
            carouselView.setAdapter(mBannerExaminationAdapter = new BannerExaminationAdapter(mContext,list,mpViews));
            // Dots start disabled (see pointPic), so enabling dot 0 marks the first page and
            // matches pointIndex's starting value of 0.
            pointsView.getChildAt(0).setEnabled(true);
            timeThead();
        }
    }

    /**
     * Starts moving the carousel: after 3 s, and every 3 s after that, the pager goes one page
     * forward. observeOn moves each tick to the Android main thread, where the ViewPager is
     * changed. The handle is kept in subscribe so that unsubscribe can stop the timer.
     */
    public void timeThead() {
        subscribe = Observable.interval(3000, 3000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // Steps the pager forward by one. The page listener then reduces the
                        // position modulo the banner count, so with 3 banners position 4 shows
                        // banner 1.
                        carouselView.setCurrentItem(carouselView.getCurrentItem() + 1);
                    }
                });
    }

    /**
     * Makes one indicator dot: a 6 dp by 6 dp view with a 6 dp left gap and a selector background.
     * It starts disabled, and the page listener enables the dot of the current page.
     */
    public View pointPic() {
        View pointLayout = new View(mContext);
        int width = (int) SpPxUtils.dp2px(mContext.getResources(), 6);
        int height = (int) SpPxUtils.dp2px(mContext.getResources(), 6);
        LinearLayout.LayoutParams pointParams = new LinearLayout.LayoutParams(width, height);//设置view的宽高
        pointParams.leftMargin = (int) SpPxUtils.dp2px(mContext.getResources(), 6);
        pointLayout.setBackgroundResource(R.drawable.selector_point_examination);//设置资源图片
        pointLayout.setLayoutParams(pointParams);//给view设置宽高
        pointLayout.setEnabled(false);

        return pointLayout;
    }


    /**
     * Builds the category list. For each category it adds a numbered header view to llVessel
     * (numbering starts at 1, so the first category shows 1) and fills that header's ll_item with
     * rows of three subject tiles. A category whose child list is null or empty gets the header
     * only.
     */
    @Override
    public void onExaminationTypeBeanSuccess(final List<ExaminationTypeBean> data) {
        for (int i = 0; i < data.size(); i++) {

            View view = View.inflate(this, R.layout.item_examination_type_adpter_copy, null);//引入考试项目item
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);//设置模板宽高
            params1.setMargins(0,0,0,20);
            view.setLayoutParams(params1);

        TextView tv_physiciant = (TextView) view.findViewById(R.id.tv_physiciant);
        LinearLayout ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
        TextView tv_physiciant_num = (TextView) view.findViewById(R.id.tv_physiciant_num);


            tv_physiciant.setText(data.get(i).category);
            mExaminationAdapter = new ExaminationNextAdapter(data.get(i).childlist,this);
            tv_physiciant_num.setText(String.valueOf(i+1));
            llVessel.addView(view);

            // Gives size full rows, plus one partial row when yu is not zero. Example: 7 subjects
            // give size 2 and yu 1, so three rows, and the last row shows subject 6 alone; 6
            // subjects give two full rows and no partial row.
            if (data.get(i).childlist != null && data.get(i).childlist.size()>0){
                int size = data.get(i).childlist.size() / 3;
                int yu = data.get(i).childlist.size() % 3;
                if (yu > 0){
                    for (int j = 0; j < size + 1; j++) {
                        // Each row is a new inflation of the three-slot row layout; slot k of row
                        // j (k counted from 0) shows subject j*3+k.
                        View view2 = View.inflate(ExaminationChooseActivity_copy.this, R.layout.item_examination_type_item_copy, null);//引入考试项目item;
                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);//设置模板宽高
                        params2.setMargins(0,0,0,0);
                        view2.setLayoutParams(params2);

                        RelativeLayout layout1 = (RelativeLayout)view2.findViewById(R.id.ll_examination_item1);
                        ImageView iv_pic1 = (ImageView) view2.findViewById(R.id.iv_examination_item1);
                        TextView tv_title1 = (TextView)view2.findViewById(R.id.tv_examination_item1);
                        RelativeLayout layout2 = (RelativeLayout)view2.findViewById(R.id.ll_examination_item2);
                        ImageView iv_pic2 = (ImageView) view2.findViewById(R.id.iv_examination_item2);
                        TextView tv_title2 = (TextView)view2.findViewById(R.id.tv_examination_item2);
                        RelativeLayout layout3 = (RelativeLayout)view2.findViewById(R.id.ll_examination_item3);
                        ImageView iv_pic3 = (ImageView) view2.findViewById(R.id.iv_examination_item3);
                        TextView tv_title3 = (TextView)view2.findViewById(R.id.tv_examination_item3);
                        // Last, partial row: only yu slots have subjects behind them, so the rest
                        // are set INVISIBLE, which keeps their space in the row unlike GONE.
                        if (j == size){
                            if (yu == 1){
                                GlideUtils.showImage(ExaminationChooseActivity_copy.this,data.get(i).childlist.get(j*3 ).img,R.mipmap.examination_img,iv_pic1);
                                tv_title1.setText(data.get(i).childlist.get(j*3 ).subject);
                                layout2.setVisibility(View.INVISIBLE);
                                layout3.setVisibility(View.INVISIBLE);
                            }else if (yu == 2){
                                GlideUtils.showImage(ExaminationChooseActivity_copy.this,data.get(i).childlist.get(j*3 ).img,R.mipmap.examination_img,iv_pic1);
                                tv_title1.setText(data.get(i).childlist.get(j*3 ).subject);
                                GlideUtils.showImage(ExaminationChooseActivity_copy.this,data.get(i).childlist.get(j*3 + 1).img,R.mipmap.examination_img,iv_pic2);
                                tv_title2.setText(data.get(i).childlist.get(j*3 + 1).subject);
                                layout3.setVisibility(View.INVISIBLE);
                            }
                        }else {
                            GlideUtils.showImage(ExaminationChooseActivity_copy.this,data.get(i).childlist.get(j*3 ).img,R.mipmap.examination_img,iv_pic1);
                            tv_title1.setText(data.get(i).childlist.get(j*3 ).subject);
                            GlideUtils.showImage(ExaminationChooseActivity_copy.this,data.get(i).childlist.get(j*3 + 1).img,R.mipmap.examination_img,iv_pic2);
                            tv_title2.setText(data.get(i).childlist.get(j*3 + 1).subject);
                            GlideUtils.showImage(ExaminationChooseActivity_copy.this,data.get(i).childlist.get(j*3 + 2).img,R.mipmap.examination_img,iv_pic3);
                            tv_title3.setText(data.get(i).childlist.get(j*3 + 2).subject);
                        }

                        // Copies of the loop counters, needed because an anonymous listener can
                        // only capture effectively final locals; the subject itself is looked up
                        // in data at click time.
                        final int finalI = i;
                        final int finalJ = j;
                        // Every row has a subject in its first slot, so this handler needs no
                        // visibility check.
                        layout1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ExaminationTypeBean.ChildlistBean childlistBean = data.get(finalI).childlist.get(finalJ * 3);
                                // A subject of type special opens MedicalChooseActivity with its
                                // id and saves nothing here.
                                if ("special".equals(childlistBean.type)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("choose_id", childlistBean.id);
                                    startActivity(MedicalChooseActivity.class, bundle);
                                } else {
                                    // Any other subject counts as chosen: MoldTestActivity opens
                                    // with choose_id, the id and name are saved under categoryid
                                    // and categoryname, SubjectChangedEvent tells bus subscribers
                                    // about the change, and the analytics helper records the event
                                    // with the subject name.
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("choose_id", childlistBean.id);
                                    startActivity(MoldTestActivity.class, bundle);
                                    String categoryId = String.valueOf(childlistBean.id);

                                    SharedPreferencesUtil.getNewIntance().saveString("categoryid", categoryId);
                                    SharedPreferencesUtil.getNewIntance().saveString("categoryname", String.valueOf(childlistBean.subject));
                                    SubjectChangedEvent event = new SubjectChangedEvent();
                                    event.setSubjectID(categoryId);
                                    RxBus.get().send(event);
                                    Map<String,String> map = new HashMap<String, String>();
                                    map.put("CATEGORYNAME",childlistBean.subject); //每个科目的名称
                                    MobclickAgentUtils.addBuriedPoint_Map(ExaminationChooseActivity_copy.this,"MMC1_01",map);
                                }
                            }
                        });

                        final int finalJ2 = j;
                        final int finalI2 = i;
                        layout2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A hidden slot in a partial row has no subject behind it; with 7
                                // subjects, row 2 slot 1 would read index 7, which is past the end
                                // of the list, so nothing happens while the slot is INVISIBLE.
                                if (!(layout2.getVisibility() == View.INVISIBLE)){
                                    // Subject j*3+1; the rest of the steps match the first slot.
                                    ExaminationTypeBean.ChildlistBean childlistBean = data.get(finalI2).childlist.get(finalJ2 * 3 + 1);
                                    if ("special".equals(childlistBean.type)) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("choose_id", childlistBean.id);
                                        startActivity(MedicalChooseActivity.class, bundle);
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("choose_id", childlistBean.id);
                                        startActivity(MoldTestActivity.class, bundle);
                                        String categoryId = String.valueOf(childlistBean.id);

                                        SharedPreferencesUtil.getNewIntance().saveString("categoryid", categoryId);
                                        SharedPreferencesUtil.getNewIntance().saveString("categoryname", String.valueOf(childlistBean.subject));
                                        SubjectChangedEvent event = new SubjectChangedEvent();
                                        event.setSubjectID(categoryId);
                                        RxBus.get().send(event);
                                        Map<String,String> map = new HashMap<String, String>();
                                        map.put("CATEGORYNAME",childlistBean.subject); //每个科目的名称
                                        MobclickAgentUtils.addBuriedPoint_Map(ExaminationChooseActivity_copy.this,"MMC1_01",map);
                                    }
                                }

                            }
                        });

                        final int finalJ3 = j;
                        final int finalI3 = i;
                        layout3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same guard for the third slot, whose subject is at index j*3+2.
                                if (!(layout3.getVisibility() == View.INVISIBLE)) {
                                    ExaminationTypeBean.ChildlistBean childlistBean = data.get(finalI3).childlist.get(finalJ3 * 3 + 2);
                                    if ("special".equals(childlistBean.type)) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("choose_id", childlistBean.id);
                                        startActivity(MedicalChooseActivity.class, bundle);
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("choose_id", childlistBean.id);
                                        startActivity(MoldTestActivity.class, bundle);
                                        String categoryId = String.valueOf(childlistBean.id);

                                        SharedPreferencesUtil.getNewIntance().saveString("categoryid", categoryId);
                                        SharedPreferencesUtil.getNewIntance().saveString("categoryname", String.valueOf(childlistBean.subject));
                                        SubjectChangedEvent event = new SubjectChangedEvent();
                                        event.setSubjectID(categoryId);
                                        RxBus.get().send(event);
                                        Map<String,String> map = new HashMap<String, String>();
                                        map.put("CATEGORYNAME",childlistBean.subject); //每个科目的名称
                                        MobclickAgentUtils.addBuriedPoint_Map(ExaminationChooseActivity_copy.this,"MMC1_01",map);
                                    }
                                }
                            }
                        });
                        // Rows are added in order, so subjects read left to right, top to bottom.
                        ll_item.addView(view2);
                    }
                }else {
                    // The subject count is a multiple of three here, so every row is full; for 6
                    // subjects, rows 0 and 1 show indices 0 to 2 and 3 to 5. The slot handlers
                    // repeat the ones above.
                    for (int j = 0; j < size; j++) {
                        View view2 = View.inflate(ExaminationChooseActivity_copy.this, R.layout.item_examination_type_item_copy, null);//引入考试项目item;
                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);//设置模板宽高
                        params2.setMargins(0,0,0,0);
                        view2.setLayoutParams(params2);

                        RelativeLayout layout1 = (RelativeLayout)view2.findViewById(R.id.ll_examination_item1);
                        ImageView iv_pic1 = (ImageView) view2.findViewById(R.id.iv_examination_item1);
                        TextView tv_title1 = (TextView)view2.findViewById(R.id.tv_examination_item1);
                        RelativeLayout layout2 = (RelativeLayout)view2.findViewById(R.id.ll_examination_item2);
                        ImageView iv_pic2 = (ImageView) view2.findViewById(R.id.iv_examination_item2);
                        TextView tv_title2 = (TextView)view2.findViewById(R.id.tv_examination_item2);
                        RelativeLayout layout3 = (RelativeLayout)view2.findViewById(R.id.ll_examination_item3);
                        ImageView iv_pic3 = (ImageView) view2.findViewById(R.id.iv_examination_item3);
                        TextView tv_title3 = (TextView)view2.findViewById(R.id.tv_examination_item3);
                        GlideUtils.showImage(ExaminationChooseActivity_copy.this,data.get(i).childlist.get(j*3 ).img,R.mipmap.examination_img,iv_pic1);
                        tv_title1.setText(data.get(i).childlist.get(j*3 ).subject);
                        GlideUtils.showImage(ExaminationChooseActivity_copy.this,data.get(i).childlist.get(j*3 + 1).img,R.mipmap.examination_img,iv_pic2);
                        tv_title2.setText(data.get(i).childlist.get(j*3 + 1).subject);
                        GlideUtils.showImage(ExaminationChooseActivity_copy.this,data.get(i).childlist.get(j*3 + 2).img,R.mipmap.examination_img,iv_pic3);
                        tv_title3.setText(data.get(i).childlist.get(j*3 + 2).subject);

                        final int finalI1 = i;
                        final int finalJ = j;
                        layout1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ExaminationTypeBean.ChildlistBean childlistBean = data.get(finalI1).childlist.get(finalJ * 3);
                                if ("special".equals(childlistBean.type)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("choose_id", childlistBean.id);
                                    startActivity(MedicalChooseActivity.class, bundle);
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("choose_id", childlistBean.id);
                                    startActivity(MoldTestActivity.class, bundle);
                                    String categoryId = String.valueOf(childlistBean.id);

                                    SharedPreferencesUtil.getNewIntance().saveString("categoryid", categoryId);
                                    SharedPreferencesUtil.getNewIntance().saveString("categoryname", String.valueOf(childlistBean.subject));
                                    SubjectChangedEvent event = new SubjectChangedEvent();
                                    event.setSubjectID(categoryId);
                                    RxBus.get().send(event);
                                    Map<String,String> map = new HashMap<String, String>();
                                    map.put("CATEGORYNAME",childlistBean.subject); //每个科目的名称
                                    MobclickAgentUtils.addBuriedPoint_Map(ExaminationChooseActivity_copy.this,"MMC1_01",map);
                                }

                            }
                        });

                        final int finalI2 = i;
                        final int finalJ2 = j;
                        // Nothing in this branch hides a slot, but the visibility check is kept so
                        // these handlers match the partial-row ones.
                        layout2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!(layout2.getVisibility() == View.INVISIBLE)){
                                    ExaminationTypeBean.ChildlistBean childlistBean = data.get(finalI2).childlist.get(finalJ2 * 3 + 1);
                                    if ("special".equals(childlistBean.type)) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("choose_id", childlistBean.id);
                                        startActivity(MedicalChooseActivity.class, bundle);
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("choose_id", childlistBean.id);
                                        startActivity(MoldTestActivity.class, bundle);
                                        String categoryId = String.valueOf(childlistBean.id);

                                        SharedPreferencesUtil.getNewIntance().saveString("categoryid", categoryId);
                                        SharedPreferencesUtil.getNewIntance().saveString("categoryname", String.valueOf(childlistBean.subject));
                                        SubjectChangedEvent event = new SubjectChangedEvent();
                                        event.setSubjectID(categoryId);
                                        RxBus.get().send(event);
                                        Map<String,String> map = new HashMap<String, String>();
                                        map.put("CATEGORYNAME",childlistBean.subject); //每个科目的名称
                                        MobclickAgentUtils.addBuriedPoint_Map(ExaminationChooseActivity_copy.this,"MMC1_01",map);
                                    }
                                }

                            }
                        });

                        final int finalI3 = i;
                        final int finalJ3 = j;
                        layout3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!(layout3.getVisibility() == View.INVISIBLE)) {
                                    ExaminationTypeBean.ChildlistBean childlistBean = data.get(finalI3).childlist.get(finalJ3 * 3 + 2);
                                    if ("special".equals(childlistBean.type)) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("choose_id", childlistBean.id);
                                        startActivity(MedicalChooseActivity.class, bundle);
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("choose_id", childlistBean.id);
                                        startActivity(MoldTestActivity.class, bundle);
                                        String categoryId = String.valueOf(childlistBean.id);

                                        SharedPreferencesUtil.getNewIntance().saveString("categoryid", categoryId);
                                        SharedPreferencesUtil.getNewIntance().saveString("categoryname", String.valueOf(childlistBean.subject));
                                        SubjectChangedEvent event = new SubjectChangedEvent();
                                        event.setSubjectID(categoryId);
                                        RxBus.get().send(event);
                                        Map<String,String> map = new HashMap<String, String>();
                                        map.put("CATEGORYNAME",childlistBean.subject); //每个科目的名称
                                        MobclickAgentUtils.addBuriedPoint_Map(ExaminationChooseActivity_copy.this,"MMC1_01",map);
                                    }
                                }
                            }
                        });
                        ll_item.addView(view2);
                    }
                }

            }

        }


    }

    /**
     * Stops bus delivery and the carousel timer, so neither keeps acting on this activity once it
     * is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unRegister(this);
        unsubscribe(true);
    }

    /**
     * Stops the carousel timer if one is running and stores isPlay1 in isPlay, which allows the
     * next startTimeThead to restart it. When no timer is running nothing changes, isPlay
     * included, so the repeated calls made during playback do nothing.
     */
    public void unsubscribe(boolean isPlay1) {
        if (subscribe != null) {
            if (!subscribe.isUnsubscribed()) {
                isPlay = isPlay1;
                subscribe.unsubscribe();
                // Clearing the handle lets later calls see that no timer is running.
                subscribe = null;
            }
        }
    }

    /**
     * Handles a medical id posted on the bus the same way as a direct tap on an ordinary subject:
     * save id and name, post SubjectChangedEvent, open MoldTestActivity and record the analytics
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRxBusEvent(Event.chooseMedicalId id) {
        medicalId = id.medicalId;
        SharedPreferencesUtil.getNewIntance().saveString("categoryid", String.valueOf(medicalId));
        SharedPreferencesUtil.getNewIntance().saveString("categoryname", id.medicalName);
        SubjectChangedEvent event = new SubjectChangedEvent();
        event.setSubjectID(String.valueOf(medicalId));
        RxBus.get().send(event);

        Bundle bundle = new Bundle();
        bundle.putInt("choose_id", medicalId);
        startActivity(MoldTestActivity.class, bundle);
        Map<String,String> map = new HashMap<String, String>();
        map.put("CATEGORYNAME",id.medicalName); //每个科目的名称
        MobclickAgentUtils.addBuriedPoint_Map(this,"MMC1_01",map);
    }


    /**
     * Closes this screen whenever the close event arrives, including the one this activity posts
     * from its own back handling.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRxBusEvent(Event.finshExaminationChooseActivityClass closeEvent) {
        finish();

    }

    /**
     * The back arrow posts the close event before finishing, so every registered subscriber of
     * that event type gets it as well.
     */
    @OnClick({R.id.iv_return,})
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                Event.finshExaminationChooseActivityClass closeEvent = new Event.finshExaminationChooseActivityClass();
                RxBus.get().send(closeEvent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Hardware back does the same on key down, and the key event is then still passed to the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            Event.finshExaminationChooseActivityClass closeEvent = new Event.finshExaminationChooseActivityClass();
            RxBus.get().send(closeEvent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Player callbacks this screen does not use are left empty.
     */
    @Override
    public void onCaton(BJPlayerView bjPlayerView) {

    }

    @Override
    public void onError(BJPlayerView bjPlayerView, int i) {

    }

    @Override
    public void onSeekComplete(BJPlayerView bjPlayerView, int i) {

    }

    @Override
    public void onSpeedUp(BJPlayerView bjPlayerView, float v) {

    }

    @Override
    public void onVideoDefinition(BJPlayerView bjPlayerView, int i) {

    }

    @Override
    public void onVideoInfoInitialized(BJPlayerView bjPlayerView, HttpException e) {

    }

    /**
     * Gives the player no new token when it reports the current one as invalid.
     */
    @Override
    public String getVideoTokenWhenInvalid() {
        return null;
    }

    /**
     * Keeps the carousel in step with the pager: on each page selection it pauses the video of the
     * page shown until now, restarts the timer if a video stopped it, moves the lit dot and binds
     * the new page.
     */
    class BannerListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            // mBJPlayerView still points at the previous page's player here, because loadDatas
            // only rebinds it further down; pausing first stops the old video from playing on off
            // screen.
            if (mBJPlayerView != null) {
                if (mBJPlayerView.isPlaying()) {
                    mBJPlayerView.pause();
                }
            }
            // Restarts the timer only if isPlay is true, then clears the flag.
            startTimeThead(false);
            // The catch keeps a failure in the dot update or page binding, such as a missing dot
            // or a video id that is not numeric, from leaving the pager callback; the error is
            // only printed.
            try {
                int pos = 0;
                // Pager positions can run past the banner count, so they are reduced modulo it;
                // with 3 banners, position 5 selects banner 2. An empty or null list leaves pos at
                // 0.
                if (null != schoolBannerBeans && !schoolBannerBeans.isEmpty()) {
                    pos = position % schoolBannerBeans.size();
                }
                pointsView.getChildAt(pointIndex).setEnabled(false);
                pointsView.getChildAt(pos).setEnabled(true);
                pointIndex = pos;
                loadDatas(pos);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

    }

    /**
     * Latest banner list from the presenter; its size is the modulus for pager positions.
     */
    private List<SchoolBannerBean> schoolBannerBeans;

    /**
     * Restarts the timer once after unsubscribe(true) has stopped it, then sets isPlay to isPlay1,
     * which is false at every call here, so later calls do nothing until the next stop. Example: a
     * video plays and onUpdatePosition stops the timer with isPlay true; onPause restarts it and
     * clears isPlay; a page change after that finds isPlay false and starts no second timer.
     */
    public void startTimeThead(boolean isPlay1) {
        if (isPlay) {
            timeThead();
            isPlay = isPlay1;
        }
    }


    /**
     * Splits the player's duration into whole sixties and a remainder, written as a'b': 125 gives
     * 2'5' and 45 gives 00'45'. The remainder is not zero-padded, so 65 gives 1'5'.
     */
    public String getTime() {
        int dengtime = 0;
        int loa_time = 0;
        dengtime = (int) (mBJPlayerView.getDuration() / 60);
        loa_time = (int) (mBJPlayerView.getDuration() % 60);
        if (dengtime == 0) {
            return "00'" + loa_time + "'";
        }
        return dengtime + "'" + loa_time + "'";

    }

    /**
     * Binds the pre-inflated page at position to its banner and points mImageView, mBJPlayerView
     * and suspendTime at that page's views. position must be below mpViews.size(); callers pass 0
     * or an index already reduced modulo the banner count.
     */
    private void loadDatas(final int position) {
        final View view = mpViews.get(position);
        mImageView = (ImageView) view.findViewById(R.id.mImageView);
        mBJPlayerView = (BJPlayerView) view.findViewById(R.id.mBJPlayerView);
        suspendTime = (TextView) view.findViewById(R.id.tv_video_time);
        GlideUtils.showImage(mContext, schoolBannerBeans.get(position % schoolBannerBeans.size()).url, R.mipmap.htbj_kecheng_tupian, mImageView);
        //判断        image  点击进入页面  视频  试题
        if ("video".equals(schoolBannerBeans.get(position % schoolBannerBeans.size()).action)) {
            // Video banner: cover, duration label and player are all shown, and the player gets
            // fixed partner settings, bottom and center control presenters, this activity as
            // listener, and the video id taken from params together with the banner's token.
            suspendTime.setVisibility(View.VISIBLE);
            mImageView.setVisibility(View.VISIBLE);
            mBJPlayerView.setVisibility(View.VISIBLE);

            mBJPlayerView.initPartner(49685121L, 2, 1);
            mBJPlayerView.setBottomPresenter(new BJBottomViewPresenter(mBJPlayerView.getBottomView()));
            mBJPlayerView.setCenterPresenter(new BJCenterViewPresenter(mBJPlayerView.getCenterView()));
            // params must be numeric here, or Long.valueOf throws NumberFormatException.
            mBJPlayerView.setVideoId(Long.valueOf(schoolBannerBeans.get(position % schoolBannerBeans.size()).params), schoolBannerBeans.get(position % schoolBannerBeans.size()).token);
            mBJPlayerView.setOnPlayerViewListener(this);
            // onVideoPrepared sets this label again once the player is prepared.
            suspendTime.setText(getTime());
        } else {
            // Picture banner: only the image is shown.
            suspendTime.setVisibility(View.GONE);
            mImageView.setVisibility(View.VISIBLE);
            mBJPlayerView.setVisibility(View.GONE);
        }

        // Listeners are set again on each bind and replace the ones from the last bind of the same
        // page view. Tapping the duration label hides label and cover, plays the video and stops
        // the timer with isPlay true, so that a pause or the end of the video can restart it.
        suspendTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspendTime.setVisibility(View.GONE);
                mImageView.setVisibility(View.GONE);
                mBJPlayerView.playVideo();
                unsubscribe(true);
            }
        });
        // Tapping the picture plays a video banner the same way. For any other banner, params is
        // read as a test paper id and AblitiyTestActivity opens with it as paper_id; empty params
        // does nothing, and params that are not numeric make Integer.valueOf throw.
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("video".equals(schoolBannerBeans.get(position % schoolBannerBeans.size()).action)) {
                    suspendTime.setVisibility(View.GONE);
                    mImageView.setVisibility(View.GONE);
                    mBJPlayerView.playVideo();
                    unsubscribe(true);
                } else {
                    String paperid = schoolBannerBeans.get(position % schoolBannerBeans.size()).params;
                    if (!TextUtils.isEmpty(paperid)) {
                        Intent intent = new Intent(App.getContext(), AblitiyTestActivity.class);
                        intent.putExtra("paper_id", Integer.valueOf(paperid));
                        startActivity(intent);
                    }
                }
            }
        });

    }

    /**
     * A paused video lets the carousel move again.
     */
    @Override
    public void onPause(BJPlayerView bjPlayerView) {
        startTimeThead(false);
    }

    /**
     * Playback has started, so the player is made visible.
     */
    @Override
    public void onPlay(BJPlayerView bjPlayerView) {
        mBJPlayerView.setVisibility(View.VISIBLE);
    }

    /**
     * Set true by unsubscribe(true) when it stops a running timer; startTimeThead restarts the
     * timer only while this is true and then clears it, so each stop allows one restart.
     */
    private boolean isPlay = false;

    /**
     * Called on each progress update during playback; only the first call finds a timer to stop,
     * and the later ones do nothing.
     */
    @Override
    public void onUpdatePosition(BJPlayerView bjPlayerView, int i) {
        unsubscribe(true);
    }

    /**
     * When the video ends, the cover and duration label come back and the carousel moves again.
     */
    @Override
    public void onPlayCompleted(BJPlayerView bjPlayerView, VideoItem videoItem, SectionItem sectionItem) {
        mBJPlayerView.setVisibility(View.GONE);
        suspendTime.setVisibility(View.VISIBLE);
        mImageView.setVisibility(View.VISIBLE);
        startTimeThead(false);
    }

    /**
     * The duration is read again now that the video is prepared.
     */
    @Override
    public void onVideoPrepared(BJPlayerView bjPlayerView) {
        suspendTime.setText(getTime());
    }

}
