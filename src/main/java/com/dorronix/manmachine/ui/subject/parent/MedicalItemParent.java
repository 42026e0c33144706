/*
 * Leaf row in the medical tree list, bound to one ChildlistBean. It shares the medical_item layout
 * with ProvinceParent, showing only the content section with the item's name. Tapping that section
 * sends an Event.chooseMedicalId carrying the item's id and name over RxBus. Whoever subscribes to
 * that event receives the choice.
 */
package com.dorronix.manmachine.ui.subject.parent;

import android.support.annotation.NonNull;
import android.view.View;

import com.ixtavan.playbackui.huatu.Event;
import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.MedicalBean;
import com.dorronix.manmachine.sdk.TreeRecyclerView.base.ViewHolder;
import com.dorronix.manmachine.sdk.TreeRecyclerView.item.TreeItem;
import com.dorronix.manmachine.sdk.rxbus.RxBus;

public class MedicalItemParent extends TreeItem<MedicalBean.ChildlistBean> {


  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder) {
    // The layout also holds the province header sections used by ProvinceParent. Both are hidden
    // so only the leaf content shows.
    holder.getView(R.id.ll_item_show).setVisibility(View.GONE);
    holder.getView(R.id.ll_item_conceal).setVisibility(View.GONE);
    holder.getView(R.id.ll_item_content).setVisibility(View.VISIBLE);
    holder.getTextView(R.id.tv_item_content).setText(data.name);
    // 点击后通过 RxBus 发送所选条目的 id 和名称
    holder.getView(R.id.ll_item_content).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A new event object is built on each tap, carrying the data's current id and name.
        Event.chooseMedicalId chooseMedicalId = new Event.chooseMedicalId();
        chooseMedicalId.medicalId = data.id;
        chooseMedicalId.medicalName = data.name;
        RxBus.get().send(chooseMedicalId);

      }
    });
  }

  @Override
  public int getLayoutId() {
    return R.layout.medical_item;
  }
}
