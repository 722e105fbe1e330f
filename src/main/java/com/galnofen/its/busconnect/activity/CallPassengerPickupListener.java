/*
 * Dials the selected seat's passenger for NonReportedDragListener, reading the number from the
 * activity's selectedSeatInfo when tapped.
 */
package com.galnofen.its.busconnect.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

class CallPassengerPickupListener implements View.OnClickListener {
    final NonReportedDragListener dragListener;

    CallPassengerPickupListener(NonReportedDragListener nonReportedDragListener) {
        this.dragListener = nonReportedDragListener;
    }

    @Override
    public void onClick(View view) {
        // On Android 6.0 and later, a missing CALL_PHONE grant makes the tap return silently
        // without asking. Calls here work only once the permission has been granted, for instance
        // through CallPassengerListener's request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this.dragListener.activity, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Failures while starting the call are swallowed and show nothing.
            try {
                Intent intent = new Intent("android.intent.action.CALL");
                intent.setData(Uri.parse("tel:" + this.dragListener.activity.selectedSeatInfo.paxMobileNo));
                this.dragListener.activity.startActivity(intent);
            } catch (Exception ignored) {
            }
        } else {
            try {
                Intent intent = new Intent("android.intent.action.CALL");
                intent.setData(Uri.parse("tel:" + this.dragListener.activity.selectedSeatInfo.paxMobileNo));
                this.dragListener.activity.startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }
}
