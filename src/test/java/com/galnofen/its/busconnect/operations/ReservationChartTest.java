/*
 * Exercises the reservation chart against the stub server. It covers a day's schedules, one
 * schedule's passenger list with its report, text, log and phone-confirm actions, and the area
 * view reached by the swap button. Most tests seed a booking for today with
 * Operations.todayBooking before logging in, so the chart loaded afterwards includes it. They
 * reach the passengers through tripChart, then assert on both the screens and the Store tables the
 * actions write to. Every list fills asynchronously, so each wait is for the adapter to hold rows,
 * and a layout pass follows so those rows exist as views.
 */
package com.galnofen.its.busconnect.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.reservation_chart.ReservationChartDetailsActivity;
import com.galnofen.its.busconnect.testsupport.Screens;
import com.galnofen.its.busconnect.testsupport.StubSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;

/** The reservation chart: schedules of a day, one schedule's passengers, and passengers of an area. */
@RunWith(RobolectricTestRunner.class)
public class ReservationChartTest {

    @Test
    public void scheduleChartOpensTheTripAndReportsAPassenger() {
        // The booking is seeded before login, so the schedule list loaded later already contains
        // it.
        Store store = Operations.todayBooking("GT9001", 1, 101);
        StubSession.login();
        Activity trip = tripChart();
        assertEquals(ReservationChartDetailsActivity.class, trip.getClass());
        assertTrue(Screens.texts(trip).contains("GT9001"));

        View row = Operations.seatRow(trip.findViewById(R.id.rv_reservation_list), "GT9001");
        // The expected text keeps a trailing separator with nothing after it. The assertion pins
        // the exact string the row builds for this booking.
        assertEquals("Ahmedabad - Mumbai | ", ((TextView) row.findViewById(R.id.txt_from_to_city)).getText().toString());
        row.findViewById(R.id.img_reported).performClick();
        // Accepting the confirmation sends the report, and both seats then appear under
        // ReportedSeats.
        Operations.confirm();
        String pnr = "GT9001";
        StubSession.waitFor(() -> store.find("bookings", "PNR", pnr).has("ReportedSeats"));
        assertEquals("[\"L1\",\"L2\"]", store.find("bookings", "PNR", pnr).get("ReportedSeats").toString());
    }

    /** With the company's temperature capture on, a temperature begun with a dot asks for a temperature between 0 and 120, and one typed then reports the seats. */
    @Test
    public void scheduleChartAsksATemperatureBegunWithADot() {
        Store store = Operations.todayBooking("GT9004", 1, 101);
        // With this company setting at "1", the report icon opens a dialog with a temperature
        // field for each seat instead of the plain confirmation used above.
        store.find("companies", "CompanyID", 1).getAsJsonObject("settings").addProperty("CDH_IsPaxTemperatureInReported", "1");
        StubSession.login();
        Operations.seatRow(tripChart().findViewById(R.id.rv_reservation_list), "GT9004").findViewById(R.id.img_reported).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // The dialog's window is measured at a phone width of 720 and at most 1280 high. Without
        // this pass the seat RecyclerView creates no rows, and findViewHolderForAdapterPosition
        // would return null.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 720, root.getMeasuredHeight());
        RecyclerView seats = dialog.findViewById(R.id.recycler_view_seat_list);
        EditText first = seats.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edt_temp);
        // A lone dot is not a number between 0 and 120. The error lands on the field itself and
        // nothing is written, which the next assertion checks.
        first.setText(".");
        dialog.findViewById(R.id.btn_Reported).performClick();
        assertEquals("Temp Between 0 and 120", String.valueOf(first.getError()));
        assertFalse(store.find("bookings", "PNR", "GT9004").has("ReportedSeats"));

