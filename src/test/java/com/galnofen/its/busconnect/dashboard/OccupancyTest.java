/*
 * Tests the occupancy revenue dashboard, opened directly and from the home menu, against the stub
 * server holding the test company's single three-seat agent booking for today. Each test sets the
 * date by confirming the platform date picker as it opens, then searches: one checks the day's
 * total and the bus line, the other marks every network disconnected and expects the internet
 * error toast.
 */
package com.galnofen.its.busconnect.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.OccupancyRevenueDashboardActivity;
import com.galnofen.its.busconnect.testsupport.StubSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;

/** The occupancy screens on today's booking of the test company. */
@RunWith(RobolectricTestRunner.class)
public class OccupancyTest {
    /**
     * Stub server tables for the current test, set by TodaySales.open.
     */
    private Store store;

    @Before
    public void setUp() {
        store = TodaySales.open();
        // One agent booking worth 3000 net, three seats at 1000 each.
        TodaySales.booking(store, 1);
    }

    @After
    public void tearDown() {
        TodaySales.close(store);
    }

    @Test
    public void occupancyRevenueShowsTheDaysTakingsAndBuses() {
        OccupancyRevenueDashboardActivity activity = Robolectric.buildActivity(OccupancyRevenueDashboardActivity.class).setup().get();
        // Clicking the date field opens a DatePickerDialog; confirming it unchanged picks its
        // preset date.
        activity.findViewById(R.id.edt_occ_revenue_date).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView date = activity.findViewById(R.id.edt_occ_revenue_date);
        StubSession.waitFor(() -> date.getText().length() > 0);
        activity.findViewById(R.id.btn_search).performClick();
        TextView total = activity.findViewById(R.id.txt_occ_market_share_total);
        StubSession.waitFor(() -> total.getText().length() > 0);
        // The total is the booking's NetAmount of 3000, company 2's only sale today.
        assertEquals("3000.00", total.getText().toString());
        View bus = TodaySales.row(activity.findViewById(R.id.rcv_occ_revenue_travel_buses), 0);
        // The bus line joins bus number, route, departure and 3 of 30 seats, which is 10.00%.
        assertEquals("GJ01AB1234 Ahmedabad - Mumbai 21:30: 3/30 (10.00%)", TodaySales.text(bus, R.id.tv_travel_occ));
    }

    @Test
    public void occupancyRevenueSearchWithNoConnectionShowsTheInternetError() {
        Activity activity = TodaySales.fromMenu("Occupancy Revenue Dashboard");
        activity.findViewById(R.id.edt_occ_revenue_date).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView date = activity.findViewById(R.id.edt_occ_revenue_date);
        StubSession.waitFor(() -> date.getText().length() > 0);
        // Every network the shadow connectivity manager knows is marked disconnected, so a
        // connectivity check before the request finds no connection.
        for (NetworkInfo network : ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        // The count is taken before clicking, so the wait below notices a new toast even if an
        // earlier one had the same text.
        int toasts = ShadowToast.shownToastCount();
        StubSession.offline(() -> {
            activity.findViewById(R.id.btn_search).performClick();
            StubSession.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        });
        // Compared with the app's own string resource, so the check holds in any locale.
        assertEquals(activity.getString(R.string.interneterror), ShadowToast.getTextOfLatestToast());
    }
}
