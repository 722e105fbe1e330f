/*
 * Robolectric tests of the recent search list reached from the home screen's drawer menu, which
 * reads searches from the device database. freshDatabase starts a stub session and clears
 * BusConnectDatabase's static instance by reflection before each test. openFromMenu builds the
 * home screen, clicks the button labelled "Recent Search" through click, and opens the activity
 * that click started. One test stores a search by opening a chart, then checks both the list and
 * the home screen's fields after a tap on its first row; the other checks that an empty table
 * brings a toast and finishes the list.
 */
package com.galnofen.its.busconnect.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;

import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.database.BusConnectDatabase;
import com.galnofen.its.busconnect.testsupport.Screens;
import com.galnofen.its.busconnect.testsupport.StubSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** The recent searches that the home menu lists from the device's own table. */
@RunWith(RobolectricTestRunner.class)
public class RecentSearchTest {

    /**
     * Returns the recent search screen built from the intent that the menu click started.
     */
    private static Activity openFromMenu() {
        NavigationDrawerActivity home = Robolectric.buildActivity(NavigationDrawerActivity.class).setup().get();
        click(home.getWindow().getDecorView(), "Recent Search");
        // nextStarted reads the intent the home screen asked to start; open then builds that
        // activity.
        Intent next = StubSession.nextStarted(home);
        return StubSession.open(next);
    }

    /** Each test starts from an empty device table: the database is a process-wide singleton. */
    @Before
    public void freshDatabase() throws Exception {
        StubSession.start();
        // Reflection is used because the field is private.
        Field instance = BusConnectDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The first null is the receiver, which set allows because the field is static.
        instance.set(null, null);
    }

    /**
     * Depth-first search of the view tree for a Button whose text equals label; it returns true
     * once a click was handled.
     */
    static boolean click(View view, String label) {
        // contentEquals compares the label with the button's CharSequence text without converting
        // that text to a String.
        if (view instanceof Button && label.contentEquals(((Button) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // performClick is false when a matching button has no click listener, so the
                // search then goes on to later buttons.
                if (click(((ViewGroup) view).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aSearchIsListedAndATapFillsTheHomeScreensSearch() {
        // a trip picked from the home search's list stores the search
        StubSession.login();
        // Opening this chart is what stores the search that the list shows.
        StubSession.chart("Ahmedabad", "Mumbai", "20-12-2026");
        Activity list = openFromMenu();
        // Measuring and laying out at 720 by 1280 makes the RecyclerView create its rows; without
        // a layout it has no children and getChildAt(0) below would be null.
        list.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.getWindow().getDecorView().layout(0, 0, 720, 1280);
        // The screen's texts are passed as the failure message, so a failing run shows what the
        // list held.
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains("Ahmedabad"));
        assertTrue(Screens.texts(list).contains("Mumbai"));

        ((RecyclerView) list.findViewById(R.id.rv_recent_search)).getChildAt(0).performClick();
        // The tap on a row starts the home screen, which is opened from that intent for the checks
        // below.
        Activity home = StubSession.open(StubSession.nextStarted(list));
        assertEquals("Ahmedabad", ((TextView) home.findViewById(R.id.actv_SourceCity)).getText().toString());
        assertEquals("Mumbai", ((TextView) home.findViewById(R.id.actv_DestiCity)).getText().toString());
        assertEquals("20-12-2026", ((TextView) home.findViewById(R.id.et_journeyDate)).getText().toString());
    }

    @Test
    public void closesWhenNothingIsStored() {
        // No login and no chart here, so the table is empty when the list opens.
        Activity list = openFromMenu();
        assertEquals("No Data Found", ShadowToast.getTextOfLatestToast());
        // The list finishes itself after the toast instead of staying open empty.
        assertTrue(list.isFinishing());
    }
}
