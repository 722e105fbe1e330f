/*
 * Drives the occupancy forecast screen and the seat occupancy screen under Robolectric against the
 * stub server. Before each test TodaySales adds a company-2 route, its 21:30 route time and one
 * three-seat agent booking, and removes them all after. Tests that need a second service add a
 * 23:00 route time on the same route through TodaySales.add, so tearDown removes it too. Forecast
 * tests pick a date range with pickRange, which sets the Material picker's selection by
 * reflection, then press load and wait on the footer or header before asserting. The seat
 * occupancy test opens its screen from the home menu and checks values, layout, sorting, day
 * paging and the empty-day toast.
 */
package com.galnofen.its.busconnect.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.OccupancyForcastActivity;
import com.galnofen.its.busconnect.testsupport.Screens;
import com.galnofen.its.busconnect.testsupport.StubSession;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.MaterialDatePicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.TimeZone;

import stubs.server.Store;

/** Seat occupancy and the occupancy forecast, on today's booking of the test company. */
@RunWith(RobolectricTestRunner.class)
public class OccupancyForecastTest {
    /**
     * Stub server tables for the current test, from TodaySales.open; tests edit them directly to
     * add or remove rows mid-test.
     */
    private Store store;

    @Before
    public void setUp() {
        // open must run first: it stores the test company's rows and logs its user in, so every
        // screen built afterwards talks to the stub as that branch user.
        store = TodaySales.open();
        // Agent id 1 makes this an agent sale (booking type 3) of three seats at 1000 each, on
        // route time 9001 for today.
        TodaySales.booking(store, 1);
    }

    @After
    public void tearDown() {
        // Removes every row TodaySales recorded since open, including rows added inside a test, so
        // the shared stub store is left as it was.
        TodaySales.close(store);
    }

