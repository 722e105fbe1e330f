/*
 * Sends the change-pickup request when the dialog's confirm button is tapped. It dismisses the
 * dialog, shows the activity's progress bar, and builds a JourneyRouteRequest from the selected
 * seat, the chosen boarding-point id and device settings. It then sends the request in the
 * background with ChangePickupCallback, whose runnables hide the progress bar again.
 */
package com.galnofen.its.busconnect.activity;

import android.app.Dialog;
import android.view.View;

import com.galnofen.its.busconnect.api.response.PickupChangeResponse;

import app.request.JourneyRouteRequest;
import retrofit2.Call;

class ConfirmPickupClickListener implements View.OnClickListener {
    final ChangePickupDragListener changePickupDragListener;
    final Dialog dialog;
    /**
     * BoardingPointSelectedListener writes slot 0; this listener reads it only at click time, so
     * the latest selection is sent.
     */
    final String[] selectedBoardingPointId;

    ConfirmPickupClickListener(ChangePickupDragListener changePickupDragListener, Dialog dialog, String[] selectedBoardingPointId) {
        this.changePickupDragListener = changePickupDragListener;
        this.dialog = dialog;
        this.selectedBoardingPointId = selectedBoardingPointId;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The progress bar is shown before the call is queued, and it is hidden again only by
        // ChangePickupFailureRunnable or ChangePickupSuccessRunnable.
        changePickupDragListener.activity.progressBar.setVisibility(View.VISIBLE);

        JourneyRouteRequest request = new JourneyRouteRequest(
                changePickupDragListener.activity.selectedSeatInfo.companyId, changePickupDragListener.activity.selectedSeatInfo.branchId, changePickupDragListener.activity.selectedSeatInfo.branchUserId, changePickupDragListener.activity.selectedSeatInfo.journeyDate, changePickupDragListener.activity.selectedSeatInfo.routeId, changePickupDragListener.activity.selectedSeatInfo.timeId, changePickupDragListener.activity.selectedSeatInfo.fromCityId, changePickupDragListener.activity.selectedSeatInfo.toCityId, selectedBoardingPointId[0], changePickupDragListener.activity.selectedSeatInfo.pnrNo, "YOUR_API_KEY", changePickupDragListener.activity.settings.getOsDeviceId(), changePickupDragListener.activity.settings.getRegId());

        Call<PickupChangeResponse> call = changePickupDragListener.activity.apiService.ChangePickup(request);

        // enqueue returns at once, and the result arrives later through ChangePickupCallback.
        call.enqueue(new ChangePickupCallback(this));
    }
}
