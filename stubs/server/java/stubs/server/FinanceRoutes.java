// Stand-in for the operator's booking server, used by the tests and the start command; not part of the app.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.StubServer.reply;
import static stubs.server.StubServer.str;

/**
 * Branch and agent finance: payment requests and their approval, payment vouchers, the
 * outstanding balances and ledgers of branches and agents, and the collection report.
 *
 * <p>Every balance is computed from the store: a branch or agent owes the company the net amount of
 * its sold bookings (less cancellations) and debit vouchers, and pays it off with approved payment
 * requests, credit vouchers and recharges. A positive balance is what the company will get.
 * User type "1" is a branch, "2" an agent.
 */
final class FinanceRoutes {
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm");

    /** Ledger transaction types: code -> name. */
    static final Map<String, String> TYPES = new LinkedHashMap<>();

    static {
        TYPES.put("1", "Booking");
        TYPES.put("0", "Cancellation");
        TYPES.put("2", "Payment Received");
        TYPES.put("3", "Payment Voucher");
        TYPES.put("5", "Recharge");
    }

    private FinanceRoutes() {
    }

    static void register(StubServer s) {
        s.route("AgentBranchPaymentRequest_ModeOfPaymentSelect", FinanceRoutes::paymentModes);
        s.route("AgentBranchPaymentRequest_AddEdit", FinanceRoutes::addPaymentRequest);
        s.route("BranchPaymentRequest_Select", FinanceRoutes::branchPaymentRequests);
        s.route("SelectPaymentCollection", FinanceRoutes::paymentCollection);
        s.route("PaymentRequest_Verification", FinanceRoutes::verifyPaymentRequests);
        s.route("GetAllOnlineBranchAgent", FinanceRoutes::onlineAgents);
        s.route("GetAllBranchList", FinanceRoutes::branchList);
        s.route("AgentBranchPaymentVoucher_AddEdit", FinanceRoutes::addVoucher);
        s.route("BranchPaymentVoucher_Select", FinanceRoutes::branchVouchers);
        s.route("AgentPaymentVoucher_Select", FinanceRoutes::agentVouchers);
        s.route("GetAllBranchOutStandinglist", FinanceRoutes::branchOutstanding);
        s.route("GetAllAgentOutStandinglist", FinanceRoutes::agentOutstanding);
        s.route("AgentWiseOutstandingReport_Select", FinanceRoutes::agentWiseOutstanding);
        s.route("GetAllBranchOutStandinglist_TransactionType", (b, st) -> ledger(b, st, "1", "AllBranch_TransactionType"));
        s.route("GetAllAgentOutStandinglist_TransactionType", (b, st) -> ledger(b, st, "2", "TransactionType"));
        s.route("AgentOutStandingReport_TransactionType", (b, st) -> ledger(b, st, "2", "AgentOutStandingReport"));
        s.route("GetAllBranchOutStandinglist_TransactionTypeDetail", (b, st) -> ledgerDetail(b, st, "1", "TransactionTypeDetail"));
        s.route("GetAllAgentOutStandinglist_TransactionTypeDetail", (b, st) -> ledgerDetail(b, st, "2", "AllAgentOutStandingList"));
        s.route("AgentOutStandingReport_TransactionTypeDetail", (b, st) -> ledgerDetail(b, st, "2", "TransactionTypeDetail"));
        s.route("TransactionTypeDetail_BookingCancelSummary", FinanceRoutes::bookingCancelSummary);
        s.route("AgentAndBranchCollectionReport", FinanceRoutes::collectionReport);
        s.route("GetCompanyAgentName", FinanceRoutes::companyAgents);
        s.route("GetAgentBalance", FinanceRoutes::agentBalance);
        s.route("InsertAgentRecharge", FinanceRoutes::agentRecharge);
        s.route("GetAgentRechargeRequest", FinanceRoutes::agentRechargeRequests);
        s.route("InsertAgentRechargeRequest", FinanceRoutes::answerAgentRechargeRequest);
        s.route("AgentRechargeDetail", FinanceRoutes::agentCredit);
        s.route("PrepaidBranchList", FinanceRoutes::prepaidBranches);
        s.route("InsertBranchRecharge", FinanceRoutes::branchRecharge);
        s.route("PrepaidBranchFundTransfer", FinanceRoutes::fundTransfer);
        s.route("GetPendingPrepaidBranchRecharge", FinanceRoutes::branchRechargeRequests);
        s.route("InsertPrepaidBranchRecharge", FinanceRoutes::answerBranchRechargeRequest);
        s.route("PrepaidBranchParcelRecharge", FinanceRoutes::parcelRecharge);
        s.route("GetUserExpenseBalanceAndSettings", FinanceRoutes::expenseSettings);
        s.route("UserExpenseBalanceTransfer", FinanceRoutes::expenseTransfer);
        s.route("GetAgentWiseOutstanding", FinanceRoutes::agentVouchersDue);
        s.route("AssignAgentVoucher", FinanceRoutes::assignAgentVouchers);
        s.route("GeneralCRExpenseInsertUpdate", FinanceRoutes::generalCr);
        s.route("PrepaidBranchFundTransferRequest", FinanceRoutes::prepaidDeposit);
        s.route("GetPrePaidBranchRecharge", FinanceRoutes::prepaidDeposits);
    }

    // ---- payment requests ----

    static Object paymentModes(JsonObject body, Store store) {
        JsonArray modes = new JsonArray();
        for (JsonElement e : store.table("paymentRequestModes")) modes.add(e.deepCopy());
        return list(modes, "PaymentType", "No payment mode found");
    }

    /** AgentPaymentRequest -> AgentBranchPaymentRequestResponse; ABPR_ID 0 files a new request. */
    static Object addPaymentRequest(JsonObject body, Store store) {
        String userType = str(body, "ABPR_UserType");
        String userId = str(body, "ABPR_UserID");
        double amount = num(str(body, "ABPR_Amount"));
        JsonObject mode = store.find("paymentRequestModes", "ABPR_ModeOfPaymentID", str(body, "ABPR_ModeOfPaymentID"));
        String refusal = userName(store, userType, userId) == null ? "Branch or agent not found"
                : mode == null ? "Select Payment Mode"
                : amount <= 0 ? "Enter Valid Amount"
                : null;
        if (refusal != null) return reply(0, refusal, null);
        JsonObject row = new JsonObject();
        for (String k : new String[]{"CM_CompanyID", "ABPR_UserID", "ABPR_UserType", "ABPR_CollectionUser", "ABPR_ModeOfPaymentID",
                "ABPR_IsMobile", "ABPR_CollectionDate", "ABPR_Remarks", "ABPR_TransactionID", "ABPR_AccountHolderName", "ABPR_ChequeNo"}) {
            row.addProperty(k, str(body, k));
        }
        row.addProperty("ABPR_Amount", amount);
        row.addProperty("ABPR_IsApprove", "0");
        row.addProperty("ABPR_CreatedTime", LocalDateTime.now().format(STAMP));
        row.addProperty("CreatedDate", LocalDate.now().format(YMD));
        store.insert("paymentRequests", row, "ABPR_ID");
        return one("AgentBranchPaymentRequest", "ReturnMsg",
                "Payment request of " + money(amount) + " sent successfully. Request No. " + row.get("ABPR_ID").getAsString());
    }

    /** BranchPaymentSelectRequest (ABPR_ModeOfPaymentID carries the status, -1 all) -> the branch's own requests. */
    static Object branchPaymentRequests(JsonObject body, Store store) {
        String status = str(body, "ABPR_ModeOfPaymentID");
        JsonArray out = new JsonArray();
        for (JsonObject r : requests(store, str(body, "ABPR_UserType"), str(body, "FromDate"), str(body, "ToDate"))) {
            if (!r.get("ABPR_UserID").getAsString().equals(str(body, "BM_BranchID"))) continue;
            if (!status.equals("-1") && !status.equals(r.get("ABPR_IsApprove").getAsString())) continue;
            out.add(requestRow(store, r));
        }
        return list(out, "AgentBranchPaymentRequest", "No payment request found");
    }

