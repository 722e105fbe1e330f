/*
 * Runs on the UI thread after a flag "1" request succeeds. It hides the progress bar and then
 * triggers the notification icon's click handler through performClick.
 */
package com.galnofen.its.busconnect.activity;

import android.view.View;

class ReportNoPickUpSuccessRunnable implements Runnable {
    final ReportNoPickUpCallback callback;

    ReportNoPickUpSuccessRunnable(ReportNoPickUpCallback reportNonReportedCallback) {
        callback = reportNonReportedCallback;
    }

    @Override
    public void run() {
        callback.submitListener.nonReportedListener.activity.progressBar.setVisibility(View.GONE);
        callback.submitListener.nonReportedListener.activity.baseHelper.notificationIcon.performClick();
    }
}
