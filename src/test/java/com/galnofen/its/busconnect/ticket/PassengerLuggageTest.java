/*
 * Drives the passenger luggage screen against a stub server, opening it from the home menu as a
 * user does. It checks three outcomes: a save for a known PNR stores one luggage row and reports
 * the net amount, an unknown PNR is refused without adding a second row, and a freight made of a
 * lone decimal point is caught on the form with nothing stored. The shared helper fills every
 * field in one fixed order and taps Save, so each case differs only in the freight it passes.
 */
package com.galnofen.its.busconnect.ticket;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.testsupport.Screens;
import com.galnofen.its.busconnect.testsupport.StubSession;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** Luggage booked against a PNR (PassengerLuggageActivity): freight and charges, stored by the server. */
@RunWith(RobolectricTestRunner.class)
public class PassengerLuggageTest {

    /** Types PNR GT1003's two bags (charge weight 20, actual 18) with this freight and taps Save. */
    private static void saveTwoBags(Activity screen, String freight) {
        // GT1003 has to be a PNR already in the stub server's seed data, since the first test
        // expects its save to succeed.
        Screens.type(screen, R.id.edt_passenger_pnr, "GT1003");
        Screens.type(screen, R.id.edt_no_of_articals, "2");
        Screens.type(screen, R.id.edt_charge_weight, "20");
        Screens.type(screen, R.id.edt_actual_weight, "18");
        Screens.type(screen, R.id.edt_freight, freight);
        Screens.type(screen, R.id.edt_passenger_note, "two bags");
        screen.findViewById(R.id.btn_save_luggage_details).performClick();
    }

    @Test
    public void booksLuggageAgainstAPnrAndRefusesAnUnknownOne() {
        // Each test starts its own stub server and session, and the luggage rows are counted in
        // that server's store.
        StubServer server = StubSession.start();
        StubSession.login();
        Activity screen = PnrSearchTest.fromMenu("Passenger Luggage");
        saveTwoBags(screen, "100");
        // The row is awaited first and the toast second, so the toast's text is only compared once
        // a toast exists.
        StubSession.waitFor(() -> server.store().table("passengerLuggage").size() > 0);
        StubSession.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Luggage saved for PNR GT1003, net amount 110", ShadowToast.getTextOfLatestToast());

        // The same screen is reused with new values typed over the first ones, and the row count
        // staying at 1 afterwards shows that the refused PNR adds nothing.
        Screens.type(screen, R.id.edt_passenger_pnr, "NOSUCH");
        Screens.type(screen, R.id.edt_no_of_articals, "1");
        Screens.type(screen, R.id.edt_charge_weight, "5");
        Screens.type(screen, R.id.edt_actual_weight, "5");
        Screens.type(screen, R.id.edt_freight, "40");
        Screens.type(screen, R.id.edt_passenger_note, "box");
        screen.findViewById(R.id.btn_save_luggage_details).performClick();
        StubSession.waitFor(() -> "Invalid PNR No".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Invalid PNR No", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store().table("passengerLuggage").size());
    }

    /** A lone decimal point typed as the freight: Save asks for the freight amount and stores nothing. */
    @Test
    public void aLoneDecimalPointAsTheFreightIsRefused() {
        StubServer server = StubSession.start();
        StubSession.login();
        Activity screen = PnrSearchTest.fromMenu("Passenger Luggage");
        // No wait follows this save, so the freight error is expected on the form as soon as Save
        // is clicked.
        saveTwoBags(screen, ".");

        assertEquals("Please Enter Freight Amount", ((TextInputLayout) screen.findViewById(R.id.ti_freight)).getError().toString());
        assertEquals(0, server.store().table("passengerLuggage").size());
    }
}
