/*
 * Handles drag events for the seat layout and turns a seat dropped on the Reported button into a
 * confirmation dialog. A drop on any other view gets a toast, and certain booking types are
 * refused with a toast that names the type when it is known. Otherwise it fills a non-cancelable
 * dialog from the activity's bookingInfo and wires its buttons. The mobile number goes to
 * PhoneCallListener, confirm goes to ReportSeatConfirmListener with a derived seat count, and
 * cancel goes to CancelDialogListener. Each of those listeners holds this object to reach the
 * shared activity.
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

class SeatDropListener implements View.OnDragListener {
    final SeatArrangementActivityV2 activity;

    SeatDropListener(SeatArrangementActivityV2 seatArrangementActivity) {
        activity = seatArrangementActivity;
    }

    @Override
    public boolean onDrag(View view, DragEvent motionEvent) {

        // Only ACTION_DROP does anything; other drag actions such as started, entered or ended
        // fall through to return true.
        if (motionEvent.getAction() == DragEvent.ACTION_DROP) {

            // The button is looked up on every drop and compared by identity with the target view.
            if (view == activity.findViewById(R.id.btnReported)) {

                // Booking type ids 2, 8, 9 and 15 cannot be reported. The comparison ignores case,
                // and an empty or null id is let through to the dialog.
                if (!TextUtils.isEmpty(activity.bookingInfo.bookingTypeId)
                        && (activity.bookingInfo.bookingTypeId.equalsIgnoreCase("2")
                        || activity.bookingInfo.bookingTypeId.equalsIgnoreCase("8")
                        || activity.bookingInfo.bookingTypeId.equalsIgnoreCase("9")
                        || activity.bookingInfo.bookingTypeId.equalsIgnoreCase("15"))) {
                    // The toast names the booking type when a name is present and uses generic
                    // wording otherwise.
                    if (!TextUtils.isEmpty(activity.bookingInfo.bookingTypeName)) {
                        Toast.makeText(activity, "You can't reported " + activity.bookingInfo.bookingTypeName + " seat", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, "You can't reported this seat", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Dialog dialog = new Dialog(activity);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_reported_non_reported);
                    dialog.setTitle(activity.getString(R.string.confirm_reported));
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
                    pnrText.setText(activity.bookingInfo.pnrNo);
                    totalAmountText.setText(String.valueOf(activity.bookingInfo.totalAmount));
                    paxNameText.setText(activity.bookingInfo.paxName);
                    fromCityText.setText(activity.bookingInfo.fromCityName);
                    toCityText.setText(activity.bookingInfo.toCityName);
                    timeText.setText(activity.bookingInfo.pickupTime);
                    // When the session hides phone numbers, the label reads "Call" instead of the
                    // number. That text is still non-empty, so the label stays tappable below.
                    mobileText.setText(activity.session.getIsHidePhoneNo().equals("1") ? "Call" : activity.bookingInfo.paxMobileNo);
                    bookingTypeText.setText(activity.bookingInfo.bookingTypeName);
                    seatNoText.setText(activity.bookingInfo.seatNo);
                    bookedByText.setText(activity.bookingInfo.bookedBy);
                    pickupText.setText(activity.bookingInfo.pickupName);

                    Button btnCancel = dialog.findViewById(R.id.btnReportedCancel);
                    Button btnSubmit = dialog.findViewById(R.id.btnReportedConfirm);

                    // The count is only ever 1 or 2: any comma in seatDetail gives 2, however many
                    // seats are listed. For example, "A1,A2,A3" gives 2, while "A1" or null gives
                    // 1.
                    int seatCount = 1;
                    if (activity.bookingInfo.seatDetail != null && activity.bookingInfo.seatDetail.contains(",")) {
                        seatCount = 2;
                    }

                    // Empty mobile text is left plain and unclickable; otherwise it is styled as a
                    // link and dials on tap.
                    if (mobileText.getText().toString().length() > 0) {
                        mobileText.setPaintFlags(mobileText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        mobileText.setTextColor(Color.BLUE);
                        mobileText.setOnClickListener(new PhoneCallListener(this));
                    }

                    // seatCount is fixed when the dialog is created and travels with the confirm
                    // listener into the request.
                    btnSubmit.setOnClickListener(new ReportSeatConfirmListener(this, dialog, seatCount));

                    btnCancel.setOnClickListener(new CancelDialogListener(this, dialog));
                    dialog.show();
                }
            } else {
                Toast.makeText(activity, "You can't drop the seat here", Toast.LENGTH_LONG).show();
            }
        }
        // Returning true for every event, including the drag-started one, keeps this view
        // receiving the rest of the drag.
        return true;
    }
}
