/*
 * Handles the confirm tap on the reported-seat dialog. It closes that dialog and then takes one of
 * two paths. When temperature capture or the custom report flag is on in the session, it opens a
 * second dialog that lists the seat for extra input and leaves the submission to
 * SubmitReportedSeatsListener. Otherwise it shows progress and sends the pick-up request at once
 * through the activity's setPickUp. Both paths carry the seat count chosen by SeatDropListener
 * into the request.
 */
package com.galnofen.its.busconnect.activity;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;

import app.request.SeatPickUpRequest;

import java.util.ArrayList;
import java.util.List;

import app.adapters2.EditableItemAdapter;

class ReportSeatConfirmListener implements View.OnClickListener {
    final SeatDropListener dropListener;
    final Dialog dialog;
    /**
     * This is 1 or 2, as derived in SeatDropListener. SubmitReportedSeatsListener also reads it
     * through this listener.
     */
    final int seatCount;

    ReportSeatConfirmListener(SeatDropListener seatDropListener, Dialog dialog, int seatCount) {
        dropListener = seatDropListener;
        this.dialog = dialog;
        this.seatCount = seatCount;
    }

    @Override
    public void onClick(View view) {
        // The confirmation closes before either path runs, so a failure below leaves no dialog on
        // screen.
        dialog.dismiss();

        // Either session flag being "1" is enough to choose the extra-input dialog.
        if (dropListener.activity.session.getIsCaptureTemp().equals("1")
                || dropListener.activity.session.getCustomReportFlag().equals("1")) {
            try {
                // This local dialog hides the field of the same name; the field still refers to
                // the confirmation dialog that was just dismissed.
                Dialog dialog = new Dialog(dropListener.activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The dialog is not cancelable, so back presses and outside taps cannot close it.
                // Only the close icon or a submit that passes validation closes it.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_seat_reported_custom);

                RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view_seat_list);
                recyclerView.setLayoutManager(new LinearLayoutManager(this.dropListener.activity));

                ImageView imgClose = dialog.findViewById(R.id.img_close);
                Button btnReportNo = dialog.findViewById(R.id.btn_Reported);

                TextView tvPNRNo = dialog.findViewById(R.id.txt_pnr_number);
                TextView tvHeading = dialog.findViewById(R.id.txt_label);
                tvHeading.setText(dropListener.activity.session.getTempLabel());
                tvPNRNo.setText("PNR No. - " + dropListener.activity.bookingInfo.pnrNo);

                // The list holds a single entry, the booking's own seat number.
                List<String> seatList = new ArrayList<>();
                seatList.add(dropListener.activity.bookingInfo.seatNo);

                // Item taps are handled by ReportedSeatClickListener.
                EditableItemAdapter seatListAdapter = new EditableItemAdapter(this.dropListener.activity, seatList, new ReportedSeatClickListener(this));
                recyclerView.setAdapter(seatListAdapter);

                btnReportNo.setOnClickListener(new SubmitReportedSeatsListener(this, seatListAdapter, dialog));

                imgClose.setOnClickListener(new DismissDialogListener(this, dialog));

                // getWindow can return null, so it is checked before the dialog is widened to full
                // screen width.
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }

                dialog.show();

            } catch (Exception e) {
                // A failure while building the dialog is only printed. The confirmation is already
                // closed, so the user sees nothing and no request is sent.
                e.printStackTrace();
            }

        } else {
            dropListener.activity.progressBar.setVisibility(View.VISIBLE);
            // On this direct path the report string and the last argument are empty strings. The
            // branch user id comes from the activity, while every other id comes from bookingInfo.
            dropListener.activity.setPickUp(new SeatPickUpRequest(dropListener.activity.bookingInfo.companyId, dropListener.activity.bookingInfo.branchId, dropListener.activity.branchUserId, dropListener.activity.bookingInfo.routeId, dropListener.activity.bookingInfo.timeId, dropListener.activity.bookingInfo.fromCityId, dropListener.activity.bookingInfo.toCityId, seatCount, dropListener.activity.bookingInfo.pnrNo, "YOUR_API_KEY", dropListener.activity.bookingInfo.seatNo, "", dropListener.activity.session.getOsDeviceId(), dropListener.activity.session.getRegId(), "0", ""));
        }
    }
}
