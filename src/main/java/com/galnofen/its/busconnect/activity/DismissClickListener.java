/*
 * Button handler for the dialog showing the server's own rejection message; it cancels the dialog.
 */
package com.galnofen.its.busconnect.activity;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
  final BookTicketCallback callback;

  DismissClickListener(BookTicketCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onClick(DialogInterface dialog, int i) {
    dialog.cancel();
  }

}
