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

/**
 * Drop handler for the cancel ticket button. It fills the shared reported dialog with the booking,
 * and confirming opens the cancellation screen.
 */
class CancelTicketDragListenerV2 implements View.OnDragListener {
    final SeatArrangementActivityV2 activity;

    CancelTicketDragListenerV2(SeatArrangementActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            // This is an identity check against the view found by id; any other view gets the
            // toast. There is no booking-type check here, unlike the non-reported drop.
            if (view == activity.findViewById(R.id.btnCancelTicket)) {
                Dialog dialog1 = new Dialog(activity);
                dialog1.setCancelable(false);
                dialog1.setContentView(R.layout.dialog_reported_non_reported );
                dialog1.setTitle(activity.getString(R.string.cancelticket));
                TextView textView = (TextView) dialog1.findViewById(R.id.txtReportedPNRNo);
                TextView textView2 = (TextView) dialog1.findViewById(R.id.txtReportedTotalAmount);
                TextView textView3 = (TextView) dialog1.findViewById(R.id.txtReportedPaxName);
                TextView textView4 = (TextView) dialog1.findViewById(R.id.txtReportedFromCity);
                TextView textView5 = (TextView) dialog1.findViewById(R.id.txtReportedToCity);
                TextView textView6 = (TextView) dialog1.findViewById(R.id.txtReportedTime);
                TextView textView7 = (TextView) dialog1.findViewById(R.id.txtReportedPaxMobileNo);
                TextView textView8 = (TextView) dialog1.findViewById(R.id.txtReportedBookingTypeName);
                TextView textView9 = (TextView) dialog1.findViewById(R.id.txtReportedSeatNo);
                TextView textView10 = (TextView) dialog1.findViewById(R.id.txtReportedBookedBy);
                TextView textView11 = (TextView) dialog1.findViewById(R.id.txtReportedPickup);
                textView.setText(activity.bookingInfo.pnrNo);
                textView2.setText(String.valueOf(activity.bookingInfo.totalAmount));
                textView3.setText(activity.bookingInfo.paxName);
                textView4.setText(activity.bookingInfo.fromCityName);
                textView5.setText(activity.bookingInfo.toCityName);
                textView6.setText(activity.bookingInfo.routeTime);
                // With the hide flag set to "1", the label shows "Call" instead of the number.
                textView7.setText(activity.session.getIsHidePhoneNo().equals("1") ? "Call" : activity.bookingInfo.paxMobileNo);
                textView8.setText(activity.bookingInfo.bookingTypeName);
                textView9.setText(activity.bookingInfo.seatNo);
                textView10.setText(activity.bookingInfo.bookedBy);
                textView11.setText(activity.bookingInfo.pickupName);
                // The label is empty only when numbers aren't hidden and paxMobileNo has no text.
                // In that case it isn't made clickable.
                if (textView7.getText().toString().length() > 0) {
                    textView7.setPaintFlags(textView7.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    textView7.setTextColor(Color.BLUE);
                    textView7.setOnClickListener(new CancelCallClickListenerV2(this));
                }
                Button button = (Button) dialog1.findViewById(R.id.btnReportedCancel);
                Button button2 = (Button) dialog1.findViewById(R.id.btnReportedConfirm);
                // The confirm button is relabelled for cancellation. Its handler closes the dialog
                // and starts the cancellation screen.
                button2.setText(activity.getString(R.string.canceldetails));
                button2.setOnClickListener(new CancelConfirmClickListener(this, dialog1));
                button.setOnClickListener(new CancelDismissClickListener(this, dialog1));
                // The dialog is not cancelable, so it closes only through the two buttons.
                dialog1.show();
            } else {
                Toast.makeText(activity, "You can't drop the image here", Toast.LENGTH_LONG).show();
            }
        }
        // Returning true keeps this view receiving drag events, including the drop.
        return true;
    }
}
