/*
 * Validates and submits the extra fields entered in the custom report dialog. Each adapter entry
 * is checked and joined into one report string. The dialog is then closed and the pick-up request
 * is sent through the activity's setPickUp, using the seat count held by
 * ReportSeatConfirmListener. An out-of-range temperature stops the loop and keeps the dialog open.
 */
package com.galnofen.its.busconnect.activity;

import android.app.Dialog;
import android.view.View;

import app.request.SeatPickUpRequest;

import app.adapters2.EditableItemAdapter;

class SubmitReportedSeatsListener implements View.OnClickListener {
    final EditableItemAdapter adapter;
    final ReportSeatConfirmListener confirmListener;
    final Dialog dialog;

    SubmitReportedSeatsListener(ReportSeatConfirmListener reportSeatConfirmListener, EditableItemAdapter editableItemAdapter, Dialog dialog) {
        confirmListener = reportSeatConfirmListener;
        adapter = editableItemAdapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // With an empty adapter the tap does nothing and the dialog stays open.
        if (adapter.getItemCount() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < adapter.getEntries().size(); i++) {
                // Temperature bounds apply only when temperature capture is on, and 0 and 120
                // themselves pass. For example, 121.5 sets the error on that entry, focuses it and
                // returns before anything is sent.
                if (confirmListener.dropListener.activity.session.getIsCaptureTemp().equals("1")
                        && ((adapter.getEntries().get(i)).getAmount() < 0.0d
                        || (adapter.getEntries().get(i)).getAmount() > 120.0d)) {

                    (adapter.getEntries().get(i)).getEmailInput().setError("Temp Between 0 and 120");
                    (adapter.getEntries().get(i)).getEmailInput().requestFocus();
                    // Entries already appended are discarded, because the builder is local to this
                    // click.
                    return;
                }
                // Each entry adds name, hint, amount and max length separated by commas and closed
                // by a pipe, e.g. "name,hint,36.5,3|".
                sb.
                        append((adapter.getEntries().get(i)).getFieldName()).append(",").
                        append((adapter.getEntries().get(i)).getHint()).append(",").
                        append((adapter.getEntries().get(i)).getAmount()).append(",").
                        append((adapter.getEntries().get(i)).getMaxLength()).
                        append("|");
            }
            // This line is reached only after every entry has passed, so a rejected value leaves
            // the dialog open for correction.
            dialog.dismiss();

            // Unlike the direct path in ReportSeatConfirmListener, no progress bar is shown here.
            // The substring removes the final pipe, so two entries end as "a,b,36.5,3|c,d,98.0,5".
            confirmListener.dropListener.activity.setPickUp(new SeatPickUpRequest(
                    confirmListener.dropListener.activity.bookingInfo.companyId
                    , confirmListener.dropListener.activity.bookingInfo.branchId
                    , confirmListener.dropListener.activity.branchUserId
                    , confirmListener.dropListener.activity.bookingInfo.routeId
                    , confirmListener.dropListener.activity.bookingInfo.timeId
                    , confirmListener.dropListener.activity.bookingInfo.fromCityId
                    , confirmListener.dropListener.activity.bookingInfo.toCityId
                    , confirmListener.seatCount
                    , confirmListener.dropListener.activity.bookingInfo.pnrNo
                    , "YOUR_API_KEY"
                    , confirmListener.dropListener.activity.bookingInfo.seatNo
                    , sb.toString().substring(0, sb.toString().length() - 1)
                    , confirmListener.dropListener.activity.session.getOsDeviceId()
                    , confirmListener.dropListener.activity.session.getRegId()
                    , "0"
                    , ""));
        }
    }
}
