package com.galnofen.its.busconnect.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

/**
 * Item click handler that looks up the driver whose name is in driver1View and fills the driver
 * and conductor phone views from the local database.
 */
class BusScheduleActivityV2$ScheduleLoadCallback$CityItemClickListener implements AdapterView.OnItemClickListener {
    final BusScheduleActivityV2$ScheduleLoadCallback this$1;

    BusScheduleActivityV2$ScheduleLoadCallback$CityItemClickListener(BusScheduleActivityV2$ScheduleLoadCallback this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Moves focus to driver2View and puts the cursor at the end of its text.
        this.this$1.this$0.driver2View.requestFocus();
        this.this$1.this$0.driver2View.setSelection(this.this$1.this$0.driver2View.getText().length());
        // The lookup matches driver1View's exact text. The returned id is the key for every later
        // query here.
        int tagId = this.this$1.this$0.database.dao().getDriverId(this.this$1.this$0.driver1View.getText().toString());
        String driverphone = this.this$1.this$0.database.dao().getDriverPhone(tagId);
        // An empty value, or one without a comma, is treated as a single number. It goes to
        // driverNoFirstView, and driverNoView keeps its earlier text, which is appended to
        // driverNumbers if non-blank.
        if (TextUtils.isEmpty(driverphone) || !driverphone.contains(",")) {
            this.this$1.this$0.driverPhoneLayout.setVisibility(0);
            this.this$1.this$0.driverNoFirstView.setText(this.this$1.this$0.database.dao().getDriverPhone(tagId));
            if (this.this$1.this$0.driverNoFirstView.getText().toString().trim().length() > 0) {
                this.this$1.this$0.driverNumbers = this.this$1.this$0.driverNoFirstView.getText().toString().trim();
            }
            if (this.this$1.this$0.driverNoView.getText().toString().trim().length() > 0) {
                BusScheduleActivityV2 busScheduleActivityV2 = this.this$1.this$0;
                busScheduleActivityV2.driverNumbers = new StringBuilder(String.valueOf(busScheduleActivityV2.driverNumbers)).append(",").append(this.this$1.this$0.driverNoView.getText().toString().trim()).toString();
            }
            // Conductor fields are filled from this driver's record only when the driver has no
            // linked conductor (null or empty).
            if (this.this$1.this$0.database.dao().getLinkedConductor(tagId) == null || this.this$1.this$0.database.dao().getLinkedConductor(tagId).equals("")) {
                this.this$1.this$0.conductorPhoneView.setText(this.this$1.this$0.database.dao().getDriverPhone(tagId));
                this.this$1.this$0.conductorView.setText(this.this$1.this$0.database.dao().getConductorName(tagId));
                // The conductor phone becomes a tappable link only when it is non-empty. In this
                // branch driverNoFirstView gets no tap handler.
                if (this.this$1.this$0.conductorPhoneView.getText().toString().length() > 0) {
                    this.this$1.this$0.conductorPhoneView.setPaintFlags(this.this$1.this$0.conductorPhoneView.getPaintFlags() | 8);
                    this.this$1.this$0.conductorPhoneView.setTextColor(Color.BLUE);
                    this.this$1.this$0.conductorPhoneView.setOnClickListener(new BusScheduleActivityV2$ScheduleLoadCallback$CityItemClickListener$DialTertiaryClickListener(this));
                    return;
                }
                return;
            }
            return;
        }
        // "111,222" puts "111" in driverNoFirstView and "222" in driverNoView, and driverNumbers
        // becomes "111,222". Parts after the second are ignored.
        String[] phoneNumbers = driverphone.split(",");
        this.this$1.this$0.driverNoFirstView.setText(phoneNumbers[0]);
        this.this$1.this$0.driverNoView.setText(phoneNumbers[1]);
        if (this.this$1.this$0.driverNoFirstView.getText().toString().trim().length() > 0) {
            this.this$1.this$0.driverNumbers = this.this$1.this$0.driverNoFirstView.getText().toString().trim();
        }
        if (this.this$1.this$0.driverNoView.getText().toString().trim().length() > 0) {
            BusScheduleActivityV2 busScheduleActivityV22 = this.this$1.this$0;
            busScheduleActivityV22.driverNumbers = new StringBuilder(String.valueOf(busScheduleActivityV22.driverNumbers)).append(",").append(this.this$1.this$0.driverNoView.getText().toString().trim()).toString();
        }
        if (this.this$1.this$0.driverNoFirstView.getText().toString().length() > 0) {
            this.this$1.this$0.driverNoFirstView.setPaintFlags(this.this$1.this$0.driverNoFirstView.getPaintFlags() | 8);
            this.this$1.this$0.driverNoFirstView.setTextColor(Color.BLUE);
            this.this$1.this$0.driverNoFirstView.setOnClickListener(new BusScheduleActivityV2$ScheduleLoadCallback$CityItemClickListener$DialPrimaryClickListener(this));
        }
        if (this.this$1.this$0.driverNoView.getText().toString().length() > 0) {
            this.this$1.this$0.driverNoView.setPaintFlags(this.this$1.this$0.driverNoView.getPaintFlags() | 8);
            this.this$1.this$0.driverNoView.setTextColor(Color.BLUE);
            this.this$1.this$0.driverNoView.setOnClickListener(new BusScheduleActivityV2$ScheduleLoadCallback$CityItemClickListener$DialSecondaryClickListener(this));
        }
    }
}
