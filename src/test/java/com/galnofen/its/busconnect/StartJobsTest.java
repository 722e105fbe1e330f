/*
 * Tests the start screens' checks with Robolectric against the stub server that setUp starts
 * before each test. SessionPrefs over the test application is used both to seed state, such as a
 * registration, a device id or a last login, and to read back what a screen saved. Steps whose
 * result comes from a server reply wait with StubSession.waitFor before asserting, while the empty
 * company name is asserted straight after the click. Flows through several screens take the Intent
 * a screen started and open it with StubSession.
 */
package com.galnofen.its.busconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.galnofen.its.busconnect.activity.BranchLoginActivity;
import com.galnofen.its.busconnect.activity.DeviceRegistrationActivity;
import com.galnofen.its.busconnect.activity.DeviceVerificationActivity;
import com.galnofen.its.busconnect.activity.ExceptionHandlerActivity;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.testsupport.Screens;
import com.galnofen.its.busconnect.testsupport.StubSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import app.session.SessionPrefs;
import stubs.server.StubServer;

/** The start's jobs and the refusals their code checks: registration, verification, logins. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    private StubServer server;
    private SessionPrefs session;

    @Before
    public void setUp() {
        server = StubSession.start();
        session = new SessionPrefs(RuntimeEnvironment.getApplication());
    }

    /**
     * If waitFor returns without the text having appeared, the assertEquals reports the latest
     * toast next to the expected text.
     */
    private void waitForToast(String text) {
        StubSession.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registrationRefusesAnEmptyCompanyName() {
        Activity registration = Robolectric.buildActivity(DeviceRegistrationActivity.class).setup().get();
        registration.findViewById(R.id.btn_Register).performClick();
        assertEquals("Company Name is mandatory", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity removes the Intent it returns from Robolectric's queue and gives
        // null when none is queued, so null here means the click started no screen.
        assertNull(shadowOf(registration.getApplication()).getNextStartedActivity());
    }

    @Test
    public void verificationRefusesAWrongCodeAndTakesTheRightOne() {
        // Seeds the device id under which the stub server later stores the verification code; the
        // lookup below finds the row by this same id.
        session.saveRegistrationDevice("user", "5b1e0c7d9a24f836", 35, "", "model", "make", "product");
        Activity registration = Robolectric.buildActivity(DeviceRegistrationActivity.class).setup().get();
        Screens.type(registration, R.id.et_CompanyName, "Galnofen Travels");
        Screens.type(registration, R.id.et_BranchName, "Surat");
        Screens.type(registration, R.id.et_UserName, "branch1");
        Screens.type(registration, R.id.et_MobileNumber, "9876500000");
        registration.findViewById(R.id.btn_Register).performClick();
        Intent next = StubSession.nextStarted(registration);
        assertEquals(DeviceVerificationActivity.class.getName(), next.getComponent().getClassName());

        Activity verification = StubSession.open(next);
        // Relies on the server's code being different from "000000".
        Screens.type(verification, R.id.et_VarificationCode, "000000");
        verification.findViewById(R.id.btn_Submit).performClick();
        waitForToast("Invalid Verification Code");

        String code = server.store().find("devices", "OSDeviceID", "5b1e0c7d9a24f836").get("VerificationCode").getAsString();
        Screens.type(verification, R.id.et_VarificationCode, code);
        verification.findViewById(R.id.btn_Submit).performClick();
        assertEquals(BranchLoginActivity.class.getName(), StubSession.nextStarted(verification).getComponent().getClassName());
        // isRegistered() is read from the same SessionPrefs, so this shows that verification saved
        // the flag.
        assertEquals(true, session.isRegistered());
    }

    /**
     * Seeds a registered session with device id "stub-device-1" before building the screen, fills
     * branch code AMD01 and the given credentials, and clicks login; it returns without waiting,
     * so each caller waits for its own outcome.
     */
    private BranchLoginActivity loginScreen(String user, String password) {
        session.saveRegistration(true, 1);
        session.setOsDeviceId("stub-device-1");
        BranchLoginActivity login = Robolectric.buildActivity(BranchLoginActivity.class).setup().get();
        Screens.type(login, R.id.rg_et_branchcode, "AMD01");
        Screens.type(login, R.id.rg_et_username, user);
        Screens.type(login, R.id.rg_et_password, password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void branchLoginRefusesAWrongPassword() {
        BranchLoginActivity login = loginScreen("branch1", "wrong");
        waitForToast("Enter valid username and password.");
        assertNull(shadowOf(login.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theLoginScreenFillsInTheLoginNameOfTheLastLogin() {
        // StubSession.login() seeds a previous login, whose name "branch1" the screen is expected
        // to place in the user name field when created.
        StubSession.login();
        BranchLoginActivity login = Robolectric.buildActivity(BranchLoginActivity.class).setup().get();
        assertEquals("branch1", ((EditText) login.findViewById(R.id.rg_et_username)).getText().toString());
    }

    @Test
    public void adminLoginWithOtpReachesTheHomeScreen() {
        BranchLoginActivity login = loginScreen("admin1", "admin123");
        // These credentials make the login screen show an admin dialog instead of starting the
        // home screen, so the test waits for a dialog to appear.
        StubSession.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog admin = ShadowDialog.getLatestDialog();
        ((EditText) admin.findViewById(R.id.edt_user_name)).setText("admin1");
        ((EditText) admin.findViewById(R.id.edt_password)).setText("admin123");
        admin.findViewById(R.id.btn_admin_login).performClick();
        // Compares by identity: the wait ends once a different dialog, the OTP one, becomes the
        // latest.
        StubSession.waitFor(() -> ShadowDialog.getLatestDialog() != admin);
        Dialog otp = ShadowDialog.getLatestDialog();

        EditText otpInput = otp.findViewById(R.id.edt_otp);
        otpInput.setText("0");
        otp.findViewById(R.id.btn_submit_otp).performClick();
        // "0" is refused on the field itself through setError, so the error is there as soon as
        // the click returns.
        assertEquals("Enter Valid OTP", otpInput.getError().toString());

        // Takes the first OTP row the stub server stored for the AdminLogin purpose.
        otpInput.setText(server.store().where("otps", "Purpose", "AdminLogin").get(0).get("OTP").getAsString());
        otp.findViewById(R.id.btn_submit_otp).performClick();
        assertEquals(NavigationDrawerActivity.class.getName(), StubSession.nextStarted(login).getComponent().getClassName());
        assertEquals(21, session.getAdminUserId());
    }

    @Test
    public void adminLoginRefusesAWrongPassword() {
        BranchLoginActivity login = loginScreen("admin1", "admin123");
        StubSession.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog admin = ShadowDialog.getLatestDialog();
        ((EditText) admin.findViewById(R.id.edt_user_name)).setText("admin1");
        ((EditText) admin.findViewById(R.id.edt_password)).setText("wrong");
        admin.findViewById(R.id.btn_admin_login).performClick();
        waitForToast("Invalid Username or Password");
        assertNull(shadowOf(login.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anUncaughtExceptionIsReportedToTheServer() {
        StubSession.login();
        // The runtime hands the exception to the handler the screens install; its System.exit
        // is refused here, so that the test's JVM goes on to open the crash screen it started.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Kept so that finally can restore it, leaving later tests under the manager that was in
        // place before.
        SecurityManager before = System.getSecurityManager();
        // From Java 18 on, System.setSecurityManager throws UnsupportedOperationException unless
        // the JVM was started with -Djava.security.manager=allow, so the test run needs that
        // setting there.
        System.setSecurityManager(new SecurityManager() {
            // Permitting everything else lets the handler run normally until it reaches
            // System.exit.
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        } catch (SecurityException exit) {
            // the handler's System.exit
        } finally {
            System.setSecurityManager(before);
        }
        // The crash screen's Intent, queued by the handler, is read from the application's queue.
        Intent crash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExceptionHandlerActivity.class.getName(), crash.getComponent().getClassName());
        StubSession.open(crash);
        // Polls until the stub server's exceptions table holds a row; the stored stack must begin
        // with Throwable.toString() of the thrown exception, its class name, a colon and its
        // message.
        StubSession.waitFor(() -> server.store().table("exceptions").size() > 0);
        assertTrue(server.store().table("exceptions").get(0).getAsJsonObject().get("exception_stack").getAsString()
                .startsWith("java.lang.IllegalStateException: boom"));
    }

    @Test
    public void theHomeScreenLoadsTheBookingTypesAndEachMenuEntryOpensItsScreen() {
        StubSession.login();
        NavigationDrawerActivity home = Robolectric.buildActivity(NavigationDrawerActivity.class).setup().get();
        StubSession.waitFor(() -> !session.getItsBookingTypeId().isEmpty());
        // One color per booking type: with 3 rows the stored text splits into 3 parts, as in
        // "a,b,c"; String.split drops trailing empty strings, so "a,b," would count as 2.
        assertEquals(server.store().table("bookingTypes").size(), session.getItsBookingTypeColor().split(",").length);
        ViewGroup menu = home.findViewById(R.id.menu_list);
        assertTrue(menu.getChildCount() > 0);
        for (int i = 0; i < menu.getChildCount(); i++) {
            // The cast expects every child of the menu to be a Button; any other view fails with
            // ClassCastException.
            Button entry = (Button) menu.getChildAt(i);
            entry.performClick();
            // Each click's Intent is taken off the queue here, so each entry is checked against
            // its own Intent only.
            Intent started = shadowOf(home.getApplication()).getNextStartedActivity();
            assertNotNull(entry.getText().toString(), started);
            // resolveActivity returns null for an activity the manifest does not declare, and the
            // entry's text names the failing entry.
            assertNotNull(entry.getText() + " is not in the manifest", home.getPackageManager().resolveActivity(started, 0));
        }
    }

    @Test
    public void theHomeScreensBarOpensTheDrawer() {
        StubSession.login();
        NavigationDrawerActivity home = Robolectric.buildActivity(NavigationDrawerActivity.class).setup().get();
        Toolbar bar = home.findViewById(R.id.toolbar);
        ArrayList<View> toggle = new ArrayList<>();
        // Finds the toolbar's navigation button by its content description; get(0) throws
        // IndexOutOfBoundsException when no view matched.
        bar.findViewsWithText(toggle, bar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // The DrawerLayout is taken as nav_view's direct parent, so the layout must keep that
        // nesting.
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.nav_view).getParent();
        toggle.get(0).performClick();
        // Runs the main looper's tasks due within one second, so the toggle's queued work and the
        // opening animation go ahead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll(); // the drawer slides on its next draw, which Robolectric does not do
        assertTrue(drawer.isDrawerVisible(GravityCompat.START));
    }
}
