package com.galnofen.its.busconnect.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.DragEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.galnofen.its.busconnect.R;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Drop handler for the change-pickup button. It reuses the reported dialog layout with the
 * boarding point spinner shown.
 */
class ChangePickupDragListenerV2 implements View.OnDragListener {
    final SeatArrangementActivityV2 activity;

    ChangePickupDragListenerV2(SeatArrangementActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            if (view == activity.findViewById(R.id.btnChangePickup)) {
                Dialog dialog1 = new Dialog(activity);
                dialog1.setCancelable(false);
                dialog1.setContentView(R.layout.dialog_reported_non_reported );
                dialog1.setTitle(activity.getString(R.string.confirm_change_pickup));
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
                Spinner spinner = (Spinner) dialog1.findViewById(R.id.sp_ReportedBoardingPoint);
                // The spinner is shown only here; the other drop dialogs built from this layout
                // don't touch it.
                spinner.setVisibility(View.VISIBLE);
                textView.setText(activity.bookingInfo.pnrNo);
                textView2.setText(String.valueOf(activity.bookingInfo.totalAmount));
                textView3.setText(activity.bookingInfo.paxName);
                textView4.setText(activity.bookingInfo.fromCityName);
                textView5.setText(activity.bookingInfo.toCityName);
                textView6.setText(activity.bookingInfo.routeTime);
                textView7.setText(activity.session.getIsHidePhoneNo().equals("1") ? "Call" : activity.bookingInfo.paxMobileNo);
                textView8.setText(activity.bookingInfo.bookingTypeName);
                textView9.setText(activity.bookingInfo.seatNo);
                textView10.setText(activity.bookingInfo.bookedBy);
                textView11.setText(activity.bookingInfo.pickupName);
                Dialog dialog2 = dialog1;
                // A one-element array so the select and confirm listeners share one mutable id. It
                // stays null until the spinner reports a selection.
                final String[] selectedPoint = new String[1];
                if (textView7.getText().toString().length() > 0) {
                    textView7.setPaintFlags(textView7.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    textView7.setTextColor(Color.BLUE);
                    // The call listener dials bookingInfo.paxMobileNo even when the label shows
                    // "Call".
                    textView7.setOnClickListener(new PickupCallClickListenerV2(this));
                }
                if (!(activity.bookingInfo == null || activity.bookingInfo.boardingPoints == null || activity.bookingInfo.boardingPoints.length() <= 0)) {
                    // Entries after the first are "id@name" pairs separated by '#'
                    String[] split = activity.bookingInfo.boardingPoints.split("#");
                    ArrayList arrayList = new ArrayList();
                    // Both arrays are one shorter than split because the first entry is skipped.
                    // For example, "#10@Main Gate#11@Bus Stand" splits into "", "10@Main Gate" and
                    // "11@Bus Stand", giving ids {10, 11} and names {Main Gate, Bus Stand}.
                    String[] pointIds = new String[(split.length - 1)];
                    String[] pointNames = new String[(split.length - 1)];
                    int i = 0;
                    for (int i2 = 1; i2 < split.length; i2++) {
                        // Each entry needs an id and a name separated by '@'. An entry without
                        // '@', or with an empty side, throws NoSuchElementException, since
                        // StringTokenizer skips empty tokens. Tokens after the second are ignored.
                        StringTokenizer stringTokenizer = new StringTokenizer(split[i2], "@");
                        pointIds[i] = stringTokenizer.nextToken();
                        pointNames[i] = stringTokenizer.nextToken();
                        arrayList.add(pointNames[i]);
                        i++;
                    }
                    // The adapter lists names in the same order as pointIds, which the select
                    // listener relies on when it maps a position to an id.
                    activity.boardingAdapter = new ArrayAdapter(activity.getApplicationContext(), R.layout.spinner_item, arrayList);
                    spinner.setAdapter(activity.boardingAdapter);
                    spinner.setOnItemSelectedListener(new BoardingPointSelectListener(this, selectedPoint, pointIds));
                }
                Button button = (Button) dialog2.findViewById(R.id.btnReportedCancel);
                Button button2 = (Button) dialog2.findViewById(R.id.btnReportedConfirm);
                button2.setText(activity.getString(R.string.confirm_change_pickup));
                button2.setOnClickListener(new ConfirmPickupClickListenerV2(this, dialog2, selectedPoint));
                button.setOnClickListener(new PickupDismissClickListener(this, dialog2));
                // The dialog is not cancelable, so only its buttons close it.
                dialog2.show();
            } else {
                Toast.makeText(activity, "You can't drop the seat here", Toast.LENGTH_LONG).show();
            }
        }
        // Returning true keeps drag events coming to this view, including the drop.
        return true;
    }
}
