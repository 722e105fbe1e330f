package com.galnofen.its.busconnect.activity;

import android.view.View;

/**
 * Runs after a failed request with flag "0". It does the same as success, with no error message.
 */
class NoPickUpFailureRunnableV2 implements Runnable {
    final NoPickUpCallbackV2 callback;

    NoPickUpFailureRunnableV2(NoPickUpCallbackV2 noPickUpCallback) {
        callback = noPickUpCallback;
    }

    @Override
    public void run() {
        callback.submitListener.nonReportedListener.activity.progressBar.setVisibility(View.GONE);
        callback.submitListener.nonReportedListener.activity.baseHelper.notificationIcon.performClick();
    }
}
