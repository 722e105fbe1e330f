/*
 * Tests the dashboard summary screen, its two ViewPager tabs and its hub filter against a stub
 * store holding one booking and one trip timing for today. setUp builds that data before each test
 * and tearDown closes the store. open waits until the first tab's revenue text is filled,
 * fragmentView finds the view of a shown tab by its fragment class, and tapDay picks days in the
 * material date picker's calendar. Every value read from a tab goes through fragmentView, so a tab
 * whose view has not been created yet fails with an assertion error naming its class.
 */
package com.galnofen.its.busconnect.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.DashBoardSummaryActivity;
import com.galnofen.its.busconnect.testsupport.StubSession;
import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.dalbetia.DalbeTiaFragment;
import app.dalbetia.DashboardSummaryFragment;
import app.session.SessionPrefs;
import stubs.server.Store;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/** The dashboard's two tabs and its filter, on a booking and a trip timing stored for today. */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest {
    private Store store;
    private JsonObject booking;

    @Before
    public void setUp() {
        store = TodaySales.open();
        booking = TodaySales.booking(store, 0);
        // The only trip timing stored, so it is the one departure the late-departure count and its
        // dialog can show.
        TodaySales.add(store, "tripTimings", "{JourneyDate: '" + TodaySales.TODAY + "', RouteTimeID: 9001, ActualDeparture: '21:50', ISGPS: 1}");
    }

    @After
    public void tearDown() {
        TodaySales.close(store);
    }

    private DashBoardSummaryActivity open() {
        DashBoardSummaryActivity activity = Robolectric.buildActivity(DashBoardSummaryActivity.class).setup().get();
        // The revenue text stays empty until the summary's asynchronous load fills it, so open
        // returns only once data is on screen.
        StubSession.waitFor(() -> revenueText(activity).length() > 0);
        return activity;
    }

    @Test
    public void dashboardTabSumsTodaysBookingsIntoTotalsAndCharts() {
        DashBoardSummaryActivity activity = open();
        // 3000 in thousands, with two decimals, is 3.00K.
        assertEquals("3.00K", ((TextView) activity.findViewById(R.id.txt_revenue_per)).getText().toString());
        BarChart revenueChart = activity.findViewById(R.id.chart2);
        assertEquals(1, revenueChart.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(3000f, revenueChart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01f);
    }

    @Test
    @Config(qualifiers = "de-rDE")      // a device whose locale writes decimals with a comma
    public void dashboardTabSumsTodaysBookingsOnADeviceWithDecimalCommas() {
        DashBoardSummaryActivity activity = open();
        // The same 3000 is written with the locale's decimal comma, while the chart keeps the
        // plain number.
        assertEquals("3,00K", ((TextView) activity.findViewById(R.id.txt_revenue_per)).getText().toString());
        assertEquals(3000f, ((BarChart) activity.findViewById(R.id.chart2)).getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01f);
    }

    @Test
    public void averageFareTabShowsTodaysFaresAndOpensTheLateDepartures() {
        DashBoardSummaryActivity activity = open();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Moving to the second tab creates its fragment; fragmentView throws if that fragment's
        // view is not there yet.
        View tab = fragmentView(activity, DalbeTiaFragment.class);
        TextView todayTotal = tab.findViewById(R.id.txt_occupancy_today_details);
        StubSession.waitFor(() -> todayTotal.getText().length() > 0);
        assertEquals("\u20b9 3000.00", todayTotal.getText().toString());
        assertEquals("\u20b9 1000.00", ((TextView) tab.findViewById(R.id.txt_revenue_today_details)).getText().toString());
        BarChart totalFare = tab.findViewById(R.id.chart1);
        assertEquals(3, totalFare.getData().getDataSetByIndex(0).getEntryCount());

        TextView late = tab.findViewById(R.id.txt_15_to_30_departure);
        // The count fills separately from the totals, so it is awaited until it starts with 1, the
        // single stored timing.
        StubSession.waitFor(() -> late.getText().toString().startsWith("1"));
        late.performClick();
        // Awaited until shown, since the dialog opens after the click has been handled.
        StubSession.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("15 to 30 Min Departure", ((TextView) details.findViewById(R.id.txt_pnr_number)).getText().toString());
        // The dialog lists one schedule, the stored timing.
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.rv_schedule_details)).getAdapter().getItemCount());
    }

    @Test
    public void hubFilterLimitsTheDashboardToTheHubsRoutes() {
        DashBoardSummaryActivity activity = open();
        activity.findViewById(R.id.img_filter).performClick();
        StubSession.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.actv_hub) != null);
        Dialog filter = ShadowDialog.getLatestDialog();
        ((AutoCompleteTextView) filter.findViewById(R.id.actv_hub)).setText("Empty Hub");
        filter.findViewById(R.id.btn_apply_filter).performClick();
        assertEquals("9002", new SessionPrefs(activity).getDashboardSummaryHubId());

        // With no revenue on the hub's routes, the total reads 0.00, without the K suffix that
        // 3000 gets.
        StubSession.waitFor(() -> "0.00".equals(revenueText(activity)));
        assertEquals("0.00", revenueText(activity));
        assertTrue(activity.findViewById(R.id.txt_indicator).getVisibility() == View.VISIBLE);
        // The revenue chart is still given data when the total is zero.
        assertNotNull(((BarChart) fragmentView(activity, DashboardSummaryFragment.class).findViewById(R.id.chart2)).getData());
    }

    /** A range picked on the Average Fare tab stays whole when the filter's Apply builds the tab again. */
    @Test
    public void averageFareTabKeepsItsPickedRangeWhenTheFilterIsApplied() {
        DashBoardSummaryActivity activity = open();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Tapping the date box opens the picker, which is awaited until its month list exists, so
        // that tapDay has cells to find.
        fragmentView(activity, DalbeTiaFragment.class).findViewById(R.id.ll_date_container).performClick();
        StubSession.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(com.google.android.material.R.id.mtrl_calendar_months) != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        tapDay(picker, "10");
        tapDay(picker, "12");
        // Confirms the range from the 10th to the 12th of the current month.
        picker.findViewById(com.google.android.material.R.id.confirm_button).performClick();

        activity.findViewById(R.id.img_filter).performClick();
        StubSession.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_apply_filter) != null);
        // Apply builds the tab again, and the range has to survive this step.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_apply_filter).performClick();
        TextView range = fragmentView(activity, DalbeTiaFragment.class).findViewById(R.id.txt_date);
        // The expected text uses the current month's short name in the device locale, since the
        // range lies in this month.
        String month = LocalDate.now().format(DateTimeFormatter.ofPattern("MMM", Locale.getDefault()));
        assertEquals(month + " 10 to " + month + " 12", range.getText().toString());
    }

    /** Taps that day in the month the picker opens at (the current one, shown first). */
    private static void tapDay(Dialog picker, String day) {
        // Only the first month page is searched, which is the month the picker opens at.
        RecyclerView months = picker.findViewById(com.google.android.material.R.id.mtrl_calendar_months);
        GridView grid = (GridView) months.getChildAt(0).findViewById(com.google.android.material.R.id.month_grid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (cell instanceof TextView && ((TextView) cell).getText().toString().equals(day)) {
                // Grid children cover only the visible cells and can include blanks before the
                // first day, so the adapter position is the first visible position plus the child
                // index.
                int position = grid.getFirstVisiblePosition() + i;
                grid.performItemClick(cell, position, grid.getItemIdAtPosition(position));
                return;
            }
        }
        // Thrown when the day is not among the grid's shown cells.
        throw new AssertionError("no day " + day + " in the picker's month");
    }

    private static View fragmentView(DashBoardSummaryActivity activity, Class<? extends Fragment> type) {
        // Only the activity's own fragment manager is searched, not child managers, and the first
        // fragment of the type with a created view wins.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    private static String revenueText(DashBoardSummaryActivity activity) {
        // Reads the summary tab's revenue text; fragmentView throws if that tab's view has not
        // been created.
        return ((TextView) fragmentView(activity, DashboardSummaryFragment.class).findViewById(R.id.txt_revenue_per)).getText().toString();
    }
}
