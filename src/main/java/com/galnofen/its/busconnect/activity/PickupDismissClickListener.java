/*
 * Closes the change-pickup dialog with no further action when its cancel button is tapped. No
 * request is sent, and the stored drag listener is not used.
 */
package com.galnofen.its.busconnect.activity;

import android.app.Dialog;
import android.view.View;

class PickupDismissClickListener implements View.OnClickListener {
    final ChangePickupDragListenerV2 dragListener;
    final Dialog dialog;

    PickupDismissClickListener(ChangePickupDragListenerV2 listener, Dialog dialog) {
        dragListener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
