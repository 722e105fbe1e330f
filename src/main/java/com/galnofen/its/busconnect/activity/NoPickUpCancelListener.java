/*
 * Cancel button of the no-pickup dialog opened from NonReportedDragListener: it only dismisses the
 * dialog, so typed remarks are dropped and no request is sent.
 */
package com.galnofen.its.busconnect.activity;

import android.app.Dialog;
import android.view.View;

class NoPickUpCancelListener implements View.OnClickListener {
    final NonReportedDragListener dragListener;
    final Dialog dialog;

    NoPickUpCancelListener(NonReportedDragListener nonReportedDragListener, Dialog dialog) {
        this.dragListener = nonReportedDragListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
