/*
 * Reacts to a seat dropped onto the change-pickup button by showing the booking-details dialog
 * together with a spinner of boarding points parsed from selectedSeatInfo.boardingPoints. Each
 * drop creates a new one-element array. BoardingPointSelectedListener writes the chosen id into
 * it, and ConfirmPickupClickListener reads the id from it when sending the change request. The
 * mobile number line dials through PickupCallClickListener, and the cancel button only dismisses
 * the dialog. A drop anywhere else shows a toast.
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
import java.util.List;
import java.util.StringTokenizer;

class ChangePickupDragListener implements View.OnDragListener {
    final SeatArrangementActivity activity;

    ChangePickupDragListener(SeatArrangementActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        int action = event.getAction();
        if (action == DragEvent.ACTION_DROP) {
            if (v == activity.findViewById(R.id.btnChangePickup)) {
                final Dialog dialog = new Dialog(activity);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_reported_non_reported);
                dialog.setTitle(activity.getString(R.string.confirm_change_pickup));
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
                Spinner spinnerReportedBoardingPoint = (Spinner) dialog.findViewById(R.id.sp_ReportedBoardingPoint);

                // The spinner is shown explicitly because, of the dialogs that use this layout,
                // this one offers a boarding-point choice.
                spinnerReportedBoardingPoint.setVisibility(View.VISIBLE);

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


                // Slot 0 holds the chosen id so that the two listeners created below can share one
                // value that changes. It stays null until the spinner reports a selection, and
                // also stays null when no boarding points are parsed.
                String[] selectedBoardingPointId = new String[1];

                if (txtReportedPaxMobileNo.getText().toString().length() > 0) {
                    txtReportedPaxMobileNo.setPaintFlags(txtReportedPaxMobileNo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    txtReportedPaxMobileNo.setTextColor(Color.BLUE);
                    txtReportedPaxMobileNo.setOnClickListener(new PickupCallClickListener(this));
                }

                // With no boarding-point string, the spinner gets no adapter and no listener, so
                // confirming sends a null boarding-point id.
                if (activity.selectedSeatInfo != null && activity.selectedSeatInfo.boardingPoints != null && activity.selectedSeatInfo.boardingPoints.length() > 0) {
                    // Entries are separated by '#' (the first segment is skipped), each as "id@name"
                    String[] tempBoardingPoints = activity.selectedSeatInfo.boardingPoints.split("#");
                    List<String> boardingPoints = new ArrayList<>();
                    // The arrays are one shorter than the split because segment 0 is skipped. For
                    // "x#12@Depot#15@Market" the split gives 3 segments, so bpIds becomes [12, 15]
                    // and bpNames becomes [Depot, Market]. A string with no '#' gives empty arrays
                    // and an empty spinner.
                    String[] bpIds = new String[tempBoardingPoints.length - 1];
                    String[] bpNames = new String[tempBoardingPoints.length - 1];
                    int insertIndex = 0;
                    for (int idx = 1; idx < tempBoardingPoints.length; idx++) {
                        String boardingPoint = tempBoardingPoints[idx];
                        // Each segment must contain both an id token and a name token, because
                        // StringTokenizer.nextToken throws NoSuchElementException when it runs out
                        // of tokens.
                        StringTokenizer tSTK = new StringTokenizer(boardingPoint, "@");
                        bpIds[insertIndex] = tSTK.nextToken();
                        bpNames[insertIndex] = tSTK.nextToken();
                        // Names go to the spinner in the same order that ids go into bpIds, which
                        // lets BoardingPointSelectedListener map a position straight to an id.
                        boardingPoints.add(bpNames[insertIndex]);
                        insertIndex++;
                    }
                    // The adapter is stored on the activity, replacing any adapter left there by
                    // an earlier drop.
                    activity.boardingPointAdapter = new ArrayAdapter<>(activity.getApplicationContext(), R.layout.spinner_item, boardingPoints);
                    spinnerReportedBoardingPoint.setAdapter(activity.boardingPointAdapter);
                    spinnerReportedBoardingPoint.setOnItemSelectedListener(new BoardingPointSelectedListener(this, selectedBoardingPointId, bpIds));
                }
                Button btnReportedCancel = (Button) dialog
                        .findViewById(R.id.btnReportedCancel);
                Button btnReportedConfirm = (Button) dialog
                        .findViewById(R.id.btnReportedConfirm);
                btnReportedConfirm.setText(activity.getString(R.string.confirm_change_pickup));
                // The confirm listener gets the same array instance, so at click time it reads
                // whatever the spinner wrote last.
                btnReportedConfirm.setOnClickListener(new ConfirmPickupClickListener(this, dialog, selectedBoardingPointId));


                btnReportedCancel.setOnClickListener(new CancelPickupDialogListener(this, dialog));
                dialog.show();
            } else {
                Toast.makeText(activity, "You can't drop the seat here", Toast.LENGTH_LONG)
                        .show();
            }
        }
        // Returning true for every event keeps this view receiving the drag through to the drop.
        return true;
    }
}
