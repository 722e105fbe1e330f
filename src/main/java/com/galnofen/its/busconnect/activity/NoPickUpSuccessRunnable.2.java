package com.galnofen.its.busconnect.activity;

import android.view.View;

/**
 * Runs after a response to the request with flag "0". It hides progress and clicks refresh.
 */
class NoPickUpSuccessRunnable implements Runnable {
    final NoPickUpCallback callback;

    NoPickUpSuccessRunnable(NoPickUpCallback noPickUpCallback) {
        callback = noPickUpCallback;
    }

    @Override
    public void run() {
        callback.submitListener.nonReportedListener.activity.progressBar.setVisibility(View.GONE);
        callback.submitListener.nonReportedListener.activity.baseHelper.refreshButton.performClick();
    }
}
