/*
 * Opens the recent booking screen from the home screen's drawer menu as a user would, and checks
 * what it does when the device holds no stored booking. Its menu helper is also used by
 * BookTicketTest to list a booking it has just made.
 */
package com.galnofen.its.busconnect.booking;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.Activity_RecentBooking;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.testsupport.StubSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The bookings stored on the device, opened from the home screen's menu; BookTicketTest lists a booking made there. */
@RunWith(RobolectricTestRunner.class)
public class RecentBookingTest {

    /**
     * Clicks the menu entry labelled Recent Booking, then builds the recent booking activity from
     * the intent that click started; the cast assumes every menu entry is a Button.
     */
    static Activity_RecentBooking openFromMenu() {
        Activity home = Robolectric.buildActivity(NavigationDrawerActivity.class).setup().get();
        android.view.ViewGroup menu = home.findViewById(R.id.menu_list);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (((Button) menu.getChildAt(i)).getText().toString().equals("Recent Booking")) {
                menu.getChildAt(i).performClick();
            }
        }
        Intent next = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(Activity_RecentBooking.class, next).setup().get();
    }

    @Test
    public void closesWhenNoBookingIsStored() {
        // Only the server is started with no login or booking, so the device has nothing stored
        // and the screen opens its empty alert.
        StubSession.start();
        Activity_RecentBooking empty = openFromMenu();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the dialog's click handler, which finishes the screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(empty.isFinishing());
    }
}
