/*
 * Reacts to a seat dropped onto the non-reported button. A seat whose booking type id is 2, 8, 9
 * or 15 is refused with a toast. Any other seat gets the shared booking-details dialog, whose
 * labels, buttons and remarks field are set from the activity's settings. Before the dialog is
 * shown, the activity's lastSelectedValue and currentRouteName fields may be rewritten. Confirm,
 * confirm-with-message and cancel are handed to NoPickUpConfirmListener,
 * NoPickUpFlaggedConfirmListener and NoPickUpCancelListener. A drop on any other view shows a
 * toast.
 */
package com.galnofen.its.busconnect.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.DragEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.galnofen.its.busconnect.R;

import java.util.Date;

class NonReportedDragListener implements View.OnDragListener {
    final SeatArrangementActivity activity;

    NonReportedDragListener(SeatArrangementActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        int action = event.getAction();
        if (action == DragEvent.ACTION_DROP) {
            if (v == activity.findViewById(R.id.btnNonReported)) {
                // The comparison ignores case. An empty type id reaches the dialog, and so does
                // any id outside the four listed, such as "3".
                if (!TextUtils.isEmpty(activity.selectedSeatInfo.bookingTypeId) && (activity.selectedSeatInfo.bookingTypeId.equalsIgnoreCase("2") || activity.selectedSeatInfo.bookingTypeId.equalsIgnoreCase("8") || activity.selectedSeatInfo.bookingTypeId.equalsIgnoreCase("9") || activity.selectedSeatInfo.bookingTypeId.equalsIgnoreCase("15"))) {
                    // The message names the booking type when one is stored, so a type name "X"
                    // gives "You can't reported X seat".
                    Toast.makeText(activity, (TextUtils.isEmpty(activity.selectedSeatInfo.bookingTypeName)) ? "You can't reported this seat" : "You can't reported " + activity.selectedSeatInfo.bookingTypeName + " seat", Toast.LENGTH_SHORT).show();
                } else {
                    final Dialog dialog = new Dialog(activity);
                    // With cancelling turned off, only the dialog's buttons can close it.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_reported_non_reported);
                    dialog.setTitle(activity.getString(R.string.confirm_non_reported));
                    TextView txtReportedPNRNo = (TextView) dialog.findViewById(R.id.txtReportedPNRNo);
                    TextView txtReportedTotalAmount = (TextView) dialog.findViewById(R.id.txtReportedTotalAmount);
                    TextView txtReportedPaxName = (TextView) dialog.findViewById(R.id.txtReportedPaxName);
                    TextView txtReportedFromCity = (TextView) dialog.findViewById(R.id.txtReportedFromCity);
                    TextView txtReportedToCity = (TextView) dialog.findViewById(R.id.txtReportedToCity);
                    TextView txtReportedTime = (TextView) dialog.findViewById(R.id.txtReportedTime);
                    TextView txtReportedPaxMobileNo = (TextView) dialog.findViewById(R.id.txtReportedPaxMobileNo);
                    TextView txtReportedBookingTypeName = (TextView) dialog.findViewById(R.id.txtReportedBookingTypeName);
                    TextView txtReportedSeatNo = (TextView) dialog.findViewById(R.id.txtReportedSeatNo);
                    TextView txtReportedBookedBy = (TextView) dialog.findViewById(R.id.txtReportedBookedBy);
                    TextView txtReportedPickup = (TextView) dialog.findViewById(R.id.txtReportedPickup);


                    txtReportedPNRNo.setText(activity.selectedSeatInfo.pnrNo);
                    txtReportedTotalAmount.setText(String.valueOf(activity.selectedSeatInfo.totalAmount));
                    txtReportedPaxName.setText(activity.selectedSeatInfo.paxName);
                    txtReportedFromCity.setText(activity.selectedSeatInfo.fromCityName);
                    txtReportedToCity.setText(activity.selectedSeatInfo.toCityName);
                    txtReportedTime.setText(activity.selectedSeatInfo.routeTime);
                    txtReportedPaxMobileNo.setText((activity.settings.getIsHidePhoneNo().equals("1") ? "Call" : activity.selectedSeatInfo.paxMobileNo));
                    txtReportedBookingTypeName.setText(activity.selectedSeatInfo.bookingTypeName);
                    txtReportedSeatNo.setText(activity.selectedSeatInfo.seatNo);
                    txtReportedBookedBy.setText(activity.selectedSeatInfo.bookedBy);
                    txtReportedPickup.setText(activity.selectedSeatInfo.pickupName);


                    Button btnReportedCancel = (Button) dialog.findViewById(R.id.btnReportedCancel);
                    Button btnReportedConfirm = (Button) dialog.findViewById(R.id.btnReportedConfirm);
                    Button btnNonReportedWithMsg = (Button) dialog.findViewById(R.id.btnNonReportedWithMsg);
                    EditText editRemark = (EditText) dialog.findViewById(R.id.edt_remarks);
                    // With this setting at "1", the dialog offers two ways to confirm: the plain
                    // button, relabelled, and the with-message button made visible. Any other
                    // value shows only the plain confirm button.
                    if (activity.settings.getShowButtonNonReportedWithMsg().equals("1")) {
                        btnReportedConfirm.setText("Non Reported");
                        btnNonReportedWithMsg.setVisibility(View.VISIBLE);
                    } else {
                        btnReportedConfirm.setText(activity.getString(R.string.confirm_non_reported));
                        btnNonReportedWithMsg.setVisibility(View.GONE);
                    }

                    // When remarks are off, the field is hidden and lastSelectedValue is reset to
                    // empty; when remarks are on, the stored value is left as it was.
                    if (activity.settings.getIsNonReportedRemarks().equals("1")) {
                        editRemark.setVisibility(View.VISIBLE);
                    } else {
                        editRemark.setVisibility(View.GONE);
                        activity.lastSelectedValue = "";
                    }

                    // Whenever the hide-phone setting has replaced the number with Call, the label
                    // has text, so the call link is offered even if no number is stored.
                    if (txtReportedPaxMobileNo.getText().toString().length() > 0) {
                        txtReportedPaxMobileNo.setPaintFlags(txtReportedPaxMobileNo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        txtReportedPaxMobileNo.setTextColor(Color.BLUE);
                        txtReportedPaxMobileNo.setOnClickListener(new CallPassengerPickupListener(this));
                    }

                    // Cleared first so that a journeyDate which fails to parse leaves it empty
                    // rather than holding an earlier value. The parse-then-format pass rewrites
                    // the date in inputDateFormat's own form.
                    activity.currentRouteName = "";
                    try {
                        Date curdate = activity.inputDateFormat.parse(activity.selectedSeatInfo.journeyDate);
                        activity.currentRouteName = activity.inputDateFormat.format(curdate);
                    } catch (Exception excep) {
                        // A parse failure is only printed, and the dialog still opens.
                        excep.printStackTrace();
                    }

                    // The remark field is passed to both confirm listeners even when it is hidden.
                    btnNonReportedWithMsg.setOnClickListener(new NoPickUpFlaggedConfirmListener(this, editRemark, dialog));

                    btnReportedConfirm.setOnClickListener(new NoPickUpConfirmListener(this, editRemark, dialog));

                    btnReportedCancel.setOnClickListener(new NoPickUpCancelListener(this, dialog));

                    dialog.show();
                }
            } else {
                Toast.makeText(activity, "You can't drop the seat here", Toast.LENGTH_LONG).show();
            }
        }
        // Returning true for every event keeps this view receiving the drag through to the drop.
        return true;
    }
}
