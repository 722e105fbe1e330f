/*
 * Runs on the UI thread after a successful no-pick-up request. It hides the progress bar and then
 * runs the notification icon's click handler through performClick.
 */
package com.galnofen.its.busconnect.activity;

import android.view.View;

class NoPickUpSuccessRunnableV2 implements Runnable {
    final NoPickUpCallbackV2 callback;

    NoPickUpSuccessRunnableV2(NoPickUpCallbackV2 noPickUpCallback) {
        callback = noPickUpCallback;
    }

    @Override
    public void run() {
        callback.submitListener.nonReportedListener.activity.progressBar.setVisibility(View.GONE);
        callback.submitListener.nonReportedListener.activity.baseHelper.notificationIcon.performClick();
    }
}
