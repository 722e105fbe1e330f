/*
 * Dials the selected seat's passenger when the mobile number in the change-pickup dialog is
 * tapped, using an ACTION_CALL intent with a tel: URI built from the activity's selectedSeatInfo.
 * On API 23 and above, the tap does nothing unless CALL_PHONE is granted. Any exception from
 * starting the call is swallowed, so a failed tap shows nothing to the user.
 */
package com.galnofen.its.busconnect.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

class PickupCallClickListener implements View.OnClickListener {
    final ChangePickupDragListener changePickupDragListener;

    PickupCallClickListener(ChangePickupDragListener changePickupDragListener) {
        this.changePickupDragListener = changePickupDragListener;
    }

    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(changePickupDragListener.activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            try {
                Intent callPassenger = new Intent(Intent.ACTION_CALL);
                // The number is read at click time rather than when the dialog was built, so it
                // follows the activity's current selectedSeatInfo.
                callPassenger.setData(Uri.parse("tel:" + changePickupDragListener.activity.selectedSeatInfo.paxMobileNo));
                changePickupDragListener.activity.startActivity(callPassenger);
            } catch (Exception ignored) {
            }
        } else {
            // This is the same call path for versions before M, where no runtime permission check
            // applies.
            try {
                Intent callPassenger = new Intent(Intent.ACTION_CALL);
                callPassenger.setData(Uri.parse("tel:" + changePickupDragListener.activity.selectedSeatInfo.paxMobileNo));
                changePickupDragListener.activity.startActivity(callPassenger);
            } catch (Exception ignored) {
            }
        }
    }
}
