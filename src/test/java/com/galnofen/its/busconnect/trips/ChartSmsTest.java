/*
 * Robolectric tests that open a trip's seat chart, open its SMS bottom sheet on one tab, fill that
 * tab's fields and tap its send button, then check the message the stub server stored in its
 * "chartSms" table. setUp starts a stub session, logs in and waits for the booking type id in the
 * session prefs before any test runs. tab builds the chart and selects the tab, pick imitates a
 * tap on one drop-down row, and send clicks, waits for the toast and returns the first stored row.
 * Each test runs that order: tab, then one or more picks, then send.
 */
package com.galnofen.its.busconnect.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;


import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.SeatArrangementActivity;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.testsupport.StubSession;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.session.SessionPrefs;
import stubs.server.Store;

/** The chart's SMS sheet: each tab's message sent to the trip's bookings. */
@RunWith(RobolectricTestRunner.class)
public class ChartSmsTest {
    /**
     * The stub server's data, taken from the session that setUp starts for each test; send reads
     * its "chartSms" table.
     */
    private Store store;

    @Before
    public void setUp() {
        store = StubSession.start().store();
        StubSession.login();
        // the home screen that the login opens loads the booking types whose colours the chart draws
        Robolectric.buildActivity(NavigationDrawerActivity.class).setup();
        // StubSession.waitFor polls the condition, so no test opens the chart until a non-empty
        // booking type id has been saved.
        StubSession.waitFor(() -> !new SessionPrefs(RuntimeEnvironment.getApplication()).getItsBookingTypeId().isEmpty());
    }

    /** Picks the option at position from the field's drop-down, as a tap on it does. */
    private static void pick(AutoCompleteTextView field, int position) {
        // A throwaway ListView stands in as the parent that getView and the item click listener
        // expect, since the field's own drop-down popup is never shown.
        ListView list = new ListView(field.getContext());
        list.setAdapter(field.getAdapter());
        // Building the row the same way the popup would lets the listener receive a real view for
        // that position.
        View row = field.getAdapter().getView(position, null, list);
        // Passing false sets the option's text without filtering again, so position still points
        // at the same item when the listener runs.
        field.setText(field.getAdapter().getItem(position).toString(), false);
        // Position is passed as both position and id; the field must already have an adapter and
        // an item click listener, or this throws a NullPointerException.
        field.getOnItemClickListener().onItemClick(list, row, position, position);
    }

    /** The chart's SMS sheet opened on the tab at position: that tab's view. */
    private static View tab(int position) {
        // Route time 1 from Ahmedabad to Mumbai on this date, returned once seat U1 is drawn.
        SeatArrangementActivity chart = SeatChartTest.openChart("20-12-2026");
        chart.findViewById(R.id.btnSendSMS).performClick();
        // Idling the main looper runs the pending fragment transaction that shows the sheet.
        shadowOf(Looper.getMainLooper()).idle();
        // Index 0 assumes the sheet is the only fragment the chart's manager holds at this point.
        Dialog sheet = ((DialogFragment) chart.getSupportFragmentManager().getFragments().get(0)).requireDialog();
        ((TabLayout) sheet.findViewById(R.id.tabLayout_sendSMS)).getTabAt(position).select();
        // A second idle lets the pager settle on the selected page before its view is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = sheet.findViewById(R.id.bottom_sheet_viewpager);
        // requireView throws IllegalStateException if the fragment returned for this position has
        // no view yet.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).requireView();
    }

    /** The first message stored by a tap on send, waiting for the sheet to hear the answer. */
    private JsonObject send(View button) {
        // The row count before the click separates this send's rows from earlier ones; it also
        // gives the index of the first new row.
        int before = store.table("chartSms").size();
        // Clearing the toasts makes the wait below end on this send's toast rather than on one
        // left over from earlier in the test.
        ShadowToast.reset();
        button.performClick();
        // The toast is how the sheet reports the server's answer, so waiting for it means the
        // store has already been written.
        StubSession.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The count in the toast must equal the rows added; for example, one new row must give
        // "SMS Sent Successfully to 1 PNR".
        assertEquals("SMS Sent Successfully to " + (store.table("chartSms").size() - before) + " PNR", ShadowToast.getTextOfLatestToast());
        // Returns the row at index before, which is the first message this send stored.
        return store.table("chartSms").get(before).getAsJsonObject();
    }

    @Test
    public void sendsRouteLateToTheBookingsOfTheTrip() {
        View view = tab(0);
        // Only the ids in the stored message are checked below, not the time these picks select.
        pick(view.findViewById(R.id.actv_route_time_hour), 1);
        pick(view.findViewById(R.id.actv_route_time_minute), 6);
        JsonObject sms = send(view.findViewById(R.id.btn_route_late_send));
        // RouteTimeID "1" is the route time that openChart opens; MType "1" marks a late message,
        // while the early tab sends "2".
        assertEquals("1", sms.get("RouteTimeID").getAsString());
        assertEquals("1", sms.get("MType").getAsString());
    }

    @Test
    public void sendsRouteEarlyWithItsMessageType() {
        View view = tab(1);
        pick(view.findViewById(R.id.actv_route_time_early_hour), 1);
        pick(view.findViewById(R.id.actv_route_time_early_minute), 6);
        assertEquals("2", send(view.findViewById(R.id.btn_route_early_send)).get("MType").getAsString());
    }

