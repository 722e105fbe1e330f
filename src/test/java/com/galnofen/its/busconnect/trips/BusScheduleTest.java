/*
 * Opens the bus schedule screen from a seat chart, through the chart's schedule dialog, and checks
 * what the Set button writes to the stub store's busSchedules table. It also checks what the chart
 * shows afterwards. setUp opens the home screen once and waits until the session holds booking
 * type ids, because the chart draws with them. openFromChart waits for the pickup-man rows before
 * returning. pick fires the suggestion field's item listener directly, as a tap on the first
 * suggestion would. Each test opens a chart for a date of its own.
 */
package com.galnofen.its.busconnect.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.BusScheduleActivityV2;
import com.galnofen.its.busconnect.activity.SeatArrangementActivity;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.testsupport.StubSession;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.session.SessionPrefs;
import stubs.server.Store;

/** The bus schedule of a trip: bus, drivers, conductor and pickup man, saved for the date. */
@RunWith(RobolectricTestRunner.class)
public class BusScheduleTest {
    /**
     * The stub server's store, used to seed drivers and schedules and to read back what the screen
     * saved.
     */
    private Store store;

    @Before
    public void setUp() {
        store = StubSession.start().store();
        StubSession.login();
        // the home screen that the login opens loads the booking types whose colours the chart draws
        Robolectric.buildActivity(NavigationDrawerActivity.class).setup();
        // The wait ends once the session holds a non-empty booking type id.
        StubSession.waitFor(() -> !new SessionPrefs(RuntimeEnvironment.getApplication()).getItsBookingTypeId().isEmpty());
    }

    private static BusScheduleActivityV2 openFromChart(String date) {
        SeatArrangementActivity chart = SeatChartTest.openChart(date);
        chart.findViewById(R.id.btnBusSchedule).performClick();
        // The chart's Bus Schedule button opens a dialog, and that dialog's own schedule button
        // starts the schedule screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_bus_schedule).performClick();
        BusScheduleActivityV2 schedule = StubSession.open(StubSession.nextStarted(chart));
        ViewGroup stops = schedule.findViewById(R.id.pickUpManLayout);
        // The pickup-man layout is filled asynchronously, and the first test types into its first
        // row.
        StubSession.waitFor(() -> stops.getChildCount() > 0);
        return schedule;
    }

    @Test
    public void savesTheBusAndCrewOfTheTrip() {
        BusScheduleActivityV2 schedule = openFromChart("10-01-2027");
        ((AutoCompleteTextView) schedule.findViewById(R.id.actvBusNo)).setText("GJ01AB5678");
        ((AutoCompleteTextView) schedule.findViewById(R.id.actvDriver1)).setText("Ramesh Yadav");
        ((AutoCompleteTextView) schedule.findViewById(R.id.actvConductore)).setText("Mahesh Gohil");
        // Each child of this layout is a stop row with its own pickup-man field.
        ViewGroup firstStop = (ViewGroup) ((ViewGroup) schedule.findViewById(R.id.pickUpManLayout)).getChildAt(0);
        ((AutoCompleteTextView) firstStop.findViewById(R.id.actvPickupMan)).setText("Jignesh Patel");
        schedule.findViewById(R.id.btnSetBusSchedule).performClick();
        // Saving is asynchronous, and the first stored row is the one checked.
        StubSession.waitFor(() -> store.table("busSchedules").size() > 0);
        JsonObject saved = store.table("busSchedules").get(0).getAsJsonObject();
        assertEquals("GJ01AB5678", saved.get("BusNo").getAsString());
        assertEquals("Ramesh Yadav", saved.get("DriverName1").getAsString());
        assertEquals("Mahesh Gohil", saved.get("Conductor").getAsString());

        // The chart of that date then shows the scheduled bus and its driver.
        SeatArrangementActivity chart = SeatChartTest.openChart("10-01-2027");
        // Reopening the chart reads the saved schedule back: the bus number on its own, and the
        // driver after a "D : " prefix.
        assertEquals("GJ01AB5678", ((TextView) chart.findViewById(R.id.txt_bus_number)).getText().toString().trim());
        assertTrue(((TextView) chart.findViewById(R.id.txt_driver_details)).getText().toString().startsWith("D : Ramesh Yadav"));
    }

    @Test
    public void savesTheBusTypedOverAnEarlierSavedOne() {
        BusScheduleActivityV2 schedule = openFromChart("12-01-2027");
        AutoCompleteTextView busNo = schedule.findViewById(R.id.actvBusNo);
        busNo.setText("GJ01AB5678");
        // The dialog current before the first save is kept, so the wait can see the save's answer
        // dialog appear.
        Dialog before = ShadowDialog.getLatestDialog();
        schedule.findViewById(R.id.btnSetBusSchedule).performClick();
        StubSession.waitFor(() -> ShadowDialog.getLatestDialog() != before);
        // the user corrects the bus number and saves again
        Dialog saved = ShadowDialog.getLatestDialog();
        busNo.setText("GJ05CD4321");
        schedule.findViewById(R.id.btnSetBusSchedule).performClick();
        // Row 0 carrying the corrected number shows that the second save overwrote the schedule
        // saved first for this trip.
        StubSession.waitFor(() -> ShadowDialog.getLatestDialog() != saved);
        assertEquals("GJ05CD4321", store.table("busSchedules").get(0).getAsJsonObject().get("BusNo").getAsString());
    }

