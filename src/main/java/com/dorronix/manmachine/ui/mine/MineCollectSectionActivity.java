/*
 * Lists the sections of one collected chapter and opens a test for the chosen section. initView
 * reads the chapter id and title from the launching intent, shows the title and asks the presenter
 * for that chapter's sections. The result arrives in setAdapter. Clicking a section row starts
 * DoTestActivity with the section's name and id, a done_num of 0, and a from value of
 * mine_collection.
 */
package com.dorronix.manmachine.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.mine.MineCollectSectionContract;
import com.dorronix.manmachine.model.bean.ErrorSectionListBean;
import com.dorronix.manmachine.presenter.mine.MineCollectSectionPresenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.ui.imitate.DoTestActivity;
import com.dorronix.manmachine.ui.mine.adapter.CollectSectionAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MineCollectSectionActivity extends BaseMVPCompatActivity<MineCollectSectionContract.Presenter, MineCollectSectionContract.Model> implements MineCollectSectionContract.View, CollectSectionAdapter.ItemClickListener {

    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_none_data)
    RelativeLayout mLlNone;

    private CollectSectionAdapter collectSectionAdapter;
    private String chapterid;
    private String title;

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return MineCollectSectionPresenter.newInstance(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTvTitleName.setText("");
        // Both extras come from the intent that opened this screen; getStringExtra returns null
        // for a missing extra. That null is passed on unchanged.
        chapterid = getIntent().getStringExtra("chapterid");
        title = getIntent().getStringExtra("title");

        mTvTitleName.setText(title);

        // Requests the sections for this chapterid; the result comes back through setAdapter.
        mPresenter.errorSectionList(chapterid, 2);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
    }

    @Override
    public void setAdapter(@NotNull List<? extends ErrorSectionListBean> list) {
        // A null or empty result returns at once, leaving the list and empty-state views as they
        // were.
        if (null == list || list.size() == 0) return;

        mRecyclerView.setVisibility(View.VISIBLE);
        mLlNone.setVisibility(View.GONE);
        // The adapter is built only for the first non-empty result. Later results do not replace
        // its list.
        if (null == collectSectionAdapter) {
            collectSectionAdapter = new CollectSectionAdapter(this, list);
            mRecyclerView.setAdapter(collectSectionAdapter);
            collectSectionAdapter.setItemClickListener(this);
        }
    }


    @OnClick({R.id.tl_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tl_title_back:
                finish();
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_collect_section;
    }

    @Override
    public void onClick(View v, ErrorSectionListBean bean, int position) {
        switch (v.getId()) {
            case R.id.rl_collect_chapter:
                Intent intent = new Intent(mContext, DoTestActivity.class);
                intent.putExtra("test_name", bean.section);
                // The id is stored as a primitive int extra, so the receiving screen must read it
                // with getIntExtra.
                intent.putExtra("test_paperid", Integer.valueOf(bean.id).intValue());
                intent.putExtra("done_num", 0);
                intent.putExtra("from", "mine_collection");
                startActivity(intent);
                break;
        }
    }
}
