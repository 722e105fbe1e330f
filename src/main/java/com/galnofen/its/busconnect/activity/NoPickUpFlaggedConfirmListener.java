/*
 * Flagged variant of the no-pickup confirm button. It uses the same remarks check and request
 * fields as NoPickUpConfirmListener, but the request starts with "1" and its reply goes to
 * FlaggedNoPickUpCallback.
 */
package com.galnofen.its.busconnect.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.request.SeatNoPickUpRequest;

class NoPickUpFlaggedConfirmListener implements View.OnClickListener {
    final NonReportedDragListener dragListener;
    final EditText remarksInput;
    final Dialog dialog;

    NoPickUpFlaggedConfirmListener(NonReportedDragListener nonReportedDragListener, EditText editText, Dialog dialog) {
        this.dragListener = nonReportedDragListener;
        this.remarksInput = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // With the non-reported remarks setting at "1", blank or whitespace-only remarks show a
        // toast and keep the dialog open; otherwise empty remarks are allowed.
        if (this.dragListener.activity.settings.getIsNonReportedRemarks().equals("1") && TextUtils.isEmpty(this.remarksInput.getText().toString().trim())) {
            Toast.makeText(this.dragListener.activity, "Enter Remarks", Toast.LENGTH_SHORT).show();
            return;
        }
        // Stored untrimmed on the shared activity field, which the request then reads back.
        this.dragListener.activity.remarks = this.remarksInput.getText().toString();
        this.dialog.dismiss();
        // The progress bar stays visible until one of the flagged runnables hides it.
        this.dragListener.activity.progressBar.setVisibility(View.VISIBLE);
        // Seat details come from selectedSeatInfo as it stands now; enqueue returns at once and
        // the result arrives later.
        this.dragListener.activity.apiService.Set_NoPickUp_v2(new SeatNoPickUpRequest("1", this.dragListener.activity.selectedSeatInfo.companyId, this.dragListener.activity.selectedSeatInfo.branchId, this.dragListener.activity.selectedSeatInfo.branchUserId, this.dragListener.activity.selectedSeatInfo.pnrNo, this.dragListener.activity.selectedSeatInfo.seatNo, this.dragListener.activity.busNo, this.dragListener.activity.selectedSeatInfo.routeId, this.dragListener.activity.selectedSeatInfo.timeId, this.dragListener.activity.selectedSeatInfo.fromCityId, this.dragListener.activity.selectedSeatInfo.toCityId, "YOUR_AUTH_KEY", this.dragListener.activity.remarks, this.dragListener.activity.settings.getOsDeviceId(), this.dragListener.activity.settings.getRegId(), "0")).enqueue(new FlaggedNoPickUpCallback(this));
    }
}
