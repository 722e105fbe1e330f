/*
 * Drives the route-creation flow end to end under Robolectric: from the route list, through
 * picking the cities and filling in the route form, to the time matrix and back to the list. Each
 * test starts from a fresh run of newRouteNext. The first test checks the route and route time
 * written to the stub server's store. The second replays the flow under a Tamil default locale and
 * checks the time matrix's first leg.
 */
package com.galnofen.its.busconnect.routemaster;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.selberel.activity.CreateRouteStep2Activity;
import com.galnofen.its.busconnect.selberel.activity.NewRouteCitySelectionActivity;
import com.galnofen.its.busconnect.selberel.activity.RouteListingActivity;
import com.galnofen.its.busconnect.selberel.activity.RouteTimeMatrixActivity;
import com.galnofen.its.busconnect.testsupport.Screens;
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
public class CreateRouteTest {

    /**
     * Sets the text, then calls the field's own item-click listener with position 0 and null
     * views, as if the first suggestion had been tapped. The listener must already be set, or this
     * throws a NullPointerException.
     */
    private static void pick(Activity screen, int id, String name) {
        AutoCompleteTextView field = screen.findViewById(id);
        field.setText(name);
        field.getOnItemClickListener().onItemClick(null, null, 0, 0);
    }

    /** From the route list, New Route from Vadodara to Rajkot leaving at 07:15, filled in on the route form, and Next pressed: the form. */
    private static CreateRouteStep2Activity newRouteNext() {
        RouteListingActivity list = RouteListingActivityTest.listed();
        list.findViewById(R.id.btn_new_route).performClick();
        NewRouteCitySelectionActivity cities = StubSession.open(StubSession.nextStarted(list));
        pick(cities, R.id.actv_from_city, "Vadodara");
        pick(cities, R.id.actv_to_city, "Rajkot");
        cities.findViewById(R.id.btn_save).performClick();
        CreateRouteStep2Activity screen = StubSession.open(StubSession.nextStarted(cities));
        AutoCompleteTextView category = screen.findViewById(R.id.actv_bus_category);
        // The picks below run only once the screen has set an adapter on the category field.
        StubSession.waitFor(() -> category.getAdapter() != null);

        screen.findViewById(R.id.ll_start_time).performClick();
        // The dialog opened by the click above is the latest one; setting 7:15 and pressing its
        // positive button fills in the start time.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(7, 15);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pick(screen, R.id.actv_bus_category, "Seater / Sleeper");
        pick(screen, R.id.actv_bus_type, "Non-AC Seater 2+2");
        pick(screen, R.id.actv_seat_arrangement, "2-2+2 Seater");
        Screens.type(screen, R.id.et_percentage, "10");
        screen.findViewById(R.id.btn_next).performClick();
        return screen;
    }

    /** New Route on the route list: a route picked by its cities and filled in on the route form is stored with its route time, and the time matrix opens with its legs. */
    @Test
    public void savesANewRouteAndOpensItsTimeMatrix() {
        // Next on the form starts the time matrix directly, so the route is already stored when
        // this intent is read.
        Intent next = StubSession.nextStarted(newRouteNext());
        assertEquals(RouteTimeMatrixActivity.class.getName(), next.getComponent().getClassName());
        Store store = StubSession.start().store();
        List<JsonObject> routes = store.where("routes", "RouteName", "Vadodara To Rajkot");
        assertEquals(1, routes.size());
        // The departure time is stored zero-padded, so 7 hours and 15 minutes read as "07:15".
        assertEquals("07:15", store.where("routeTimes", "RouteID", routes.get(0).get("RouteID")).get(0).get("DepartureTime").getAsString());

        RouteTimeMatrixActivity matrix = StubSession.open(next);
        View progress = matrix.findViewById(R.id.progressbar_rtm);
        // Add All is pressed only after the progress bar is hidden, once the legs have been
        // loaded.
        StubSession.waitFor(() -> progress.getVisibility() != View.VISIBLE);
        matrix.findViewById(R.id.btn_add_all).performClick();
        // The dialog shown before submitting is kept, so the wait ends only once submit has shown
        // a different dialog; the positive button is then pressed on that new one.
        Dialog before = ShadowDialog.getLatestDialog();
        matrix.findViewById(R.id.btn_submit).performClick();
        StubSession.waitFor(() -> ShadowDialog.getLatestDialog() != before);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(RouteListingActivity.class.getName(), StubSession.nextStarted(matrix).getComponent().getClassName());
    }

    /** On a device whose locale writes AM/PM otherwise (Tamil), the time matrix of a new route leaving at 07:15 AM lists its legs with their arrival and running time. */
    @Test
    public void listsTheNewRouteLegsOnADeviceWithOtherAmPmMarkers() {
        // The device locale is saved and restored in finally, so later tests do not run under
        // Tamil.
        Locale device = Locale.getDefault();
        Locale.setDefault(new Locale("ta", "IN"));
        try {
            RouteTimeMatrixActivity matrix = StubSession.open(StubSession.nextStarted(newRouteNext()));
            View progress = matrix.findViewById(R.id.progressbar_rtm);
            View seatFare = matrix.findViewById(R.id.edt_nonac_seat);
            // The seat fare field must be visible too, not only the progress bar gone, before Add
            // All is pressed.
            StubSession.waitFor(() -> progress.getVisibility() != View.VISIBLE && seatFare.getVisibility() == View.VISIBLE);
            matrix.findViewById(R.id.btn_add_all).performClick();
            RecyclerView legs = matrix.findViewById(R.id.rv_route_list);
            // A fixed 720 px width and up to 20000 px of height let the list lay out its rows, so
            // getChildAt(0) returns the first leg.
            legs.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            legs.layout(0, 0, legs.getMeasuredWidth(), legs.getMeasuredHeight());

            View leg = legs.getChildAt(0);
            // Leaving at 07:15 with a running time of 6 hours and 0 minutes gives an arrival of
            // 1:15 PM. The marker stays "PM" even under the Tamil locale.
            assertEquals("1, 1:15 PM", ((TextView) leg.findViewById(R.id.txt_arrival_time)).getText().toString());
            assertEquals("6 Hour And 0 Minute", ((TextView) leg.findViewById(R.id.txt_duration)).getText().toString());
        } finally {
            Locale.setDefault(device);
        }
    }
}