        // With 98.6 and 97 filled in for both seats, pressing the same button now sends the
        // report.
        first.setText("98.6");
        ((EditText) seats.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.edt_temp)).setText("97");
        dialog.findViewById(R.id.btn_Reported).performClick();
        StubSession.waitFor(() -> store.find("bookings", "PNR", "GT9004").has("ReportedSeats"));
        assertEquals("[\"L1\",\"L2\"]", store.find("bookings", "PNR", "GT9004").get("ReportedSeats").toString());
    }

    /** Opens the chart from the menu, loads today's schedules and taps the first (AHM-MUM 21:30): its passengers. */
    private static Activity tripChart() {
        // Helper for the tests above: loads the schedule list, checks it shows the first trip, and
        // opens that trip's passenger list.
        Activity chart = Operations.openFromMenu("Reservation Chart");
        chart.findViewById(R.id.btn_load).performClick();
        RecyclerView schedules = chart.findViewById(R.id.rv_reservation_list);
        // Waits for the schedules the server returns for the default day before any row is
        // touched.
        StubSession.waitFor(() -> schedules.getAdapter() != null && schedules.getAdapter().getItemCount() > 0);
        Operations.layOut(chart);
        assertTrue(Screens.texts(chart).contains("AHM-MUM 21:30"));
        // The view holder exists only after the layout pass. Tapping the row starts the details
        // screen, which nextStarted then returns.
        schedules.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity trip = StubSession.open(StubSession.nextStarted(chart));
        RecyclerView groups = trip.findViewById(R.id.rv_reservation_list);
        // The details screen reuses the rv_reservation_list id for its passenger groups, which
        // load in a second request.
        StubSession.waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() > 0);
        Operations.layOut(trip);
        return trip;
    }

    @Test
    public void areaChartListsThePassengersOfAnArea() {
        Operations.todayBooking("GT9002", 1, 102);
        StubSession.login();
        Activity chart = Operations.openFromMenu("Reservation Chart");
        // The swap button switches the chart from schedules to areas, which brings up the city and
        // area fields.
        chart.findViewById(R.id.img_Swap).performClick();
        Operations.choose(chart.findViewById(R.id.actv_City), "Ahmedabad");
        AutoCompleteTextView area = chart.findViewById(R.id.actv_area_name);
        // The area list is fetched after a city is chosen. More than one entry is awaited before
        // the named area is picked.
        StubSession.waitFor(() -> area.getAdapter() != null && area.getAdapter().getCount() > 1);
        Operations.choose(area, "SG Highway");
        chart.findViewById(R.id.btn_load).performClick();
        RecyclerView list = chart.findViewById(R.id.rv_reservation_list);
        StubSession.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        Operations.layOut(chart);
        assertTrue(Screens.texts(chart).contains("GT9002"));
        // The area view shows both the PNR and the pickup point's name for the booking seeded on
        // pickup 102.
        assertTrue(Screens.texts(chart).contains("Ahmedabad Highway Point"));
    }

    @Test
    public void areaChartNeedsAnArea() {
        StubSession.login();
        Activity chart = Operations.openFromMenu("Reservation Chart");
        chart.findViewById(R.id.img_Swap).performClick();
        Operations.choose(chart.findViewById(R.id.actv_City), "Ahmedabad");
        // A city without an area is refused with a toast before any list is loaded.
        chart.findViewById(R.id.btn_load).performClick();
        assertEquals("Select Area", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tripChartTextsAPassengerShowsTheLogAndConfirmsAPhoneBooking() {
        Store store = Operations.todayBooking("GT9003", 1, 101);
        // BookingTypeID "2" gives the row its phone-to-confirm action. Confirming later turns the
        // type into "1" and the status into Confirmed.
        store.find("bookings", "PNR", "GT9003").addProperty("BookingTypeID", "2");
        StubSession.login();
        View row = Operations.seatRow(tripChart().findViewById(R.id.rv_reservation_list), "GT9003");

        row.findViewById(R.id.img_text_message).performClick();
        Operations.confirm();
        // Sending the text writes an smsLog entry. The test waits for it so that the log opened
        // next has something to show.
        StubSession.waitFor(() -> store.find("smsLog", "PNR", "GT9003") != null);
        row.findViewById(R.id.img_sms_log).performClick();
        StubSession.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txtdesc) != null);
        // The log's description includes the pickup point name from the booking.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtdesc)).getText().toString().contains("Ahmedabad Central"));

        row.findViewById(R.id.img_phone_to_confirm).performClick();
        Operations.confirm();
        // The wait is on the type change, and the status is asserted after it, since both are
        // written by the same confirmation.
        StubSession.waitFor(() -> "1".equals(store.find("bookings", "PNR", "GT9003").get("BookingTypeID").getAsString()));
        assertEquals("Confirmed", store.find("bookings", "PNR", "GT9003").get("Status").getAsString());
    }
}
