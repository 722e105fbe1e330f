package com.galnofen.its.busconnect.trips;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.SeatArrangementActivity;
import com.galnofen.its.busconnect.testsupport.StubSession;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dalbetia.SendSMSRouteLateFragment;
import app.session.SessionPrefs;
import stubs.server.Store;

/** The chart's SMS sheet: a route-late message sent to the trip's bookings. */
@RunWith(RobolectricTestRunner.class)
public class ChartSmsTest {
    private Store store;

    @Before
    public void setUp() {
        store = StubSession.start().store();
        StubSession.login();
        // What the home screen is to store from GetBookingType (ids, colours, names) after login.
        new SessionPrefs(RuntimeEnvironment.getApplication()).saveItsBookingType("1,2,3,4",
                "#4CAF50,#FFC107,#2196F3,#9C27B0", "Confirm,Phone,Agent,Guest");
    }

    /** Picks the option at position from the field's drop-down, as a tap on it does. */
    private static void pick(AutoCompleteTextView field, int position) {
        ListView list = new ListView(field.getContext());
        list.setAdapter(field.getAdapter());
        View row = field.getAdapter().getView(position, null, list);
        field.setText(field.getAdapter().getItem(position).toString(), false);
        field.getOnItemClickListener().onItemClick(list, row, position, position);
    }

    @Test
    public void sendsRouteLateToTheBookingsOfTheTrip() {
        SeatArrangementActivity chart = SeatChartTest.openChart("20-12-2026");
        chart.findViewById(R.id.btnSendSMS).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment late = null;
        for (Fragment f : chart.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (f instanceof SendSMSRouteLateFragment) late = f;
        }
        View view = late.requireView();
        pick(view.findViewById(R.id.actv_route_time_hour), 1);
        pick(view.findViewById(R.id.actv_route_time_minute), 6);
        int before = store.table("chartSms").size();
        view.findViewById(R.id.btn_route_late_send).performClick();
        StubSession.waitFor(() -> store.table("chartSms").size() > before);
        JsonObject sms = store.table("chartSms").get(before).getAsJsonObject();
        assertEquals("1", sms.get("RouteTimeID").getAsString());
    }
}
