package com.galnofen.its.busconnect.ticket;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.Cancellation_Activity;
import com.galnofen.its.busconnect.activity.SeatArrangementActivity;
import com.galnofen.its.busconnect.testsupport.Screens;
import com.galnofen.its.busconnect.testsupport.StubSession;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import stubs.server.StubServer;

/** Cancelling seats of a ticket (Cancellation_Activity) as the seat chart opens it for a chosen seat. */
@RunWith(RobolectricTestRunner.class)
public class CancellationTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubSession.start();
        StubSession.login();
    }

    private static Activity open(String pnr, String seats, double amount) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Cancellation_Activity.class)
                .putExtra("PNRNO", pnr).putExtra("SEATDETAILS", seats).putExtra("TOTALAMOUNT", amount)
                .putExtra("BOOKINGTYPEID", "1").putExtra("COMPANY_ID", 1).putExtra("BRANCH_ID", 1)
                .putExtra("BRANCHUSER_ID", 11).putExtra("ROUTE_ID", 1).putExtra("TIME_ID", 1)
                .putExtra("FROMCITY_ID", 1).putExtra("TOCITY_ID", 4).putExtra("FromActivity", "SetPickupActivity");
        return Robolectric.buildActivity(Cancellation_Activity.class, intent).setup().get();
    }

    @Test
    public void cancelsTheChosenSeatWithNoLessThanThePolicysCharge() {
        JsonObject booking = PnrCancellationTest.bookAhead(server, "CX6001");
        Activity screen = open("CX6001", "L9", 900);
        TextView charge = screen.findViewById(R.id.ETt_refundCharge);
        StubSession.waitFor(() -> charge.length() > 0);
        assertEquals("90.0", charge.getText().toString());
        assertEquals("810", ((TextView) screen.findViewById(R.id.Et_refundAmt)).getText().toString());

        Screens.type(screen, R.id.ETt_refundCharge, "50");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));      // past the screen's double-tap guard
        screen.findViewById(R.id.btn_confirmCancel).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubSession.waitFor(() -> server.store().find("cancellations", "PNR", "CX6001") != null);
        assertEquals(90, server.store().find("cancellations", "PNR", "CX6001").get("RefundCharges").getAsInt());
        assertEquals("[{\"Name\":\"Dev Sen\",\"Age\":33,\"Gender\":\"M\",\"SeatNo\":\"L8\",\"Fare\":900}]",
                booking.get("passengers").toString());

        StubSession.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(SeatArrangementActivity.class.getName(), StubSession.nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void refusesToCancelACancelledTicket() {
        JsonObject booking = PnrCancellationTest.bookAhead(server, "CX6002");
        booking.addProperty("Status", "Cancelled");
        Activity screen = open("CX6002", "L9", 900);
        String refusal = "PNR CX6002 is already cancelled";
        StubSession.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && refusal.equals(((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString()));
        assertEquals(refusal, ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
