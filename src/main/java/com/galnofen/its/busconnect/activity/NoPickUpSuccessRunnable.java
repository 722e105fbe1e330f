/*
 * Runs on the UI thread after a successful no-pickup response, hiding the progress bar and
 * clicking the notification icon without any toast.
 */
package com.galnofen.its.busconnect.activity;

import android.view.View;

class NoPickUpSuccessRunnable implements Runnable {
    final NoPickUpCallback callback;

    NoPickUpSuccessRunnable(NoPickUpCallback noPickUpCallback) {
        this.callback = noPickUpCallback;
    }

    @Override
    public void run() {
        this.callback.confirmListener.dragListener.activity.progressBar.setVisibility(View.GONE);
        this.callback.confirmListener.dragListener.activity.baseHelper.notificationIcon.performClick();
    }
}
