/*
 * Finishes a successful change-pickup request on the UI thread. It hides the progress bar shown at
 * confirm time and refreshes by simulating a tap on the activity's notification icon, without
 * showing the user any message.
 */
package com.galnofen.its.busconnect.activity;

import android.view.View;

class ChangePickupSuccessRunnable implements Runnable {
    final ChangePickupCallback changePickupCallback;

    ChangePickupSuccessRunnable(ChangePickupCallback changePickupCallback) {
        this.changePickupCallback = changePickupCallback;
    }

    public void run() {
        changePickupCallback.confirmPickupClickListener.changePickupDragListener.activity.progressBar.setVisibility(View.GONE);
        changePickupCallback.confirmPickupClickListener.changePickupDragListener.activity.baseHelper.notificationIcon.performClick();
    }
}
