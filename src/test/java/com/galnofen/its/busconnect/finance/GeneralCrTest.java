/*
 * Checks the general CR entry screen, reached from the home menu. Typing a sub total must fill in
 * the GST and grand total fields, and the save is checked against the stub store's
 * generalCrEntries table. A second test submits while the session is offline and expects the
 * loader dialog closed and the internet-error toast shown.
 */
package com.galnofen.its.busconnect.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.TextView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.testsupport.Screens;
import com.galnofen.its.busconnect.testsupport.StubSession;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The general CR entry: GST worked out from the sub total, and the entry stored. */
@RunWith(RobolectricTestRunner.class)
public class GeneralCrTest {

    @Test
    public void crEntryTakesItsGstFromTheSubTotal() {
        // The table size is taken before the screen opens, so entries.get(before) is the first row
        // appended by this save.
        JsonArray entries = StubSession.start().store().table("generalCrEntries");
        int before = entries.size();
        Activity cr = FinanceScreens.fromHome("General CR");
        Screens.type(cr, R.id.actv_head_of_ac, "Counter Rent");
        Screens.type(cr, R.id.actv_mode, "Cash");
        Screens.type(cr, R.id.edt_sub_total, "100");
        // A sub total of 100 must give GST 18.0 and a grand total of 118.0 before anything is
        // submitted.
        assertEquals("18.0", ((TextView) cr.findViewById(R.id.edt_gst)).getText().toString());
        assertEquals("118.0", ((TextView) cr.findViewById(R.id.edt_grand_total)).getText().toString());
        // This first click has no received-from text, so the assertion below expects the field's
        // layout to show its error.
        cr.findViewById(R.id.btn_add_cr).performClick();
        assertEquals("Please Enter Received Form!!", ((com.google.android.material.textfield.TextInputLayout) cr.findViewById(R.id.ti_received_form)).getError().toString());
        Screens.type(cr, R.id.edt_received_form, "Ravi Stores");
        Screens.type(cr, R.id.edt_narration, "December rent");
        cr.findViewById(R.id.btn_add_cr).performClick();
        // The row reaches the stub store only after the request is handled, so the test polls
        // until the table grows.
        StubSession.waitFor(() -> entries.size() > before);
        JsonObject stored = entries.get(before).getAsJsonObject();
        assertEquals(18.0, stored.get("GCREM_GST").getAsDouble(), 0.001);
        assertEquals("3", stored.get("GCRM_ID").getAsString());
    }

    @Test
    public void failedSubmitClosesTheLoaderAndSaysSo() {
        Activity cr = FinanceScreens.fromHome("General CR");
        Screens.type(cr, R.id.actv_head_of_ac, "Counter Rent");
        Screens.type(cr, R.id.actv_mode, "Cash");
        Screens.type(cr, R.id.edt_sub_total, "100");
        Screens.type(cr, R.id.edt_received_form, "Ravi Stores");
        Screens.type(cr, R.id.edt_narration, "December rent");
        String error = cr.getString(R.string.interneterror);
        // The toast is awaited inside the offline block, so the failure is seen while requests
        // still cannot go through.
        StubSession.offline(() -> {
            cr.findViewById(R.id.btn_add_cr).performClick();
            StubSession.waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        });
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        // The latest dialog is the loader, and a failed request must leave it dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
