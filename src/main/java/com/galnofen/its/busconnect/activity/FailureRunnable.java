package com.galnofen.its.busconnect.activity;

import android.view.View;

/**
 * Failure path, identical to the response path: it hides the progress bar and clicks refresh so
 * the screen is never left spinning.
 */
class FailureRunnable implements Runnable {
    final ChangePickupCallbackV2 callback;

    FailureRunnable(ChangePickupCallbackV2 pickupCallback) {
        callback = pickupCallback;
    }

    @Override
    public void run() {
        callback.confirmListener.dragListener.activity.progressBar.setVisibility(View.GONE);
        callback.confirmListener.dragListener.activity.baseHelper.notificationIcon.performClick();
    }
}
