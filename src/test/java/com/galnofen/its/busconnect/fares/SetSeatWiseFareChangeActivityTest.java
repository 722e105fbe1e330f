/*
 * Walks the seat-wise fare flow against the stub server. From the fare screen of the home search's
 * first trip it picks a seat on the map, accepts both date pickers and enters a general fare, then
 * moves on to the leg screen. There it ticks all legs, applies to all and submits, which writes
 * seat-fare rows. The store is polled until the expected rows appear, because the submit is
 * answered asynchronously.
 */
package com.galnofen.its.busconnect.fares;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.FareChangeActivityV2;
import com.galnofen.its.busconnect.activity.SetSeatWiseFareChangeActivity;
import com.galnofen.its.busconnect.testsupport.Screens;
import com.galnofen.its.busconnect.testsupport.StubSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class SetSeatWiseFareChangeActivityTest {

    /** A seat picked on the fare screen's seat map gets the fare set for it on the date, on every leg of the trip's route time. */
    @Test
    public void setsTheSeatFareOnTheDate() {
        FareChangeActivityV2 fares = FareChangeActivityTest.fromTheHomeSearch();
        fares.findViewById(R.id.rb_seatwise).performClick();
        ViewGroup seats = fares.findViewById(R.id.li_Arrangement);
        // The seat map fills only after the trip's arrangement loads, so the first seat is tapped
        // once the map has a child.
        StubSession.waitFor(() -> seats.getChildCount() > 0);
        seats.getChildAt(0).performClick();
        for (int field : new int[]{R.id.txt_seatwise_from_date, R.id.txt_seatwise_to_date}) {
            fares.findViewById(field).performClick();
            DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // Pressing the picker's positive button without changing the date accepts whatever
            // date it opened on.
            date.onClick(date, DialogInterface.BUTTON_POSITIVE);
        }
        fares.findViewById(R.id.rb_general).performClick();
        Screens.type(fares, R.id.et_seatwise_seat_fare, "1250");
        fares.findViewById(R.id.btn_next).performClick();
        SetSeatWiseFareChangeActivity screen = StubSession.open(StubSession.nextStarted(fares));
        RecyclerView legs = screen.findViewById(R.id.rv_sub_city_data);
        // The legs list gets its adapter only once its data arrives, and the ticks below need it.
        StubSession.waitFor(() -> legs.getAdapter() != null);

        screen.findViewById(R.id.chk_act_all).performClick();
        screen.findViewById(R.id.chk_apply_all).performClick();
        screen.findViewById(R.id.btn_submit).performClick();
        Store store = StubSession.start().store();
        // The count is polled instead of asserted at once because the store is written on the
        // server's side after the tap returns.
        StubSession.waitFor(() -> store.where("seatFares", "RouteTimeID", 1).size() == 6);

        assertEquals(6, store.where("seatFares", "RouteTimeID", 1).size());
        store.where("seatFares", "RouteTimeID", 1).forEach(row -> assertEquals(1250, row.get("Fare").getAsDouble(), 0.001));
    }
}
