/*
 * Robolectric tests of a trip's seat chart, checked against the stub server's store. Each test
 * books seats by copying the stored GT1002 booking onto a date of its own, opens the chart through
 * the trip search and waits until a chosen seat is drawn. It then acts on seat buttons, found by
 * the first line of their text, through clicks, long-press drags onto buttons and the dialogs
 * these open. Results are read from the store, from the counters' texts or from the next started
 * activity. openChart and seat are static and are also used by ChartSmsTest.
 */
package com.galnofen.its.busconnect.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galnofen.its.busconnect.R;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.activity.Activity_BookTicket;
import com.galnofen.its.busconnect.activity.SeatArrangementActivity;
import com.galnofen.its.busconnect.booking.BookTicketTest;
import com.galnofen.its.busconnect.testsupport.Screens;
import com.galnofen.its.busconnect.testsupport.StubSession;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.server.Store;

/** The seat chart of a trip: seats by booking type, reporting, seat moves, pickup change and stop booking. */
@RunWith(RobolectricTestRunner.class)
public class SeatChartTest {
    /**
     * The stub server's data for this test; book writes bookings into it and the checks read them
     * back.
     */
    private Store store;

    @Before
    public void setUp() {
        store = StubSession.start().store();
        StubSession.login();
    }

    /** The chart of route time 1 on that date, opened from the trip search, once its seats are drawn. */
    static SeatArrangementActivity openChart(String date) {
        // The Mumbai trip's upper deck begins with U1, so its drawing marks a loaded chart.
        return openChart("Mumbai", date, "U1");
    }

    /** The chart of the first trip from Ahmedabad to that city, once the seat firstSeat is drawn. */
    static SeatArrangementActivity openChart(String toCity, String date, String firstSeat) {
        // The cast holds only when the chart that StubSession.chart opens is the seat chart.
        SeatArrangementActivity chart = (SeatArrangementActivity) StubSession.chart("Ahmedabad", toCity, date);
        StubSession.waitFor(() -> seat(chart, firstSeat) != null);
        return chart;
    }

    /**
     * Searches the whole window, so the button is found whichever grid or deck holds it.
     */
    static Button seat(SeatArrangementActivity chart, String label) {
        return find(chart.getWindow().getDecorView(), label);
    }