    /** ApprovalFilterRequest -> the requests of one user type waiting for (or past) approval. */
    static Object paymentCollection(JsonObject body, Store store) {
        String status = str(body, "AprroveStatus");
        String mode = str(body, "ABPR_ModeOfPaymentID");
        JsonArray out = new JsonArray();
        for (JsonObject r : requests(store, str(body, "ABPR_UserType"), str(body, "FromDate"), str(body, "ToDate"))) {
            if (!status.isEmpty() && !status.equals("-1") && !status.equals(r.get("ABPR_IsApprove").getAsString())) continue;
            if (!mode.isEmpty() && !mode.equals("0") && !mode.equals(r.get("ABPR_ModeOfPaymentID").getAsString())) continue;
            JsonObject row = requestRow(store, r);
            row.addProperty("CollectionUserBranch", branchOfUser(store, r.get("ABPR_CollectionUser").getAsString()));
            row.addProperty("ISTransfer", "0");
            out.add(row);
        }
        return list(out, "SelectPaymentCollection", "No payment request found");
    }

    /** VerificationListRequest: approves (1) or rejects (2) each listed pending request. */
    static Object verifyPaymentRequests(JsonObject body, Store store) {
        JsonArray items = body.has("PROP_PaymentRequest_VerificationList") && body.get("PROP_PaymentRequest_VerificationList").isJsonArray()
                ? body.getAsJsonArray("PROP_PaymentRequest_VerificationList") : new JsonArray();
        if (items.isEmpty()) return reply(0, "Select at least one request", null);
        int approved = 0, rejected = 0, skipped = 0;
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject r = store.find("paymentRequests", "ABPR_ID", str(item, "ABPR_ID"));
            String decision = str(item, "ABPR_IsApprove");
            if (r == null || !r.get("ABPR_IsApprove").getAsString().equals("0") || !(decision.equals("1") || decision.equals("2"))) {
                skipped++;
                continue;
            }
            r.addProperty("ABPR_IsApprove", decision);
            r.addProperty("ABPR_ApproveUser", str(item, "ABPR_ApproveUser"));
            r.addProperty("ABPR_Approve_Remarks", str(item, "ABPR_Approve_Remarks"));
            r.addProperty("ABPR_Approve_IsMobile", "1");
            r.addProperty("ABPR_ApproveDate", LocalDate.now().format(DMY));
            r.addProperty("ApproveDate", LocalDate.now().format(YMD));
            if (decision.equals("1")) approved++; else rejected++;
        }
        return one("Verification", "ReturnMsg", approved + " approved, " + rejected + " rejected"
                + (skipped > 0 ? ", " + skipped + " not pending" : "") + " successfully");
    }

    static List<JsonObject> requests(Store store, String userType, String from, String to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.table("paymentRequests")) {
            JsonObject r = e.getAsJsonObject();
            if (!userType.isEmpty() && !userType.equals(r.get("ABPR_UserType").getAsString())) continue;
            if (!inRange(r.get("CreatedDate").getAsString(), from, to)) continue;
            out.add(r);
        }
        return out;
    }

    /** A stored request with the names the lists show. */
    static JsonObject requestRow(Store store, JsonObject r) {
        JsonObject row = r.deepCopy();
        String status = r.get("ABPR_IsApprove").getAsString();
        row.addProperty("AprroveStatus", status.equals("1") ? "Approved" : status.equals("2") ? "Rejected" : "Pending");
        JsonObject mode = store.find("paymentRequestModes", "ABPR_ModeOfPaymentID", r.get("ABPR_ModeOfPaymentID"));
        row.addProperty("ModeOfPayment", mode == null ? "" : mode.get("ABPR_PaymentName").getAsString());
        row.addProperty("CollectionUser", userName(store, r.get("ABPR_UserType").getAsString(), r.get("ABPR_UserID").getAsString()));
        row.addProperty("RequestedBy", staffName(store, r.get("ABPR_CollectionUser").getAsString()));
        row.addProperty("ApproveByUser", r.has("ABPR_ApproveUser") ? staffName(store, r.get("ABPR_ApproveUser").getAsString()) : "");
        JsonObject city = cityOf(store, r.get("ABPR_UserType").getAsString(), r.get("ABPR_UserID").getAsString());
        row.addProperty("CM_CityName", city == null ? "" : city.get("CM_CityName").getAsString());
        return row;
    }

    // ---- branches and agents ----

    static Object onlineAgents(JsonObject body, Store store) {
        JsonArray out = new JsonArray();
        for (JsonObject a : store.where("agents", "CompanyID", str(body, "CM_CompanyID"))) {
            JsonObject o = new JsonObject();
            o.addProperty("AM_AgentID", a.get("AgentID").getAsString());
            o.addProperty("AM_AgentName", a.get("AgentName").getAsString());
            o.addProperty("CM_CompanyID", a.get("CompanyID").getAsString());
            o.addProperty("PBAM_IsActive", "1");
            out.add(o);
        }
        return list(out, "AllOnlineBranchAgent", "No agent found");
    }

    static Object branchList(JsonObject body, Store store) {
        JsonArray out = new JsonArray();
        for (JsonObject b : store.where("branches", "CompanyID", str(body, "CM_CompanyID"))) {
            JsonObject o = new JsonObject();
            o.addProperty("BM_BranchID", b.get("BranchID").getAsString());
            o.addProperty("BM_BranchName", b.get("BranchName").getAsString());
            o.addProperty("BM_BranchCode", b.get("BranchCode").getAsString());
            o.addProperty("BM_IsPrepaid", b.get("BM_IsPrepaid").getAsString());
            o.addProperty("BM_IsPrepaidBranchForParcel", b.has("BM_IsPrepaidBranchForParcel") ? b.get("BM_IsPrepaidBranchForParcel").getAsString() : "0");
            o.addProperty("BM_IsActive", "1");
            o.addProperty("BM_Address", b.get("Address").getAsString());
            o.addProperty("BM_ContactNo", b.get("ContactNo").getAsString());
            o.addProperty("CM_CityID", b.get("CityID").getAsString());
            o.addProperty("CM_CompanyID", b.get("CompanyID").getAsString());
            o.addProperty("ParcelBalance", money(b.has("ParcelBalance") ? b.get("ParcelBalance").getAsDouble() : 0));
            out.add(o);
        }
        return list(out, "BranchList", "No branch found");
    }

    // ---- vouchers ----

    /** VoucherAddEditRequest: type "0" credits the branch/agent (it owes less), "1" debits it. */
    static Object addVoucher(JsonObject body, Store store) {
        String userType = str(body, "ABPV_UserType");
        String userId = str(body, "ABPV_UserID");
        double amount = num(str(body, "ABPV_Amount"));
        String refusal = userName(store, userType, userId) == null ? (userType.equals("2") ? "Select Agent" : "Select Branch")
                : amount <= 0 ? "Enter Valid Amount"
                : null;
        if (refusal != null) return reply(0, refusal, null);
        JsonObject row = new JsonObject();
        for (String k : new String[]{"CM_CompanyID", "ABPV_UserType", "ABPV_UserID", "BUM_BranchUserID", "ABPV_VoucherType", "ABPV_VoucherNo", "ABPV_Remarks"}) {
            row.addProperty(k, str(body, k));
        }
        row.addProperty("ABPV_Amount", amount);
        row.addProperty("CreatedDate", LocalDate.now().format(YMD));
        store.insert("vouchers", row, "ABPV_ID");
        return one("VoucherDetail", "RerurnMsg", (str(body, "ABPV_VoucherType").equals("1") ? "Debit" : "Credit")
                + " voucher of " + money(amount) + " saved successfully");
    }

    static Object branchVouchers(JsonObject body, Store store) {
        return vouchers(body, store, "1", str(body, "BM_BranchID"), "BM_BranchID", "BM_BranchName", "BranchPaymentVoucher_Select");
    }

    static Object agentVouchers(JsonObject body, Store store) {
        return vouchers(body, store, "2", str(body, "AM_AgentID"), "AM_AgentID", "AM_AgentName", "AgentPaymentVoucher_Select");
    }

    /** Vouchers of one user type saved between FromDate and ToDate; id "" or "0" means all. */
    static Object vouchers(JsonObject body, Store store, String userType, String id, String idKey, String nameKey, String listKey) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.table("vouchers")) {
            JsonObject v = e.getAsJsonObject();
            if (!v.get("ABPV_UserType").getAsString().equals(userType)) continue;
            if (!id.isEmpty() && !id.equals("0") && !id.equals(v.get("ABPV_UserID").getAsString())) continue;
            if (!inRange(v.get("CreatedDate").getAsString(), str(body, "FromDate"), str(body, "ToDate"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("ABPV_ID", v.get("ABPV_ID").getAsString());
            o.addProperty("ABPV_VoucherNo", v.get("ABPV_VoucherNo").getAsString());
            o.addProperty("ABPV_Remarks", v.get("ABPV_Remarks").getAsString());
            o.addProperty(idKey, v.get("ABPV_UserID").getAsString());
            o.addProperty(nameKey, userName(store, userType, v.get("ABPV_UserID").getAsString()));
            o.addProperty("CreateDate", iso(v.get("CreatedDate").getAsString()).format(DMY));
            boolean debit = v.get("ABPV_VoucherType").getAsString().equals("1");
            o.addProperty("CreditAmount", debit ? 0 : v.get("ABPV_Amount").getAsDouble());
            o.addProperty("DebitAmount", debit ? v.get("ABPV_Amount").getAsDouble() : 0);
            out.add(o);
        }
        return list(out, listKey, "No voucher found");
    }

    // ---- outstanding and ledgers ----

    /** One ledger entry of a branch or agent. */
    record Entry(LocalDate date, String type, double amount, String mode, String number, String remarks, JsonObject booking) {
    }

    /** Every entry of a branch (userType "1") or agent ("2"), oldest first. */
    static List<Entry> entries(Store store, String userType, String id) {
        List<Entry> out = new ArrayList<>();
        boolean agent = userType.equals("2");
        for (JsonElement e : store.table("bookings")) {
            JsonObject b = e.getAsJsonObject();
            String agentId = b.has("AgentID") ? b.get("AgentID").getAsString() : "0";
            boolean mine = agent ? agentId.equals(id) : agentId.equals("0") && b.get("BranchID").getAsString().equals(id);
            String status = b.has("Status") ? b.get("Status").getAsString() : "";
            if (!mine || !(status.equals("Confirmed") || status.equals("Cancelled"))) continue;
            double net = b.get("NetAmount").getAsDouble();
            out.add(new Entry(dmy(b.get("BookingDate").getAsString()), "1", net, "", b.get("PNR").getAsString(), "", b));
            if (status.equals("Cancelled")) {
                double charge = b.has("CancelCharge") ? b.get("CancelCharge").getAsDouble() : 0;
                LocalDate when = b.has("CancelDate") ? dmy(b.get("CancelDate").getAsString()) : dmy(b.get("BookingDate").getAsString());
                out.add(new Entry(when, "0", -(net - charge), "", b.get("PNR").getAsString(), "", b));
            }
        }
        for (JsonElement e : store.table("paymentRequests")) {
            JsonObject r = e.getAsJsonObject();
            if (!r.get("ABPR_UserType").getAsString().equals(userType) || !r.get("ABPR_UserID").getAsString().equals(id)
                    || !r.get("ABPR_IsApprove").getAsString().equals("1")) continue;
            JsonObject mode = store.find("paymentRequestModes", "ABPR_ModeOfPaymentID", r.get("ABPR_ModeOfPaymentID"));
            String number = r.get("ABPR_ChequeNo").getAsString().isEmpty() ? r.get("ABPR_TransactionID").getAsString() : r.get("ABPR_ChequeNo").getAsString();
            out.add(new Entry(iso(r.get("ApproveDate").getAsString()), "2", -r.get("ABPR_Amount").getAsDouble(),
                    mode == null ? "" : mode.get("ABPR_PaymentName").getAsString(), number, r.get("ABPR_Remarks").getAsString(), null));
        }
        for (JsonElement e : store.table("vouchers")) {
            JsonObject v = e.getAsJsonObject();
            if (!v.get("ABPV_UserType").getAsString().equals(userType) || !v.get("ABPV_UserID").getAsString().equals(id)) continue;
            boolean debit = v.get("ABPV_VoucherType").getAsString().equals("1");
            double amount = v.get("ABPV_Amount").getAsDouble();
            out.add(new Entry(iso(v.get("CreatedDate").getAsString()), "3", debit ? amount : -amount,
                    debit ? "Debit Voucher" : "Credit Voucher", v.get("ABPV_VoucherNo").getAsString(), v.get("ABPV_Remarks").getAsString(), null));
        }
        if (agent) {
            for (JsonObject c : store.where("agentVoucherCredits", "AgentID", id)) {
                out.add(new Entry(iso(c.get("CreatedDate").getAsString()), "2", -c.get("Amount").getAsDouble(),
                        "Voucher Credit", c.get("VoucherNo").getAsString(), c.get("Remarks").getAsString(), null));
            }
        }
        for (JsonElement e : store.table(agent ? "agentRecharges" : "branchRecharges")) {
            JsonObject r = e.getAsJsonObject();
            if (!r.get(agent ? "AgentID" : "BranchID").getAsString().equals(id)) continue;
            out.add(new Entry(iso(r.get("CreatedDate").getAsString()), "5", -r.get("Amount").getAsDouble(),
                    r.has("PaymentMode") ? r.get("PaymentMode").getAsString() : "", r.has("TransactionNo") ? r.get("TransactionNo").getAsString() : "",
                    r.has("Remarks") ? r.get("Remarks").getAsString() : "", null));
        }
        out.sort(Comparator.comparing(Entry::date));
        return out;
    }

    static double balance(Store store, String userType, String id) {
        double total = 0;
        for (Entry e : entries(store, userType, id)) total += e.amount();
        return total;
    }

    /** OutstandingRequest -> every branch of the company with its balance; the first row carries the totals. */
    static Object branchOutstanding(JsonObject body, Store store) {
        JsonArray out = new JsonArray();
        double get = 0, give = 0;
        for (JsonObject b : store.where("branches", "CompanyID", str(body, "CM_CompanyID"))) {
            String id = b.get("BranchID").getAsString();
            double balance = balance(store, "1", id);
            if (balance > 0) get += balance; else give -= balance;
            JsonObject o = new JsonObject();
            o.addProperty("UserID", id);
            o.addProperty("UserName", b.get("BranchName").getAsString());
            o.addProperty("UserType", "1");
            o.addProperty("UserNameType", "Branch");
            o.addProperty("CM_CityID", b.get("CityID").getAsString());
            JsonObject city = store.find("cities", "CM_CityID", b.get("CityID"));
            o.addProperty("CM_CityName", city == null ? "" : city.get("CM_CityName").getAsString());
            o.addProperty("CM_CompanyID", b.get("CompanyID").getAsString());
            o.addProperty("TotalBalance", round(balance));
            out.add(o);
        }
        for (JsonElement e : out) {
            e.getAsJsonObject().addProperty("YouWillGet", money(get));
            e.getAsJsonObject().addProperty("YouWillGive", money(give));
        }
        return list(out, "AllBranchOutStandinglist", "No branch found");
    }

    static Object agentOutstanding(JsonObject body, Store store) {
        return list(agentRows(store, store.where("agents", "CompanyID", str(body, "CM_CompanyID"))), "AllAgentOutStandingList", "No agent found");
    }

    /** AgentWiseReportRequest -> the agents of one city with their balances. */
    static Object agentWiseOutstanding(JsonObject body, Store store) {
        List<JsonObject> agents = new ArrayList<>();
        for (JsonObject a : store.where("agents", "CompanyID", str(body, "CM_CompanyID"))) {
            if (a.get("CityID").getAsString().equals(str(body, "CM_CityID"))) agents.add(a);
        }
        return list(agentRows(store, agents), "Verification", "No agent found in this city");
    }

    static JsonArray agentRows(Store store, List<JsonObject> agents) {
        JsonArray out = new JsonArray();
        for (JsonObject a : agents) {
            String id = a.get("AgentID").getAsString();
            JsonObject o = new JsonObject();
            o.addProperty("UserID", id);
            o.addProperty("UserName", a.get("AgentName").getAsString());
            o.addProperty("UserType", "2");
            o.addProperty("UserNameType", "Agent");
            JsonObject city = store.find("cities", "CM_CityID", a.get("CityID"));
            o.addProperty("CM_CityName", city == null ? "" : city.get("CM_CityName").getAsString());
            o.addProperty("TotalBalance", round(balance(store, "2", id)));
            out.add(o);
        }
        return out;
    }

    /**
     * The ledger of one branch or agent (UM_UserID): one row per day and transaction type with the
     * running balance. FilterType "1" keeps the days between FromDate and ToDate (yyyy-MM-dd).
     */
    static Object ledger(JsonObject body, Store store, String userType, String listKey) {
        String id = str(body, "UM_UserID");
        if (userName(store, userType, id) == null) return reply(0, "Branch or agent not found", null);
        boolean filter = str(body, "FilterType").equals("1");
        Map<String, double[]> groups = new LinkedHashMap<>();
        Map<String, Entry> firsts = new LinkedHashMap<>();
        for (Entry e : entries(store, userType, id)) {
            String key = e.date().format(YMD) + "|" + e.type();
            groups.computeIfAbsent(key, k -> new double[1])[0] += e.amount();
            firsts.putIfAbsent(key, e);
        }
        JsonArray out = new JsonArray();
        double running = 0;
        for (Map.Entry<String, double[]> g : groups.entrySet()) {
            Entry e = firsts.get(g.getKey());
            double opening = running;
            running += g.getValue()[0];
            if (filter && !inRange(e.date().format(YMD), str(body, "FromDate"), str(body, "ToDate"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("CollectionDate", e.date().format(DMY));
            o.addProperty("DateRange", e.date().format(DMY));
            o.addProperty("OSAL_TransctionType", e.type());
            o.addProperty("TransctionType", TYPES.get(e.type()));
            o.addProperty("OSAL_Amount", round(g.getValue()[0]));
            o.addProperty("OSAL_OpeningBalance", round(opening));
            o.addProperty("OSAL_ClosingBalance", round(running));
            o.addProperty("DetailID", e.date().format(DateTimeFormatter.BASIC_ISO_DATE));
            o.addProperty("UserID", id);
            o.addProperty("OSAL_UserID", id);
            o.addProperty("UserType", userType);
            o.addProperty("CM_CompanyID", str(body, "CM_CompanyID"));
            out.add(o);
        }
        return list(out, listKey, "No transaction found");
    }

    /** The entries of one ledger row: UM_UserID, OSAL_TransctionType and DetailID (the day, yyyyMMdd). */
    static Object ledgerDetail(JsonObject body, Store store, String userType, String listKey) {
        String type = str(body, "OSAL_TransctionType");
        LocalDate day;
        try {
            day = LocalDate.parse(str(body, "DetailID"), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (DateTimeParseException e) {
            return reply(0, "Invalid detail", null);
        }
        JsonArray out = new JsonArray();
        for (Entry e : entries(store, userType, str(body, "UM_UserID"))) {
            if (!e.type().equals(type) || !e.date().equals(day)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("CollectionDate", e.date().format(DMY));
            o.addProperty("Amount", round(e.amount()));
            o.addProperty("ModeOfPayment", e.mode());
            o.addProperty("TransactionNo", e.number());
            o.addProperty("Remarks", e.remarks());
            out.add(o);
        }
        return list(out, listKey, "No transaction found");
    }

    /**
     * JourneyRequest -> the bookings (AmountType "1") or cancellations ("0") of a branch
     * (BM_BranchID) or agent (AM_AgentID) on one day (JourneyDate, yyyy-MM-dd).
     */
    static Object bookingCancelSummary(JsonObject body, Store store) {
        String agentId = str(body, "AM_AgentID");
        boolean agent = !agentId.isEmpty() && !agentId.equals("0");
        String id = agent ? agentId : str(body, "BM_BranchID");
        String type = str(body, "AmountType");
        JsonArray out = new JsonArray();
        for (Entry e : entries(store, agent ? "2" : "1", id)) {
            if (!e.type().equals(type) || !e.date().format(YMD).equals(str(body, "JourneyDate"))) continue;
            JsonObject b = e.booking();
            JsonObject o = new JsonObject();
            o.addProperty("JM_PNRNO", b.get("PNR").getAsString());
            JsonArray pax = b.getAsJsonArray("passengers");
            o.addProperty("JM_PassengerName", pax.isEmpty() ? "" : pax.get(0).getAsJsonObject().get("Name").getAsString());
            List<String> seats = new ArrayList<>();
            pax.forEach(p -> seats.add(p.getAsJsonObject().get("SeatNo").getAsString()));
            o.addProperty("JM_Seats", String.join(",", seats));
            o.addProperty("JM_Phone1", b.get("Mobile").getAsString());
            o.addProperty("JDate", b.get("JourneyDate").getAsString());
            o.addProperty("BDate", b.get("BookingDate").getAsString());
            o.addProperty("CDate", type.equals("0") ? e.date().format(DMY) : "");
            JsonObject routeTime = store.find("routeTimes", "RouteTimeID", b.get("RouteTimeID"));
            JsonObject route = routeTime == null ? null : store.find("routes", "RouteID", routeTime.get("RouteID"));
            JsonObject bus = routeTime == null ? null : store.find("buses", "BM_BusID", routeTime.get("BM_BusID"));
            o.addProperty("ServiceName", route == null ? "" : route.get("RouteName").getAsString());
            o.addProperty("BM_BusNo", bus == null ? "" : bus.get("BM_BusNo").getAsString());
            double total = b.get("TotalAmount").getAsDouble();
            o.addProperty("BFare", total);
            o.addProperty("AFare", pax.isEmpty() ? 0 : round(total / pax.size()));
            o.addProperty("Comm", b.has("Discount") ? b.get("Discount").getAsDouble() : 0);
            o.addProperty("CanChgs", type.equals("0") && b.has("CancelCharge") ? b.get("CancelCharge").getAsDouble() : 0);
            o.addProperty("GST", 0);
            o.addProperty("NetAmt", round(e.amount()));
            o.addProperty("Branch", userName(store, "1", b.get("BranchID").getAsString()));
            o.addProperty("BookedBy", staffName(store, b.has("BookedByUserID") ? b.get("BookedByUserID").getAsString() : ""));
            o.addProperty("AmountType", type);
            out.add(o);
        }
        return list(out, "DailyLedgerEntry_Details", "No booking found");
    }

    /**
     * AgentAndBranchCollectionRequest: ReportType "1" branches, "2" agents; ReportID one of them or
     * "0" all; ABPR_IsApprove -1 all; ABPR_ModeOfPaymentID "0" all; FromDate/ToDate yyyy-MM-dd.
     */
    static Object collectionReport(JsonObject body, Store store) {
        String reportType = str(body, "ReportType");
        String reportId = str(body, "ReportID");
        String status = str(body, "ABPR_IsApprove");
        String mode = str(body, "ABPR_ModeOfPaymentID");
        JsonArray out = new JsonArray();
        for (JsonObject r : requests(store, reportType, str(body, "FromDate"), str(body, "ToDate"))) {
            if (!reportId.isEmpty() && !reportId.equals("0") && !reportId.equals(r.get("ABPR_UserID").getAsString())) continue;
            if (!status.isEmpty() && !status.equals("-1") && !status.equals(r.get("ABPR_IsApprove").getAsString())) continue;
            if (!mode.isEmpty() && !mode.equals("0") && !mode.equals(r.get("ABPR_ModeOfPaymentID").getAsString())) continue;
            JsonObject row = requestRow(store, r);
            row.addProperty("ReportHeader", (reportType.equals("2") ? "Agent" : "Branch") + " Collection Report");
            row.addProperty("PrintBy", staffName(store, str(body, "BUM_BranchUserID")));
            out.add(row);
        }
        return list(out, "AgentAndBranchCollection", "No collection found");
    }

    // ---- agent recharge and credit ----

    /** CompanySearch: agents of the company, of one city when CM_CityID is set, matching Search by agent or city name. */
    static Object companyAgents(JsonObject body, Store store) {
        String city = str(body, "CM_CityID");
        String search = str(body, "Search").toLowerCase();
        JsonArray out = new JsonArray();
        for (JsonObject a : store.where("agents", "CompanyID", str(body, "CM_CompanyID"))) {
            if (!city.isEmpty() && !city.equals("0") && !city.equals(a.get("CityID").getAsString())) continue;
            JsonObject c = store.find("cities", "CM_CityID", a.get("CityID"));
            String cityName = c == null ? "" : c.get("CM_CityName").getAsString();
            if (!search.isEmpty() && !a.get("AgentName").getAsString().toLowerCase().contains(search)
                    && !cityName.toLowerCase().contains(search)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("AgentID", a.get("AgentID").getAsString());
            o.addProperty("AgentName", a.get("AgentName").getAsString());
            o.addProperty("CAM_IsOnline", "1");
            o.addProperty("CAM_SetAgentName", a.get("AgentName").getAsString());
            o.addProperty("CAM_CompanyAgentID", a.get("AgentID").getAsString());
            out.add(o);
        }
        return out.isEmpty() ? reply(0, "No agent found", null) : reply(1, "Success", out);
    }

    /** The agent's recharge balance: its opening balance plus recharges and credit entries. */
    static double wallet(Store store, String agentId) {
        JsonObject agent = store.find("agents", "AgentID", agentId);
        double total = agent != null && agent.has("Balance") ? agent.get("Balance").getAsDouble() : 0;
        for (JsonObject r : store.where("agentRecharges", "AgentID", agentId)) total += r.get("Amount").getAsDouble();
        for (JsonObject r : store.where("agentCredits", "AgentID", agentId)) total += r.get("Amount").getAsDouble();
        return total;
    }

    static Object agentBalance(JsonObject body, Store store) {
        String id = str(body, "CAM_CompanyAgentID");
        String name = userName(store, "2", id);
        if (name == null) return reply(0, "Agent not found", null);
        JsonObject o = new JsonObject();
        o.addProperty("CAM_SetAgentName", name);
        o.addProperty("CARM_Balance", money(wallet(store, id)));
        JsonArray out = new JsonArray();
        out.add(o);
        return reply(1, "Success", out);
    }

    /** Stores a recharge of an agent and answers with the recharge's status text. */
    static JsonObject addAgentRecharge(Store store, String agentId, double amount, String mode, String number, String remarks, String userId) {
        JsonObject row = new JsonObject();
        row.addProperty("AgentID", agentId);
        row.addProperty("Amount", amount);
        row.addProperty("PaymentMode", mode);
        row.addProperty("TransactionNo", number);
        row.addProperty("Remarks", remarks);
        row.addProperty("UserID", userId);
        row.addProperty("CreatedDate", LocalDate.now().format(YMD));
        return store.insert("agentRecharges", row, "RechargeID");
    }

    /** AgentRechargeEntryRequest -> ChartSmsStatusResponse; the app closes on the status text "Success". */
    static Object agentRecharge(JsonObject body, Store store) {
        String id = str(body, "CAM_CompanyAgentID");
        double amount = num(str(body, "CARM_Recharge"));
        String refusal = userName(store, "2", id) == null ? "Select Agent" : amount <= 0 ? "Enter Valid Recharge Amount" : null;
        if (refusal != null) return statusList(refusal);
        addAgentRecharge(store, id, amount, str(body, "CARM_PaymentMode"), str(body, "CRAM_ChequeDraftCard"), str(body, "CRAM_Remarks"), str(body, "UM_UserID"));
        return statusList("Success");
    }

    static JsonObject statusList(String status) {
        JsonObject item = new JsonObject();
        item.addProperty("Status", status);
        JsonArray list = new JsonArray();
        list.add(item);
        JsonObject data = new JsonObject();
        data.add("Status", list);
        return reply(1, status, data);
    }

    /** CompanyCityUserRequest -> the pending recharge requests of the agents of the city. */
    static Object agentRechargeRequests(JsonObject body, Store store) {
        JsonArray out = new JsonArray();
        for (JsonObject r : store.where("agentRechargeRequests", "CompanyID", str(body, "CompanyID"))) {
            JsonObject a = store.find("agents", "AgentID", r.get("AgentID"));
            if (a == null || !r.get("Status").getAsString().equals("Pending")) continue;
            if (!str(body, "CityID").isEmpty() && !str(body, "CityID").equals("0") && !a.get("CityID").getAsString().equals(str(body, "CityID"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("ARR_ID", r.get("ARR_ID").getAsInt());
            o.addProperty("ARR_Amount", money(r.get("Amount").getAsDouble()));
            o.addProperty("ARR_Remarks", r.get("Remarks").getAsString());
            o.addProperty("ARR_CreatedDate", iso(r.get("CreatedDate").getAsString()).format(DMY));
            o.addProperty("AM_AgentID", a.get("AgentID").getAsInt());
            o.addProperty("CAM_CompanyAgentID", a.get("AgentID").getAsString());
            o.addProperty("CAM_SetAgentName", a.get("AgentName").getAsString());
            o.addProperty("CM_CompanyID", a.get("CompanyID").getAsInt());
            o.addProperty("CM_CityID", a.get("CityID").getAsInt());
            JsonObject c = store.find("cities", "CM_CityID", a.get("CityID"));
            o.addProperty("CM_CityName", c == null ? "" : c.get("CM_CityName").getAsString());
            o.addProperty("Approve", 1);
            o.addProperty("Decline", 1);
            out.add(o);
        }
        return out.isEmpty() ? reply(0, "No recharge request found", null) : reply(1, "Success", out);
    }

    /** AgentRechargeRequest: Status 1 accepts (the agent is recharged with ChangeAmount), 0 declines. */
    static Object answerAgentRechargeRequest(JsonObject body, Store store) {
        JsonObject r = store.find("agentRechargeRequests", "ARR_ID", str(body, "ID"));
        String msg;
        String status = "0";
        if (r == null || !r.get("Status").getAsString().equals("Pending")) {
            msg = "Recharge request is not pending";
        } else if (str(body, "Status").equals("1")) {
            double amount = num(str(body, "ChangeAmount", "Recharge"));
            addAgentRecharge(store, r.get("AgentID").getAsString(), amount, "Recharge Request", "", r.get("Remarks").getAsString(), str(body, "UM_UserID"));
            r.addProperty("Status", "Accepted");
            msg = "Recharge request accepted successfully";
            status = "1";
        } else {
            r.addProperty("Status", "Declined");
            msg = "Recharge request declined successfully";
            status = "1";
        }
        JsonObject item = new JsonObject();
        item.addProperty("RetMsg", msg);
        item.addProperty("Status", status);
        JsonArray list = new JsonArray();
        list.add(item);
        JsonObject data = new JsonObject();
        data.add("SMS", list);
        return reply(1, msg, data);
    }

    /** app.request.AgentPaymentRequest -> SimpleResponse: a credit given to the agent. */
    static Object agentCredit(JsonObject body, Store store) {
        String id = str(body, "AgentID");
        double amount = num(str(body, "Amount"));
        String refusal = userName(store, "2", id) == null ? "Select Agent" : amount <= 0 ? "Enter Valid Credit Amount" : null;
        if (refusal != null) return reply(0, refusal, null);
        JsonObject row = new JsonObject();
        row.addProperty("AgentID", id);
        row.addProperty("Amount", amount);
        row.addProperty("PaymentMode", str(body, "PaymentMode"));
        row.addProperty("ChequeNo", str(body, "ChequeNo"));
        row.addProperty("Remarks", str(body, "Remarks"));
        row.addProperty("UserID", str(body, "UserID"));
        row.addProperty("CreatedDate", LocalDate.now().format(YMD));
        store.insert("agentCredits", row, "CreditID");
        return reply(1, "Credit of " + money(amount) + " given to " + userName(store, "2", id), new JsonObject());
    }

    // ---- prepaid branch recharge ----

    /** Recharge balance of a prepaid branch: its recharges less its sold bookings. */
    static double prepaidBalance(Store store, String branchId) {
        double total = 0;
        for (JsonObject r : store.where("branchRecharges", "BranchID", branchId)) total += r.get("Amount").getAsDouble();
        for (Entry e : entries(store, "1", branchId)) {
            if (e.type().equals("1") || e.type().equals("0")) total -= e.amount();
        }
        return total;
    }

    static JsonObject addBranchRecharge(Store store, String branchId, double amount, String mode, String number, String remarks, String userId) {
        JsonObject row = new JsonObject();
        row.addProperty("BranchID", branchId);
        row.addProperty("Amount", amount);
        row.addProperty("PaymentMode", mode);
        row.addProperty("TransactionNo", number);
        row.addProperty("Remarks", remarks);
        row.addProperty("UserID", userId);
        row.addProperty("CreatedDate", LocalDate.now().format(YMD));
        return store.insert("branchRecharges", row, "RechargeID");
    }

    static Object prepaidBranches(JsonObject body, Store store) {
        JsonArray out = new JsonArray();
        for (JsonObject b : store.where("branches", "CompanyID", str(body, "CM_CompanyID"))) {
            if (!b.get("BM_IsPrepaid").getAsString().equals("1")) continue;
            JsonObject o = new JsonObject();
            o.addProperty("BM_BranchID", b.get("BranchID").getAsString());
            o.addProperty("BM_BranchName", b.get("BranchName").getAsString());
            o.addProperty("Balance", money(prepaidBalance(store, b.get("BranchID").getAsString())));
            out.add(o);
        }
        return out.isEmpty() ? reply(0, "No prepaid branch found", null) : reply(1, "Success", out);
    }

    static boolean prepaid(Store store, String branchId) {
        JsonObject b = store.find("branches", "BranchID", branchId);
        return b != null && b.get("BM_IsPrepaid").getAsString().equals("1");
    }

    /** BranchRecharge -> MassageListResponse. */
    static Object branchRecharge(JsonObject body, Store store) {
        String id = str(body, "BM_BranchID");
        double amount = num(str(body, "BRM_Recharge"));
        String refusal = !prepaid(store, id) ? "Select Prepaid Branch" : amount <= 0 ? "Enter Valid Recharge Amount" : null;
        if (refusal == null) {
            addBranchRecharge(store, id, amount, str(body, "BRM_PaymentMode"), str(body, "BRM_Bank"), str(body, "BRM_Remarks"), str(body, "UM_UserID"));
        }
        JsonObject item = new JsonObject();
        item.addProperty("Massage", refusal == null ? "Branch recharged successfully. Balance " + money(prepaidBalance(store, id)) : refusal);
        item.addProperty("Status", refusal == null ? 1 : 0);
        JsonArray out = new JsonArray();
        out.add(item);
        return reply(1, item.get("Massage").getAsString(), out);
    }

    /** ChequePaymentRequest: a prepaid branch reports a payment; it waits as a recharge request. */
    static Object fundTransfer(JsonObject body, Store store) {
        String id = str(body, "BM_BranchID");
        double amount = num(str(body, "PBFT_Amount"));
        String refusal = !prepaid(store, id) ? "Fund transfer is only for prepaid branches" : amount <= 0 ? "Enter Valid Amount" : null;
        if (refusal == null) {
            JsonObject row = new JsonObject();
            row.addProperty("CompanyID", str(body, "CM_CompanyID"));
            row.addProperty("BranchID", id);
            row.addProperty("UserID", str(body, "UM_UserID"));
            row.addProperty("Amount", amount);
            row.addProperty("Remarks", str(body, "PBFT_Remarks"));
            row.addProperty("PaymentMode", str(body, "PBFT_PaymentMode"));
            row.addProperty("ChequeNo", str(body, "PBFT_ChequeNo"));
            LocalDate date = parseAny(str(body, "PBFT_Date"));
            row.addProperty("CreatedDate", (date == null ? LocalDate.now() : date).format(YMD));
            row.addProperty("Status", 2);
            store.insert("branchRechargeRequests", row, "BRR_ID");
        }
        JsonObject item = new JsonObject();
        item.addProperty("Message", refusal == null ? "Fund transfer of " + money(amount) + " sent for approval" : refusal);
        item.addProperty("Status", refusal == null ? 1 : 0);
        JsonArray out = new JsonArray();
        out.add(item);
        return reply(1, item.get("Message").getAsString(), out);
    }

    /** CompanyBookingStatus -> the branch recharge requests with BRR_Status (2 pending). */
    static Object branchRechargeRequests(JsonObject body, Store store) {
        JsonArray out = new JsonArray();
        for (JsonObject r : store.where("branchRechargeRequests", "CompanyID", str(body, "CM_CompanyID"))) {
            if (!r.get("Status").getAsString().equals(str(body, "BRR_Status"))) continue;
            JsonObject b = store.find("branches", "BranchID", r.get("BranchID"));
            JsonObject u = store.find("users", "UserID", r.get("UserID"));
            JsonObject o = new JsonObject();
            o.addProperty("BRR_ID", r.get("BRR_ID").getAsString());
            o.addProperty("BRR_Amount", money(r.get("Amount").getAsDouble()));
            o.addProperty("BRR_Remarks", r.get("Remarks").getAsString());
            o.addProperty("BRR_RequestDate", iso(r.get("CreatedDate").getAsString()).format(DMY));
            o.addProperty("BM_BranchName", b == null ? "" : b.get("BranchName").getAsString());
            o.addProperty("BM_ContactNo", b == null ? "" : b.get("ContactNo").getAsString());
            o.addProperty("BUM_FullName", u == null ? "" : u.get("Name").getAsString());
            o.addProperty("BUM_UserName", u == null ? "" : u.get("UserName").getAsString());
            o.addProperty("OS_OTPForRechargeRequest", 0);
            o.addProperty("BRR_OTP", "");
            o.addProperty("OTPSenMobileNo", "");
            o.addProperty("SMSString", "");
            out.add(o);
        }
        return out.isEmpty() ? reply(0, "No recharge request found", null) : reply(1, "Success", out);
    }

    /** RequestStatusUpdateRequest: BRR_Status 1 accepts (the branch is recharged), 0 declines. */
    static Object answerBranchRechargeRequest(JsonObject body, Store store) {
        JsonObject r = store.find("branchRechargeRequests", "BRR_ID", str(body, "BRR_ID"));
        String msg;
        String status = "1";
        if (r == null || r.get("Status").getAsInt() != 2) {
            msg = "Recharge request is not pending";
            status = "0";
        } else if (str(body, "BRR_Status").equals("1")) {
            addBranchRecharge(store, r.get("BranchID").getAsString(), r.get("Amount").getAsDouble(), r.get("PaymentMode").getAsString(),
                    r.get("ChequeNo").getAsString(), r.get("Remarks").getAsString(), str(body, "UM_UserID"));
            r.addProperty("Status", 1);
            msg = "Recharge request accepted successfully";
        } else {
            r.addProperty("Status", 0);
            msg = "Recharge request declined successfully";
        }
        JsonObject item = new JsonObject();
        item.addProperty("Massage", msg);
        item.addProperty("Status", status);
        JsonArray list = new JsonArray();
        list.add(item);
        JsonObject data = new JsonObject();
        data.add("Table", list);
        return reply(1, msg, data);
    }

    /** RechargeRequest: a parcel recharge of a branch, shown as ParcelBalance in GetAllBranchList. */
    static Object parcelRecharge(JsonObject body, Store store) {
        JsonObject b = store.find("branches", "BranchID", str(body, "BranchID"));
        double amount = num(str(body, "Recharge"));
        if (b == null) return reply(0, "Select Branch", null);
        if (amount <= 0) return reply(0, "Enter Valid Recharge Amount", null);
        double balance = (b.has("ParcelBalance") ? b.get("ParcelBalance").getAsDouble() : 0) + amount;
        b.addProperty("ParcelBalance", balance);
        JsonObject row = new JsonObject();
        row.addProperty("BranchID", b.get("BranchID").getAsString());
        row.addProperty("Amount", amount);
        row.addProperty("PaymentMode", str(body, "PaymentMode"));
        row.addProperty("Bank", str(body, "Bank"));
        row.addProperty("Remarks", str(body, "Remarks"));
        row.addProperty("UserID", str(body, "UserID"));
        row.addProperty("CreatedDate", LocalDate.now().format(YMD));
        store.insert("parcelRecharges", row, "RechargeID");
        return reply(1, "Parcel recharge of " + money(amount) + " saved. Parcel balance " + money(balance), new JsonObject());
    }

    // ---- expense balance ----

    /** The expense account of a user, opened with nothing in it when the user has none. */
    static JsonObject expenseAccount(Store store, String userId) {
        JsonObject account = store.find("expenseAccounts", "UserID", userId);
        if (account == null) {
            account = new JsonObject();
            account.addProperty("UserID", Integer.parseInt(userId));
            account.addProperty("Balance", 0);
            account.addProperty("CreditTransferLimit", 0);
            account.addProperty("ExpenseBackDateShow", 0);
            account.addProperty("TransferToOtherBranch", 0);
            store.insert("expenseAccounts", account);
        }
        return account;
    }

    /** ExpenseListRequest -> the user's balance and limits, the branches and the transfer days. */
    static Object expenseSettings(JsonObject body, Store store) {
        JsonObject account = expenseAccount(store, str(body, "BranchUserID"));
        JsonObject setting = new JsonObject();
        setting.addProperty("Balance", round(account.get("Balance").getAsDouble()));
        setting.addProperty("CreditTransferLimit", account.get("CreditTransferLimit").getAsDouble());
        setting.addProperty("ExpenseBackDateShow", account.get("ExpenseBackDateShow").getAsInt());
        setting.addProperty("MoreThanTwoDaysTransfer", 0);
        setting.addProperty("TransferToOtherBranch", account.get("TransferToOtherBranch").getAsInt());
        JsonArray settings = new JsonArray();
        settings.add(setting);
        JsonArray branches = new JsonArray();
        for (JsonObject b : store.where("branches", "CompanyID", str(body, "CompanyID"))) {
            JsonObject o = new JsonObject();
            o.addProperty("BM_BranchID", b.get("BranchID").getAsString());
            o.addProperty("BM_BranchName", b.get("BranchName").getAsString());
            o.addProperty("IsSelect", b.get("BranchID").getAsString().equals(str(body, "BranchID")) ? 1 : 0);
            branches.add(o);
        }
        LocalDate date = parseAny(str(body, "ExpenseDate"));
        if (date == null) date = LocalDate.now();
        JsonArray days = new JsonArray();
        String[][] names = {{"1", "Today"}, {"2", "Yesterday"}};
        for (String[] d : names) {
            JsonObject o = new JsonObject();
            o.addProperty("DayID", d[0]);
            o.addProperty("DaysName", d[1]);
            o.addProperty("TransferDate", date.minusDays(Integer.parseInt(d[0]) - 1).format(DMY));
            days.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("BalanceAndSettings", settings);
        data.add("BranchList", branches);
        data.add("DaysList", days);
        return reply(1, "Success", data);
    }

    /** ExpenseInsertRequest: moves Amount from the login user's expense balance to another user's. */
    static Object expenseTransfer(JsonObject body, Store store) {
        String from = str(body, "LoginBranchUserID");
        String to = str(body, "BranchUserID");
        double amount = num(str(body, "Amount"));
        JsonObject source = expenseAccount(store, from);
        JsonObject target = store.find("users", "UserID", to);
        String refusal = target == null ? "Select Branch User"
                : to.equals(from) ? "Select another user"
                : amount <= 0 ? "Enter Valid Amount"
                : amount > source.get("Balance").getAsDouble() ? "Amount is more than your expense balance"
                : source.get("CreditTransferLimit").getAsDouble() > 0 && amount > source.get("CreditTransferLimit").getAsDouble()
                ? "Amount is more than your transfer limit" : null;
        if (refusal != null) return reply(0, refusal, null);
        JsonObject dest = expenseAccount(store, to);
        source.addProperty("Balance", round(source.get("Balance").getAsDouble() - amount));
        dest.addProperty("Balance", round(dest.get("Balance").getAsDouble() + amount));
        JsonObject row = new JsonObject();
        row.addProperty("FromUserID", from);
        row.addProperty("ToUserID", to);
        row.addProperty("ToBranchID", str(body, "BranchID"));
        row.addProperty("Amount", amount);
        row.addProperty("Remarks", str(body, "Remarks"));
        row.addProperty("ExpenseDate", str(body, "ExpenseDate"));
        store.insert("expenseTransfers", row, "TransferID");
        return reply(1, "Balance of " + money(amount) + " transferred to " + target.get("Name").getAsString(), null);
    }

    // ---- agent vouchers (a voucher per sold booking of the agent) ----

    /** What has been credited against one voucher (PNR) so far. */
    static double credited(Store store, String pnr) {
        double total = 0;
        for (JsonObject c : store.where("agentVoucherCredits", "VoucherNo", pnr)) total += c.get("Amount").getAsDouble();
        return total;
    }

    /** AgentVerifyRequest -> the agent's vouchers with an amount still pending. */
    static Object agentVouchersDue(JsonObject body, Store store) {
        String id = str(body, "AgentID");
        JsonArray out = new JsonArray();
        for (Entry e : entries(store, "2", id)) {
            JsonObject b = e.booking();
            if (!e.type().equals("1") || b.get("Status").getAsString().equals("Cancelled")) continue;
            double net = b.get("NetAmount").getAsDouble();
            double done = credited(store, b.get("PNR").getAsString());
            if (net - done <= 0) continue;
            JsonObject o = new JsonObject();
            o.addProperty("AAV_VoucherNo", b.get("PNR").getAsString());
            o.addProperty("AAV_TotalAmount", money(b.get("TotalAmount").getAsDouble()));
            o.addProperty("AAV_Commission", money(b.has("Discount") ? b.get("Discount").getAsDouble() : 0));
            o.addProperty("AAV_TDS", money(0));
            o.addProperty("AAV_NetAmount", money(net));
            o.addProperty("AAV_CreditAmount", money(done));
            o.addProperty("CrAmount", money(done));
            o.addProperty("PendingAmount", money(net - done));
            o.addProperty("AAV_DiscountAmount", money(0));
            o.addProperty("AAV_Status", "2");
            o.addProperty("AAV_IsActive", 1);
            o.addProperty("AAV_PaymentMode", "0");
            o.addProperty("AAV_TransctionNo", "");
            o.addProperty("AAV_Remarks", "");
            o.addProperty("AAV_AssignDate", b.get("BookingDate").getAsString());
            o.addProperty("AM_AgentID", id);
            o.addProperty("AM_AgentName", userName(store, "2", id));
            o.addProperty("CUM_UserID", b.has("BookedByUserID") ? b.get("BookedByUserID").getAsInt() : 0);
            o.addProperty("FromDB", "1");
            out.add(o);
        }
        if (out.isEmpty()) return reply(0, "No outstanding voucher for this agent", null);
        JsonObject data = new JsonObject();
        data.add("AgentOutstanding", out);
        return reply(1, "Success", data);
    }

    /**
     * AgentAssignRequest: each item's CreditAmount is the voucher's credited total after this
     * assignment; the increase is recorded against the voucher and as a payment from the agent.
     */
    static Object assignAgentVouchers(JsonObject body, Store store) {
        String id = str(body, "AgentID");
        if (userName(store, "2", id) == null) return reply(0, "Select Agent", null);
        JsonArray items = body.has("Assign") && body.get("Assign").isJsonArray() ? body.getAsJsonArray("Assign") : new JsonArray();
        double total = 0;
        int vouchers = 0;
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            String pnr = str(item, "VoucherNo");
            JsonObject booking = store.find("bookings", "PNR", pnr);
            if (booking == null || !String.valueOf(booking.get("AgentID").getAsString()).equals(id)) continue;
            double increase = num(str(item, "CreditAmount")) - credited(store, pnr);
            if (increase <= 0) continue;
            JsonObject row = new JsonObject();
            row.addProperty("VoucherNo", pnr);
            row.addProperty("AgentID", id);
            row.addProperty("Amount", round(increase));
            row.addProperty("Remarks", str(item, "Remarks"));
            row.addProperty("UserID", str(body, "UserID"));
            row.addProperty("CreatedDate", LocalDate.now().format(YMD));
            store.insert("agentVoucherCredits", row, "CreditID");
            total += increase;
            vouchers++;
        }
        if (vouchers == 0) return reply(0, "Nothing to credit", null);
        return reply(1, money(total) + " credited to " + vouchers + " voucher(s) successfully", new JsonObject());
    }

    // ---- general CR ----

    /**
     * GeneralCRExpenseInsertUpdateRequest -> ExpenseInsertResponse: a CR entry under one head of
     * account; the grand total must be the sub total plus the GST. GCREM_ID 0 inserts.
     */
    static Object generalCr(JsonObject body, Store store) {
        JsonObject head = store.find("crMasters", "GCRM_ID", str(body, "GCRM_ID"));
        double sub = num(str(body, "GCREM_SubTotal"));
        double gst = num(str(body, "GCREM_GST"));
        double grand = num(str(body, "GCREM_GrandTotal"));
        String refusal = head == null ? "Please Select Head Of AC!!"
                : str(body, "GCREM_PaymentMode").isEmpty() ? "Please Select Payment Mode!!"
                : grand <= 0 ? "Please Enter Valid Grand Total!!"
                : Math.abs(sub + gst - grand) > 0.01 ? "Grand total does not match sub total and GST"
                : null;
        if (refusal != null) return reply(0, refusal, null);
        JsonObject row = new JsonObject();
        for (String k : new String[]{"CM_CompanyID", "GCRM_ID", "GCREM_PaymentMode", "GCREM_InstrumentNumber", "GCREM_InstrumentDate",
                "GCREM_BankID", "GCREM_ReceivedFrom", "GCREM_Remarks", "UM_UserID", "GCREM_DeviceID"}) {
            row.addProperty(k, str(body, k));
        }
        row.addProperty("GCREM_SubTotal", sub);
        row.addProperty("GCREM_GST", gst);
        row.addProperty("GCREM_GrandTotal", grand);
        row.addProperty("CreatedDate", LocalDate.now().format(YMD));
        store.insert("generalCrEntries", row, "GCREM_ID");
        JsonObject item = new JsonObject();
        item.addProperty("InsertedID", row.get("GCREM_ID").getAsInt());
        item.addProperty("MasterCRID", head.get("GCRM_ID").getAsInt());
        item.addProperty("RetMsg", head.get("GCRM_Name").getAsString() + " CR of " + money(grand) + " saved successfully");
        JsonArray out = new JsonArray();
        out.add(item);
        return reply(1, "Success", out);
    }

    // ---- prepaid branch deposits ----

    static final String[] DEPOSIT_MODES = {"", "Cash", "Cheque", "Draft", "RTGS", "Other", "ICICI", "HDFC"};

    /**
     * Multipart: "data" (BankPaymentRequest) and an optional photo "upload". The deposit waits for
     * approval (PBFT_Status 2).
     */
    static Object prepaidDeposit(JsonObject body, Store store) {
        JsonObject data = body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : new JsonObject();
        String branch = str(data, "BM_BranchID");
        double amount = num(str(data, "PBFT_Amount"));
        String refusal = store.find("branches", "BranchID", branch) == null ? "Select Branch"
                : amount <= 0 ? "Enter Valid Amount"
                : str(data, "PBFT_RefrenceNumber").isEmpty() ? "Enter Reference Number" : null;
        if (refusal != null) return reply(0, refusal, null);
        JsonObject row = new JsonObject();
        for (String k : new String[]{"CM_CompanyID", "BM_BranchID", "PBFT_PaymentMode", "PBFT_Date", "UM_UserID", "PBFT_RefrenceNumber",
                "PBFT_VehicleNumber", "PBFT_PersonName", "PBFT_BankName"}) {
            row.addProperty(k, str(data, k));
        }
        row.addProperty("PBFT_Amount", amount);
        JsonElement photo = body.get("upload");
        row.addProperty("PBFT_Attachment", photo != null && photo.isJsonObject() ? photo.getAsJsonObject().get("fileName").getAsString() : "");
        row.addProperty("PBFT_Status", 2);
        LocalDate date = parseAny(str(data, "PBFT_Date"));
        row.addProperty("CreatedDate", (date == null ? LocalDate.now() : date).format(YMD));
        store.insert("prepaidDeposits", row, "PBFT_ID");
        return reply(1, "Deposit of " + money(amount) + " sent for approval", null);
    }

    /** PaymentReportFilterRequest: the branch's deposits between the dates; PBFT_Status 3 is all. */
    static Object prepaidDeposits(JsonObject body, Store store) {
        String status = str(body, "PBFT_Status");
        JsonArray out = new JsonArray();
        for (JsonObject d : store.where("prepaidDeposits", "BM_BranchID", str(body, "BM_BranchID"))) {
            if (!status.equals("3") && !status.equals(d.get("PBFT_Status").getAsString())) continue;
            if (!inRange(d.get("CreatedDate").getAsString(), str(body, "FromDate"), str(body, "ToDate"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("BM_BranchName", userName(store, "1", d.get("BM_BranchID").getAsString()));
            int mode = (int) num(d.get("PBFT_PaymentMode").getAsString());
            o.addProperty("PBFT_PaymentMode", mode > 0 && mode < DEPOSIT_MODES.length ? DEPOSIT_MODES[mode] : d.get("PBFT_PaymentMode").getAsString());
            o.addProperty("PBFT_Amount", d.get("PBFT_Amount").getAsDouble());
            o.addProperty("PBFT_Date", iso(d.get("CreatedDate").getAsString()).format(DMY));
            int st = d.get("PBFT_Status").getAsInt();
            o.addProperty("PBFT_Status", st == 1 ? "Approved" : st == 0 ? "Rejected" : "Pending");
            for (String k : new String[]{"PBFT_RefrenceNumber", "PBFT_VehicleNumber", "PBFT_PersonName", "PBFT_BankName", "PBFT_Attachment"}) {
                o.add(k, d.get(k));
            }
            out.add(o);
        }
        return out.isEmpty() ? reply(0, "No deposit found", null) : reply(1, "Success", out);
    }

    // ---- helpers ----

    /** Name of a branch ("1") or agent ("2"), or null when there is none. */
    static String userName(Store store, String userType, String id) {
        JsonObject row = userType.equals("2") ? store.find("agents", "AgentID", id) : store.find("branches", "BranchID", id);
        return row == null ? null : row.get(userType.equals("2") ? "AgentName" : "BranchName").getAsString();
    }

    static JsonObject cityOf(Store store, String userType, String id) {
        JsonObject row = userType.equals("2") ? store.find("agents", "AgentID", id) : store.find("branches", "BranchID", id);
        return row == null ? null : store.find("cities", "CM_CityID", row.get("CityID"));
    }

    /** Name of a staff user, or "" when unknown. */
    static String staffName(Store store, String userId) {
        JsonObject u = store.find("users", "UserID", userId);
        return u == null ? "" : u.get("Name").getAsString();
    }

    static String branchOfUser(Store store, String userId) {
        JsonObject u = store.find("users", "UserID", userId);
        String name = u == null ? null : userName(store, "1", u.get("BranchID").getAsString());
        return name == null ? "" : name;
    }

    /** status 1 with {listKey: rows}, or status 0 with the message when there are none. */
    static JsonObject list(JsonArray rows, String listKey, String emptyMessage) {
        if (rows.isEmpty()) return reply(0, emptyMessage, null);
        JsonObject data = new JsonObject();
        data.add(listKey, rows);
        return reply(1, "Success", data);
    }

    /** status 1 with one row {key: message} under listKey. */
    static JsonObject one(String listKey, String key, String message) {
        JsonObject row = new JsonObject();
        row.addProperty(key, message);
        JsonArray rows = new JsonArray();
        rows.add(row);
        return list(rows, listKey, message);
    }

    /** Whether an ISO date lies between from and to (either may be blank). */
    static boolean inRange(String isoDate, String from, String to) {
        LocalDate d = iso(isoDate);
        LocalDate f = parseAny(from);
        LocalDate t = parseAny(to);
        return (f == null || !d.isBefore(f)) && (t == null || !d.isAfter(t));
    }

    /** yyyy-MM-dd or dd-MM-yyyy (the app sends both, sometimes with single digits), or null. */
    static LocalDate parseAny(String text) {
        String t = text.trim();
        if (t.isEmpty()) return null;
        String[] p = t.split("-");
        if (p.length != 3) return null;
        try {
            return p[0].length() == 4 ? LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]))
                    : LocalDate.of(Integer.parseInt(p[2]), Integer.parseInt(p[1]), Integer.parseInt(p[0]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    static LocalDate iso(String text) {
        return LocalDate.parse(text, YMD);
    }

    static LocalDate dmy(String text) {
        return parseAny(text);
    }

    static double num(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }
}
