/*
 * Dials the passenger of the selected seat when the mobile number line in the cancel-ticket dialog
 * is tapped. It reads the number from the selectedSeatInfo of the activity behind
 * CancelTicketDragListener and starts an ACTION_CALL intent with a tel: URI. On API 23 and above
 * it first checks that CALL_PHONE is granted. Any failure to start the call is logged and shown as
 * a toast.
 */
package com.galnofen.its.busconnect.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

class CancelCallClickListener implements View.OnClickListener {
    final CancelTicketDragListener cancelTicketDragListener;

    CancelCallClickListener(CancelTicketDragListener cancelTicketDragListener) {
        this.cancelTicketDragListener = cancelTicketDragListener;
    }

    @Override
    public void onClick(View view) {
        // Without a stored number there is nothing to dial, and the user is told so.
        if (TextUtils.isEmpty(cancelTicketDragListener.activity.selectedSeatInfo.paxMobileNo)) {
            Toast.makeText(cancelTicketDragListener.activity, "Unable to place the call", Toast.LENGTH_SHORT).show();
            return;
        }
        // Runtime permissions exist only from Android M onward, so the check is skipped on older
        // versions, where the install-time grant applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(cancelTicketDragListener.activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // Without the permission the tap does nothing and shows no message, because this
                // listener never asks for the permission.
                return;
            }
            // Exceptions from starting the call are logged and shown to the user.
            try {
                Intent callPassenger = new Intent(Intent.ACTION_CALL);
                callPassenger.setData(Uri.parse("tel:" + cancelTicketDragListener.activity.selectedSeatInfo.paxMobileNo));
                cancelTicketDragListener.activity.startActivity(callPassenger);
            } catch (Exception e) {
                Log.w("CancelCallClickListener", "Unable to place the call", e);
                Toast.makeText(cancelTicketDragListener.activity, "Unable to place the call", Toast.LENGTH_SHORT).show();
            }
        } else {
            // This is the same call path as the branch above, used on versions before M, where
            // there is no runtime permission check.
            try {
                Intent callPassenger = new Intent(Intent.ACTION_CALL);
                callPassenger.setData(Uri.parse("tel:" + cancelTicketDragListener.activity.selectedSeatInfo.paxMobileNo));
                cancelTicketDragListener.activity.startActivity(callPassenger);
            } catch (Exception e) {
                Log.w("CancelCallClickListener", "Unable to place the call", e);
                Toast.makeText(cancelTicketDragListener.activity, "Unable to place the call", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
