package com.galnofen.its.busconnect.activity;

import android.view.View;

/**
 * After the flagged no-pickup request fails, it does the same as on success: hides progress and
 * refreshes.
 */
class FlaggedNoPickUpFailureRunnable implements Runnable {
    final FlaggedNoPickUpCallback callback;

    FlaggedNoPickUpFailureRunnable(FlaggedNoPickUpCallback flaggedNoPickUpCallback) {
        this.callback = flaggedNoPickUpCallback;
    }

    @Override
    public void run() {
        this.callback.confirmListener.dragListener.activity.progressBar.setVisibility(View.GONE);
        this.callback.confirmListener.dragListener.activity.baseHelper.notificationIcon.performClick();
    }
}
