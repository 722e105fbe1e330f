// Stand-in for the operator's booking server, used by the tests and the start command; not part of the app.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static stubs.server.StubServer.pick;
import static stubs.server.StubServer.reply;
import static stubs.server.StubServer.str;

/**
 * Ticket lookup (Activity_PNRSearch, ModifyTicketActivity), reporting seats, cancellation
 * (Cancellation_Activity, PolicyTicketCancelActivity), rescheduling (PNRModifyChartActivity) and the
 * reports and extras built on bookings (booking memo, hold log, booking-type PNRs, cancel report,
 * baggage insurance, passenger luggage).
 *
 * A booking row keeps its live passengers in "passengers"; cancelled ones move to
 * "cancelledPassengers", so every seat chart built from "passengers" shows them free. A booking with
 * no passenger left gets Status "Cancelled". Reported seats are kept in "ReportedSeats" and
 * "NonReportedSeats".
 */
final class TicketRoutes {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm");

    private TicketRoutes() {
    }

    static void register(StubServer s) {
        s.route("GetPNRAllDetails", TicketRoutes::pnrAllDetails);
        s.route("GetPNRAllDetailsByMobileEmailName", TicketRoutes::pnrByMobileEmailName);
        s.route("Set_IsPickUp", TicketRoutes::setReported);
        s.route("TicketPrintPDF", TicketRoutes::ticketPdf);
        s.route("TicketCancelationDetails", TicketRoutes::cancellationDetails);
        s.route("TicketConfirmCancel", TicketRoutes::confirmCancel);
        s.route("TicketPartialCancel", TicketRoutes::partialCancel);
        s.route("GetPNRDetail", TicketRoutes::pnrDetail);
        s.route("CancelPNRDetail", TicketRoutes::cancelPnrDetail);
        s.route("AllBooking_Reschedule", TicketRoutes::reschedule);
        s.route("GetRouteTimeBookingMemo", TicketRoutes::bookingMemo);
        s.route("GetAllDetailsByBookingType", TicketRoutes::bookingTypePnrs);
        s.route("Get_Booking_Cancel_ReportByRouteTime", TicketRoutes::cancelReport);
        s.route("GetHoldLog", TicketRoutes::holdLog);
        s.route("DeleteHoldLog", TicketRoutes::deleteHoldLog);
        s.route("GetBaggageInsuranceDetail", TicketRoutes::baggageCandidates);
        s.route("SetBaggageInsurance_Insert", TicketRoutes::insertBaggageInsurance);
        s.route("PassengerLuggageBooking_Insert", TicketRoutes::insertLuggage);
    }

    // ---- lookup ----

    /** PnrBranchRequest -> AgentBookingResponse: one record for a PNR of the company. */
    static Object pnrAllDetails(JsonObject body, Store store) {
        JsonObject b = booking(store, str(body, "CompanyID"), str(body, "PNRNO"));
        if (b == null) return reply(0, "Invalid PNR No", new JsonArray());
        JsonArray data = new JsonArray();
        data.add(record(store, b));
        return reply(1, "Success", data);
    }

    /** MobileEmailVerifyRequest -> PnrSearchResponse (status as text): bookings whose mobile, email or a passenger name holds the text. */
    static Object pnrByMobileEmailName(JsonObject body, Store store) {
        String company = str(body, "CompanyID");
        String text = str(body, "MobileEmailName").toLowerCase(Locale.ROOT);
        JsonArray data = new JsonArray();
        if (!text.isEmpty()) {
            for (JsonObject b : store.where("bookings", "CompanyID", company)) {
                boolean hit = str(b, "Mobile").contains(text) || str(b, "Email").toLowerCase(Locale.ROOT).contains(text);
                for (JsonElement p : passengers(b)) {
                    hit |= str(p.getAsJsonObject(), "Name").toLowerCase(Locale.ROOT).contains(text);
                }
                if (hit) data.add(listRow(store, b));
            }
        }
        JsonObject out = reply(data.isEmpty() ? 0 : 1, data.isEmpty() ? "No Booking Found" : "Success", data);
        out.addProperty("status", data.isEmpty() ? "0" : "1");
        return out;
    }

    /** The booking's fields under the names of AgentBookingResponse.BookingRecord. */
    static JsonObject record(Store store, JsonObject b) {
        JsonObject rt = store.find("routeTimes", "RouteTimeID", b.get("RouteTimeID"));
        JsonObject bus = rt == null ? null : store.find("buses", "BM_BusID", rt.get("BM_BusID"));
        JsonObject branch = store.find("branches", "BranchID", b.get("BranchID"));
        JsonObject user = store.find("users", "UserID", b.get("BookedByUserID"));
        JsonObject agent = store.find("agents", "AgentID", b.get("AgentID"));
        JsonObject r = new JsonObject();
        r.addProperty("PNRNO", str(b, "PNR"));
        r.addProperty("BookingDate", str(b, "BookingDate"));
        r.addProperty("JourneyDate", str(b, "JourneyDate"));
        r.addProperty("JourneyTime", rt == null ? "" : str(rt, "DepartureTime"));
        r.addProperty("FromCity", cityName(store, b.get("FromCityID")));
        r.addProperty("ToCity", cityName(store, b.get("ToCityID")));
        r.addProperty("JM_JourneyFrom", b.get("FromCityID").getAsInt());
        r.addProperty("JM_JourneyTo", b.get("ToCityID").getAsInt());
        r.addProperty("SeatNo", String.join(",", seats(b)));
        r.addProperty("TotalSeat", seats(b).size());
        r.addProperty("TotalAmount", money(amount(b)));
        r.addProperty("BookedBy", user == null ? "" : str(user, "Name"));
        r.addProperty("BUM_BranchUserID", str(b, "BookedByUserID"));
        r.addProperty("BUM_FullName", user == null ? "" : str(user, "Name"));
        r.addProperty("BM_BranchID", str(b, "BranchID"));
        r.addProperty("BM_BranchName", branch == null ? "" : str(branch, "BranchName"));
        r.addProperty("AM_AgentID", str(b, "AgentID"));
        r.addProperty("AM_AgentName", agent == null ? "" : str(agent, "AgentName"));
        r.addProperty("PM_PickupID", str(b, "PickupID"));
        r.addProperty("PickupName", pickupName(store, b.get("PickupID")));
        r.addProperty("DM_DropID", str(b, "DropID"));
        r.addProperty("BookingTypeID", str(b, "BookingTypeID"));
        r.addProperty("BookingType", bookingTypeName(store, str(b, "BookingTypeID")));
        r.addProperty("PassengerName", leadName(b));
        r.addProperty("PhoneNo", str(b, "Mobile"));
        r.addProperty("JM_EmailID", str(b, "Email"));
        r.addProperty("JM_Remarks", str(b, "Remarks"));
        r.addProperty("TicketStatus", status(b));
        r.addProperty("BusNo", bus == null ? "" : str(bus, "BM_BusNo"));
        r.addProperty("RM_RouteID", rt == null ? "0" : str(rt, "RouteID"));
        r.addProperty("RT_RouteTimeID", str(b, "RouteTimeID"));
        r.addProperty("ScheduleCode", rt == null ? "" : "RT" + str(rt, "RouteTimeID") + "-" + str(rt, "DepartureTime").replace(":", ""));
        r.addProperty("Reported", "Reported:" + String.join(",", strings(b, "ReportedSeats")));
        r.addProperty("NonReported", "NonReported:" + String.join(",", strings(b, "NonReportedSeats")));
        r.addProperty("AllowModifyPNR", isCancelled(b) ? "0" : "1");
        r.addProperty("CAM_IsOnline", "0");
        r.addProperty("PSI_IsSameDay", 0);
        List<String> params = new ArrayList<>();          // seat,gender,name,age,fare,0,seat type per passenger
        for (JsonElement e : passengers(b)) {
            JsonObject p = e.getAsJsonObject();
            params.add(String.join(",", str(p, "SeatNo"), str(p, "Gender"), str(p, "Name"), str(p, "Age"), money(num(p, "Fare")), "0", "0"));
        }
        r.addProperty("ParametersOut", String.join("*", params));
        return r;
    }

