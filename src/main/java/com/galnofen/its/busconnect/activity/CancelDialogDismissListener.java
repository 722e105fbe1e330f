/*
 * Closes the cancel-ticket dialog when its cancel button is tapped and changes nothing else; the
 * click never reads the CancelTicketDragListener it holds.
 */
package com.galnofen.its.busconnect.activity;

import android.app.Dialog;
import android.view.View;

class CancelDialogDismissListener implements View.OnClickListener {
    final CancelTicketDragListener cancelTicketDragListener;
    final Dialog dialog;

    CancelDialogDismissListener(CancelTicketDragListener cancelTicketDragListener, Dialog dialog) {
        this.cancelTicketDragListener = cancelTicketDragListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
