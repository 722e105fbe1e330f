package com.galnofen.its.busconnect.activity;

import android.view.View;
import android.widget.Toast;

/**
 * Runs after a failed request with flag "1". It hides progress, says the request failed and
 * refreshes.
 */
class ReportNoPickUpFailureRunnable implements Runnable {
    final ReportNoPickUpCallback callback;

    ReportNoPickUpFailureRunnable(ReportNoPickUpCallback reportNonReportedCallback) {
        callback = reportNonReportedCallback;
    }

    @Override
    public void run() {
        callback.submitListener.nonReportedListener.activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(callback.submitListener.nonReportedListener.activity, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
        callback.submitListener.nonReportedListener.activity.baseHelper.notificationIcon.performClick();
    }
}
