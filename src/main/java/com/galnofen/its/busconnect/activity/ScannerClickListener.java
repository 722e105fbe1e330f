/*
 * Starts the barcode scanner for one pickup-person row. Each click first copies this row's name
 * field, phone field and header image into the activity's shared fields and sets scanTarget, so
 * the activity holds the views of the row clicked last. If CAMERA is not granted, the click only
 * asks for it, through a rationale dialog (CameraPermissionDialogListener) or a direct request,
 * both with code 101. Otherwise it hides the keyboard and starts BarCodeScannerActivity for a
 * result.
 */
package com.galnofen.its.busconnect.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.galnofen.its.busconnect.R;

import androidx.core.app.ActivityCompat;

class ScannerClickListener implements android.view.View.OnClickListener {
    final ScheduleCallback callback;
    /**
     * These three views are handed to the activity on every click rather than kept for later use
     * here.
     */
    final AutoCompleteTextView pickupManView;
    final AutoCompleteTextView pickupManPhoneView;
    final ImageView headerImage;

    ScannerClickListener(ScheduleCallback callback, AutoCompleteTextView pickupManView, AutoCompleteTextView pickupManPhoneView, ImageView headerImage) {
        this.callback = callback;
        this.pickupManView = pickupManView;
        this.pickupManPhoneView = pickupManPhoneView;
        this.headerImage = headerImage;
    }

    @Override
    public void onClick(View v) {
        // These assignments come before the permission check. They take effect even when this
        // click only requests the camera, and a later click on another row overwrites them.
        callback.activity.scanTarget = 5;
        callback.activity.pickupManView = pickupManView;
        callback.activity.pickupManPhoneView = pickupManPhoneView;
        callback.activity.headerImage = headerImage;
        if (ContextCompat.checkSelfPermission(callback.activity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // True when the user has denied the permission before without blocking further
            // prompts, so an explanation is shown first.
            if (ActivityCompat.shouldShowRequestPermissionRationale(callback.activity, Manifest.permission.CAMERA)) {
                // The dialog cannot be cancelled, so its only exit is the positive button, which
                // issues the permission request.
                new AlertDialog.Builder(callback.activity)
                        .setTitle("Permission Request")
                        .setMessage("permission Camera rationale")
                        .setIcon(R.drawable.ic_launcher)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.yes, new CameraPermissionDialogListener(this))
                        .setIcon(R.drawable.ic_launcher)
                        .show();
            } else {
                // The click ends here. The scanner is launched by this method only when the
                // permission was already granted.
                ActivityCompat.requestPermissions(callback.activity, new String[]{Manifest.permission.CAMERA}, 101);

            }
        } else {
            try {
                android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) callback.activity.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                // Nothing may have focus; a new View is then created so the token lookup below has
                // a non-null view to call.
                View view = callback.activity.getCurrentFocus();
                if (view == null) {
                    view = new View(callback.activity);
                }
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            } catch (Exception ex) {
            }
            Intent intent = new Intent(callback.activity, BarCodeScannerActivity.class);
            // 108: request code for the scanned barcode result
            callback.activity.startActivityForResult(intent, 108);
        }
    }
}
