/*
 * Posted on the UI thread by FlaggedNoPickUpCallback, it reaches the activity through the
 * callback, its confirm listener and that listener's drag listener.
 */
package com.galnofen.its.busconnect.activity;

import android.view.View;
import android.widget.Toast;

/**
 * After the flagged no-pickup request fails, it hides progress, says the request failed and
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
        Toast.makeText(this.callback.confirmListener.dragListener.activity, "Oops request can't process , try again !!!", Toast.LENGTH_LONG).show();
        // performClick runs the notification icon's own click handler, the same path as a user tap
        // on it.
        this.callback.confirmListener.dragListener.activity.baseHelper.notificationIcon.performClick();
    }
}
