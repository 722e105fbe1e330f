/*
 * Drives the newer seat chart of one trip through a stub server, with the company's upper/lower
 * chart setting switched off in the store before login. The seat helper finds a seat button by the
 * label at the start of its text, open prepares the session and opens the chart for a date, and
 * drag long-presses a seat and hands a drop event to another view. The tests add or book bookings
 * in the stub store first, act on the chart, and then poll those same store objects until the
 * asynchronous requests have changed them, before checking the counters and the seat lists the
 * server stored.
 */
package com.galnofen.its.busconnect.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.DragEvent;
import android.widget.TextView;

import com.galnofen.its.busconnect.R;
import com.google.gson.JsonObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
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

    /**
     * Depth-first search of the view tree in child order, returning the first button whose label
     * matches, or null when none does. The label is the text before the first dash or line break,
     * so a button reading "U4" alone or "U4-" followed by more text matches "U4", while "U40" does
     * not.
     */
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
        // The setting is written after start and before login and the chart open, so everything
        // that reads it later sees 0.
        StubSession.start().store().find("companies", "CompanyID", 1).getAsJsonObject("settings")
                .addProperty("OS_IsUpperLowerChartInBusConnect", 0);
        StubSession.login();
        // The cast throws ClassCastException if the chart helper opens any other activity for this
        // company.
        return (SeatArrangementActivityV2) BookTicketTest.chart(date);
    }

    /** Long-presses the booked seat and drops it on target, as a drag does. */
    static void drag(SeatArrangementActivityV2 chart, String seatLabel, View target) throws Exception {
        // The long-press starts the drag from that seat; the drop event below carries no clip data
        // and no local state, so only this press can tell the chart which seat is moving.
        seat(chart.getWindow().getDecorView(), seatLabel).performLongClick();
        // DragEvent.obtain is not public API, so it is looked up by reflection with its full
        // parameter list; if the platform's signature differs, getMethod throws
        // NoSuchMethodException. The event is an ACTION_DROP at (0, 0) with every object argument
        // null.
        DragEvent drop = (DragEvent) DragEvent.class.getMethod("obtain", int.class, float.class, float.class, float.class,
                float.class, int.class, Object.class, android.content.ClipDescription.class, android.content.ClipData.class,
                android.view.SurfaceControl.class, Class.forName("com.android.internal.view.IDragAndDropPermissions"),
                boolean.class).invoke(null, DragEvent.ACTION_DROP, 0f, 0f, 0f, 0f, 0, null, null, null, null, null, false);
        // Dispatched straight to the target, with no drag-started or drag-entered event before it.
        target.dispatchDragEvent(drop);
    }

    @Test
    public void itCountsTheSeatsBookedFromTheBranch() {
        StubServer server = StubSession.start();
        server.store().find("companies", "CompanyID", 1).getAsJsonObject("settings").addProperty("OS_IsUpperLowerChartInBusConnect", 0);
        // a branch named as its city: the counters compare each seat's from-city with the branch
        server.store().find("branches", "BranchID", 1).addProperty("BranchName", "Ahmedabad");
        StubSession.login();
        // No date is passed here, unlike open.
        android.app.Activity chart = BookTicketTest.chart();
        // L1 and L2 of GT1001 are booked from Ahmedabad and not reported yet
        assertEquals("Pending Seat : 2", ((TextView) chart.findViewById(R.id.Pending_seat)).getText().toString());
    }

    @Test
    public void aBookedSeatDraggedToReportedIsReportedOnTheServer() throws Exception {
        StubServer server = StubSession.start();
        // deepCopy leaves the seeded GT1002 booking untouched; the copy gets its own PNR and is
        // moved to the chart's date, from-city 1 and pickup 101 before it is inserted.
        JsonObject booking = server.store().find("bookings", "PNR", "GT1002").deepCopy();
        booking.addProperty("PNR", "GT3001");
        booking.addProperty("JourneyDate", "03-01-2027");
        booking.addProperty("FromCityID", 1);
        booking.addProperty("PickupID", 101);
        server.store().insert("bookings", booking, "BookingID");
        SeatArrangementActivityV2 chart = open("03-01-2027");
        // Only proves the chart has drawn its seats before the drag.
        assertNotNull(seat(chart.getWindow().getDecorView(), "L1"));

        drag(chart, "U4", chart.findViewById(R.id.btnReported));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The PNR in the dialog shows that U4 belongs to the copied booking.
        assertEquals("GT3001", ((TextView) dialog.findViewById(R.id.txtReportedPNRNo)).getText().toString());
        dialog.findViewById(R.id.btnReportedConfirm).performClick();
        JsonObject stored = server.store().find("bookings", "PNR", "GT3001");
        // stored is the live store object, so polling it sees the server's change once the
        // asynchronous report request lands; asserting at once would race that request.
        StubSession.waitFor(() -> stored.has("ReportedSeats"));
        assertEquals("[\"U4\"]", stored.get("ReportedSeats").toString());
    }

    @Test
    public void aNoPickUpReportThatFailsSaysSo() throws Exception {
        StubServer server = StubSession.start();
        JsonObject booking = server.store().find("bookings", "PNR", "GT1002").deepCopy();
        booking.addProperty("PNR", "GT3002");
        booking.addProperty("JourneyDate", "03-01-2027");
        booking.addProperty("FromCityID", 1);
        booking.addProperty("PickupID", 101);
        server.store().insert("bookings", booking, "BookingID");
        SeatArrangementActivityV2 chart = open("03-01-2027");
        drag(chart, "U4", chart.findViewById(R.id.btnNonReported));
        // the server answers this one request with an error
        String oops = "Oops request can't process , try again !!!";
        // The failing handler is in place only while the block runs, so the click and the wait for
        // the toast both have to happen inside it.
        StubSession.answering("Set_NoPickUp_v2", (body, store) -> { throw new IllegalStateException("down"); }, () -> {
            ShadowDialog.getLatestDialog().findViewById(R.id.btnNonReportedWithMsg).performClick();
            StubSession.waitFor(() -> ShadowToast.showedToast(oops));
        });
        // Checked again once the block has ended.
        assertTrue(ShadowToast.showedToast(oops));
    }

    @Test
    public void aBookedSeatDroppedOnAFreeSeatMovesThereAndTheChartRedraws() throws Exception {
        StubServer server = StubSession.start();
        // L4, L5 and L6 booked through the app at this branch; L4 reported, L5 not reported, L6 pending
        SeatArrangementActivityV2 chart = open("04-01-2027");
        // Books three seats through the app's own booking screen, and the new booking is then
        // found in the store by its mobile number, taking the first match.
        BookTicketTest.book(BookTicketTest.bookingScreen(chart, "L4", "L5", "L6"), "Confirm", "Asha Patel", "9876512345", R.id.btnConfirmBooking);
        JsonObject booking = server.store().where("bookings", "Mobile", "9876512345").get(0);
        // The chart is opened again after booking, and every later drag goes to this new instance.
        chart = (SeatArrangementActivityV2) BookTicketTest.chart("04-01-2027");
        drag(chart, "L4", chart.findViewById(R.id.btnReported));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnReportedConfirm).performClick();
        StubSession.waitFor(() -> booking.has("ReportedSeats"));
        // Each change is awaited on the store before the next drag starts, so the two requests
        // never overlap.
        drag(chart, "L5", chart.findViewById(R.id.btnNonReported));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnReportedConfirm).performClick();
        StubSession.waitFor(() -> booking.has("NonReportedSeats"));

        // Dropping the reported seat on the free seat L8 asks for confirmation in an alert, whose
        // positive button sends the move.
        drag(chart, "L4", seat(chart.getWindow().getDecorView(), "L8"));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // The first passenger is the one that held L4, since its seat number is expected to be L8
        // after the move.
        JsonObject passenger = booking.getAsJsonArray("passengers").get(0).getAsJsonObject();
        // the answer's message shows once the chart has redrawn from it
        StubSession.waitFor(() -> "Seat Changed Successfully".equals(BookTicketTest.message(ShadowAlertDialog.getLatestAlertDialog())));
        assertEquals("L8", passenger.get("SeatNo").getAsString());
        // The answer redraws the chart with every seat of the trip, L4 free again among them,
        // and counts this branch's seats as the store holds them, the reported seat still reported at L8.
        assertNotNull(seat(chart.getWindow().getDecorView(), "L4"));
        assertEquals("[\"L8\"]", booking.get("ReportedSeats").toString());
        assertEquals("[\"L5\"]", booking.get("NonReportedSeats").toString());
        // Worked counts for this branch after the move: L5, L6 and L8 make 3 seats, L8 is the
        // reported one, L5 the non-reported one and L6 the pending one. The texts are compared
        // exactly, including the differing spaces around each colon.
        assertEquals("Total Seats : 3", ((TextView) chart.findViewById(R.id.Total_seat)).getText().toString());
        assertEquals("Reported Seat :1", ((TextView) chart.findViewById(R.id.Reported_seat)).getText().toString());
        assertEquals("NonReported Seat : 1", ((TextView) chart.findViewById(R.id.Non_reported_seat)).getText().toString());
        assertEquals("Pending Seat : 1", ((TextView) chart.findViewById(R.id.Pending_seat)).getText().toString());
    }
}
