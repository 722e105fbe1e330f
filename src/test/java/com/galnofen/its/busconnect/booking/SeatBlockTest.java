package com.galnofen.its.busconnect.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activity.SeatBlockActivity;
import com.galnofen.its.busconnect.testsupport.StubSession;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.StubServer;

/** Blocking and unblocking seats of a trip on SeatBlockActivity, as the seat chart opens it. */
@RunWith(RobolectricTestRunner.class)
public class SeatBlockTest {

    static Button seat(View view, String label) {
        if (view instanceof Button && ((Button) view).getText().toString().split("-")[0].equals(label)) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = seat(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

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
        StubServer server = StubSession.start();
        StubSession.login();
        app.session.SessionPrefs session = new app.session.SessionPrefs(RuntimeEnvironment.getApplication());
        session.saveRouteCompany("1", 0);
        // the booking-type colours of the chart, as the seat chart's tests keep them
        session.saveItsBookingType("1,2,3,4", "#4CAF50,#FFC107,#2196F3,#9C27B0", "Confirm,Phone,Agent,Guest");
        SeatBlockActivity activity = StubSession.open(new Intent(RuntimeEnvironment.getApplication(), SeatBlockActivity.class)
                .putExtra("COMPANY_ID", 1).putExtra("BRANCH_ID", 1).putExtra("BRANCHUSER_ID", 11)
                .putExtra("ROUTE_ID", 1).putExtra("TIME_ID", 1).putExtra("FROMCITY_ID", 1).putExtra("TOCITY_ID", 4)
                .putExtra("FROMCITY_NAME", "Ahmedabad").putExtra("TOCITY_NAME", "Mumbai").putExtra("BUS_NO", "GJ01AB1234")
                .putExtra("JOURNEY_DATE", "20-12-2026").putExtra("ROUTE_NAME", "Ahmedabad - Mumbai").putExtra("ROUTE_TIME", "21:30"));
        StubSession.waitFor(() -> seat(activity.getWindow().getDecorView(), "L6") != null);

        activity.findViewById(R.id.btn_seat_block).performClick();
        assertEquals("Select Block Type", ShadowToast.getTextOfLatestToast());
        currentChart(activity);
        activity.findViewById(R.id.btn_seat_block).performClick();
        assertEquals("Select Seat", ShadowToast.getTextOfLatestToast());

        seat(activity.getWindow().getDecorView(), "L6").performClick();
        activity.findViewById(R.id.btn_seat_block).performClick();
        StubSession.waitFor(() -> !server.store().table("seatBlocks").isEmpty());
        List<JsonObject> blocks = server.store().where("seatBlocks", "SeatNo", "L6");
        assertEquals(1, blocks.size());
        assertEquals("20-12-2026", blocks.get(0).get("JourneyDate").getAsString());
        StubSession.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());

        // L6 is still picked: unblocking it removes the block
        activity.findViewById(R.id.btn_unblock_Seat).performClick();
        StubSession.waitFor(() -> server.store().where("seatBlocks", "SeatNo", "L6").isEmpty());
        assertTrue(server.store().where("seatBlocks", "SeatNo", "L6").isEmpty());
    }
}