    @Test
    public void sendsPickupChangeWithTheNewPickup() {
        // Tab 3 is the pickup change tab.
        View view = tab(3);
        pick(view.findViewById(R.id.actv_route_old_pickup_name), 0);
        // The new pickup drop-down has no adapter until some time after the old pickup is picked,
        // so this wait is needed before picking from it.
        StubSession.waitFor(() -> ((AutoCompleteTextView) view.findViewById(R.id.actv_route_new_pickup_name)).getAdapter() != null);
        pick(view.findViewById(R.id.actv_route_new_pickup_name), 0);
        // Hour position 8, minute position 6 and AM/PM position 1 together give the 08:30 PM in
        // the expected text.
        pick(view.findViewById(R.id.actv_route_time_hour), 8);
        pick(view.findViewById(R.id.actv_route_pickup_time_minute), 6);
        pick(view.findViewById(R.id.actv_route_pickup_time_am_pm), 1);
        assertEquals("Pickup changed from 09:30 PM - Ahmedabad Central to Ahmedabad Central at 08:30 PM",
                send(view.findViewById(R.id.btn_route_pickup_send)).get("Text").getAsString());
    }

    /** Typing 09:45 and Ahmedabad H leaves one old and one new pickup suggestion; picking them sends those pickups. */
    @Test
    public void sendsThePickupsPickedFromTheTypedSuggestions() {
        View view = tab(3);
        // The wait comes before the loop because the loop types into the new pickup field as well.
        StubSession.waitFor(() -> ((AutoCompleteTextView) view.findViewById(R.id.actv_route_new_pickup_name)).getAdapter() != null);
        int[] ids = {R.id.actv_route_old_pickup_name, R.id.actv_route_new_pickup_name};
        String[] typed = {"09:45", "Ahmedabad H"};
        for (int i = 0; i < ids.length; i++) {
            AutoCompleteTextView field = view.findViewById(ids[i]);
            // setText with filtering on runs the adapter's filter on the typed text.
            field.setText(typed[i]);
            // Filtering finishes later, so the test waits until exactly one suggestion is left
            // rather than reading the count at once.
            StubSession.waitFor(() -> field.getAdapter().getCount() == 1);
            // Position 0 is the single suggestion left after filtering.
            pick(field, 0);
        }
        pick(view.findViewById(R.id.actv_route_time_hour), 8);
        pick(view.findViewById(R.id.actv_route_pickup_time_minute), 6);
        pick(view.findViewById(R.id.actv_route_pickup_time_am_pm), 1);
        assertEquals("Pickup changed from 09:45 PM - Ahmedabad Highway Point to Ahmedabad Highway Point at 08:30 PM",
                send(view.findViewById(R.id.btn_route_pickup_send)).get("Text").getAsString());
    }

    @Test
    public void sendsBusTypeChangeWithTheNewBusType() {
        View view = tab(4);
        // Bus type position 0 and category position 1 give "AC Sleeper 2+1 (A/C)".
        pick(view.findViewById(R.id.actv_route_bus_type_name), 0);
        pick(view.findViewById(R.id.actv_route_bus_category_name), 1);
        assertEquals("Bus type changed to AC Sleeper 2+1 (A/C)", send(view.findViewById(R.id.btn_route_bus_type)).get("Text").getAsString());
    }

    /** Typing "Non" in both boxes leaves one suggestion each; picking it sends that bus type and category. */
    @Test
    public void sendsTheBusTypeAndCategoryPickedFromTheTypedSuggestions() {
        View view = tab(4);
        for (int id : new int[]{R.id.actv_route_bus_type_name, R.id.actv_route_bus_category_name}) {
            AutoCompleteTextView field = view.findViewById(id);
            field.setText("Non");
            // The same text "Non" filters both boxes down to one suggestion each.
            StubSession.waitFor(() -> field.getAdapter().getCount() == 1);
            pick(field, 0);
        }
        assertEquals("Bus type changed to Non-AC Seater 2+2 (Non A/C)", send(view.findViewById(R.id.btn_route_bus_type)).get("Text").getAsString());
    }

    @Test
    public void sendsTheBranchAddressToATickedPnr() {
        View view = tab(5);
        // The branch option is selected before its branch drop-down is picked.
        view.findViewById(R.id.rb_route_address_branch).performClick();
        pick(view.findViewById(R.id.actv_route_address_branch), 0);
        RecyclerView pnrs = view.findViewById(R.id.rv_route_address_send);
        // Ticks the first PNR row, which must be GT1002 for the check below to pass.
        pnrs.getChildAt(0).findViewById(R.id.chk_is_send_email_pnr).performClick();
        assertEquals("GT1002", send(view.findViewById(R.id.btn_address_send)).get("PNR").getAsString());
    }

    /** Turning the device with the sheet open recreates the chart; the sheet, whose bookings are gone, closes. */
    @Test
    public void turningTheDeviceWithTheSheetOpenKeepsTheChart() {
        // A second chart is built from the intent of one opened through openChart, so that a
        // controller exists whose recreate can be called.
        ActivityController<SeatArrangementActivity> chart = Robolectric.buildActivity(SeatArrangementActivity.class, SeatChartTest.openChart("20-12-2026").getIntent()).setup();
        StubSession.waitFor(() -> SeatChartTest.seat(chart.get(), "U1") != null);
        chart.get().findViewById(R.id.btnSendSMS).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys the activity and builds a new one from its saved state, as a rotation
        // does.
        chart.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is looked up by the tag it is shown with; null means no sheet was restored.
        assertNull(chart.get().getSupportFragmentManager().findFragmentByTag("Bottom Sheet Dialog Fragment"));
    }
}
