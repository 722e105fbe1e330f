/*
 * Drives the crew screens and the driver loss screen through Robolectric against a stubbed server,
 * with no real network. Each test logs in through StubSession, opens a screen from the home menu
 * with Operations.openFromMenu, and waits with StubSession.waitFor for requests that finish later.
 * It then lays the screen out so lists bind their rows, and checks either the visible texts or the
 * rows the stub Store recorded. The three tests that bar a driver first call barFormOfSuresh, so
 * the reason drop-down is filled before a reason is picked.
 */
package com.galnofen.its.busconnect.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.DocumentExpiryNotificationListActivity;
import com.galnofen.its.busconnect.activity.DriverBarActivity;
import com.galnofen.its.busconnect.driver_conductor_master.DriverConductorDetailsActivity;
import com.galnofen.its.busconnect.testsupport.Screens;
import com.galnofen.its.busconnect.testsupport.StubSession;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.Store;

/** Drivers and conductors: the list and its filter, one crew member's details, expiring documents. */
@RunWith(RobolectricTestRunner.class)
public class CrewTest {

    @Test
    public void listFiltersBlacklistedCrewAndOpensTheirDetails() {
        StubSession.login();
        Activity list = Operations.openFromMenu("Driver Conductor Master");
        RecyclerView rows = list.findViewById(R.id.recycler_view_driver_conductor_list);
        // The list fills after its request answers, so the test waits for a non-empty adapter;
        // layOut then binds the rows so Screens.texts can read the names on them.
        StubSession.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        Operations.layOut(list);
        List<String> shown = Screens.texts(list);
        assertTrue(shown.contains("Ramesh Yadav"));
        assertFalse(shown.contains("Jagdish Rathod"));

        ((Spinner) list.findViewById(R.id.sp_driver_status)).setSelection(3);
        // A spinner reports a new selection to its listener during layout, so this layOut is what
        // makes the screen reload its list; the second layOut binds the single row that comes
        // back.
        Operations.layOut(list);
        StubSession.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        Operations.layOut(list);
        assertTrue(Screens.texts(list).contains("Jagdish Rathod"));

        // findViewHolderForAdapterPosition returns a holder only for a bound row, which is why the
        // list was laid out just before this click.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // nextStarted takes the intent the list screen started, and open builds the activity from
        // it.
        Activity details = StubSession.open(StubSession.nextStarted(list));
        assertEquals(DriverConductorDetailsActivity.class, details.getClass());
        // The details load after the screen opens, so the test waits for the document number
        // before it checks the status text.
        StubSession.waitFor(() -> Screens.texts(details).contains("GJ05 2012 0098765"));
        assertTrue(Screens.texts(details).contains("Blacked List"));
    }

    @Test
    public void documentExpiryListsOnlyCrewWithExpiredDocuments() {
        StubSession.login();
        Activity list = Operations.openFromMenu("Driver Conductor Master");
        // The notification icon on the crew list is what starts the expiry list.
        list.findViewById(R.id.img_notification).performClick();
        Activity expiry = StubSession.open(StubSession.nextStarted(list));
        assertEquals(DocumentExpiryNotificationListActivity.class, expiry.getClass());
        RecyclerView rows = expiry.findViewById(R.id.recycler_view_document_expiry);
        StubSession.waitFor(() -> rows.getAdapter() != null);
        Operations.layOut(expiry);
        // Of the seeded crew, exactly one row is expected here, the one for Dinesh Parmar.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(Screens.texts(expiry).contains("Dinesh Parmar"));
    }

    @Test
    public void driverIsBarredForAReasonAndListedAsBlacklisted() {
        // The Store is taken before any screen opens, so the test can read what the stub server
        // wrote when the bar is saved.
        Store store = StubSession.start().store();
        Activity bar = barFormOfSuresh();
        AutoCompleteTextView reason = bar.findViewById(R.id.actv_reason);
        // choose calls the box's item-click listener, so the screen records the pick just as it
        // does for a tap on the drop-down.
        Operations.choose(reason, "Rash driving");
        bar.findViewById(R.id.btn_driver_bared_or_clear).performClick();
        // The driver is looked up with the ID given as a string, while driverBars below is looked
        // up with a number; each lookup matches its table.
        StubSession.waitFor(() -> store.find("drivers", "DCM_DriverConductorID", "2").has("DCM_IsBlackListed"));
        assertEquals("1", store.find("drivers", "DCM_DriverConductorID", "2").get("DCM_IsBlackListed").getAsString());
        assertEquals("Rash driving", store.find("driverBars", "DriverConductorID", 2).get("BarName").getAsString());
    }

    @Test
    public void driverIsBarredForTheReasonPickedFromTheNarrowedList() {
        Store store = StubSession.start().store();
        Activity bar = barFormOfSuresh();
        AutoCompleteTextView reason = bar.findViewById(R.id.actv_reason);
        // Typing filters the drop-down in the background, so the test waits until "Mis" leaves
        // exactly one reason before it picks it.
        Screens.type(bar, R.id.actv_reason, "Mis");
        StubSession.waitFor(() -> reason.getAdapter().getCount() == 1);
        Operations.choose(reason, "Misbehaviour with passengers");
        bar.findViewById(R.id.btn_driver_bared_or_clear).performClick();
        StubSession.waitFor(() -> store.find("driverBars", "DriverConductorID", 2) != null);
        assertEquals("Misbehaviour with passengers", store.find("driverBars", "DriverConductorID", 2).get("BarName").getAsString());
    }

