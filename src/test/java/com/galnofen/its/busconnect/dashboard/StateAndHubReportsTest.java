/*
 * Checks the state-wise business share, its state filter, the average ticket price report and the
 * month-by-month hub share against the stub server. Setup adds two bookings for today on the
 * Ahmedabad - Mumbai route, each of three 1000 fares: one by agent 1 at net 3000 and one by the
 * branch with its net lowered to 1000, giving 4000 net in all. Reports load by button or on
 * opening, are polled until their adapters appear, and are read through TodaySales.row and the
 * chip helper, which returns the text of a cell's tv_item_name.
 */
package com.galnofen.its.busconnect.dashboard;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.AverageTicketPriceActivity;
import com.galnofen.its.busconnect.activity.BusinessShareReportActivityV2;
import com.galnofen.its.busconnect.activity.BusinessShareSatateWithCityFilterActivity;
import com.galnofen.its.busconnect.testsupport.StubSession;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import stubs.server.Store;

/** The business share by state and by hub and the average ticket price, on today's sales. */
@RunWith(RobolectricTestRunner.class)
public class StateAndHubReportsTest {
    /**
     * Stub server tables for the current test.
     */
    private Store store;

    @Before
    public void setUp() {
        store = TodaySales.open();
        TodaySales.booking(store, 1);
        // Agent id 0 makes this a branch sale (booking type 1).
        JsonObject branchSale = TodaySales.booking(store, 0);
        // Net lowered from 3000 to 1000 so the two sellers differ and sum to 4000; passenger fares
        // stay at 1000 each.
        branchSale.addProperty("NetAmount", 1000);
    }

    @After
    public void tearDown() {
        TodaySales.close(store);
    }

    @Test
    public void stateWiseShareTotalsEachSellersRevenueInItsState() {
        BusinessShareSatateWithCityFilterActivity activity =
                Robolectric.buildActivity(BusinessShareSatateWithCityFilterActivity.class).setup().get();
        activity.findViewById(R.id.btn_load_business_city_filter_report).performClick();
        RecyclerView cells = activity.findViewById(R.id.rcv_business_report_city_filter);
        // The report arrives asynchronously; the adapter appears once it has loaded.
        StubSession.waitFor(() -> cells.getAdapter() != null);
        // two sellers and the totals row; the one state column runs Avg., Rs., Per., ASP
        assertEquals(3, cells.getAdapter().getItemCount());
        ViewGroup header = activity.findViewById(R.id.ll_second_header);
        // Mumbai lies in Maharashtra, the only state; its first column is the average.
        assertEquals("Maharashtra(Avg.)", ((TextView) header.getChildAt(0).findViewById(R.id.tv_item_name)).getText().toString());
        ViewGroup total = (ViewGroup) TodaySales.row(cells, 2);
        // The totals row's second cell: 3000 + 1000 = 4000, written as 4000.0.
        assertEquals("4000.0", chip(total, 1));
        // Both sellers together hold the whole share.
        assertEquals("100.00 %", chip(total, 2));
    }

    @Test
    public void stateWiseShareTotalsOnADeviceThatWritesDecimalCommas() {
        Locale device = Locale.getDefault();
        // A German default locale writes decimals with a comma; the total must still read 4000.0
        // with a point.
        Locale.setDefault(Locale.GERMANY);
        try {
            BusinessShareSatateWithCityFilterActivity activity =
                    Robolectric.buildActivity(BusinessShareSatateWithCityFilterActivity.class).setup().get();
            activity.findViewById(R.id.btn_load_business_city_filter_report).performClick();
            RecyclerView cells = activity.findViewById(R.id.rcv_business_report_city_filter);
            StubSession.waitFor(() -> cells.getAdapter() != null);
            assertEquals("4000.0", chip((ViewGroup) TodaySales.row(cells, 2), 1));
        } finally {
            // Restored in finally so other tests keep the device's locale.
            Locale.setDefault(device);
        }
    }

