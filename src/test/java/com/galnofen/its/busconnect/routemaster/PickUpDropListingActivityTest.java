/*
 * Robolectric tests that drive Route Master's Pickup Drop screen for the route's second time and
 * check either the rendered stop rows or the stub server's Store after a save. Each test reaches
 * the screen through pickupDropOfSecondTime, which reuses RouteListingActivityTest's listing and
 * menu helpers. Row views exist as children only after the list is measured and laid out, so tests
 * that read a row lay it out first. The locale test swaps the default locale and restores it in a
 * finally block.
 */
package com.galnofen.its.busconnect.routemaster;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.selberel.activity.PickUpDropListingActivity;
import com.galnofen.its.busconnect.selberel.activity.RouteListingActivity;
import com.galnofen.its.busconnect.testsupport.StubSession;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Locale;

import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class PickUpDropListingActivityTest {

    /** Opens Pickup Drop of the route's second time from Route Master and waits for its stops to be listed. */
    private static PickUpDropListingActivity pickupDropOfSecondTime() {
        RouteListingActivity list = RouteListingActivityTest.listed();
        // Row index 1 is the route's second time; skip 0 picks the first menu item titled Pickup
        // Drop.
        RouteListingActivityTest.choose(list, 1, "Pickup Drop", 0);
        PickUpDropListingActivity screen = StubSession.open(StubSession.nextStarted(list));
        RecyclerView stops = screen.findViewById(R.id.rv_pickup_drop_list);
        // The adapter is set only once the stops have loaded, so reading the list earlier would
        // find no adapter.
        StubSession.waitFor(() -> stops.getAdapter() != null);
        return screen;
    }

    /** Pickup Drop of the route's second time lists its stops by city, and a late shift of 15 minutes moves every pickup time. */
    @Test
    public void listsTheStopsAndMovesThePickupsLater() {
        PickUpDropListingActivity screen = pickupDropOfSecondTime();
        RecyclerView stops = screen.findViewById(R.id.rv_pickup_drop_list);
        assertEquals(4, stops.getAdapter().getItemCount());

        Store store = StubSession.start().store();
        // The same list's first entry is read again after saving, so the test expects the save to
        // show through these objects; with a stored Minute of 30, it expects 45.
        List<JsonObject> saved = store.where("routePickups", "RouteTimeID", 2);
        int before = saved.get(0).get("Minute").getAsInt();
        screen.findViewById(R.id.btn_update_time).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_minute)).setText("15");
        dialog.findViewById(R.id.btn_save).performClick();
        // The dialog closing marks the end of the save, so the store is checked only after this.
        StubSession.waitFor(() -> !dialog.isShowing());

        assertEquals(before + 15, saved.get(0).get("Minute").getAsInt());
    }

    /** The route's second time leaves at 10:15 PM, so its second city, reached at 01:40 AM, shows day 2. */
    @Test
    public void showsTheDayOfACityReachedAfterMidnight() {
        PickUpDropListingActivity screen = pickupDropOfSecondTime();
        RecyclerView stops = screen.findViewById(R.id.rv_pickup_drop_list);
        // The width is exactly 720 px and the height at most 20000, which leaves room for all four
        // rows, so getChildAt(1) exists.
        stops.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        stops.layout(0, 0, stops.getMeasuredWidth(), stops.getMeasuredHeight());

        // A departure at 10:15 PM and a second city reached at 01:40 AM cross midnight, so the row
        // is prefixed with day 2.
        assertEquals("2 - 01:40 AM", ((TextView) stops.getChildAt(1).findViewById(R.id.txt_city_time)).getText().toString());
    }

    /** On a device whose locale writes AM/PM otherwise (Tamil), moving the first city from 10:15 PM to 10:45 PM updates the route time's departure. */
    @Test
    public void movesTheFirstCityTimeOnADeviceWithOtherAmPmMarkers() {
        Locale device = Locale.getDefault();
        // The Tamil locale writes AM/PM differently, which tests that times are parsed and
        // formatted independently of the device locale.
        Locale.setDefault(new Locale("ta", "IN"));
        try {
            PickUpDropListingActivity screen = pickupDropOfSecondTime();
            RecyclerView stops = screen.findViewById(R.id.rv_pickup_drop_list);
            stops.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            stops.layout(0, 0, stops.getMeasuredWidth(), stops.getMeasuredHeight());
            stops.getChildAt(0).findViewById(R.id.ll_city_time).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.ll_end_time_dialog).performClick();
            TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
            // The picker takes 24-hour values, so 22, 45 means 10:45 PM.
            time.updateTime(22, 45);
            time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            dialog.findViewById(R.id.btn_set_time).performClick();
            Dialog update = ShadowDialog.getLatestDialog();
            assertEquals("10:45 PM", ((TextView) update.findViewById(R.id.txt_new_city_time)).getText().toString());
            update.findViewById(R.id.btn_update_city_time).performClick();
            StubSession.waitFor(() -> !update.isShowing());
        } finally {
            // Restoring the locale here keeps a failed assertion from leaking Tamil into later
            // tests.
            Locale.setDefault(device);
        }

        Store store = StubSession.start().store();
        // The store keeps departures in 24-hour form, so 10:45 PM is saved as 22:45.
        assertEquals("22:45", store.find("routeTimes", "RouteTimeID", 2).get("DepartureTime").getAsString());
    }
}
