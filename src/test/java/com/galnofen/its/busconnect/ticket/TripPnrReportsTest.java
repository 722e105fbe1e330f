package com.galnofen.its.busconnect.ticket;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.BookingTypeWisePNRDetailsActivity;
import com.galnofen.its.busconnect.activity.CancelReportByRouteTimeActivity;
import com.galnofen.its.busconnect.testsupport.StubSession;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    private static String firstRowText(Activity screen, int listId, int textId) {
        RecyclerView list = screen.findViewById(listId);
        StubSession.waitFor(() -> list.getChildCount() > 0);
        return ((TextView) list.getChildAt(0).findViewById(textId)).getText().toString();
    }

    @Test
    public void listsTheTripsPnrsOfOneBookingType() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookingTypeWisePNRDetailsActivity.class)
                .putExtra("BookingTypeID", "3").putExtra("JourneyDate", "20-12-2026")
                .putExtra("RouteID", 1).putExtra("TimeID", 1).putExtra("ArrangementID", 0).putExtra("FromCityID", 0);
        Activity screen = Robolectric.buildActivity(BookingTypeWisePNRDetailsActivity.class, intent).setup().get();
        assertEquals("GT1002", firstRowText(screen, R.id.recycler_booking_type_details, R.id.txt_pnr_number));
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

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CancelReportByRouteTimeActivity.class)
                .putExtra("JourneyDate", booking.get("JourneyDate").getAsString()).putExtra("JourneyStartTime", "21:30")
                .putExtra("RouteId", "1").putExtra("RouteTimeId", "1").putExtra("FromCityId", "1");
        Activity screen = Robolectric.buildActivity(CancelReportByRouteTimeActivity.class, intent).setup().get();
        RecyclerView groups = screen.findViewById(R.id.recycler_view_cancel);
        StubSession.waitFor(() -> groups.getChildCount() > 0);
        assertEquals("Ahmedabad Paldi", ((TextView) groups.getChildAt(0).findViewById(R.id.txt_group_by_header)).getText().toString());
        assertEquals("CR8001", firstRowText(screen, R.id.recycler_seat_details, R.id.pnr_tkt_no));
    }
}
