/*
 * Calls the number in the activity's conductorPhoneView when the view is tapped, with the
 * CityItemClickListener's callback.activity as Context. On Android M and above the call goes ahead
 * only if CALL_PHONE is already granted, and otherwise the tap is ignored. Below M the same steps
 * run without a check. Any failure is written to the log under the tag "DialTertiaryClick" with
 * its stack trace and also shown to the user as a short Toast.
 */
package com.galnofen.its.busconnect.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

class DialTertiaryClickListener implements View.OnClickListener {
    /**
     * Used only to reach callback.activity, and assigned once.
     */
    final CityItemClickListener listener;

    DialTertiaryClickListener(CityItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View dial3V) {
        Intent callIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // No permission request is made here, so a missing grant yields no feedback.
            if (ContextCompat.checkSelfPermission(this.listener.callback.activity, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            try {
                callIntent = new Intent("android.intent.action.CALL");
                // Uses the view's current trimmed text. Any failure to start the call is logged
                // and reported with a short message.
                callIntent.setData(Uri.parse("tel:" + this.listener.callback.activity.conductorPhoneView.getText().toString().trim()));
                this.listener.callback.activity.startActivity(callIntent);
                return;
            } catch (Exception e) {
                Log.e("DialTertiaryClick", "Unable to place call", e);
                Toast.makeText(this.listener.callback.activity, "Unable to place the call", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Runs only before M, where CALL_PHONE is an install-time grant.
        try {
            callIntent = new Intent("android.intent.action.CALL");
            // Trimming means " 98765 " is dialed as "tel:98765".
            callIntent.setData(Uri.parse("tel:" + this.listener.callback.activity.conductorPhoneView.getText().toString().trim()));
            this.listener.callback.activity.startActivity(callIntent);
        } catch (Exception e) {
            Log.e("DialTertiaryClick", "Unable to place call", e);
            Toast.makeText(this.listener.callback.activity, "Unable to place the call", Toast.LENGTH_SHORT).show();
        }
    }
}
