package com.galnofen.its.busconnect.activity;

import android.view.View;

/**
 * Runs after a failed request with flag "0". It does the same as success, with no error message.
 */
class NoPickUpFailureRunnable implements Runnable {
    final NoPickUpCallback callback;

    NoPickUpFailureRunnable(NoPickUpCallback noPickUpCallback) {
        callback = noPickUpCallback;
    }

    @Override
    public void run() {
        callback.submitListener.nonReportedListener.activity.progressBar.setVisibility(View.GONE);
        callback.submitListener.nonReportedListener.activity.baseHelper.refreshButton.performClick();
    }
}
