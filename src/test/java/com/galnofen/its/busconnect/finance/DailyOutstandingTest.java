package com.galnofen.its.busconnect.finance;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.testsupport.Screens;
import com.galnofen.its.busconnect.testsupport.StubSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;

import stubs.server.StubServer;

/** The daily outstanding menu's jobs against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class DailyOutstandingTest {

    @Test
    public void branchPaymentRequestIsApprovedAndLowersTheBranchOutstanding() throws Exception {
        StubServer server = StubSession.start();
        int before = server.store().table("paymentRequests").size();
        Activity menu = FinanceScreens.fromHome("Daily Out Standing");

        Activity request = FinanceScreens.open(menu, R.id.btn_branch_payment_request);
        StubSession.waitFor(() -> FinanceScreens.find(request.findViewById(R.id.multi_line_radio_group), RadioButton.class, "Cash") != null);
        FinanceScreens.find(request.findViewById(R.id.multi_line_radio_group), RadioButton.class, "Cash").performClick();
        Screens.type(request, R.id.edt_amount, "500");
        request.findViewById(R.id.btn_send_request).performClick();
        StubSession.waitFor(() -> server.store().table("paymentRequests").size() > before);
        JsonObject stored = server.store().table("paymentRequests").get(before).getAsJsonObject();
        assertEquals("1", stored.get("ABPR_UserID").getAsString());
        assertEquals(500.0, stored.get("ABPR_Amount").getAsDouble(), 0.001);

        Activity approval = FinanceScreens.open(menu, R.id.btn_branch_payment_request_approval);
        StubSession.waitFor(() -> ((android.widget.Spinner) approval.findViewById(R.id.sp_payment_way)).getAdapter() != null);
        approval.findViewById(R.id.btn_load).performClick();
        FinanceScreens.firstRow(approval, R.id.rv_request_approval).findViewById(R.id.chk_action).performClick();
        approval.findViewById(R.id.btn_submit).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText remarks = FinanceScreens.findEdit(dialog.getWindow().getDecorView());
        remarks.setText("received");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubSession.waitFor(() -> stored.get("ABPR_IsApprove").getAsString().equals("1"));
        assertEquals("1", stored.get("ABPR_IsApprove").getAsString());

        Activity outstanding = FinanceScreens.open(menu, R.id.btn_all_branch_outstanding_report);
        FinanceScreens.firstRow(outstanding, R.id.rv_all_branch_outstanding_report);
        // The seeded counter booking of 1900 less the approved 500.
        assertEquals("1400.0", ((TextView) outstanding.findViewById(R.id.txt_total_outstanding)).getText().toString());
    }
}
