/*
 * Covers vehicle screens opened from the menu: the accident entry form, the notification switches,
 * bus checking and vehicle details. Tests that inspect saved data take the Store from
 * StubSession.start(), fill the form through its views, and then wait until the matching Store
 * table gains a row. Date and time fields open picker dialogs. pickToday confirms the latest one
 * and idles the main looper, so the picked value is set before the next field is touched.
 */
package com.galnofen.its.busconnect.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.CompoundButton;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.testsupport.Screens;
import com.galnofen.its.busconnect.testsupport.StubSession;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.session.SessionPrefs;
import stubs.server.Store;

/** A vehicle's accident entry, and the notification switches kept on the server and the device. */
@RunWith(RobolectricTestRunner.class)
public class VehicleTest {

    @Test
    public void accidentEntryIsStoredForTheBus() {
        Store store = StubSession.start().store();
        StubSession.login();
        Activity entry = Operations.openFromMenu("Vehicle Accident Details");
        Screens.type(entry, R.id.actv_vehicle_no, "GJ01AB1234");
        // Fetching the details looks the bus up by number. The saved row later carries its bus id
        // of 1.
        entry.findViewById(R.id.btn_get_details).performClick();
        entry.findViewById(R.id.edt_schedule_calender).performClick();
        pickToday();
        entry.findViewById(R.id.edt_date_time_of_accident).performClick();
        // The accident field opens a date picker and then a time picker, so it is confirmed twice.
        pickToday();
        pickToday();
        Screens.type(entry, R.id.edt_place_of_accident, "NH 48 near Bharuch");
        Screens.type(entry, R.id.edt_moving_from, "Ahmedabad");
        Screens.type(entry, R.id.edt_moving_to, "Mumbai");
        // The driver is typed as code and name together. The saved DCM_DriverConductorID of 1
        // shows it was resolved to the driver's id.
        Screens.type(entry, R.id.actv_driver_name, "D-01 - Ramesh Yadav");
        Screens.type(entry, R.id.edt_cause_of_accident, "Tyre burst");
        entry.findViewById(R.id.btn_save).performClick();
        StubSession.waitFor(() -> store.table("accidents").size() > 0);
        // Only the first row is read, so a single save is expected.
        JsonObject saved = store.table("accidents").get(0).getAsJsonObject();
        assertEquals("1", saved.get("BM_BusID").getAsString());
        assertEquals("NH 48 near Bharuch", saved.get("AVEM_PlaceOfAccident").getAsString());
        assertEquals("1", saved.get("DCM_DriverConductorID").getAsString());
    }

    @Test
    public void accidentEntryNeedsAVehicle() {
        StubSession.login();
        Activity entry = Operations.openFromMenu("Vehicle Accident Details");
        // Saving with no vehicle sets an error on the vehicle field's TextInputLayout rather than
        // showing a toast.
        entry.findViewById(R.id.btn_save).performClick();
        assertEquals("Please select vehicle number!!", ((TextInputLayout) entry.findViewById(R.id.ti_vehicle_no)).getError().toString());
    }

    @Test
    public void notificationSwitchIsSavedOnServerAndDevice() {
        Store store = StubSession.start().store();
        StubSession.login();
        Activity settings = Operations.openFromMenu("Notification Settings");
        // The bus-near-location switch exists in the layout but is not shown on this screen.
        assertFalse(settings.findViewById(R.id.switch_bus_near_location).isShown());
        CompoundButton docExpiry = settings.findViewById(R.id.switch_doc_expiry);
        // Flipping whatever state the switch starts in makes the change trigger a save, whichever
        // value the stub held. The expected flag is then "1" when switched on and "0" when off.
        boolean wanted = !docExpiry.isChecked();
        docExpiry.setChecked(wanted);
        String flag = wanted ? "1" : "0";
        // The server write is checked first. The device's own copy in SessionPrefs must then
        // agree, and it may arrive later, so it gets its own wait.
        StubSession.waitFor(() -> store.find("devices", "OSDeviceID", "stub-device-1").has("NotificationSettings"));
        assertEquals(flag, store.find("devices", "OSDeviceID", "stub-device-1")
                .getAsJsonObject("NotificationSettings").get("ShowDocExpireNotification").getAsString());
        StubSession.waitFor(() -> flag.equals(new SessionPrefs(settings).getShowDocExpireNotification()));
        assertEquals(flag, new SessionPrefs(settings).getShowDocExpireNotification());
    }

    /** Confirms the date or time dialog shown last with the day it opens on. */
    private static void pickToday() {
        // Both the date picker and the time picker are AlertDialog subclasses, so one cast covers
        // either field.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work queued by the picker's callback, so the field holds
        // its value before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void busCheckOfTodaysBusIsStoredAndNeedsAPassengerCount() {
        Store store = StubSession.start().store();
        StubSession.login();
        Activity check = Operations.openFromMenu("Bus Checking");
        android.widget.AutoCompleteTextView busNo = check.findViewById(R.id.actvBusNo);
        // The bus numbers arrive from the server, and the first one offered is chosen.
        StubSession.waitFor(() -> busNo.getAdapter() != null);
        Operations.choose(busNo, busNo.getAdapter().getItem(0).toString());
        androidx.recyclerview.widget.RecyclerView routes = check.findViewById(R.id.rv_route_list);
        StubSession.waitFor(() -> routes.getAdapter() != null && routes.getAdapter().getItemCount() > 0);
        Operations.layOut(check);
        // Tapping the first route selects it. Submitting with the passenger count still empty must
        // then be refused with a toast.
        routes.findViewHolderForAdapterPosition(0).itemView.performClick();
        check.findViewById(R.id.btn_submit).performClick();
        assertEquals("Enter Total Passenger", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        Screens.type(check, R.id.edt_total_passenger, "28");
        check.findViewById(R.id.btn_submit).performClick();
        StubSession.waitFor(() -> store.table("busChecks").size() > 0);
        // The typed passenger count is stored in the busChecks table under BCL_TotalSeats.
        assertEquals("28", store.table("busChecks").get(0).getAsJsonObject().get("BCL_TotalSeats").getAsString());
    }

    @Test
    public void vehicleDetailsShowTheBusPickedByItsNumber() {
        StubSession.login();
        Activity details = Operations.openFromMenu("Vehicle Details");
        Screens.type(details, R.id.actv_bus_info, "GJ01AB1234");
        details.findViewById(R.id.btn_load).performClick();
        // A single idle of the main looper is enough here for the bus's details, including its
        // policy number, to be on screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.texts(details).contains("POL-1001"));
    }
}
