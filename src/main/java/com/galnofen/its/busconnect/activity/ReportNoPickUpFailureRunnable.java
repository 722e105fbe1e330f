package com.galnofen.its.busconnect.activity;

import android.view.View;

/**
 * Runs after a failed request with flag "1". It does the same as success: hides progress and
 * refreshes, with no error message.
 */
class ReportNoPickUpFailureRunnable implements Runnable {
    final ReportNoPickUpCallback callback;

    ReportNoPickUpFailureRunnable(ReportNoPickUpCallback reportNonReportedCallback) {
        callback = reportNonReportedCallback;
    }

    @Override
    public void run() {
        callback.submitListener.nonReportedListener.activity.progressBar.setVisibility(View.GONE);
        callback.submitListener.nonReportedListener.activity.baseHelper.notificationIcon.performClick();
    }
}
