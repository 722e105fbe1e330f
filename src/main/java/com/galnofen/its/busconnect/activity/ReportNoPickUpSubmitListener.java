/*
 * Sends the flag "1" variant of the no-pick-up report from the dialog's submit button. After the
 * remarks check it copies the remarks to the activity, closes the dialog, shows progress and
 * queues the request. ReportNoPickUpCallback then routes the outcome to a success or failure
 * runnable on the UI thread. Apart from the leading flag, the request is built the same way as in
 * NoPickUpSubmitListener.
 */
package com.galnofen.its.busconnect.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.request.SeatNoPickUpRequest;

class ReportNoPickUpSubmitListener implements View.OnClickListener {
    final NonReportedDragListenerV2 nonReportedListener;
    final EditText remarksInput;
    final Dialog dialog;

    ReportNoPickUpSubmitListener(NonReportedDragListenerV2 nonReportedDragListener, EditText editText, Dialog dialog) {
        nonReportedListener = nonReportedDragListener;
        remarksInput = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Blank remarks are rejected only when the session's remarks setting is "1". Trimming
        // makes spaces alone count as blank, and the dialog stays open.
        if (nonReportedListener.activity.session.getIsNonReportedRemarks().equals("1")
                && TextUtils.isEmpty(remarksInput.getText().toString().trim())) {
            Toast.makeText(nonReportedListener.activity, "Enter Remarks", Toast.LENGTH_SHORT).show();
        } else {
            // The request reads the remarks back from this activity field, so the field must be
            // set before the request is built.
            nonReportedListener.activity.selectedDateText = remarksInput.getText().toString();

            dialog.dismiss();

            nonReportedListener.activity.progressBar.setVisibility(View.VISIBLE);

            // "1" is the only value that differs from the flag "0" request; all other values are
            // the same booking and session data.
            SeatNoPickUpRequest seatBookingRequest = new SeatNoPickUpRequest("1"
                    , nonReportedListener.activity.bookingInfo.companyId
                    , nonReportedListener.activity.bookingInfo.branchId
                    , nonReportedListener.activity.bookingInfo.branchUserId
                    , nonReportedListener.activity.bookingInfo.pnrNo
                    , nonReportedListener.activity.bookingInfo.seatNo, nonReportedListener.activity.seatSummary
                    , nonReportedListener.activity.bookingInfo.routeId
                    , nonReportedListener.activity.bookingInfo.timeId
                    , nonReportedListener.activity.bookingInfo.fromCityId
                    , nonReportedListener.activity.bookingInfo.toCityId
                    , "YOUR_API_KEY"
                    , nonReportedListener.activity.selectedDateText
                    , nonReportedListener.activity.session.getOsDeviceId()
                    , nonReportedListener.activity.session.getRegId()
                    , "0"
            );

            // The call is asynchronous and the progress bar stays visible until the callback's
            // runnable hides it.
            nonReportedListener.activity.apiService.Set_NoPickUp_v2(seatBookingRequest).enqueue(new ReportNoPickUpCallback(this));
        }
    }
}
