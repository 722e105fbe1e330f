package com.galnofen.its.busconnect.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.RouteListActivityOrange;
import com.galnofen.its.busconnect.activity.SeatArrangementActivity;
import com.galnofen.its.busconnect.testsupport.Screens;
import com.galnofen.its.busconnect.testsupport.StubSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The trip search: the schedules of a city pair and date, and the seat chart of the one tapped. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")      // a phone screen of 720x1280 px, as the pictures are taken
public class TripSearchTest {

    @Before
    public void setUp() {
        StubSession.login();
        // the home screen that the login opens loads the booking types whose colours the chart draws
        Robolectric.buildActivity(NavigationDrawerActivity.class).setup();
        StubSession.waitFor(() -> !new app.session.SessionPrefs(RuntimeEnvironment.getApplication()).getItsBookingTypeId().isEmpty());
    }

    @Test
    public void listsTheSchedulesAndOpensTheChartOfTheOneTapped() throws Exception {
        StubSession.login();
        NavigationDrawerActivity home = Robolectric.buildActivity(NavigationDrawerActivity.class).setup().get();
        ((android.widget.EditText) home.findViewById(R.id.actv_SourceCity)).setText("Ahmedabad");
        ((android.widget.EditText) home.findViewById(R.id.actv_DestiCity)).setText("Mumbai");
        Screens.type(home, R.id.et_journeyDate, "20-12-2026");
        home.findViewById(R.id.btn_FindBuses).performClick();
        RouteListActivityOrange list = StubSession.open(StubSession.nextStarted(home));
        RecyclerView rows = list.findViewById(R.id.recycler_view_route_list);
        StubSession.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        Screens.capture(list, "route-list");
        assertTrue(Screens.texts(list).contains("Ahmedabad - Mumbai"));

        // The list ignores a tap within a second of the last one, counted from boot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent chart = StubSession.nextStarted(list);
        assertEquals(SeatArrangementActivity.class.getName(), chart.getComponent().getClassName());
        assertEquals(1, chart.getIntExtra("TIME_ID", 0));

        SeatArrangementActivity seats = StubSession.open(chart);
        StubSession.waitFor(() -> seats.findViewById(R.id.li_Arrangement) != null
                && ((android.view.ViewGroup) seats.findViewById(R.id.li_Arrangement)).getChildCount() > 0);
        // The header scrolls with the seats: the pictures show the seats of each deck.
        seats.findViewById(R.id.scrollview_seat_arrangement).scrollTo(0, seats.findViewById(R.id.linearSeatTitleMain).getTop());
        Screens.capture(seats, "seat-chart");
        // the seat counters leave room for the pickup and drop point icons
        assertTrue(seats.findViewById(R.id.ivPickupPoint).getWidth() > 0 && seats.findViewById(R.id.ivDropPoint).getWidth() > 0);
        // each reporting counter reads whole: its lines break between words and it is as tall as they are
        for (int id : new int[]{R.id.Total_seat, R.id.Reported_seat, R.id.Non_reported_seat, R.id.Pending_seat}) {
            android.widget.TextView counter = seats.findViewById(id);
            for (int i = 1; i < counter.getLayout().getLineCount(); i++) {
                assertTrue(counter.getText().toString(), counter.getText().charAt(counter.getLayout().getLineStart(i) - 1) == ' ');
            }
            assertTrue(counter.getHeight() >= counter.getLayout().getHeight());
        }
        assertTrue(Screens.texts(seats).containsAll(java.util.Arrays.asList("Prev Route", "Next Route")));
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue(SeatChartTest.seat(seats, "L1").getGlobalVisibleRect(shown));
        // Every button can be reached: the button rows scroll sideways.
        View fare = seats.findViewById(R.id.btn_fare_change);
        fare.requestRectangleOnScreen(new android.graphics.Rect(0, 0, fare.getWidth(), fare.getHeight()), true);
        assertTrue(fare.getGlobalVisibleRect(shown) && shown.width() == fare.getWidth());
        seats.findViewById(R.id.btn_upper).performClick();
        Screens.capture(seats, "seat-chart-upper");
        assertTrue(SeatChartTest.seat(seats, "U1").getGlobalVisibleRect(shown));
    }

    @Test
    public void showsTheServersAnswerWhenNoBusRuns() {
        RouteListActivityOrange list = StubSession.search("Rajkot", "Udaipur", "20-12-2026");
        StubSession.waitFor(() -> "No Bus Available".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("No Bus Available", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ((RecyclerView) list.findViewById(R.id.recycler_view_route_list)).getAdapter());
    }
}
