/*
 * Checks four business report screens against a stub store holding two of today's sales, one made
 * by an agent and one by the branch itself, with the branch sale's net amount lowered to 1000.
 * setUp opens the store and adds the sales before each test and tearDown closes it afterwards, so
 * every test starts from the same two sales. Each test opens a screen, waits for its asynchronous
 * load, and checks rows, chart entries and texts. Several also lay the screen out at a fixed phone
 * size and check that headers sit over their cells and that text is not cut. Reflection, a forced
 * time zone and direct listener calls reach states that a tap alone cannot.
 */
package com.galnofen.its.busconnect.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.AmountRangeReportActivity;
import com.galnofen.its.busconnect.activity.AmountRangeReportViewActivity;
import com.galnofen.its.busconnect.activity.BusinessComparisonReportActivity;
import com.galnofen.its.busconnect.activity.BusinessShareReportActivity;
import com.galnofen.its.busconnect.testsupport.Screens;
import com.galnofen.its.busconnect.testsupport.StubSession;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.TimeZone;

import stubs.server.Store;

/** The business reports on today's sales: one by an agent and one by the branch itself. */
@RunWith(RobolectricTestRunner.class)
public class BusinessReportsTest {
    /**
     * A fresh store and fresh sales for each test, closed in tearDown.
     */
    private Store store;
    private JsonObject agentSale;
    private JsonObject branchSale;

    @Before
    public void setUp() {
        store = TodaySales.open();
        agentSale = TodaySales.booking(store, 1);
        branchSale = TodaySales.booking(store, 0);
        // Worked shares: with this 1000 and a reported total of 4000, the agent sale is 3000,
        // which is the 75 percent the pie gives the first seller.
        branchSale.addProperty("NetAmount", 1000);
    }

