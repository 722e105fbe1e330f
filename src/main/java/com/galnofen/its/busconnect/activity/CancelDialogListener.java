/*
 * Closes the given dialog on click and sends nothing, so the seat is not reported.
 */
package com.galnofen.its.busconnect.activity;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener implements View.OnClickListener {
    final SeatDropListener dropListener;
    final Dialog dialog;

    CancelDialogListener(SeatDropListener seatDropListener, Dialog dialog) {
        dropListener = seatDropListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
