package com.dorronix.manmachine.sdk.TreeRecyclerView.base;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorronix.manmachine.view.Holder;

/**
 * Row holder of the tree list; view lookups are cached by view.Holder.
 */
public class ViewHolder extends Holder {

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public TextView getTextView(int id) {
        return getView(id);
    }

    public ImageView getImageView(int id) {
        return getView(id);
    }
}
