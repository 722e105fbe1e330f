package com.galnofen.its.busconnect.routemaster;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.selberel.activity.RouteFareSettingActivity;
import com.galnofen.its.busconnect.testsupport.Screens;
import com.galnofen.its.busconnect.testsupport.StubSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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

    /** Saving without picking a route time is refused on the screen. */
    @Test
    public void refusesToSaveWithoutARouteTime() {
        RouteFareSettingActivity screen = open();
        screen.findViewById(R.id.btn_save).performClick();
        assertEquals("Select At Least One Time", ShadowToast.getTextOfLatestToast());
    }
}