    @Test
    public void anotherDriverSearchedAfterPickingAReasonAsksForAReasonAgain() {
        Store store = StubSession.start().store();
        Activity bar = barFormOfSuresh();
        AutoCompleteTextView reason = bar.findViewById(R.id.actv_reason);
        Operations.choose(reason, "Rash driving");
        // A second search for D-01 after a reason was picked should empty the reason box, which
        // the test checks next.
        Screens.type(bar, R.id.actv_driver_counductor_code, "D-01 - Ramesh Yadav");
        bar.findViewById(R.id.btn_search).performClick();
        StubSession.waitFor(() -> Screens.texts(bar).contains("Ramesh Yadav"));
        assertEquals("", reason.getText().toString());
        bar.findViewById(R.id.btn_driver_bared_or_clear).performClick();
        // The wait ends on either outcome, the warning toast or a saved bar, so a wrong save fails
        // on the assertions below instead of timing out.
        StubSession.waitFor(() -> "Please Select Reason!!".equals(ShadowToast.getTextOfLatestToast())
                || store.find("driverBars", "DriverConductorID", 1) != null);
        assertNull(store.find("driverBars", "DriverConductorID", 1));
        assertEquals("Please Select Reason!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void driverIsShownForBarringWhenTheBarReasonsFailedToLoad() {
        StubSession.login();
        // A one-element array lets the lambda below hand the activity out, since a local variable
        // captured by a lambda cannot be reassigned.
        Activity[] bar = new Activity[1];
        // The screen is built and set up inside StubSession.offline, so its opening request for
        // bar reasons fails; the wait for the interneterror toast shows that the failure was
        // handled before the search runs online.
        StubSession.offline(() -> {
            bar[0] = Robolectric.buildActivity(DriverBarActivity.class).setup().get();
            String error = bar[0].getString(R.string.interneterror);
            StubSession.waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        });
        Screens.type(bar[0], R.id.actv_driver_counductor_code, "D-02 - Suresh Bhil");
        bar[0].findViewById(R.id.btn_search).performClick();
        StubSession.waitFor(() -> Screens.texts(bar[0]).contains("Bar Driver"));
        assertTrue(Screens.texts(bar[0]).contains("Bar Driver"));
    }

    @Test
    public void lossRecoveryIsRecordedForTheDriverAndBus() {
        // The Store is started before the login so that the saved loss entry can be read back from
        // it.
        Store store = StubSession.start().store();
        StubSession.login();
        Activity loss = Operations.openFromMenu("Driver Loss Recovery");
        Screens.type(loss, R.id.actv_driver_code, "D-01 - Ramesh Yadav");
        Screens.type(loss, R.id.actv_bus_number, "GJ01AB5678");
        Screens.type(loss, R.id.edt_r_type, "Damage");
        Screens.type(loss, R.id.edt_amount, "1500");
        Screens.type(loss, R.id.edt_reason, "Broken side mirror");
        loss.findViewById(R.id.btn_penalise_driver).performClick();
        StubSession.waitFor(() -> store.table("lossRecoveries").size() > 0);
        JsonObject entry = store.table("lossRecoveries").get(0).getAsJsonObject();
        // D-01 maps to driver ID 1 and bus GJ01AB5678 to BM_BusID "2"; the amount of 1500 comes
        // back as a double and is compared within 0.001.
        assertEquals(1, entry.get("DriverConductorID").getAsInt());
        assertEquals("2", entry.get("BM_BusID").getAsString());
        assertEquals(1500.0, entry.get("DLRM_LossAmount").getAsDouble(), 0.001);
    }

    /** Logs in, opens Driver Bar from the menu and searches D-02 once the bar reasons are in: the Bar Driver form with its reasons. */
    private static Activity barFormOfSuresh() {
        StubSession.login();
        Activity bar = Operations.openFromMenu("Driver Bar");
        Screens.type(bar, R.id.actv_driver_counductor_code, "D-02 - Suresh Bhil");
        AutoCompleteTextView reason = bar.findViewById(R.id.actv_reason);
        // The search is sent only after the reasons field is set; the wait on the reason box's
        // adapter further down is separate, because that adapter may be filled later than the
        // field.
        StubSession.waitFor(() -> barReasonsLoaded(bar));
        bar.findViewById(R.id.btn_search).performClick();
        StubSession.waitFor(() -> Screens.texts(bar).contains("Bar Driver"));
        StubSession.waitFor(() -> reason.getAdapter() != null && reason.getAdapter().getCount() > 0);
        return bar;
    }

    /** True once the screen holds the bar reasons it asks for when it opens. */
    private static boolean barReasonsLoaded(Activity bar) {
        try {
            // getDeclaredField looks only at the activity's own class, not at its superclasses,
            // and setAccessible lets the test read the private field.
            java.lang.reflect.Field reasons = bar.getClass().getDeclaredField("barReasonArray");
            reasons.setAccessible(true);
            return reasons.get(bar) != null;
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails the test at once instead of leaving the caller's
            // wait unable to end.
            throw new AssertionError(e);
        }
    }
}
