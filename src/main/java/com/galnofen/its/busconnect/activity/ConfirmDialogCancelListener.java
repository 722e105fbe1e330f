/*
 * Cancel button of the reported-seat confirm dialog built by SeatDragListener: it only dismisses
 * that dialog, so no pickup request is sent.
 */
package com.galnofen.its.busconnect.activity;

import android.app.Dialog;
import android.view.View;

class ConfirmDialogCancelListener implements View.OnClickListener {
    final SeatDragListener dragListener;
    final Dialog dialog;

    ConfirmDialogCancelListener(SeatDragListener seatDragListener, Dialog dialog) {
        this.dragListener = seatDragListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
