/*
 * Reacts when a stop suggestion is chosen. It looks up the pickup-person id and phone by the name
 * text through the database DAO. The id is stored on the activity, and the phone is written into
 * stopPhoneView. If the phone is non-empty, that field becomes an underlined blue link whose click
 * dials it through CallLinkClickListener.
 */
package com.galnofen.its.busconnect.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

class StopSelectListener implements android.widget.AdapterView.OnItemClickListener {
    final ScheduleCallback callback;
    final AutoCompleteTextView stopNameView;
    final AutoCompleteTextView stopPhoneView;

    StopSelectListener(ScheduleCallback callback, AutoCompleteTextView stopNameView, AutoCompleteTextView stopPhoneView) {
        this.callback = callback;
        this.stopNameView = stopNameView;
        this.stopPhoneView = stopPhoneView;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, int position, long id) {
        // Both lookups key on the name text, not on position or id, so a duplicated name resolves
        // to whatever the DAO returns for it.
        callback.activity.pickupManId = callback.activity.database.getBusConnectDao().getPickupManIdByName(stopNameView.getText().toString());
        stopPhoneView.setText(callback.activity.database.getBusConnectDao().getPickupManPhoneByName(stopNameView.getText().toString()));
        // Moves the cursor to the end of the filled number before the field takes focus.
        stopPhoneView.setSelection(stopPhoneView.getText().length());
        stopPhoneView.requestFocus();
        // An empty phone leaves the field's styling and click listener as they were, including a
        // link set by an earlier selection.
        if (stopPhoneView.getText().toString().length() > 0) {
            // show the phone number as a tappable call link
            stopPhoneView.setPaintFlags(stopPhoneView.getPaintFlags() | android.graphics.Paint.UNDERLINE_TEXT_FLAG);
            stopPhoneView.setTextColor(Color.BLUE);
            stopPhoneView.setOnClickListener(new CallLinkClickListener(this));
        }
    }
}
