/*
 * Button handler for the dialog showing a failed ticket status. It cancels the dialog and, when
 * phone updating was requested, opens the OTP dialog with the trimmed phone number.
 */
package com.galnofen.its.busconnect.activity;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {
  final BookTicketCallback callback;

  RetryClickListener(BookTicketCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onClick(DialogInterface dialog, int i) {
    dialog.cancel();
    if (callback.applyPhoneUpdate) {
      callback.activity.showOtpDialog(callback.activity.customerPhoneEditText.getText().toString().trim());
    }
  }

}
