/*
 * Sends the change-pickup request when the dialog's confirm button is tapped. It closes the
 * dialog, shows the activity's progress bar and enqueues an asynchronous call.
 * ChangePickupCallbackV2 handles the outcome, and both of its paths hide the bar again.
 */
package com.galnofen.its.busconnect.activity;

import android.app.Dialog;
import android.view.View;

import app.request.JourneyRouteRequest;

class ConfirmPickupClickListenerV2 implements View.OnClickListener {
    final ChangePickupDragListenerV2 dragListener;
    final Dialog dialog;
    final String[] selectedPoint;

    ConfirmPickupClickListenerV2(ChangePickupDragListenerV2 listener, Dialog dialog, String[] selected) {
        dragListener = listener;
        this.dialog = dialog;
        selectedPoint = selected;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        dragListener.activity.progressBar.setVisibility(View.VISIBLE);
        // The new pickup id comes from selectedPoint[0], which the spinner listener fills. The
        // remaining fields come from the current booking and the session.
        dragListener.activity.apiService.ChangePickup(new JourneyRouteRequest(dragListener.activity.bookingInfo.companyId, dragListener.activity.bookingInfo.branchId, dragListener.activity.bookingInfo.branchUserId, dragListener.activity.bookingInfo.journeyDate, dragListener.activity.bookingInfo.routeId, dragListener.activity.bookingInfo.timeId, dragListener.activity.bookingInfo.fromCityId, dragListener.activity.bookingInfo.toCityId, selectedPoint[0], dragListener.activity.bookingInfo.pnrNo, "YOUR_API_KEY", dragListener.activity.session.getOsDeviceId(), dragListener.activity.session.getRegId())).enqueue(new ChangePickupCallbackV2(this));
    }
}
