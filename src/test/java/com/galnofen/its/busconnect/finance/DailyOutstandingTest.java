/*
 * Drives the daily outstanding menu's screens under Robolectric against a stub server whose store
 * the tests both read and change: branch and agent payment requests, their approval, vouchers, the
 * outstanding reports and the ledgers behind them. Each screen is reached by tapping through from
 * home with FinanceScreens, and each asynchronous answer is awaited with StubSession.waitFor
 * before views or store rows are read. Tests that inspect the store call StubSession.start() first
 * and keep references to its tables. Balances are read before and after an action, so the
 * assertions compare differences rather than fixed seed amounts.
 */
package com.galnofen.its.busconnect.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.testsupport.Screens;
import com.galnofen.its.busconnect.testsupport.StubSession;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** The daily outstanding menu's jobs against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class DailyOutstandingTest {

    /** From the home screen, the branch outstanding report's Ahmedabad Paldi row: its ledger. */
    private static Activity paldiLedger() {
        Activity menu = FinanceScreens.fromHome("Daily Out Standing");
        Activity outstanding = FinanceScreens.open(menu, R.id.btn_all_branch_outstanding_report);
        // Tapping a branch row starts the ledger activity; the next line takes that started intent
        // and opens it.
        FinanceScreens.row(outstanding, R.id.rv_all_branch_outstanding_report, "Ahmedabad Paldi").performClick();
        return StubSession.open(StubSession.nextStarted(outstanding));
    }

    /** Picks the day (month counted from 0) as both the from and the to date of the ledger's filter. */
    private static void pickDates(Activity ledger, int year, int month, int day) {
        // Both the from and the to field get the same day, so the filter covers exactly one day.
        for (int id : new int[] {R.id.ll_from_date, R.id.ll_to_Date}) {
            ledger.findViewById(id).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // DatePickerDialog counts months from 0, so callers pass 0 for January and 11 for
            // December.
            picker.updateDate(year, month, day);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            StubSession.waitFor(() -> true);
        }
    }

    /**
     * Opens the report behind the button, finds the named row and parses its balance text after
     * removing the rupee prefix; for example, "₹ 1200.0" gives 1200.0. Text in any other form
     * makes parseDouble throw.
     */
    private static double balance(Activity menu, int button, int list, String name) {
        Activity outstanding = FinanceScreens.open(menu, button);
        return Double.parseDouble(FinanceScreens.text(FinanceScreens.row(outstanding, list, name), R.id.txt_balance).replace("₹ ", ""));
    }

    /** Ticks the first pending row and approves it with a remark. */
    private static void approveFirst(Activity approval) {
        // Load is tapped only after the payment-way spinner has its adapter, that is, after the
        // screen's options have arrived.
        StubSession.waitFor(() -> ((Spinner) approval.findViewById(R.id.sp_payment_way)).getAdapter() != null);
        approval.findViewById(R.id.btn_load).performClick();
        // Ticks the first pending row; submitting without a tick is refused with a toast, as a
        // later test shows.
        FinanceScreens.firstRow(approval, R.id.rv_request_approval).findViewById(R.id.chk_action).performClick();
        approval.findViewById(R.id.btn_submit).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The remark goes into the first EditText found in the confirmation dialog's view tree.
        FinanceScreens.findEdit(dialog.getWindow().getDecorView()).setText("received");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Waits until the live table has grown past the count taken earlier, then returns the first
     * row added after it; for example, before = 3 returns table.get(3). This works only because
     * the table is the array the server appends to, not a copy.
     */
    private static JsonObject added(JsonArray table, int before) {
        StubSession.waitFor(() -> table.size() > before);
        return table.get(before).getAsJsonObject();
    }

    /** Files a cash payment request of the logged-in branch. */
    private static JsonObject sendBranchRequest(Activity menu, JsonArray requests, String amount) {
        // The count is taken before the screen opens, so added returns the row this request
        // creates.
        int before = requests.size();
        Activity request = FinanceScreens.open(menu, R.id.btn_branch_payment_request);
        View modes = request.findViewById(R.id.multi_line_radio_group);
        // The payment modes arrive asynchronously, so the Cash option is clicked only once it
        // exists.
        StubSession.waitFor(() -> FinanceScreens.find(modes, RadioButton.class, "Cash") != null);
        FinanceScreens.find(modes, RadioButton.class, "Cash").performClick();
        Screens.type(request, R.id.edt_amount, amount);
        request.findViewById(R.id.btn_send_request).performClick();
        return added(requests, before);
    }

    /** Opens the agent payment request, picks Shree Travels, types the amount and taps Send Request. */
    private static void sendAgentRequest(Activity menu, String amount) {
        Activity request = FinanceScreens.open(menu, R.id.btn_agent_payment_request);
        FinanceScreens.pick(request, R.id.actv_agent_name, "Shree Travels");
        Screens.type(request, R.id.edt_amount, amount);
        // Send Request is found by its text on this screen, not by an id.
        FinanceScreens.find(request.getWindow().getDecorView(), TextView.class, "Send Request").performClick();
    }

    @Test
    public void branchPaymentRequestIsApprovedAndLowersTheBranchOutstanding() {
        StubServer server = StubSession.start();
        JsonArray requests = server.store().table("paymentRequests");
        Activity menu = FinanceScreens.fromHome("Daily Out Standing");
        // The balance is read before the request so the later assertion can check only the change.
        double owed = balance(menu, R.id.btn_all_branch_outstanding_report, R.id.rv_all_branch_outstanding_report, "Ahmedabad Paldi");

        JsonObject stored = sendBranchRequest(menu, requests, "500");
        // The stored request carries the logged-in user's id "1".
        assertEquals("1", stored.get("ABPR_UserID").getAsString());

        approveFirst(FinanceScreens.open(menu, R.id.btn_branch_payment_request_approval));
        // Approval updates the same stored JsonObject in place, so waiting on its flag tells when
        // the server has applied it.
        StubSession.waitFor(() -> stored.get("ABPR_IsApprove").getAsString().equals("1"));
        // The branch balance drops by exactly the approved amount; for example, 1200 owed becomes
        // 700.
        assertEquals(owed - 500, balance(menu, R.id.btn_all_branch_outstanding_report, R.id.rv_all_branch_outstanding_report, "Ahmedabad Paldi"), 0.001);
    }

    @Test
    public void agentRequestOnBehalfIsApprovedAndShowsInTheAgentLedger() {
        StubServer server = StubSession.start();
        JsonArray requests = server.store().table("paymentRequests");
        int before = requests.size();
        Activity menu = FinanceScreens.fromHome("Daily Out Standing");
        double owed = balance(menu, R.id.btn_all_agent_outstanding_report, R.id.rv_all_agent_outstanding_report, "Shree Travels");

        sendAgentRequest(menu, "350");
        JsonObject stored = added(requests, before);
        // A request made on an agent's behalf is stored with user type "2".
        assertEquals("2", stored.get("ABPR_UserType").getAsString());

        approveFirst(FinanceScreens.open(menu, R.id.btn_agent_payment_request_approval));
        StubSession.waitFor(() -> stored.get("ABPR_IsApprove").getAsString().equals("1"));

        Activity outstanding = FinanceScreens.open(menu, R.id.btn_all_agent_outstanding_report);
        View agent = FinanceScreens.row(outstanding, R.id.rv_all_agent_outstanding_report, "Shree Travels");
        // The expected text joins the prefix with Java's double formatting, so 1000.0 owed gives
        // "₹ 650.0".
        assertEquals("₹ " + (owed - 350), FinanceScreens.text(agent, R.id.txt_balance));
        agent.performClick();
        Activity ledger = StubSession.open(StubSession.nextStarted(outstanding));
        FinanceScreens.row(ledger, R.id.rv_ledger_details, "Payment Received").performClick();
        Activity details = StubSession.open(StubSession.nextStarted(ledger));
        // The returned row is unused; the call comes before reading the total so that the details
        // list has a row.
        FinanceScreens.firstRow(details, R.id.rv_transaction_details);
        // A payment received from an agent shows as a negative total of its amount.
        assertEquals("-350.0", ((TextView) details.findViewById(R.id.txt_total_balance)).getText().toString());
    }

    @Test
    public void anApprovedAgentRequestIsNotSentAgainOnceThePendingListIsEmpty() {
        StubServer server = StubSession.start();
        JsonArray requests = server.store().table("paymentRequests");
        int before = requests.size();
        Activity menu = FinanceScreens.fromHome("Daily Out Standing");
        sendAgentRequest(menu, "350");
        added(requests, before);

        Activity approval = FinanceScreens.open(menu, R.id.btn_agent_payment_request_approval);
        approveFirst(approval);
        // The answer dialog can be pressed only after the loader has been replaced.
        StubSession.waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView list = approval.findViewById(R.id.rv_request_approval);
        // The approval list's adapter is cleared once no request is pending.
        StubSession.waitFor(() -> list.getAdapter() == null);
        approval.findViewById(R.id.btn_submit).performClick();
        // Submitting again with nothing pending is refused locally, so the approved request is not
        // sent a second time.
        assertEquals("Select At least One Request", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void agentRequestRefusesAnAmountThatIsOnlyADecimalPoint() {
        Activity menu = FinanceScreens.fromHome("Daily Out Standing");
        // An amount made of a lone decimal point is refused before anything is sent.
        sendAgentRequest(menu, ".");
        assertEquals("Enter Valid Amount", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chequeChosenAgainSendsTheIssueDateItShows() {
        StubServer server = StubSession.start();
        JsonArray requests = server.store().table("paymentRequests");
        int before = requests.size();
        Activity menu = FinanceScreens.fromHome("Daily Out Standing");
        Activity request = FinanceScreens.open(menu, R.id.btn_agent_payment_request);
        FinanceScreens.pick(request, R.id.actv_agent_name, "Shree Travels");
        Spinner modes = request.findViewById(R.id.sp_payment_type);
        StubSession.waitFor(() -> modes.getAdapter() != null);
        // Index 2 of the payment-type spinner is the mode whose stored id is checked below;
        // choosing it shows the issue-date field.
        modes.setSelection(2);
        StubSession.waitFor(() -> true);
        request.findViewById(R.id.rl_issue_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate earlier = LocalDate.now().minusDays(3);
        // The month is decreased by 1 because LocalDate counts months from 1 while the picker
        // counts from 0.
        picker.updateDate(earlier.getYear(), earlier.getMonthValue() - 1, earlier.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubSession.waitFor(() -> true);
        // Switching to another mode and back resets the shown issue date to today, so the earlier
        // pick must not be what gets sent.
        modes.setSelection(0);
        StubSession.waitFor(() -> true);
        modes.setSelection(2);
        StubSession.waitFor(() -> true);
        Screens.type(request, R.id.edt_amount, "200");
        FinanceScreens.find(request.getWindow().getDecorView(), TextView.class, "Send Request").performClick();
        JsonObject stored = added(requests, before);
        // The row is read under the store's lock because the server thread may still be writing
        // it.
        synchronized (server.store()) {
            assertEquals("3", stored.get("ABPR_ModeOfPaymentID").getAsString());
            // The collection date sent is today, the date the screen shows, not the date picked
            // three days earlier.
            assertEquals(LocalDate.now().toString(), stored.get("ABPR_CollectionDate").getAsString());
        }
    }

    @Test
    public void branchVoucherIsSavedListedAndInTheBranchLedger() {
        StubServer server = StubSession.start();
        JsonArray vouchers = server.store().table("vouchers");
        int before = vouchers.size();
        Activity menu = FinanceScreens.fromHome("Daily Out Standing");

        Activity voucher = FinanceScreens.open(menu, R.id.btn_branch_payment_voucher);
        FinanceScreens.pick(voucher, R.id.actv_branch_name, "Surat Varachha");
        ((Spinner) voucher.findViewById(R.id.sp_voucher_type)).setSelection(1);
        Screens.type(voucher, R.id.edt_voucher_no, "V-77");
        Screens.type(voucher, R.id.edt_amount, "300");
        voucher.findViewById(R.id.btn_submit).performClick();
        assertEquals("1", added(vouchers, before).get("ABPV_VoucherType").getAsString());
        voucher.findViewById(R.id.ll_voucher_history).performClick();
        // Opening the history panel and tapping load lists the saved vouchers on the same screen.
        voucher.findViewById(R.id.btn_load_voucher).performClick();
        // The assertion message dumps every text on the screen, to show what was listed when the
        // row is missing.
        assertTrue(Screens.texts(voucher).toString(), FinanceScreens.text(FinanceScreens.row(voucher, R.id.rv_voucher_list, "V-77"), R.id.txt_debit_amount).contains("300"));

        Activity outstanding = FinanceScreens.open(menu, R.id.btn_all_branch_outstanding_report);
        FinanceScreens.row(outstanding, R.id.rv_all_branch_outstanding_report, "Surat Varachha").performClick();
        Activity ledger = StubSession.open(StubSession.nextStarted(outstanding));
        FinanceScreens.row(ledger, R.id.rv_ledger_details, "Payment Voucher").performClick();
        Activity details = StubSession.open(StubSession.nextStarted(ledger));
        FinanceScreens.firstRow(details, R.id.rv_transaction_details);
        // A branch payment voucher shows as a positive total, while the agent voucher below shows
        // as a negative one.
        assertEquals("300.0", ((TextView) details.findViewById(R.id.txt_total_balance)).getText().toString());
    }

    @Test
    public void branchVoucherOfOnlyAPointAsksForAValidAmount() {
        Activity menu = FinanceScreens.fromHome("Daily Out Standing");
        Activity voucher = FinanceScreens.open(menu, R.id.btn_branch_payment_voucher);
        FinanceScreens.pick(voucher, R.id.actv_branch_name, "Surat Varachha");
        Screens.type(voucher, R.id.edt_amount, ".");
        voucher.findViewById(R.id.btn_submit).performClick();
        // A voucher amount made of a lone decimal point is refused with the same toast as a
        // payment request.
        assertEquals("Enter Valid Amount", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paymentRequestNeedsAModeAndAnAmount() {
        Activity menu = FinanceScreens.fromHome("Daily Out Standing");
        Activity request = FinanceScreens.open(menu, R.id.btn_branch_payment_request);
        View modes = request.findViewById(R.id.multi_line_radio_group);
        StubSession.waitFor(() -> FinanceScreens.find(modes, RadioButton.class, "Cash") != null);
        // Validation runs in a fixed order: first the mode, then an empty amount, then a zero
        // amount.
        request.findViewById(R.id.btn_send_request).performClick();
        assertEquals("Select Payment Mode", ShadowToast.getTextOfLatestToast());
        FinanceScreens.find(modes, RadioButton.class, "Cash").performClick();
        request.findViewById(R.id.btn_send_request).performClick();
        assertEquals("Enter Amount", ShadowToast.getTextOfLatestToast());
        Screens.type(request, R.id.edt_amount, "0");
        request.findViewById(R.id.btn_send_request).performClick();
        assertEquals("Enter Valid Amount", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectionReportListsTheBranchRequests() {
        StubServer server = StubSession.start();
        Activity menu = FinanceScreens.fromHome("Daily Out Standing");
        sendBranchRequest(menu, server.store().table("paymentRequests"), "275");

        Activity report = FinanceScreens.open(menu, R.id.btn_agent_branch_collection_report);
        report.findViewById(R.id.btn_load).performClick();
        // Loading before a report type is chosen is refused with a toast.
        assertEquals("Select Report Type", ShadowToast.getTextOfLatestToast());
        StubSession.waitFor(() -> ((Spinner) report.findViewById(R.id.sp_payment_way)).getAdapter() != null);
        ((Spinner) report.findViewById(R.id.sp_report_type)).setSelection(1);
        report.findViewById(R.id.btn_load).performClick();
        // The request was never approved, so its row is listed as pending, found by the amount
        // text it shows.
        assertEquals("Pending", FinanceScreens.text(FinanceScreens.row(report, R.id.rv_all_branch_collection, "₹ 275.0"), R.id.txt_status));
    }

    @Test
    public void agentVoucherShowsInTheAgentWiseReport() {
        StubServer server = StubSession.start();
        JsonArray vouchers = server.store().table("vouchers");
        int before = vouchers.size();
        Activity menu = FinanceScreens.fromHome("Daily Out Standing");

        Activity voucher = FinanceScreens.open(menu, R.id.btn_agent_payment_voucher);
        FinanceScreens.pick(voucher, R.id.actv_agent_name, "Shree Travels");
        Screens.type(voucher, R.id.edt_voucher_no, "A-9");
        Screens.type(voucher, R.id.edt_amount, "100");
        voucher.findViewById(R.id.btn_submit).performClick();
        assertEquals("0", added(vouchers, before).get("ABPV_VoucherType").getAsString());

        Activity agentWise = FinanceScreens.open(menu, R.id.btn_agent_wise_outstanding_report);
        FinanceScreens.row(agentWise, R.id.rv_agent_wise_outstanding, "Shree Travels").performClick();
        Activity ledger = StubSession.open(StubSession.nextStarted(agentWise));
        FinanceScreens.row(ledger, R.id.rv_ledger_details, "Payment Voucher").performClick();
        Activity details = StubSession.open(StubSession.nextStarted(ledger));
        FinanceScreens.firstRow(details, R.id.rv_transaction_details);
        // An agent payment voucher shows as a negative total of its amount.
        assertEquals("-100.0", ((TextView) details.findViewById(R.id.txt_total_balance)).getText().toString());
    }

    @Test
    public void branchLedgerOpensTheBookingsOfADay() {
        Activity ledger = paldiLedger();
        FinanceScreens.row(ledger, R.id.rv_ledger_details, "Booking").performClick();
        Activity details = StubSession.open(StubSession.nextStarted(ledger));
        // The details list shows a booking row for the day; the total below comes from the seed
        // data.
        FinanceScreens.row(details, R.id.rv_transaction_details, "GT1001 (Amit Desai)");
        assertEquals("1900.0", ((TextView) details.findViewById(R.id.txt_total_balance)).getText().toString());
    }

    /** An error answer of the server hides the loader of the ledger and of its details and says so. */
    @Test
    public void ledgerAndDetailsSayWhenTheServerAnswersWithAnError() {
        StubServer server = StubSession.start();
        Activity ledger = paldiLedger();
        View booking = FinanceScreens.row(ledger, R.id.rv_ledger_details, "Booking");
        synchronized (server.store()) {   // a voucher the server can't read: the branch's ledger answers 500
            server.store().table("vouchers").add(JsonParser.parseString("{\"ABPV_UserType\":\"1\",\"ABPV_UserID\":\"1\"}"));
        }
        // The toast count is taken first, so each wait below catches a new toast rather than an
        // old one.
        int toasts = ShadowToast.shownToastCount();
        booking.performClick();
        StubSession.open(StubSession.nextStarted(ledger));
        StubSession.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("Unable to load report", ShadowToast.getTextOfLatestToast());
        // The latest dialog is the loader, and it must be hidden after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Reloading the ledger itself through its filter fails the same way because the unreadable
        // voucher is still stored.
        ledger.findViewById(R.id.img_filter).performClick();
        ledger.findViewById(R.id.btn_load).performClick();
        StubSession.waitFor(() -> ShadowToast.shownToastCount() > toasts + 1);
        assertEquals("Unable to load report", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A date range the server answers with success but no rows leaves no row of the load before it. */
    @Test
    public void branchLedgerRangeWithNoRowsLeavesNoRowOfTheLoadBefore() {
        Activity ledger = paldiLedger();
        FinanceScreens.row(ledger, R.id.rv_ledger_details, "Booking");
        ledger.findViewById(R.id.img_filter).performClick();
        // the server answers this one range with success and an empty list
        JsonObject none = new JsonObject();
        none.add("AllBranch_TransactionType", new JsonArray());
        // The override applies only while the block runs, so other calls get the stub's normal
        // answers.
        StubSession.answering("GetAllBranchOutStandinglist_TransactionType", (body, s) -> StubServer.reply(1, "Success", none), () -> {
            ledger.findViewById(R.id.btn_load).performClick();
            // The loader is captured right after the tap, so the wait below is on this load's
            // dialog.
            Dialog loader = ShadowDialog.getLatestDialog();
            StubSession.waitFor(() -> !loader.isShowing());
        });
        RecyclerView list = ledger.findViewById(R.id.rv_ledger_details);
        // A cleared adapter and an empty adapter both count as no rows.
        assertEquals(0, list.getAdapter() == null ? 0 : list.getAdapter().getItemCount());
    }

    /** A no-transaction answer that arrives after the user has left the ledger opens no dialog. */
    @Test
    public void aNoTransactionAnswerAfterBackShowsNoDialog() {
        Activity ledger = paldiLedger();
        FinanceScreens.row(ledger, R.id.rv_ledger_details, "Booking");
        ledger.findViewById(R.id.img_filter).performClick();
        // The picked range has no transactions, so the load gets the no-transaction answer.
        pickDates(ledger, 2020, 0, 1);
        ledger.findViewById(R.id.btn_load).performClick();
        Dialog loader = ShadowDialog.getLatestDialog();
        // Back is tapped while the loader is still showing, so the answer arrives after the user
        // has left.
        ledger.findViewById(R.id.img_action_back).performClick();
        StubSession.waitFor(() -> !loader.isShowing());
        // No dialog newer than the loader was created once the answer arrived.
        assertSame(loader, ShadowDialog.getLatestDialog());
    }

    @Test
    public void branchLedgerDateFilterNarrowsToTheChosenDays() {
        Activity ledger = paldiLedger();
        // The unfiltered ledger first lists rows of several days.
        FinanceScreens.row(ledger, R.id.rv_ledger_details, "10-12-2026");
        // The load button stays hidden until the filter icon opens the date panel.
        assertFalse(ledger.findViewById(R.id.btn_load).isShown());
        ledger.findViewById(R.id.img_filter).performClick();
        assertTrue(ledger.findViewById(R.id.btn_load).isShown());
        pickDates(ledger, 2026, 11, 14);
        ledger.findViewById(R.id.btn_load).performClick();
        RecyclerView list = ledger.findViewById(R.id.rv_ledger_details);
        // After the one-day filter, only the row of the picked day remains.
        StubSession.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        FinanceScreens.row(ledger, R.id.rv_ledger_details, "14-12-2026");
    }
}
