/*
 * Shows a list of addresses in a RecyclerView, one row per AddressBean, with an image marking
 * whether each row is checked. The caller supplies the list through setList, which replaces it and
 * redraws every row. Taps on a row go to a listener registered with setOnItemClickListener, and
 * that listener must be set before rows are bound for the tap handler to be attached.
 */
package com.dorronix.manmachine.ui.course.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dorronix.manmachine.R
import com.dorronix.manmachine.model.bean.AddressBean

class DistributionAdapter : RecyclerView.Adapter<DistributionAdapter.DistributionItemHolder>() {

    /**
     * Starts as an empty list, so getItemCount returns 0 before setList is called; the !! reads
     * below depend on this field never becoming null, which setList's non-null parameter keeps
     * true.
     */
    private var mList: List<AddressBean>? = ArrayList()

    /**
     * Keeps a reference to the caller's list and redraws every row, so later edits to that list
     * appear only after another notify call.
     */
    fun setList(list: List<AddressBean>) {
        mList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DistributionItemHolder {
        return DistributionItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_recyclerview_distribution,parent,false))
    }

    override fun getItemCount(): Int {
        return mList!!.size
    }

    override fun onBindViewHolder(holder: DistributionItemHolder, position: Int) {
        holder.bind(mList!![position])
    }

    inner class DistributionItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both branches set the same text: the address joined directly to the detail address with
         * no separator. Only the image changes with isChecked.
         */
        fun bind(addressBean: AddressBean){
            if (addressBean.isChecked){
                itemView.findViewById<ImageView>(R.id.checkedAddress).setBackgroundResource(R.mipmap.htbj_payment_gx)
                itemView.findViewById<TextView>(R.id.addressInfo).text=addressBean.address+addressBean.detail_address
            }else{
                itemView.findViewById<ImageView>(R.id.checkedAddress).setBackgroundResource(R.mipmap.htbj_payment_wx)
                itemView.findViewById<TextView>(R.id.addressInfo).text=addressBean.address+addressBean.detail_address
            }
            // The handler is attached only if a listener already exists at bind time. It reports
            // the holder's position as read at tap time, not the bean that was bound.
            if (onItemClickListener!=null){
                itemView.findViewById<LinearLayout>(R.id.addressItem).setOnClickListener {
                    onItemClickListener!!.onItemClick(it,position)
                }
            }
        }
    }

    private var onItemClickListener:OnItemClickListener?=null

    interface OnItemClickListener{
        fun onItemClick(view: View,position: Int)
    }
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener){
        this.onItemClickListener=onItemClickListener
    }

}
