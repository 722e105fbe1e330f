/*
 * Calls the scanner activity's result handler directly with a made-up QR result, with no camera
 * frame involved. It checks that the activity finishes with RESULT_OK and returns the scanned text
 * under the data extra.
 */
package com.galnofen.its.busconnect.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.galnofen.its.busconnect.activity.BarCodeScannerActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The scanner hands the scanned text back to the screen that asked for it (no camera frame under test). */
@RunWith(RobolectricTestRunner.class)
public class BarCodeScannerTest {

    @Test
    public void handsTheScannedTextBack() {
        BarCodeScannerActivity scanner = Robolectric.buildActivity(BarCodeScannerActivity.class).setup().get();
        // Only the text and the format are given; the raw bytes and the result points are null.
        scanner.handleResult(new Result("GT1002", null, null, BarcodeFormat.QR_CODE));
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals("GT1002", shadowOf(scanner).getResultIntent().getStringExtra("data"));
        assertTrue(scanner.isFinishing());
    }
}
