/*
 * Posted on the UI thread after a successful flagged no-pickup response, it hides the progress bar
 * and clicks the notification icon, like the failure runnable but without a toast.
 */
package com.galnofen.its.busconnect.activity;

import android.view.View;

class FlaggedNoPickUpSuccessRunnable implements Runnable {
    final FlaggedNoPickUpCallback callback;

    FlaggedNoPickUpSuccessRunnable(FlaggedNoPickUpCallback flaggedNoPickUpCallback) {
        this.callback = flaggedNoPickUpCallback;
    }

    @Override
    public void run() {
        this.callback.confirmListener.dragListener.activity.progressBar.setVisibility(View.GONE);
        this.callback.confirmListener.dragListener.activity.baseHelper.notificationIcon.performClick();
    }
}
