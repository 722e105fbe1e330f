/*
 * Receives the result of the no-pick-up request sent with flag "1" and posts the UI follow-up
 * through runOnUiThread. Any 2xx status leads to ReportNoPickUpSuccessRunnable. A non-2xx status
 * or a failed call leads to ReportNoPickUpFailureRunnable.
 */
package com.galnofen.its.busconnect.activity;

import com.galnofen.its.busconnect.api.response.ArrangementResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReportNoPickUpCallback implements Callback<ArrangementResponse> {
    final ReportNoPickUpSubmitListener submitListener;

    ReportNoPickUpCallback(ReportNoPickUpSubmitListener reportNonReportedSubmitListener) {
        submitListener = reportNonReportedSubmitListener;
    }

    @Override
    public void onFailure(Call<ArrangementResponse> call, Throwable t) {
        // Both transport errors and response conversion errors arrive here.
        submitListener.nonReportedListener.activity.runOnUiThread(new ReportNoPickUpFailureRunnable(this));
    }

    @Override
    public void onResponse(Call<ArrangementResponse> call, Response<ArrangementResponse> response) {
        // The response body is not read; only the status code decides between success and failure.
        if (response.isSuccessful()) {
            submitListener.nonReportedListener.activity.runOnUiThread(new ReportNoPickUpSuccessRunnable(this));
        } else {
            submitListener.nonReportedListener.activity.runOnUiThread(new ReportNoPickUpFailureRunnable(this));
        }
    }
}
