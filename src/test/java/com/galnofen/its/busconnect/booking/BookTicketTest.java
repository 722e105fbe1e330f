/*
 * Drives the booking flow end to end through Robolectric against a stub server whose store the
 * tests both seed and read back. Each test edits the company settings in that store, logs in so
 * the app picks them up, opens a trip's seat chart from the home search, picks seats to reach
 * Activity_BookTicket, fills the form and then checks the stored booking rows and the amounts on
 * screen. The static helpers chart, bookingScreen, book, radio, message, seats, text and fromMenu
 * are meant to be called in that order and are also reused by the other booking tests. Toast and
 * dialog lookups rely on the shadow dialogs being reset between steps, so a test only sees dialogs
 * opened after its last reset.
 */
package com.galnofen.its.busconnect.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.Activity_BookTicket;
import com.galnofen.its.busconnect.activity.Activity_RecentBooking;
import com.galnofen.its.busconnect.activity.SeatArrangementActivity;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.routemaster.RouteListingActivityTest;
import com.galnofen.its.busconnect.selberel.activity.RouteListingActivity;
import com.galnofen.its.busconnect.testsupport.Screens;
import com.galnofen.its.busconnect.testsupport.StubSession;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;

import stubs.server.StubServer;

/** Booking seats from the home search through the seat chart and Activity_BookTicket, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class BookTicketTest {
    /**
     * The stub server started for each test; tests read and change its store directly to seed
     * settings and rows and to check what the app wrote.
     */
    private StubServer server;

    @Before
    public void logIn() {
        // The settings below are changed before login, because tests that flip a setting
        // afterwards call StubSession.login again to make it take effect.
        server = StubSession.start();
        // a company without the upper/lower chart books from the newer chart
        server.store().find("companies", "CompanyID", 1).getAsJsonObject("settings").addProperty("OS_IsUpperLowerChartInBusConnect", 0);
        StubSession.login();
    }

    /** The chart of the first trip Ahmedabad to Mumbai on 20-12-2026, opened from the home search. */
    static Activity chart() {
        // Delegates with the default trip date that the stored assertions in this class expect.
        return chart("20-12-2026");
    }

    /** The chart of the first trip Ahmedabad to Mumbai on that date, opened from the home search. */
    public static Activity chart(String date) {
        Activity chart = StubSession.chart("Ahmedabad", "Mumbai", date);
        // Waiting for seat L6 to exist means the chart has loaded its layout from the server
        // before any seat is tapped.
        StubSession.waitFor(() -> SeatChartV2Test.seat(chart.getWindow().getDecorView(), "L6") != null);
        return chart;
    }

    /** Picks the seats on the chart (male) and taps Book: the booking screen the chart opens. */
    public static Activity_BookTicket bookingScreen(Activity chart, String... seats) {
        for (String seat : seats) {
            // Each seat tap opens a dialog; its positive button accepts the seat, and idling the
            // main looper lets the chart apply the pick before the next seat.
            SeatChartV2Test.seat(chart.getWindow().getDecorView(), seat).performClick();
            ((AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Resetting both shadow dialog registries after Book drops the seat dialogs, so book later
        // waits for the dialog of the booking answer and not a stale one.
        chart.findViewById(R.id.btnUpdateBooking).performClick();
        ShadowAlertDialog.reset();
        org.robolectric.shadows.ShadowDialog.reset();
        return StubSession.open(StubSession.nextStarted(chart));
    }

    /** Fills the form as a user would and taps the button; returns the dialog the answer opens. */
    public static AlertDialog book(Activity_BookTicket activity, String bookingType, String name, String phone, int button) {
        // Name and phone are typed first; index 1 of each point spinner is the first real pickup
        // and drop point, which the first test expects as 101 and 401.
        Screens.type(activity, R.id.txtCustomerName, name);
        Screens.type(activity, R.id.txtCustomerPhone, phone);
        ((Spinner) activity.findViewById(R.id.sp_BoardingPointpickup)).setSelection(1);
        ((Spinner) activity.findViewById(R.id.sp_dropping_point)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        radio(activity.findViewById(R.id.multi_line_radio_group), bookingType).performClick();
        // the buttons ignore a tap within a second of the last one, and the clock starts near 0 here
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(button).performClick();
        // Returns once any alert or dialog is showing; an empty name skips the wait, since the
        // form is then refused on the device and no dialog may open. The result is null when only
        // a plain dialog or no dialog opened.
        StubSession.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null || name.isEmpty()
                || org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Depth-first search of the view tree for the first RadioButton whose text equals the label;
     * returns null when none matches, so a wrong label shows up as a NullPointerException at the
     * caller's click.
     */
    static RadioButton radio(View view, String label) {
        if (view instanceof RadioButton && ((RadioButton) view).getText().toString().equals(label)) {
            return (RadioButton) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RadioButton found = radio(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String message(AlertDialog dialog) {
        // Reads the standard message view of an AlertDialog, which holds the text passed as the
        // dialog's message.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void twoSeatsFromTheChartAreStoredWithTheAmountsShownAndListedUnderRecentBooking() {
        Activity_BookTicket activity = bookingScreen(chart(), "L4", "L5");
        AlertDialog dialog = book(activity, "Confirm", "Asha Patel", "9876512345", R.id.btnConfirmBooking);

        // Filtering by the phone number typed in book isolates the row this test created from the
        // bookings seeded in the store.
        List<JsonObject> bookings = server.store().where("bookings", "Mobile", "9876512345");
        assertEquals(1, bookings.size());
        JsonObject booking = bookings.get(0);
        assertTrue(message(dialog).contains(booking.get("PNR").getAsString()));
        assertEquals("20-12-2026", booking.get("JourneyDate").getAsString());
        assertEquals(1, booking.get("RouteTimeID").getAsInt());
        assertEquals(101, booking.get("PickupID").getAsInt());
        assertEquals(401, booking.get("DropID").getAsInt());
        assertEquals("[\"L4\",\"L5\"]", seats(booking));
        // The customer's name is checked on the second passenger entry, the one for seat L5 in
        // seat order.
        assertEquals("Asha Patel", booking.getAsJsonArray("passengers").get(1).getAsJsonObject().get("Name").getAsString());
        // 5% GST on 1000 and 900, each seat's total rounded up to 10: 50 + 45 + 5
        assertEquals("₹ 1900.00", text(activity, R.id.tvBaseFare));
        assertEquals("₹ 100.00", text(activity, R.id.tvGST));
        assertEquals("₹ 2000.00", text(activity, R.id.tvTotalFare));
        // Totals stored on the booking: 1000 + 900 = 1900 base, 50 + 45 = 95 tax, and the 5
        // round-up makes 945 into 950, so the net is 1050 + 950 = 2000; on screen the GST line
        // shows 95 + 5 = 100.
        assertEquals(1900, booking.get("TotalAmount").getAsDouble(), 0);
        assertEquals(95, booking.get("ServiceTax").getAsDouble(), 0);
        assertEquals(2000, booking.get("NetAmount").getAsDouble(), 0);

        // opening the chart again keeps the device's bookings
        chart();
        Activity_RecentBooking recent = RecentBookingTest.openFromMenu();
        RecyclerView list = recent.findViewById(R.id.rv_recent_booking);
        // Measuring and laying out the list makes the RecyclerView bind its rows, without which
        // Screens.texts would find no PNR text.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        assertTrue(Screens.texts(recent).contains(booking.get("PNR").getAsString()));
    }

    @Test
    public void aDeviceWithCommaDecimalsBooksWithTheSameTax() {
        Activity_BookTicket activity = bookingScreen(chart(), "L4", "L5");
        // The default locale is global to the JVM, so it is restored in finally to keep a failure
        // here from changing number formatting in later tests.
        java.util.Locale locale = java.util.Locale.getDefault();
        // German number format: 0,50 instead of 0.50
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            book(activity, "Confirm", "Asha Patel", "9876512345", R.id.btnConfirmBooking);
        } finally {
            java.util.Locale.setDefault(locale);
        }

        JsonObject booking = server.store().where("bookings", "Mobile", "9876512345").get(0);
        // The same 95 tax, 5 round-up and 2000 net as with dot decimals show that amounts are not
        // skewed by the comma format.
        assertEquals(95, booking.get("ServiceTax").getAsDouble(), 0);
        assertEquals(5, booking.get("RoundUP").getAsDouble(), 0);
        assertEquals(2000, booking.get("NetAmount").getAsDouble(), 0);
    }

    @Test
    public void theOlderChartBooksTwoSeatsWithTheirOwnFares() {
        // Setting 1 switches the company to the upper/lower chart, which opens as
        // SeatArrangementActivity as the next assertion checks.
        server.store().find("companies", "CompanyID", 1).getAsJsonObject("settings").addProperty("OS_IsUpperLowerChartInBusConnect", 1);
        StubSession.login();
        Activity chart = chart();
        assertEquals(SeatArrangementActivity.class, chart.getClass());
        Activity_BookTicket activity = bookingScreen(chart, "L4", "L5");
        // The email typed here is the key the PNR search later finds the booking by.
        Screens.type(activity, R.id.txtEmail, "asha@example.com");
        book(activity, "Confirm", "Asha Patel", "9876512345", R.id.btnConfirmBooking);

        JsonObject booking = server.store().where("bookings", "Mobile", "9876512345").get(0);
        assertEquals("[\"L4\",\"L5\"]", seats(booking));
        assertEquals("₹ 100.00", text(activity, R.id.tvGST));
        assertEquals("₹ 2000.00", text(activity, R.id.tvTotalFare));
        assertEquals(95, booking.get("ServiceTax").getAsDouble(), 0);
        assertEquals(2000, booking.get("NetAmount").getAsDouble(), 0);

        // PNR search by mobile, email or name finds it by its email
        Activity search = fromMenu("PNR Search");
        ((Spinner) search.findViewById(R.id.spSearchType)).setSelection(1);
        // Index 1 of the search type spinner is the email search, so the typed address is matched
        // against stored booking emails.
        Screens.type(search, R.id.txtPNRNoSearch, "asha@example.com");
        search.findViewById(R.id.btnViewPNRDetail).performClick();
        RecyclerView found = search.findViewById(R.id.rvPnrList);
        // The search answers asynchronously, so the test waits until the adapter exists and has
        // rows before counting exactly one.
        StubSession.waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() > 0);
        assertEquals(1, found.getAdapter().getItemCount());
    }

    /** Opens a screen from the home screen's menu, as a user does. */
    static Activity fromMenu(String label) {
        // Builds a fresh home screen and clicks every menu entry whose text equals the label, then
        // opens whatever activity that click started.
        Activity home = org.robolectric.Robolectric.buildActivity(NavigationDrawerActivity.class).setup().get();
        ViewGroup menu = home.findViewById(R.id.menu_list);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (((TextView) menu.getChildAt(i)).getText().toString().equals(label)) menu.getChildAt(i).performClick();
        }
        return StubSession.open(StubSession.nextStarted(home));
    }

    @Test
    public void aSeaterTripBooksTwoSeatsFromTheOlderChart() {
        server.store().find("companies", "CompanyID", 1).getAsJsonObject("settings").addProperty("OS_IsUpperLowerChartInBusConnect", 1);
        StubSession.login();
        // This trip uses numbered seats, so the load check waits for seat "32" instead of L6 and
        // books seats "1" and "2".
        Activity chart = StubSession.chart("Ahmedabad", "Rajkot", "20-12-2026");
        StubSession.waitFor(() -> SeatChartV2Test.seat(chart.getWindow().getDecorView(), "32") != null);
        book(bookingScreen(chart, "1", "2"), "Confirm", "Asha Patel", "9876512345", R.id.btnConfirmBooking);

        JsonObject booking = server.store().where("bookings", "Mobile", "9876512345").get(0);
        // Route time 4 is the one the chart opened for this trip, not the default 1 used by the
        // other trip.
        assertEquals(4, booking.get("RouteTimeID").getAsInt());
        assertEquals("[\"1\",\"2\"]", seats(booking));
    }

    @Test
    public void aStoppedTripRefusesItsSeatsAndTheBooking() {
        server.store().find("companies", "CompanyID", 1).getAsJsonObject("settings").addProperty("OS_IsUpperLowerChartInBusConnect", 1);
        // Route Master: Fare of route time 1, Stop Booking on 20-12-2026
        RouteListingActivity routes = RouteListingActivityTest.listed();
        // Opens the Fare screen for the first listed route, whose first route time is then tapped
        // to stop its booking.
        RouteListingActivityTest.choose(routes, 0, "Fare", 0);
        Activity fare = StubSession.open(StubSession.nextStarted(routes));
        RecyclerView times = fare.findViewById(R.id.rv_route_time);
        StubSession.waitFor(() -> times.getChildCount() > 0);
        times.getChildAt(0).performClick();
        fare.findViewById(R.id.rb_stop_booking).performClick();
        fare.findViewById(R.id.ll_stop_booking_date).performClick();
        DatePickerDialog date = (DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The picker's month index is zero-based, so 11 selects the twelfth month, matching the
        // trip date the chart below uses.
        date.updateDate(2026, 11, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Screens.type(fare, R.id.edt_stop_booking_remarks, "Bus breakdown");
        fare.findViewById(R.id.btn_stop_booking).performClick();
        // The stop is saved asynchronously; waiting for a stopBookings row ensures the chart reads
        // it on load.
        StubSession.waitFor(() -> !server.store().table("stopBookings").isEmpty());
        // the search still lists the trip, and its chart refuses booking
        Activity chart = chart();
        SeatChartV2Test.seat(chart.getWindow().getDecorView(), "L4").performClick();
        assertEquals("This Route Is Stop Booking", message((AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()));
        chart.findViewById(R.id.btnUpdateBooking).performClick();
        assertEquals("Route Stop Booking", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // No activity was started, so the refused booking never reached Activity_BookTicket.
        assertNull(shadowOf(chart).getNextStartedActivity());
    }

    static String seats(JsonObject booking) {
        // Collects each passenger's SeatNo in stored order into a JSON array and returns its text,
        // e.g. ["L4","L5"], so order and count are both compared.
        JsonArray seats = new JsonArray();
        booking.getAsJsonArray("passengers").forEach(p -> seats.add(p.getAsJsonObject().get("SeatNo")));
        return seats.toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void qrPaymentOpensItsOrderAndBooksOnlyOncePaid() {
        // a company that takes QR payments (booking type 19) with the gateway's charge included
        JsonObject settings = server.store().find("companies", "CompanyID", 1).getAsJsonObject("settings");
        // QR booking is enabled and the payment's extra charge included; the added booking type
        // row gives the app the type id its QR flow uses.
        settings.addProperty("OS_IsAllowQRCodeBooking", 1);
        settings.addProperty("OS_IsIncludeRemotePaymentTDR", 1);
        JsonObject remote = new JsonObject();
        remote.addProperty("BookingTypeID", "19");
        remote.addProperty("BookingType", "Remote Payment");
        remote.addProperty("BookingTypeColor", "#795548");
        server.store().table("bookingTypes").add(remote);
        // Login comes after the settings and booking type are stored so the session reads them.
        StubSession.login();
        // One seat with a 900 fare gives 945 with tax, rounded up to the 950 the QR order must
        // carry.
        Activity_BookTicket activity = bookingScreen(chart(), "L8");
        Screens.type(activity, R.id.txtEmail, "ravi@example.com");
        book(activity, "Confirm", "Ravi Shah", "9876500099", R.id.btnQRPayment);
        StubSession.waitFor(() -> !server.store().table("qrPayments").isEmpty());

        JsonObject order = server.store().table("qrPayments").get(0).getAsJsonObject();
        // 900 with 5% GST rounded up to 10
        assertEquals(950, order.get("Amount").getAsInt());
        // the trip's date, as Gson writes a Date
        assertTrue(order.get("BookingDate").getAsString().startsWith("Dec 20, 2026"));
        // the gateway stand-in leaves the order unpaid: the poll reads "2" and nothing is booked
        StubSession.waitFor(() -> activity.paymentResponse != null);
        // Idling five seconds of clock lets the status poll run after the first response has
        // arrived.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("2", activity.paymentResponse.getPaymentStatus());
        assertTrue(server.store().where("bookings", "Mobile", "9876500099").isEmpty());

        // The order is the same JsonObject held in the store, so changing its Status here is what
        // the next status poll reads.
        order.addProperty("Status", "1");
        // Each check advances the clock five seconds so the poll keeps firing until the booking
        // appears.
        StubSession.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            return !server.store().where("bookings", "Mobile", "9876500099").isEmpty();
        });
        JsonObject booking = server.store().where("bookings", "Mobile", "9876500099").get(0);
        // The booking records the QR order it was paid by, tying the payment to the PNR.
        assertEquals(order.get("OrderID").getAsString(), booking.get("QROrderID").getAsString());
        // OK on the ticket reports the PNR to the gateway's update URL and goes back to the chart
        StubSession.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message(ShadowAlertDialog.getLatestAlertDialog()).contains(booking.get("PNR").getAsString()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(SeatArrangementActivity.class.getName(), StubSession.nextStarted(activity).getComponent().getClassName());
        // The PNR is written to the order only after OK, when the report to the update URL
        // arrives, so this waits for it.
        StubSession.waitFor(() -> order.has("PNR"));
        assertEquals(booking.get("PNR").getAsString(), order.get("PNR").getAsString());
    }

    @Test
    public void refusalsShowTheirReasonAndStoreNothing() {
        Activity_BookTicket activity = bookingScreen(chart(), "L9");
        // An empty phone is refused on the device with a toast, before any request.
        book(activity, "Confirm", "Mira Joshi", "", R.id.btnConfirmBooking);
        assertEquals("Please Enter Customer Mobile Number.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // L9 sold elsewhere while this screen was open
        JsonObject sold = server.store().find("bookings", "PNR", "GT1002").deepCopy();
        sold.getAsJsonArray("passengers").get(0).getAsJsonObject().addProperty("SeatNo", "L9");
        server.store().insert("bookings", sold, "BookingID");
        // The same open screen is booked again, now with a phone, and the server refuses because
        // L9 is taken.
        AlertDialog dialog = book(activity, "Confirm", "Mira Joshi", "9876500077", R.id.btnConfirmBooking);
        assertTrue(message(dialog).contains("Seat L9 is already booked"));
        assertTrue(server.store().where("bookings", "Mobile", "9876500077").isEmpty());
    }

    @Test
    public void phoneBookingKeepsTheCancelTimeSetInItsDialog() {
        // with the API booking alert on, a phone booking asks its cancel time
        server.store().find("companies", "CompanyID", 1).getAsJsonObject("settings").addProperty("IsAPIBookingNotification", "1");
        StubSession.login();
        Activity_BookTicket activity = bookingScreen(chart(), "L11");
        // Clearing alerts ensures the dialog found next is the cancel time dialog opened by this
        // booking.
        ShadowAlertDialog.reset();
        book(activity, "Phone", "Vijay Rao", "9876500055", R.id.btnConfirmBooking);
        android.app.Dialog cancelTime = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) cancelTime.findViewById(R.id.edt_hour)).setText("3");
        cancelTime.findViewById(R.id.btn_SetTime).performClick();
        // longer than the company's 120 minutes: refused in the dialog
        assertTrue(((TextView) cancelTime.findViewById(R.id.txt_error)).getText().toString().contains("120 Minutes"));

        ((android.widget.EditText) cancelTime.findViewById(R.id.edt_hour)).setText("1");
        ((android.widget.EditText) cancelTime.findViewById(R.id.edt_minute)).setText("30");
        cancelTime.findViewById(R.id.btn_SetTime).performClick();
        StubSession.waitFor(() -> !server.store().where("bookings", "Mobile", "9876500055").isEmpty());
        JsonObject booking = server.store().where("bookings", "Mobile", "9876500055").get(0);
        assertEquals("Phone", booking.get("Status").getAsString());
        assertEquals("1", booking.get("PhoneCancelHour").getAsString());
        assertEquals("30", booking.get("PhoneCancelMinute").getAsString());
    }
}
