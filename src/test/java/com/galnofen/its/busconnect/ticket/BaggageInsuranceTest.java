/*
 * Robolectric tests of baggage insurance against the stub server, reached through the seeded login
 * and the menu. The first test looks up a mobile number with no booking and expects a "No Record
 * Found" dialog, then looks up PNR 50001, opens the premium details screen, adds two bags,
 * confirms, and reads the stored insurance from the server's store. The second goes back while the
 * lookup is still running and expects no dialog newer than the loader.
 */
package com.galnofen.its.busconnect.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.BaggagePremiumDetailsActivity;
import com.galnofen.its.busconnect.testsupport.Screens;
import com.galnofen.its.busconnect.testsupport.StubSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.StubServer;

/** Baggage insurance: a PNR's candidates (BaggagePremiumActivity), then bags priced and confirmed. */
@RunWith(RobolectricTestRunner.class)
public class BaggageInsuranceTest {

    /** The message of the latest dialog (the loader's, until the answer's dialog shows). */
    private static String message() {
        // No dialog may have shown yet, and a dialog may lack a message view, so both cases give
        // "" and polling on this never throws.
        TextView message = ShadowAlertDialog.getLatestAlertDialog() == null ? null
                : ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    @Test
    public void findsNoRecordForAnUnknownMobileAndInsuresTheBagsOfAPnr() {
        // The server is kept so the test can read its store after the confirm.
        StubServer server = StubSession.start();
        StubSession.login();
        Activity search = PnrSearchTest.fromMenu("Baggage Insurance");
        Screens.type(search, R.id.edt_mobile, "9000000000");
        search.findViewById(R.id.btn_get_details).performClick();
        // The loader's dialog shows first; the message changes only when the answer's dialog
        // replaces it, and since waitFor returns on timeout too, the assert after it is what fails
        // the test.
        StubSession.waitFor(() -> message().equals("No Record Found"));
        assertEquals("No Record Found", message());
        // Dismisses the answer's dialog before the second lookup.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Empties the mobile field, leaving only the PNR filled for the second lookup.
        Screens.type(search, R.id.edt_mobile, "");
        Screens.type(search, R.id.edt_pnr_no, "50001");
        search.findViewById(R.id.btn_get_details).performClick();
        Intent next = StubSession.nextStarted(search);
        assertEquals(BaggagePremiumDetailsActivity.class.getName(), next.getComponent().getClassName());

        Activity details = StubSession.open(next);
        // The name comes from the seeded booking of PNR 50001.
        assertEquals("Sanjay Kulkarni", ((TextView) details.findViewById(R.id.txt_cust_name)).getText().toString());
        Screens.type(details, R.id.edt_tag_no, "T-1");
        Screens.type(details, R.id.edt_insurance_value, "1500");
        details.findViewById(R.id.btn_add_bag).performClick();
        Screens.type(details, R.id.edt_tag_no, "T-2");
        Screens.type(details, R.id.edt_insurance_value, "800");
        details.findViewById(R.id.btn_add_bag).performClick();
        // Two bags insured for 1500 and 800 bring the shown premium total to 55.00.
        assertEquals("55.00", ((TextView) details.findViewById(R.id.txt_insurance_premium_amount_total)).getText().toString());

        details.findViewById(R.id.btn_confirm).performClick();
        // Accepts the confirmation dialog the confirm button opens.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The server stores the insurance when the answer's request arrives, so the test polls the
        // store until the table has a row.
        StubSession.waitFor(() -> server.store().table("baggageInsurances").size() > 0);
        // Payable is stored as the whole number 55, the same total the screen showed.
        assertEquals(55, server.store().find("baggageInsurances", "PNR", "50001").get("Payable").getAsInt());
    }

    @Test
    public void aNoRecordAnswerAfterBackShowsNoDialog() {
        // login calls start itself, so the seed data is reset here too.
        StubSession.login();
        Activity search = PnrSearchTest.fromMenu("Baggage Insurance");
        Screens.type(search, R.id.edt_mobile, "9000000000");
        search.findViewById(R.id.btn_get_details).performClick();
        // Right after the click the latest dialog is the loader, before any answer arrives.
        Dialog loader = ShadowAlertDialog.getLatestAlertDialog();
        search.findViewById(R.id.back_btn).performClick();
        StubSession.waitFor(() -> !loader.isShowing());
        // The same dialog is still the latest, so the no-record answer that arrived after back
        // showed nothing.
        assertSame(loader, ShadowAlertDialog.getLatestAlertDialog());
    }
}
