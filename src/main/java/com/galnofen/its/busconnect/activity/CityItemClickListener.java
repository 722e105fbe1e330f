/*
 * Handles an item click by filling the driver phone fields of the schedule screen from the local
 * database. It finds the row of the driver named in driver1View and reads that row's phone text.
 * It then either shows that text as a single number or splits a comma-separated pair across two
 * views. Everything it reads and writes lives on the activity reached through callback.activity,
 * including driverNumbers, which holds the non-blank numbers joined by commas.
 */
package com.galnofen.its.busconnect.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

class CityItemClickListener implements AdapterView.OnItemClickListener {
    final ScheduleLoadCallback callback;

    CityItemClickListener(ScheduleLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.callback.activity.driver2View.requestFocus();
        this.callback.activity.driver2View.setSelection(this.callback.activity.driver2View.getText().length());
        // The row id comes from the first driver's name, not from the clicked item, and every
        // lookup below uses that id.
        int tagId = this.callback.activity.database.getBusConnectDao().getDriverRowId(this.callback.activity.driver1View.getText().toString());
        String driverphone = this.callback.activity.database.getBusConnectDao().getPhone(tagId);
        // A blank phone, or one without a comma, takes the single-number path, which always
        // returns before the two-number styling below.
        if (TextUtils.isEmpty(driverphone) || !driverphone.contains(",")) {
            this.callback.activity.driverPhoneLayout.setVisibility(View.VISIBLE);
            this.callback.activity.driverNoFirstView.setText(this.callback.activity.database.getBusConnectDao().getPhone(tagId));
            if (this.callback.activity.driverNoFirstView.getText().toString().trim().length() > 0) {
                this.callback.activity.driverNumbers = this.callback.activity.driverNoFirstView.getText().toString().trim();
            }
            // Any non-blank text already in driverNoView is appended after a comma, so a first
            // number "98" and a second "97" give driverNumbers "98,97".
            if (this.callback.activity.driverNoView.getText().toString().trim().length() > 0) {
                this.callback.activity.driverNumbers = new StringBuilder(String.valueOf(this.callback.activity.driverNumbers)).append(",").append(this.callback.activity.driverNoView.getText().toString().trim()).toString();
            }
            // The conductor fields are touched only when the row has no conductor name; a
            // non-empty phone there is then underlined, coloured blue and made clickable.
            if (this.callback.activity.database.getBusConnectDao().getConductorName(tagId) == null || this.callback.activity.database.getBusConnectDao().getConductorName(tagId).equals("")) {
                this.callback.activity.conductorPhoneView.setText(this.callback.activity.database.getBusConnectDao().getPhone(tagId));
                this.callback.activity.conductorView.setText(this.callback.activity.database.getBusConnectDao().getConductorName(tagId));
                if (this.callback.activity.conductorPhoneView.getText().toString().length() > 0) {
                    this.callback.activity.conductorPhoneView.setPaintFlags(this.callback.activity.conductorPhoneView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    this.callback.activity.conductorPhoneView.setTextColor(Color.BLUE);
                    this.callback.activity.conductorPhoneView.setOnClickListener(new DialTertiaryClickListener(this));
                    return;
                }
                return;
            }
            return;
        }
        // The -1 limit keeps trailing empty parts, so "98," splits to ["98", ""] and index 1
        // exists whenever a comma does; any parts after the second are ignored.
        String[] phoneNumbers = driverphone.split(",", -1);
        this.callback.activity.driverNoFirstView.setText(phoneNumbers[0]);
        this.callback.activity.driverNoView.setText(phoneNumbers[1]);
        if (this.callback.activity.driverNoFirstView.getText().toString().trim().length() > 0) {
            this.callback.activity.driverNumbers = this.callback.activity.driverNoFirstView.getText().toString().trim();
        }
        if (this.callback.activity.driverNoView.getText().toString().trim().length() > 0) {
            this.callback.activity.driverNumbers = new StringBuilder(String.valueOf(this.callback.activity.driverNumbers)).append(",").append(this.callback.activity.driverNoView.getText().toString().trim()).toString();
        }
        // Each non-empty number view is underlined, coloured blue and given its own dial listener
        // built with this listener.
        if (this.callback.activity.driverNoFirstView.getText().toString().length() > 0) {
            this.callback.activity.driverNoFirstView.setPaintFlags(this.callback.activity.driverNoFirstView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            this.callback.activity.driverNoFirstView.setTextColor(Color.BLUE);
            this.callback.activity.driverNoFirstView.setOnClickListener(new DialPrimaryClickListener(this));
        }
        if (this.callback.activity.driverNoView.getText().toString().length() > 0) {
            this.callback.activity.driverNoView.setPaintFlags(this.callback.activity.driverNoView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            this.callback.activity.driverNoView.setTextColor(Color.BLUE);
            this.callback.activity.driverNoView.setOnClickListener(new DialSecondaryClickListener(this));
        }
    }
}
