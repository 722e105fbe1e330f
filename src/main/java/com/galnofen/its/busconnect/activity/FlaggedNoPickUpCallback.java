/*
 * Receives the result of the flagged no-pickup request enqueued by NoPickUpFlaggedConfirmListener.
 * It hands the UI work to FlaggedNoPickUpSuccessRunnable or FlaggedNoPickUpFailureRunnable through
 * the activity's runOnUiThread.
 */
package com.galnofen.its.busconnect.activity;

import com.galnofen.its.busconnect.api.response.ArrangementResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FlaggedNoPickUpCallback implements Callback<ArrangementResponse> {
    final NoPickUpFlaggedConfirmListener confirmListener;

    FlaggedNoPickUpCallback(NoPickUpFlaggedConfirmListener noPickUpFlaggedConfirmListener) {
        this.confirmListener = noPickUpFlaggedConfirmListener;
    }

    /**
     * Network errors, or a body that cannot be converted, arrive here and take the same failure
     * path as an HTTP error.
     */
    @Override
    public void onFailure(Call<ArrangementResponse> call, Throwable th) {
        this.confirmListener.dragListener.activity.runOnUiThread(new FlaggedNoPickUpFailureRunnable(this));
    }

    @Override
    public void onResponse(Call<ArrangementResponse> call, Response<ArrangementResponse> response) {
        // Retrofit also calls this for HTTP error codes, which take the failure runnable.
        if (!response.isSuccessful()) {
            this.confirmListener.dragListener.activity.runOnUiThread(new FlaggedNoPickUpFailureRunnable(this));
            return;
        }
        // The body is not read; any successful status counts as success.
        this.confirmListener.dragListener.activity.runOnUiThread(new FlaggedNoPickUpSuccessRunnable(this));
    }
}
