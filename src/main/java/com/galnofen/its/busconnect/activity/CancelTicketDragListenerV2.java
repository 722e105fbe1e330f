/*
 * Reacts to drops on the seat-arrangement screen. A drop on the cancel-ticket button opens a
 * non-cancelable dialog filled from the activity's current booking info; a drop on any other view
 * this listener is attached to shows a toast. The dialog gets three click handlers, each given
 * this listener so it can reach the activity: one calls the passenger, one moves on to the
 * cancellation screen and one dismisses. The booking info must be set before the drop, because
 * each text field is filled from it.
 */
package com.galnofen.its.busconnect.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.DragEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.galnofen.its.busconnect.R;

class CancelTicketDragListenerV2 implements View.OnDragListener {
    final SeatArrangementActivityV2 activity;

    CancelTicketDragListenerV2(SeatArrangementActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        // Only the drop is acted on. Every other drag event still returns true, so the view stays
        // registered for the drag and does receive the drop.
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            // The view is compared by identity with the button looked up in the activity, so only
            // that button opens the dialog and other targets fall to the toast.
            if (view == activity.findViewById(R.id.btnCancelTicket)) {
                Dialog dialog = new Dialog(activity);
                // Not cancelable, so back and outside taps are ignored and only the dialog's
                // buttons close it.
                dialog.setCancelable(false);
                // The reported/non-reported layout is shared with the other drag flows. Only the
                // title and the confirm label are changed here.
                dialog.setContentView(R.layout.dialog_reported_non_reported );
                dialog.setTitle(activity.getString(R.string.cancelticket));
                TextView txtReportedPNRNo = dialog.findViewById(R.id.txtReportedPNRNo);
                TextView txtReportedTotalAmount = dialog.findViewById(R.id.txtReportedTotalAmount);
                TextView txtReportedPaxName = dialog.findViewById(R.id.txtReportedPaxName);
                TextView txtReportedFromCity = dialog.findViewById(R.id.txtReportedFromCity);
                TextView txtReportedToCity = dialog.findViewById(R.id.txtReportedToCity);
                TextView txtReportedTime = dialog.findViewById(R.id.txtReportedTime);
                TextView txtReportedPaxMobileNo = dialog.findViewById(R.id.txtReportedPaxMobileNo);
                TextView txtReportedBookingTypeName = dialog.findViewById(R.id.txtReportedBookingTypeName);
                TextView txtReportedSeatNo = dialog.findViewById(R.id.txtReportedSeatNo);
                TextView txtReportedBookedBy = dialog.findViewById(R.id.txtReportedBookedBy);
                TextView txtReportedPickup = dialog.findViewById(R.id.txtReportedPickup);
                txtReportedPNRNo.setText(activity.bookingInfo.pnrNo);
                txtReportedTotalAmount.setText(String.valueOf(activity.bookingInfo.totalAmount));
                txtReportedPaxName.setText(activity.bookingInfo.paxName);
                txtReportedFromCity.setText(activity.bookingInfo.fromCityName);
                txtReportedToCity.setText(activity.bookingInfo.toCityName);
                txtReportedTime.setText(activity.bookingInfo.routeTime);
                // When the session flag is "1" the label shows the word Call instead of the
                // number. The call listener still dials the real paxMobileNo.
                txtReportedPaxMobileNo.setText(activity.session.getIsHidePhoneNo().equals("1") ? "Call" : activity.bookingInfo.paxMobileNo);
                txtReportedBookingTypeName.setText(activity.bookingInfo.bookingTypeName);
                txtReportedSeatNo.setText(activity.bookingInfo.seatNo);
                txtReportedBookedBy.setText(activity.bookingInfo.bookedBy);
                txtReportedPickup.setText(activity.bookingInfo.pickupName);
                // A non-empty label is styled as an underlined blue link and made tappable. With
                // the flag off and an empty or null number, it stays plain text with no listener.
                if (txtReportedPaxMobileNo.getText().toString().length() > 0) {
                    txtReportedPaxMobileNo.setPaintFlags(txtReportedPaxMobileNo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    txtReportedPaxMobileNo.setTextColor(Color.BLUE);
                    txtReportedPaxMobileNo.setOnClickListener(new CancelCallClickListenerV2(this));
                }
                Button btnReportedCancel = dialog.findViewById(R.id.btnReportedCancel);
                Button btnReportedConfirm = dialog.findViewById(R.id.btnReportedConfirm);
                // Confirm is relabelled for this flow. It leads to the cancellation screen rather
                // than cancelling at once.
                btnReportedConfirm.setText(activity.getString(R.string.canceldetails));
                btnReportedConfirm.setOnClickListener(new CancelConfirmClickListener(this, dialog));
                btnReportedCancel.setOnClickListener(new CancelDismissClickListener(this, dialog));
                dialog.show();
            } else {
                // A drop on any other view only reports that the target is not valid; nothing is
                // changed.
                Toast.makeText(activity, "You can't drop the image here", Toast.LENGTH_LONG).show();
            }
        }
        return true;
    }
}
