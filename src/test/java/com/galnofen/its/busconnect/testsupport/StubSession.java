package com.galnofen.its.busconnect.testsupport;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.BranchLoginActivity;
import com.galnofen.its.busconnect.activity.RouteListActivityOrange;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.session.SessionPrefs;
import stubs.server.StubServer;

/**
 * Starts the stub server once and points the app at it, and drives screens until answers arrive.
 */
public final class StubSession {
    private static StubServer server;
    private static Object application;

    private StubSession() {
    }

    /** The running server; the first call in each test (a new application) goes back to the seed data. */
    public static synchronized StubServer start() {
        if (RuntimeEnvironment.getApplication() != application) {
            application = RuntimeEnvironment.getApplication();
            running().reset();
        }
        return server;
    }

    private static synchronized StubServer running() {
        if (server == null) {
            // Retrofit and OkHttp pick their Android platform from this, so that Retrofit delivers
            // answers on the main looper as on a device.
            System.setProperty("java.vm.name", "Dalvik");
            server = StubServer.start();
            System.setProperty("busconnect.api.url", server.url());
            System.setProperty("busconnect.pay.url", server.url());
        }
        return server;
    }

    /** Runs step with the stub server answering path with handler, then puts the path's own handler back. */
    @SuppressWarnings("unchecked")
    public static void answering(String path, StubServer.Handler handler, Runnable step) {
        java.util.Map<String, StubServer.Handler> routes;
        try {
            java.lang.reflect.Field field = StubServer.class.getDeclaredField("routes");
            field.setAccessible(true);
            routes = (java.util.Map<String, StubServer.Handler>) field.get(start());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        StubServer.Handler own = routes.put(path, handler);
        try {
            step.run();
        } finally {
            routes.put(path, own);
        }
    }

    /**
     * Runs step with the app's server calls sent to a port where nothing listens, so that they fail
     * as with no network, then points the app back at the stub server.
     */
    public static void offline(Runnable step) {
        String url = running().url();
        try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
            pointAppAt("http://127.0.0.1:" + free.getLocalPort() + "/");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        try {
            step.run();
        } finally {
            pointAppAt(url);
        }
    }

    /** Sets the server address and drops the app's API client, which is built again from it. */
    private static void pointAppAt(String url) {
        System.setProperty("busconnect.api.url", url);
        try {
            for (String name : new String[] {"retrofit", "apiService", "apiServiceKt"}) {
                java.lang.reflect.Field client = app.network.ApiClient.class.getDeclaredField(name);
                client.setAccessible(true);
                client.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean() || System.currentTimeMillis() > end) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The next screen the app started, waiting for it. */
    public static Intent nextStarted(Activity from) {
        ShadowApplication app = shadowOf(from.getApplication());
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = app.getNextStartedActivity()) != null);
        assertNotNull("no screen was started from " + from.getClass().getSimpleName(), next[0]);
        return next[0];
    }

    /** Builds and starts the screen that intent names, with that intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Logs the seeded branch user in through BranchLoginActivity on the seeded device, so the
     * session holds what the app stores at login.
     */
    public static void login() {
        login("stub-device-1", "AMD01", "branch1", "pass123");
    }

    /** Logs a user in at a branch, as login() does, on a verified device of the branch's company. */
    public static void login(String device, String branchCode, String user, String password) {
        start();
        Activity probe = Robolectric.buildActivity(Activity.class).get();
        SessionPrefs session = new SessionPrefs(probe);
        session.saveRegistration(true, 1);
        session.setOsDeviceId(device);
        BranchLoginActivity login = Robolectric.buildActivity(BranchLoginActivity.class).setup().get();
        Screens.type(login, R.id.rg_et_branchcode, branchCode);
        Screens.type(login, R.id.rg_et_username, user);
        Screens.type(login, R.id.rg_et_password, password);
        login.findViewById(R.id.btn_login).performClick();
        nextStarted(login);
    }

    /** Types the cities and date on the home screen and taps Find Buses: the trip list it opens. */
    public static RouteListActivityOrange search(String fromCity, String toCity, String date) {
        NavigationDrawerActivity home = Robolectric.buildActivity(NavigationDrawerActivity.class).setup().get();
        // the home screen loads the booking types whose colours the chart draws
        waitFor(() -> !new SessionPrefs(home).getItsBookingTypeId().isEmpty());
        Screens.type(home, R.id.actv_SourceCity, fromCity);
        Screens.type(home, R.id.actv_DestiCity, toCity);
        Screens.type(home, R.id.et_journeyDate, date);
        home.findViewById(R.id.btn_FindBuses).performClick();
        return open(nextStarted(home));
    }

    /** The chart of the first trip listed by the home search, as tapping it opens it. */
    public static Activity chart(String fromCity, String toCity, String date) {
        RouteListActivityOrange list = search(fromCity, toCity, date);
        RecyclerView rows = list.findViewById(R.id.recycler_view_route_list);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // the list ignores a tap within a second of the last one, counted from boot
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        return open(nextStarted(list));
    }
}
