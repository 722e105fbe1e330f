package com.galnofen.its.busconnect.activity;

import android.view.View;
import android.widget.Toast;

/**
 * Failure path: it hides the progress bar, says the request failed and clicks refresh so the
 * screen is never left spinning.
 */
class FailureRunnable implements Runnable {
    final ChangePickupCallbackV2 callback;

    FailureRunnable(ChangePickupCallbackV2 pickupCallback) {
        callback = pickupCallback;
    }

    @Override
    public void run() {
        callback.confirmListener.dragListener.activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(callback.confirmListener.dragListener.activity, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
        callback.confirmListener.dragListener.activity.baseHelper.notificationIcon.performClick();
    }
}
