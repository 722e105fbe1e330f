package com.galnofen.its.busconnect.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

/**
 * Dials the selected passenger's number from the no-pickup flow.
 */
class NoPickUpPhoneCallListener implements View.OnClickListener {
    final NonReportedDragListenerV2 nonReportedListener;

    NoPickUpPhoneCallListener(NonReportedDragListenerV2 nonReportedDragListener) {
        nonReportedListener = nonReportedDragListener;
    }

    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Without CALL_PHONE the click just returns, since no permission request is made here.
            // Nothing happens until the permission has been granted.
            if (ContextCompat.checkSelfPermission(nonReportedListener.activity, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            try {
                Intent intent = new Intent("android.intent.action.CALL");
                intent.setData(Uri.parse("tel:" + nonReportedListener.activity.bookingInfo.paxMobileNo));
                nonReportedListener.activity.startActivity(intent);
            } catch (Exception e) {
                // call could not be placed; tell the user
                Toast.makeText(nonReportedListener.activity, "Unable to place the call", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Below API 23 the permission is granted at install, so the call is placed directly.
            // Any failure to start the call is shown to the user.
            try {
                Intent intent = new Intent("android.intent.action.CALL");
                intent.setData(Uri.parse("tel:" + nonReportedListener.activity.bookingInfo.paxMobileNo));
                nonReportedListener.activity.startActivity(intent);
            } catch (Exception e) {
                // call could not be placed; tell the user
                Toast.makeText(nonReportedListener.activity, "Unable to place the call", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
