/*
 * Handles the server reply to a ticket booking request made from Activity_BookTicket. Success and
 * failure both first restore the screen: they hide the progress bar, make the window touchable
 * again and re-enable both booking buttons. The reply then picks one dialog and one button
 * listener. A confirmed ticket is also saved to the local database, and one item status starts the
 * QR payment flow without showing any dialog. The flags given to the constructor are read later by
 * the listeners this callback creates.
 */
package com.galnofen.its.busconnect.activity;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.galnofen.its.busconnect.api.response.TicketListResponse;
import com.galnofen.its.busconnect.more.BookingEntity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BookTicketCallback implements Callback<com.galnofen.its.busconnect.api.response.TicketListResponse> {

  /**
   * The activity supplies the views, the booking fields and the database. Each listener reaches it
   * through this callback.
   */
  final Activity_BookTicket activity;
  /**
   * Read by NavigateOnClickListener: together with isPaymentPending it decides whether the QR
   * payment update runs before leaving the screen.
   */
  final boolean isQrPayment;
  final boolean isPaymentPending;
  /**
   * Read by RetryClickListener to decide whether to open the OTP dialog after a failed booking.
   */
  final boolean applyPhoneUpdate;

  BookTicketCallback(
          Activity_BookTicket activity,
          boolean isQrPayment,
          boolean isPaymentPending,
          boolean applyPhoneUpdate) {
    this.activity = activity;
    this.isQrPayment = isQrPayment;
    this.isPaymentPending = isPaymentPending;
    this.applyPhoneUpdate = applyPhoneUpdate;
  }

  /**
   * Network or conversion failure: no ticket data exists, so the user only gets a generic retry
   * message.
   */
  @Override
  public void onFailure(Call<TicketListResponse> call, Throwable throwable) {
    activity.progressBar.setVisibility(View.GONE);
    try {
      // Clearing the flag can throw if the window is gone. Any such exception is ignored so the
      // buttons below are still re-enabled.
      activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    } catch (Exception e) {
    }

    activity.btnConfirmBooking.setEnabled(true);
    activity.btnQRPayment.setEnabled(true);

    try {
      AlertDialog.Builder builder =
              new AlertDialog.Builder(activity);
      builder.setTitle("Ticket Detail");
      builder.setMessage("Unable to book ticket , try again");
      builder.setCancelable(false);
      builder.setPositiveButton(
              "OK",
              new OkClickListener(this));
      final AlertDialog alertDialog;
      alertDialog = builder.create();
      // Showing a dialog for an activity that is finishing can fail, so the dialog is shown only
      // while the activity is alive.
      if ((!activity.isFinishing())) {
        alertDialog.show();
      }
    } catch (Exception ex) {
      // dialog exceptions
    }
  }

  /**
   * Only the first entry of the data list is examined. For example, with body status 1 and two
   * items, only get(0) decides the outcome.
   */
  @Override
  public void onResponse(Call<TicketListResponse> call, Response<TicketListResponse> response) {
    activity.progressBar.setVisibility(View.GONE);
    try {
      activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    } catch (Exception e) {
    }

    activity.btnConfirmBooking.setEnabled(true);
    activity.btnQRPayment.setEnabled(true);

    AlertDialog alertDialog;
    // A non-2xx reply or a missing body falls to the generic message dialog at the end of the
    // method.
    if ((response.isSuccessful()) && (response.body() != null)) {

      // Body status 1 with at least one item counts as a booking result. Any other body status, or
      // an empty list, shows the server message instead.
      if ((response.body().getStatus() == 1) && (response.body().getData() != null) && (response.body().getData().size() > 0)) {
        // success
        if ((response.body().getData().get(0).getStatus() == 1)) {
          // Ticket Success
          final TicketListResponse.TicketItem ticketItem = response.body().getData().get(0);
          try {
            String msg =
                    "PNRNO : "
                            + ticketItem.getPNRNO()
                            + "\n"
                            + "Message : "
                            + ticketItem.getMessage();

            // A booking is stored only when the server returned a non-empty PNR. The dialog is
            // shown either way.
            if ((!TextUtils.isEmpty(ticketItem.getPNRNO()))) {
              if ((ticketItem.getStatus() == 1)) {
                // success
                List<BookingEntity> bookingList = (new ArrayList<BookingEntity>());
                // The stored record combines the customer and trip fields currently on the screen
                // with the PNR from the reply.
                BookingEntity bookingEntity = new BookingEntity();
                bookingEntity.setPassengerName(activity.customerNameEditText.getText().toString());
                bookingEntity.setPassengerPhone(activity.customerPhoneEditText.getText().toString());
                bookingEntity.setSeatDetail(activity.seatList);
                bookingEntity.setTotalSeat(String.valueOf(activity.totalPax));
                bookingEntity.setTotalAmount(String.valueOf(activity.totalFare));
                bookingEntity.setPnr(ticketItem.getPNRNO());
                bookingEntity.setJourneyDate(activity.journeyDate);
                bookingEntity.setRouteName(activity.routeName);
                bookingList.add(bookingEntity);
                activity.database.getBusConnectDao().insertBookings(bookingList);
              }
            }

            AlertDialog.Builder builder =
                    new AlertDialog.Builder(activity);
            builder.setTitle("Ticket Detail");
            builder.setMessage(msg);
            builder.setCancelable(false);
            // OK leads on to the download and navigation steps in NavigateOnClickListener, which
            // needs the ticket item for its PNR and print URL.
            builder.setPositiveButton(
                    "OK",
                    new NavigateOnClickListener(this, ticketItem));
            alertDialog = builder.create();
            if ((!activity.isFinishing())) {
              alertDialog.show();
            }
          } catch (Exception e) {
            // dialog exceptions
          }

        } else {
          try {
            // ErrorMsg
            String msg = "PNRNO : " + response.body().getData().get(0).getPNRNO() + "\n" + "Message : " + response.body().getData().get(0).getMessage();
            // Item status -2 skips the dialog and calls submitQrPayment on the activity instead.
            // Any other failure status shows the server message together with the PNR.
            if ((response.body().getData().get(0).getStatus() == -2)) {
              activity.submitQrPayment();
            } else {
              AlertDialog.Builder builder =
                      new AlertDialog.Builder(activity);
              builder.setTitle("Ticket Detail");
              builder.setMessage(msg);
              builder.setCancelable(false);
              // On dismiss, the OTP dialog may be offered, depending on applyPhoneUpdate.
              builder.setPositiveButton(
                      "OK",
                      new RetryClickListener(this));
              alertDialog = builder.create();
              if ((!activity.isFinishing())) {
                alertDialog.show();
              }
            }
          } catch (Exception dex) {
            Log.e("ErrorBooking : ", " - - " + dex.getMessage());
            dex.printStackTrace();
          }
        }
      } else {
        // Body status other than 1, or no items: the body's own message is shown as it stands.
        try {
          AlertDialog.Builder builder =
                  new AlertDialog.Builder(activity);
          builder.setTitle("Ticket Detail");
          builder.setMessage((response.body()).getMessage());
          builder.setCancelable(false);
          builder.setPositiveButton(
                  "OK",
                  new DismissClickListener(this));
          alertDialog = builder.create();
          if ((!activity.isFinishing())) {
            alertDialog.show();
          }
        } catch (Exception dex) {
          // dialog exceptions
        }
      }
    } else {
      // HTTP error or null body, handled the same way as onFailure.
      try {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(activity);
        builder.setTitle("Ticket Detail");
        builder.setMessage("Unable to book ticket , try again");
        builder.setCancelable(false);
        builder.setPositiveButton(
                "OK",
                new CloseClickListener(this));
        alertDialog = builder.create();
        if ((!activity.isFinishing())) {
          alertDialog.show();
        }
      } catch (Exception dex) {
        // dialog exceptions
      }
    }
  }
}
