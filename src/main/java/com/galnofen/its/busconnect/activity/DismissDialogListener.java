/*
 * Closes the custom report dialog when its close icon is tapped. No pick-up request is sent, so
 * any extra values typed into the dialog are dropped.
 */
package com.galnofen.its.busconnect.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final ReportSeatConfirmListener confirmListener;
    final Dialog dialog;

    DismissDialogListener(ReportSeatConfirmListener reportSeatConfirmListener, Dialog dialog) {
        confirmListener = reportSeatConfirmListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
