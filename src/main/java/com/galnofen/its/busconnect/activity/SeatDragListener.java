/*
 * Drop-target handler for the seat arrangement screen. Every drag event is accepted by returning
 * true, but only a drop acts. A drop on the Reported button opens a confirm dialog with the
 * selected seat's details unless its booking type is blocked; a drop anywhere else shows a toast.
 * The dialog's controls get ReportDialogClickListener, ConfirmDialogCancelListener and, for the
 * phone number, CallPassengerListener, each holding this listener to reach the activity.
 */
package com.galnofen.its.busconnect.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.DragEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.galnofen.its.busconnect.R;

class SeatDragListener implements View.OnDragListener {
    /**
     * Shared with the listeners it creates; they read settings, selectedSeatInfo and progressBar
     * through it.
     */
    final SeatArrangementActivity activity;

    SeatDragListener(SeatArrangementActivity seatArrangementActivity) {
        this.activity = seatArrangementActivity;
    }

    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        int action = dragEvent.getAction();
        // Returning true for ACTION_DRAG_STARTED tells Android this view wants the drag's later
        // events, so the drop can arrive; the other non-drop events need no work.
        if (action != DragEvent.ACTION_DROP) {
            return true;
        }
        // The target is matched by identity against the Reported button found in the activity; any
        // other view falls through to the rejection toast.
        if (view == this.activity.findViewById(R.id.btnReported)) {
            // These booking types cannot be marked as reported
            if (!TextUtils.isEmpty(this.activity.selectedSeatInfo.bookingTypeId) && (this.activity.selectedSeatInfo.bookingTypeId.equalsIgnoreCase("2") || this.activity.selectedSeatInfo.bookingTypeId.equalsIgnoreCase("8") || this.activity.selectedSeatInfo.bookingTypeId.equalsIgnoreCase("9") || this.activity.selectedSeatInfo.bookingTypeId.equalsIgnoreCase("15"))) {
                // The toast names the booking type when one is set, else falls back to a generic
                // message.
                if (!TextUtils.isEmpty(this.activity.selectedSeatInfo.bookingTypeName)) {
                    Toast.makeText(this.activity, "You can't reported " + this.activity.selectedSeatInfo.bookingTypeName + " seat", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this.activity, "You can't reported this seat", Toast.LENGTH_SHORT).show();
                }
            } else {
                Dialog dialog = new Dialog(this.activity);
                // Not cancelable: only the confirm or cancel button closes it.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_reported_non_reported);
                dialog.setTitle(this.activity.getString(R.string.confirm_reported));
                TextView pnrText = dialog.findViewById(R.id.txtReportedPNRNo);
                TextView totalAmountText = dialog.findViewById(R.id.txtReportedTotalAmount);
                TextView paxNameText = dialog.findViewById(R.id.txtReportedPaxName);
                TextView fromCityText = dialog.findViewById(R.id.txtReportedFromCity);
                TextView toCityText = dialog.findViewById(R.id.txtReportedToCity);
                TextView timeText = dialog.findViewById(R.id.txtReportedTime);
                TextView mobileText = dialog.findViewById(R.id.txtReportedPaxMobileNo);
                TextView bookingTypeText = dialog.findViewById(R.id.txtReportedBookingTypeName);
                TextView seatNoText = dialog.findViewById(R.id.txtReportedSeatNo);
                TextView bookedByText = dialog.findViewById(R.id.txtReportedBookedBy);
                TextView pickupText = dialog.findViewById(R.id.txtReportedPickup);
                pnrText.setText(this.activity.selectedSeatInfo.pnrNo);
                totalAmountText.setText(String.valueOf(this.activity.selectedSeatInfo.totalAmount));
                paxNameText.setText(this.activity.selectedSeatInfo.paxName);
                fromCityText.setText(this.activity.selectedSeatInfo.fromCityName);
                toCityText.setText(this.activity.selectedSeatInfo.toCityName);
                timeText.setText(this.activity.selectedSeatInfo.pickupTime);
                // With the hide-phone setting at "1" the label reads "Call" instead of the number,
                // yet a tap still dials the real number through CallPassengerListener.
                mobileText.setText(this.activity.settings.getIsHidePhoneNo().equals("1") ? "Call" : this.activity.selectedSeatInfo.paxMobileNo);
                bookingTypeText.setText(this.activity.selectedSeatInfo.bookingTypeName);
                seatNoText.setText(this.activity.selectedSeatInfo.seatNo);
                bookedByText.setText(this.activity.selectedSeatInfo.bookedBy);
                pickupText.setText(this.activity.selectedSeatInfo.pickupName);
                Button cancelButton = dialog.findViewById(R.id.btnReportedCancel);
                Button confirmButton = dialog.findViewById(R.id.btnReportedConfirm);
                // When seatDetail contains "," the count is 2, never more; null or no comma leaves
                // it at 1.
                int passengerCount = 1;
                if (this.activity.selectedSeatInfo.seatDetail != null && this.activity.selectedSeatInfo.seatDetail.contains(",")) {
                    passengerCount = 2;
                }
                // The label is never empty when the number is hidden, since it then reads "Call";
                // with a visible empty number it stays plain and not clickable.
                if (mobileText.getText().toString().length() > 0) {
                    mobileText.setPaintFlags(mobileText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    mobileText.setTextColor(Color.BLUE);
                    mobileText.setOnClickListener(new CallPassengerListener(this));
                }
                confirmButton.setOnClickListener(new ReportDialogClickListener(this, dialog, passengerCount));
                cancelButton.setOnClickListener(new ConfirmDialogCancelListener(this, dialog));
                dialog.show();
            }
        } else {
            Toast.makeText(this.activity, "You can't drop the seat here", Toast.LENGTH_LONG).show();
        }
        return true;
    }
}
