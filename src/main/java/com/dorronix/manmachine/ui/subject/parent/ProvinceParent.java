/*
 * Group row in the medical tree list, one per province in a MedicalBean. On bind it shows one of
 * two header sections depending on whether the group is expanded, with the province name in
 * either. Its children are built from data.childlist, each wrapped as a MedicalItemParent with
 * this group set as the parent.
 */
package com.dorronix.manmachine.ui.subject.parent;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.MedicalBean;
import com.dorronix.manmachine.sdk.TreeRecyclerView.base.ViewHolder;
import com.dorronix.manmachine.sdk.TreeRecyclerView.factory.ItemHelperFactory;
import com.dorronix.manmachine.sdk.TreeRecyclerView.item.TreeItem;
import com.dorronix.manmachine.sdk.TreeRecyclerView.item.TreeItemGroup;

import java.util.List;

public class ProvinceParent extends TreeItemGroup<MedicalBean> {

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder) {
    // Expanded shows the ll_item_show section and collapsed shows ll_item_conceal. The leaf
    // content section is hidden in both cases.
    if (isExpand()) {
      holder.getView(R.id.ll_item_show).setVisibility(View.VISIBLE);
      holder.getView(R.id.ll_item_conceal).setVisibility(View.GONE);
      holder.getView(R.id.ll_item_content).setVisibility(View.GONE);
      holder.getTextView(R.id.tv_item_show).setText(data.province);
    } else {
      holder.getView(R.id.ll_item_show).setVisibility(View.GONE);
      holder.getView(R.id.ll_item_conceal).setVisibility(View.VISIBLE);
      holder.getView(R.id.ll_item_content).setVisibility(View.GONE);
      //当前折叠
      holder.getTextView(R.id.tv_item_conceal).setText(data.province);
    }


  }


  @Nullable
  @Override
  protected List<TreeItem> initChildList(MedicalBean data) {
    // Each ChildlistBean becomes one MedicalItemParent. Passing this links the children to this
    // province group.
    return ItemHelperFactory.createTreeItemList(data.childlist, MedicalItemParent.class, this);
  }

  @Override
  public int getLayoutId() {
    // Same layout as MedicalItemParent. Each row type picks its sections by setting visibility.
    return R.layout.medical_item;
  }
}
