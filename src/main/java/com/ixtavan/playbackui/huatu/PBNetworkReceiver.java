/*
 * Pauses playback and asks the user what to do when a broadcast arrives while NetworkUtils reports
 * the device both connected and on a mobile network. Only a receiving context that implements
 * PBPlayAction and reports it is playing gets paused and shown the dialog. The dialog's cancel and
 * continue views call back into onClick, which dismisses it and then calls exitAction or
 * continueAction on that same context.
 */
package com.ixtavan.playbackui.huatu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixtavan.playbackui.R;

public class PBNetworkReceiver extends BroadcastReceiver implements View.OnClickListener {
    private Context mContext;
    private CustomUniformDialog mDialog;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Stored for showDialog and onClick to use, and overwritten by each broadcast.
        this.mContext = context;
        if (NetworkUtils.isConnected(context) && NetworkUtils.isMobile(context)) {
            if (mContext instanceof PBPlayAction) {
                // A context that is not playing gets no pause and no dialog.
                if (!((PBPlayAction) mContext).isPlaying()) {
                    return;
                }
                ((PBPlayAction) mContext).pauseAction();
                showDialog();
            }
        }
    }

    private void showDialog() {
        // The dialog is built once, on the first context seen, and then reused; its click
        // listeners are attached only at creation.
        if (mDialog == null) {
            mDialog = new CustomUniformDialog(mContext, R.layout.huatu_dialog_network);
            TextView tvCancel = (TextView) mDialog.findViewById(R.id.tv_cancel);
            TextView tvContinue = (TextView) mDialog.findViewById(R.id.tv_continue);
            tvCancel.setOnClickListener(this);
            tvContinue.setOnClickListener(this);
        }
        // A repeated broadcast while the dialog is still up does not show it again.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    private void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            int id = v.getId();
            if (id == R.id.tv_cancel) {
                dismissDialog();
                if (mContext instanceof PBPlayAction) {
                    ((PBPlayAction) mContext).exitAction();
                }

            } else if (id == R.id.tv_continue) {
                dismissDialog();
                if (mContext instanceof PBPlayAction) {
                    ((PBPlayAction) mContext).continueAction();
                }
            }
        }
    }
}