    @Test
    public void forecastShowsEachDaysBookedSeats() throws Exception {
        // A second service on the same route and bus, recorded by add so tearDown removes it; it
        // has no bookings.
        TodaySales.add(store, "routeTimes", "{RouteTimeID: 9002, RouteID: 9001, BM_BusID: 1, DepartureTime: '23:00', ArrivalTime: '09:00', BTM_BusTypeID: '1'}");
        OccupancyForcastActivity activity = Robolectric.buildActivity(OccupancyForcastActivity.class).setup().get();
        // Today's UTC midnight in milliseconds, the form in which the range picker reports days;
        // adding 86 400 000 ms moves to the next day.
        long today = LocalDate.now().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        pickRange(activity, today, today + 86_400_000L);

        activity.findViewById(R.id.btn_load_report).performClick();
        LinearLayout footer = activity.findViewById(R.id.layout_footer_total_seats);
        // Loading completes asynchronously, so the footer is polled until its first cell appears.
        StubSession.waitFor(() -> footer.getChildCount() > 0);
        // Two days and the range total: 3 of the two services' 60 seats today, none of 60 tomorrow.
        assertEquals(3, footer.getChildCount());
        // The third footer cell is the range total: 3 booked over 2 services × 30 seats × 2 days =
        // 120 seats.
        assertEquals("3.0/120.0", ((TextView) footer.getChildAt(2)).getText().toString());
        RecyclerView rows = activity.findViewById(R.id.recycler_OccupancyReport);
        // the route's two services, each a row with one cell per day and its total
        assertEquals(2, rows.getAdapter().getItemCount());
        // row creates and binds a fresh holder through the adapter, so the bound data can be read
        // without the list being laid out.
        View row = TodaySales.row(rows, 0);
        assertEquals("Ahmedabad - Mumbai", TodaySales.text(row, R.id.txt_forcast_travel_route));
        // The screen's texts serve as the failure message, to show where the time went if it is
        // missing.
        assertTrue(Screens.texts(activity).toString(), TodaySales.text(row, R.id.txt_forcast_time).contains("21:30"));
        LinearLayout days = row.findViewById(R.id.layoutDates);
        // Three cells are today, tomorrow and the row's total; today's 3 of 30 seats gives 10%.
        assertEquals(3, days.getChildCount());
        assertEquals("10%", ((TextView) days.getChildAt(0)).getText().toString());

        // The filter dialog: with only 11 To 20% checked, no day of either service falls in it, so
        // the list is empty and today's 10% is no longer shown.
        activity.findViewById(R.id.img_occupancy_forcast_filter).performClick();
        // Chips are addressed by position, so reordering the dialog's chips changes which range
        // this checks.
        ChipGroup chips = ShadowDialog.getLatestDialog().findViewById(R.id.chipGroup_Filter);
        ((Chip) chips.getChildAt(2)).setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_chipFilterApply).performClick();
        // Applying the filter is asynchronous: first the dialog closes, then the adapter is
        // refilled.
        StubSession.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        StubSession.waitFor(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void aSingleDaysFooterCountsEveryServiceOfThatDay() throws Exception {
        // The same 23:00 second service as in the first test, with no bookings.
        TodaySales.add(store, "routeTimes", "{RouteTimeID: 9002, RouteID: 9001, BM_BusID: 1, DepartureTime: '23:00', ArrivalTime: '09:00', BTM_BusTypeID: '1'}");
        OccupancyForcastActivity activity = Robolectric.buildActivity(OccupancyForcastActivity.class).setup().get();
        long today = LocalDate.now().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        // Start and end on the same day give a one-day range, so footer cell 0 is that day's
        // column.
        pickRange(activity, today, today);
        activity.findViewById(R.id.btn_load_report).performClick();
        LinearLayout footer = activity.findViewById(R.id.layout_footer_total_seats);
        StubSession.waitFor(() -> footer.getChildCount() > 0);
        // today's column holds both services: 3 booked of the 21:30's 30 seats, none of the 23:00's 30
        assertEquals("3/60", ((TextView) footer.getChildAt(0)).getText().toString());
        LinearLayout percent = activity.findViewById(R.id.layout_footer_booking_percentage);
        // 3 of 60 seats is 5%, shown as a whole-number percentage.
        assertEquals("5%", ((TextView) percent.getChildAt(0)).getText().toString());
    }

    @Test
    public void aDeviceWestOfUtcAsksForAndShowsThePickedDays() throws Exception {
        // a device in New York, where the picker's UTC midnights fall on the evening before
        TimeZone device = TimeZone.getDefault();
        // The default zone is JVM-wide, so it is restored in finally even when an assertion fails.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            OccupancyForcastActivity activity = Robolectric.buildActivity(OccupancyForcastActivity.class).setup().get();
            LocalDate first = LocalDate.now();
            // In New York this UTC midnight falls on the previous local evening, so a screen that
            // read it in the device zone would show the day before.
            long start = first.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
            pickRange(activity, start, start + 86_400_000L);
            DateTimeFormatter label = DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.getDefault());
            // The label must show the picked UTC days, today and tomorrow, not their local-time
            // dates.
            assertEquals(first.format(label) + " - " + first.plusDays(1).format(label),
                    ((TextView) activity.findViewById(R.id.tvCalender)).getText().toString());
            activity.findViewById(R.id.btn_load_report).performClick();
            LinearLayout header = activity.findViewById(R.id.layoutHeaderDates);
            StubSession.waitFor(() -> header.getChildCount() > 0);
            // After loading, the first header cell must also be the first picked day.
            assertEquals(first.format(DateTimeFormatter.ofPattern("dd/MMM", Locale.getDefault())),
                    ((TextView) header.getChildAt(0)).getText().toString());
        } finally {
            TimeZone.setDefault(device);
        }
    }

    /** Picks start to end (UTC midnights, as the picker gives them) in the screen's range picker. */
    @SuppressWarnings("unchecked")
    private static void pickRange(OccupancyForcastActivity activity, long start, long end) throws Exception {
        // Opens the range picker; its fragment is added asynchronously under this tag, hence the
        // wait.
        activity.findViewById(R.id.rlCalender).performClick();
        StubSession.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("OCCUPANCY_FORCAST_DATE_PICKER") != null);
        MaterialDatePicker<Pair<Long, Long>> picker = (MaterialDatePicker<Pair<Long, Long>>)
                activity.getSupportFragmentManager().findFragmentByTag("OCCUPANCY_FORCAST_DATE_PICKER");
        // The picker's private dateSelector field is read by reflection so the range can be
        // selected directly; if the library renames the field this throws NoSuchFieldException.
        Field field = MaterialDatePicker.class.getDeclaredField("dateSelector");
        field.setAccessible(true);
        DateSelector<Pair<Long, Long>> selector = (DateSelector<Pair<Long, Long>>) field.get(picker);
        // The first select sets the start and the second the end, since the range selector takes
        // them in that order.
        selector.select(start);
        selector.select(end);
        StubSession.waitFor(() -> picker.getDialog() != null);
        // Confirming hands the selection to the screen as a pair of UTC-midnight longs.
        picker.getDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        // The screen writes its date label once it handles the confirmation; waiting on it keeps
        // callers from pressing load too early.
        StubSession.waitFor(() -> ((TextView) activity.findViewById(R.id.tvCalender)).getText().length() > 0);
    }

    /**
     * A fixed phone size and native graphics give real text measurement, which the layout checks
     * below rely on.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void seatOccupancyFromTheMenuLoadsTheBranchCitysBusesDayByDay() {
        TodaySales.add(store, "routeTimes", "{RouteTimeID: 9002, RouteID: 9001, BM_BusID: 1, DepartureTime: '23:00', ArrivalTime: '09:00', BTM_BusTypeID: '1'}");
        // fromMenu taps the home menu item with this text and opens the screen it starts.
        Activity activity = TodaySales.fromMenu("Seat Occupancy");
        TextView date = activity.findViewById(R.id.txt_date);
        // The screen opens on today, in the same dd-MM-yyyy form as TodaySales.TODAY.
        assertEquals(TodaySales.TODAY, date.getText().toString());
        // Loading shows a dialog; its closing marks the data as arrived.
        StubSession.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        RecyclerView list = activity.findViewById(R.id.recycler_occupancy);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = TodaySales.row(list, 0);
        assertEquals("Ahmedabad - Mumbai 21:30", TodaySales.text(first, R.id.route_name_txt) + " " + TodaySales.text(first, R.id.txt_route_time));
        // 3 booked of the bus's 30 seats is 10.00 %, leaving 27 empty.
        assertEquals("3 10.00  % 27 30", TodaySales.text(first, R.id.txt_booked) + " " + TodaySales.text(first, R.id.txt_occupancy)
                + " " + TodaySales.text(first, R.id.txt_empty) + " " + TodaySales.text(first, R.id.txt_total));
        // laid out on a phone with real text widths, each figure stands under its column's header on
        // one or two lines (bus and route under Route / Time), each header on one, and rows fit four a screen
        BusinessReportsTest.layOut(activity);
        View row = list.getChildAt(0);
        // Bus number and route name sit under the Route / Time header, so those two ids are
        // matched to txt_route_time instead of a header of their own.
        for (int id : new int[]{R.id.txt_route_time, R.id.txt_booked, R.id.txt_occupancy, R.id.txt_empty, R.id.txt_total, R.id.bus_number_txt, R.id.route_name_txt}) {
            boolean route = id == R.id.bus_number_txt || id == R.id.route_name_txt;
            TextView header = activity.findViewById(route ? R.id.txt_route_time : id);
            Screens.assertUnder(header, row.findViewById(id));
            assertTrue(((TextView) row.findViewById(id)).getLineCount() <= 2 && header.getLineCount() == 1);
        }
        // 640dp at xhdpi (2×) is 1280 px, so four rows must fit in one screen height.
        assertTrue(4 * row.getHeight() < 1280);
        // the booked column's second click sorts ascending
        activity.findViewById(R.id.img_booked).performClick();
        activity.findViewById(R.id.img_booked).performClick();
        // After the second click the booked column is ascending, so the 23:00 service with 0
        // booked comes first.
        assertEquals("0 23:00", TodaySales.text(TodaySales.row(list, 0), R.id.txt_booked) + " " + TodaySales.text(TodaySales.row(list, 0), R.id.txt_route_time));
        // Paging to tomorrow reloads; no toast means a day with buses but no bookings still loads.
        activity.findViewById(R.id.img_next_day_arrow).performClick();
        assertEquals(LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), date.getText().toString());
        StubSession.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        // a day without buses empties the list; a sort then has nothing to order
        store.table("routes").remove(store.find("routes", "RouteID", 9001));
        activity.findViewById(R.id.img_next_day_arrow).performClick();
        StubSession.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No bus found", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.img_booked).performClick();
        // After the empty result the list has no adapter, and the sort click leaves it without
        // one.
        assertEquals(null, list.getAdapter());
    }
}
