/*
 * Shows a student's weekly report screen in an MVP setup. initView reads a weekly id and a sign
 * flag from the intent, asks the presenter for the report and styles the title bar; the presenter
 * answers through onWeeklyNewSuccess and onEbookSuccess. Content is shown only when sign equals
 * "1". In that case a scroll listener switches the title bar between transparent and opaque, and
 * the report fills in counts, a chart, clickable section labels and advice; otherwise the empty
 * layout is shown and the report is ignored. Tapping a section label requests its e-book, which
 * either opens EbookActivity or shows a toast when none exist.
 */
package com.dorronix.manmachine.ui.stu;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.stu.WeeklyNewContract;
import com.dorronix.manmachine.db.AccountManage;
import com.dorronix.manmachine.model.bean.WeeklyNewBean;
import com.dorronix.manmachine.presenter.stu.WeeklyNewPresenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.sdk.utils.GlideUtils;
import com.dorronix.manmachine.sdk.utils.ToastUtils;
import com.dorronix.manmachine.sdk.wigdets.ChangeScrollView;
import com.dorronix.manmachine.sdk.wigdets.FlowLayout;
import com.dorronix.manmachine.util.MobclickAgentUtils;
import com.dorronix.manmachine.util.UiUitls;
import com.dorronix.manmachine.view.XYView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class WeeklyNewspaperActivity extends BaseMVPCompatActivity<WeeklyNewContract.Presenter,
        WeeklyNewContract.Model> implements WeeklyNewContract.View {


    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_stu_day)
    TextView tvStuDay;
    @BindView(R.id.tv_stu_see)
    TextView tvStuSee;
    @BindView(R.id.xy)
    XYView xy;
    @BindView(R.id.fl_label)
    FlowLayout flLabel;
    @BindView(R.id.tv_suggest)
    TextView tvSuggest;
    @BindView(R.id.iv_head_ai)
    ImageView ivHeadAi;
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
    @BindView(R.id.csv_lay)
    ChangeScrollView csvLay;
    @BindView(R.id.srf_refresh)
    SmartRefreshLayout srfRefresh;
    @BindView(R.id.tv_stu_long)
    TextView tvStuLong;
    @BindView(R.id.iv_return_error)
    ImageView ivReturnError;
    @BindView(R.id.iv_return_whiter_error)
    ImageView ivReturnWhiterError;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.tv_messag)
    TextView tvMessag;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_ainame)
    TextView tvAiname;
    @BindView(R.id.tv_re_do)
    TextView tvReDo;

    /**
     * Read from the intent extras; Bundle.getInt yields 0 when the key is missing.
     */
    private int weeklyNewId;
    /**
     * Compared as "1".equals(sign), so a missing (null) sign takes the empty-layout branch instead
     * of throwing.
     */
    private String sign;

    //滚动超过此距离后标题栏变为不透明
    private int fadingHeight = 70;

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return WeeklyNewPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Requires the launching intent to carry extras, because getExtras returns null otherwise
        // and the next line would throw.
        Bundle bundle = getIntent().getExtras();
        weeklyNewId = bundle.getInt("weeklyNewId");
        sign = bundle.getString("sign");

        // Sent before the sign check, so the request goes out in both branches; onWeeklyNewSuccess
        // then ignores the result unless sign is "1".
        mPresenter.weeklyNewData(String.valueOf(weeklyNewId));

        if ("1".equals(sign)) {
            rlTitleBg.setBackgroundResource(R.color.lucency_00000000);
            tvTitle.setText(getResources().getText(R.string.stu_week_title));
            tvTitle.setTextColor(getResources().getColor(R.color.white_FFFFFFFF));
            ivReturnWhiter.setVisibility(View.VISIBLE);
            ivReturn.setVisibility(View.GONE);

            srfRefresh.setEnableLoadMore(false);
            llEmpty.setVisibility(View.GONE);
            csvLay.setVisibility(View.VISIBLE);


            csvLay.setOnScrollListener(new ChangeScrollView.OnScrollListener() {
                @Override
                public void onScroll(int scrollY) {
                    // Above fadingHeight the bar is white with dark text and the dark back icon;
                    // at or below it the bar is transparent with white text and the white icon. So
                    // a scrollY of 70 stays transparent and 71 turns opaque. Each callback sets
                    // all four properties, so the state is correct whichever way the scroll goes.
                    if (scrollY > fadingHeight) {
                        rlTitleBg.setBackgroundResource(R.color.white_FFFFFFFF);
                        tvTitle.setTextColor(getResources().getColor(R.color.black_333333));
                        ivReturnWhiter.setVisibility(View.GONE);
                        ivReturn.setVisibility(View.VISIBLE);
                    } else {
                        rlTitleBg.setBackgroundResource(R.color.lucency_00000000);
                        tvTitle.setTextColor(getResources().getColor(R.color.white_FFFFFFFF));
                        ivReturnWhiter.setVisibility(View.VISIBLE);
                        ivReturn.setVisibility(View.GONE);
                    }
                }
            });

        } else {
            // Without sign "1" the bar is opaque from the start, and no scroll listener is set
            // because the scroll content stays hidden behind the empty layout.
            rlTitleBg.setBackgroundResource(R.color.white_FFFFFFFF);
            tvTitle.setText(getResources().getText(R.string.stu_week_title));
            tvTitle.setTextColor(getResources().getColor(R.color.black_FF333333));
            ivReturnWhiter.setVisibility(View.GONE);
            ivReturn.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.VISIBLE);
            csvLay.setVisibility(View.GONE);
        }

        //友盟统计
        MobclickAgentUtils.addBuriedPoint(this, "MMC1_12");
    }

    @Override
    protected int getLayoutId() {
        // Sets the status bar colour as a side effect of returning the layout id.
        UiUitls.setWindowStatusBarColor(this, getResources().getColor(R.color.blue_6494F0));
        return R.layout.activity_weekly_newspaper;
    }

    @Override
    public void onWeeklyNewSuccess(WeeklyNewBean data) {
        // Data arriving without sign "1" is dropped, which matches the hidden content layout.
        if ("1".equals(sign)) {
            tvStuDay.setText(data.week.totaldays);
            tvStuLong.setText("学习时长" + data.week.totalhours + "小时");
            tvStuSee.setText(data.week.totallessons);

            // An empty question list leaves the chart without data.
            if (data.question.size() > 0) {

                // Three parallel arrays with one slot per question hand setData the labels, totals
                // and rates at matching indexes.
                String[] strings = new String[data.question.size()];
                Integer[] integers = new Integer[data.question.size()];
                Float[] floats = new Float[data.question.size()];

                for (int i = 0; i < data.question.size(); i++) {
                    // Keeps the text before the first "%": "85%" gives "85", which becomes 85 /
                    // 100 = 0.85 below. If that text is not a number, Float.valueOf throws
                    // NumberFormatException.
                    String[] strings1 = data.question.get(i).correct_rate.split("%");

                    strings[i] = data.question.get(i).createTime;
                    integers[i] = Integer.valueOf(data.question.get(i).totalnum);
                    floats[i] = Float.valueOf(strings1[0]) / 100;
                }
                xy.setData(strings, integers, floats, data.maxnumber);
            }

            // Each call appends one label per section and never clears flLabel, so a second
            // success adds the sections again.
            for (int i = 0; i < data.sectionlist.size(); i++) {
                // Inflating with flLabel as the parent but attachToRoot false gives the TextView
                // the FlowLayout's layout params without adding it; addView below adds it.
                TextView main = (TextView) LayoutInflater.from(this).inflate(R.layout.item_week_weekness_adapter,
                        flLabel, false);
                main.setText(data.sectionlist.get(i).name);
                // Copies the loop index into a final local so the click lambda can capture it and
                // look up that label's section id and name.
                final int finalI = i;
                main.setOnClickListener(v -> mPresenter.eBookData(String.valueOf(data.sectionlist.get(finalI).id),
                        data.sectionlist.get(finalI).name));
                flLabel.addView(main);
            }

            tvSuggest.setText(data.advise);

            GlideUtils.showCircleImage(this, data.aiLogo, R.mipmap.htbj_study_touxiang, ivHeadAi);

            // The user's own avatar comes from AccountManage rather than from the report.
            GlideUtils.showCircleImage(this, AccountManage.getUserImagePath(), R.mipmap.weekly_head, ivHead);

            // A null or empty aiName falls back to a fixed heading meaning "AI teacher's advice".
            if (TextUtils.isEmpty(data.aiName)) {
                tvAiname.setText("AI老师的建议");
            } else {
                tvAiname.setText(data.aiName);
            }
        }
    }


    @Override
    public void onEbookSuccess(List<String> data,String title) {
        // The cast below requires data to be an ArrayList. An empty list shows a "no e-books"
        // toast instead of opening EbookActivity.
        if(data.size()>0){
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("ebookdata", (ArrayList<String>) data);
            bundle.putString("ebooktitle", title);
            startActivity(EbookActivity.class, bundle);
        }else {
            ToastUtils.showToast("暂无电子书");
        }

    }


    /**
     * Both back icons finish the activity; only one of them is visible at a time, depending on the
     * title bar state.
     */
    @OnClick({R.id.iv_return_whiter, R.id.iv_return})
    protected void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_return_whiter:
                finish();
                break;
            case R.id.iv_return:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports session resume and pause to Umeng analytics, each paired with its super call.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after super.onCreate returns, so code running inside
        // super.onCreate cannot rely on this call having set them.
        ButterKnife.bind(this);
    }
}
