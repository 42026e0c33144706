/*
 * Fills a RecyclerView with ten rows of the item_week_weekness_adapter layout. onBindViewHolder
 * sets nothing, so each row shows the layout as inflated, and the holder keeps no view references.
 */
package com.dorronix.manmachine.ui.stu.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorronix.manmachine.R;

public class WeeknessAdapter extends RecyclerView.Adapter<WeeknessAdapter.Viewholder> {
    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_week_weekness_adapter, viewGroup, false);
        Viewholder viewholder = new Viewholder(mView);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int i) {

    }

    @Override
    public int getItemCount() {
        // A fixed count that does not depend on any data.
        return 10;
    }

    public class Viewholder extends RecyclerView.ViewHolder {

        public Viewholder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
