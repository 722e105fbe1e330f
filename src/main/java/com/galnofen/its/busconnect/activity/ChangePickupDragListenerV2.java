/*
 * Handles a drop on the change-pickup button. It opens a dialog that shows the current booking and
 * a spinner of boarding points to pick the new pickup from. The spinner listener and the confirm
 * listener share a one-slot String array: a selection writes the chosen point id into it, and
 * confirm reads it when building the change request. Other handlers dial the passenger or dismiss
 * the dialog. A drop on any other attached view only shows a toast.
 */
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

class ChangePickupDragListenerV2 implements View.OnDragListener {
    final SeatArrangementActivityV2 activity;

    ChangePickupDragListenerV2(SeatArrangementActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDrag(View view, DragEvent dragEvent) {
        // As in the other drag listeners, returning true for every event keeps the view in the
        // drag so it receives the drop.
        if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
            if (view == activity.findViewById(R.id.btnChangePickup)) {
                Dialog dialog = new Dialog(activity);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_reported_non_reported );
                dialog.setTitle(activity.getString(R.string.confirm_change_pickup));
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
                Spinner spinner = dialog.findViewById(R.id.sp_ReportedBoardingPoint);
                // The spinner is made visible explicitly for this flow. The other flows using this
                // layout leave its visibility untouched.
                spinner.setVisibility(View.VISIBLE);
                txtReportedPNRNo.setText(activity.bookingInfo.pnrNo);
                txtReportedTotalAmount.setText(String.valueOf(activity.bookingInfo.totalAmount));
                txtReportedPaxName.setText(activity.bookingInfo.paxName);
                txtReportedFromCity.setText(activity.bookingInfo.fromCityName);
                txtReportedToCity.setText(activity.bookingInfo.toCityName);
                txtReportedTime.setText(activity.bookingInfo.routeTime);
                // The same hidden-number rule as the cancel dialog applies: Call replaces the
                // number on screen, while the dial listener still uses paxMobileNo.
                txtReportedPaxMobileNo.setText(activity.session.getIsHidePhoneNo().equals("1") ? "Call" : activity.bookingInfo.paxMobileNo);
                txtReportedBookingTypeName.setText(activity.bookingInfo.bookingTypeName);
                txtReportedSeatNo.setText(activity.bookingInfo.seatNo);
                txtReportedBookedBy.setText(activity.bookingInfo.bookedBy);
                txtReportedPickup.setText(activity.bookingInfo.pickupName);
                // Holds the chosen boarding point id. It starts null and changes only when the
                // spinner reports a selection, so confirm sends null if nothing was selected or no
                // list was built.
                final String[] selectedPoint = new String[1];
                if (txtReportedPaxMobileNo.getText().toString().length() > 0) {
                    txtReportedPaxMobileNo.setPaintFlags(txtReportedPaxMobileNo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    txtReportedPaxMobileNo.setTextColor(Color.BLUE);
                    txtReportedPaxMobileNo.setOnClickListener(new PickupCallClickListenerV2(this));
                }
                // With null booking info or an empty boarding-point string, the spinner gets no
                // adapter or listener, and the selected id stays null.
                if (!(activity.bookingInfo == null || activity.bookingInfo.boardingPoints == null || activity.bookingInfo.boardingPoints.length() <= 0)) {
                    // Entries after the first are "id@name" pairs separated by '#'
                    String[] split = activity.bookingInfo.boardingPoints.split("#");
                    ArrayList arrayList = new ArrayList();
                    // The first segment is skipped, so both arrays are one shorter than the split.
                    // For example, "A#11@Gate#12@Depot" gives ids [11, 12] and names [Gate,
                    // Depot]. A string with no '#' gives empty arrays.
                    String[] pointIds = new String[(split.length - 1)];
                    String[] pointNames = new String[(split.length - 1)];
                    int i = 0;
                    // i counts the filled slots while i2 walks the split from 1. This keeps
                    // pointIds[i] and spinner position i describing the same point.
                    for (int i2 = 1; i2 < split.length; i2++) {
                        StringTokenizer stringTokenizer = new StringTokenizer(split[i2], "@");
                        // Each entry needs both an id and a name. An entry with no '@' makes the
                        // second nextToken throw NoSuchElementException.
                        pointIds[i] = stringTokenizer.nextToken();
                        pointNames[i] = stringTokenizer.nextToken();
                        arrayList.add(pointNames[i]);
                        i++;
                    }
                    // The adapter is stored on the activity, so each drop replaces the previous
                    // one. It uses the application context and the spinner_item layout.
                    activity.boardingAdapter = new ArrayAdapter(activity.getApplicationContext(), R.layout.spinner_item, arrayList);
                    spinner.setAdapter(activity.boardingAdapter);
                    spinner.setOnItemSelectedListener(new BoardingPointSelectListener(this, selectedPoint, pointIds));
                }
                Button btnReportedCancel = dialog.findViewById(R.id.btnReportedCancel);
                Button btnReportedConfirm = dialog.findViewById(R.id.btnReportedConfirm);
                btnReportedConfirm.setText(activity.getString(R.string.confirm_change_pickup));
                // The confirm listener gets the same array object, not its current value, so it
                // sees the latest selection when tapped.
                btnReportedConfirm.setOnClickListener(new ConfirmPickupClickListenerV2(this, dialog, selectedPoint));
                btnReportedCancel.setOnClickListener(new PickupDismissClickListener(this, dialog));
                dialog.show();
            } else {
                // A drop elsewhere only shows a toast; no dialog is opened.
                Toast.makeText(activity, "You can't drop the seat here", Toast.LENGTH_LONG).show();
            }
        }
        return true;
    }
}
