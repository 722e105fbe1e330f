/*
 * Closes the cancel-ticket dialog with no further action when its cancel button is tapped. The
 * stored drag listener is kept but not used.
 */
package com.galnofen.its.busconnect.activity;

import android.app.Dialog;
import android.view.View;

class CancelDismissClickListener implements View.OnClickListener {
    final CancelTicketDragListenerV2 dragListener;
    final Dialog dialog;

    CancelDismissClickListener(CancelTicketDragListenerV2 listener, Dialog dialog) {
        dragListener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
