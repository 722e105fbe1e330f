/*
 * Runs on the UI thread after a successful change-pickup status. It hides the progress bar and
 * clicks the notification icon, as the failure path also does. The response body is not passed in.
 */
package com.galnofen.its.busconnect.activity;

import android.view.View;

class ResponseRunnable implements Runnable {
    final ChangePickupCallbackV2 callback;

    ResponseRunnable(ChangePickupCallbackV2 pickupCallback) {
        callback = pickupCallback;
    }

    @Override
    public void run() {
        callback.confirmListener.dragListener.activity.progressBar.setVisibility(View.GONE);
        callback.confirmListener.dragListener.activity.baseHelper.notificationIcon.performClick();
    }
}