    /** The booking's fields under the names of PnrSearchResponse.BookingDetail. */
    private static JsonObject listRow(Store store, JsonObject b) {
        JsonObject rt = store.find("routeTimes", "RouteTimeID", b.get("RouteTimeID"));
        JsonObject route = rt == null ? null : store.find("routes", "RouteID", rt.get("RouteID"));
        JsonObject user = store.find("users", "UserID", b.get("BookedByUserID"));
        JsonObject r = new JsonObject();
        r.addProperty("PNRNO", str(b, "PNR"));
        r.addProperty("PassengerName", leadName(b));
        r.addProperty("PhoneNo", str(b, "Mobile"));
        r.addProperty("Email", str(b, "Email"));
        r.addProperty("SeatNo", String.join(",", seats(b)));
        r.addProperty("JourneyDate", str(b, "JourneyDate"));
        r.addProperty("BookingDate", str(b, "BookingDate"));
        r.addProperty("BookedBy", user == null ? "" : str(user, "Name"));
        r.addProperty("FromCityName", cityName(store, b.get("FromCityID")));
        r.addProperty("ToCityName", cityName(store, b.get("ToCityID")));
        r.addProperty("Bording", pickupName(store, b.get("PickupID")));
        r.addProperty("Dropping", pickupName(store, b.get("DropID")));
        r.addProperty("RouteNameDisplay", route == null ? "" : str(route, "RouteName"));
        r.addProperty("RouteStartTime", rt == null ? "" : str(rt, "DepartureTime"));
        r.addProperty("CityTime", rt == null ? "" : str(rt, "DepartureTime"));
        r.addProperty("RT_ScheduleCode", rt == null ? "" : "RT" + str(rt, "RouteTimeID") + "-" + str(rt, "DepartureTime").replace(":", ""));
        r.addProperty("BTM_BookingTypeID", str(b, "BookingTypeID"));
        r.addProperty("BL_Status", status(b));
        r.addProperty("JM_PhoneOnHold", "2".equals(str(b, "BookingTypeID")) ? "1" : "0");
        return r;
    }

    // ---- reported / not reported ----

    /** SeatPickUpRequest -> ObjectListResponse: the named seats of the PNR are reported. */
    static Object setReported(JsonObject body, Store store) {
        JsonObject b = booking(store, str(body, "CM_CompanyID"), str(body, "JM_PNRNo"));
        List<String> named = split(str(body, "SeatName"));
        String refusal = b == null ? "Invalid PNR No" : isCancelled(b) ? "PNR is cancelled"
                : named.isEmpty() || !seats(b).containsAll(named) ? "Seat not found in this PNR" : null;
        if (refusal != null) return reply(0, refusal, new JsonArray());
        mark(b, "ReportedSeats", "NonReportedSeats", named);
        if (!str(body, "TemperatureString").isEmpty()) b.addProperty("ReportedDetails", str(body, "TemperatureString"));
        return reply(1, "Reported Successful", seatStatusRows(named, "Reported"));
    }

    /** CompanyPnrRequest -> ErrorResponse: a cancelled PNR has no ticket (Message); else the ticket's address (DownloadUrl). */
    static Object ticketPdf(JsonObject body, Store store) {
        JsonObject b = booking(store, str(body, "CM_CompanyID"), str(body, "PNRNO"));
        JsonObject data = new JsonObject();
        if (b == null) {
            data.addProperty("Message", "Invalid PNR No");
        } else if (isCancelled(b)) {
            data.addProperty("Message", "Ticket is cancelled, it can not be printed");
        } else {
            // The ticket's address on the server the app is set to use.
            data.addProperty("DownloadUrl", System.getProperty("busconnect.api.url", "") + "TicketPDF/" + str(b, "PNR") + ".pdf");
        }
        return reply(1, "Success", data);
    }

    // ---- cancellation ----

    /**
     * The cancellation policy: by the time left to departure, the least refund charge as a share of
     * the amount. Phone bookings (type 2) are unpaid and cancel free. Under 4 hours, or departed, the
     * ticket can not be cancelled.
     */
    static JsonObject policy(Store store, JsonObject b, double amount) {
        JsonObject p = new JsonObject();
        long minutes = minutesToDeparture(store, b);
        double percent = minutes >= 24 * 60 ? 10 : minutes >= 12 * 60 ? 25 : 50;
        boolean phone = "2".equals(str(b, "BookingTypeID"));
        if (phone) percent = 0;
        String refusal = isCancelled(b) ? "PNR " + str(b, "PNR") + " is already cancelled"
                : minutes < 4 * 60 ? "Ticket can not be cancelled within 4 hours of departure" : null;
        double charge = Math.round(amount * percent) / 100.0;
        p.addProperty("Status", refusal == null ? 1 : 0);
        p.addProperty("StatusMsg", refusal != null ? refusal
                : "Cancellation charge " + money(percent) + "% : " + money(charge) + ", refund " + money(amount - charge));
        p.addProperty("DeductPer", percent);
        p.addProperty("DiffMin", (double) minutes);
        p.addProperty("DiffMinCancel", (double) (minutes - 4 * 60));
        p.addProperty("RefundCharges", charge);
        p.addProperty("AllowChangeRefundCharges", phone ? 0 : 1);
        p.addProperty("AllowLessRefundCharges", 0);
        p.addProperty("AllowToAskAgentRefund", b.get("AgentID").getAsInt() != 0 ? 1 : 0);
        p.addProperty("AgentRefundType", b.get("AgentID").getAsInt() != 0 ? "Agent" : "");
        p.addProperty("WalletCancellationCharge", 0);
        p.addProperty("IsBusCancelfullrefund", busCancelled(store, b) ? 1 : 0);
        return p;
    }

