package com.galnofen.its.busconnect.activity;

import android.view.View;

/**
 * On no-pickup request failure, hides the progress bar and triggers refresh, same as success.
 */
class NoPickUpFailureRunnable implements Runnable {
    final NoPickUpCallback callback;

    NoPickUpFailureRunnable(NoPickUpCallback noPickUpCallback) {
        this.callback = noPickUpCallback;
    }

    @Override
    public void run() {
        this.callback.confirmListener.dragListener.activity.progressBar.setVisibility(View.GONE);
        this.callback.confirmListener.dragListener.activity.baseHelper.notificationIcon.performClick();
    }
}
