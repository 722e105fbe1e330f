/*
 * Closes the no-pick-up dialog on tap without reading the remarks or calling the server, so
 * nothing about the seat is reported.
 */
package com.galnofen.its.busconnect.activity;

import android.app.Dialog;
import android.view.View;

class NoPickUpDismissListener implements View.OnClickListener {
    final NonReportedDragListenerV2 nonReportedListener;
    final Dialog dialog;

    NoPickUpDismissListener(NonReportedDragListenerV2 nonReportedDragListener, Dialog dialog) {
        nonReportedListener = nonReportedDragListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
