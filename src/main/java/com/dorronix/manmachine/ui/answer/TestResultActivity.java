/*
 * Shows the graded report of a finished paper. initView asks the presenter for the paper's
 * questions with type "report", and the presenter answers through showTestBeas. That callback
 * keeps the result, has the presenter build one question list per part, fills the RecyclerView
 * with TestResultArrayAdapter, and shows the correct rate, score and wrong count. The "see error
 * only" toggle switches the adapter between all questions and those with status "2". A tap
 * rebuilds the same filtered flat list and opens TestAnalysisActivity at the tapped index.
 */
package com.dorronix.manmachine.ui.answer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.answer.TestResultContract;
import com.dorronix.manmachine.contract.answer.TestResultPrsenter;
import com.dorronix.manmachine.model.bean.NewTestBean;
import com.dorronix.manmachine.model.bean.TestBean;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.ui.imitate.TestAnalysisActivity;
import com.dorronix.manmachine.util.JsonUtils;
import com.dorronix.manmachine.util.UiUitls;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TestResultActivity extends BaseMVPCompatActivity<TestResultContract.Prsenter, TestResultContract.Model>
        implements View.OnClickListener, TestResultArrayAdapter.OnItemClickListener, TestResultContract.View {
    @BindView(R.id.tv_see_error_only)
    TextView mTvSeeErrorOnly;

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    private TestResultArrayAdapter mAdapter;

    @BindView(R.id.iv_back)
    ImageView mIvBack;

    @BindView(R.id.tv_correct_percent)
    TextView mTvCorrectPercent;

    @BindView(R.id.tv_score)
    TextView mTvScore;

    @BindView(R.id.tv_wrong_num)
    TextView mTvWrongNum;


    /**
     * The presenter builds one list per part here and the adapter shows each list as a row; the
     * array is null until showTestBeas runs.
     */
    private List<TestBean>[] mArrays;

    /**
     * Scratch list for the questions sent to the analysis screen; it is cleared and refilled on
     * every tap.
     */
    List<TestBean> mTempList = new ArrayList<>();

    /**
     * The field is set only in showTestBeas; onItemClick reads it, and the click listeners are
     * attached only after it is set.
     */
    private NewTestBean mNewTestBean;

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A missing extra gives -1, which is still sent to the presenter as the string "-1".
        int paperId = intent.getIntExtra("paper_id", -1);
        mPresenter.getTestBeans(String.valueOf(paperId), "report");
    }

    @Override
    protected int getLayoutId() {
        UiUitls.setWindowStatusBarColor(this, getResources().getColor(R.color.orange_EF865C));
        return R.layout.activity_test_result;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_see_error_only:
                // Toggling rebinds every row; the label then names what the next tap will do,
                // which is see_all while filtering.
                mAdapter.toggleSeeWrongOnly();
                boolean seeWrongOnly = mAdapter.isSeeWrongOnly();
                mTvSeeErrorOnly.setText(seeWrongOnly ? R.string.see_all : R.string.see_error_only);
                break;
        }
    }

    @Override
    public void onItemClick(int index) {
        //点击答案
        mTempList.clear();
        List<TestBean> questions = mNewTestBean.getQuestions();
        // The questions are copied so that the filtering below never changes the bean's own list.
        mTempList.addAll(questions);

        // This must filter the same way the adapter does (status "2"), because the index counts
        // only the questions still shown. With part 1 = [a status "2", b status "1"] and part 2 =
        // [c status "2"], tapping c gives 1 and the filtered list [a, c] holds c at 1.
        if (mAdapter.isSeeWrongOnly()) {
            Iterator<TestBean> iterator = mTempList.iterator();
            while (iterator.hasNext()) {
                TestBean next = iterator.next();
                if (!TextUtils.equals(next.getStatus(), "2")) {
                    iterator.remove();
                }
            }
        }

        // The analysis screen gets the list as JSON together with the index into that same list.
        String json = JsonUtils.obj2Json(mTempList);
        Intent intent = new Intent();
        intent.putExtra("test_beans", json);
        intent.putExtra("current_index", index);
        startActivity(TestAnalysisActivity.class, intent);
    }

    @Override
    public void showTestBeas(NewTestBean newTestBean) {
        mNewTestBean = newTestBean;
        List<TestBean> testBeans = mNewTestBean.getQuestions();
        List<List<Integer>> part = mNewTestBean.getPart();
        // The presenter builds the per-row lists from the flat questions and the part index lists.
        mArrays = mPresenter.getTestParts(testBeans, part);
        mAdapter = new TestResultArrayAdapter(this, mArrays);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRvList.setLayoutManager(linearLayoutManager);
        mRvList.setAdapter(mAdapter);
        // Listeners are attached only here, once data exists, so no tap can reach a null mAdapter
        // or mNewTestBean.
        mAdapter.setOnItemClickListener(this);
        mIvBack.setOnClickListener(this);
        mTvSeeErrorOnly.setOnClickListener(this);

        //设置正确率
        String rate = mNewTestBean.getCorrectrate();
        // The correct rate is inserted into the format as the string the bean holds.
        mTvCorrectPercent.setText(String.format(getString(R.string.correct_rate), rate));

        //设置分数
        mTvScore.setText(String.format(getString(R.string.get_score_int), mNewTestBean.getDoscore()));

        //设置错误数量
        mTvWrongNum.setText(String.format(getString(R.string.wrong_num), mNewTestBean.getErrornum()));
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return TestResultPrsenter.getInstance();
    }
}
