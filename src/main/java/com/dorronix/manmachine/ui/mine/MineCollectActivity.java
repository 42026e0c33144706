/*
 * Shows the user's collected chapters for one subject, with a title bar that opens a list of
 * subjects to choose from. At start, if AccountManage holds a non-empty category id, the presenter
 * is asked for the subject list. Clicking the title or the title bar toggles that list through
 * setTitleAdapter, using the subjects from getPartXuekeListBeans. Choosing a subject sets the
 * title, passes its position to the title adapter, closes the list and asks the presenter for that
 * subject's chapters, which arrive in setAdapter. Clicking a chapter opens the section screen for
 * that chapter.
 */
package com.dorronix.manmachine.ui.mine;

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
import com.dorronix.manmachine.contract.mine.MineCollectContract;
import com.dorronix.manmachine.db.AccountManage;
import com.dorronix.manmachine.intent.IntentEvenManager;
import com.dorronix.manmachine.model.bean.CollectChapterBean;
import com.dorronix.manmachine.model.bean.PartXuekeListBean;
import com.dorronix.manmachine.presenter.mine.MineCollectPresenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.sdk.utils.ResourcesUtils;
import com.dorronix.manmachine.ui.mine.adapter.CollectChapterAdapter;
import com.dorronix.manmachine.ui.mine.adapter.CollectTitleAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MineCollectActivity extends BaseMVPCompatActivity<MineCollectContract.Presenter, MineCollectContract.Model> implements MineCollectContract.View, CollectChapterAdapter.ItemClickListener, CollectTitleAdapter.ItemClickListener {

    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.mRecyclerViewTop)
    RecyclerView mRecyclerViewTop;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_none_data)
    RelativeLayout mLlNone;

    private CollectChapterAdapter collectChapterAdapter;
    private CollectTitleAdapter collectTitleAdapter;
    @BindView(R.id.rl_title_bg)
    RelativeLayout mRlTitleBg;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return MineCollectPresenter.newInstance(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTvTitleName.setText(ResourcesUtils.getString(R.string.mine_order_collect));

        // RecyclerView
        mRecyclerViewTop.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerViewTop.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);

        // Only a non-empty category id is parsed and sent. With an empty one, no request is made
        // and the screen stays as laid out.
        if (!("").equals(AccountManage.getCategoryid())) {
            mPresenter.partXuekeList(Integer.valueOf(AccountManage.getCategoryid()), 2);
        }
    }


    @Override
    public void setTextTitle(String info) {
        // Makes the title bar visible the first time a title is set, if it was hidden.
        if (View.GONE == mRlTitle.getVisibility()) {
            mRlTitle.setVisibility(View.VISIBLE);
        }
        mTvTitleName.setText(info);
    }

    @Override
    public void setTitleAdapter(List<? extends PartXuekeListBean> list) {
        // Works as a toggle. A visible subject list is hidden and the background set to
        // white_ffffff; a hidden one is shown and the background set to orange_FFFF7736.
        if (View.VISIBLE == mRecyclerViewTop.getVisibility()) {
            mRlTitleBg.setBackgroundColor(ResourcesUtils.getColor(R.color.white_ffffff));
            mRecyclerViewTop.setVisibility(View.GONE);
        } else {
            mRlTitleBg.setBackgroundColor(ResourcesUtils.getColor(R.color.orange_FFFF7736));
            mRecyclerViewTop.setVisibility(View.VISIBLE);
            // The title adapter is built only once, so the list passed on any later call is
            // ignored and the first list stays in use.
            if (null == collectTitleAdapter) {
                collectTitleAdapter = new CollectTitleAdapter(this, list);
                mRecyclerViewTop.setAdapter(collectTitleAdapter);
                collectTitleAdapter.setItemClickListener(this);
            }
        }
    }

    public void setUpDataTitleAdapter(PartXuekeListBean partXuekeListBean, int position) {
        // collectTitleAdapter must already exist here. That holds when this path starts from a
        // click in that adapter.
        collectTitleAdapter.setmPosition(position);
        collectTitleAdapter.notifyDataSetChanged();

        mRecyclerViewTop.setVisibility(View.GONE);
        mRlTitleBg.setBackgroundColor(ResourcesUtils.getColor(R.color.white_ffffff));

        // The same non-empty guard as in initView applies before the chapter request for the
        // chosen subject.
        if (!("").equals(AccountManage.getCategoryid())) {
            mPresenter.getCollectChapters(Integer.valueOf(AccountManage.getCategoryid()), partXuekeListBean.id, 2);
        }
    }

    @Override
    public void setAdapter(@NotNull List<? extends CollectChapterBean> list) {
        // A null or empty result hides the list and shows the empty-state view.
        if (null == list || list.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            mLlNone.setVisibility(View.VISIBLE);
            return;
        }

        // A non-empty result shows the list again and hides any empty-state view left by an
        // earlier empty result.
        mRecyclerView.setVisibility(View.VISIBLE);
        mLlNone.setVisibility(View.GONE);
        // Each subject's list gets its own adapter.
        collectChapterAdapter = new CollectChapterAdapter(this, list);
        mRecyclerView.setAdapter(collectChapterAdapter);
        // The listener is set on each new adapter, so chapter clicks always arrive in
        // onClick(View, CollectChapterBean, int).
        collectChapterAdapter.setItemClickListener(this);
    }


    @OnClick({R.id.tl_title_back, R.id.tv_title_name, R.id.rl_title})
    public void onClick(View view) {
        // The title text and the title bar share one case, so a click on either toggles the
        // subject list.
        switch (view.getId()) {
            case R.id.tl_title_back:
                finish();
                break;
            case R.id.tv_title_name:
            case R.id.rl_title:
                // Clicks do nothing while the title bar is GONE; setTextTitle is what makes it
                // visible.
                if (View.GONE != mRlTitle.getVisibility()) {
                    setTitleAdapter(mPresenter.getPartXuekeListBeans());
                }
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_collect;
    }

    @Override
    public void onClick(View v, CollectChapterBean bean, int position) {
        // Only a chapter row click opens the section screen, passing the chapter's name and
        // chapterid.
        switch (v.getId()) {
            case R.id.rl_collect_chapter:
                IntentEvenManager.intentMineCollectSectionActivity(mContext, bean.chapter, bean.chapterid);
                break;
        }
    }

    @Override
    public void onClick(View v, PartXuekeListBean bean, int position) {
        // A subject click first shows the subject's name in the title bar. It then closes the list
        // and loads that subject's chapters through setUpDataTitleAdapter.
        switch (v.getId()) {
            case R.id.mTvCollectTitle:
                setTextTitle(bean.xueke);
                setUpDataTitleAdapter(bean, position);
                break;
        }
    }
}
