package com.galnofen.its.busconnect.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Dismiss handler for the no-pickup dialog; it sends nothing.
 */
class NoPickUpDismissListener implements View.OnClickListener {
    final NonReportedDragListener nonReportedListener;
    final Dialog dialog;

    NoPickUpDismissListener(NonReportedDragListener nonReportedDragListener, Dialog dialog) {
        nonReportedListener = nonReportedDragListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
