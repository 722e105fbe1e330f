package com.galnofen.its.busconnect.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Tap handler that places a call straight away, using ACTION_CALL, to the number in
 * conductorPhoneView.
 */
class BusScheduleActivityV2$ScheduleLoadCallback$StopSelectListener$DialTertiaryStopClickListener implements View.OnClickListener {
    final BusScheduleActivityV2$ScheduleLoadCallback$StopSelectListener this$2;

    BusScheduleActivityV2$ScheduleLoadCallback$StopSelectListener$DialTertiaryStopClickListener(BusScheduleActivityV2$ScheduleLoadCallback$StopSelectListener this$2) {
        this.this$2 = this$2;
    }

    @Override
    public void onClick(View dial3V) {
        Intent callIntent3;
        // From API 23 the tap does nothing unless CALL_PHONE is already granted (0). The
        // permission is not requested here.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this.this$2.this$1.this$0, "android.permission.CALL_PHONE") != 0) {
                return;
            }
            try {
                callIntent3 = new Intent("android.intent.action.CALL");
                // Uses the view's trimmed text at tap time. An exception from startActivity is
                // caught and dropped silently.
                callIntent3.setData(Uri.parse("tel:" + this.this$2.this$1.this$0.conductorPhoneView.getText().toString().trim()));
                this.this$2.this$1.this$0.startActivity(callIntent3);
                return;
            } catch (Exception e) {
                return;
            }
        }
        try {
            callIntent3 = new Intent("android.intent.action.CALL");
            callIntent3.setData(Uri.parse("tel:" + this.this$2.this$1.this$0.conductorPhoneView.getText().toString().trim()));
            this.this$2.this$1.this$0.startActivity(callIntent3);
        } catch (Exception e2) {
        }
    }
}
