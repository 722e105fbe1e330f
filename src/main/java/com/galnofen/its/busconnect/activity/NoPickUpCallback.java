/*
 * Receives the result of the no-pickup request enqueued by NoPickUpConfirmListener and posts
 * NoPickUpSuccessRunnable or NoPickUpFailureRunnable with the activity's runOnUiThread.
 */
package com.galnofen.its.busconnect.activity;

import com.galnofen.its.busconnect.api.response.ArrangementResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class NoPickUpCallback implements Callback<ArrangementResponse> {
    final NoPickUpConfirmListener confirmListener;

    NoPickUpCallback(NoPickUpConfirmListener noPickUpConfirmListener) {
        this.confirmListener = noPickUpConfirmListener;
    }

    /**
     * Network errors and bodies that cannot be converted land here and share the failure runnable
     * with HTTP errors.
     */
    @Override
    public void onFailure(Call<ArrangementResponse> call, Throwable th) {
        this.confirmListener.dragListener.activity.runOnUiThread(new NoPickUpFailureRunnable(this));
    }

    @Override
    public void onResponse(Call<ArrangementResponse> call, Response<ArrangementResponse> response) {
        // HTTP error codes also arrive here, not in onFailure, and take the failure path.
        if (!response.isSuccessful()) {
            this.confirmListener.dragListener.activity.runOnUiThread(new NoPickUpFailureRunnable(this));
            return;
        }
        // Only the status decides success; the response body is never read.
        this.confirmListener.dragListener.activity.runOnUiThread(new NoPickUpSuccessRunnable(this));
    }
}
