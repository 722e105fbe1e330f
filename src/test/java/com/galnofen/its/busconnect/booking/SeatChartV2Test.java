package com.galnofen.its.busconnect.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import android.view.DragEvent;
import android.widget.TextView;

import com.galnofen.its.busconnect.R;
import com.google.gson.JsonObject;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.StubServer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.galnofen.its.busconnect.activity.RouteListActivityOrange;
import com.galnofen.its.busconnect.activity.SeatArrangementActivityV2;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.testsupport.Screens;
import com.galnofen.its.busconnect.testsupport.StubSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.session.SessionPrefs;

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

    static SeatArrangementActivityV2 open(String date) {
        StubSession.login();
        SessionPrefs session = new SessionPrefs(RuntimeEnvironment.getApplication());
        session.saveRouteCompany("1", 0);
        session.saveItsBookingType("1,2,3,4", "#4CAF50,#FFC107,#2196F3,#9C27B0", "Confirm,Phone,Agent,Guest");
        SeatArrangementActivityV2 chart = StubSession.open(new Intent(RuntimeEnvironment.getApplication(), SeatArrangementActivityV2.class)
                .putExtra("COMPANY_ID", 1).putExtra("BRANCH_ID", 1).putExtra("BRANCHUSER_ID", 11)
                .putExtra("ROUTE_ID", 1).putExtra("TIME_ID", 1).putExtra("FROMCITY_ID", 1).putExtra("TOCITY_ID", 4)
                .putExtra("FROMCITY_NAME", "Ahmedabad").putExtra("TOCITY_NAME", "Mumbai").putExtra("BUS_NO", "GJ01AB1234")
                .putExtra("JOURNEY_DATE", date).putExtra("ROUTE_NAME", "Ahmedabad - Mumbai").putExtra("ROUTE_TIME", "21:30"));
        StubSession.waitFor(() -> seat(chart.getWindow().getDecorView(), "L6") != null);
        return chart;
    }

    @Test
    public void theTripSearchOpensItForACompanyWithoutTheUpperLowerChart() {
        StubSession.start().store().find("companies", "CompanyID", 1).getAsJsonObject("settings")
                .addProperty("OS_IsUpperLowerChartInBusConnect", 0);
        StubSession.login();
        new SessionPrefs(RuntimeEnvironment.getApplication()).saveItsBookingType("1,2,3,4",
                "#4CAF50,#FFC107,#2196F3,#9C27B0", "Confirm,Phone,Agent,Guest");
        NavigationDrawerActivity home = Robolectric.buildActivity(NavigationDrawerActivity.class).setup().get();
        ((EditText) home.findViewById(R.id.actv_SourceCity)).setText("Ahmedabad");
        ((EditText) home.findViewById(R.id.actv_DestiCity)).setText("Mumbai");
        Screens.type(home, R.id.et_journeyDate, "03-01-2027");
        home.findViewById(R.id.btn_FindBuses).performClick();
        RouteListActivityOrange list = StubSession.open(StubSession.nextStarted(home));
        RecyclerView rows = list.findViewById(R.id.recycler_view_route_list);
        StubSession.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();

        SeatArrangementActivityV2 chart = StubSession.open(StubSession.nextStarted(list));
        StubSession.waitFor(() -> seat(chart.getWindow().getDecorView(), "L6") != null);
        assertNotNull(seat(chart.getWindow().getDecorView(), "U4"));
    }

    @Test
    public void itCountsTheSeatsBookedFromTheBranch() {
        StubServer server = StubSession.start();
        server.store().find("companies", "CompanyID", 1).getAsJsonObject("settings").addProperty("OS_IsUpperLowerChartInBusConnect", 0);
        // a branch named as its city: the counters compare each seat's from-city with the branch
        server.store().find("branches", "BranchID", 1).addProperty("BranchName", "Ahmedabad");
        StubSession.login();
        new SessionPrefs(RuntimeEnvironment.getApplication()).saveItsBookingType("1,2,3,4",
                "#4CAF50,#FFC107,#2196F3,#9C27B0", "Confirm,Phone,Agent,Guest");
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