    /** CancelBookingRequest -> CancellationResponse: the policy for the named seats (all seats when none are named). */
    static Object cancellationDetails(JsonObject body, Store store) {
        JsonObject b = booking(store, str(body, "CompanyID"), str(body, "PNRNO"));
        if (b == null) return reply(0, "Invalid PNR No", null);
        List<String> named = split(str(body, "SeatName"));
        named.retainAll(seats(b));
        List<String> cancel = named.isEmpty() ? seats(b) : named;
        JsonObject p = policy(store, b, fare(b, cancel));
        b.add("PendingCancelSeats", toArray(cancel));
        JsonArray data = new JsonArray();
        data.add(p);
        return reply(1, "Success", data);
    }

    /**
     * WalletCancelBookingRequest -> StatusResponse: cancels the seats quoted by the last
     * TicketCancelationDetails (the whole PNR if none), with a refund charge not below the policy's.
     */
    static Object confirmCancel(JsonObject body, Store store) {
        JsonObject b = booking(store, str(body, "CompanyID"), str(body, "PNRNO"));
        if (b == null) return statusReply(0, "Invalid PNR No");
        List<String> cancel = strings(b, "PendingCancelSeats");
        cancel.retainAll(seats(b));
        if (cancel.isEmpty()) cancel = seats(b);
        double amount = fare(b, cancel);
        JsonObject p = policy(store, b, amount);
        if (p.get("Status").getAsInt() != 1) return statusReply(0, str(p, "StatusMsg"));
        double charge = num(body, "RefundCharges");
        boolean fullRefund = "1".equals(str(body, "IsBusCancelfullrefund")) && p.get("IsBusCancelfullrefund").getAsInt() == 1;
        if (fullRefund) charge = 0;
        if (!fullRefund && charge < p.get("RefundCharges").getAsDouble()) {
            return statusReply(0, "Refund charge can not be less than " + money(p.get("RefundCharges").getAsDouble()));
        }
        if (charge > amount) return statusReply(0, "Refund charge can not be more than " + money(amount));
        JsonObject c = cancelSeats(store, b, cancel, charge, body);
        b.remove("PendingCancelSeats");
        return statusReply(1, "PNR " + str(b, "PNR") + " seats " + String.join(",", cancel)
                + " cancelled successfully. Refund amount " + money(c.get("RefundAmount").getAsDouble()));
    }

    /** SeatCancelRequest -> TicketPartialCancelResponse: SeatNo lists the seats that stay booked; the others are cancelled. */
    static Object partialCancel(JsonObject body, Store store) {
        JsonObject b = booking(store, "", str(body, "PNRNO"));
        if (b == null) return reply(0, "Invalid PNR No", null);
        List<String> keep = split(str(body, "SeatNo"));
        List<String> cancel = seats(b);
        cancel.removeAll(keep);
        if (cancel.isEmpty()) return reply(0, "Select seats to cancel", null);
        JsonObject p = policy(store, b, fare(b, cancel));
        if (p.get("Status").getAsInt() != 1) return reply(0, str(p, "StatusMsg"), null);
        double charge = num(body, "RefundCharges");
        if (charge < p.get("RefundCharges").getAsDouble()) {
            return reply(0, "Refund charge can not be less than " + money(p.get("RefundCharges").getAsDouble()), null);
        }
        JsonObject c = cancelSeats(store, b, cancel, charge, body);
        JsonObject row = new JsonObject();
        row.addProperty("ArrangementID", c.get("CancelID").getAsLong());
        row.addProperty("RouteTimeStatus", 1);
        row.addProperty("Status", "Seats " + String.join(",", cancel) + " of PNR " + str(b, "PNR")
                + " cancelled. Refund amount " + money(c.get("RefundAmount").getAsDouble()));
        row.addProperty("TimeChange", 0);
        JsonArray data = new JsonArray();
        data.add(row);
        return reply(1, "Success", data);
    }

