package com.galnofen.its.busconnect.booking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.SetPickupActivity;
import com.galnofen.its.busconnect.testsupport.StubSession;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** Setting the pickup of a booked seat, as the seat chart opens it for a tapped seat. */
@RunWith(RobolectricTestRunner.class)
public class SetPickupTest {

    static SetPickupActivity open(String pnr, String seat) {
        return StubSession.open(new Intent(RuntimeEnvironment.getApplication(), SetPickupActivity.class)
                .putExtra("COMPANY_ID", 1).putExtra("BRANCHUSER_ID", 11).putExtra("ROUTE_ID", 1).putExtra("TIME_ID", 1)
                .putExtra("FROMCITY_ID", 1).putExtra("TOCITY_ID", 4).putExtra("PNRNO", pnr).putExtra("SEAT", seat)
                .putExtra("PAX_NAME", "Amit Desai").putExtra("PICKUP_NAME", "Ahmedabad Central").putExtra("TOTALAMOUNT", "1900"));
    }

    @Test
    public void theNewerChartOpensItWithTheBookingsPickupAndDrop() {
        StubSession.start().store().find("companies", "CompanyID", 1).getAsJsonObject("settings")
                .addProperty("OS_IsUpperLowerChartInBusConnect", 0);
        StubSession.login();
        Activity chart = BookTicketTest.chart();
        // L1 is GT1001's, from Ahmedabad Central to Mumbai Central
        SeatChartV2Test.seat(chart.getWindow().getDecorView(), "L1").performClick();
        SetPickupActivity pickup = StubSession.open(StubSession.nextStarted(chart));
        assertEquals("Ahmedabad Central", ((TextView) pickup.findViewById(R.id.txtPickupName)).getText().toString());
        assertEquals("Mumbai Central", ((TextView) pickup.findViewById(R.id.txtDropName)).getText().toString());
    }

    @Test
    public void pickupIsStoredAndTheSeatGoesBackToTheChart() {
        StubServer server = StubSession.start();
        SetPickupActivity activity = open("GT1001", "L1");
        activity.findViewById(R.id.btnSetPickup).performClick();
        StubSession.waitFor(activity::isFinishing);

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("L1", shadow.getResultIntent().getStringExtra("ReportedSeatDetail"));
        JsonObject passenger = server.store().find("bookings", "PNR", "GT1001").getAsJsonArray("passengers").get(0).getAsJsonObject();
        assertEquals(1, passenger.get("IsPickUp").getAsInt());

        SetPickupActivity unknown = open("GT9999", "L1");
        unknown.findViewById(R.id.btnSetPickup).performClick();
        StubSession.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid PNR No", ShadowToast.getTextOfLatestToast());
    }
}
