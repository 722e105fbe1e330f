package com.galnofen.its.busconnect.ticket;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.testsupport.StubSession;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** The seat chart's PNR lists for one trip: by booking type, and the cancellations grouped by branch. */
@RunWith(RobolectricTestRunner.class)
public class TripPnrReportsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubSession.start();
        StubSession.login();
    }

    /** The chart of Ahmedabad to Mumbai on that date, opened from the home search, once its seats are drawn. */
    static Activity chart(String date) {
        Activity chart = StubSession.chart("Ahmedabad", "Mumbai", date);
        StubSession.waitFor(() -> ((ViewGroup) chart.findViewById(R.id.li_Arrangement)).getChildCount() > 0);
        return chart;
    }

    /** Picks the report on the chart and taps Load Report: the screen it opens. */
    static Activity report(Activity chart, String name) {
        Spinner reports = chart.findViewById(R.id.sp_ReportName);
        for (int i = 0; i < reports.getCount(); i++) {
            if (name.equals(reports.getItemAtPosition(i))) reports.setSelection(i);
        }
        chart.findViewById(R.id.btnLoadReport).performClick();
        return StubSession.open(StubSession.nextStarted(chart));
    }

    private static TextView legend(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = legend(((ViewGroup) view).getChildAt(i), prefix);
            if (found != null) return found;
        }
        return null;
    }

    private static String firstRowText(Activity screen, int listId, int textId) {
        RecyclerView list = screen.findViewById(listId);
        StubSession.waitFor(() -> list.getChildCount() > 0);
        return ((TextView) list.getChildAt(0).findViewById(textId)).getText().toString();
    }

    @Test
    public void listsTheTripsPnrsOfOneBookingType() {
        // an agent booking of lower seat L4 from Ahmedabad: the chart's legend counts it, and its count opens the list
        // (the legend counts the lower deck's seats, and the list the chart's from city: the seed's U4 is upper, from Vadodara)
        JsonObject booking = server.store().find("bookings", "PNR", "GT1002").deepCopy();
        booking.addProperty("PNR", "GT4001");
        booking.addProperty("JourneyDate", "18-01-2027");
        booking.addProperty("FromCityID", 1);
        booking.addProperty("PickupID", 101);
        booking.getAsJsonArray("passengers").get(0).getAsJsonObject().addProperty("SeatNo", "L4");
        server.store().insert("bookings", booking, "BookingID");
        Activity chart = chart("18-01-2027");
        StubSession.waitFor(() -> legend(chart.getWindow().getDecorView(), "Agent - 1") != null);
        legend(chart.getWindow().getDecorView(), "Agent - 1").performClick();
        Activity screen = StubSession.open(StubSession.nextStarted(chart));
        assertEquals("GT4001", firstRowText(screen, R.id.recycler_booking_type_details, R.id.txt_pnr_number));
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recycler_booking_type_details)).getAdapter().getItemCount());
    }

    @Test
    public void listsTheTripsCancellationsByBranch() {
        JsonObject booking = PnrCancellationTest.bookAhead(server, "CR8001");
        JsonObject cancel = new JsonObject();
        cancel.addProperty("PNR", "CR8001");
        cancel.addProperty("RouteTimeID", 1);
        cancel.addProperty("JourneyDate", booking.get("JourneyDate").getAsString());
        cancel.addProperty("Seats", "L9");
        cancel.addProperty("CancelAmount", 900);
        cancel.addProperty("BranchID", 1);
        cancel.addProperty("UserID", 11);
        server.store().insert("cancellations", cancel, "CancelID");

        Activity screen = report(chart(booking.get("JourneyDate").getAsString()), "11. Cancel Report By RouteTime");
        RecyclerView groups = screen.findViewById(R.id.recycler_view_cancel);
        StubSession.waitFor(() -> groups.getChildCount() > 0);
        assertEquals("Ahmedabad Paldi", ((TextView) groups.getChildAt(0).findViewById(R.id.txt_group_by_header)).getText().toString());
        assertEquals("CR8001", firstRowText(screen, R.id.recycler_seat_details, R.id.pnr_tkt_no));
    }
}
