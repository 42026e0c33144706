/*
 * A RecyclerView view holder that caches findViewById results per id in a SparseArray, so repeated
 * lookups skip the tree search.
 */
package com.dorronix.manmachine.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class Holder extends RecyclerView.ViewHolder {

    private SparseArray<View> mArray = new SparseArray<>();

    public Holder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
     * where the caller assigns the result.
     */
    public <V extends View> V getView(int id) {
        View view = mArray.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            mArray.put(id, view);
        }
        return (V) view;
    }
}
