/*
 * Robolectric tests of cancelling a ticket booked ahead on the stub server. Each test logs in
 * afresh in setUp, books a PNR with PnrCancellationTest.bookAhead, opens the chart for its journey
 * date and drags seat L8 to Cancel, which starts the cancellation screen. The first test checks
 * the proposed charge and refund, that typing a lower charge still stores the policy's charge,
 * that the booking turns Cancelled and that the final dialog returns to the seat chart. The second
 * marks the booking cancelled after the chart has opened and expects the server's refusal message.
 */
package com.galnofen.its.busconnect.ticket;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.SeatArrangementActivity;
import com.galnofen.its.busconnect.testsupport.Screens;
import com.galnofen.its.busconnect.testsupport.StubSession;
import com.galnofen.its.busconnect.trips.SeatChartTest;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import stubs.server.StubServer;

/** Cancelling seats of a ticket (Cancellation_Activity) as the seat chart opens it for a seat dragged to Cancel. */
@RunWith(RobolectricTestRunner.class)
public class CancellationTest {
    /**
     * Set in setUp; each test runs in a new application, so start has reset the seed data before
     * it.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = StubSession.start();
        StubSession.login();
    }

    /** Drags the ticket's seat L8 on the open chart to Cancel and confirms: the cancellation screen the chart opens. */
    private static Activity cancelFrom(Activity chart) throws Exception {
        // The chart has to show seat L8 as part of the booked PNR for the drag to start a
        // cancellation.
        SeatChartTest.drag((SeatArrangementActivity) chart, "L8", chart.findViewById(R.id.btnCancelTicket));
        // Confirms the dialog the drop opens; the chart then starts the cancellation screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnReportedConfirm).performClick();
        return StubSession.open(StubSession.nextStarted(chart));
    }

    @Test
    public void cancelsTheTicketWithNoLessThanThePolicysCharge() throws Exception {
        // The test holds the store's own booking object, so the server's change to Status shows in
        // it, and changes made to it reach the server.
        JsonObject booking = PnrCancellationTest.bookAhead(server, "CX6001");
        // the chart cancels both seats of the PNR: 1800, less the policy's 10%
        Activity screen = cancelFrom(TripPnrReportsTest.chart(booking.get("JourneyDate").getAsString()));
        assertEquals("CX6001", screen.getIntent().getStringExtra("PNRNO"));
        TextView charge = screen.findViewById(R.id.ETt_refundCharge);
        StubSession.waitFor(() -> charge.length() > 0);
        // The policy's 10% of 1800 is 180.0, leaving a refund of 1620.
        assertEquals("180.0", charge.getText().toString());
        assertEquals("1620", ((TextView) screen.findViewById(R.id.Et_refundAmt)).getText().toString());

        // Types a charge below the policy's 180.
        Screens.type(screen, R.id.ETt_refundCharge, "50");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));      // past the screen's double-tap guard
        screen.findViewById(R.id.btn_confirmCancel).performClick();
        // Accepts the confirmation of the cancel.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubSession.waitFor(() -> server.store().find("cancellations", "PNR", "CX6001") != null);
        // The stored charge is still 180, so the lower typed charge is not kept.
        assertEquals(180, server.store().find("cancellations", "PNR", "CX6001").get("RefundCharges").getAsInt());
        assertEquals("Cancelled", booking.get("Status").getAsString());

        // The final dialog shows once the server has answered the cancel.
        StubSession.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Its positive button starts the seat chart again.
        assertEquals(SeatArrangementActivity.class.getName(), StubSession.nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void refusesToCancelACancelledTicket() throws Exception {
        JsonObject booking = PnrCancellationTest.bookAhead(server, "CX6002");
        Activity chart = TripPnrReportsTest.chart(booking.get("JourneyDate").getAsString());
        booking.addProperty("Status", "Cancelled");      // cancelled elsewhere while the chart is open
        cancelFrom(chart);
        String refusal = "PNR CX6002 is already cancelled";
        // No alert may have shown yet, so the null check comes before reading the message.
        StubSession.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && refusal.equals(((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString()));
        assertEquals(refusal, ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
