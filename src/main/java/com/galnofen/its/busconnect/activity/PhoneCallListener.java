/*
 * Dials the booking's passenger number directly when the mobile number in the reported-seat dialog
 * is tapped. On Android 6.0 and later it first checks CALL_PHONE at runtime. If the permission is
 * missing, it asks for it with request code 100 and returns, so the call is placed only on a later
 * tap once the permission is granted.
 */
package com.galnofen.its.busconnect.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import androidx.core.app.ActivityCompat;

class PhoneCallListener implements View.OnClickListener {
    final SeatDropListener dropListener;

    PhoneCallListener(SeatDropListener seatDropListener) {
        dropListener = seatDropListener;
    }

    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The check runs on every tap, so revoking the permission in settings sends the user
            // back through the request.
            if (ContextCompat.checkSelfPermission(dropListener.activity, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
                // The grant result arrives at the activity under code 100; this listener does not
                // place the call after the request.
                ActivityCompat.requestPermissions(dropListener.activity, new String[]{"android.permission.CALL_PHONE"}, 100);
                return;
            }
            try {
                Intent intent = new Intent("android.intent.action.CALL");
                // The stored number is dialed even when the dialog shows "Call" in place of it.
                intent.setData(Uri.parse("tel:" + dropListener.activity.bookingInfo.paxMobileNo));
                dropListener.activity.startActivity(intent);
            } catch (Exception e) {
                // call could not be placed; tell the user
                Toast.makeText(dropListener.activity, "Unable to place the call", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Before API 23 the permission is granted at install time, so no check is made. Any
            // exception from starting the call becomes a short toast.
            try {
                Intent intent = new Intent("android.intent.action.CALL");
                intent.setData(Uri.parse("tel:" + dropListener.activity.bookingInfo.paxMobileNo));
                dropListener.activity.startActivity(intent);
            } catch (Exception e) {
                // call could not be placed; tell the user
                Toast.makeText(dropListener.activity, "Unable to place the call", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
