/*
 * Shows the answer card for a test. It reads the test as JSON from the launching intent and groups
 * its questions by the paper's part lists of question ids, or into one group when there are no
 * parts. It then hands the groups to AnswerCardAdapter along with the index being answered. The
 * progress bar comes from the "test_progress" extra. Tapping a question returns its overall index
 * and closes the card; the close icon just closes it.
 */
package com.dorronix.manmachine.ui.answer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.NewTestBean;
import com.dorronix.manmachine.model.bean.TestBean;
import com.dorronix.manmachine.sdk.base.activity.BaseCompatActivity;
import com.dorronix.manmachine.util.JsonUtils;
import com.dorronix.manmachine.util.UiUitls;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 答题卡
 */
public class AnswerCardActivity extends BaseCompatActivity implements View.OnClickListener {
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    //关闭答题卡
    @BindView(R.id.iv_test_card)
    ImageView mIvTestCard;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String new_test_bean = intent.getStringExtra("new_test_bean");
        //原始的试题集合
        NewTestBean newTestBean = JsonUtils.json2Obj(new_test_bean, NewTestBean.class);
        List<TestBean> questions = newTestBean.getQuestions();
        List<List<Integer>> part = newTestBean.getPart();
        // One list per part, in part order; the adapter numbers questions across these lists in
        // this same order.
        final ArrayList[] testParts;
        //一个part一组数据
        if (part == null || part.size() == 0) {
            //part为空时，全部试题为一组数据
            testParts = new ArrayList[1];
            // A new array slot holds null, so this branch always creates the list, and it receives
            // every question in its original order.
            ArrayList arrayList = testParts[0];
            if (arrayList == null) {
                arrayList = new ArrayList<>();
                testParts[0] = arrayList;
            }
            arrayList.addAll(questions);
        } else {
            //part个数为n，根据part的个数分数据
            int size = part.size();
            if (size > 0) {
                testParts = new ArrayList[part.size()];
                for (int i = 0; i < size; i++) {
                    List<Integer> partList = part.get(i);
                    //根据part的题目id获取bean
                    if (partList != null) {
                        int partSize = partList.size();
                        for (int j = 0; j < partSize; j++) {
                            // A part's list is created on its first id.
                            ArrayList arrayList = testParts[i];
                            if (arrayList == null) {
                                arrayList = new ArrayList();
                                testParts[i] = arrayList;
                            }
                            // Ids with no matching question are skipped, so a group can be shorter
                            // than its id list. For example, parts [[3,5],[7]] with questions 3, 5
                            // and 7 give groups [3,5] and [7].
                            TestBean testBean = getTestBeanById(partList.get(j), questions);
                            if (testBean != null) {
                                arrayList.add(testBean);
                            }
                        }
                    }
                }
            } else {
                testParts = null;
            }
        }
        // Both extras fall back to -1 when absent.
        int answering_index = intent.getIntExtra("answering_index", -1);
        int test_progress = intent.getIntExtra("test_progress", -1);
        mProgressBar.setProgress(test_progress);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvList.setLayoutManager(layoutManager);
        final AnswerCardAdapter cardAdapter = new AnswerCardAdapter(testParts, this, answering_index);
        cardAdapter.setOnSeeTestClickListener(new AnswerCardAdapter.OnSeeTestClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent1 = new Intent();
                // The position is the overall index across all parts, worked out by the adapter.
                intent1.putExtra("pager_position",position);
                // Result code 100 with "pager_position" carries the chosen question back to the
                // activity that started this card.
                setResult(100,intent1);
                finish();
            }
        });
        mRvList.setAdapter(cardAdapter);

        mIvTestCard.setOnClickListener(this);
    }

    /**
     * Linear search that returns the first question whose id matches, or null when the list is
     * null or has no match.
     */
    private TestBean getTestBeanById(Integer integer, List<TestBean> questions) {
        if (questions != null) {
            for (TestBean testBean : questions) {
                if (testBean.getId() == integer) {
                    return testBean;
                }
            }
        }
        return null;
    }

    @Override
    protected int getLayoutId() {
        // The status bar colour is set here, each time the base class asks for the layout.
        UiUitls.setWindowStatusBarColor(this,getResources().getColor(R.color.orange_EF865C));
        return R.layout.activity_answer_card;
    }

    @Override
    public void onClick(View view) {
        // The close icon is the only view that is handled.
        switch (view.getId()) {
            case R.id.iv_test_card:
                finish();
                break;
        }
    }
}
