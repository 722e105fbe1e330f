/*
 * Drives the agent, branch, parcel, expense, outstanding and deposit screens through
 * FinanceScreens, then reads the stub server's Store tables to see what each action saved. Most
 * tests take a table's size first. Then added polls until that table grows and returns the row at
 * the old size. Toasts and dialogs are read through Robolectric shadows, and confirm presses the
 * positive button of the latest dialog.
 */
package com.galnofen.its.busconnect.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

    /**
     * Returns the first row appended after the count was taken, once the table holds more than
     * before rows.
     */
    private static JsonObject added(JsonArray table, int before) {
        StubSession.waitFor(() -> table.size() > before);
        return table.get(before).getAsJsonObject();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The message of the dialog on top, or null. */
    private static String dialogMessage() {
        // Null when no dialog was shown, or when the latest one has no android.R.id.message view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Taps the positive button of the dialog on top. */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog may be an AppCompat or a framework AlertDialog, and getButton is reached
        // through a cast to whichever class it is.
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    /** Opens the recharge screen of the agent tapped in the Agent Recharge list. */
    private static Activity openAgentRecharge(String agent) {
        // The spinner is moved to position 1 before the list is searched for the agent's row.
        Activity list = FinanceScreens.fromHome("Agent Recharge");
        ((Spinner) list.findViewById(R.id.spSelectAgentType)).setSelection(1);
        // Clicking the row starts the recharge screen, and nextStarted plus open turn that intent
        // into a live activity.
        FinanceScreens.row(list, R.id.lvAgentList, agent).performClick();
        return StubSession.open(StubSession.nextStarted(list));
    }

    /** Sends Surat Varachha's prepaid deposit of 650 with the given reference. */
    private static Activity sendDeposit(String reference) {
        // Logs in at branch SRT01 as surat1 and waits until the branch name field shows Surat
        // Varachha. The save is not awaited here, so callers check the store themselves.
        Activity deposit = FinanceScreens.fromHome("SRT01", "surat1", "Prepaid Branch Deposit");
        StubSession.waitFor(() -> text(deposit, R.id.etBranchName).equals("Surat Varachha"));
        Screens.type(deposit, R.id.etAmount, "650");
        Screens.type(deposit, R.id.etReferenceNumber, reference);
        deposit.findViewById(R.id.btnRechargeSave).performClick();
        return deposit;
    }

    @Test
    public void agentIsRechargedFromTheAgentList() {
        Store store = StubSession.start().store();
        JsonArray recharges = store.table("agentRecharges");
        int before = recharges.size();
        Activity recharge = openAgentRecharge("Shree Travels");
        // The balance fills in only after loading, so it is read once the field is non-empty.
        StubSession.waitFor(() -> !text(recharge, R.id.etAgentBalance).isEmpty());
        double balance = Double.parseDouble(text(recharge, R.id.etAgentBalance));
        // Saving with no amount must only toast the prompt.
        recharge.findViewById(R.id.btnRechargeSave).performClick();
        assertEquals("Enter Amount Of Recharge", ShadowToast.getTextOfLatestToast());
        Screens.type(recharge, R.id.etAgentRecharge, "750");
        Screens.type(recharge, R.id.etRemarks, "cash at counter");
        recharge.findViewById(R.id.btnRechargeSave).performClick();
        JsonObject stored = added(recharges, before);
        assertEquals("1", stored.get("AgentID").getAsString());
        // The Success toast can come after the row is stored, so it is awaited separately.
        StubSession.waitFor(() -> "Success".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Success", ShadowToast.getTextOfLatestToast());

        // Reopening the same intent reloads the balance. For example, 1000.0 read before must now
        // read 1750.0.
        Activity again = StubSession.open(recharge.getIntent());
        StubSession.waitFor(() -> !text(again, R.id.etAgentBalance).isEmpty());
        assertEquals(balance + 750, Double.parseDouble(text(again, R.id.etAgentBalance)), 0.001);
    }

    /** With no banks stored at login the agent recharge screen still opens and saves the recharge. */
    @Test
    public void agentIsRechargedWhenTheLoginBroughtNoBanks() {
        Store store = StubSession.start().store();
        JsonArray banks = store.table("banks");
        // The banks table is emptied by removing its first element until none remain, before the
        // screen opens.
        while (banks.size() > 0) {
            banks.remove(0);
        }
        JsonArray recharges = store.table("agentRecharges");
        int before = recharges.size();
        Activity recharge = openAgentRecharge("Shree Travels");
        Screens.type(recharge, R.id.etAgentRecharge, "750");
        Screens.type(recharge, R.id.etRemarks, "cash at counter");
        recharge.findViewById(R.id.btnRechargeSave).performClick();
        assertEquals("1", added(recharges, before).get("AgentID").getAsString());
    }

    @Test
    public void agentRechargeRequestIsAccepted() {
        Store store = StubSession.start().store();
        // The request object is held so its Status can be polled once the accept has been handled.
        JsonObject request = store.find("agentRechargeRequests", "ARR_ID", 1);
        int before = store.table("agentRecharges").size();
        Activity requests = FinanceScreens.fromHome("Agent Recharge Request");
        FinanceScreens.row(requests, R.id.rv_prepaid_branch_recharge, "Shree Travels").findViewById(R.id.action_accept).performClick();
        // Accepting asks for confirmation, and nothing changes until the positive button is
        // pressed.
        confirm();
        StubSession.waitFor(() -> request.get("Status").getAsString().equals("Accepted"));
        assertEquals("Accepted", request.get("Status").getAsString());
        // Acceptance must also add an agentRecharges row carrying 2000.0.
        assertEquals(2000.0, added(store.table("agentRecharges"), before).get("Amount").getAsDouble(), 0.001);
    }

    @Test
    public void agentCreditEntryIsSaved() {
        Store store = StubSession.start().store();
        JsonArray credits = store.table("agentCredits");
        int before = credits.size();
        Activity entry = FinanceScreens.fromHome("Agent Credit Entry");
        entry.findViewById(R.id.btnSubmit).performClick();
        // Submitting with no agent puts the error on the name field.
        assertEquals("Select Agent", ((EditText) entry.findViewById(R.id.actvAgentName)).getError().toString());
        // pick fires the field's item-click listener, as a tap on the suggestion does.
        FinanceScreens.pick(entry, R.id.actvAgentName, "Sai Tours");
        Screens.type(entry, R.id.edtRechargeAmount, "1200");
        entry.findViewById(R.id.btnSubmit).performClick();
        assertEquals("2", added(credits, before).get("AgentID").getAsString());
    }

    @Test
    public void agentCreditGoesToTheAgentWhoseNameIsTyped() {
        Store store = StubSession.start().store();
        JsonArray credits = store.table("agentCredits");
        int before = credits.size();
        Activity entry = FinanceScreens.fromHome("Agent Credit Entry");
        FinanceScreens.pick(entry, R.id.actvAgentName, "Sai Tours");
        // the user then types another agent's full name without picking it from the list
        Screens.type(entry, R.id.actvAgentName, "Shree Travels");
        Screens.type(entry, R.id.edtRechargeAmount, "500");
        entry.findViewById(R.id.btnSubmit).performClick();
        // The typed name decides the agent. Shree Travels gives "1", not the "2" that Sai Tours
        // gets in agentCreditEntryIsSaved.
        assertEquals("1", added(credits, before).get("AgentID").getAsString());
    }

    @Test
    public void prepaidBranchFundTransferIsAcceptedAndRechargesTheBranch() {
        Store store = StubSession.start().store();
        JsonArray requests = store.table("branchRechargeRequests");
        int before = requests.size();
        Activity transfer = FinanceScreens.fromHome("SRT01", "surat1", "Branch Fund Transfer");
        Screens.type(transfer, R.id.etcredit_amount, "900");
        Screens.type(transfer, R.id.etChequeno, "UTR-5");
        Screens.type(transfer, R.id.etRemarks, "deposit");
        transfer.findViewById(R.id.btntransfer).performClick();
        JsonObject stored = added(requests, before);
        // BranchID "2" is the Surat Varachha branch that SRT01 logs into, the same id found in
        // parcelRechargeGoesToTheBranchWhoseNameIsTyped.
        assertEquals("2", stored.get("BranchID").getAsString());

        // fromHome with only a label logs in with the seeded session again, so the pending list is
        // viewed from that login.
        Activity pending = FinanceScreens.fromHome("Branch Recharge Request");
        int recharges = store.table("branchRecharges").size();
        // The row is found by the amount as the list shows it, with two decimals.
        FinanceScreens.row(pending, R.id.rv_prepaidbranchrecharge, "900.00").findViewById(R.id.action_accept).performClick();
        confirm();
        // Status on the stored request must turn to 1 before the branch recharge row is looked
        // for.
        StubSession.waitFor(() -> stored.get("Status").getAsInt() == 1);
        assertEquals(900.0, added(store.table("branchRecharges"), recharges).get("Amount").getAsDouble(), 0.001);
    }

    /** Sent without picking a date, the transfer carries the day its date field shows. */
    @Test
    public void branchFundTransferSendsTheDateItShows() {
        Store store = StubSession.start().store();
        JsonArray requests = store.table("branchRechargeRequests");
        int before = requests.size();
        Activity transfer = FinanceScreens.fromHome("SRT01", "surat1", "Branch Fund Transfer");
        // The date field's three dash-separated parts are sent in reverse order: a field showing
        // a-b-c must be stored as c-b-a.
        String[] shown = text(transfer, R.id.edt_date).split("-");
        Screens.type(transfer, R.id.etcredit_amount, "900");
        transfer.findViewById(R.id.btntransfer).performClick();
        assertEquals(shown[2] + "-" + shown[1] + "-" + shown[0], added(requests, before).get("CreatedDate").getAsString());
    }

    @Test
    public void branchRechargeShowsThePrepaidBalanceAndSavesTheRecharge() {
        Store store = StubSession.start().store();
        JsonArray recharges = store.table("branchRecharges");
        int before = recharges.size();
        Activity recharge = FinanceScreens.fromHome("Branch Recharge");
        FinanceScreens.pick(recharge, R.id.etBranchName, "Surat Varachha");
        // Picking the branch must fill its balance at once, with no wait.
        assertTrue(text(recharge, R.id.etBranchBalance).length() > 0);
        Screens.type(recharge, R.id.etAgentRecharge, "400");
        Screens.type(recharge, R.id.etRemarks, "cash");
        recharge.findViewById(R.id.btnRechargeSave).performClick();
        // BranchID "2" is Surat Varachha, the picked branch whose name still shows.
        assertEquals("2", added(recharges, before).get("BranchID").getAsString());
    }

    /** A branch picked and then overwritten by another name is not recharged; the screen asks for the branch. */
    @Test
    public void branchRechargeIsRefusedWhenTheNameNoLongerShowsThePickedBranch() {
        StubSession.start();
        Activity recharge = FinanceScreens.fromHome("Branch Recharge");
        FinanceScreens.pick(recharge, R.id.etBranchName, "Surat Varachha");
        // Unlike the parcel screen, overwriting the name here drops the pick, so the save is
        // refused with a toast.
        Screens.type(recharge, R.id.etBranchName, "Mumbai Borivali");
        Screens.type(recharge, R.id.etAgentRecharge, "400");
        Screens.type(recharge, R.id.etRemarks, "cash");
        recharge.findViewById(R.id.btnRechargeSave).performClick();
        assertEquals("Enter Branch Name", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void parcelRechargeRaisesTheParcelBalance() {
        Store store = StubSession.start().store();
        // Branch 3 is the one picked below, and its row gains ParcelBalance once the recharge is
        // stored.
        JsonObject branch = store.find("branches", "BranchID", 3);
        Activity recharge = FinanceScreens.fromHome("Parcel Branch Recharge");
        FinanceScreens.pick(recharge, R.id.actvBranch, "Mumbai Borivali");
        double balance = Double.parseDouble(text(recharge, R.id.edtBranchBalance));
        Screens.type(recharge, R.id.edtRechargeAmount, "250");
        recharge.findViewById(R.id.btnSubmit).performClick();
        StubSession.waitFor(() -> branch.has("ParcelBalance"));
        // The expected value is the balance the screen showed plus the 250 typed.
        assertEquals(balance + 250, branch.get("ParcelBalance").getAsDouble(), 0.001);
    }

    /** A branch picked and then overwritten by another branch's full name: the named branch is recharged. */
    @Test
    public void parcelRechargeGoesToTheBranchWhoseNameIsTyped() {
        Store store = StubSession.start().store();
        JsonObject surat = store.find("branches", "BranchID", 2);
        Activity recharge = FinanceScreens.fromHome("Parcel Branch Recharge");
        FinanceScreens.pick(recharge, R.id.actvBranch, "Mumbai Borivali");
        Screens.type(recharge, R.id.actvBranch, "Surat Varachha");
        Screens.type(recharge, R.id.edtRechargeAmount, "250");
        recharge.findViewById(R.id.btnSubmit).performClick();
        StubSession.waitFor(() -> {
            // The branch rows are read while holding the store's monitor, so the reads cannot
            // interleave with any code that changes the store under the same lock.
            synchronized (store) {
                return surat.has("ParcelBalance");
            }
        });
        synchronized (store) {
            assertEquals(250.0, surat.get("ParcelBalance").getAsDouble(), 0.001);
            // Branch 3, the one first picked, must get no ParcelBalance, so only the typed branch
            // received the 250.
            assertFalse(store.find("branches", "BranchID", 3).has("ParcelBalance"));
        }
    }

    @Test
    public void expenseBalanceMovesToAnotherUserWithinTheLimit() {
        Store store = StubSession.start().store();
        JsonObject mine = store.find("expenseAccounts", "UserID", 11);
        double balance = mine.get("Balance").getAsDouble();
        Activity transfer = FinanceScreens.fromHome("Expense Balance Transfer");
        // The screen shows the balance as String.valueOf renders it, for example 1500.0, which the
        // test waits for.
        StubSession.waitFor(() -> text(transfer, R.id.txt_balance).contains(String.valueOf(balance)));
        FinanceScreens.pick(transfer, R.id.actv_branch_name, "Ahmedabad Paldi");
        // The user suggestions load only after a branch is picked, so the field's adapter is
        // awaited.
        StubSession.waitFor(() -> ((android.widget.AutoCompleteTextView) transfer.findViewById(R.id.actv_branch_user)).getAdapter() != null);
        Screens.type(transfer, R.id.actv_branch_user, "Meera Shah");
        Screens.type(transfer, R.id.edt_amount, "2500");
        transfer.findViewById(R.id.btn_transfer).performClick();
        // 2500 is over the transfer limit, so the amount field carries the error and the balance
        // stays unchanged.
        assertEquals("Amount must be less than Transfer Limit", ((EditText) transfer.findViewById(R.id.edt_amount)).getError().toString());
        Screens.type(transfer, R.id.edt_amount, "300");
        transfer.findViewById(R.id.btn_transfer).performClick();
        StubSession.waitFor(() -> mine.get("Balance").getAsDouble() < balance);
        assertEquals(balance - 300, mine.get("Balance").getAsDouble(), 0.001);
        // The receiving account, UserID 21, must end with exactly the 300 moved.
        assertEquals(300.0, store.find("expenseAccounts", "UserID", 21).get("Balance").getAsDouble(), 0.001);
    }

    @Test
    public void agentPaymentIsSpreadOverTheAgentVouchers() {
        Store store = StubSession.start().store();
        JsonArray credits = store.table("agentVoucherCredits");
        int before = credits.size();
        Activity outstanding = FinanceScreens.fromHome("Agent Outstanding");
        FinanceScreens.pick(outstanding, R.id.actvAgentList, "Shree Travels");
        android.view.View voucher = FinanceScreens.row(outstanding, R.id.rvDetails, "GT1002");
        double pending = Double.parseDouble(FinanceScreens.text(voucher, R.id.tv_pending_amount));
        Screens.type(outstanding, R.id.edt_amount, "100");
        // Adding 100 lowers the voucher's pending amount on screen before anything is saved.
        outstanding.findViewById(R.id.btn_add_money).performClick();
        // A fresh layout rebinds the rows, so the held row view shows the new pending amount.
        FinanceScreens.layout(outstanding);
        assertEquals(pending - 100, Double.parseDouble(FinanceScreens.text(voucher, R.id.tv_pending_amount)), 0.001);
        outstanding.findViewById(R.id.btnSave).performClick();
        JsonObject credit = added(credits, before);
        // The save writes one credit per voucher, here GT1002 with the 100 added.
        assertEquals("GT1002", credit.get("VoucherNo").getAsString());
        assertEquals(100.0, credit.get("Amount").getAsDouble(), 0.001);
    }

    @Test
    public void aCreditOfOnlyAPointLeavesTheVoucherPending() {
        StubSession.start();
        Activity outstanding = FinanceScreens.fromHome("Agent Outstanding");
        FinanceScreens.pick(outstanding, R.id.actvAgentList, "Shree Travels");
        android.view.View voucher = FinanceScreens.row(outstanding, R.id.rvDetails, "GT1002");
        String pending = FinanceScreens.text(voucher, R.id.tv_pending_amount);
        ((EditText) voucher.findViewById(R.id.edtCreditAmt)).setText(".");
        assertEquals(pending, FinanceScreens.text(voucher, R.id.tv_pending_amount));
        assertEquals("Pending", ((Spinner) voucher.findViewById(R.id.spStatus)).getSelectedItem());
    }

    @Test
    public void prepaidDepositIsSentAndListed() {
        Store store = StubSession.start().store();
        JsonArray deposits = store.table("prepaidDeposits");
        int before = deposits.size();
        Activity deposit = sendDeposit("DEP-31");
        JsonObject stored = added(deposits, before);
        assertEquals("DEP-31", stored.get("PBFT_RefrenceNumber").getAsString());
        assertEquals(650.0, stored.get("PBFT_Amount").getAsDouble(), 0.001);

        // The report is opened from the deposit screen and shows nothing until Load is pressed.
        Activity report = FinanceScreens.open(deposit, R.id.btnRechargeView);
        report.findViewById(R.id.btnLoadData).performClick();
        assertEquals("Pending", FinanceScreens.text(FinanceScreens.row(report, R.id.recyclerPrepaidBranchDeposit, "DEP-31"), R.id.idStatus));
    }

    /** A load that finds no deposit leaves no row of the load before it. */
    @Test
    public void depositReportShowsNoRowsWhenTheNextLoadFindsNone() {
        Store store = StubSession.start().store();
        Activity deposit = sendDeposit("DEP-32");
        // sendDeposit does not wait for the save, so the deposit is awaited in the store before
        // the report is loaded.
        StubSession.waitFor(() -> store.find("prepaidDeposits", "PBFT_RefrenceNumber", "DEP-32") != null);

        Activity report = FinanceScreens.open(deposit, R.id.btnRechargeView);
        report.findViewById(R.id.btnLoadData).performClick();
        FinanceScreens.row(report, R.id.recyclerPrepaidBranchDeposit, "DEP-32");
        ((Spinner) report.findViewById(R.id.spStatusMode)).setSelection(1);
        report.findViewById(R.id.btnLoadData).performClick();
        StubSession.waitFor(() -> "No deposit found".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView rows = report.findViewById(R.id.recyclerPrepaidBranchDeposit);
        // A missing adapter counts as zero rows, the same as an empty one.
        assertEquals(0, rows.getAdapter() == null ? 0 : rows.getAdapter().getItemCount());
    }

    @Test
    public void fundTransferIsRefusedForABranchThatIsNotPrepaid() {
        Store store = StubSession.start().store();
        int before = store.table("branchRechargeRequests").size();
        // The seeded login's branch is not prepaid, so the refusal comes back in a dialog.
        Activity transfer = FinanceScreens.fromHome("Branch Fund Transfer");
        Screens.type(transfer, R.id.etcredit_amount, "900");
        Screens.type(transfer, R.id.etChequeno, "UTR-6");
        Screens.type(transfer, R.id.etRemarks, "deposit");
        transfer.findViewById(R.id.btntransfer).performClick();
        String refusal = "Fund transfer is only for prepaid branches";
        StubSession.waitFor(() -> refusal.equals(dialogMessage()));
        assertEquals(refusal, dialogMessage());
        // The refused transfer must add no request row.
        assertEquals(before, store.table("branchRechargeRequests").size());
    }
}
