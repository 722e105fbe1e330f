package com.galnofen.its.busconnect.routemaster;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.selberel.activity.RouteFareSettingActivity;
import com.galnofen.its.busconnect.selberel.activity.RouteListingActivity;
import com.galnofen.its.busconnect.testsupport.Screens;
import com.galnofen.its.busconnect.testsupport.StubSession;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import stubs.server.Store;

@RunWith(RobolectricTestRunner.class)
public class RouteFareSettingActivityTest {

    private RouteFareSettingActivity open() {
        StubSession.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteFareSettingActivity.class)
                .putExtra("RouteId", "3").putExtra("RouteTimeId", "4").putExtra("JourneyStartTime", "07:00");
        RouteFareSettingActivity screen = StubSession.open(intent);
        RecyclerView fares = screen.findViewById(R.id.rv_fare_setting);
        StubSession.waitFor(() -> fares.getAdapter() != null);
        return screen;
    }

    /** A fixed non-AC seat fare saved for the picked route time becomes that leg's fare in the store. */
    @Test
    public void savesAFixedFareForThePickedRouteTime() {
        RouteFareSettingActivity screen = open();
        RecyclerView times = screen.findViewById(R.id.rv_route_time);
        times.getChildAt(0).performClick();
        screen.findViewById(R.id.rb_fix_amt).performClick();
        Screens.type(screen, R.id.edt_nonac_seat, "375");
        screen.findViewById(R.id.btn_save).performClick();
        StubSession.waitFor(() -> ShadowDialog.getLatestDialog() != null);

        Store store = StubSession.start().store();
        assertEquals("375", store.find("routeFares", "RouteTimeID", 4).get("NonAcSeat").getAsString());
    }

    /** Fare on the second route time of a route: a fare typed in one leg's row and saved for that route time changes that leg only. */
    @Test
    public void savesATypedLegFareAndKeepsTheOtherLegs() {
        RouteListingActivity list = RouteListingActivityTest.listed();
        RouteListingActivityTest.choose(list, 1, "Fare", 0);
        RouteFareSettingActivity screen = StubSession.open(StubSession.nextStarted(list));
        RecyclerView fares = screen.findViewById(R.id.rv_fare_setting);
        StubSession.waitFor(() -> fares.getAdapter() != null);
        Store store = StubSession.start().store();
        List<JsonObject> legs = store.where("routeFares", "RouteTimeID", 2);
        List<String> before = legs.stream().map(leg -> leg.get("NonAcSeat").getAsString()).collect(Collectors.toList());

        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 720, root.getMeasuredHeight());
        ((RecyclerView) screen.findViewById(R.id.rv_route_time)).getChildAt(1).performClick();
        ((EditText) fares.getChildAt(0).findViewById(R.id.edt_nonac_seat)).setText("650");
        screen.findViewById(R.id.btn_save).performClick();
        StubSession.waitFor(() -> ShadowDialog.getLatestDialog() != null);

        before.set(0, "650");
        assertEquals(before, legs.stream().map(leg -> leg.get("NonAcSeat").getAsString()).collect(Collectors.toList()));
    }

    /** Saving without picking a route time is refused on the screen. */
    @Test
    public void refusesToSaveWithoutARouteTime() {
        RouteFareSettingActivity screen = open();
        screen.findViewById(R.id.btn_save).performClick();
        assertEquals("Select At Least One Time", ShadowToast.getTextOfLatestToast());
    }
}
