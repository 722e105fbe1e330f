/*
 * Confirm button of the reported-seat dialog. It closes that dialog, then either sends the pickup
 * request at once or opens a second dialog listing the selected seat, so that
 * ReportSubmitClickListener can collect extra values before sending. The second dialog opens when
 * the capture-temp setting or the custom report flag is "1". The passenger count worked out by
 * SeatDragListener goes into whichever request is sent.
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

class ReportDialogClickListener implements View.OnClickListener {
    final SeatDragListener dragListener;
    final Dialog outerDialog;
    /**
     * Either 1 or 2, as set by SeatDragListener from the seat detail.
     */
    final int passengerCount;

    ReportDialogClickListener(SeatDragListener seatDragListener, Dialog dialog, int passengerCount) {
        this.dragListener = seatDragListener;
        this.outerDialog = dialog;
        this.passengerCount = passengerCount;
    }

    @Override
    public void onClick(View view) {
        // The outer dialog is closed on both branches before anything else, even if building the
        // list dialog then fails.
        this.outerDialog.dismiss();
        if (this.dragListener.activity.settings.getIsCaptureTemp().equals("1") || this.dragListener.activity.settings.getCustomReportFlag().equals("1")) {
            try {
                Dialog seatListDialog = new Dialog(this.dragListener.activity);
                // FEATURE_NO_TITLE hides the title bar, and it must be requested before setContentView.
                seatListDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Not cancelable, so back and outside taps leave it open; only the close icon or a
                // submit that passes validation dismisses it.
                seatListDialog.setCancelable(false);
                seatListDialog.setContentView(R.layout.dialog_seat_reported_custom);
                RecyclerView recyclerView = (RecyclerView) seatListDialog.findViewById(R.id.recycler_view_seat_list);
                recyclerView.setLayoutManager(new LinearLayoutManager(this.dragListener.activity));
                ImageView imgClose = seatListDialog.findViewById(R.id.img_close);
                Button btnReported = seatListDialog.findViewById(R.id.btn_Reported);
                TextView tvPNRNo = seatListDialog.findViewById(R.id.txt_pnr_number);
                ((TextView) seatListDialog.findViewById(R.id.txt_label)).setText(this.dragListener.activity.settings.getTempLabel());
                tvPNRNo.setText("PNR No. - " + this.dragListener.activity.selectedSeatInfo.pnrNo);
                // The list holds one entry, the selected seat number, so the adapter is given a
                // single seat.
                List<String> seatList = new ArrayList<>();
                seatList.add(this.dragListener.activity.selectedSeatInfo.seatNo);
                EditableItemAdapter editableItemAdapter = new EditableItemAdapter(this.dragListener.activity, seatList, new ReportSeatCallback(this));
                recyclerView.setAdapter(editableItemAdapter);
                btnReported.setOnClickListener(new ReportSubmitClickListener(this, editableItemAdapter, seatListDialog));
                imgClose.setOnClickListener(new ReportListDismissListener(this, seatListDialog));
                if (seatListDialog.getWindow() != null) {
                    seatListDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                seatListDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.dragListener.activity.progressBar.setVisibility(View.VISIBLE);
            // Without the list dialog there are no extra values, so the custom-data argument is an
            // empty string; the seat fields are read from selectedSeatInfo at tap time.
            SeatPickUpRequest seatBookingRequest = new SeatPickUpRequest(this.dragListener.activity.selectedSeatInfo.companyId, this.dragListener.activity.selectedSeatInfo.branchId, this.dragListener.activity.selectedSeatInfo.branchUserId, this.dragListener.activity.selectedSeatInfo.routeId, this.dragListener.activity.selectedSeatInfo.timeId, this.dragListener.activity.selectedSeatInfo.fromCityId, this.dragListener.activity.selectedSeatInfo.toCityId, this.passengerCount, this.dragListener.activity.selectedSeatInfo.pnrNo, "YOUR_AUTH_KEY", this.dragListener.activity.selectedSeatInfo.seatNo, "", this.dragListener.activity.settings.getOsDeviceId(), this.dragListener.activity.settings.getRegId(), "0", "");
            // The activity's sendIsPickUp takes over from here, as it does after
            // ReportSubmitClickListener.
            this.dragListener.activity.sendIsPickUp(seatBookingRequest);
        }
    }
}
