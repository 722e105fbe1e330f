/*
 * A full-screen camera scanner that hands the first decoded barcode's text back to the calling
 * screen under the "data" extra with RESULT_OK, then closes. The scanner view is created in
 * onCreate. The camera is started, with this activity as result handler, in onResume and stopped
 * in onPause, so it runs only while the screen is in the foreground.
 */
package com.galnofen.its.busconnect.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class BarCodeScannerActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {

    private ZXingScannerView scanner;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        scanner = new ZXingScannerView(this);
        setContentView(scanner);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (scanner != null) scanner.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (scanner != null) {
            scanner.setResultHandler(this);
            scanner.startCamera();
        }
    }

    @Override
    public void handleResult(Result scanResult) {
        Intent intent = new Intent();
        intent.putExtra("data", scanResult.getText());
        setResult(RESULT_OK, intent);
        finish();

        // If you would like to resume scanning, call this method below:
        if (scanner != null) scanner.resumeCameraPreview(this);
    }
}
