/*
 * Dials the number in the activity's conductorPhoneView when the bound view is clicked. On API 23
 * (M) and later, the click is silently ignored unless CALL_PHONE is already granted. Older
 * versions try the call without any runtime check. Any exception while starting the call is
 * reported with a short toast and not logged.
 */
package com.galnofen.its.busconnect.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

class FourthPhoneClickListener implements android.view.View.OnClickListener {
    /**
     * Gives access to the activity, whose conductorPhoneView is read fresh on every click.
     */
    final ScheduleCallback callback;

    FourthPhoneClickListener(ScheduleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(callback.activity, Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                // No permission request is made here; the user sees no response.
                return;
            }
            try {
                Intent in = new Intent(Intent.ACTION_CALL);
                // Trimming drops surrounding whitespace: " 12345 " becomes tel:12345.
                in.setData(Uri.parse("tel:" + callback.activity.conductorPhoneView.getText().toString().trim()));

                callback.activity.startActivity(in);
            } catch (Exception e) {
                // Catches a missing handler for ACTION_CALL as well as any other startActivity
                // failure.
                Toast.makeText(callback.activity, "Unable to place the call", Toast.LENGTH_SHORT).show();
            }
        } else {
            try {
                Intent in = new Intent(Intent.ACTION_CALL);
                in.setData(Uri.parse("tel:" + callback.activity.conductorPhoneView.getText().toString().trim()));

                callback.activity.startActivity(in);

            } catch (Exception e) {
                Toast.makeText(callback.activity, "Unable to place the call", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
