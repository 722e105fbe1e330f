/*
 * Receives the result of the no-pick-up request sent with flag "0". It passes the follow-up to the
 * UI thread through runOnUiThread so that view changes run on the main thread. Any 2xx status goes
 * to the success runnable, and a non-2xx status goes to the failure runnable.
 */
package com.galnofen.its.busconnect.activity;

import com.galnofen.its.busconnect.api.response.ArrangementResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class NoPickUpCallbackV2 implements Callback<ArrangementResponse> {
    final NoPickUpSubmitListener submitListener;

    NoPickUpCallbackV2(NoPickUpSubmitListener noPickUpSubmitListener) {
        submitListener = noPickUpSubmitListener;
    }

    @Override
    public void onFailure(Call<ArrangementResponse> call, Throwable t) {
        // Network errors and response conversion errors land here and take the same failure path
        // as an HTTP error status.
        submitListener.nonReportedListener.activity.runOnUiThread(new NoPickUpFailureRunnableV2(this));
    }

    @Override
    public void onResponse(Call<ArrangementResponse> call, Response<ArrangementResponse> response) {
        // The response body is not read; only the status code decides between success and failure.
        if (response.isSuccessful()) {
            submitListener.nonReportedListener.activity.runOnUiThread(new NoPickUpSuccessRunnableV2(this));
        } else {
            submitListener.nonReportedListener.activity.runOnUiThread(new NoPickUpFailureRunnableV2(this));
        }
    }
}
