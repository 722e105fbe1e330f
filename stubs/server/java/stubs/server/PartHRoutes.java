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
 * Part H, branch and agent finance: payment requests and their approval, payment vouchers, the
 * outstanding balances and ledgers of branches and agents, and the collection report.
 *
 * <p>Every balance is computed from the store: a branch or agent owes the company the net amount of
 * its sold bookings (less cancellations) and debit vouchers, and pays it off with approved payment
 * requests, credit vouchers and recharges. A positive balance is what the company will get.
 * User type "1" is a branch, "2" an agent.
 */
final class PartHRoutes {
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

    private PartHRoutes() {
    }

    static void register(StubServer s) {
        s.route("AgentBranchPaymentRequest_ModeOfPaymentSelect", PartHRoutes::paymentModes);
        s.route("AgentBranchPaymentRequest_AddEdit", PartHRoutes::addPaymentRequest);
        s.route("BranchPaymentRequest_Select", PartHRoutes::branchPaymentRequests);
        s.route("SelectPaymentCollection", PartHRoutes::paymentCollection);
        s.route("PaymentRequest_Verification", PartHRoutes::verifyPaymentRequests);
        s.route("GetAllOnlineBranchAgent", PartHRoutes::onlineAgents);
        s.route("GetAllBranchList", PartHRoutes::branchList);
        s.route("AgentBranchPaymentVoucher_AddEdit", PartHRoutes::addVoucher);
        s.route("BranchPaymentVoucher_Select", PartHRoutes::branchVouchers);
        s.route("AgentPaymentVoucher_Select", PartHRoutes::agentVouchers);
        s.route("GetAllBranchOutStandinglist", PartHRoutes::branchOutstanding);
        s.route("GetAllAgentOutStandinglist", PartHRoutes::agentOutstanding);
        s.route("AgentWiseOutstandingReport_Select", PartHRoutes::agentWiseOutstanding);
        s.route("GetAllBranchOutStandinglist_TransactionType", (b, st) -> ledger(b, st, "1", "AllBranch_TransactionType"));
        s.route("GetAllAgentOutStandinglist_TransactionType", (b, st) -> ledger(b, st, "2", "TransactionType"));
        s.route("AgentOutStandingReport_TransactionType", (b, st) -> ledger(b, st, "2", "AgentOutStandingReport"));
        s.route("GetAllBranchOutStandinglist_TransactionTypeDetail", (b, st) -> ledgerDetail(b, st, "1", "TransactionTypeDetail"));
        s.route("GetAllAgentOutStandinglist_TransactionTypeDetail", (b, st) -> ledgerDetail(b, st, "2", "AllAgentOutStandingList"));
        s.route("AgentOutStandingReport_TransactionTypeDetail", (b, st) -> ledgerDetail(b, st, "2", "TransactionTypeDetail"));
        s.route("TransactionTypeDetail_BookingCancelSummary", PartHRoutes::bookingCancelSummary);
        s.route("AgentAndBranchCollectionReport", PartHRoutes::collectionReport);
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
