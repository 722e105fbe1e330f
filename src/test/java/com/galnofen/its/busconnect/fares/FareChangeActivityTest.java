package com.galnofen.its.busconnect.fares;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.FareChangeActivityV2;
import com.galnofen.its.busconnect.activity.SeatArrangementActivity;
import com.galnofen.its.busconnect.api.response.RouteTimeFareResponse.SeatFare;
import com.galnofen.its.busconnect.testsupport.Screens;
import com.galnofen.its.busconnect.testsupport.StubSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.adapters2.FareChangeAdapter;
import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class FareChangeActivityTest {

    private static void layOut(android.app.Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    /** The seat chart of the first trip that the home search lists. */
    static SeatArrangementActivity chartFromTheHomeSearch() {
        StubSession.login();
        return (SeatArrangementActivity) StubSession.chart("Ahmedabad", "Mumbai", "20-12-2026");
    }

    /** The Fare button of that chart, which opens the fare screen of its trip. */
    static FareChangeActivityV2 fromTheHomeSearch() {
        SeatArrangementActivity chart = chartFromTheHomeSearch();
        View fare = chart.findViewById(R.id.btn_fare_change);
        StubSession.waitFor(() -> fare.getVisibility() == View.VISIBLE);
        fare.performClick();
        return StubSession.open(StubSession.nextStarted(chart));
    }

    /** The fare screen with the picked trip's legs loaded amount-wise in the given fare mode, once more than {@code boxes} fare boxes show. */
    private static FareChangeActivityV2 loadedAmountWise(int mode, int boxes) {
        FareChangeActivityV2 screen = fromTheHomeSearch();
        screen.findViewById(R.id.rb_amount_wise_filter).performClick();
        screen.findViewById(mode).performClick();
        screen.findViewById(R.id.btn_Load).performClick();
        ViewGroup fares = screen.findViewById(R.id.fb_fare_container);
        StubSession.waitFor(() -> fares.getChildCount() > boxes);
        return screen;
    }

    /** Types the fare into the first fare box (the AC seat fare), taps Submit and waits for the answer's dialog. */
    private static void submitSeatFare(FareChangeActivityV2 screen, String fare) {
        ViewGroup fares = screen.findViewById(R.id.fb_fare_container);
        EditText seat = (EditText) ((ViewGroup) fares.getChildAt(0)).getChildAt(1);
        assertTrue(seat.requestFocus());
        seat.setText(fare);
        screen.findViewById(R.id.btn_submit).performClick();
        StubSession.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    /** From the chart's Fare button a fare set amount-wise changes the legs of the picked trip's route time only, and Open Chart returns to that trip's chart. */
    @Test
    public void changesTheFaresOfThePickedTripOnly() {
        FareChangeActivityV2 screen = loadedAmountWise(R.id.rb_set_fare, 0);
        assertTrue(Screens.texts(screen).contains("Vadodara - Surat"));

        layOut(screen);
        submitSeatFare(screen, "1700");

        Store store = StubSession.start().store();
        store.where("routeFares", "RouteTimeID", 1).forEach(leg -> assertEquals("1700", leg.get("AcSeat").getAsString()));
        store.where("routeFares", "RouteTimeID", 2).forEach(leg -> assertNotEquals("1700", leg.get("AcSeat").getAsString()));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Intent chart = StubSession.nextStarted(screen);
        assertEquals(SeatArrangementActivity.class.getName(), chart.getComponent().getClassName());
        assertEquals(1, chart.getIntExtra("TIME_ID", 0));
    }

    /** A leg ticked on its own before Select All and unticked after it keeps its fare; the other legs take the new one. */
    @Test
    public void aLegUntickedAfterSelectAllKeepsItsFare() {
        FareChangeActivityV2 screen = loadedAmountWise(R.id.rb_set_fare, 0);
        layOut(screen);
        CheckBox all = screen.findViewById(R.id.chk_select_all);
        RecyclerView legs = screen.findViewById(R.id.recycler_fare_change);
        all.performClick();
        layOut(screen);
        legs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.chk_status).performClick();
        all.performClick();
        layOut(screen);
        legs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.chk_status).performClick();
        String leg = ((TextView) legs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_route_name)).getText().toString();

        submitSeatFare(screen, "1700");

        Store store = StubSession.start().store();
        assertTrue(store.where("routeFares", "RouteTimeID", 1).stream().anyMatch(row -> leg.equals(row.get("RouteName").getAsString())));
        store.where("routeFares", "RouteTimeID", 1).forEach(row -> assertEquals(row.get("RouteName").getAsString(),
                !leg.equals(row.get("RouteName").getAsString()), "1700".equals(row.get("AcSeat").getAsString())));
    }

    /** The fare screen with the picked trip's legs loaded amount-wise in Increase mode, laid out. */
    private static FareChangeActivityV2 loadedToIncrease() {
        FareChangeActivityV2 screen = loadedAmountWise(R.id.rb_increase_fare, 1);
        layOut(screen);
        return screen;
    }

    /** The AC seat fare of each leg of route time 1, by leg name. */
    private static Map<String, Integer> seatFares() {
        Store store = StubSession.start().store();
        Map<String, Integer> fares = new HashMap<>();
        synchronized (store) {
            for (JsonObject leg : store.where("routeFares", "RouteTimeID", 1)) {
                fares.put(leg.get("RouteName").getAsString(), leg.get("AcSeat").getAsInt());
            }
        }
        return fares;
    }

    /** An increase of 100 typed into the seat fare, left for the sleeper fare and entered again before Submit, raises each leg by 100, not 200. */
    @Test
    public void anIncreaseLeftTwiceIsAddedOnce() {
        FareChangeActivityV2 screen = loadedToIncrease();
        Map<String, Integer> before = seatFares();
        ViewGroup fares = screen.findViewById(R.id.fb_fare_container);
        EditText seat = (EditText) ((ViewGroup) fares.getChildAt(0)).getChildAt(1);
        EditText sleeper = (EditText) ((ViewGroup) fares.getChildAt(1)).getChildAt(1);
        assertTrue(seat.requestFocus());
        seat.setText("100");
        assertTrue(sleeper.requestFocus());
        assertTrue(seat.requestFocus());
        screen.findViewById(R.id.btn_submit).performClick();
        StubSession.waitFor(() -> ShadowDialog.getLatestDialog() != null && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) && ShadowDialog.getLatestDialog().isShowing());

        assertEquals("Fare Change", String.valueOf(Shadows.shadowOf(ShadowDialog.getLatestDialog()).getTitle()));
        Map<String, Integer> after = seatFares();
        assertEquals(before.keySet(), after.keySet());
        before.forEach((leg, fare) -> assertEquals(leg, fare + 100, (int) after.get(leg)));
    }

    /** A minus sign alone typed into the seat fare as an increase leaves every leg's fare as loaded when Submit is tapped. */
    @Test
    public void aMinusAloneAsAnIncreaseKeepsTheFares() {
        FareChangeActivityV2 screen = loadedToIncrease();
        Map<String, Integer> before = seatFares();
        ViewGroup fares = screen.findViewById(R.id.fb_fare_container);
        EditText seat = (EditText) ((ViewGroup) fares.getChildAt(0)).getChildAt(1);
        assertTrue(seat.requestFocus());
        seat.setText("-");
        screen.findViewById(R.id.btn_submit).performClick();
        StubSession.waitFor(() -> ShadowDialog.getLatestDialog() != null && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) && ShadowDialog.getLatestDialog().isShowing());

        assertEquals("Fare Change", String.valueOf(Shadows.shadowOf(ShadowDialog.getLatestDialog()).getTitle()));
        assertEquals(before, seatFares());
    }

    /** A fare row that showed a leg priced by non-AC seat alone, rebound to a leg with AC seat and sleeper fares, shows its boxes as a fresh row does. */
    @Test
    public void aRowReboundToAnotherLegShowsItsFareBoxesAsAFreshRow() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        FareChangeAdapter rows = new FareChangeAdapter(parent.getContext(), Arrays.asList(
                new Gson().fromJson("{FareCaption: '4#Seat'}", SeatFare.class), new Gson().fromJson("{FareCaption: '1#Seat|2#Sleeper'}", SeatFare.class)));
        FareChangeAdapter.FareChangeHolder rebound = rows.onCreateViewHolder(parent, 0);
        FareChangeAdapter.FareChangeHolder fresh = rows.onCreateViewHolder(parent, 0);
        rows.onBindViewHolder(rebound, 0);
        rows.onBindViewHolder(rebound, 1);
        rows.onBindViewHolder(fresh, 1);

        for (int id : new int[]{R.id.edt_seat_ac, R.id.edt_SLP_ac, R.id.edt_Slmb_ac, R.id.edt_Seat_nonac, R.id.edt_SLP_nonac, R.id.edt_Slmb_nonac}) {
            assertEquals(fresh.itemView.findViewById(id).getVisibility(), rebound.itemView.findViewById(id).getVisibility());
        }
    }
}
