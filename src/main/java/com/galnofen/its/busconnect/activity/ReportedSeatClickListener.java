/*
 * Receives item taps from the seat list in the custom report dialog and ignores them, so tapping a
 * listed seat does nothing.
 */
package com.galnofen.its.busconnect.activity;

import app.adapters2.EditableItemAdapter;

class ReportedSeatClickListener implements EditableItemAdapter.OnItemClickListener {
    final ReportSeatConfirmListener confirmListener;

    ReportedSeatClickListener(ReportSeatConfirmListener reportSeatConfirmListener) {
        confirmListener = reportSeatConfirmListener;
    }

    @Override
    public void onItemClick(String item, int index) {
    }
}
