/*
 * Close icon of the seat list dialog: it dismisses the dialog without sending. Because that dialog
 * is not cancelable, this and a valid submit are its only exits.
 */
package com.galnofen.its.busconnect.activity;

import android.app.Dialog;
import android.view.View;

class ReportListDismissListener implements View.OnClickListener {
    final ReportDialogClickListener clickListener;
    final Dialog dialog;

    ReportListDismissListener(ReportDialogClickListener reportDialogClickListener, Dialog dialog) {
        this.clickListener = reportDialogClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
