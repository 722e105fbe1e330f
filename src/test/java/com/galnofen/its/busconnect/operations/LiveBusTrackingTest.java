package com.galnofen.its.busconnect.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.LiveBusTrackingActivity;
import com.galnofen.its.busconnect.testsupport.Screens;
import com.galnofen.its.busconnect.testsupport.StubSession;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Live tracking, opened from a bus's vehicle details: the map cannot draw here, so the screen gets a
 * map whose drawing side only records what it is asked to draw; the job is followed through the
 * screen's code: the bus's position asked from the server, the marker placed there.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveBusTrackingTest {
    private final List<Object[]> calls = new ArrayList<>();

    @Test
    public void busMarkerIsPlacedAtThePositionTheServerReports() {
        ActivityController<LiveBusTrackingActivity> screen = trackFromVehicleDetails();
        // no map loads here: the recording map is handed over before the first position answers, as a loaded map is
        screen.get().onMapReady(new GoogleMap(recorder(IGoogleMapDelegate.class)));
        LiveBusTrackingActivity tracking = screen.setup().get();
        StubSession.waitFor(() -> markerPosition() != null);
        assertEquals(new LatLng(22.3072, 73.1812), markerPosition());
        assertTrue(Screens.texts(tracking).contains("NH 48, near Vadodara toll plaza"));
    }

    @Test
    public void firstPositionArrivingBeforeTheMapIsReadyWaitsForTheMap() {
        LiveBusTrackingActivity tracking = trackFromVehicleDetails().setup().get();
        // the first position answers while no map is there yet; the screen stays open
        StubSession.waitFor(() -> (tracking.getWindow().getAttributes().flags & 16) == 0);
        assertEquals(null, markerPosition());
        // once the map is ready, the next poll places the bus
        tracking.onMapReady(new GoogleMap(recorder(IGoogleMapDelegate.class)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        StubSession.waitFor(() -> markerPosition() != null);
        assertEquals(new LatLng(22.3072, 73.1812), markerPosition());
    }

    /** Logs in with recording map factories, loads bus GJ01AB1234 on Vehicle Details and taps Track: the screen it starts, not yet set up. */
    private ActivityController<LiveBusTrackingActivity> trackFromVehicleDetails() {
        StubSession.login();
        CameraUpdateFactory.zza(recorder(ICameraUpdateFactoryDelegate.class));
        BitmapDescriptorFactory.zza(recorder(com.google.android.gms.internal.maps.zzi.class));
        Activity details = Operations.openFromMenu("Vehicle Details");
        Screens.type(details, R.id.actv_bus_info, "GJ01AB1234");
        details.findViewById(R.id.btn_load).performClick();
        details.findViewById(R.id.ll_track_vehicle_details).performClick();
        return Robolectric.buildActivity(LiveBusTrackingActivity.class, StubSession.nextStarted(details));
    }

    private LatLng markerPosition() {
        for (Object[] call : calls) {
            if (call[0].equals("addMarker")) return ((MarkerOptions) call[1]).getPosition();
        }
        return null;
    }

    /** An implementation of a map-side interface that records each call and answers with more recorders. */
    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(new Object[]{method.getName(), args == null || args.length == 0 ? null : args[0]});
            Class<?> r = method.getReturnType();
            if (method.getName().equals("asBinder")) return null;
            if (r.isInterface()) return recorder(r);
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == float.class) return 0f;
            if (r == double.class) return 0d;
            if (r == long.class) return 0L;
            return null;
        });
    }
}
