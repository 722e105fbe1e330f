/*
 * Item-click listener that keeps the ScheduleLoadCallback it was built with and does nothing when
 * an item is clicked.
 */
package com.galnofen.its.busconnect.activity;

import android.view.View;
import android.widget.AdapterView;

class DetailSelectListener implements AdapterView.OnItemClickListener {

    final ScheduleLoadCallback callback;

    DetailSelectListener(ScheduleLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }
}
