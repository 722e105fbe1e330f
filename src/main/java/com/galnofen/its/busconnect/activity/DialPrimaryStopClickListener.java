/*
 * Dials the number in the activity's driverNoView when the view is tapped, reaching the activity
 * through the StopSelectListener's callback. On Android M and above it proceeds only when
 * CALL_PHONE is granted, and older versions skip the check. Failures are caught and dropped
 * without any message to the user.
 */
package com.galnofen.its.busconnect.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

class DialPrimaryStopClickListener implements View.OnClickListener {
    final StopSelectListener listener;

    DialPrimaryStopClickListener(StopSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View dialV) {
        Intent callIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A missing grant ends the tap with no request and no feedback.
            if (ContextCompat.checkSelfPermission(this.listener.callback.activity, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            try {
                callIntent = new Intent("android.intent.action.CALL");
                // Trimming removes padding, so " 98765 " dials "tel:98765".
                callIntent.setData(Uri.parse("tel:" + this.listener.callback.activity.driverNoView.getText().toString().trim()));
                this.listener.callback.activity.startActivity(callIntent);
                return;
            } catch (Exception e) {
                // Any exception, such as no app handling the CALL action, is discarded here.
                return;
            }
        }
        try {
            callIntent = new Intent("android.intent.action.CALL");
            callIntent.setData(Uri.parse("tel:" + this.listener.callback.activity.driverNoView.getText().toString().trim()));
            this.listener.callback.activity.startActivity(callIntent);
        } catch (Exception e) {
        }
    }
}
