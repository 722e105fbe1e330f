/*
 * Receives the result of the change-pickup request sent by ConfirmPickupClickListener and passes
 * the outcome to the UI thread. A network failure or a status outside 2xx runs
 * ChangePickupFailureRunnable, and any 2xx reply runs ChangePickupSuccessRunnable. The response
 * body is never inspected.
 */
package com.galnofen.its.busconnect.activity;

import com.galnofen.its.busconnect.api.response.PickupChangeResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ChangePickupCallback implements Callback<PickupChangeResponse> {
    final ConfirmPickupClickListener confirmPickupClickListener;

    ChangePickupCallback(ConfirmPickupClickListener confirmPickupClickListener) {
        this.confirmPickupClickListener = confirmPickupClickListener;
    }

    public void onFailure(Call<PickupChangeResponse> call, Throwable t) {
        confirmPickupClickListener.changePickupDragListener.activity.runOnUiThread(new ChangePickupFailureRunnable(this));
    }

    /**
     * isSuccessful is true only for status codes 200 through 299, so a 4xx or 5xx reply goes down
     * the failure path.
     */
    public void onResponse(Call<PickupChangeResponse> call, Response<PickupChangeResponse> response) {
        if (!response.isSuccessful()) {
            confirmPickupClickListener.changePickupDragListener.activity.runOnUiThread(new ChangePickupFailureRunnable(this));
            return;
        }
        // The runnables change views, so they are posted with runOnUiThread to run on the main
        // thread.
        confirmPickupClickListener.changePickupDragListener.activity.runOnUiThread(new ChangePickupSuccessRunnable(this));
    }
}
