/*
 * Callback that reports only the position of the clicked item.
 */
package com.dorronix.manmachine.view;

public interface OnRecycleItemClickListener {
    void onRecycleItemClick(int position);
}
