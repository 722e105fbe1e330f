/*
 * Reacts to a seat dropped onto the cancel-ticket button by showing a dialog that cannot be
 * cancelled and that summarises the selected seat's booking. The dialog's confirm button is
 * relabelled as a details button and hands off to CancelDetailsClickListener, which opens the
 * cancellation screen. The cancel button only dismisses the dialog. A mobile number line with text
 * becomes a call link through CancelCallClickListener. A drop on any other view shows a toast. The
 * seat data and settings are read from the activity, never changed.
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

class CancelTicketDragListener implements View.OnDragListener {
    final SeatArrangementActivity activity;

    CancelTicketDragListener(SeatArrangementActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        int action = event.getAction();
        // Only the drop is handled; every other drag event falls through to the final return.
        if (action == DragEvent.ACTION_DROP) {
            // The view is compared by identity with the button found in the activity, so only a
            // drop on that exact button opens the dialog.
            if (v == activity.findViewById(R.id.btnCancelTicket)) {
                final Dialog dialog = new Dialog(activity);
                TextView txtReportedPNRNo;
                TextView txtReportedTotalAmount;
                TextView txtReportedPaxName;
                TextView txtReportedFromCity;
                TextView txtReportedToCity;
                TextView txtReportedTime;
                TextView txtReportedPaxMobileNo;
                TextView txtReportedBookingTypeName;
                TextView txtReportedSeatNo;
                TextView txtReportedBookedBy;
                TextView txtReportedPickup;
                Button btnReportedCancel;
                Button btnReportedConfirm;
                // With cancelling turned off, neither back nor an outside touch can close the
                // dialog, so its two buttons are the only way out.
                dialog.setCancelable(false);
                // The change-pickup and non-reported dialogs use this same layout; only the title
                // and confirm-button text set here make it the cancel dialog.
                dialog.setContentView(R.layout.dialog_reported_non_reported);
                dialog.setTitle(activity.getString(R.string.cancelticket));
                txtReportedPNRNo = (TextView) dialog.findViewById(R.id.txtReportedPNRNo);
                txtReportedTotalAmount = (TextView) dialog.findViewById(R.id.txtReportedTotalAmount);
                txtReportedPaxName = (TextView) dialog.findViewById(R.id.txtReportedPaxName);
                txtReportedFromCity = (TextView) dialog.findViewById(R.id.txtReportedFromCity);
                txtReportedToCity = (TextView) dialog.findViewById(R.id.txtReportedToCity);
                txtReportedTime = (TextView) dialog.findViewById(R.id.txtReportedTime);
                txtReportedPaxMobileNo = (TextView) dialog
                        .findViewById(R.id.txtReportedPaxMobileNo);
                txtReportedBookingTypeName = (TextView) dialog
                        .findViewById(R.id.txtReportedBookingTypeName);
                txtReportedSeatNo = (TextView) dialog
                        .findViewById(R.id.txtReportedSeatNo);
                txtReportedBookedBy = (TextView) dialog
                        .findViewById(R.id.txtReportedBookedBy);
                txtReportedPickup = (TextView) dialog
                        .findViewById(R.id.txtReportedPickup);

                txtReportedPNRNo.setText(activity.selectedSeatInfo.pnrNo);
                txtReportedTotalAmount.setText(String.valueOf(activity.selectedSeatInfo.totalAmount));
                txtReportedPaxName.setText(activity.selectedSeatInfo.paxName);
                txtReportedFromCity.setText(activity.selectedSeatInfo.fromCityName);
                txtReportedToCity.setText(activity.selectedSeatInfo.toCityName);
                txtReportedTime.setText(activity.selectedSeatInfo.routeTime);
                // When the hide-phone setting is "1", the label shows the word Call instead of the
                // number; tapping it still dials the real number from selectedSeatInfo.
                txtReportedPaxMobileNo.setText((activity.settings.getIsHidePhoneNo().equals("1") ? "Call" : activity.selectedSeatInfo.paxMobileNo));
                txtReportedBookingTypeName.setText(activity.selectedSeatInfo.bookingTypeName);
                txtReportedSeatNo.setText(activity.selectedSeatInfo.seatNo);
                txtReportedBookedBy.setText(activity.selectedSeatInfo.bookedBy);
                txtReportedPickup.setText(activity.selectedSeatInfo.pickupName);

                // When the hide setting is on, the label always reads Call, so the link is offered
                // even without a stored number; otherwise a stored number is needed.
                if (txtReportedPaxMobileNo.getText().toString().length() > 0) {
                    txtReportedPaxMobileNo.setPaintFlags(txtReportedPaxMobileNo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    txtReportedPaxMobileNo.setTextColor(Color.BLUE);
                    txtReportedPaxMobileNo.setOnClickListener(new CancelCallClickListener(this));
                }

                btnReportedCancel = (Button) dialog
                        .findViewById(R.id.btnReportedCancel);
                btnReportedConfirm = (Button) dialog
                        .findViewById(R.id.btnReportedConfirm);
                // The shared layout's confirm button is relabelled here, so in this dialog it
                // opens the details screen rather than confirming an action.
                btnReportedConfirm.setText(activity.getString(R.string.canceldetails));

                btnReportedConfirm.setOnClickListener(new CancelDetailsClickListener(this, dialog));

                btnReportedCancel.setOnClickListener(new CancelDialogDismissListener(this, dialog));
                dialog.show();
            } else {
                Toast.makeText(activity, "You can't drop the image here", Toast.LENGTH_LONG)
                        .show();
            }
        }
        // Returning true for every event keeps this view receiving the rest of the drag, including
        // the drop.
        return true;
    }
}