    @Test
    public void stateFilterLeavesOutOtherStatesAndAnUnknownStateIsRefused() {
        BusinessShareSatateWithCityFilterActivity activity =
                Robolectric.buildActivity(BusinessShareSatateWithCityFilterActivity.class).setup().get();
        AutoCompleteTextView state = activity.findViewById(R.id.actv_state);
        // The state list loads asynchronously, and the name check needs it.
        StubSession.waitFor(() -> state.getAdapter() != null);
        state.setText("Nowhere");
        activity.findViewById(R.id.btn_load_business_city_filter_report).performClick();
        // Nowhere is not in the list, so the screen refuses it with a toast.
        assertEquals("Please select state name !!", ShadowToast.getTextOfLatestToast());
        // today's sales all go to Mumbai, in Maharashtra
        state.setText("Gujarat");
        activity.findViewById(R.id.btn_load_business_city_filter_report).performClick();
        // Gujarat is a known state with no sales, so the report comes back empty.
        StubSession.waitFor(() -> "No record found".equals(ShadowToast.getTextOfLatestToast()));
        // The data section stays hidden for an empty report.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_report_data).getVisibility());
    }

    @Test
    public void averageTicketPriceSumsEachStatesFaresAndOpensItsTickets() {
        AverageTicketPriceActivity activity = Robolectric.buildActivity(AverageTicketPriceActivity.class).setup().get();
        View load = activity.findViewById(R.id.btn_load_average_price_ticket_report);
        // Waits until the screen has attached the button's listener; a click before that would do
        // nothing.
        StubSession.waitFor(load::hasOnClickListeners);
        load.performClick();
        RecyclerView states = activity.findViewById(R.id.rcv_state_name);
        StubSession.waitFor(() -> states.getAdapter() != null);
        // both sellers sold 1000 fares to Mumbai: one state row, then the overall row
        View state = TodaySales.row(states, 0);
        assertEquals("Maharashtra", TodaySales.text(state, R.id.tv_state_name));
        // The overall row follows the single state row, at position 1.
        assertEquals("2000.00", TodaySales.text(TodaySales.row(states, 1), R.id.tv_total_fare));
        // Clicking the state fills the ticket list with its two sellers.
        state.performClick();
        RecyclerView tickets = activity.findViewById(R.id.rcv_average_price_ticket);
        assertEquals(2, tickets.getAdapter().getItemCount());
        // Each seller's average fare is 1000.00.
        assertEquals("1000.00", TodaySales.text(TodaySales.row(tickets, 0), R.id.tv_avg_rs));
    }

    @Test
    public void monthByMonthShareSumsEachHubAndListsItsSellers() {
        BusinessShareReportActivityV2 activity = Robolectric.buildActivity(BusinessShareReportActivityV2.class).setup().get();
        RecyclerView hubs = activity.findViewById(R.id.rcv_parent_business_data);
        // The screen loads once on opening, before any search.
        StubSession.waitFor(() -> hubs.getAdapter() != null);
        // a second search shows the hubs again
        activity.findViewById(R.id.btn_search).performClick();
        // The progress bar going away marks the second search as finished.
        StubSession.waitFor(() -> activity.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals(1, hubs.getAdapter().getItemCount());
        View hub = TodaySales.row(hubs, 0);
        assertEquals("Test Hub", TodaySales.text(hub, R.id.tv_hub_name));
        // The cumulative average is both sellers' 4000 net; the previous period has no sales.
        assertEquals("4000.00", TodaySales.text(hub, R.id.tv_cum_avg_in_rs));
        assertEquals("0.00", TodaySales.text(hub, R.id.tv_prev_avg_in_rs));
        // Opening the hub lists its two sellers and shows the details section.
        hub.performClick();
        RecyclerView sellers = activity.findViewById(R.id.rcv_agent_name);
        assertEquals(2, sellers.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_details).getVisibility());
        // The overall summary opens in a dialog that repeats the hub's 4000.00.
        activity.findViewById(R.id.layout_overall_summary).performClick();
        View overall = ShadowDialog.getLatestDialog().findViewById(R.id.tv_cum_avg_in_rs);
        assertEquals("4000.00", ((TextView) overall).getText().toString());
    }

    /**
     * Returns the text of the row's index-th cell, read from its tv_item_name view.
     */
    private static String chip(ViewGroup row, int index) {
        View chip = row.getChildAt(index);
        return ((TextView) chip.findViewById(R.id.tv_item_name)).getText().toString();
    }
}
