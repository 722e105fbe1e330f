package com.galnofen.its.busconnect.booking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.SetPickupActivity;
import com.galnofen.its.busconnect.testsupport.StubSession;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** Setting the pickup of a booked seat, as the seat chart opens it for a tapped seat. */
@RunWith(RobolectricTestRunner.class)
public class SetPickupTest {

    /** The newer chart of Ahmedabad to Mumbai on 20-12-2026, opened from the home search. */
    private static Activity chart() {
        StubSession.start().store().find("companies", "CompanyID", 1).getAsJsonObject("settings")
                .addProperty("OS_IsUpperLowerChartInBusConnect", 0);
        StubSession.login();
        return BookTicketTest.chart();
    }

    /** Taps the booked seat on the chart: the pickup screen it opens. */
    private static SetPickupActivity open(Activity chart, String seat) {
        SeatChartV2Test.seat(chart.getWindow().getDecorView(), seat).performClick();
        return StubSession.open(StubSession.nextStarted(chart));
    }

    @Test
    public void theChartOpensItWithTheBookingsPickupAndDropAndThePickupIsStored() {
        StubServer server = StubSession.start();
        Activity chart = chart();
        // L1 is GT1001's, from Ahmedabad Central to Mumbai Central
        SetPickupActivity activity = open(chart, "L1");
        assertEquals("Ahmedabad Central", ((TextView) activity.findViewById(R.id.txtPickupName)).getText().toString());
        assertEquals("Mumbai Central", ((TextView) activity.findViewById(R.id.txtDropName)).getText().toString());
        activity.findViewById(R.id.btnSetPickup).performClick();
        StubSession.waitFor(activity::isFinishing);

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("L1", shadow.getResultIntent().getStringExtra("ReportedSeatDetail"));
        JsonObject passenger = server.store().find("bookings", "PNR", "GT1001").getAsJsonArray("passengers").get(0).getAsJsonObject();
        assertEquals(1, passenger.get("IsPickUp").getAsInt());

        // a PNR the server no longer knows: GT1001 renamed once its seat L2 is open
        SetPickupActivity unknown = open(chart, "L2");
        server.store().find("bookings", "PNR", "GT1001").addProperty("PNR", "GT9999");
        unknown.findViewById(R.id.btnSetPickup).performClick();
        StubSession.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid PNR No", ShadowToast.getTextOfLatestToast());
    }
}
