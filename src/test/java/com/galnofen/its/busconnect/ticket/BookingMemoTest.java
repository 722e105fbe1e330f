package com.galnofen.its.busconnect.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.Activity_BookingMemo;
import com.galnofen.its.busconnect.testsupport.Screens;
import com.galnofen.its.busconnect.testsupport.StubSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The booking memo of one route time (Activity_BookingMemo), as the seat chart opens it. */
@RunWith(RobolectricTestRunner.class)
public class BookingMemoTest {

    @Test
    public void showsTheTripsBookingsGroupedWithTotals() {
        StubSession.start();
        StubSession.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_BookingMemo.class)
                .putExtra("COMPANY_ID", 1).putExtra("ROUTE_ID", 1).putExtra("TIME_ID", 1)
                .putExtra("FROMCITY_ID", 1).putExtra("BRANCHUSER_ID", 11).putExtra("JOURNEY_DATE", "20-12-2026");
        Activity memo = Robolectric.buildActivity(Activity_BookingMemo.class, intent).setup().get();
        TextView seats = memo.findViewById(R.id.txtReport_Net_TotalSeat);
        StubSession.waitFor(() -> seats.length() > 0);
        assertEquals("3", seats.getText().toString());
        assertEquals("2750.0", ((TextView) memo.findViewById(R.id.txtReport_Net_TotalAmount)).getText().toString());
        assertTrue(Screens.texts(memo).contains("Agent"));
    }
}
