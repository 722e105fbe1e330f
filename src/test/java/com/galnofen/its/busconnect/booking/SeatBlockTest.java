/*
 * Tests SeatBlockActivity, opened from the seat chart's block button when the company allows
 * branches to hold seats. The test picks the block type and a seat, blocks it and checks the
 * seatBlocks row the server stored, then unblocks the same still-picked seat and waits for the row
 * to go. The order of steps also covers the screen's two refusals: no block type selected, then no
 * seat picked.
 */
package com.galnofen.its.busconnect.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.SeatBlockActivity;
import com.galnofen.its.busconnect.testsupport.StubSession;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.StubServer;

/** Blocking and unblocking seats of a trip on SeatBlockActivity, as the seat chart opens it. */
@RunWith(RobolectricTestRunner.class)
public class SeatBlockTest {

    /**
     * Checks the radio button labelled Current Chart, the block type the test needs; if no child
     * matches, nothing is checked and the screen keeps refusing with Select Block Type.
     */
    static void currentChart(SeatBlockActivity activity) {
        RadioGroup group = activity.findViewById(R.id.radio_grp_block_Seat);
        for (int i = 0; i < group.getChildCount(); i++) {
            if (((RadioButton) group.getChildAt(i)).getText().toString().equals("Current Chart")) {
                ((RadioButton) group.getChildAt(i)).setChecked(true);
            }
        }
    }

    @Test
    public void blocksAndUnblocksThePickedSeatsOnTheTrip() {
        // The block button only shows when the setting below is on, so it is set before login
        // reads the settings.
        StubServer server = StubSession.start();
        // a company that lets its branches hold seats shows the chart's block button
        server.store().find("companies", "CompanyID", 1).getAsJsonObject("settings").addProperty("AllowSetSeatPermanentHold", "1");
        StubSession.login();
        android.app.Activity chart = BookTicketTest.chart();
        chart.findViewById(R.id.btn_block_Seat).performClick();
        SeatBlockActivity activity = StubSession.open(StubSession.nextStarted(chart));
        // The block screen loads its own chart, so the test waits for seat L6 before tapping it.
        StubSession.waitFor(() -> SeatChartV2Test.seat(activity.getWindow().getDecorView(), "L6") != null);

        // The block type is checked before the seat: the first tap with neither picked reports the
        // type, and the second, with a type but no seat, reports the seat.
        activity.findViewById(R.id.btn_seat_block).performClick();
        assertEquals("Select Block Type", ShadowToast.getTextOfLatestToast());
        currentChart(activity);
        activity.findViewById(R.id.btn_seat_block).performClick();
        assertEquals("Select Seat", ShadowToast.getTextOfLatestToast());

        SeatChartV2Test.seat(activity.getWindow().getDecorView(), "L6").performClick();
        activity.findViewById(R.id.btn_seat_block).performClick();
        // Blocking is asynchronous; the wait ends once any block row is stored, then exactly one
        // must be for L6.
        StubSession.waitFor(() -> !server.store().table("seatBlocks").isEmpty());
        List<JsonObject> blocks = server.store().where("seatBlocks", "SeatNo", "L6");
        assertEquals(1, blocks.size());
        // The block carries the journey date of the chart it was opened from.
        assertEquals("20-12-2026", blocks.get(0).get("JourneyDate").getAsString());
        StubSession.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());

        // L6 is still picked: unblocking it removes the block
        activity.findViewById(R.id.btn_unblock_Seat).performClick();
        // Removal is also asynchronous, so the test waits until no L6 block remains before
        // asserting it.
        StubSession.waitFor(() -> server.store().where("seatBlocks", "SeatNo", "L6").isEmpty());
        assertTrue(server.store().where("seatBlocks", "SeatNo", "L6").isEmpty());
    }
}
