/*
 * Button handler for the dialog shown when the booking reply is unsuccessful or empty; it cancels
 * the dialog.
 */
package com.galnofen.its.busconnect.activity;

import android.content.DialogInterface;

class CloseClickListener implements DialogInterface.OnClickListener {
  final BookTicketCallback callback;

  CloseClickListener(BookTicketCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onClick(DialogInterface dialog, int i) {
    dialog.cancel();
  }

}
