/*
 * One Robolectric test inserts a hold-seat log stamped with the current time into the stub
 * server's holdLogs table, loads the Hold Seat Log screen, finds the row for the inserted
 * passenger, ticks its delete box and confirms. The server then sets IsActive to 0, which the test
 * reads from the same JSON object it inserted.
 */
package com.galnofen.its.busconnect.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.testsupport.StubSession;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import stubs.server.StubServer;

/** Held-seat logs of today (HoldSeatLogActivity): listed, then the selected one deleted. */
@RunWith(RobolectricTestRunner.class)
public class HoldSeatLogTest {

    @Test
    public void listsTodaysHoldsAndDeletesTheSelectedOne() {
        StubServer server = StubSession.start();
        StubSession.login();
        // HoldDate is built from the current time in dd-MM-yyyy HH:mm, so the hold counts as
        // today's whenever the test runs.
        JsonObject hold = JsonParser.parseString("{\"CompanyID\":1,\"RouteID\":1,\"FromCityID\":1,\"ToCityID\":4,"
                + "\"JourneyDate\":\"20-12-2026\",\"JourneyTime\":\"21:30\",\"HoldDate\":\""
                + LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm")) + "\","
                + "\"PassengerName\":\"Tara Nair\",\"Phone\":\"9876544444\",\"Email\":\"\",\"AgentID\":0,\"IsActive\":1}").getAsJsonObject();
        // The store keeps this object, which is why IsActive is later read from hold itself.
        server.store().insert("holdLogs", hold, "HoldLogID");

        Activity screen = PnrSearchTest.fromMenu("Hold Seat Log");
        screen.findViewById(R.id.btnLoad).performClick();
        RecyclerView list = screen.findViewById(R.id.rvHoldSeatList);
        // Waits for the first rows to come in from the server.
        StubSession.waitFor(() -> list.getChildCount() > 0);
        View row = null;
        // A RecyclerView only has views for positions on screen, so each position is scrolled to
        // and the main looper idled once before its view is looked up; other holds may be listed,
        // so the row is matched by name, and the last match wins.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            StubSession.waitFor(() -> true);
            View shown = list.getLayoutManager().findViewByPosition(i);
            if (((TextView) shown.findViewById(R.id.tvName)).getText().toString().equals("Tara Nair")) {
                row = shown;
            }
        }
        // Fails when no listed row carries the inserted passenger's name.
        assertNotNull("today's hold is listed", row);

        ((CheckBox) row.findViewById(R.id.chkDelete)).setChecked(true);
        screen.findViewById(R.id.btnDeleteLog).performClick();
        // Accepts the delete confirmation.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The server's change shows through the shared object, so the test waits for IsActive to
        // drop to 0.
        StubSession.waitFor(() -> hold.get("IsActive").getAsInt() == 0);
        assertEquals(0, hold.get("IsActive").getAsInt());
    }
}
