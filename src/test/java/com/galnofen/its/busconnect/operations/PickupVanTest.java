/*
 * Drives the pickup-van screens through their UI against a stub server whose Store records what
 * each action writes. The main test seeds a booking for today and logs in. It then looks up the
 * driver's trips by mobile number, opens a trip's passenger groups, marks the booking not reported
 * and moves its pickup, checking the Store after each step. Lists and server writes arrive
 * asynchronously, so every assertion follows a StubSession.waitFor on the same condition. Two
 * shorter tests cover a too-short mobile number and a lookup whose screen is destroyed before the
 * answer comes.
 */
package com.galnofen.its.busconnect.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.pickup_van.Activity_SetPickUpForPickUpVan;
import com.galnofen.its.busconnect.pickup_van.PickupVanActivity;
import com.galnofen.its.busconnect.pickup_van.PickupVanDetailsActivity;
import com.galnofen.its.busconnect.testsupport.Screens;
import com.galnofen.its.busconnect.testsupport.StubSession;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;

/** The pickup van: a driver's trips, the passengers to pick up, not reported, a changed pickup. */
@RunWith(RobolectricTestRunner.class)
public class PickupVanTest {

    @Test
    public void vanTripListsPassengersAndChangesAPickup() {
        // The booking starts on pickup 101, so choosing the spinner's second entry later shows up
        // as PickupID turning to 102.
        Store store = Operations.todayBooking("GT9101", 1, 101);
        StubSession.login();
        Activity van = Operations.openFromMenu("Pickup Van");
        Screens.type(van, R.id.edt_mobile, "9825011111");
        van.findViewById(R.id.btn_get_trips).performClick();
        RecyclerView trips = van.findViewById(R.id.triplist_recycler);
        // The adapter is filled once the server answers. Laying out afterwards makes the
        // RecyclerView create row views, so their texts and view holders can be read.
        StubSession.waitFor(() -> trips.getAdapter() != null && trips.getAdapter().getItemCount() > 0);
        Operations.layOut(van);
        assertTrue(Screens.texts(van).contains("Ahmedabad City Van (GJ01VN0101)"));

        // The view holder at position 0 exists only after the layout pass above. The chart icon
        // starts the details screen, which nextStarted picks up and open brings up.
        trips.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_view_chart).performClick();
        Activity details = StubSession.open(StubSession.nextStarted(van));
        assertEquals(PickupVanDetailsActivity.class, details.getClass());
        RecyclerView groups = details.findViewById(R.id.recycler_van_details);
        StubSession.waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() > 0);
        Operations.layOut(details);
        // seatRow finds the passenger row by the PNR shown in it.
        View row = Operations.seatRow(groups, "GT9101");
        String pnr = "GT9101";

        row.findViewById(R.id.img_non_reported).performClick();
        // Clicking the dialog's neutral button sends the not-reported request. Both of the
        // booking's seats, L1 and L2, are then expected under NonReportedSeats.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        StubSession.waitFor(() -> store.find("bookings", "PNR", pnr).has("NonReportedSeats"));
        assertEquals("[\"L1\",\"L2\"]", store.find("bookings", "PNR", pnr).get("NonReportedSeats").toString());

        row.findViewById(R.id.btn_change).performClick();
        Activity change = StubSession.open(StubSession.nextStarted(details));
        assertEquals(Activity_SetPickUpForPickUpVan.class, change.getClass());
        Spinner pickups = change.findViewById(R.id.sp_BoardingPoint);
        // At least two entries are needed because index 1 is selected next.
        StubSession.waitFor(() -> pickups.getAdapter() != null && pickups.getAdapter().getCount() > 1);
        pickups.setSelection(1);
        Operations.layOut(change);
        StubSession.waitFor(() -> true);
        change.findViewById(R.id.btn_done).performClick();
        // The wait ends only when the Store shows the new pickup.
        StubSession.waitFor(() -> store.find("bookings", "PNR", pnr).get("PickupID").getAsInt() == 102);
        assertEquals(102, store.find("bookings", "PNR", pnr).get("PickupID").getAsInt());
        // The expected date is formatted at run time with the same dd-MM-yyyy pattern, so the
        // assertion holds on any day the test runs.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), StubSession.nextStarted(change).getStringExtra("JOURNEY_DATE"));
    }

    @Test
    public void tripsNeedAValidMobileNumber() {
        StubSession.login();
        Activity van = Operations.openFromMenu("Pickup Van");
        // Five digits is short of a full mobile number, so the screen answers with a toast.
        Screens.type(van, R.id.edt_mobile, "98250");
        van.findViewById(R.id.btn_get_trips).performClick();
        assertEquals("Enter Valid Mobile Number", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLookupAnsweredAfterTheScreenIsGoneShowsNoDialog() {
        StubSession.login();
        // Built directly rather than from the menu, so the test holds the controller and can drive
        // the lifecycle itself.
        ActivityController<PickupVanActivity> screen = Robolectric.buildActivity(PickupVanActivity.class).setup();
        Screens.type(screen.get(), R.id.edt_mobile, "9000000000");
        screen.get().findViewById(R.id.btn_get_trips).performClick();
        // At this point the latest alert dialog is the loader shown while the trip lookup runs.
        Dialog loader = ShadowAlertDialog.getLatestAlertDialog();
        View trips = screen.get().findViewById(R.id.triplist_recycler);
        // as when the device is rotated: destroyed, not finished
        screen.pause().stop().destroy();
        // Destroying the activity has to take the loader down with it.
        assertFalse(loader.isShowing());
        // The lookup still completes after the destroy, and the list going GONE shows its answer
        // was handled. The latest dialog still being the loader shows that no new dialog was
        // opened for the destroyed screen.
        StubSession.waitFor(() -> trips.getVisibility() == View.GONE);
        assertSame(loader, ShadowAlertDialog.getLatestAlertDialog());
    }
}
