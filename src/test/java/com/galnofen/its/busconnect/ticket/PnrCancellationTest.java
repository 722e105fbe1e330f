/*
 * Tests cancelling a booking by PNR on the policy cancellation screen, opened from the home menu,
 * against a stub server whose store each test seeds with a confirmed booking. loadPnr types the
 * PNR, taps Load and waits until the seat numbers appear. confirmCancel then types the charge,
 * taps Cancel, accepts the confirmation dialog and returns the dialog that replaces it, which
 * holds either the success message or the refusal message. Each test reads the booking's Status
 * afterwards to see whether the cancellation reached the store.
 */
package com.galnofen.its.busconnect.ticket;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.testsupport.Screens;
import com.galnofen.its.busconnect.testsupport.StubSession;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import stubs.server.StubServer;

/** PNR cancellation by policy (PolicyTicketCancelActivity): the PNR's details, then a cancel with a typed charge. */
@RunWith(RobolectricTestRunner.class)
public class PnrCancellationTest {
    /**
     * Reassigned in setUp before each test; bookAhead and every store check go through it.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = StubSession.start();
        StubSession.login();
    }

    /** A confirmed two-seat booking five days ahead, so the policy allows its cancellation. */
    static JsonObject bookAhead(StubServer server, String pnr) {
        // The journey date is today plus five days, formatted dd-MM-yyyy, so the booking falls
        // ahead of today on whatever day the test runs. The two 900 fares make the 1800 total and
        // net amount that the refund and the charge limit are checked against.
        JsonObject booking = JsonParser.parseString("{\"PNR\":\"" + pnr + "\",\"CompanyID\":1,\"RouteTimeID\":1,"
                + "\"JourneyDate\":\"" + LocalDate.now().plusDays(5).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")) + "\","
                + "\"FromCityID\":1,\"ToCityID\":4,\"PickupID\":101,\"DropID\":401,\"BookingTypeID\":\"1\",\"BranchID\":1,"
                + "\"AgentID\":0,\"BookedByUserID\":11,\"BookingDate\":\"15-12-2026\",\"Mobile\":\"9876509999\",\"PaymentMode\":\"1\","
                + "\"passengers\":[{\"Name\":\"Ria Sen\",\"Age\":30,\"Gender\":\"F\",\"SeatNo\":\"L9\",\"Fare\":900},"
                + "{\"Name\":\"Dev Sen\",\"Age\":33,\"Gender\":\"M\",\"SeatNo\":\"L8\",\"Fare\":900}],"
                + "\"TotalAmount\":1800,\"Discount\":0,\"NetAmount\":1800,\"Status\":\"Confirmed\"}").getAsJsonObject();
        // Callers keep this returned object and read its Status after the cancel, so the checks
        // rely on it being the stored row that the cancellation updates.
        return server.store().insert("bookings", booking, "BookingID");
    }

    private Activity loadPnr(String pnr) {
        Activity screen = PnrSearchTest.fromMenu("PNR Cancellation");
        Screens.type(screen, R.id.edt_pnr_no, pnr);
        screen.findViewById(R.id.btn_Load_PNR).performClick();
        // Loading is asynchronous, and a non-empty seat number field is taken as the sign that the
        // PNR's details have arrived.
        StubSession.waitFor(() -> ((TextView) screen.findViewById(R.id.seat_number_txt)).length() > 0);
        return screen;
    }

    private static AlertDialog confirmCancel(Activity screen, String charge) {
        Screens.type(screen, R.id.edt_cancellation_charges, charge);
        screen.findViewById(R.id.btn_Cancel_Ticket).performClick();
        // At this point the latest dialog is the confirmation raised by the Cancel tap.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Once a different dialog is the latest, the server's answer has arrived, and that dialog
        // is returned whether it reports success or refusal.
        StubSession.waitFor(() -> ShadowDialog.getLatestDialog() != confirm);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void cancelsAPnrWithTheTypedCharge() {
        JsonObject booking = bookAhead(server, "PC7001");
        Activity screen = loadPnr("PC7001");
        assertEquals("L9,L8", ((TextView) screen.findViewById(R.id.seat_number_txt)).getText().toString());
        assertEquals("Ahmedabad Paldi", ((TextView) screen.findViewById(R.id.actv_BranchName)).getText().toString());

        // The refund of 1650 is the booking's net amount of 1800 less the typed charge of 150.
        AlertDialog done = confirmCancel(screen, "150");
        assertEquals("PNR PC7001 cancelled successfully. Refund amount 1650",
                ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Cancelled", booking.get("Status").getAsString());
        assertEquals(150, server.store().find("cancellations", "PNR", "PC7001").get("RefundCharges").getAsInt());
    }

    @Test
    public void refusesAChargeAboveTheAmountAndAnEmptyPnr() {
        Activity empty = PnrSearchTest.fromMenu("PNR Cancellation");
        empty.findViewById(R.id.btn_Load_PNR).performClick();
        // The toast is read straight after the click with no wait, so an empty PNR is expected to
        // be refused at once.
        assertEquals("Enter PNR No.", ShadowToast.getTextOfLatestToast());

        JsonObject booking = bookAhead(server, "PC7002");
        // A charge of 5000 exceeds the booking's net amount of 1800, which is the upper end of the
        // range named in the refusal.
        AlertDialog refused = confirmCancel(loadPnr("PC7002"), "5000");
        assertEquals("Cancellation charges must be between 0 and 1800",
                ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Confirmed", booking.get("Status").getAsString());
    }

    @Test
    public void aBranchTypedOverThePnrsOneAsksForAUserOfThatBranch() {
        JsonObject booking = bookAhead(server, "PC7003");
        Activity screen = loadPnr("PC7003");
        assertEquals("Ravi Patel", ((TextView) screen.findViewById(R.id.actv_BranchUser)).getText().toString());

        // the whole name typed rather than picked: the PNR's user (of Ahmedabad Paldi) no longer fits
        Screens.type(screen, R.id.actv_BranchName, "Surat Varachha");
        // Typing the branch name makes the screen load that branch's users. Waiting for the
        // adapter's first item to change keeps Cancel from being tapped before that load finishes.
        android.widget.AutoCompleteTextView users = screen.findViewById(R.id.actv_BranchUser);
        StubSession.waitFor(() -> users.getAdapter() != null && "Kiran Joshi".equals(users.getAdapter().getItem(0)));
        Screens.type(screen, R.id.edt_cancellation_charges, "150");
        screen.findViewById(R.id.btn_Cancel_Ticket).performClick();
        // The user loaded with the PNR belongs to the old branch, so the cancel is refused with a
        // toast and the booking stays confirmed.
        assertEquals("Select Branch User", ShadowToast.getTextOfLatestToast());
        assertEquals("Confirmed", booking.get("Status").getAsString());
    }
}
