/*
 * Handles a drop on the non-reported button. If the booking type allows it, a dialog opens with
 * the booking details, an optional remark box and one or two submit buttons. Otherwise a toast
 * names the blocked booking type. Session flags decide the confirm label, whether the with-message
 * button appears and whether the remark box appears. Before showing the dialog, the code resets
 * the activity's seatSummary and, when remarks are off, selectedDateText. The submit listeners
 * then receive this listener, the remark box and the dialog.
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

class NonReportedDragListenerV2 implements View.OnDragListener {
    final SeatArrangementActivityV2 activity;

    NonReportedDragListenerV2(SeatArrangementActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        // Returning true for every event keeps the view in the drag so the drop arrives.
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            if (view == activity.findViewById(R.id.btnNonReported)) {
                // Booking types 2, 8, 9 and 15 can't be marked as non reported
                if (TextUtils.isEmpty(activity.bookingInfo.bookingTypeId) || !activity.bookingInfo.bookingTypeId.equalsIgnoreCase("2") && !activity.bookingInfo.bookingTypeId.equalsIgnoreCase("8") && !activity.bookingInfo.bookingTypeId.equalsIgnoreCase("9")&& !activity.bookingInfo.bookingTypeId.equalsIgnoreCase("15")) {
                    final Dialog dialog = new Dialog(activity);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_reported_non_reported );
                    dialog.setTitle(activity.getString(R.string.confirm_non_reported));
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
                    txtReportedPaxMobileNo.setText(activity.session.getIsHidePhoneNo().equals("1") ? "Call" : activity.bookingInfo.paxMobileNo);
                    txtReportedBookingTypeName.setText(activity.bookingInfo.bookingTypeName);
                    txtReportedSeatNo.setText(activity.bookingInfo.seatNo);
                    txtReportedBookedBy.setText(activity.bookingInfo.bookedBy);
                    txtReportedPickup.setText(activity.bookingInfo.pickupName);
                    Button btnReportedCancel = dialog.findViewById(R.id.btnReportedCancel);
                    Button btnReportedConfirm = dialog.findViewById(R.id.btnReportedConfirm);
                    Button btnNonReportedWithMsg = dialog.findViewById(R.id.btnNonReportedWithMsg);
                    final EditText remark = dialog.findViewById(R.id.edt_remarks);
                    // A flag value of "1" relabels confirm as Non Reported and shows the extra
                    // with-message button. Any other value keeps the standard label and hides that
                    // button.
                    if (activity.session.getShowButtonNonReportedWithMsg().equals("1")) {
                        btnReportedConfirm.setText("Non Reported");
                        btnNonReportedWithMsg.setVisibility(View.VISIBLE);
                    }
                    else{
                        btnReportedConfirm.setText(activity.getString(R.string.confirm_non_reported));
                        btnNonReportedWithMsg.setVisibility(View.GONE);
                    }
                    // A remarks flag of "1" shows the remark box. Otherwise the box is hidden and
                    // selectedDateText is cleared on the activity. Either way, the remark view is
                    // passed to both submit listeners.
                    if (activity.session.getIsNonReportedRemarks().equals("1")) {
                        remark.setVisibility(View.VISIBLE);
                    }
                    else{
                        remark.setVisibility(View.GONE);
                        activity.selectedDateText= "";
                    }
                    // A non-empty label becomes an underlined blue link that starts the call. An
                    // empty one stays plain.
                    if (txtReportedPaxMobileNo.getText().toString().length() > 0) {
                        txtReportedPaxMobileNo.setPaintFlags(txtReportedPaxMobileNo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        txtReportedPaxMobileNo.setTextColor(Color.BLUE);
                        txtReportedPaxMobileNo.setOnClickListener(new NoPickUpPhoneCallListener(this));
                    }
                    // seatSummary is reset first, so a parse failure leaves it empty rather than
                    // holding the value from an earlier drop.
                    activity.seatSummary = "";
                    try {
                        // Parsing and formatting with the same displayDateFormat rewrites the
                        // journey date into that format's exact layout. Text the format can't
                        // parse throws, which is caught, leaving seatSummary empty.
                        Date journeyDate = activity.displayDateFormat.parse(activity.bookingInfo.journeyDate);
                        activity.seatSummary = activity.displayDateFormat.format(journeyDate);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    // The with-message button and confirm get separate submit listeners that share
                    // the same remark box and dialog. The with-message one can only be tapped when
                    // the flag above made it visible.
                    btnNonReportedWithMsg.setOnClickListener(new ReportNoPickUpSubmitListener(this, remark, dialog));
                    btnReportedConfirm.setOnClickListener(new NoPickUpSubmitListener(this, remark, dialog));
                    btnReportedCancel.setOnClickListener(new NoPickUpDismissListener(this, dialog));
                    dialog.show();
                }
                else {
                    // The toast is built from a prefix, the type name and the word seat. For a
                    // type named Pass it reads "You can't reported Pass seat".
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("You can't reported ");
                    String bookingTypeName = activity.bookingInfo.bookingTypeName;

                    stringBuilder.append(bookingTypeName);
                    stringBuilder.append(" seat");
                    String message = stringBuilder.toString();
                    // An empty or null type name falls back to a generic text, because appending a
                    // null String would put the word null into the message.
                    if (TextUtils.isEmpty(activity.bookingInfo.bookingTypeName)) {
                        message = "You can't reported this seat";
                    }
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
            }
            else {
                // A drop on any other view attached to this listener only shows a toast.
                Toast.makeText(activity, "You can't drop the seat here", Toast.LENGTH_LONG).show();
            }
        }
        return true;
    }
}
