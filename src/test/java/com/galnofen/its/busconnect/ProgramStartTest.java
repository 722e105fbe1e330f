/*
 * Chains the start-up screens by taking the Intent each screen starts and opening it through
 * StubSession, so a screen that starts nothing or a different activity stops the run at that step.
 * The verification code is not typed from a constant but read from the stub server's devices
 * table, using the device id the registration screen stored. The only assertion is the class of
 * the last screen, so earlier steps are checked by reaching the next one.
 */
package com.galnofen.its.busconnect;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.provider.Settings;

import com.galnofen.its.busconnect.activity.SplashScreen;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.testsupport.Screens;
import com.galnofen.its.busconnect.testsupport.StubSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.StubServer;

/**
 * The program, run in its host here (Robolectric) against the stub server: from the launcher
 * through registration, verification and the seeded user's login to the home screen, printing each
 * screen's texts and saving target/screens/*.png. Run it with: mvn -B test -Dtest=ProgramStartTest
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProgramStartTest {

    @Test
    public void startsAndReachesTheHomeScreen() throws Exception {
        StubServer server = StubSession.start();
        // The host's device id, which a phone always has and Robolectric leaves unset.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "4f2a9c81d3e07b65");
        // setup() runs the activity through create, start and resume and makes it visible before
        // the chain begins.
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();

        Activity registration = StubSession.open(StubSession.nextStarted(splash));
        Screens.type(registration, R.id.et_CompanyName, "Galnofen Travels");
        Screens.type(registration, R.id.et_BranchName, "Ahmedabad");
        Screens.type(registration, R.id.et_UserName, "branch1");
        Screens.type(registration, R.id.et_MobileNumber, "9876543210");
        // Captured before the click, so the image shows the filled form.
        Screens.capture(registration, "1-registration");
        registration.findViewById(R.id.btn_Register).performClick();

        Activity verification = StubSession.open(StubSession.nextStarted(registration));
        // The id comes from SessionPrefs after registration, and the server's devices row is found
        // by it.
        String deviceId = new app.session.SessionPrefs(verification).getRegDeviceId();
        String code = server.store().find("devices", "OSDeviceID", deviceId).get("VerificationCode").getAsString();
        Screens.type(verification, R.id.et_VarificationCode, code);
        Screens.capture(verification, "2-verification");
        verification.findViewById(R.id.btn_Submit).performClick();

        Activity login = StubSession.open(StubSession.nextStarted(verification));
        Screens.type(login, R.id.rg_et_branchcode, "AMD01");
        Screens.type(login, R.id.rg_et_username, "branch1");
        Screens.type(login, R.id.rg_et_password, "pass123");
        Screens.capture(login, "3-login");
        login.findViewById(R.id.btn_login).performClick();

        Activity home = StubSession.open(StubSession.nextStarted(login));
        Screens.capture(home, "4-home");
        assertEquals(NavigationDrawerActivity.class, home.getClass());
    }
}
