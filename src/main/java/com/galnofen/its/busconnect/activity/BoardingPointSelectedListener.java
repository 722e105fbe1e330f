/*
 * Records the boarding point picked in the change-pickup spinner by copying the matching id into a
 * one-element array that it shares with ConfirmPickupClickListener, which reads the id when the
 * change is confirmed.
 */
package com.galnofen.its.busconnect.activity;

import android.view.View;
import android.widget.AdapterView;

class BoardingPointSelectedListener implements AdapterView.OnItemSelectedListener {
    final ChangePickupDragListener changePickupDragListener;
    final String[] selectedBoardingPointId;
    final String[] boardingPointIds;

    BoardingPointSelectedListener(ChangePickupDragListener changePickupDragListener, String[] selectedBoardingPointId, String[] boardingPointIds) {
        this.changePickupDragListener = changePickupDragListener;
        this.selectedBoardingPointId = selectedBoardingPointId;
        this.boardingPointIds = boardingPointIds;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes boardingPointIds directly because the spinner's adapter was built
        // from names added in the same order as these ids, so position 1 gives the second id.
        selectedBoardingPointId[0] = boardingPointIds[position];
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }
}