    @After
    public void tearDown() {
        TodaySales.close(store);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void businessShareShowsEachSellersShareAsTableAndPie() {
        // setup runs create, start and resume, after which the report still loads asynchronously,
        // hence the wait for the pie data.
        BusinessShareReportActivity activity = Robolectric.buildActivity(BusinessShareReportActivity.class).setup().get();
        PieChart pie = activity.findViewById(R.id.piechart_revenue_chart_per);
        StubSession.waitFor(() -> pie.getData() != null);
        PieEntry first = pie.getData().getDataSet().getEntryForIndex(0);
        assertEquals("Shree Travels", first.getLabel());
        // 3000 out of 4000 is 75, compared to within 0.01.
        assertEquals(75f, first.getValue(), 0.01f);
        assertEquals("Ahmedabad Paldi", pie.getData().getDataSet().getEntryForIndex(1).getLabel());
        // two sellers and the totals row, laid out on the screen
        RecyclerView rows = activity.findViewById(R.id.rcv_business_report_date_range);
        // A RecyclerView creates its row views only during layout, so child counts and cells are
        // read after layOut.
        layOut(activity);
        // Three rows: the two sellers, then a totals row whose revenue, 4000.00, is the sum of
        // both sales.
        assertEquals(3, rows.getChildCount());
        assertEquals("4000.00", ((TextView) rows.getChildAt(2).findViewById(R.id.tv_Revenue_in_Rs)).getText().toString());
        assertReadsWhole(activity);

        ((SwitchCompat) activity.findViewById(R.id.switch_pie_chart)).setChecked(true);
        layOut(activity);
        assertEquals(false, rows.isShown());
        assertEquals(true, pie.isShown() && pie.getHeight() > 0);
    }

    /** Measures and lays the screen out on a phone-sized window, as drawing it would. */
    static void layOut(android.app.Activity activity) {
        View root = activity.getWindow().getDecorView();
        // 720 by 1280 pixels is the 360 by 640 dp window of the test's qualifiers at xhdpi, two
        // pixels per dp.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    /** On a phone each seller's name and figure reads whole under its column's title, and so does each title. */
    private static void assertReadsWhole(Activity activity) {
        // Both lists are walked with the row list's child count, so the names list needs at least
        // as many laid-out children, or getChildAt returns null and the lookup throws.
        RecyclerView names = activity.findViewById(R.id.rcv_business_report_agent_name), rows = activity.findViewById(R.id.rcv_business_report_date_range);
        // Each triple holds the column's header box, its title and the cell id used in every row;
        // the seller column has no separate box, so its title serves as both.
        int[][] columns = {{R.id.tv_Agent_title, R.id.tv_Agent_title, R.id.tv_agent_name}, {R.id.rl_Revenue_in_Rs, R.id.tv_Revenue_in_Rs_title, R.id.tv_Revenue_in_Rs},
                {R.id.rl_Revenue_in_per, R.id.tv_Revenue_in_per_title, R.id.tv_Revenue_in_per}, {R.id.rl_no_of_ticket_sold, R.id.tv_no_of_ticket_sold_title, R.id.tv_no_of_ticket_sold},
                {R.id.rl_no_of_ticket_in_per, R.id.tv_no_of_ticket_in_per_title, R.id.tv_no_of_ticket_in_per}, {R.id.rl_asp, R.id.tv_asp_title, R.id.tv_asp}};
        for (int[] column : columns) {
            Screens.assertWhole(activity.findViewById(column[1]));
            for (int i = 0; i < rows.getChildCount(); i++) {
                // Seller names live in their own list beside the rows; every other cell is in the
                // row list.
                TextView cell = (column[2] == R.id.tv_agent_name ? names : rows).getChildAt(i).findViewById(column[2]);
                Screens.assertUnder(activity.findViewById(column[0]), cell);
                Screens.assertWhole(cell);
            }
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void businessComparisonListsSellersAndDrawsTheirSharesOnRequest() {
        BusinessComparisonReportActivity activity = Robolectric.buildActivity(BusinessComparisonReportActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rcv_business_report_date_range);
        // The adapter is set only once the data has arrived, so its presence shows that the load
        // has finished.
        StubSession.waitFor(() -> rows.getAdapter() != null);
        layOut(activity);
        assertEquals(3, rows.getChildCount());
        // The first seller listed is the agent sale, the larger of the two.
        assertEquals("Shree Travels", ((TextView) ((RecyclerView) activity.findViewById(R.id.rcv_business_report_agent_name))
                .getChildAt(0).findViewById(R.id.tv_agent_name)).getText().toString());
        assertReadsWhole(activity);
        ((SwitchCompat) activity.findViewById(R.id.switch_pie_chart)).setChecked(true);
        PieChart pie = activity.findViewById(R.id.piechart_revenue_chart_per);
        // The pie is read straight after the switch, with no wait, so its data is filled by the
        // time the switch returns; its two entries are the sellers, without the totals row.
        assertEquals(2, pie.getData().getDataSet().getEntryCount());
        layOut(activity);
        assertEquals(true, pie.isShown() && pie.getHeight() > 0);
    }

    @Test
    public void comparisonAveragePriceSetsThisMonthAgainstTheMonthBefore() {
        Activity activity = TodaySales.fromMenu("Comparison Average Price");
        // The report loads only on this button; fromMenu gives the screen opened from the menu
        // entry of that name.
        activity.findViewById(R.id.btn_load_price_comparision_report).performClick();
        RecyclerView rows = activity.findViewById(R.id.rcv_pricing_comparision_report);
        StubSession.waitFor(() -> rows.getAdapter() != null);
        View row = TodaySales.row(rows, 0);
        assertEquals("Ahmedabad", TodaySales.text(row, R.id.tv_CityName));
        assertEquals("4000.00", TodaySales.text(row, R.id.tv_CurrentMonthAmount));
        assertEquals("0.00", TodaySales.text(row, R.id.tv_PreviousMonthAmount));
        // With a previous month amount of 0.00, the variation reads 100.00%.
        assertEquals("100.00%", TodaySales.text(row, R.id.tv_Variation_in_per));
        // the headers above the rows, each over its column; the bus type beside its city's row
        layOut(activity);
        // The row is read again after layOut, so the positions checked come from the laid-out
        // list.
        row = rows.getChildAt(0);
        // The bus type sits in a separate list, and its first child is checked against its own
        // header.
        Screens.assertUnder(activity.findViewById(R.id.tv_BusType_title), ((RecyclerView) activity.findViewById(R.id.rcv_bus_type)).getChildAt(0));
        Screens.assertUnder(activity.findViewById(R.id.tv_cityname_title), row.findViewById(R.id.tv_CityName));
        Screens.assertUnder(activity.findViewById(R.id.rl_CurrentMonthAmount), row.findViewById(R.id.tv_CurrentMonthAmount));
        Screens.assertUnder(activity.findViewById(R.id.rl_PreviousMonthAmount), row.findViewById(R.id.tv_PreviousMonthAmount));
        Screens.assertUnder(activity.findViewById(R.id.rl_Variation_in_per), row.findViewById(R.id.tv_Variation_in_per));
    }

    /** West of UTC, the range picked is the range shown, not each day before it. */
    @Test
    @SuppressWarnings("unchecked")
    public void comparisonAveragePriceShowsTheDaysPickedWestOfUtc() throws Exception {
        TimeZone device = TimeZone.getDefault();
        // Sets the JVM-wide default zone to one behind UTC; the finally block restores the device
        // zone so that later tests do not run in it.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            Activity activity = TodaySales.fromMenu("Comparison Average Price");
            activity.findViewById(R.id.tv_Calender).performClick();
            StubSession.waitFor(() -> ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag("DATE_PICKER") != null);
            MaterialDatePicker<Pair<Long, Long>> picker = (MaterialDatePicker<Pair<Long, Long>>)
                    ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag("DATE_PICKER");
            // dateSelector is a private field of MaterialDatePicker, read by reflection so that
            // days can be selected without tapping the calendar; getDeclaredField throws
            // NoSuchFieldException if the library has no such field.
            Field field = MaterialDatePicker.class.getDeclaredField("dateSelector");
            field.setAccessible(true);
            DateSelector<Pair<Long, Long>> selector = (DateSelector<Pair<Long, Long>>) field.get(picker);
            // The picker works in UTC-midnight milliseconds, so each day is given that way; the
            // first select sets the start of the range and the second its end.
            selector.select(LocalDate.of(2026, 12, 1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli());
            selector.select(LocalDate.of(2026, 12, 10).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli());
            // The dialog exists only once the fragment has been shown, so the confirm button is
            // looked up after that.
            StubSession.waitFor(() -> picker.getDialog() != null);
            picker.getDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
            // UTC midnight of the first day falls on the previous evening in New York, so
            // formatting the selection in the device zone would print each day one earlier than
            // picked; the expected text has the days as they were picked.
            assertEquals("01-12-2026  To  10-12-2026", ((TextView) activity.findViewById(R.id.tv_Calender)).getText().toString());
        } finally {
            TimeZone.setDefault(device);
        }
    }

    @Test
    public void amountRangeChartsCountTheSeatsOfEachFareBand() {
        Activity activity = TodaySales.fromMenu("Amount Range Report");
        // every filter, both buttons and both charts take room on the page, the charts below as it scrolls
        layOut(activity);
        ScrollView page = activity.findViewById(R.id.scroll_view);
        for (int id : new int[]{R.id.sp_from_city, R.id.sp_to_city, R.id.txt_from_date, R.id.txt_to_date, R.id.load_report, R.id.report_view, R.id.chart1, R.id.chart2}) {
            assertTrue(activity.findViewById(id).getHeight() > 0 && activity.findViewById(id).getWidth() > 0);
        }
        // Scrolls to the bottom of the page's single child, after which the second chart's bottom
        // edge, in window coordinates, has to fall inside the 1280-pixel window.
        page.scrollTo(0, page.getChildAt(0).getHeight());
        int[] chart2 = new int[2];
        activity.findViewById(R.id.chart2).getLocationInWindow(chart2);
        assertTrue(chart2[1] + activity.findViewById(R.id.chart2).getHeight() <= 1280);
        // the route filter lists the company's cities: from Mumbai to Ahmedabad nothing was sold, the other way all six seats
        pick(activity.findViewById(R.id.sp_from_city), "Mumbai");
        pick(activity.findViewById(R.id.sp_to_city), "Ahmedabad");
        activity.findViewById(R.id.load_report).performClick();
        StubSession.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No record found", ShadowToast.getTextOfLatestToast());
        pick(activity.findViewById(R.id.sp_from_city), "Ahmedabad");
        pick(activity.findViewById(R.id.sp_to_city), "Mumbai");
        activity.findViewById(R.id.load_report).performClick();
        BarChart seats = activity.findViewById(R.id.chart1);
        // The charts are filled asynchronously after the load click.
        StubSession.waitFor(() -> seats.getData() != null);
        // six seats at 1000 fall in the second band, "501 - 1000"
        assertEquals(6f, seats.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0.01f);
        BarChart amounts = activity.findViewById(R.id.chart2);
        // The amount chart sums the fares in the same band: 6 seats at 1000 make 6000.
        assertEquals(6000f, amounts.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0.01f);
    }

    /**
     * Types the name, then calls the dropdown's item listener itself for position 0 with no parent
     * or view, as a tap on the first entry would; without a listener set, this throws
     * NullPointerException.
     */
    private static void pick(AutoCompleteTextView dropdown, String name) {
        dropdown.setText(name);
        dropdown.getOnItemClickListener().onItemClick(null, null, 0, 0);
    }

    @Test
    public void amountRangeTableListsTheBandsAndOpensTheCharts() {
        AmountRangeReportViewActivity activity = Robolectric.buildActivity(AmountRangeReportViewActivity.class).setup().get();
        activity.findViewById(R.id.load_report).performClick();
        RecyclerView bands = activity.findViewById(R.id.recycler_range_report);
        StubSession.waitFor(() -> bands.getAdapter() != null);
        // Four fare bands in the table, with the six seats as the total below.
        assertEquals(4, bands.getAdapter().getItemCount());
        assertEquals("6", ((TextView) activity.findViewById(R.id.total_seat)).getText().toString());
        activity.findViewById(R.id.graphview_btn).performClick();
        // nextStarted gives the intent the graph button started; only its target class is checked.
        assertEquals(AmountRangeReportActivity.class.getName(), StubSession.nextStarted(activity).getComponent().getClassName());
    }
}
