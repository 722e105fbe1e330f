/*
 * Places a phone call to the number shown in the activity's driverNoFirstView when the attached
 * view is tapped. The listener reaches that activity through listener.callback.activity, which
 * serves as the Context for the permission check, the call Intent and the Toast. On Android M and
 * above the tap does nothing unless CALL_PHONE is already granted, while below M the call is
 * attempted directly.
 */
package com.galnofen.its.busconnect.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

class DialPrimaryClickListener implements View.OnClickListener {
    /**
     * Used only to reach callback.activity, and set once by the constructor.
     */
    final CityItemClickListener listener;

    DialPrimaryClickListener(CityItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View dialV) {
        Intent callIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Without the grant the method returns quietly, with no permission request and no
            // message.
            if (ContextCompat.checkSelfPermission(this.listener.callback.activity, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            try {
                callIntent = new Intent("android.intent.action.CALL");
                // The text is read and trimmed at tap time, so " 98765 " becomes "tel:98765".
                callIntent.setData(Uri.parse("tel:" + this.listener.callback.activity.driverNoFirstView.getText().toString().trim()));
                this.listener.callback.activity.startActivity(callIntent);
                return;
            } catch (Exception e) {
                Toast.makeText(this.listener.callback.activity, "Unable to place the call", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Before M, CALL_PHONE is granted at install time, so no runtime check is made here.
        try {
            callIntent = new Intent("android.intent.action.CALL");
            callIntent.setData(Uri.parse("tel:" + this.listener.callback.activity.driverNoFirstView.getText().toString().trim()));
            this.listener.callback.activity.startActivity(callIntent);
        } catch (Exception e) {
            Toast.makeText(this.listener.callback.activity, "Unable to place the call", Toast.LENGTH_SHORT).show();
        }
    }
}