    /**
     * Returns the first match in depth-first order, or null when none matches; waitFor loops rely
     * on that null.
     */
    private static Button find(View view, String label) {
        // Only the first line of the trimmed text is compared, so a button reading " U4\nextra"
        // matches "U4".
        if (view instanceof Button && ((Button) view).getText().toString().trim().split("\n")[0].equals(label)) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button b = find(((ViewGroup) view).getChildAt(i), label);
                if (b != null) return b;
            }
        }
        return null;
    }

    /** Long-presses the booked seat, moves it to the chart's bottom edge and drops it on target, as a drag does. */
    public static void drag(SeatArrangementActivity chart, String seatLabel, View target) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));      // lays out a deck just shown
        // The long press starts the drag from the booked seat.
        seat(chart, seatLabel).performLongClick();
        // a device sends the seat under the finger its location all through the drag
        seat(chart, seatLabel).dispatchDragEvent(dragEvent(DragEvent.ACTION_DRAG_LOCATION, 1000f));
        // The drop is dispatched straight to target, so its drag listener receives it whatever
        // target's position on screen.
        target.dispatchDragEvent(dragEvent(DragEvent.ACTION_DROP, 0f));
    }

    private static DragEvent dragEvent(int action, float y) throws Exception {
        // DragEvent.obtain is not public API, so it is reached by reflection; the parameter types
        // must match the platform's method exactly, or getMethod throws NoSuchMethodException.
        // Only action and y vary, and every other argument is zero, null or false.
        return (DragEvent) DragEvent.class.getMethod("obtain", int.class, float.class, float.class, float.class,
                float.class, int.class, Object.class, android.content.ClipDescription.class, android.content.ClipData.class,
                android.view.SurfaceControl.class, Class.forName("com.android.internal.view.IDragAndDropPermissions"),
                boolean.class).invoke(null, action, 0f, y, 0f, 0f, 0, null, null, null, null, null, false);
    }

    /** Stores an agent booking of one upper seat on route time 1; each test books its own date. */
    private void book(String pnr, String date, String seatNo) {
        // deepCopy keeps the stored GT1002 unchanged while the copy is edited.
        JsonObject booking = store.find("bookings", "PNR", "GT1002").deepCopy();
        booking.addProperty("PNR", pnr);
        booking.addProperty("JourneyDate", date);
        // FromCityID 1 is the chart's from city, so the counters count this booking; GT2008 is set
        // to 2 to be left out of them.
        booking.addProperty("FromCityID", 1);
        // Pickup 101 is what changesThePickupOfADraggedSeat moves to 102.
        booking.addProperty("PickupID", 101);
        // Only the first passenger's seat is set; more seats are added by copying that passenger.
        booking.getAsJsonArray("passengers").get(0).getAsJsonObject().addProperty("SeatNo", seatNo);
        store.insert("bookings", booking, "BookingID");
    }

    private boolean listed(String pnr, String list, String seat) {
        JsonObject b = store.find("bookings", "PNR", pnr);
        // False when the booking lacks the list field; contains compares the stored seat with a
        // JsonPrimitive of the label by equals.
        return b.has(list) && b.getAsJsonArray(list).contains(new com.google.gson.JsonPrimitive(seat));
    }

    private JsonObject passenger(String pnr, int index) {
        return store.find("bookings", "PNR", pnr).getAsJsonArray("passengers").get(index).getAsJsonObject();
    }

    @Test
    public void drawsTheSeatsColouredByBookingType() {
        book("GT2001", "01-01-2027", "L4");
        SeatArrangementActivity chart = openChart("01-01-2027");
        // The legend counts the booked seats of each booking type; L4 is an agent booking.
        assertTrue(Screens.texts(chart).contains("Agent - 1"));
        assertTrue(Screens.texts(chart).contains("Confirm - 0"));
        // Each deck is drawn in its own grid: the lower under "Lower", the upper under "Upper".
        assertEquals(R.id.li_Arrangement, ((View) seat(chart, "L1").getParent()).getId());
        assertEquals(R.id.li_UpperBerth, ((View) seat(chart, "U1").getParent()).getId());
    }

    @Test
    public void picksAFreeSeatOfEachDeck() {
        SeatArrangementActivity chart = openChart("14-01-2027");
        // A free seat's tap opens a dialog, whose positive button is clicked next to take the
        // seat.
        seat(chart, "L3").performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // Switches to the upper deck so that U2 is drawn and can be found.
        chart.findViewById(R.id.btn_upper).performClick();
        seat(chart, "U2").performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();      // the dialogs hand their clicks over through the main looper
        assertTrue(seat(chart, "L3").isSelected());
        assertTrue(seat(chart, "U2").isSelected());
    }

    @Test
    public void aSeatBlockedFromTheChartIsMarkedThere() {
        // a company that lets its branches hold seats shows the chart's block button
        store.find("companies", "CompanyID", 1).getAsJsonObject("settings").addProperty("AllowSetSeatPermanentHold", "1");
        // Logs in again because setUp's login ran before the company setting was changed.
        StubSession.login();
        SeatArrangementActivity chart = openChart("17-01-2027");
        chart.findViewById(R.id.btn_block_Seat).performClick();
        android.app.Activity block = StubSession.open(StubSession.nextStarted(chart));
        StubSession.waitFor(() -> find(block.getWindow().getDecorView(), "L6") != null);
        // RadioButton is a subclass of Button, so find can match the "Current Chart" option inside
        // the radio group.
        find(block.findViewById(R.id.radio_grp_block_Seat), "Current Chart").performClick();
        find(block.getWindow().getDecorView(), "L6").performClick();
        block.findViewById(R.id.btn_seat_block).performClick();
        // the answer's dialog, after the loading one
        StubSession.waitFor(() -> !(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // OK goes back to the chart, which marks the blocked seat: like a reported one, it cannot be dragged; a free seat can
        SeatArrangementActivity again = StubSession.open(StubSession.nextStarted(block));
        StubSession.waitFor(() -> seat(again, "L6") != null);
        // Long-clickability marks whether a seat can be dragged: L6 is blocked and cannot be, L7
        // is free and can.
        assertTrue(!seat(again, "L6").isLongClickable() && seat(again, "L7").isLongClickable());
    }

    @Test
    public void drawsASeaterTripInOneGrid() {
        // The Rajkot trip is a seater whose drawing is awaited through seat "32".
        SeatArrangementActivity chart = openChart("Rajkot", "15-01-2027", "32");
        assertEquals(R.id.li_Arrangement, ((View) seat(chart, "1").getParent()).getId());
    }

    @Test
    public void marksADraggedSeatReported() throws Exception {
        book("GT2002", "02-01-2027", "U4");
        SeatArrangementActivity chart = openChart("02-01-2027");
        // U4 is on the upper deck, which must be shown before the seat can be found and dragged.
        chart.findViewById(R.id.btn_upper).performClick();
        drag(chart, "U4", chart.findViewById(R.id.btnReported));
        // Dropping on the Reported button opens a dialog that shows the dragged seat's PNR.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("GT2002", ((TextView) dialog.findViewById(R.id.txtReportedPNRNo)).getText().toString());
        dialog.findViewById(R.id.btnReportedConfirm).performClick();
        StubSession.waitFor(() -> listed("GT2002", "ReportedSeats", "U4"));
        assertTrue(listed("GT2002", "ReportedSeats", "U4"));
    }

    @Test
    public void marksADraggedSeatNotReportedWithRemarks() throws Exception {
        // L4 is on the lower deck, which is shown first, so no deck switch is needed.
        book("GT2003", "03-01-2027", "L4");
        SeatArrangementActivity chart = openChart("03-01-2027");
        drag(chart, "L4", chart.findViewById(R.id.btnNonReported));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_remarks)).setText("Not at the pickup");
        dialog.findViewById(R.id.btnReportedConfirm).performClick();
        StubSession.waitFor(() -> listed("GT2003", "NonReportedSeats", "L4"));
        assertEquals("Not at the pickup", store.find("bookings", "PNR", "GT2003").get("NonReportedRemarks").getAsString());
    }

    @Test
    public void aSeatSetPickedUpFromTheChartIsCountedReported() {
        // L4 and L5 are pending, L6's passenger did not come
        book("GT2007", "07-01-2027", "L4");
        // The passengers added below share this booking, giving GT2007 the seats L4, L5 and L6.
        JsonObject booking = store.find("bookings", "PNR", "GT2007");
        for (String seatNo : new String[]{"L5", "L6"}) {
            JsonObject more = passenger("GT2007", 0).deepCopy();
            more.addProperty("SeatNo", seatNo);
            booking.getAsJsonArray("passengers").add(more);
        }
        // The array is created first because the copied booking may lack the field.
        booking.add("NonReportedSeats", new com.google.gson.JsonArray());
        booking.getAsJsonArray("NonReportedSeats").add("L6");
        // U3 is booked from Vadodara, not the chart's from city, so no counter counts it
        book("GT2008", "07-01-2027", "U3");
        // From city 2 keeps GT2008 out of every counter.
        store.find("bookings", "PNR", "GT2008").addProperty("FromCityID", 2);
        SeatArrangementActivity chart = openChart("07-01-2027");
        // at load the counters show the seats booked from the chart's from city
        assertEquals("Total Seats : 3", ((TextView) chart.findViewById(R.id.Total_seat)).getText().toString());
        assertEquals("Reported Seat :0", ((TextView) chart.findViewById(R.id.Reported_seat)).getText().toString());
        assertEquals("NonReported Seat : 1", ((TextView) chart.findViewById(R.id.Non_reported_seat)).getText().toString());
        // Pending is what is neither reported nor non-reported: 3 − 0 − 1 = 2.
        assertEquals("Pending Seat : 2", ((TextView) chart.findViewById(R.id.Pending_seat)).getText().toString());
        // Tapping a pending booked seat starts the Set Pickup screen.
        seat(chart, "L4").performClick();
        android.content.Intent pickup = StubSession.nextStarted(chart);
        android.app.Activity screen = StubSession.open(pickup);
        screen.findViewById(R.id.btnSetPickup).performClick();
        StubSession.waitFor(screen::isFinishing);
        // Robolectric does not carry a finished screen's result back on its own, so it is handed
        // to the chart here.
        shadowOf(chart).receiveResult(pickup, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // After Set Pickup, L4 moves from pending to reported, and the other counters stay as they
        // were.
        assertEquals("Reported Seat :1", ((TextView) chart.findViewById(R.id.Reported_seat)).getText().toString());
        assertEquals("NonReported Seat : 1", ((TextView) chart.findViewById(R.id.Non_reported_seat)).getText().toString());
        assertEquals("Total Seats : 3", ((TextView) chart.findViewById(R.id.Total_seat)).getText().toString());

        // an upper berth booked through the chart: with its boarding point picked the header keeps
        // the trip's 30 berths, 5 of them booked, and its tap opens Set Pickup, which reports it
        chart.findViewById(R.id.btn_upper).performClick();
        // The booking form is reached from the chart by tapping the free seat U5.
        Activity_BookTicket form = BookTicketTest.bookingScreen(chart, "U5");
        // Books U5 as a Confirm booking for that name and mobile, then accepts the dialog that
        // book returns.
        BookTicketTest.book(form, "Confirm", "Asha Patel", "9876512345", R.id.btnConfirmBooking).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting the dialog starts the chart again, and the checks go on in that new chart.
        SeatArrangementActivity again = StubSession.open(StubSession.nextStarted(form));
        StubSession.waitFor(() -> seat(again, "U5") != null);
        ((android.widget.Spinner) again.findViewById(R.id.sp_BoardingPointdata)).setSelection(1);
        // The idle delivers the spinner's selection before the header is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(" Total Seats : 30", ((TextView) again.findViewById(R.id.tv_total)).getText().toString());
        assertEquals(" Available Seats : 25", ((TextView) again.findViewById(R.id.tv_available)).getText().toString());
        again.findViewById(R.id.btn_upper).performClick();
        seat(again, "U5").performClick();
        android.app.Activity upper = StubSession.open(StubSession.nextStarted(again));
        upper.findViewById(R.id.btnSetPickup).performClick();
        // The new booking's PNR is not known in advance, so it is looked up by the mobile used in
        // the form.
        String pnr = store.where("bookings", "Mobile", "9876512345").get(0).get("PNR").getAsString();
        StubSession.waitFor(() -> listed(pnr, "ReportedSeats", "U5"));
        assertTrue(listed(pnr, "ReportedSeats", "U5"));
    }

    @Test
    public void movesABookingToTheSeatItIsDroppedOn() throws Exception {
        book("GT2004", "04-01-2027", "U4");
        SeatArrangementActivity chart = openChart("04-01-2027");
        chart.findViewById(R.id.btn_upper).performClick();
        // Dropping onto another seat button, not a menu button, asks whether to move the booking
        // there.
        drag(chart, "U4", seat(chart, "U5"));
        android.app.AlertDialog confirm = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // The move is done when the first passenger's SeatNo in the store reads U5.
        StubSession.waitFor(() -> "U5".equals(passenger("GT2004", 0).get("SeatNo").getAsString()));
        assertEquals("U5", passenger("GT2004", 0).get("SeatNo").getAsString());
    }

    @Test
    public void stopsAndReleasesBooking() {
        book("GT2005", "05-01-2027", "L4");
        SeatArrangementActivity chart = openChart("05-01-2027");
        // On a chart where booking is open, this button asks for a reason to stop it.
        chart.findViewById(R.id.btnstopbooking).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_Comment)).setText("Bus breakdown");
        dialog.findViewById(R.id.btn_submit).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // The chart opens again once booking is stopped, and then offers the release.
        SeatArrangementActivity stopped = StubSession.open(StubSession.nextStarted(chart));
        // The remarks typed in the dialog are stored with the stop booking row.
        assertEquals("Bus breakdown", store.table("stopBookings").get(0).getAsJsonObject().get("Remarks").getAsString());
        StubSession.waitFor(() -> seat(stopped, "U1") != null);
        // The same button, tapped on the stopped chart, offers the release.
        stopped.findViewById(R.id.btnstopbooking).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        StubSession.waitFor(() -> store.table("stopBookings").size() == 0);
        assertEquals(0, store.table("stopBookings").size());
        // The release is answered as done, so its OK opens the chart again.
        StubSession.waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && "Stop Booking Released".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // The release's OK starts the chart activity again.
        assertEquals(SeatArrangementActivity.class.getName(), StubSession.nextStarted(stopped).getComponent().getClassName());
    }

    @Test
    public void changesThePickupOfADraggedSeat() throws Exception {
        book("GT2006", "06-01-2027", "L4");
        SeatArrangementActivity chart = openChart("06-01-2027");
        drag(chart, "L4", chart.findViewById(R.id.btnChangePickup));
        Dialog dialog = ShadowDialog.getLatestDialog();
        android.widget.Spinner points = dialog.findViewById(R.id.sp_ReportedBoardingPoint);
        // Boarding point position 1 is pickup 102, which differs from the booking's 101.
        points.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.btnReportedConfirm).performClick();
        // The change is done when the booking's PickupID in the store reads 102.
        StubSession.waitFor(() -> store.find("bookings", "PNR", "GT2006").get("PickupID").getAsInt() == 102);
        assertEquals(102, store.find("bookings", "PNR", "GT2006").get("PickupID").getAsInt());
    }

    @Test
        public void aPickupChangeThatFailsSaysSo() throws Exception {
        // The same date as the previous test, with its own PNR, and again seat L4 on the lower
        // deck.
        book("GT2016", "06-01-2027", "L4");
        SeatArrangementActivity chart = openChart("06-01-2027");
        drag(chart, "L4", chart.findViewById(R.id.btnChangePickup));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.Spinner) dialog.findViewById(R.id.sp_ReportedBoardingPoint)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // the server answers this one request with an error
        String oops = "Oops request can't process , try again !!!";
        // answering swaps the ChangePickup handler for one that throws while the runnable runs.
        StubSession.answering("ChangePickup", (body, s) -> { throw new IllegalStateException("down"); }, () -> {
            dialog.findViewById(R.id.btnReportedConfirm).performClick();
            // The wait stays inside the runnable so the failing answer is produced while the
            // swapped handler is in force.
            StubSession.waitFor(() -> ShadowToast.showedToast(oops));
        });
        assertTrue(ShadowToast.showedToast(oops));
    }

    @Test
    public void theKilometerDialogOpensTheBusSchedule() {
        SeatArrangementActivity chart = openChart("08-01-2027");
        chart.findViewById(R.id.btnBusSchedule).performClick();
        // The schedule button sits inside the dialog that the chart's bus schedule button opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_bus_schedule).performClick();
        assertEquals("com.galnofen.its.busconnect.activity.BusScheduleActivityV2",
                StubSession.nextStarted(chart).getComponent().getClassName());
    }

    @Test
    public void aScannedPnrIsReportedByTheReportService() {
        book("GT2009", "09-01-2027", "L4");
        SeatArrangementActivity chart = openChart("09-01-2027");
        // onActivityResult is called directly with request code 108 and the scanned PNR under
        // "data", standing in for a scan result.
        chart.onActivityResult(108, android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("data", "GT2009"));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The chart starts ReportSeatService with the PNR as "sel_pnrno"; Robolectric records this
        // service start without running the service.
        android.content.Intent report = shadowOf(chart).getNextStartedService();
        assertEquals("GT2009", report.getStringExtra("sel_pnrno"));
        // Creating the service and calling onStartCommand with flags 0 and start id 1 runs the
        // report by hand.
        org.robolectric.Robolectric.buildService(com.galnofen.its.busconnect.more.ReportSeatService.class, report).create().startCommand(0, 1);
        StubSession.waitFor(() -> listed("GT2009", "ReportedSeats", "L4"));
        assertTrue(listed("GT2009", "ReportedSeats", "L4"));
    }

    @Test
    public void summarisesTheBookedSeatsByPickup() {
        book("GT2010", "12-01-2027", "L4");
        SeatArrangementActivity chart = openChart("12-01-2027");
        chart.findViewById(R.id.ivPickupPoint).performClick();
        StubSession.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.rvDetails) != null);
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rvDetails);
        // One booking on this date gives one pickup row.
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void opensTheChosenReportAndAsksForOneFirst() {
        SeatArrangementActivity chart = openChart("13-01-2027");
        // Without a chosen report, the tap shows this toast instead of opening anything.
        chart.findViewById(R.id.btnLoadReport).performClick();
        assertEquals("Select Report Name", ShadowToast.getTextOfLatestToast());
        android.widget.Spinner reports = chart.findViewById(R.id.sp_ReportName);
        // The report is chosen by its shown name rather than by a fixed position.
        for (int i = 0; i < reports.getCount(); i++) {
            if ("Bus Wise Daily Luggage Details Report".equals(reports.getItemAtPosition(i))) reports.setSelection(i);
        }
        chart.findViewById(R.id.btnLoadReport).performClick();
        assertEquals("com.galnofen.its.busconnect.activity.DailyLuggageDetailsReportActivity",
                StubSession.nextStarted(chart).getComponent().getClassName());
    }
}
