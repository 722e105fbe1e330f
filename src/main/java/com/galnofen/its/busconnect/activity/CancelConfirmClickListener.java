/*
 * Handles the confirm button of the cancel-ticket dialog. It closes the dialog and opens
 * Cancellation_Activity, copying the booking details from the activity's booking info into
 * string-keyed extras. Nothing is cancelled here; the next screen receives the data it works from.
 */
package com.galnofen.its.busconnect.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class CancelConfirmClickListener implements View.OnClickListener {
    final CancelTicketDragListenerV2 dragListener;
    final Dialog dialog;

    CancelConfirmClickListener(CancelTicketDragListenerV2 listener, Dialog dialog) {
        dragListener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first, so it is no longer showing when the user comes back to
        // this screen.
        dialog.dismiss();
        Intent intent = new Intent(dragListener.activity, Cancellation_Activity.class);
        // The keys are plain strings that Cancellation_Activity reads. Renaming one here breaks
        // the hand-off unless the reader is changed to match.
        intent.putExtra("PNRNO", dragListener.activity.bookingInfo.pnrNo);
        intent.putExtra("SEATDETAILS", dragListener.activity.bookingInfo.seatDetail);
        intent.putExtra("COMPANY_ID", dragListener.activity.bookingInfo.companyId);
        intent.putExtra("BRANCH_ID", dragListener.activity.bookingInfo.branchId);
        intent.putExtra("BRANCHUSER_ID", dragListener.activity.bookingInfo.branchUserId);
        intent.putExtra("TOTALAMOUNT", dragListener.activity.bookingInfo.totalAmount);
        intent.putExtra("BOOKINGTYPEID", dragListener.activity.bookingInfo.bookingTypeId);
        intent.putExtra("BRANCH_ID", dragListener.activity.bookingInfo.branchId);
        // FromActivity always carries the fixed text SetPickupActivity as the source-screen tag,
        // whichever activity actually hosts this listener.
        intent.putExtra("FromActivity", "SetPickupActivity");
        intent.putExtra("COMPANY_NAME", dragListener.activity.bookingInfo.companyName);
        intent.putExtra("BRANCH_NAME", dragListener.activity.bookingInfo.branchName);
        intent.putExtra("BRANCH_CODE", dragListener.activity.bookingInfo.branchCode);
        intent.putExtra("BUS_NO", dragListener.activity.bookingInfo.busNo);
        intent.putExtra("FROMCITY_NAME", dragListener.activity.bookingInfo.fromCityName);
        intent.putExtra("TOCITY_NAME", dragListener.activity.bookingInfo.toCityName);
        intent.putExtra("FROMCITY_ID", dragListener.activity.bookingInfo.fromCityId);
        intent.putExtra("TOCITY_ID", dragListener.activity.bookingInfo.toCityId);
        intent.putExtra("ROUTE_ID", dragListener.activity.bookingInfo.routeId);
        intent.putExtra("TIME_ID", dragListener.activity.bookingInfo.timeId);
        intent.putExtra("PICKUP_ID", dragListener.activity.bookingInfo.pickupId);
        intent.putExtra("ROUTE_NAME", dragListener.activity.bookingInfo.routeName);
        intent.putExtra("ROUTE_TIME", dragListener.activity.bookingInfo.routeTime);
        intent.putExtra("JOURNEY_DATE", dragListener.activity.bookingInfo.journeyDate);
        // These two keys carry the stored bus-schedule and boarding-point positions next to the
        // ids. Their spelling must match the receiver's exactly.
        intent.putExtra("ITSBusSchedulePostion", dragListener.activity.bookingInfo.busSchedulePosition);
        intent.putExtra("SP_BOARDINGPOINT_POSITION", dragListener.activity.bookingInfo.boardingPointPosition);
        dragListener.activity.startActivity(intent);
    }
}
