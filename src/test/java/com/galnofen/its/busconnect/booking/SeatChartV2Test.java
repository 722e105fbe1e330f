package com.galnofen.its.busconnect.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.DragEvent;
import android.widget.TextView;

import com.galnofen.its.busconnect.R;
import com.google.gson.JsonObject;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.StubServer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.galnofen.its.busconnect.activity.SeatArrangementActivityV2;
import com.galnofen.its.busconnect.testsupport.StubSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The newer seat chart of one trip against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class SeatChartV2Test {

    static Button seat(View view, String label) {
        if (view instanceof Button && ((Button) view).getText().toString().split("[-\\n]")[0].equals(label)) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = seat(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The chart of the first trip Ahmedabad to Mumbai on that date, for a company without the upper/lower chart. */
    static SeatArrangementActivityV2 open(String date) {
        StubSession.start().store().find("companies", "CompanyID", 1).getAsJsonObject("settings")
                .addProperty("OS_IsUpperLowerChartInBusConnect", 0);
        StubSession.login();
        return (SeatArrangementActivityV2) BookTicketTest.chart(date);
    }

    @Test
    public void itCountsTheSeatsBookedFromTheBranch() {
        StubServer server = StubSession.start();
        server.store().find("companies", "CompanyID", 1).getAsJsonObject("settings").addProperty("OS_IsUpperLowerChartInBusConnect", 0);
        // a branch named as its city: the counters compare each seat's from-city with the branch
        server.store().find("branches", "BranchID", 1).addProperty("BranchName", "Ahmedabad");
        StubSession.login();
        android.app.Activity chart = BookTicketTest.chart();
        // L1 and L2 of GT1001 are booked from Ahmedabad and not reported yet
        assertEquals("Pending Seat : 2", ((TextView) chart.findViewById(R.id.Pending_seat)).getText().toString());
    }

    @Test
    public void aBookedSeatDraggedToReportedIsReportedOnTheServer() throws Exception {
        StubServer server = StubSession.start();
        JsonObject booking = server.store().find("bookings", "PNR", "GT1002").deepCopy();
        booking.addProperty("PNR", "GT3001");
        booking.addProperty("JourneyDate", "03-01-2027");
        booking.addProperty("FromCityID", 1);
        booking.addProperty("PickupID", 101);
        server.store().insert("bookings", booking, "BookingID");
        SeatArrangementActivityV2 chart = open("03-01-2027");
        assertNotNull(seat(chart.getWindow().getDecorView(), "L1"));

        seat(chart.getWindow().getDecorView(), "U4").performLongClick();
        DragEvent drop = (DragEvent) DragEvent.class.getMethod("obtain", int.class, float.class, float.class, float.class,
                float.class, int.class, Object.class, android.content.ClipDescription.class, android.content.ClipData.class,
                android.view.SurfaceControl.class, Class.forName("com.android.internal.view.IDragAndDropPermissions"),
                boolean.class).invoke(null, DragEvent.ACTION_DROP, 0f, 0f, 0f, 0f, 0, null, null, null, null, null, false);
        chart.findViewById(R.id.btnReported).dispatchDragEvent(drop);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("GT3001", ((TextView) dialog.findViewById(R.id.txtReportedPNRNo)).getText().toString());
        dialog.findViewById(R.id.btnReportedConfirm).performClick();
        JsonObject stored = server.store().find("bookings", "PNR", "GT3001");
        StubSession.waitFor(() -> stored.has("ReportedSeats"));
        assertEquals("[\"U4\"]", stored.get("ReportedSeats").toString());
    }

    @Test
    public void aBookedSeatDroppedOnAFreeSeatMovesThereAndTheChartRedraws() throws Exception {
        StubServer server = StubSession.start();
        JsonObject booking = server.store().find("bookings", "PNR", "GT1002").deepCopy();
        booking.addProperty("PNR", "GT3002");
        booking.addProperty("JourneyDate", "04-01-2027");
        server.store().insert("bookings", booking, "BookingID");
        SeatArrangementActivityV2 chart = open("04-01-2027");
        seat(chart.getWindow().getDecorView(), "U4").performLongClick();
        DragEvent drop = (DragEvent) DragEvent.class.getMethod("obtain", int.class, float.class, float.class, float.class,
                float.class, int.class, Object.class, android.content.ClipDescription.class, android.content.ClipData.class,
                android.view.SurfaceControl.class, Class.forName("com.android.internal.view.IDragAndDropPermissions"),
                boolean.class).invoke(null, DragEvent.ACTION_DROP, 0f, 0f, 0f, 0f, 0, null, null, null, null, null, false);
        seat(chart.getWindow().getDecorView(), "U5").dispatchDragEvent(drop);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        JsonObject passenger = server.store().find("bookings", "PNR", "GT3002").getAsJsonArray("passengers").get(0).getAsJsonObject();
        StubSession.waitFor(() -> "U5".equals(passenger.get("SeatNo").getAsString()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("U5", passenger.get("SeatNo").getAsString());
        // The answer redraws the chart with every seat of the trip, U4 free again among them.
        assertNotNull(seat(chart.getWindow().getDecorView(), "U4"));
    }
}
