package com.galnofen.its.busconnect.routemaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.selberel.activity.RouteFareSettingActivity;
import com.galnofen.its.busconnect.selberel.activity.RouteListingActivity;
import com.galnofen.its.busconnect.testsupport.StubSession;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class RouteFareSettingActivityTest {

    /** Fare in the menu of that row of the route list, its fare rows loaded. */
    private static RouteFareSettingActivity open(int row) {
        RouteListingActivity list = RouteListingActivityTest.listed();
        RouteListingActivityTest.choose(list, row, "Fare", 0);
        RouteFareSettingActivity screen = StubSession.open(StubSession.nextStarted(list));
        RecyclerView fares = screen.findViewById(R.id.rv_fare_setting);
        StubSession.waitFor(() -> fares.getAdapter() != null);
        return screen;
    }

    /**
     * Fare on the route's second (non-AC) time: each leg's row shows the store's non-AC fare and
     * no AC field or AC association fare, nor does the screen its own AC field; after the rows are
     * redrawn (Fixed Amount, back to Increase By), Increase 50 and 999 typed over the first leg's fare,
     * saved for that time, raise its other legs' non-AC seat fares by 50 and change nothing else in the store.
     * At 360dp the four fare types read whole side by side, and each shows just its own views: the weekdays
     * with Day Wise, the date picker with Date Wise (its caption Pick Dates laid out, the dates blank), the remarks with Stop Booking.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void increasesTheStoredFaresOfTheTickedTimeOnly() {
        RouteFareSettingActivity screen = open(1);
        // the screen's own Non-AC and AC Seat fields, below the rows that hold fields of those ids too
        ViewGroup form = (ViewGroup) screen.findViewById(R.id.btn_save).getParent();
        EditText increase = null;
        View acIncrease = null;
        for (int i = 0; i < form.getChildCount(); i++) {
            if (form.getChildAt(i).getId() == R.id.edt_nonac_seat) increase = (EditText) form.getChildAt(i);
            if (form.getChildAt(i).getId() == R.id.edt_ac_seat) acIncrease = form.getChildAt(i);
        }
        Store store = StubSession.start().store();
        JsonArray expected = store.table("routeFares").deepCopy();
        View root = screen.getWindow().getDecorView();
        Runnable layOut = () -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, 720, root.getMeasuredHeight());
        };
        layOut.run();
        RecyclerView rows = screen.findViewById(R.id.rv_fare_setting);
        View row = rows.getChildAt(0);
        assertEquals(store.where("routeFares", "RouteTimeID", 2).get(0).get("NonAcSeat").getAsString(),
                ((EditText) row.findViewById(R.id.edt_nonac_seat)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.ll_ac_seat).getVisibility());
        assertFalse(row.findViewById(R.id.txt_ass_fare_ac_seat).isShown());
        assertTrue(row.findViewById(R.id.txt_ass_fare_nonac_seat).isShown());
        assertEquals(View.GONE, acIncrease.getVisibility());
        int[] types = {R.id.rb_amount_wise, R.id.rb_date_wise, R.id.rb_day_wise, R.id.rb_stop_booking};
        for (int type : types) {
            TextView label = screen.findViewById(type);
            // a line a word at most, so no word is broken
            assertTrue(label.getText() + ": " + label.getLineCount() + " lines", label.getLineCount() <= label.getText().toString().split(" ").length);
        }
        for (int type : types) {
            screen.findViewById(type).performClick();
            for (int day : new int[]{R.id.chk_sunday, R.id.chk_monday, R.id.chk_tuesday, R.id.chk_wednesday, R.id.chk_thursday, R.id.chk_friday, R.id.chk_saturday}) {
                assertEquals(type == R.id.rb_day_wise, screen.findViewById(day).isShown());
            }
            assertEquals(type == R.id.rb_date_wise, screen.findViewById(R.id.txt_selection_dates).isShown());
            if (type == R.id.rb_date_wise) {
                layOut.run();
                TextView dates = screen.findViewById(R.id.txt_selection_dates);
                assertEquals("|Pick Dates", dates.getText() + "|" + dates.getHint());
                assertTrue(dates.getWidth() > dates.getTotalPaddingLeft() + dates.getTotalPaddingRight() && dates.getHeight() > dates.getTotalPaddingTop() + dates.getTotalPaddingBottom());
            }
            assertEquals(type == R.id.rb_stop_booking, screen.findViewById(R.id.edt_stop_booking_remarks).isShown());
        }
        screen.findViewById(R.id.rb_amount_wise).performClick();

        ((RecyclerView) screen.findViewById(R.id.rv_route_time)).getChildAt(1).performClick();
        screen.findViewById(R.id.rb_fix_amt).performClick();
        screen.findViewById(R.id.rb_increase_amt).performClick();
        layOut.run();
        increase.setText("50");
        layOut.run();
        ((EditText) rows.getChildAt(0).findViewById(R.id.edt_nonac_seat)).setText("999");
        screen.findViewById(R.id.btn_save).performClick();
        StubSession.waitFor(() -> ShadowDialog.getLatestDialog() != null);

        for (JsonElement e : expected) {
            JsonObject leg = e.getAsJsonObject();
            if (leg.get("RouteTimeID").getAsInt() != 2) continue;
            // expected.get(6): that time's first leg, on row 0
            leg.addProperty("NonAcSeat", leg == expected.get(6) ? "999" : String.valueOf(leg.get("NonAcSeat").getAsInt() + 50));
            leg.addProperty("Changed", 1);
        }
        assertEquals(expected, store.table("routeFares"));
        assertEquals(0, store.table("routeFareDates").size() + store.table("routeFareDays").size());
    }

    /** Saving without picking a route time is refused on the screen. */
    @Test
    public void refusesToSaveWithoutARouteTime() {
        RouteFareSettingActivity screen = open(0);
        screen.findViewById(R.id.btn_save).performClick();
        assertEquals("Select At Least One Time", ShadowToast.getTextOfLatestToast());
    }
}
