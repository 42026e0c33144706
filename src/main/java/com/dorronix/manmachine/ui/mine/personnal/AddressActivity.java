/*
 * Shows the user's saved addresses in a vertical list and routes the add, edit and delete actions.
 * On each onResume the activity asks the presenter for the list. The presenter's setAdapter
 * callback refreshes the adapter and records the first entry's full address in AccountManage. Row
 * clicks arrive through the adapter's ItemClickListener. Edit opens the details screen with that
 * bean, while delete first shows a reused confirm dialog whose confirm button calls the
 * presenter's delAddress.
 */
package com.dorronix.manmachine.ui.mine.personnal;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.mine.AddressContract;
import com.dorronix.manmachine.db.AccountManage;
import com.dorronix.manmachine.intent.IntentEvenManager;
import com.dorronix.manmachine.model.bean.AddressBean;
import com.dorronix.manmachine.presenter.mine.AddressPresenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.sdk.utils.ResourcesUtils;
import com.dorronix.manmachine.ui.mine.adapter.AddressAdapter;
import com.dorronix.manmachine.util.MyAlertDialog;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AddressActivity extends BaseMVPCompatActivity<AddressContract.Presenter, AddressContract.Model> implements AddressContract.View, AddressAdapter.ItemClickListener {

    @BindView(R.id.tv_title_name)
    TextView mTitleName;
    @BindView(R.id.address_mRecyclerView)
    RecyclerView mRecyclerView;


    /**
     * Created on the first setAdapter call and then reused, so later loads only swap its data.
     */
    private AddressAdapter addressAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private MyAlertDialog myAlertDialog;


    @Override
    @NonNull
    public BasePresenter initPresenter() {
        return AddressPresenter.newInstance(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acticity_mine_address;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitleName.setText(ResourcesUtils.getString(R.string.address_details_location__title));
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // setHasFixedSize(true) lets RecyclerView skip re-measuring itself when only the item
        // contents change.
        mRecyclerView.setHasFixedSize(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the list also refreshes after the user returns from the
        // details screen where an address was added or edited.
        mPresenter.getAddressList();
    }


    @Override
    public void setAdapter(@NotNull List<? extends AddressBean> beans) {
        // Stores the first entry's address and detail_address joined with no separator, so "A" and
        // "B" give "AB". An empty list stores an empty string instead, and only the sixth argument
        // carries a value.
        if (beans != null && beans.size() != 0) {
            AccountManage.saveUserData(null, null, null, null, null, beans.get(0).address + beans.get(0).detail_address);

        } else {
            AccountManage.saveUserData(null, null, null, null, null, "");
        }


        // The adapter is built and the row listener attached only once. After that the same
        // adapter takes the new list and redraws.
        if (addressAdapter == null) {
            addressAdapter = new AddressAdapter(this, beans);
            mRecyclerView.setAdapter(addressAdapter);
            addressAdapter.setItemClickListener(this);
        } else {
            addressAdapter.setUpdataBeans(beans);
            addressAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void delAddressBean(int position) {
        // Removes the row locally so the list changes at once, then reloads from the presenter so
        // the list matches the stored data.
        addressAdapter.delBeans(position);
        addressAdapter.notifyDataSetChanged();
        mPresenter.getAddressList();
    }

    @OnClick({R.id.tl_title_back, R.id.btn_address_add})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tl_title_back:
                finish();
                break;
            case R.id.btn_address_add:
                IntentEvenManager.intentAddressDetailsActivity(this);
                break;
        }
    }

    @Override
    public void onClick(View view, AddressBean addressBean, int setting_del) {
        // setting_del is not read here. It is passed unchanged, with the bean's id, to the
        // presenter's delAddress once the user confirms.
        switch (view.getId()) {
            case R.id.rl_address_del:
                myAlertDialog("你确定要删除地址么", ResourcesUtils.getString(R.string.setting_cancel), ResourcesUtils.getString(R.string.setting_confirm), addressBean.id, setting_del);
                break;
            case R.id.rl_address_compile:
                IntentEvenManager.intentAddressDetailsActivity(mContext, addressBean);
                break;
        }
    }

    /**
     * One dialog instance is reused, and every call resets its texts and both listeners. The
     * confirm button therefore always acts on the address_id and setting_del of the latest click.
     */
    private void myAlertDialog(String content, String leftText, String rightText, int address_id, int setting_del) {
        if (myAlertDialog == null) {
            myAlertDialog = new MyAlertDialog(AddressActivity.this);
        } else {
            myAlertDialog.show();
        }
        myAlertDialog.setContent(content);
        myAlertDialog.setLeftText(leftText);
        myAlertDialog.setRightText(rightText);
        myAlertDialog.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAlertDialog.dismiss();
            }
        });
        // Confirm sends the delete request and closes the dialog, while cancel only closes it.
        myAlertDialog.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.delAddress(address_id, setting_del);
                myAlertDialog.dismiss();

            }
        });
    }
}
