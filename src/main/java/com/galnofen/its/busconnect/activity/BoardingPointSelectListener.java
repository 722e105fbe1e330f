/*
 * Records which boarding point is picked in the change-pickup dialog's spinner. It copies the
 * matching id into a one-slot array that the confirm listener reads later.
 */
package com.galnofen.its.busconnect.activity;

import android.view.View;
import android.widget.AdapterView;

class BoardingPointSelectListener implements AdapterView.OnItemSelectedListener {
    final ChangePickupDragListenerV2 dragListener;
    final String[] selectedPoint;
    final String[] pointIds;

    BoardingPointSelectListener(ChangePickupDragListenerV2 listener, String[] selected, String[] ids) {
        dragListener = listener;
        selectedPoint = selected;
        pointIds = ids;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes pointIds directly, because the spinner entries were built in the
        // same order as the ids.
        selectedPoint[0] = pointIds[position];
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
