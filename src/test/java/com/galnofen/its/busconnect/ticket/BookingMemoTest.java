/*
 * One Robolectric test opens the booking memo from the reports of the seat chart for 20-12-2026
 * after the seeded login, then checks the seat and amount totals built from the stub server's
 * bookings and that an Agent group heading is shown.
 */
package com.galnofen.its.busconnect.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.testsupport.Screens;
import com.galnofen.its.busconnect.testsupport.StubSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The booking memo of one route time (Activity_BookingMemo), opened from the seat chart's reports. */
@RunWith(RobolectricTestRunner.class)
public class BookingMemoTest {

    @Test
    public void showsTheTripsBookingsGroupedWithTotals() {
        StubSession.start();
        StubSession.login();
        // The helpers open the chart for that date and pick the report by its menu label.
        Activity memo = TripPnrReportsTest.report(TripPnrReportsTest.chart("20-12-2026"), "20. Booking Memo");
        TextView seats = memo.findViewById(R.id.txtReport_Net_TotalSeat);
        // The totals arrive with the server's answer, so the test waits for the seat total to be
        // filled.
        StubSession.waitFor(() -> seats.length() > 0);
        assertEquals("3", seats.getText().toString());
        assertEquals("2750.0", ((TextView) memo.findViewById(R.id.txtReport_Net_TotalAmount)).getText().toString());
        assertTrue(Screens.texts(memo).contains("Agent"));
    }
}
