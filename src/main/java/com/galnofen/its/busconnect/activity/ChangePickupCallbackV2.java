/*
 * Receives the result of the change-pickup request and hands it to the UI thread. A network
 * failure or a status outside 200–299 runs FailureRunnable; a successful status runs
 * ResponseRunnable.
 */
package com.galnofen.its.busconnect.activity;

import com.galnofen.its.busconnect.api.response.PickupChangeResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ChangePickupCallbackV2 implements Callback<PickupChangeResponse> {
    final ConfirmPickupClickListenerV2 confirmListener;

    ChangePickupCallbackV2(ConfirmPickupClickListenerV2 listener) {
        confirmListener = listener;
    }

    @Override
    public void onFailure(Call<PickupChangeResponse> call, Throwable throwable) {
        // Posting through runOnUiThread keeps the progress-bar and toast work on the main thread,
        // whichever thread delivers the callback.
        confirmListener.dragListener.activity.runOnUiThread(new FailureRunnable(this));
    }

    @Override
    public void onResponse(Call<PickupChangeResponse> call, Response<PickupChangeResponse> response) {
        // An HTTP error status is handled as a failure; the body is not inspected.
        if (!response.isSuccessful()) {
            confirmListener.dragListener.activity.runOnUiThread(new FailureRunnable(this));
            return;
        }
        confirmListener.dragListener.activity.runOnUiThread(new ResponseRunnable(this));
    }
}
