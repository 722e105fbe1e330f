package com.galnofen.its.busconnect.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.RouteOccupancyReportActivity;
import com.galnofen.its.busconnect.testsupport.StubSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import stubs.server.Store;

/** The route occupancy report on today's booking of the test company. */
@RunWith(RobolectricTestRunner.class)
public class RouteOccupancyTest {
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

    /**
     * The main routes come from the stub through the local database; a name that is not one of
     * them is refused before any request. (The result rows need DataBinderMapperImpl, still out.)
     */
    @Test
    public void mainRoutesFillTheDropdownAndOtherNamesAreRefused() {
        RouteOccupancyReportActivity activity = Robolectric.buildActivity(RouteOccupancyReportActivity.class).setup().get();
        AutoCompleteTextView route = activity.findViewById(R.id.actv_city);
        StubSession.waitFor(() -> route.getAdapter() != null && route.getAdapter().getCount() == 1);
        assertEquals("Ahmedabad - Mumbai", route.getAdapter().getItem(0));
        route.setText("Ahmedabad - Rajkot");
        activity.findViewById(R.id.btn_generate_report).performClick();
        assertEquals("Select Valid City Name", ShadowToast.getTextOfLatestToast());
    }

    /** On a device that writes Arabic digits the report of today's booking still loads for the main route. */
    @Test
    public void reportLoadsOnADeviceThatWritesArabicDigits() {
        Locale device = Locale.getDefault();
        Locale.setDefault(new Locale("ar"));
        try {
            RouteOccupancyReportActivity activity = Robolectric.buildActivity(RouteOccupancyReportActivity.class).setup().get();
            AutoCompleteTextView route = activity.findViewById(R.id.actv_city);
            StubSession.waitFor(() -> route.getAdapter() != null && route.getAdapter().getCount() == 1);
            route.setText("Ahmedabad - Mumbai");
            activity.findViewById(R.id.btn_generate_report).performClick();
            RecyclerView rows = activity.findViewById(R.id.rv_route_occupancy);
            StubSession.waitFor(() -> rows.getAdapter().getItemCount() > 0 || ShadowToast.getTextOfLatestToast() != null);
            assertNull(ShadowToast.getTextOfLatestToast());
            assertEquals(1, rows.getAdapter().getItemCount());
        } finally {
            Locale.setDefault(device);
        }
    }
}
