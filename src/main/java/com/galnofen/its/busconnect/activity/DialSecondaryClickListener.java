/*
 * Starts a phone call to the number in the activity's driverNoView on tap, using the
 * CityItemClickListener's callback.activity as Context for every Android call. Two branches hold
 * the same dialing steps. On Android M and above they run only after CALL_PHONE is found granted,
 * while older versions go straight to dialing because that permission is granted at install. A
 * failed start shows "Unable to place the call" as a short Toast.
 */
package com.galnofen.its.busconnect.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

class DialSecondaryClickListener implements View.OnClickListener {
    /**
     * Source of callback.activity, fixed at construction.
     */
    final CityItemClickListener listener;

    DialSecondaryClickListener(CityItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View dial2V) {
        Intent callIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If the permission is not granted the tap is ignored silently, and nothing asks the
            // user for it.
            if (ContextCompat.checkSelfPermission(this.listener.callback.activity, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            try {
                callIntent = new Intent("android.intent.action.CALL");
                // Reads and trims the view's text at tap time. An exception from startActivity is
                // caught and reported with a short message.
                callIntent.setData(Uri.parse("tel:" + this.listener.callback.activity.driverNoView.getText().toString().trim()));
                this.listener.callback.activity.startActivity(callIntent);
                return;
            } catch (Exception e) {
                Toast.makeText(this.listener.callback.activity, "Unable to place the call", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Reached only below M, where no runtime check applies.
        try {
            callIntent = new Intent("android.intent.action.CALL");
            callIntent.setData(Uri.parse("tel:" + this.listener.callback.activity.driverNoView.getText().toString().trim()));
            this.listener.callback.activity.startActivity(callIntent);
        } catch (Exception e) {
            Toast.makeText(this.listener.callback.activity, "Unable to place the call", Toast.LENGTH_SHORT).show();
        }
    }
}
