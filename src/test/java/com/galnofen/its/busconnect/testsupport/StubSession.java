package com.galnofen.its.busconnect.testsupport;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.BranchLoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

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
        start();
        Activity probe = Robolectric.buildActivity(Activity.class).get();
        SessionPrefs session = new SessionPrefs(probe);
        session.saveRegistration(true, 1);
        session.setOsDeviceId("stub-device-1");
        BranchLoginActivity login = Robolectric.buildActivity(BranchLoginActivity.class).setup().get();
        Screens.type(login, R.id.rg_et_branchcode, "AMD01");
        Screens.type(login, R.id.rg_et_username, "branch1");
        Screens.type(login, R.id.rg_et_password, "pass123");
        login.findViewById(R.id.btn_login).performClick();
        nextStarted(login);
    }
}
