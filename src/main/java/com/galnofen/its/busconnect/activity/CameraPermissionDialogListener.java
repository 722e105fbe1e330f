/*
 * Handles the positive button of the camera rationale dialog that ScannerClickListener builds.
 * Pressing it asks the system for CAMERA on the owning activity.
 */
package com.galnofen.its.busconnect.activity;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

class CameraPermissionDialogListener implements android.content.DialogInterface.OnClickListener {
    final ScannerClickListener scannerListener;

    CameraPermissionDialogListener(ScannerClickListener scannerListener) {
        this.scannerListener = scannerListener;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        // Request code 101 matches the one ScannerClickListener uses when it asks directly, so
        // both routes report under one code.
        ActivityCompat.requestPermissions(scannerListener.callback.activity, new String[]{Manifest.permission.CAMERA}, 101);
    }
}