    /** PnrCompanyRequest -> BranchUserReportResponse: the PNR with its policy refund, the branches and the booking branch's users. */
    static Object pnrDetail(JsonObject body, Store store) {
        String company = str(body, "CompanyID");
        JsonObject b = booking(store, company, str(body, "PNRNO"));
        if (b == null) return reply(0, "Invalid PNR No", null);
        if (isCancelled(b)) return reply(0, "PNR " + str(b, "PNR") + " is already cancelled", null);
        JsonObject rt = store.find("routeTimes", "RouteTimeID", b.get("RouteTimeID"));
        JsonObject route = rt == null ? null : store.find("routes", "RouteID", rt.get("RouteID"));
        JsonObject branch = store.find("branches", "BranchID", b.get("BranchID"));
        JsonObject user = store.find("users", "UserID", b.get("BookedByUserID"));
        JsonObject agent = store.find("agents", "AgentID", b.get("AgentID"));
        double amount = amount(b);
        JsonObject p = policy(store, b, amount);
        JsonObject d = new JsonObject();
        d.addProperty("JM_PNRNO", str(b, "PNR"));
        d.addProperty("JM_PassengerName", leadName(b));
        d.addProperty("JM_Phone1", str(b, "Mobile"));
        d.addProperty("JM_SeatList", String.join(",", seats(b)));
        d.addProperty("JM_TotalPassengers", seats(b).size());
        d.addProperty("JM_PayableAmount", money(amount));
        d.addProperty("RefundAmount", money(amount - p.get("RefundCharges").getAsDouble()));
        d.addProperty("BookingDate", str(b, "BookingDate"));
        d.addProperty("JourneyDate", str(b, "JourneyDate"));
        d.addProperty("JM_JourneyCityTime", rt == null ? "" : str(rt, "DepartureTime"));
        d.addProperty("RM_RouteNamedisplay", route == null ? "" : str(route, "RouteName"));
        d.addProperty("FromToCity", cityName(store, b.get("FromCityID")) + " - " + cityName(store, b.get("ToCityID")));
        d.addProperty("BookingStatus", status(b));
        d.addProperty("BTM_BookingTypeID", Integer.parseInt(str(b, "BookingTypeID")));
        d.addProperty("BookedBranch", branch == null ? "" : str(branch, "BranchName"));
        d.addProperty("BookedBranchID", str(b, "BranchID"));
        d.addProperty("BookedBranchCode", branch == null ? "" : str(branch, "BranchCode"));
        d.addProperty("BookedBranchUser", user == null ? "" : str(user, "Name"));
        d.addProperty("BookedUserID", str(b, "BookedByUserID"));
        d.addProperty("CAM_SetAgentName", agent == null ? "" : str(agent, "AgentName"));
        d.addProperty("CAM_IsOnline", "0");
        d.addProperty("CM_CompanyID", b.get("CompanyID").getAsInt());
        d.addProperty("JM_BookedBy_CM_CompanyID", b.get("CompanyID").getAsInt());
        d.addProperty("BM_BranchID", b.get("BranchID").getAsInt());
        d.addProperty("UM_UserID", b.get("BookedByUserID").getAsInt());
        JsonArray details = new JsonArray();
        details.add(d);
        JsonArray branches = new JsonArray();
        for (JsonObject br : store.where("branches", "CompanyID", company)) {
            JsonObject o = new JsonObject();
            o.addProperty("BM_BranchID", str(br, "BranchID"));
            o.addProperty("BM_BranchName", str(br, "BranchName"));
            branches.add(o);
        }
        JsonArray users = new JsonArray();
        for (JsonObject u : store.where("users", "BranchID", b.get("BranchID"))) {
            if (u.get("IsActive").getAsInt() != 1) continue;
            JsonObject o = new JsonObject();
            o.addProperty("BUM_BranchUserID", str(u, "UserID"));
            o.addProperty("BUM_FullName", str(u, "Name"));
            users.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("UserList", users);
        data.add("PNRDetail", details);
        data.add("BranchList", branches);
        return reply(1, "Success", data);
    }

    /** CancelRecordRequest -> DetailResponse: cancels the whole PNR with the typed charge, for the chosen branch and user. */
    static Object cancelPnrDetail(JsonObject body, Store store) {
        JsonObject b = booking(store, str(body, "CompanyID"), str(body, "PNRNO"));
        if (b == null) return reply(0, "Invalid PNR No", null);
        if (isCancelled(b)) return reply(0, "PNR " + str(b, "PNR") + " is already cancelled", null);
        JsonObject branch = store.find("branches", "BranchID", str(body, "CancelBy_BranchID"));
        JsonObject user = store.find("users", "UserID", str(body, "CancelBy"));
        if (branch == null || user == null || !str(user, "BranchID").equals(str(branch, "BranchID"))) {
            return reply(0, "Select a user of the cancelling branch", null);
        }
        double amount = amount(b);
        double charge;
        try {
            charge = Double.parseDouble(str(body, "RefundCharge"));
        } catch (NumberFormatException e) {
            return reply(0, "Enter valid cancellation charges", null);
        }
        if (charge < 0 || charge > amount) return reply(0, "Cancellation charges must be between 0 and " + money(amount), null);
        JsonObject cancelBody = new JsonObject();
        cancelBody.addProperty("BranchID", str(body, "CancelBy_BranchID"));
        cancelBody.addProperty("BranchUserID", str(body, "CancelBy"));
        cancelBody.addProperty("CancelRemarks", str(body, "Remarks"));
        JsonObject c = cancelSeats(store, b, seats(b), charge, cancelBody);
        return reply(1, "PNR " + str(b, "PNR") + " cancelled successfully. Refund amount " + money(c.get("RefundAmount").getAsDouble()), new JsonObject());
    }

    // ---- reschedule ----

    /**
     * BookingRequest -> TableResponse: moves the PNR to another route time, date, seats, points and
     * passenger details. Parameters holds one "seat,gender,fare,..." entry per seat, joined by "*".
     * The new seats must be free on the new trip (the booking's own seats count as free).
     */
    static Object reschedule(JsonObject body, Store store) {
        JsonObject b = booking(store, str(body, "CompanyID"), str(body, "PNRNO"));
        if (b == null) return table(0, "Invalid PNR No");
        if (isCancelled(b)) return table(0, "PNR " + str(b, "PNR") + " is cancelled");
        List<String[]> entries = new ArrayList<>();
        for (String e : str(body, "Parameters").split("\\*")) {
            if (!e.trim().isEmpty()) entries.add(e.split(","));
        }
        if (entries.size() != passengers(b).size()) return table(0, "Select " + passengers(b).size() + " seats");
        String date = dayOf(str(body, "JourneyDate"));
        String routeTimeId = str(body, "RouteTimeID");
        if (store.find("routeTimes", "RouteTimeID", routeTimeId) == null) return table(0, "Invalid route time");
        for (JsonObject other : store.where("bookings", "RouteTimeID", routeTimeId)) {
            if (other == b || !str(other, "JourneyDate").equals(date)) continue;
            for (String[] e : entries) {
                if (seats(other).contains(e[0].trim())) return table(0, "Seat " + e[0].trim() + " is already booked");
            }
        }
        JsonArray moved = new JsonArray();
        double total = 0;
        for (int i = 0; i < entries.size(); i++) {
            JsonObject p = passengers(b).get(i).getAsJsonObject().deepCopy();
            String[] e = entries.get(i);
            p.addProperty("SeatNo", e[0].trim());
            if (e.length > 1 && !e[1].trim().isEmpty()) p.addProperty("Gender", e[1].trim());
            if (e.length > 2) {
                try {
                    p.addProperty("Fare", Double.parseDouble(e[2].trim()));
                } catch (NumberFormatException ignored) {
                    // keeps the fare already paid
                }
            }
            if (i == 0 && !str(body, "PassengerName").isEmpty()) p.addProperty("Name", str(body, "PassengerName"));
            total += num(p, "Fare");
            moved.add(p);
        }
        b.add("passengers", moved);
        b.addProperty("RouteTimeID", Integer.parseInt(routeTimeId));
        b.addProperty("JourneyDate", date);
        for (String[] k : new String[][]{{"FromID", "FromCityID"}, {"ToID", "ToCityID"}, {"PickupID", "PickupID"}, {"DropID", "DropID"}}) {
            if (!str(body, k[0]).isEmpty() && !"0".equals(str(body, k[0]))) b.addProperty(k[1], Integer.parseInt(str(body, k[0])));
        }
        if (!str(body, "PhoneNo").isEmpty()) b.addProperty("Mobile", str(body, "PhoneNo"));
        b.addProperty("Email", str(body, "EmailID"));
        b.addProperty("Remarks", str(body, "Remarks"));
        if (!str(body, "BookingTypeID").isEmpty()) b.addProperty("BookingTypeID", str(body, "BookingTypeID"));
        if (!str(body, "AgentID").isEmpty()) b.addProperty("AgentID", Integer.parseInt(str(body, "AgentID")));
        JsonObject m = new JsonObject();
        m.addProperty("UserID", str(body, "UserID"));
        m.addProperty("ModifyDate", LocalDateTime.now().format(STAMP));
        m.addProperty("Charge", num(body, "RescheduleCharge"));
        store.insert("modifications", m, "ModificationID");
        b.addProperty("TotalAmount", total);
        b.addProperty("NetAmount", total - num(b, "Discount") + num(b, "ServiceTax") + num(b, "RoundUP"));
        b.add("ReportedSeats", new JsonArray());
        b.add("NonReportedSeats", new JsonArray());
        return table(1, "PNR " + str(b, "PNR") + " rescheduled to " + date);
    }

    /** The journey date as dd-MM-yyyy, from dd-MM-yyyy, yyyy-MM-dd or MM/dd/yyyy. */
    static String dayOf(String date) {
        if (date.matches("\\d{4}-\\d{2}-\\d{2}")) return date.substring(8) + "-" + date.substring(5, 7) + "-" + date.substring(0, 4);
        if (date.matches("\\d{2}/\\d{2}/\\d{4}")) return date.substring(3, 5) + "-" + date.substring(0, 2) + "-" + date.substring(6);
        return date;
    }

    private static JsonObject table(int status, String msg) {
        JsonObject row = new JsonObject();
        row.addProperty("Status", String.valueOf(status));
        row.addProperty("Message", msg);
        JsonArray rows = new JsonArray();
        rows.add(row);
        JsonObject data = new JsonObject();
        data.add("Table", rows);
        return reply(1, msg, data);
    }

    // ---- reports on one trip ----

    /** Live bookings of a route time on a date. */
    static List<JsonObject> tripBookings(Store store, String routeTimeId, String date) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : store.where("bookings", "RouteTimeID", routeTimeId)) {
            if (str(b, "JourneyDate").equals(dayOf(date)) && !isCancelled(b)) out.add(b);
        }
        return out;
    }

    /** JourneyRequest -> RouteBookingReportResponse: the trip's bookings grouped by booking type, for the memo. */
    static Object bookingMemo(JsonObject body, Store store) {
        JsonObject rt = store.find("routeTimes", "RouteTimeID", str(body, "TimeID"));
        if (rt == null) return reply(0, "Invalid route time", null);
        JsonObject route = store.find("routes", "RouteID", rt.get("RouteID"));
        JsonObject bus = store.find("buses", "BM_BusID", rt.get("BM_BusID"));
        JsonObject company = store.find("companies", "CompanyID", str(body, "CompanyID"));
        List<JsonObject> trip = tripBookings(store, str(rt, "RouteTimeID"), str(body, "JourneyDate"));
        trip.sort((x, y) -> Integer.compare(Integer.parseInt(str(x, "BookingTypeID")), Integer.parseInt(str(y, "BookingTypeID"))));
        JsonArray data = new JsonArray();
        for (JsonObject b : trip) {
            JsonObject r = new JsonObject();
            r.addProperty("CompanyName", company == null ? "" : str(company, "CompanyName"));
            r.addProperty("CompanyAddress", company == null ? "" : str(company, "Email") + " " + str(company, "Phone"));
            r.addProperty("Memo", "Booking Memo");
            r.addProperty("BM_BusNo", bus == null ? "" : str(bus, "BM_BusNo"));
            r.addProperty("JDate", str(b, "JourneyDate"));
            r.addProperty("RouteTime", str(rt, "DepartureTime"));
            r.addProperty("RouteName", route == null ? "" : str(route, "RouteName"));
            r.addProperty("RouteFromCity", route == null ? "" : cityName(store, route.get("FromCityID")));
            r.addProperty("RouteToCity", route == null ? "" : cityName(store, route.get("ToCityID")));
            r.addProperty("OrderBY", Integer.parseInt(str(b, "BookingTypeID")));
            r.addProperty("GroupByType", bookingTypeName(store, str(b, "BookingTypeID")));
            r.addProperty("PassengerName", leadName(b));
            r.addProperty("FromCityName", cityName(store, b.get("FromCityID")));
            r.addProperty("ToCityName", cityName(store, b.get("ToCityID")));
            r.addProperty("SeatNo", String.join(",", seats(b)));
            r.addProperty("TotalSeat", seats(b).size());
            r.addProperty("Amount", seats(b).isEmpty() ? 0 : amount(b) / seats(b).size());
            r.addProperty("TotalAmount", num(b, "NetAmount"));
            data.add(r);
        }
        return reply(data.isEmpty() ? 0 : 1, data.isEmpty() ? "No booking on this trip" : "Success", data);
    }

    /** JourneyBooking -> JourneyListResponse: the trip's PNRs of one booking type from one city. */
    static Object bookingTypePnrs(JsonObject body, Store store) {
        JsonObject rt = store.find("routeTimes", "RouteTimeID", str(body, "RouteTime"));
        JsonObject route = rt == null ? null : store.find("routes", "RouteID", rt.get("RouteID"));
        JsonArray data = new JsonArray();
        for (JsonObject b : tripBookings(store, str(body, "RouteTime"), str(body, "JourneyDate"))) {
            if (!str(b, "BookingTypeID").equals(str(body, "BookingTypeID"))) continue;
            String from = str(body, "JourneyFrom");
            if (!from.isEmpty() && !"0".equals(from) && !str(b, "FromCityID").equals(from)) continue;
            JsonObject agent = store.find("agents", "AgentID", b.get("AgentID"));
            JsonObject user = store.find("users", "UserID", b.get("BookedByUserID"));
            JsonObject r = new JsonObject();
            r.addProperty("JM_PNRNO", str(b, "PNR"));
            r.addProperty("JM_SeatList", String.join(",", seats(b)));
            r.addProperty("JM_Phone1", str(b, "Mobile"));
            r.addProperty("JM_PhoneTime", str(b, "BookingDate"));
            r.addProperty("JM_TotalPassengers", seats(b).size());
            r.addProperty("JM_PassengerName", leadName(b));
            r.addProperty("AM_AgentName", agent == null ? "" : str(agent, "AgentName"));
            r.addProperty("AgentType", agent == null ? "" : "Agent");
            r.addProperty("BranchUser", user == null ? "" : str(user, "Name"));
            r.addProperty("JM_Remarks", str(b, "Remarks"));
            r.addProperty("RouteName", route == null ? "" : str(route, "RouteName"));
            r.addProperty("default_name", bookingTypeName(store, str(b, "BookingTypeID")));
            data.add(r);
        }
        return reply(data.isEmpty() ? 0 : 1, data.isEmpty() ? "No PNR found" : "Success", data);
    }

    /** JourneyStartRequest -> BookingReportResponse: the trip's cancellations, grouped by cancelling branch. */
    static Object cancelReport(JsonObject body, Store store) {
        JsonArray data = new JsonArray();
        String date = dayOf(str(body, "JourneyStartDate"));
        for (JsonObject c : store.where("cancellations", "RouteTimeID", str(body, "RT_Time"))) {
            if (!str(c, "JourneyDate").equals(date)) continue;
            JsonObject b = booking(store, "", str(c, "PNR"));
            JsonObject rt = store.find("routeTimes", "RouteTimeID", c.get("RouteTimeID"));
            JsonObject route = rt == null ? null : store.find("routes", "RouteID", rt.get("RouteID"));
            JsonObject branch = store.find("branches", "BranchID", str(c, "BranchID"));
            JsonObject user = store.find("users", "UserID", str(c, "UserID"));
            JsonObject r = new JsonObject();
            r.addProperty("PNRTKT", str(c, "PNR"));
            r.addProperty("JM_SeatList", str(c, "Seats"));
            r.addProperty("JM_PayableAmount", num(c, "CancelAmount"));
            r.addProperty("JM_CancelDate", str(c, "CancelDate"));
            r.addProperty("JM_Cancel_Remarks", str(c, "Remarks"));
            r.addProperty("JM_CancelBy", user == null ? 0 : user.get("UserID").getAsInt());
            r.addProperty("CancelBy", user == null ? "" : str(user, "Name"));
            r.addProperty("BUM_UserName", user == null ? "" : str(user, "UserName"));
            r.addProperty("JM_CancelBy_BranchID", branch == null ? 0 : branch.get("BranchID").getAsInt());
            r.addProperty("CancelBranch", branch == null ? "" : str(branch, "BranchName"));
            r.addProperty("BM_BranchCode", branch == null ? "" : str(branch, "BranchCode"));
            r.addProperty("GroupHeader", branch == null ? "" : str(branch, "BranchName"));
            r.addProperty("JM_PassengerName", b == null ? "" : leadName(b));
            r.addProperty("JM_Phone1", b == null ? "" : str(b, "Mobile"));
            r.addProperty("JM_BookingDateTime", b == null ? "" : str(b, "BookingDate"));
            r.addProperty("BookingType", b == null ? "" : bookingTypeName(store, str(b, "BookingTypeID")));
            r.addProperty("Journey", b == null ? "" : cityName(store, b.get("FromCityID")) + " - " + cityName(store, b.get("ToCityID")));
            r.addProperty("JM_JourneyCityTime", rt == null ? "" : str(rt, "DepartureTime"));
            r.addProperty("JM_JourneyStartDate", date);
            r.addProperty("RT_RouteName", route == null ? "" : str(route, "RouteName"));
            data.add(r);
        }
        return reply(data.isEmpty() ? 0 : 1, data.isEmpty() ? "No cancellation on this trip" : "Success", data);
    }

    // ---- hold log ----

    /** ReportFilterRequest -> HoldLogResponse: active hold logs by hold date (Datetype 0) or journey date (1), and cities. */
    static Object holdLog(JsonObject body, Store store) {
        LocalDate from = isoDay(str(body, "fromdate"));
        LocalDate to = isoDay(str(body, "todate"));
        boolean byJourney = "1".equals(str(body, "Datetype"));
        JsonArray data = new JsonArray();
        for (JsonObject h : store.where("holdLogs", "CompanyID", str(body, "CompanyID"))) {
            if (h.get("IsActive").getAsInt() != 1) continue;
            LocalDate day = LocalDate.parse((byJourney ? str(h, "JourneyDate") : str(h, "HoldDate").substring(0, 10)), DAY);
            if (from != null && day.isBefore(from) || to != null && day.isAfter(to)) continue;
            String fromCity = str(body, "fromcityid");
            String toCity = str(body, "tocityid");
            if (!fromCity.isEmpty() && !"0".equals(fromCity) && !str(h, "FromCityID").equals(fromCity)) continue;
            if (!toCity.isEmpty() && !"0".equals(toCity) && !str(h, "ToCityID").equals(toCity)) continue;
            JsonObject agent = store.find("agents", "AgentID", h.get("AgentID"));
            JsonObject r = new JsonObject();
            r.addProperty("THL_ID", h.get("HoldLogID").getAsInt());
            r.addProperty("CM_CompanyID", h.get("CompanyID").getAsInt());
            r.addProperty("TH_RouteID", h.get("RouteID").getAsInt());
            r.addProperty("TH_FromCityID", h.get("FromCityID").getAsInt());
            r.addProperty("TH_ToCityID", h.get("ToCityID").getAsInt());
            r.addProperty("FromCity", cityName(store, h.get("FromCityID")));
            r.addProperty("ToCity", cityName(store, h.get("ToCityID")));
            r.addProperty("TH_JourneyStartDate", str(h, "JourneyDate"));
            r.addProperty("TH_JourneyCityTime", str(h, "JourneyTime"));
            r.addProperty("TH_PassengerName", str(h, "PassengerName"));
            r.addProperty("TH_Phone1", str(h, "Phone"));
            r.addProperty("TH_EmailID", str(h, "Email"));
            r.addProperty("AM_AgentID", h.get("AgentID").getAsInt());
            r.addProperty("AM_AgentName", agent == null ? "" : str(agent, "AgentName"));
            r.addProperty("CreateDate", str(h, "HoldDate"));
            r.addProperty("THL_IsActive", 1);
            data.add(r);
        }
        return reply(data.isEmpty() ? 0 : 1, data.isEmpty() ? "No hold log found" : "Success", data);
    }

    /** DateRangeFilterRequest -> ActionResponse: deactivates the hold logs whose ids are listed in deletedids. */
    static Object deleteHoldLog(JsonObject body, Store store) {
        int count = 0;
        for (String id : split(str(body, "deletedids"))) {
            JsonObject h = store.find("holdLogs", "HoldLogID", id);
            if (h != null && str(h, "CompanyID").equals(str(body, "CompanyID")) && h.get("IsActive").getAsInt() == 1) {
                h.addProperty("IsActive", 0);
                count++;
            }
        }
        return reply(count == 0 ? 0 : 1, count == 0 ? "No hold log deleted" : count + " hold log deleted", new JsonObject());
    }

    /** yyyy-MM-dd or dd-MM-yyyy to a date; null when blank. */
    static LocalDate isoDay(String date) {
        return date.isEmpty() ? null : LocalDate.parse(dayOf(date), DAY);
    }

    // ---- baggage insurance and luggage ----

    /**
     * PnrMobileRequest -> BaggageInsuranceResponse: live bookings by PNR (FilterType 1) or by mobile
     * (FilterType 2), with the company's baggage insurance rates; one row of FilterType 0 when none.
     */
    static Object baggageCandidates(JsonObject body, Store store) {
        String pnr = str(body, "PNRNo");
        String mobile = str(body, "MobileNo");
        JsonObject rates = store.find("baggageInsuranceRates", "CompanyID", str(body, "CompanyId"));
        JsonArray data = new JsonArray();
        for (JsonObject b : store.where("bookings", "CompanyID", str(body, "CompanyId"))) {
            boolean byPnr = !pnr.isEmpty() && !"0".equals(pnr) && str(b, "PNR").equalsIgnoreCase(pnr);
            boolean byMobile = !mobile.isEmpty() && !"0".equals(mobile) && str(b, "Mobile").equals(mobile);
            if (isCancelled(b) || !(byPnr || byMobile) || rates == null || !str(b, "PNR").matches("\\d+")) continue;
            JsonObject r = pick(record(store, b), "PassengerName", "FromCity", "ToCity", "BusNo", "JourneyDate", "JourneyTime");
            r.addProperty("PNRNO", Long.parseLong(str(b, "PNR")));
            r.addProperty("PassengerPhoneNo", str(b, "Mobile"));
            r.addProperty("FilterType", byPnr ? 1 : 2);
            r.addProperty("BaggageInsuranceRate", num(rates, "Rate"));
            r.addProperty("BaggageInsuranceCGST", num(rates, "CGST"));
            r.addProperty("BaggageInsuranceSCGST", num(rates, "SGST"));
            r.addProperty("BaggageInsuranceIGST", num(rates, "IGST"));
            data.add(r);
        }
        if (data.isEmpty()) {
            JsonObject none = new JsonObject();
            none.addProperty("FilterType", 0);
            data.add(none);
        }
        return reply(1, "Success", data);
    }

    /**
     * InsuranceQuote -> SmsResultResponse: checks the premium and taxes against the bags
     * ("BAG -n#value#premium#tag" joined by "|") and the company's rates, and stores the insurance.
     */
    static Object insertBaggageInsurance(JsonObject body, Store store) {
        JsonObject b = booking(store, str(body, "CompanyID"), str(body, "PNRNO"));
        JsonObject rates = store.find("baggageInsuranceRates", "CompanyID", str(body, "CompanyID"));
        if (b == null || isCancelled(b) || rates == null) return smsResult(0, "Baggage insurance is not available for this PNR");
        double value = 0;
        double premium = 0;
        boolean priced = true;
        JsonArray bags = new JsonArray();
        for (String bag : str(body, "BaggageString").split("\\|")) {
            String[] f = bag.split("#");
            if (f.length < 4) continue;
            JsonObject o = new JsonObject();
            o.addProperty("TagNo", f[3]);
            o.addProperty("Value", Double.parseDouble(f[1]));
            o.addProperty("Premium", Double.parseDouble(f[2]));
            priced &= Math.abs(Double.parseDouble(f[1]) * num(rates, "Rate") / 100 - Double.parseDouble(f[2])) <= 0.01;
            bags.add(o);
            value += Double.parseDouble(f[1]);
            premium += Double.parseDouble(f[2]);
        }
        double taxes = num(body, "CGST") + num(body, "SGST") + num(body, "IGST");
        double payable = num(body, "PayablePrimum");
        // Each bag's premium follows the rate; the payable premium is premium and taxes raised to a multiple of 5.
        if (bags.isEmpty() || !priced || Math.abs(num(body, "InsuranceAmount") - value) > 0.01 || Math.abs(num(body, "Primium") - premium) > 0.01
                || payable % 5 != 0 || payable < premium + taxes || payable > premium + taxes + 5.01) {
            return smsResult(0, "Premium does not match the declared values");
        }
        JsonObject row = new JsonObject();
        row.addProperty("PNR", str(b, "PNR"));
        row.addProperty("CompanyID", b.get("CompanyID").getAsInt());
        row.addProperty("UserID", str(body, "UserID"));
        row.add("Bags", bags);
        row.addProperty("InsuranceAmount", value);
        row.addProperty("Premium", premium);
        row.addProperty("Taxes", taxes);
        row.addProperty("Payable", payable);
        store.insert("baggageInsurances", row, "InsuranceID");
        return smsResult(1, "Baggage insurance of PNR " + str(b, "PNR") + " saved. Premium payable " + money(payable));
    }

    private static JsonObject smsResult(int status, String msg) {
        JsonObject row = new JsonObject();
        row.addProperty("Result", String.valueOf(status));
        row.addProperty("TextMessage", msg);
        JsonArray data = new JsonArray();
        data.add(row);
        return reply(1, msg, data);
    }

    /** PassengerLuggageRequest -> PassengerLuggageResponse: stores the luggage of a live PNR with its freight and GST. */
    static Object insertLuggage(JsonObject body, Store store) {
        JsonObject b = booking(store, str(body, "CM_CompanyID"), str(body, "JM_PNRNo"));
        if (b == null || isCancelled(b)) return reply(0, "Invalid PNR No", null);
        if (num(body, "LB_NoOfAriticals") <= 0 || num(body, "LB_ChargeWeight") <= 0) return reply(0, "Enter articles and weight", null);
        double net = num(body, "LB_Freight") + num(body, "LB_GST") + num(body, "LB_STCharges");
        JsonObject row = pick(body, "LB_NoOfAriticals", "LB_ActaulWeight", "LB_ChargeWeight", "LB_Freight", "LB_GST",
                "LB_STCharges", "LB_NetAmount", "LB_Note", "UM_UserID");
        row.addProperty("PNR", str(b, "PNR"));
        row.addProperty("CompanyID", b.get("CompanyID").getAsInt());
        row.addProperty("ComputedNetAmount", net);
        store.insert("passengerLuggage", row, "LuggageID");
        JsonObject item = new JsonObject();
        item.addProperty("ID", row.get("LuggageID").getAsLong());
        item.addProperty("RetMsg", "Luggage saved for PNR " + str(b, "PNR") + ", net amount " + money(net));
        JsonArray data = new JsonArray();
        data.add(item);
        return reply(1, "Success", data);
    }

    /**
     * Moves the seats' passengers to "cancelledPassengers", lowers the booking's amounts, and records
     * the cancellation in "cancellations" (read by the cancel report).
     */
    static JsonObject cancelSeats(Store store, JsonObject b, List<String> cancel, double charge, JsonObject body) {
        double before = amount(b);
        JsonArray kept = new JsonArray();
        JsonArray gone = b.has("cancelledPassengers") ? b.getAsJsonArray("cancelledPassengers") : new JsonArray();
        double amount = 0;
        for (JsonElement e : passengers(b)) {
            if (cancel.contains(str(e.getAsJsonObject(), "SeatNo"))) {
                gone.add(e);
                amount += num(e.getAsJsonObject(), "Fare");
            } else {
                kept.add(e);
            }
        }
        b.add("passengers", kept);
        b.add("cancelledPassengers", gone);
        double share = before == 0 ? 0 : amount / before;
        double discount = Math.round(num(b, "Discount") * Math.min(share, 1) * 100) / 100.0;
        b.addProperty("TotalAmount", num(b, "TotalAmount") - amount);
        b.addProperty("Discount", num(b, "Discount") - discount);
        b.addProperty("NetAmount", num(b, "NetAmount") - (amount - discount));
        for (String k : new String[]{"ReportedSeats", "NonReportedSeats"}) {
            List<String> left = strings(b, k);
            left.removeAll(cancel);
            b.add(k, toArray(left));
        }
        if (kept.isEmpty()) b.addProperty("Status", "Cancelled");
        JsonObject c = new JsonObject();
        c.addProperty("PNR", str(b, "PNR"));
        c.addProperty("CompanyID", b.get("CompanyID").getAsInt());
        c.addProperty("RouteTimeID", b.get("RouteTimeID").getAsInt());
        c.addProperty("JourneyDate", str(b, "JourneyDate"));
        c.addProperty("Seats", String.join(",", cancel));
        c.addProperty("CancelAmount", amount - discount);
        c.addProperty("RefundCharges", charge);
        c.addProperty("RefundAmount", Math.max(0, amount - discount - charge));
        c.addProperty("BranchID", str(body, "BranchID").isEmpty() ? str(b, "BranchID") : str(body, "BranchID"));
        c.addProperty("UserID", str(body, "BranchUserID"));
        c.addProperty("Remarks", str(body, "CancelRemarks"));
        c.addProperty("CancelDate", LocalDateTime.now().format(STAMP));
        store.insert("cancellations", c, "CancelID");
        return c;
    }

    // ---- helpers ----

    /** The company's booking with this PNR (any company when companyId is blank), or null. */
    static JsonObject booking(Store store, String companyId, String pnr) {
        for (JsonObject b : store.where("bookings", "PNR", pnr.trim())) {
            if (companyId.isEmpty() || str(b, "CompanyID").equals(companyId)) return b;
        }
        for (JsonElement e : store.table("bookings")) {      // PNRs are typed in any case
            JsonObject b = e.getAsJsonObject();
            if (str(b, "PNR").equalsIgnoreCase(pnr.trim()) && (companyId.isEmpty() || str(b, "CompanyID").equals(companyId))) return b;
        }
        return null;
    }

    static JsonArray passengers(JsonObject b) {
        return b.has("passengers") ? b.getAsJsonArray("passengers") : new JsonArray();
    }

    static List<String> seats(JsonObject b) {
        List<String> out = new ArrayList<>();
        for (JsonElement p : passengers(b)) out.add(str(p.getAsJsonObject(), "SeatNo"));
        return out;
    }

    /** Sum of the fares of the named seats. */
    static double fare(JsonObject b, List<String> named) {
        double sum = 0;
        for (JsonElement p : passengers(b)) {
            if (named.contains(str(p.getAsJsonObject(), "SeatNo"))) sum += num(p.getAsJsonObject(), "Fare");
        }
        return sum;
    }

    /** Sum of the live passengers' fares. */
    static double amount(JsonObject b) {
        return fare(b, seats(b));
    }

    static boolean isCancelled(JsonObject b) {
        return "Cancelled".equalsIgnoreCase(str(b, "Status")) || passengers(b).isEmpty();
    }

    static String status(JsonObject b) {
        return isCancelled(b) ? "Cancelled" : str(b, "Status").isEmpty() ? "Confirmed" : str(b, "Status");
    }

    static String leadName(JsonObject b) {
        JsonArray p = passengers(b).isEmpty() && b.has("cancelledPassengers") ? b.getAsJsonArray("cancelledPassengers") : passengers(b);
        return p.isEmpty() ? "" : str(p.get(0).getAsJsonObject(), "Name");
    }

    static String cityName(Store store, Object id) {
        JsonObject c = store.find("cities", "CM_CityID", id);
        return c == null ? "" : str(c, "CM_CityName");
    }

    static String pickupName(Store store, Object id) {
        JsonObject p = store.find("pickupPoints", "PickupID", id);
        return p == null ? "" : str(p, "PickupName");
    }

    static String bookingTypeName(Store store, String id) {
        JsonObject t = store.find("bookingTypes", "BookingTypeID", id);
        return t == null ? "" : str(t, "BookingType");
    }

    /** Minutes from now to the departure of the booking's route time on its journey date. */
    static long minutesToDeparture(Store store, JsonObject b) {
        JsonObject rt = store.find("routeTimes", "RouteTimeID", b.get("RouteTimeID"));
        String time = rt == null ? "00:00" : str(rt, "DepartureTime");
        LocalDateTime departure = LocalDateTime.parse(str(b, "JourneyDate") + " " + time, STAMP);
        return ChronoUnit.MINUTES.between(LocalDateTime.now(), departure);
    }

    /** True when the booking's route time is listed as cancelled for its date in "busCancellations". */
    static boolean busCancelled(Store store, JsonObject b) {
        for (JsonObject c : store.where("busCancellations", "RouteTimeID", b.get("RouteTimeID"))) {
            if (str(c, "JourneyDate").equals(str(b, "JourneyDate"))) return true;
        }
        return false;
    }

    /** Adds the seats to one list of the booking and takes them off the other. */
    private static void mark(JsonObject b, String to, String from, List<String> named) {
        Set<String> add = new LinkedHashSet<>(strings(b, to));
        add.addAll(named);
        List<String> off = strings(b, from);
        off.removeAll(named);
        b.add(to, toArray(new ArrayList<>(add)));
        b.add(from, toArray(off));
        for (JsonElement p : passengers(b)) {      // the seat charts' per-passenger flags
            JsonObject passenger = p.getAsJsonObject();
            if (named.contains(str(passenger, "SeatNo"))) {
                passenger.addProperty("IsPickUp", "ReportedSeats".equals(to) ? 1 : 0);
                passenger.addProperty("Reported", "ReportedSeats".equals(to) ? 1 : 0);
            }
        }
    }

    private static JsonArray seatStatusRows(List<String> named, String what) {
        JsonArray rows = new JsonArray();
        for (String seat : named) {
            JsonObject o = new JsonObject();
            o.addProperty("SeatNo", seat);
            o.addProperty("Status", 1);
            o.addProperty("StatusMsg", "Seat " + seat + " " + what);
            rows.add(o);
        }
        return rows;
    }

    private static JsonObject statusReply(int status, String msg) {
        JsonObject row = new JsonObject();
        row.addProperty("Status", status);
        row.addProperty("StatusMsg", msg);
        JsonArray data = new JsonArray();
        data.add(row);
        return reply(1, msg, data);
    }

    static List<String> split(String list) {
        List<String> out = new ArrayList<>();
        for (String s : list.split(",")) {
            if (!s.trim().isEmpty()) out.add(s.trim());
        }
        return out;
    }

    static List<String> strings(JsonObject b, String key) {
        List<String> out = new ArrayList<>();
        if (b.has(key) && b.get(key).isJsonArray()) b.getAsJsonArray(key).forEach(e -> out.add(e.getAsString()));
        return out;
    }

    static JsonArray toArray(List<String> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    static double num(JsonObject o, String key) {
        try {
            return str(o, key).isEmpty() ? 0 : Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 900.0 as "900", 12.5 as "12.5". */
    static String money(double v) {
        double r = Math.round(v * 100) / 100.0;
        return r == Math.rint(r) ? Long.toString((long) r) : Double.toString(r);
    }
}
