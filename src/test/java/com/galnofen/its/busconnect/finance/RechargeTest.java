package com.galnofen.its.busconnect.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.testsupport.Screens;
import com.galnofen.its.busconnect.testsupport.StubSession;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;

/** The agent and branch recharge screens against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    private static JsonObject added(JsonArray table, int before) {
        StubSession.waitFor(() -> table.size() > before);
        return table.get(before).getAsJsonObject();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the positive button of the dialog on top. */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    @Test
    public void agentIsRechargedFromTheAgentList() {
        Store store = StubSession.start().store();
        JsonArray recharges = store.table("agentRecharges");
        int before = recharges.size();
        Activity list = FinanceScreens.fromHome("Agent Recharge");
        ((Spinner) list.findViewById(R.id.spSelectAgentType)).setSelection(1);
        FinanceScreens.row(list, R.id.lvAgentList, "Shree Travels").performClick();

        Activity recharge = StubSession.open(StubSession.nextStarted(list));
        StubSession.waitFor(() -> !text(recharge, R.id.etAgentBalance).isEmpty());
        double balance = Double.parseDouble(text(recharge, R.id.etAgentBalance));
        recharge.findViewById(R.id.btnRechargeSave).performClick();
        assertEquals("Enter Amount Of Recharge", ShadowToast.getTextOfLatestToast());
        Screens.type(recharge, R.id.etAgentRecharge, "750");
        Screens.type(recharge, R.id.etRemarks, "cash at counter");
        recharge.findViewById(R.id.btnRechargeSave).performClick();
        JsonObject stored = added(recharges, before);
        assertEquals("1", stored.get("AgentID").getAsString());
        StubSession.waitFor(() -> "Success".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Success", ShadowToast.getTextOfLatestToast());

        Activity again = StubSession.open(recharge.getIntent());
        StubSession.waitFor(() -> !text(again, R.id.etAgentBalance).isEmpty());
        assertEquals(balance + 750, Double.parseDouble(text(again, R.id.etAgentBalance)), 0.001);
    }
}
