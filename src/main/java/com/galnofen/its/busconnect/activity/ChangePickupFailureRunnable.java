/*
 * Reports a failed change-pickup request on the UI thread. It reaches the activity through the
 * chain from ChangePickupCallback to ConfirmPickupClickListener to ChangePickupDragListener.
 */
package com.galnofen.its.busconnect.activity;

import android.view.View;
import android.widget.Toast;

class ChangePickupFailureRunnable implements Runnable {
    final ChangePickupCallback changePickupCallback;

    ChangePickupFailureRunnable(ChangePickupCallback changePickupCallback) {
        this.changePickupCallback = changePickupCallback;
    }

    /**
     * Hides the progress bar, says the request failed and refreshes.
     */
    public void run() {
        changePickupCallback.confirmPickupClickListener.changePickupDragListener.activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(changePickupCallback.confirmPickupClickListener.changePickupDragListener.activity, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
        // The refresh works by simulating a tap on the activity's notification icon, so whatever
        // that icon's click handler does also runs here.
        changePickupCallback.confirmPickupClickListener.changePickupDragListener.activity.baseHelper.notificationIcon.performClick();
    }
}
