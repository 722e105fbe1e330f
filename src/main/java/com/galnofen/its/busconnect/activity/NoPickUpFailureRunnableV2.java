package com.galnofen.its.busconnect.activity;

import android.view.View;
import android.widget.Toast;

/**
 * Runs after a failed request with flag "0". It hides progress, says the request failed and
 * refreshes.
 */
class NoPickUpFailureRunnableV2 implements Runnable {
    final NoPickUpCallbackV2 callback;

    NoPickUpFailureRunnableV2(NoPickUpCallbackV2 noPickUpCallback) {
        callback = noPickUpCallback;
    }

    @Override
    public void run() {
        callback.submitListener.nonReportedListener.activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(callback.submitListener.nonReportedListener.activity, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
        callback.submitListener.nonReportedListener.activity.baseHelper.notificationIcon.performClick();
    }
}
