/*
 * Robolectric tests of changing a ticket through the stub server. The first books seats L4 and L5
 * from the chart five days ahead, finds the booking by PNR on Modify Ticket, opens
 * PNRModifyChartActivity, picks L3 and L6 and submits, then checks the stored seats, the unchanged
 * net amount and a modification record with its user and date. The second checks that the chart's
 * refresh reopens it for the same PNR with its pickup points loaded. The third looks up a PNR that
 * has schedules and then one whose route has no buses, and expects the schedules to be cleared so
 * that Modify Ticket starts nothing. Each button tap on Modify Ticket is preceded by a two-second
 * clock advance to get past the screen's double-tap guard.
 */
package com.galnofen.its.busconnect.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.booking.BookTicketTest;
import com.galnofen.its.busconnect.modifyticket.PNRModifyChartActivity;
import com.galnofen.its.busconnect.testsupport.Screens;
import com.galnofen.its.busconnect.testsupport.StubSession;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import stubs.server.StubServer;

/** Changing a ticket: ModifyTicketActivity finds the booking and its schedules, PNRModifyChartActivity reschedules it. */
@RunWith(RobolectricTestRunner.class)
public class ModifyTicketTest {

    @Test
    public void findsTheBookingAndMovesItToAnotherSeat() {
        StubServer server = StubSession.start();
        StubSession.login();
        // booked from the chart five days ahead: 1900 in fares, 95 GST and 5 round-up
        String date = LocalDate.now().plusDays(5).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        // Books seats L4 and L5 for a passenger whose mobile number is used only here, so the
        // booking can be found by that number.
        BookTicketTest.book(BookTicketTest.bookingScreen(BookTicketTest.chart(date), "L4", "L5"), "Confirm", "Ria Sen", "9876509999", R.id.btnConfirmBooking);
        // The store's own booking object, whose later changes by the server the test reads
        // directly.
        JsonObject booking = server.store().where("bookings", "Mobile", "9876509999").get(0);
        String pnr = booking.get("PNR").getAsString();
        // Kept from before the change to compare with the amount after it.
        double net = booking.get("NetAmount").getAsDouble();
        Activity modify = PnrSearchTest.fromMenu("Modify Ticket");
        Screens.type(modify, R.id.txtPNRNoSearch, pnr);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));      // past the screen's double-tap guard
        modify.findViewById(R.id.btnViewPNRDetail).performClick();
        Spinner schedules = modify.findViewById(R.id.et_journeyTime);
        // The passenger's details and the schedules come with the server's answer, so the test
        // waits for the spinner to fill.
        StubSession.waitFor(() -> schedules.getAdapter() != null && schedules.getAdapter().getCount() > 0);
        assertEquals("Ria Sen", ((TextView) modify.findViewById(R.id.txtName)).getText().toString());

        // The previous tap was under a second ago on the advanced clock, so the guard is passed
        // again.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        modify.findViewById(R.id.btnModifyTicket).performClick();
        Intent next = StubSession.nextStarted(modify);
        assertEquals(PNRModifyChartActivity.class.getName(), next.getComponent().getClassName());
        // The PNR is handed to the chart as the PNRNo extra.
        assertEquals(pnr, next.getStringExtra("PNRNo"));

        Activity chart = StubSession.open(next);
        // Each child is a seat whose text starts with the seat name and a newline.
        android.view.ViewGroup seats = chart.findViewById(R.id.li_Arrangement);
        StubSession.waitFor(() -> seats.getChildCount() > 0);
        // The trailing newline keeps "L3" from also matching a seat such as "L30".
        for (String seat : new String[]{"L3\n", "L6\n"}) {
            for (int i = 0; i < seats.getChildCount(); i++) {
                if (((TextView) seats.getChildAt(i)).getText().toString().startsWith(seat)) seats.getChildAt(i).performClick();
            }
            // Each seat tap opens a dialog that has to be accepted before the next seat is picked.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            StubSession.waitFor(() -> true);      // the dialog hands its click over through the main looper
        }
        // Submits the change of seats.
        chart.findViewById(R.id.btn_ModifyTicket).performClick();
        // the server changes the booking while holding its store, so it is read under that lock too
        StubSession.waitFor(() -> {
            synchronized (server.store()) {
                return booking.toString().contains("\"SeatNo\":\"L6\"");
            }
        });
        // The two booked seats L4 and L5 now read L3 and L6.
        assertEquals("[\"L3\",\"L6\"]", PnrSearchTest.seatsOf(booking));
        // the booking keeps its GST and round-up; the change is stored apart, with its user and date
        assertEquals(net, booking.get("NetAmount").getAsDouble(), 0);
        JsonObject change = server.store().table("modifications").get(0).getAsJsonObject();
        // Read as a string so the comparison holds whether the server stored the id as a number or
        // as text.
        assertEquals("11", change.get("UserID").getAsString());
        // Only the date part is checked, as a time may follow it.
        assertTrue(change.get("ModifyDate").getAsString().startsWith(LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))));
    }

    @Test
    public void theChartsRefreshReopensItForTheSamePnr() {
        StubServer server = StubSession.start();
        StubSession.login();
        // The booking carries passenger Ria Sen, checked once the chart has reopened.
        PnrCancellationTest.bookAhead(server, "MT8001");
        Activity modify = PnrSearchTest.fromMenu("Modify Ticket");
        Screens.type(modify, R.id.txtPNRNoSearch, "MT8001");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));      // past the screen's double-tap guard
        modify.findViewById(R.id.btnViewPNRDetail).performClick();
        Spinner schedules = modify.findViewById(R.id.et_journeyTime);
        StubSession.waitFor(() -> schedules.getAdapter() != null && schedules.getAdapter().getCount() > 0);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        modify.findViewById(R.id.btnModifyTicket).performClick();
        // Looks up the PNR and opens its modify chart just as in the first test.
        Activity chart = StubSession.open(StubSession.nextStarted(modify));

        // the refresh icon reopens the chart, which reads the route's company id for its pickup points
        chart.findViewById(R.id.img_referesh).performClick();
        // The refresh starts a new chart activity, which is built from the intent it started.
        Activity again = StubSession.open(StubSession.nextStarted(chart));
        Spinner pickups = again.findViewById(R.id.sp_BoardingPoint);
        // The pickup points arrive from the server, so the test waits for the spinner to fill.
        StubSession.waitFor(() -> pickups.getAdapter() != null && pickups.getAdapter().getCount() > 0);
        // The PNR is carried over into the reopened chart.
        assertEquals("MT8001", again.getIntent().getStringExtra("PNRNo"));
        assertEquals("Ria Sen", ((TextView) again.findViewById(R.id.edt_passenger_name)).getText().toString());
        // waitFor returns on timeout as well, so this assert is what fails the test when no pickup
        // points arrived.
        assertTrue(pickups.getAdapter().getCount() > 0);
    }

    @Test
    public void aPnrWithNoBusesIsNotChangedOnTheTripOfThePnrBefore() {
        StubServer server = StubSession.start();
        StubSession.login();
        PnrCancellationTest.bookAhead(server, "MT8002");
        // A second booking that is later moved onto a route with no buses.
        JsonObject other = PnrCancellationTest.bookAhead(server, "MT8003");
        // Written under the store's lock because the server reads and changes these objects while
        // holding it.
        synchronized (server.store()) {
            // Rajkot to Udaipur, where no bus runs
            other.addProperty("FromCityID", 5);
            other.addProperty("ToCityID", 6);
        }
        Activity modify = PnrSearchTest.fromMenu("Modify Ticket");
        Spinner schedules = modify.findViewById(R.id.et_journeyTime);
        Screens.type(modify, R.id.txtPNRNoSearch, "MT8002");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));      // past the screen's double-tap guard
        modify.findViewById(R.id.btnViewPNRDetail).performClick();
        // The first PNR loads its schedules, filling the spinner.
        StubSession.waitFor(() -> schedules.getAdapter() != null && schedules.getAdapter().getCount() > 0);

        Screens.type(modify, R.id.txtPNRNoSearch, "MT8003");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        modify.findViewById(R.id.btnViewPNRDetail).performClick();
        // The second lookup finds no schedules, and the app says so in a toast.
        StubSession.waitFor(() -> "Oops schedule data unavailable !!!".equals(ShadowToast.getTextOfLatestToast()));
        // The adapter is dropped, so the first PNR's schedules are not left on screen for the
        // second.
        assertEquals(null, schedules.getAdapter());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        modify.findViewById(R.id.btnModifyTicket).performClick();
        // With no schedule to pick, Modify Ticket only shows this toast.
        assertEquals("Please select valid journey date and time !", ShadowToast.getTextOfLatestToast());
        // No screen was started.
        assertEquals(null, shadowOf(modify.getApplication()).getNextStartedActivity());
    }
}
