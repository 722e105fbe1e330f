package com.galnofen.its.busconnect.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.BaseActivity;

public class Activity_BookTicket extends BaseActivity  {
    private String agentNamesCsv;
    private String bookingTypeCode;
    private String operatorName;
    private String busType;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 465 expects exactly two results, both granted (0 is PERMISSION_GRANTED);
        // anything else, including an empty result from a cancelled request, shows the storage
        // dialog.
        if (requestCode == 465) {
            if (grantResults.length != 2 || grantResults[0] != 0 || grantResults[1] != 0) {
                this.showStoragePermissionDialog();
            }
        } else if (requestCode == 466) {
            Log.e("Grant : ", " - - " + grantResults.length + " --  " + (grantResults.length > 0 ? String.valueOf(grantResults[0]) : ""));
            // Only a single granted result opens the contact picker; the picker's answer comes
            // back under request code 1.
            if (grantResults.length == 1 && grantResults[0] == 0) {
                Intent Contact = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
                this.startActivityForResult(Contact, 1);
            } else {
                Toast.makeText(this, "Can't use contacts without permission.", 0).show();
            }
        }

    }

    String addressStr;

    /**
     * Shows journeyDate in txt_mobile_number and waits for the OTP before confirming the booking.
     */
    public void showOtpDialog(String journeyDate) {
        try {
            final Dialog dialog = new Dialog(Activity_BookTicket.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so only the close icon or a non-empty submit dismisses it.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_wallet_otp_verification);

            final TextView txtMobileNumber = dialog.findViewById(R.id.txt_mobile_number);
            ImageView img_close = dialog.findViewById(R.id.img_close);
            final EditText address = dialog.findViewById(R.id.edt_otp);
            Button btn_submit_otp = dialog.findViewById(R.id.btn_submit_otp);
            txtMobileNumber.setText(journeyDate);

            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            btn_submit_otp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Whitespace-only input counts as empty and keeps the dialog open.
                    if (TextUtils.isEmpty(address.getText().toString().trim())) {
                        address.setError("Enter OTP");
                        address.requestFocus();
                    } else {
                        // A failure to hide the keyboard is ignored so the booking still goes
                        // ahead.
                        try {
                            InputMethodManager imm = (InputMethodManager)
                                    getSystemService(Activity.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(address.getWindowToken(), 0);
                        } catch (Exception ignored) {
                        }
                        // The trimmed OTP is kept in addressStr before the dialog closes.
                        addressStr = address.getText().toString().trim();
                        dialog.dismiss();
                        // If a duplicate seat is found, nothing is booked and the screen backs
                        // out.
                        if (!hasDuplicateSeat()) {
                            confirmBooking(true, false, false);
                        } else
                            onBackPressed();
                    }
                }
            });
            if (dialog.getWindow() != null) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            // Showing a dialog on a finishing activity throws a bad-token error.
            if (!isFinishing()) {
                dialog.show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
