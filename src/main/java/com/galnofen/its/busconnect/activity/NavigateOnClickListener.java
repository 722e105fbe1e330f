/*
 * Runs when the user confirms the success dialog for a booked ticket. It may start a download of
 * the ticket, then picks the next screen, then finishes the booking activity. Reservation-chart
 * and pickup-van sessions take priority over the normal return to the seat map. QR bookings that
 * are not pending first send a payment update before returning to the seat map.
 */
package com.galnofen.its.busconnect.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import app.qrpayment.QRUpdatePaymentRequest;

import com.galnofen.its.busconnect.api.response.TicketListResponse;
import com.galnofen.its.busconnect.pickup_van.PickupVanDetailsActivity;
import com.galnofen.its.busconnect.reservation_chart.ReservationChartListActivity;

class NavigateOnClickListener implements DialogInterface.OnClickListener {
  final BookTicketCallback callback;
  /**
   * The first item of the booking reply, used for the PNR and the print URL.
   */
  final TicketListResponse.TicketItem ticketItem;

  NavigateOnClickListener(BookTicketCallback callback, TicketListResponse.TicketItem ticketItem) {
    this.callback = callback;
    this.ticketItem = ticketItem;
  }

  @Override
  public void onClick(DialogInterface dialog, int i) {
    // The dialog is dismissed before navigation so it is not left attached to the activity that is
    // about to finish.
    dialog.cancel();

    // --- Download ticket if checked ---
    if (!TextUtils.isEmpty(ticketItem.getTicketPrintURL())
            && callback.activity.chkDownloadTicket.isChecked()) {
      // The download runs only when the reply contains a print URL and the user has checked the
      // download box.
      callback.activity.downloadTicket(ticketItem.getPNRNO(), ticketItem.getTicketPrintURL());
    }

    // --- Navigate based on booking config ---
    Intent intent;
    // The session flags are checked in a fixed order: reservation chart first, then pickup van.
    // Each flag is cleared when it is used, so only this one booking returns to that screen.
    if (callback.activity.sessionPrefs.isFromReservationChartVan()) {
      callback.activity.sessionPrefs.setFromReservationChartVan(false);
      intent = new Intent(callback.activity, ReservationChartListActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

    } else if (callback.activity.sessionPrefs.isFromPickupVan()) {
      callback.activity.sessionPrefs.setFromPickupVan(false);
      intent = new Intent(callback.activity, PickupVanDetailsActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

    } else {
      // A payment update is sent only for QR payments that are not pending and only if a payment
      // response exists. Without one, the code goes straight to the seat map.
      if (callback.isQrPayment && !callback.isPaymentPending) {
        if (callback.activity.paymentResponse != null) {
          // The last field sent is the PNR and the order id joined by a comma. For example, PNR
          // "P123" and order "ORD9" give "P123,ORD9".
          String mobileNumber = ticketItem.getPNRNO() + "," + callback.activity.paymentResponse.getOrderId();
          Log.e("UpdateURL : ", " - - " + callback.activity.paymentResponse.getUpdateUrl() + " - - - " + callback.activity.busTypeId);

          QRUpdatePaymentRequest request = new QRUpdatePaymentRequest(callback.activity.paymentResponse.getUpdateUrl(), callback.activity.busTypeId, callback.activity.paymentResponse.getOrderId(), mobileNumber);
          try {
            // Any exception from the update is printed and swallowed, so navigation still happens
            // when the update fails.
            request.run();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }

        // Both seat-map branches put the same extras, so the trip, route and list positions on the
        // seat map match the ones the booking started from.
        intent = new Intent(callback.activity, SeatArrangementActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        intent.putExtra("FROMCITY_NAME", callback.activity.fromCityName);
        intent.putExtra("TOCITY_NAME", callback.activity.toCityName);
        intent.putExtra("COMPANY_ID", callback.activity.companyId);
        intent.putExtra("ROUTE_ID", callback.activity.routeId);
        intent.putExtra("TIME_ID", callback.activity.timeId);
        intent.putExtra("FROMCITY_ID", callback.activity.fromCityId);
        intent.putExtra("TOCITY_ID", callback.activity.toCityId);
        intent.putExtra("BRANCH_ID", callback.activity.branchId);
        intent.putExtra("BRANCHUSER_ID", callback.activity.branchUserId);
        intent.putExtra("ROUTE_NAME", callback.activity.routeName);
        intent.putExtra("ROUTE_TIME", callback.activity.routeTime);
        intent.putExtra("BUS_NO", callback.activity.busNo);
        intent.putExtra("JOURNEY_DATE", callback.activity.journeyDate);
        // Tells the seat map which screen it was opened from.
        intent.putExtra("FromActivity", "Activity_BookTicket");
        intent.putExtra("ITSBusSchedulePostion", callback.activity.busSchedulePosition);
        intent.putExtra("SP_BOARDINGPOINT_POSITION", callback.activity.boardingPointPosition);


      } else {
        intent = new Intent(callback.activity, SeatArrangementActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        intent.putExtra("FROMCITY_NAME", callback.activity.fromCityName);
        intent.putExtra("TOCITY_NAME", callback.activity.toCityName);
        intent.putExtra("COMPANY_ID", callback.activity.companyId);
        intent.putExtra("ROUTE_ID", callback.activity.routeId);
        intent.putExtra("TIME_ID", callback.activity.timeId);
        intent.putExtra("FROMCITY_ID", callback.activity.fromCityId);
        intent.putExtra("TOCITY_ID", callback.activity.toCityId);
        intent.putExtra("BRANCH_ID", callback.activity.branchId);
        intent.putExtra("BRANCHUSER_ID", callback.activity.branchUserId);
        intent.putExtra("ROUTE_NAME", callback.activity.routeName);
        intent.putExtra("ROUTE_TIME", callback.activity.routeTime);
        intent.putExtra("BUS_NO", callback.activity.busNo);
        intent.putExtra("JOURNEY_DATE", callback.activity.journeyDate);
        intent.putExtra("FromActivity", "Activity_BookTicket");
        intent.putExtra("ITSBusSchedulePostion", callback.activity.busSchedulePosition);
        intent.putExtra("SP_BOARDINGPOINT_POSITION", callback.activity.boardingPointPosition);
      }
    }

    // --- Start Activity and Finish Current ---
    callback.activity.startActivity(intent);
    // Finishing removes the booking screen, so the back button does not return to a completed
    // booking.
    callback.activity.finish();
  }

}
