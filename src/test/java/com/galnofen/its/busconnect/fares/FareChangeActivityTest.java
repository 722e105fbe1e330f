package com.galnofen.its.busconnect.fares;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.FareChangeActivity;
import com.galnofen.its.busconnect.activity.FareChangeActivityV2;
import com.galnofen.its.busconnect.activity.RouteListActivityOrange;
import com.galnofen.its.busconnect.activity.SeatArrangementActivity;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.activity.SetSeatWiseFareChangeActivity;
import com.galnofen.its.busconnect.api.response.BookingResponse;
import com.galnofen.its.busconnect.testsupport.Screens;
import com.galnofen.its.busconnect.testsupport.StubSession;
import com.squareup.timessquare.CalendarPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import stubs.server.Store;

import app.network.ApiClient;
import app.request.SeatMapRequest;

@RunWith(RobolectricTestRunner.class)
public class FareChangeActivityTest {

    private static Intent trip(Class<?> screen, int routeTimeId) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("JourneyDate", "20-12-2026").putExtra("FromCityId", 1).putExtra("ToCityId", 4)
                .putExtra("RouteId", 1).putExtra("RouteTimeId", routeTimeId).putExtra("RouteName", "Ahmedabad - Mumbai")
                .putExtra("BranchId", 1).putExtra("BranchUserId", 11).putExtra("BusNo", "GJ01AB1234")
                .putExtra("RouteName2", "21:30").putExtra("MainRouteName", "Ahmedabad - Mumbai");
    }

    private static void layOut(android.app.Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    /** Fare Change on the home menu: the trips of the searched day and the first one's seat chart. */
    static SeatArrangementActivity chartFromTheHomeMenu() {
        StubSession.login();
        NavigationDrawerActivity home = Robolectric.buildActivity(NavigationDrawerActivity.class).setup().get();
        Screens.type(home, R.id.actv_SourceCity, "Ahmedabad");
        Screens.type(home, R.id.actv_DestiCity, "Mumbai");
        Screens.type(home, R.id.et_journeyDate, "20-12-2026");
        ViewGroup menu = home.findViewById(R.id.menu_list);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if ("Fare Change".contentEquals(((android.widget.Button) menu.getChildAt(i)).getText())) menu.getChildAt(i).performClick();
        }
        RouteListActivityOrange list = StubSession.open(StubSession.nextStarted(home));
        RecyclerView trips = list.findViewById(R.id.recycler_view_route_list);
        StubSession.waitFor(() -> trips.getAdapter() != null && trips.getAdapter().getItemCount() > 0);
        // The list ignores a tap within a second of the last one, counted from boot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        trips.findViewHolderForAdapterPosition(0).itemView.performClick();
        return StubSession.open(StubSession.nextStarted(list));
    }

    /** The Fare button of that chart, which opens the fare screen of its trip. */
    static FareChangeActivityV2 fromTheHomeMenu() {
        SeatArrangementActivity chart = chartFromTheHomeMenu();
        View fare = chart.findViewById(R.id.btn_fare_change);
        StubSession.waitFor(() -> fare.getVisibility() == View.VISIBLE);
        fare.performClick();
        return StubSession.open(StubSession.nextStarted(chart));
    }

    /** From the home menu a fare set amount-wise changes the legs of the picked trip's route time only, and Open Chart returns to that trip's chart. */
    @Test
    public void changesTheFaresOfThePickedTripOnly() {
        FareChangeActivityV2 screen = fromTheHomeMenu();
        screen.findViewById(R.id.rb_amount_wise_filter).performClick();
        screen.findViewById(R.id.rb_set_fare).performClick();
        screen.findViewById(R.id.btn_Load).performClick();
        ViewGroup fares = screen.findViewById(R.id.fb_fare_container);
        StubSession.waitFor(() -> fares.getChildCount() > 0);
        assertTrue(Screens.texts(screen).contains("Vadodara - Surat"));

        layOut(screen);
        EditText seat = (EditText) ((ViewGroup) fares.getChildAt(0)).getChildAt(1);
        assertTrue(seat.requestFocus());
        seat.setText("1700");
        screen.findViewById(R.id.btn_submit).performClick();
        StubSession.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        Store store = StubSession.start().store();
        store.where("routeFares", "RouteTimeID", 1).forEach(leg -> assertEquals("1700", leg.get("AcSeat").getAsString()));
        store.where("routeFares", "RouteTimeID", 2).forEach(leg -> assertNotEquals("1700", leg.get("AcSeat").getAsString()));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Intent chart = StubSession.nextStarted(screen);
        assertEquals(SeatArrangementActivity.class.getName(), chart.getComponent().getClassName());
        assertEquals(1, chart.getIntExtra("TIME_ID", 0));
    }

    /** A fare set amount-wise for the AC sleeper becomes the fare every leg of the route time charges. */
    @Test
    public void setsTheSleeperFareOfEveryLeg() throws Exception {
        StubSession.login();
        FareChangeActivity screen = StubSession.open(trip(FareChangeActivity.class, 1));
        screen.findViewById(R.id.rb_amount_wise_filter).performClick();
        screen.findViewById(R.id.rb_set_fare).performClick();
        screen.findViewById(R.id.btn_Load).performClick();
        RecyclerView rows = screen.findViewById(R.id.recycler_fare_change);
        StubSession.waitFor(() -> rows.getAdapter() != null);

        layOut(screen);
        // Laying the screen out lets the city spinners show every row again, unselected.
        screen.findViewById(R.id.chk_select_all).performClick();
        screen.findViewById(R.id.chk_select_all).performClick();
        EditText sleeper = screen.findViewById(R.id.edt_SLP_ac);
        assertTrue(sleeper.requestFocus());
        sleeper.setText("1500");
        screen.findViewById(R.id.btn_submit).performClick();
        Store store = StubSession.start().store();
        StubSession.waitFor(() -> store.where("routeFares", "RouteTimeID", 1).get(0).get("AcSLP").getAsString().equals("1500"));

        store.where("routeFares", "RouteTimeID", 1).forEach(leg -> assertEquals("1500", leg.get("AcSLP").getAsString()));

        // The seat chart then charges the new fare for a sleeper of that trip.
        BookingResponse chart = ApiClient.getApiService().Get_Arrangement_V2(
                new SeatMapRequest(1, 1, 11, 1, 1, 1, 4, "20-12-2026", "YOUR_API_KEY", 0)).execute().body();
        BookingResponse.BookingRecord sleeperSeat = chart.getData().getTable().stream()
                .filter(seat -> seat.getCADRowSpan() == 1).findFirst().get();
        assertEquals(1500.0, sleeperSeat.getSeatRate(), 0.001);
    }

    /** Load needs a fare type first. */
    @Test
    public void loadAsksForTheFareType() {
        StubSession.login();
        FareChangeActivity screen = StubSession.open(trip(FareChangeActivity.class, 1));
        screen.findViewById(R.id.btn_Load).performClick();
        assertEquals("Select fare Type", ShadowToast.getTextOfLatestToast());
    }

    /** A date-wise change of the newer screen is kept for the picked date only. */
    @Test
    public void changesTheFareOnAPickedDate() {
        StubSession.login();
        FareChangeActivityV2 screen = StubSession.open(trip(FareChangeActivityV2.class, 2));
        screen.findViewById(R.id.rb_date_wise_filter).performClick();
        screen.findViewById(R.id.rb_set_fare).performClick();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 3);
        ((CalendarPickerView) screen.findViewById(R.id.calendar_view)).selectDate(day.getTime());
        screen.findViewById(R.id.btn_Load).performClick();
        ViewGroup fares = screen.findViewById(R.id.fb_fare_container);
        StubSession.waitFor(() -> fares.getChildCount() > 0);

        layOut(screen);
        EditText seat = (EditText) ((ViewGroup) fares.getChildAt(0)).getChildAt(1);
        assertTrue(seat.requestFocus());
        seat.setText("300");
        screen.findViewById(R.id.btn_submit).performClick();
        Store store = StubSession.start().store();
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(day.getTime());
        StubSession.waitFor(() -> !store.where("routeFareDates", "Date", date).isEmpty());

        store.where("routeFareDates", "Date", date).forEach(row -> assertEquals("300", row.get("NonAcSeat").getAsString()));
        store.where("routeFares", "RouteTimeID", 2).forEach(leg -> assertNotEquals("300", leg.get("NonAcSeat").getAsString()));
    }

    /** Seat-wise mode hands the seats picked on the seat map and the fare to the seat-wise fare screen. */
    @Test
    public void seatWiseHandsThePickedSeatsOn() {
        StubSession.login();
        FareChangeActivity screen = StubSession.open(trip(FareChangeActivity.class, 1));
        screen.findViewById(R.id.rb_seatwise).performClick();
        ViewGroup seats = screen.findViewById(R.id.li_Arrangement);
        StubSession.waitFor(() -> seats.getChildCount() > 0);
        seats.getChildAt(0).performClick();
        for (int field : new int[]{R.id.txt_seatwise_from_date, R.id.txt_seatwise_to_date}) {
            screen.findViewById(field).performClick();
            DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
            date.onClick(date, DialogInterface.BUTTON_POSITIVE);
        }
        screen.findViewById(R.id.rb_general).performClick();
        Screens.type(screen, R.id.et_seatwise_seat_fare, "1100");
        screen.findViewById(R.id.btn_next).performClick();

        Intent next = StubSession.nextStarted(screen);
        assertEquals(SetSeatWiseFareChangeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1100", next.getStringExtra("seat_fare"));
        assertEquals(1, ((List<?>) next.getSerializableExtra("seat_list")).size());
    }
}