    @Test
    public void aScannedCodeThatIsNoBusIdIsRefused() {
        BusScheduleActivityV2 schedule = openFromChart("13-01-2027");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        schedule.findViewById(R.id.img_scan_busno).performClick();
        // The camera launch is answered by hand with a text that is a bus number rather than a bus
        // id, and the screen refuses it, leaving the field empty.
        shadowOf(schedule).receiveResult(shadowOf(schedule).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", "GJ01AB5678"));
        assertEquals("Scan valid bus no !!!", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((AutoCompleteTextView) schedule.findViewById(R.id.actvBusNo)).getText().toString());
    }

    /** Types text into the suggestion field and picks it, as a tap on the one suggestion does. */
    private static void pick(BusScheduleActivityV2 schedule, int field, String text) {
        AutoCompleteTextView view = schedule.findViewById(field);
        view.setText(text);
        // Called directly rather than through the dropdown, with a null parent view and position
        // 0.
        view.getOnItemClickListener().onItemClick(null, view, 0, 0);
    }

    /** A driver phone stored as one number and a comma shows that number, from the saved schedule, a picked driver or a picked bus. */
    @Test
    public void aDriverPhoneEndingInACommaShowsItsNumber() {
        // Seeds a schedule already saved for this trip and date, whose driver phone ends in a
        // comma.
        JsonObject saved = new JsonObject();
        saved.addProperty("RouteTimeID", 1);
        saved.addProperty("ScheduleDate", "14-01-2027");
        saved.addProperty("BusID", "1");
        saved.addProperty("BusNo", "GJ01AB1234");
        saved.addProperty("DriverName1", "Ramesh Yadav");
        saved.addProperty("DM_PhoneNo", "9723000001,");
        store.insert("busSchedules", saved, "BS_ScheduleID");
        // Ramesh Yadav drives GJ01AB1234
        store.find("drivers", "DCM_DriverConductorID", "1").addProperty("DCM_ContactNo", "9723000001,");
        // Opening the screen loads the saved schedule, which fills the first driver's number.
        BusScheduleActivityV2 schedule = openFromChart("14-01-2027");
        TextView first = schedule.findViewById(R.id.actvDriverNo_first);
        TextView second = schedule.findViewById(R.id.actvDriverNo);
        // The trailing comma is dropped: 9723000001, is shown as 9723000001.
        assertEquals("9723000001", first.getText().toString());
        pick(schedule, R.id.actvDriver1, "Ramesh Yadav");
        assertEquals("9723000001", first.getText().toString());
        pick(schedule, R.id.actvDriver2, "Ramesh Yadav");
        assertEquals("9723000001", second.getText().toString());
        // Picking the bus fills the first number from that bus's driver and clears the second,
        // because this driver has only one number.
        pick(schedule, R.id.actvBusNo, "GJ01AB1234");
        assertEquals("9723000001", first.getText().toString());
        assertEquals("", second.getText().toString());
    }

    /** A bus whose driver has one number, picked after a bus whose driver has two, saves only its own driver's number. */
    @Test
    public void aBusPickedAfterOneWithTwoDriverNumbersSavesOnlyItsDriversNumber() {
        // Ramesh Yadav (GJ01AB1234) has two numbers, Suresh Bhil (GJ01AB5678) one
        store.find("drivers", "DCM_DriverConductorID", "1").addProperty("DCM_ContactNo", "9723000001,9723000011");
        BusScheduleActivityV2 schedule = openFromChart("15-01-2027");
        pick(schedule, R.id.actvBusNo, "GJ01AB1234");
        // With two numbers stored, the one after the comma goes into the second driver number
        // field.
        assertEquals("9723000011", ((TextView) schedule.findViewById(R.id.actvDriverNo)).getText().toString());
        // This bus's driver has a single number, and the earlier bus's second number must not be
        // carried into the save.
        pick(schedule, R.id.actvBusNo, "GJ01AB5678");
        schedule.findViewById(R.id.btnSetBusSchedule).performClick();
        // Reads happen while holding the store's monitor, the same lock taken around the assertion
        // below.
        StubSession.waitFor(() -> {
            synchronized (store) {
                return store.table("busSchedules").size() > 0;
            }
        });
        synchronized (store) {
            // The expected phone is this bus driver's own single stored number.
            assertEquals("9723000002", store.table("busSchedules").get(0).getAsJsonObject().get("DM_PhoneNo").getAsString());
        }
    }

    @Test
    public void refusesABusNumberItDoesNotKnow() {
        BusScheduleActivityV2 schedule = openFromChart("11-01-2027");
        ((AutoCompleteTextView) schedule.findViewById(R.id.actvBusNo)).setText("XX00ZZ0000");
        // A bus number the screen does not know is refused at once with a toast, before anything
        // is saved.
        schedule.findViewById(R.id.btnSetBusSchedule).performClick();
        assertEquals("Please select valid bus no.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, store.table("busSchedules").size());
    }
}
