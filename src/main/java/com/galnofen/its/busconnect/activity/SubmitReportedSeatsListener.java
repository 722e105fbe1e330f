package com.galnofen.its.busconnect.activity;

import android.app.Dialog;
import android.view.View;

import app.request.SeatBookingRequest;

import app.adapters2.EditableItemAdapter;

/**
 * Sends the per-seat report details from the list dialog. Nothing is sent unless every entry
 * passes the temperature check.
 */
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
        // With no entries the click does nothing and the dialog stays open.
        if (adapter.getEntryCount() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < adapter.getEntries().size(); i++) {
                if (confirmListener.dropListener.activity.session.getTemperatureRequired().equals("1")
                        && (adapter.getEntries().get(i)).getTemperature() < 0.0d
                        || (adapter.getEntries().get(i)).getTemperature() > 120.0d) {

                    (adapter.getEntries().get(i)).getTemperatureInput().setError("Temp Between 0 and 120");
                    (adapter.getEntries().get(i)).getTemperatureInput().requestFocus();
                    // The first entry that fails the check gets the error and focus. The dialog
                    // stays open and no request is made.
                    return;
                }
                // Each entry is appended as "seat,pax,temperature,remark|". For example,
                // "5,P,98.6,ok|" per seat.
                sb.
                        append((adapter.getEntries().get(i)).getSeatNo()).append(",").
                        append((adapter.getEntries().get(i)).getPaxName()).append(",").
                        append((adapter.getEntries().get(i)).getTemperature()).append(",").
                        append((adapter.getEntries().get(i)).getRemark()).
                        append("|");
            }
            // The dialog is dismissed only after all entries are validated.
            dialog.dismiss();

            // The trailing "|" is dropped, so "5,P,98.6,ok|" is sent as "5,P,98.6,ok". This relies
            // on the loop having appended at least one entry.
            confirmListener.dropListener.activity.setPickUp(new SeatBookingRequest(
                    confirmListener.dropListener.activity.selectedSeat.companyId
                    , confirmListener.dropListener.activity.selectedSeat.bookingId
                    , confirmListener.dropListener.activity.branchUserId
                    , confirmListener.dropListener.activity.selectedSeat.journeyDate
                    , confirmListener.dropListener.activity.selectedSeat.routeTimeId
                    , confirmListener.dropListener.activity.selectedSeat.fromCityId
                    , confirmListener.dropListener.activity.selectedSeat.toCityId
                    , confirmListener.seatCount
                    , confirmListener.dropListener.activity.selectedSeat.pnrNo
                    , "YOUR_API_KEY"
                    , confirmListener.dropListener.activity.selectedSeat.seatNo
                    , sb.toString().substring(0, sb.toString().length() - 1)
                    , confirmListener.dropListener.activity.session.getUserId()
                    , confirmListener.dropListener.activity.session.getBranchId()
                    , "0"
                    , ""));
        }
    }
}
