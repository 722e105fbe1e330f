/*
 * Handles the details button of the cancel-ticket dialog. It closes the dialog and opens
 * Cancellation_Activity, copying the fields of the selected seat into intent extras. Every value
 * is read from the activity's selectedSeatInfo at the moment of the click, so the extras describe
 * whichever seat was dropped last.
 */
package com.galnofen.its.busconnect.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class CancelDetailsClickListener implements View.OnClickListener {
    final CancelTicketDragListener cancelTicketDragListener;
    final Dialog dialog;

    CancelDetailsClickListener(CancelTicketDragListener cancelTicketDragListener, Dialog dialog) {
        this.cancelTicketDragListener = cancelTicketDragListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before leaving so that it is not still open on this activity
        // when the user comes back.
        dialog.dismiss();
        final Intent i = new Intent(cancelTicketDragListener.activity, Cancellation_Activity.class);
        // Extras are looked up by these exact key strings, so renaming a key here means renaming
        // it where Cancellation_Activity reads it.
        i.putExtra("PNRNO", cancelTicketDragListener.activity.selectedSeatInfo.pnrNo);
        i.putExtra("SEATDETAILS", cancelTicketDragListener.activity.selectedSeatInfo.seatDetail);
        i.putExtra("COMPANY_ID", cancelTicketDragListener.activity.selectedSeatInfo.companyId);
        i.putExtra("BRANCH_ID", cancelTicketDragListener.activity.selectedSeatInfo.branchId);
        i.putExtra("BRANCHUSER_ID", cancelTicketDragListener.activity.selectedSeatInfo.branchUserId);
        i.putExtra("TOTALAMOUNT", cancelTicketDragListener.activity.selectedSeatInfo.totalAmount);
        i.putExtra("BOOKINGTYPEID", cancelTicketDragListener.activity.selectedSeatInfo.bookingTypeId);
        i.putExtra("BRANCH_ID", cancelTicketDragListener.activity.selectedSeatInfo.branchId);
        // This is a fixed marker naming the launching screen, sent along with the seat data.
        i.putExtra("FromActivity", "SetPickupActivity");
        i.putExtra("COMPANY_NAME", cancelTicketDragListener.activity.selectedSeatInfo.companyName);
        i.putExtra("BRANCH_NAME", cancelTicketDragListener.activity.selectedSeatInfo.branchName);
        i.putExtra("BRANCH_CODE", cancelTicketDragListener.activity.selectedSeatInfo.branchCode);

        i.putExtra("BUS_NO", cancelTicketDragListener.activity.selectedSeatInfo.busNo);
        i.putExtra("FROMCITY_NAME", cancelTicketDragListener.activity.selectedSeatInfo.fromCityName);
        i.putExtra("TOCITY_NAME", cancelTicketDragListener.activity.selectedSeatInfo.toCityName);
        i.putExtra("FROMCITY_ID", cancelTicketDragListener.activity.selectedSeatInfo.fromCityId);
        i.putExtra("TOCITY_ID", cancelTicketDragListener.activity.selectedSeatInfo.toCityId);
        i.putExtra("ROUTE_ID", cancelTicketDragListener.activity.selectedSeatInfo.routeId);
        i.putExtra("TIME_ID", cancelTicketDragListener.activity.selectedSeatInfo.timeId);
        i.putExtra("PICKUP_ID", cancelTicketDragListener.activity.selectedSeatInfo.pickupId);
        i.putExtra("ROUTE_NAME", cancelTicketDragListener.activity.selectedSeatInfo.routeName);
        i.putExtra("ROUTE_TIME", cancelTicketDragListener.activity.selectedSeatInfo.routeTime);
        i.putExtra("JOURNEY_DATE", cancelTicketDragListener.activity.selectedSeatInfo.journeyDate);
        // Both positions are passed through exactly as stored in the seat info, so the next screen
        // gets the same list positions.
        i.putExtra("ITSBusSchedulePostion", cancelTicketDragListener.activity.selectedSeatInfo.busSchedulePosition);
        i.putExtra("SP_BOARDINGPOINT_POSITION", cancelTicketDragListener.activity.selectedSeatInfo.boardingPointPosition);

        cancelTicketDragListener.activity.startActivity(i);
    }
}
