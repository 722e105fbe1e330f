/*
 * Dials the passenger of the seat selected in SeatArrangementActivity when the mobile number in
 * the reported-seat dialog is tapped. The number is read from selectedSeatInfo at tap time, not
 * when the listener is built.
 */
package com.galnofen.its.busconnect.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import androidx.core.app.ActivityCompat;

class CallPassengerListener implements View.OnClickListener {
    final SeatDragListener dragListener;

    CallPassengerListener(SeatDragListener seatDragListener) {
        this.dragListener = seatDragListener;
    }

    @Override
    public void onClick(View view) {
        // On Android 6.0 and later CALL_PHONE is a run-time permission. Without it, this tap only
        // requests it with code 100 and returns, so the user must tap again after granting it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this.dragListener.activity, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this.dragListener.activity, new String[]{"android.permission.CALL_PHONE"}, 100);
                return;
            }
            // Any exception from starting the call is swallowed, so a failed call shows nothing.
            try {
                Intent intent = new Intent("android.intent.action.CALL");
                intent.setData(Uri.parse("tel:" + this.dragListener.activity.selectedSeatInfo.paxMobileNo));
                this.dragListener.activity.startActivity(intent);
            } catch (Exception ignored) {
            }
        } else {
            // Older versions grant the permission at install, so the call starts directly.
            try {
                Intent intent = new Intent("android.intent.action.CALL");
                intent.setData(Uri.parse("tel:" + this.dragListener.activity.selectedSeatInfo.paxMobileNo));
                this.dragListener.activity.startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }
}
