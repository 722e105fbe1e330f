/*
 * Places a phone call to the passenger of the current booking when the mobile-number label in the
 * cancel-ticket dialog is tapped. It reads the number from the activity's booking info through the
 * drag listener that created it.
 */
package com.galnofen.its.busconnect.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

class CancelCallClickListenerV2 implements View.OnClickListener {
    final CancelTicketDragListenerV2 dragListener;

    CancelCallClickListenerV2(CancelTicketDragListenerV2 listener) {
        dragListener = listener;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and later the call starts only if CALL_PHONE is already granted at run
            // time. Otherwise the tap does nothing, since no permission is requested here.
            if (ContextCompat.checkSelfPermission(dragListener.activity, "android.permission.CALL_PHONE") == PackageManager.PERMISSION_GRANTED) {
                try {
                    // ACTION_CALL dials at once, without the dialer's confirmation screen, which
                    // is why the run-time permission must already be held.
                    intent = new Intent("android.intent.action.CALL");
                    intent.setData(Uri.parse("tel:" + dragListener.activity.bookingInfo.paxMobileNo));
                    try {
                        dragListener.activity.startActivity(intent);
                    } catch (Exception ignored) {
                        // A launch failure, such as no activity handling the call intent, is shown
                        // as a short toast instead of being thrown.
                        Toast.makeText(dragListener.activity, "Unable to place the call", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ignored) {
                }
            }
        } else {
            // Below API 23 the permission comes at install. Any failure to start the call is
            // shown to the user.
            try {
                intent = new Intent("android.intent.action.CALL");
                intent.setData(Uri.parse("tel:" + dragListener.activity.bookingInfo.paxMobileNo));
                dragListener.activity.startActivity(intent);
            } catch (Exception ignored) {
                Toast.makeText(dragListener.activity, "Unable to place the call", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
