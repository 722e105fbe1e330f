/*
 * Closes the change-pickup dialog when its cancel button is tapped, so no pickup change request is
 * sent; the click never reads the stored ChangePickupDragListener.
 */
package com.galnofen.its.busconnect.activity;

import android.app.Dialog;
import android.view.View;

class CancelPickupDialogListener implements View.OnClickListener {
    final ChangePickupDragListener changePickupDragListener;
    final Dialog dialog;

    CancelPickupDialogListener(ChangePickupDragListener changePickupDragListener, Dialog dialog) {
        this.changePickupDragListener = changePickupDragListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
