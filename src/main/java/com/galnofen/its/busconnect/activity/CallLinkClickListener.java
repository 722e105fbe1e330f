/*
 * Places a phone call to the number in the stop phone field of the StopSelectListener that created
 * this listener. That listener attaches it once a chosen stop has a non-empty phone. On API 23 (M)
 * and later, a click does nothing unless CALL_PHONE is already granted. Older versions skip the
 * runtime check because permissions there are granted at install. If the call cannot start, the
 * error is logged and a short toast is shown.
 */
package com.galnofen.its.busconnect.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

class CallLinkClickListener implements android.view.View.OnClickListener {
    /**
     * Owner listener: its callback.activity supplies the Context, and its stopPhoneView supplies
     * the number.
     */
    final StopSelectListener stopSelectListener;

    CallLinkClickListener(StopSelectListener stopSelectListener) {
        this.stopSelectListener = stopSelectListener;
    }

    @Override
    public void onClick(View view) {
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
            if ((ContextCompat.checkSelfPermission(stopSelectListener.callback.activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)) {
                // Without the grant the click ends silently, and no permission request is made
                // from here.
                return;
            }
            try {
                Intent in = new Intent(Intent.ACTION_CALL);
                // The number is read and trimmed on each click, so edits made after selection are
                // dialled: " 12345 " becomes tel:12345.
                in.setData(Uri.parse("tel:" + stopSelectListener.stopPhoneView.getText().toString().trim()));

                stopSelectListener.callback.activity.startActivity(in);
            } catch (Exception e) {
                Log.e("CallLinkClickListener", "Could not start call", e);
                Toast.makeText(stopSelectListener.callback.activity, "Unable to place the call", Toast.LENGTH_SHORT).show();
            }
        } else {
            try {
                Intent in = new Intent(Intent.ACTION_CALL);
                in.setData(Uri.parse("tel:" + stopSelectListener.stopPhoneView.getText().toString().trim()));

                stopSelectListener.callback.activity.startActivity(in);

            } catch (Exception e) {
                Log.e("CallLinkClickListener", "Could not start call", e);
                Toast.makeText(stopSelectListener.callback.activity, "Unable to place the call", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
