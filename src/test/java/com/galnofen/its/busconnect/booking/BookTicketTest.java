package com.galnofen.its.busconnect.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.Activity_BookTicket;
import com.galnofen.its.busconnect.testsupport.Screens;
import com.galnofen.its.busconnect.testsupport.StubSession;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;

import stubs.server.StubServer;

/** Booking seats on Activity_BookTicket as the seat chart opens it, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class BookTicketTest {
    private StubServer server;

    @Before
    public void logIn() {
        server = StubSession.start();
        StubSession.login();
        // the seat chart keeps the route's company for the booking screen
        new app.session.SessionPrefs(RuntimeEnvironment.getApplication()).saveRouteCompany("1", 0);
    }

    /** The booking screen as the chart starts it for seat on route time 1 of 20-12-2026. */
    static Intent chartIntent(String seat) {
        return new Intent(RuntimeEnvironment.getApplication(), Activity_BookTicket.class)
                .putExtra("COMPANY_ID", 1).putExtra("BRANCH_ID", 1).putExtra("BRANCHUSER_ID", 11)
                .putExtra("ROUTE_ID", 1).putExtra("TIME_ID", 1).putExtra("FROMCITY_ID", 1).putExtra("TOCITY_ID", 4)
                .putExtra("FROMCITY_NAME", "Ahmedabad").putExtra("TOCITY_NAME", "Mumbai")
                .putExtra("SeatNumber", seat).putExtra("Seat_No", seat).putExtra("Seat_Gender", "M")
                .putExtra("TotalPax", 1).putExtra("SeatRate", "900").putExtra("BaseFareString", "900")
                .putExtra("JOURNEY_DATE", "20-12-2026").putExtra("ROUTE_TIME", "21:30").putExtra("RouteName", "Ahmedabad - Mumbai")
                .putExtra("BoardingDroppingData", "[{\"PSM_PickupID\":101,\"PickupDrop\":\"Pickup\",\"PickUP_Time\":\"Ahmedabad Central\"},"
                        + "{\"PSM_PickupID\":401,\"PickupDrop\":\"Drop\",\"PickUP_Time\":\"Mumbai Borivali\"}]");
    }

    /** Fills the form as a user would and taps the button; returns the dialog the answer opens. */
    static AlertDialog book(Activity_BookTicket activity, String bookingType, String name, String phone, int button) {
        Screens.type(activity, R.id.txtCustomerName, name);
        Screens.type(activity, R.id.txtCustomerPhone, phone);
        ((Spinner) activity.findViewById(R.id.sp_BoardingPointpickup)).setSelection(1);
        ((Spinner) activity.findViewById(R.id.sp_dropping_point)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        radio(activity.findViewById(R.id.multi_line_radio_group), bookingType).performClick();
        // the buttons ignore a tap within a second of the last one, and the clock starts near 0 here
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(button).performClick();
        StubSession.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null || name.isEmpty()
                || org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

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
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void confirmedBookingIsStoredForTheChartAndShowsItsPnr() {
        Activity_BookTicket activity = StubSession.open(chartIntent("L5"));
        AlertDialog dialog = book(activity, "Confirm", "Asha Patel", "9876512345", R.id.btnConfirmBooking);

        List<JsonObject> bookings = server.store().where("bookings", "Mobile", "9876512345");
        assertEquals(1, bookings.size());
        JsonObject booking = bookings.get(0);
        assertEquals("20-12-2026", booking.get("JourneyDate").getAsString());
        assertEquals(1, booking.get("RouteTimeID").getAsInt());
        assertEquals(101, booking.get("PickupID").getAsInt());
        assertEquals(401, booking.get("DropID").getAsInt());
        JsonObject passenger = booking.getAsJsonArray("passengers").get(0).getAsJsonObject();
        assertEquals("L5", passenger.get("SeatNo").getAsString());
        assertEquals("Asha Patel", passenger.get("Name").getAsString());
        assertTrue(message(dialog).contains(booking.get("PNR").getAsString()));
    }

    @Test
    public void qrPaymentBooksOnlyOncePaid() {
        app.session.SessionPrefs session = new app.session.SessionPrefs(RuntimeEnvironment.getApplication());
        session.setBookingType("1,19", "Confirm,Remote Payment");
        session.setIsAllowQrCodeBooking(1);
        session.setIsIncludeRemotePaymentTdr("1");
        Activity_BookTicket activity = StubSession.open(chartIntent("L8"));
        Screens.type(activity, R.id.txtEmail, "ravi@example.com");
        book(activity, "Confirm", "Ravi Shah", "9876500099", R.id.btnQRPayment);
        StubSession.waitFor(() -> !server.store().table("qrPayments").isEmpty());

        JsonObject order = server.store().table("qrPayments").get(0).getAsJsonObject();
        assertEquals(900, order.get("Amount").getAsInt());
        // the gateway stand-in leaves the order unpaid: the poll reads "2" and nothing is booked
        StubSession.waitFor(() -> activity.paymentResponse != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("2", activity.paymentResponse.getPaymentStatus());
        assertTrue(server.store().where("bookings", "Mobile", "9876500099").isEmpty());

        order.addProperty("Status", "1");
        StubSession.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            return !server.store().where("bookings", "Mobile", "9876500099").isEmpty();
        });
        JsonObject booking = server.store().where("bookings", "Mobile", "9876500099").get(0);
        assertEquals(order.get("OrderID").getAsString(), booking.get("QROrderID").getAsString());
    }

    @Test
    public void refusalsShowTheirReasonAndStoreNothing() {
        Activity_BookTicket activity = StubSession.open(chartIntent("L1"));
        // L1 is sold on this trip in the seed
        AlertDialog dialog = book(activity, "Confirm", "Mira Joshi", "9876500077", R.id.btnConfirmBooking);
        assertTrue(message(dialog).contains("Seat L1 is already booked"));

        Activity_BookTicket empty = StubSession.open(chartIntent("L9"));
        ShadowAlertDialog.reset();
        book(empty, "Confirm", "", "9876500078", R.id.btnConfirmBooking);
        assertEquals("Please Enter Customer Name.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().where("bookings", "Mobile", "9876500077").isEmpty());
        assertTrue(server.store().where("bookings", "Mobile", "9876500078").isEmpty());
    }

    @Test
    public void phoneBookingKeepsTheCancelTimeSetInItsDialog() {
        app.session.SessionPrefs session = new app.session.SessionPrefs(RuntimeEnvironment.getApplication());
        session.setBookingType("1,2", "Confirm,Phone");
        session.saveNotificationSettings("0", "0", "0", "0", "1");
        session.saveAutoDeletePhoneSettings(120, 0);
        session.setGaAllowToSetLessPhoneCancelTime("0");
        Activity_BookTicket activity = StubSession.open(chartIntent("L11"));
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
