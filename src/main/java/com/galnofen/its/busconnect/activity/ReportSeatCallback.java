/*
 * Row-click handler passed to EditableItemAdapter for the one-seat list; its onItemClick ignores
 * the seat and index, so taps change nothing.
 */
package com.galnofen.its.busconnect.activity;

import app.adapters2.EditableItemAdapter;

class ReportSeatCallback implements EditableItemAdapter.OnItemClickListener {
    final ReportDialogClickListener clickListener;

    ReportSeatCallback(ReportDialogClickListener reportDialogClickListener) {
        this.clickListener = reportDialogClickListener;
    }

    @Override
    public void onItemClick(String item, int index) {
    }
}
