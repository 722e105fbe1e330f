/*
 * Item-click listener that only holds the ScheduleLoadCallback it was built with; selecting an
 * item triggers no action.
 */
package com.galnofen.its.busconnect.activity;

import android.view.View;
import android.widget.AdapterView;

class ViaSelectListener implements AdapterView.OnItemClickListener {

    final ScheduleLoadCallback callback;

    ViaSelectListener(ScheduleLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    }
}
