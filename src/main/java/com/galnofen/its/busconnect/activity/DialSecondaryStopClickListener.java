/*
 * Dials the number in the activity's driverNoView when tapped, reaching the activity via the
 * StopSelectListener's callback. A CALL intent built from the trimmed text is started directly,
 * and on Android M and above this happens only if CALL_PHONE is already granted. Errors are caught
 * and swallowed, so the user sees no message if the call fails.
 */
package com.galnofen.its.busconnect.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

class DialSecondaryStopClickListener implements View.OnClickListener {
    /**
     * Holds the path to callback.activity, which supplies both the Context and the view.
     */
    final StopSelectListener listener;

    DialSecondaryStopClickListener(StopSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View dial2V) {
        Intent callIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Returning here gives no feedback and makes no permission request.
            if (ContextCompat.checkSelfPermission(this.listener.callback.activity, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            try {
                callIntent = new Intent("android.intent.action.CALL");
                callIntent.setData(Uri.parse("tel:" + this.listener.callback.activity.driverNoView.getText().toString().trim()));
                this.listener.callback.activity.startActivity(callIntent);
                return;
            } catch (Exception e) {
                return;
            }
        }
        // Below M the check is skipped because install-time grants apply.
        try {
            callIntent = new Intent("android.intent.action.CALL");
            callIntent.setData(Uri.parse("tel:" + this.listener.callback.activity.driverNoView.getText().toString().trim()));
            this.listener.callback.activity.startActivity(callIntent);
        } catch (Exception e) {
        }
    }
}
