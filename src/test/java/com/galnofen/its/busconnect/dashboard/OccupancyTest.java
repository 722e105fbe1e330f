package com.galnofen.its.busconnect.dashboard;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.OccupancyActivity;
import com.galnofen.its.busconnect.activity.OccupancyRevenueDashboardActivity;
import com.galnofen.its.busconnect.testsupport.StubSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Store;

/** The occupancy screens on today's booking of the test company. */
@RunWith(RobolectricTestRunner.class)
public class OccupancyTest {
    private Store store;

    @Before
    public void setUp() {
        store = TodaySales.open();
        TodaySales.booking(store, 1);
    }

    @After
    public void tearDown() {
        TodaySales.close(store);
    }

    @Test
    public void occupancyRevenueShowsTheDaysTakingsAndBuses() {
        OccupancyRevenueDashboardActivity activity = Robolectric.buildActivity(OccupancyRevenueDashboardActivity.class).setup().get();
        activity.findViewById(R.id.edt_occ_revenue_date).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView date = activity.findViewById(R.id.edt_occ_revenue_date);
        StubSession.waitFor(() -> date.getText().length() > 0);
        activity.findViewById(R.id.btn_search).performClick();
        TextView total = activity.findViewById(R.id.txt_occ_market_share_total);
        StubSession.waitFor(() -> total.getText().length() > 0);
        assertEquals("3000.00", total.getText().toString());
        View bus = TodaySales.row(activity.findViewById(R.id.rcv_occ_revenue_travel_buses), 0);
        assertEquals("GJ01AB1234 Ahmedabad - Mumbai 21:30: 3/30 (10.00%)", TodaySales.text(bus, R.id.tv_travel_occ));
    }

    /** Opened from the home menu: today's buses from the branch's city, re-sorted by the booked column. */
    @Test
    public void seatOccupancyListsTodaysBusesAndSortsThem() {
        TodaySales.add(store, "routeTimes", "{RouteTimeID: 9002, RouteID: 9001, BM_BusID: 1, DepartureTime: '23:00', ArrivalTime: '09:00', BTM_BusTypeID: '1'}");
        OccupancyActivity activity = Robolectric.buildActivity(OccupancyActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_occupancy);
        StubSession.waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = TodaySales.row(list, 0);
        assertEquals("Ahmedabad - Mumbai 21:30", TodaySales.text(first, R.id.route_name_txt) + " " + TodaySales.text(first, R.id.txt_route_time));
        assertEquals("3 10.00  % 27 30", TodaySales.text(first, R.id.txt_booked) + " " + TodaySales.text(first, R.id.txt_occupancy)
                + " " + TodaySales.text(first, R.id.txt_empty) + " " + TodaySales.text(first, R.id.txt_total));
        activity.findViewById(R.id.img_booked).performClick();
        activity.findViewById(R.id.img_booked).performClick();
        assertEquals("0 23:00", TodaySales.text(TodaySales.row(list, 0), R.id.txt_booked) + " " + TodaySales.text(TodaySales.row(list, 0), R.id.txt_route_time));
    }
}
