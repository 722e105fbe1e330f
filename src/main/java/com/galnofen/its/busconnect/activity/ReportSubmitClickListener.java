/*
 * Submit button of the seat list dialog. It checks each adapter entry, packs the entries into one
 * text field, closes the dialog and hands a pickup request to the activity's sendIsPickUp.
 * Passenger count and seat details come through the ReportDialogClickListener that opened the
 * dialog.
 */
package com.galnofen.its.busconnect.activity;

import android.app.Dialog;
import android.view.View;

import app.request.SeatPickUpRequest;

import app.adapters2.EditableItemAdapter;

class ReportSubmitClickListener implements View.OnClickListener {
    final ReportDialogClickListener clickListener;
    final EditableItemAdapter adapter;
    final Dialog dialog;

    ReportSubmitClickListener(ReportDialogClickListener reportDialogClickListener, EditableItemAdapter editableItemAdapter, Dialog dialog) {
        this.clickListener = reportDialogClickListener;
        this.adapter = editableItemAdapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // With no items the tap does nothing and the dialog stays open.
        if (this.adapter.getItemCount() > 0) {
            // Entries are sent as comma-separated fields, one record per '|'
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < this.adapter.getEntries().size(); i++) {
                // Range checks apply only when capture temp is "1". Values from 0 to 120 inclusive
                // pass, and the first entry outside that range stops the loop with an error on its
                // input before anything is sent.
                if (this.clickListener.dragListener.activity.settings.getIsCaptureTemp().equals("1") && (this.adapter.getEntries().get(i).getAmount() < 0.0d || this.adapter.getEntries().get(i).getAmount() > 120.0d)) {
                    this.adapter.getEntries().get(i).getEmailInput().setError("Temp Between 0 and 120");
                    this.adapter.getEntries().get(i).getEmailInput().requestFocus();
                    return;
                }
                // Field order within a record is name, hint, amount, then max length.
                sb.append(this.adapter.getEntries().get(i).getFieldName());
                sb.append(",");
                sb.append(this.adapter.getEntries().get(i).getHint());
                sb.append(",");
                sb.append(this.adapter.getEntries().get(i).getAmount());
                sb.append(",");
                sb.append(this.adapter.getEntries().get(i).getMaxLength());
                sb.append("|");
            }
            // The dialog closes only after every entry has passed.
            this.dialog.dismiss();
            // The last character, a trailing bar, is cut, so two entries give
            // f1,h1,a1,m1|f2,h2,a2,m2.
            SeatPickUpRequest seatBookingRequest = new SeatPickUpRequest(this.clickListener.dragListener.activity.selectedSeatInfo.companyId, this.clickListener.dragListener.activity.selectedSeatInfo.branchId, this.clickListener.dragListener.activity.selectedSeatInfo.branchUserId, this.clickListener.dragListener.activity.selectedSeatInfo.routeId, this.clickListener.dragListener.activity.selectedSeatInfo.timeId, this.clickListener.dragListener.activity.selectedSeatInfo.fromCityId, this.clickListener.dragListener.activity.selectedSeatInfo.toCityId, this.clickListener.passengerCount, this.clickListener.dragListener.activity.selectedSeatInfo.pnrNo, "YOUR_AUTH_KEY", this.clickListener.dragListener.activity.selectedSeatInfo.seatNo, sb.toString().substring(0, sb.toString().length() - 1), this.clickListener.dragListener.activity.settings.getOsDeviceId(), this.clickListener.dragListener.activity.settings.getRegId(), "0", "");
            this.clickListener.dragListener.activity.sendIsPickUp(seatBookingRequest);
        }
    }
}
