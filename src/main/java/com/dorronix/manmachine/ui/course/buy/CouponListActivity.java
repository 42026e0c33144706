/*
 * Shows the coupon list handed over in the launch intent and marks the coupon whose index was
 * saved earlier. The user can pick one coupon, clear the pick with the check mark, or choose no
 * coupon through a footer row. Each choice is written to shared preferences under "couponlist"'s
 * companion key "couponitem" as a list index or -1, and the screen then closes. No activity result
 * is set, so the saved value is the only output.
 */
package com.dorronix.manmachine.ui.course.buy;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.ConfirmOrderBean;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.sdk.utils.SharedPreferencesUtil;
import com.dorronix.manmachine.sdk.utils.SpUtils;
import com.dorronix.manmachine.ui.course.adapter.MineCouponAdapter;

public class CouponListActivity extends BaseMVPCompatActivity {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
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
    @BindView(R.id.elvList)
    ExpandableListView elvList;

    private MineCouponAdapter mMineCouponAdapter;
    /**
     * Deserialized from the launch intent; its couponlist fixes the indices that are saved as the
     * selection.
     */
    private ConfirmOrderBean mConfirmOrderBean;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ivReturn.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getText(R.string.coupon_title));
        // Requires extras holding a ConfirmOrderBean under "couponlist"; with no extras,
        // getExtras() returns null and this line throws.
        mConfirmOrderBean = (ConfirmOrderBean) getIntent().getExtras().getSerializable("couponlist");
        mMineCouponAdapter = new MineCouponAdapter(this, mConfirmOrderBean.couponlist);
        elvList.setAdapter(mMineCouponAdapter);
        View footerView = View.inflate(this, R.layout.footer_zanbu_shiyong, null);
        // -1 means no coupon is chosen. Any other stored value is used directly as an index (for
        // example, 2 marks the third coupon), so it must fall within the list passed in this time
        // or get() throws.
        if (SpUtils.getCouponitem() != -1) {
            mConfirmOrderBean.couponlist.get(SpUtils.getCouponitem()).checked = true;
            mMineCouponAdapter.notifyDataSetChanged();
        }
        // Footer: use no coupon
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the checked flag on every coupon object in the bean as well as saving -1.
                for (ConfirmOrderBean.CouponlistBean couponlistBean : mConfirmOrderBean.couponlist) {
                    couponlistBean.checked = false;
                }
                SharedPreferencesUtil.getNewIntance().saveInt("couponitem", -1);
                finish();
            }
        });
        elvList.addFooterView(footerView);
        mMineCouponAdapter.setmListener(new MineCouponAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position is the adapter's index, saved as is and read back as the checked item
                // on the next launch.
                SharedPreferencesUtil.getNewIntance().saveInt("couponitem", position);
                finish();
            }

            @Override
            public void onItemCheckClick(int position) {
                // A tap on the check mark saves -1, so the coupon is deselected rather than
                // chosen.
                SharedPreferencesUtil.getNewIntance().saveInt("couponitem", -1);
                finish();
            }
        });
    }

    @OnClick({R.id.iv_return})
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                finish();
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_list;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
