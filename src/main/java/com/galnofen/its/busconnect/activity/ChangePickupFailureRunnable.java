package com.galnofen.its.busconnect.activity;

import android.view.View;

class ChangePickupFailureRunnable implements Runnable {
    final ChangePickupCallback changePickupCallback;

    ChangePickupFailureRunnable(ChangePickupCallback changePickupCallback) {
        this.changePickupCallback = changePickupCallback;
    }

    /**
     * Same two steps as the success path, so there is no separate error handling here.
     */
    public void run() {
        changePickupCallback.confirmPickupClickListener.changePickupDragListener.activity.progressBar.setVisibility(View.GONE);
        changePickupCallback.confirmPickupClickListener.changePickupDragListener.activity.baseHelper.notificationIcon.performClick();
    }
}
