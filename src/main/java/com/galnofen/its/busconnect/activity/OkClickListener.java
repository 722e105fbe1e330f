/*
 * Button handler for the generic failure dialog shown when the booking request itself fails; it
 * cancels the dialog.
 */
package com.galnofen.its.busconnect.activity;

import android.content.DialogInterface;

class OkClickListener implements DialogInterface.OnClickListener{
  final BookTicketCallback callback;
  OkClickListener(BookTicketCallback callback) {
    this.callback=callback;
  }

  @Override
  public void onClick(DialogInterface dialog, int i) {
    dialog.cancel();
  }

}
