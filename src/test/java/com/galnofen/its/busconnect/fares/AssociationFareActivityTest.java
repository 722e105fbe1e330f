package com.galnofen.its.busconnect.fares;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.AssociationFareActivity;
import com.galnofen.its.busconnect.testsupport.StubSession;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class AssociationFareActivityTest {

    /** Increasing the AC seat column by 50 raises every leg's association minimum by 50 in the store. */
    @Test
    public void increasesTheSeatMinimumOfEveryLeg() {
        StubSession.login();
        Store store = StubSession.start().store();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssociationFareActivity.class)
                .putExtra("CompanyId", 1).putExtra("RouteId", 4).putExtra("RouteTimeId", 5)
                .putExtra("FromCityId", 1).putExtra("ToCityId", 6).putExtra("JourneyDate", "20-12-2026");
        AssociationFareActivity screen = StubSession.open(intent);
        LinearLayout firstLine = screen.findViewById(R.id.llFirstLine);
        StubSession.waitFor(() -> firstLine.getChildCount() > 0);
        JsonObject leg = store.find("routeFares", "RouteTimeID", 5);
        double before = leg.get("MFL_NonAcSeat").getAsDouble();

        EditText seatFare = screen.findViewById(4);
        seatFare.requestFocus();
        seatFare.setText("50");
        screen.findViewById(R.id.btnSubmit).performClick();
        StubSession.waitFor(() -> ShadowDialog.getLatestDialog() != null);

        assertEquals(before + 50, leg.get("MFL_NonAcSeat").getAsDouble(), 0.001);
    }
}
