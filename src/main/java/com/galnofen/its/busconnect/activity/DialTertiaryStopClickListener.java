/*
 * Places a call to the number in the activity's conductorPhoneView on tap, reaching the activity
 * through the StopSelectListener's callback, which also supplies the Context for the permission
 * check and the Toast. On Android M and above it acts only when CALL_PHONE is already granted and
 * returns silently otherwise, while below M it dials with no check. A failed start is logged under
 * "DialTertiaryStop" with the exception and shown to the user as "Unable to place the call".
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

class DialTertiaryStopClickListener implements View.OnClickListener {
    /**
     * Read on every tap to reach callback.activity, and set once.
     */
    final StopSelectListener listener;

    DialTertiaryStopClickListener(StopSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View dial3V) {
        Intent callIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this.listener.callback.activity, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
                // No permission request or message accompanies this early return.
                return;
            }
            try {
                callIntent = new Intent("android.intent.action.CALL");
                // Uses the view's trimmed text at tap time. An exception from startActivity is
                // caught, logged and reported to the user.
                callIntent.setData(Uri.parse("tel:" + this.listener.callback.activity.conductorPhoneView.getText().toString().trim()));
                this.listener.callback.activity.startActivity(callIntent);
                return;
            } catch (Exception e) {
                Log.e("DialTertiaryStop", "Unable to place the call", e);
                Toast.makeText(this.listener.callback.activity, "Unable to place the call", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Only reached below M, where the permission is granted at install time.
        try {
            callIntent = new Intent("android.intent.action.CALL");
            // Trimming makes " 98765 " dial as "tel:98765".
            callIntent.setData(Uri.parse("tel:" + this.listener.callback.activity.conductorPhoneView.getText().toString().trim()));
            this.listener.callback.activity.startActivity(callIntent);
        } catch (Exception e) {
            Log.e("DialTertiaryStop", "Unable to place the call", e);
            Toast.makeText(this.listener.callback.activity, "Unable to place the call", Toast.LENGTH_SHORT).show();
        }
    }
}
