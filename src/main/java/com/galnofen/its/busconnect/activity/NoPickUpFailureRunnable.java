package com.galnofen.its.busconnect.activity;

import android.view.View;
import android.widget.Toast;

/**
 * On no-pickup request failure, hides the progress bar, says the request failed and triggers
 * refresh.
 */
class NoPickUpFailureRunnable implements Runnable {
    final NoPickUpCallback callback;

    NoPickUpFailureRunnable(NoPickUpCallback noPickUpCallback) {
        this.callback = noPickUpCallback;
    }

    @Override
    public void run() {
        this.callback.confirmListener.dragListener.activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(this.callback.confirmListener.dragListener.activity, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
        this.callback.confirmListener.dragListener.activity.baseHelper.notificationIcon.performClick();
    }
}
