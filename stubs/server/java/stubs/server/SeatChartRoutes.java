// Stand-in for the operator's booking server, used by the tests and the start command; not part of the app.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

import static stubs.server.StubServer.pick;
import static stubs.server.StubServer.reply;
import static stubs.server.StubServer.str;

/**
 * The trip search (RouteListActivityOrange), the seat chart (SeatArrangementActivity) with
 * its seat moves and stop booking (its pickups, reporting and pickup change are served by TicketRoutes
 * and OperationsRoutes, which keep a booking's "ReportedSeats" and "NonReportedSeats"), the bus schedule
 * (BusScheduleActivityV2) and the chart's SMS sheet. Trips are the seed's routes and route times;
 * a trip's seats are its bus's layout, and its bookings are the stored bookings of that route time
 * and date, so every change below shows on the next chart load.
 */
final class SeatChartRoutes {
    private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private static final String[] SEAT_NUMBERS = {"OrderBy", "FromSrNo", "UM_UserID", "CAD_FareType", "TH_IsSeatBlock_Web",
            "JM_JourneyFrom", "JM_JourneyTo", "CAM_IsOnline", "CDH_SocialDistanceTransactionType", "JM_PhoneOnHold",
            "IsIncludeTax", "PM_PickupID", "PSI_IsSameDay", "JP_ChartFinishStatus", "IsLowPrice", "DM_DropID",
            "ReservationFor", "BranchID", "PaymentMode", "SeatID", "TotalAmount", "ServiceTax",
            "CDH_SocialDistancePercentage", "Discount"};
    private static final String[] SEAT_TEXTS = {"DM_Driver1", "DM_PhoneNo", "Remarks", "OCBR_AllRecordReport", "BM_BranchID",
            "OCBR_AllowFareChange", "WalletTypeID", "HoldReleaseDateTime", "DropTime", "EmailID", "B2COrderNo",
            "SeatHoldBy", "PSI_departTime", "JM_Phone2", "BranchName", "TicketNo", "AgentName"};

    private SeatChartRoutes() {
    }

    static void register(StubServer s) {
        s.route("Get_BusSchedules_V2", SeatChartRoutes::schedules);
        s.route("Get_Arrangement_V2", SeatChartRoutes::arrangement);
        s.route("GetChartSummary", SeatChartRoutes::chartSummary);
        s.route("SeatDragAndDrop", SeatChartRoutes::moveSeat);
        s.route("StopBookingV2", SeatChartRoutes::stopBooking);
        s.route("StopBookingReleaseV2", SeatChartRoutes::releaseStopBooking);
        s.route("GetDriverConductorAndPickupMan", SeatChartRoutes::crews);
        s.route("Get_BusScheduleDetail", SeatChartRoutes::busScheduleDetail);
        s.route("InsertBusSchedule", SeatChartRoutes::saveBusSchedule);
        s.route("SendOnChartSMS", SeatChartRoutes::sendSms);
        s.route("GetAllPickupByCity", SeatChartRoutes::pickupsOfCity);
        s.route("GetBookingType", SeatChartRoutes::bookingTypes);
    }

    // ---- the trip search ----

    /** AvailabilityRequest -> ScheduleResponse: the route times of routes that run from FromCityID to ToCityID. */
    static Object schedules(JsonObject body, Store store) {
        String date = date(str(body, "JourneyDate"));
        int from = num(str(body, "FromCityID")), to = num(str(body, "ToCityID"));
        JsonArray data = new JsonArray();
        for (JsonObject route : store.where("routes", "CompanyID", str(body, "CompanyID"))) {
            List<Integer> stops = stops(route);
            if (!stops.contains(from) || !stops.contains(to) || stops.indexOf(from) >= stops.indexOf(to)) continue;
            for (JsonObject time : store.where("routeTimes", "RouteID", route.get("RouteID"))) {
                JsonObject bus = store.find("buses", "BM_BusID", time.get("BM_BusID"));
                List<JsonObject> seats = seats(store, bus);
                int booked = passengers(store, time, date).size();
                double fare = seats.stream().mapToDouble(x -> x.get("Fare").getAsDouble()).min().orElse(0);
                JsonObject row = new JsonObject();
                row.addProperty("id", 0);
                row.addProperty("RouteID", route.get("RouteID").getAsInt());
                row.addProperty("RouteTimeID", time.get("RouteTimeID").getAsInt());
                row.addProperty("RouteName", route.get("RouteName").getAsString());
                row.addProperty("RM_RouteNameDisplay", route.get("RouteName").getAsString());
                row.addProperty("RouteTime", time.get("DepartureTime").getAsString());
                row.addProperty("StartTime", time.get("DepartureTime").getAsString());
                row.addProperty("MainTime", time.get("DepartureTime").getAsString());
                row.addProperty("RT_ScheduleCode", "RT" + time.get("RouteTimeID").getAsInt());
                row.addProperty("BusID", bus.get("BM_BusID").getAsString());
                row.addProperty("BusNo", bus.get("BM_BusNo").getAsString());
                row.addProperty("CurrentKM", route.get("KM").getAsString());
                row.addProperty("Availability", (seats.size() - booked) + " Seats");
                row.addProperty("FareString", String.valueOf((int) fare));
                row.addProperty("FromCityID", from);
                row.addProperty("ToCityID", to);
                row.addProperty("FromCity", cityName(store, from));
                row.addProperty("ToCity", cityName(store, to));
                row.addProperty("FromCityToCity", cityName(store, from) + " - " + cityName(store, to));
                row.addProperty("RouteCompanyID", route.get("CompanyID").getAsString());
                row.addProperty("IsStopBooking", stopped(store, time, date) ? "1" : "0");
                row.addProperty("IsSameDay", 0);
                row.addProperty("HubID", 0);
                row.addProperty("OrderBy", String.valueOf(data.size() + 1));
                // how long a phone booking is held, as the company sets it
                JsonObject settings = store.find("companies", "CompanyID", route.get("CompanyID")).getAsJsonObject("settings");
                row.addProperty("AutoDeletePhoneBookMinutes", settings.get("AutoDeletePhoneBookMinutes").getAsInt());
                row.addProperty("CDH_AutoDeletePhoneTime", settings.get("CDH_AutoDeletePhoneTime").getAsInt());
                data.add(row);
            }
        }
        return data.isEmpty() ? reply(0, "No Bus Available", data) : reply(1, "Success", data);
    }

    // ---- the seat chart ----

    /** SeatMapRequest -> BookingResponse: one Table row per seat of the trip's bus; Table1 the totals. */
    static Object arrangement(JsonObject body, Store store) {
        JsonObject time = store.find("routeTimes", "RouteTimeID", str(body, "RT_TimeID"));
        if (time == null) return reply(0, "Route time not found", null);
        String date = date(str(body, "JourneyDate"));
        JsonObject route = store.find("routes", "RouteID", time.get("RouteID"));
        // The bus saved for the date on "Bus Schedule" runs the trip; else the route time's own.
        JsonObject schedule = busSchedule(store, time, date);
        JsonObject bus = store.find("buses", "BM_BusID", schedule != null ? schedule.get("BusID") : time.get("BM_BusID"));
        JsonObject busType = store.find("busTypes", "BTM_BusTypeID", bus.get("BTM_BusTypeID"));
        JsonObject layout = store.find("layouts", "LayoutID", bus.get("LayoutID"));
        List<JsonObject[]> taken = passengers(store, time, date);
        StringBuilder reported = new StringBuilder(), nonReported = new StringBuilder(), pending = new StringBuilder();
        for (JsonObject[] p : taken) {
            String seat = p[1].get("SeatNo").getAsString();
            StringBuilder list = seatList(p[0], "ReportedSeats").contains(seat) ? reported
                    : seatList(p[0], "NonReportedSeats").contains(seat) ? nonReported : pending;
            list.append(list.length() == 0 ? "" : ",").append(seat);
        }
        String pickupMan = "";
        if (schedule != null) pickupMan = str(schedule, "PickUpManName");
        JsonArray table = new JsonArray();
        for (JsonObject seat : seats(store, bus)) {
            JsonObject row = new JsonObject();
            // The server sends every column of a seat row; the chart unboxes the numbers.
            for (String k : SEAT_NUMBERS) row.addProperty(k, 0);
            for (String k : SEAT_TEXTS) row.addProperty(k, "");
            row.addProperty("BAD_SeatNo", seat.get("SeatNo").getAsString());
            // The chart draws CAD_UDType 1 as its default (lower) grid and 0 as the upper deck; one
            // grid of cells holds both decks, the upper deck's cells to the right of the lower's.
            boolean upper = "U".equals(seat.get("Deck").getAsString());
            row.addProperty("CAD_UDType", upper ? 0 : 1);
            // A sleeper is drawn two rows tall (CAD_RowSpan), so sleeper rows are two apart.
            boolean sleeper = "SL".equals(seat.get("Type").getAsString());
            row.addProperty("CAD_Row", sleeper ? 2 * seat.get("Row").getAsInt() - 1 : seat.get("Row").getAsInt());
            row.addProperty("CAD_Cell", seat.get("Col").getAsInt() + (upper ? layout.get("Cols").getAsInt() : 0));
            // Seats and sleepers are both type 0 (bookable); the chart ignores taps on types 1 and 2.
            row.addProperty("CAD_SeatType", 0);
            row.addProperty("CAD_RowSpan", sleeper ? 1 : 0);
            row.addProperty("CAD_Colspan", 0);
            row.addProperty("CAD_BusType", num(bus.get("BTM_BusTypeID").getAsString()));
            row.addProperty("SeatID", table.size() + 1);
            // A fare changed on the fare screens for this leg and date wins over the layout's.
            Double changed = FareAndRouteMasterRoutes.fareFor(store, time.get("RouteTimeID").getAsInt(), (int) num(str(body, "JM_JourneyFrom")),
                    (int) num(str(body, "JM_JourneyTO")), seat.get("SeatNo").getAsString(), date);
            double fare = changed != null ? changed : seat.get("Fare").getAsDouble();
            row.addProperty("SeatRate", fare);
            row.addProperty("BaseFare", fare);
            // The GST rate, its round-up step and the booking types it applies to are the company's settings.
            JsonObject settings = store.find("companies", "CompanyID", route.get("CompanyID")).getAsJsonObject("settings");
            for (String k : new String[]{"ServiceTaxRate", "CM_ServiceTaxRoundUp", "CM_IsSTBranch", "CM_IsSTOffline", "CM_IsSTLogin",
                    "CM_IsSTBankCard", "CM_IsSTITSPLWallet", "CM_IsSTRemotePayment"}) {
                row.addProperty(k, settings.has(k) ? settings.get(k).getAsNumber() : 0);
            }
            row.addProperty("BusID", bus.get("BM_BusID").getAsString());
            row.addProperty("BusNo", bus.get("BM_BusNo").getAsString());
            row.addProperty("BusTypeName", busType == null ? "" : busType.get("BTM_BusType").getAsString());
            row.addProperty("RouteName", route.get("RouteName").getAsString());
            row.addProperty("RouteTime", time.get("DepartureTime").getAsString());
            row.addProperty("RouteCompanyID", route.get("CompanyID").getAsString());
            row.addProperty("ArrangementID", bus.get("LayoutID").getAsInt());
            row.addProperty("IsStopBooking", stopped(store, time, date) ? 1 : 0);
            row.addProperty("JourneyDate", date);
            row.addProperty("CurrentKM", route.get("KM").getAsString());
            row.addProperty("PickupManName", pickupMan);
            if (schedule != null) {
                row.addProperty("DM_Driver1", str(schedule, "DriverName1"));
                row.addProperty("DM_PhoneNo", str(schedule, "DM_PhoneNo"));
            }
            row.addProperty("Reported", "Reported: " + reported);
            row.addProperty("NonReported", "NonReported: " + nonReported);
            row.addProperty("Pending", "Pending: " + pending);
            JsonObject[] held = null;
            for (JsonObject[] p : taken) {
                if (p[1].get("SeatNo").getAsString().equals(seat.get("SeatNo").getAsString())) held = p;
            }
            fillBooking(store, row, held);
            // A seat blocked on "Seat Block" for this trip and date is sent as blocked.
            if (held == null && BookingRoutes.blockedSeats(store, str(time, "RouteTimeID"), date).contains(seat.get("SeatNo").getAsString())) {
                row.addProperty("CAD_BlockType", 1);
            }
            table.add(row);
        }
        JsonObject totals = new JsonObject();
        totals.addProperty("TotalSeat", table.size());
        totals.addProperty("TotalBookedSeat", taken.size());
        totals.addProperty("OnChartSMSString", smsCount(store, time, date) > 0 ? "SMS Sent" : "");
        JsonArray table1 = new JsonArray();
        table1.add(totals);
        JsonObject data = new JsonObject();
        data.add("Table", table);
        data.add("Table1", table1);
        return reply(1, "Success", data);
    }

    /** The booking columns of a seat row: free seats get status 0 and empty passenger fields. */
    private static void fillBooking(Store store, JsonObject row, JsonObject[] held) {
        if (held == null) {
            row.addProperty("SeatStatus", 0);
            row.addProperty("IsAllowProcess", 0);
            row.addProperty("CAD_BlockType", 0);
            for (String k : new String[]{"JM_PNRNO", "JM_PassengerName", "JP_Gender", "JM_Phone1", "BookingTypeID",
                    "BookingTypeName", "BookingUser", "FromCity", "ToCity", "PickupName", "DropName", "PickUP_Time"}) {
                row.addProperty(k, "");
            }
            return;
        }
        JsonObject booking = held[0], passenger = held[1];
        JsonObject type = store.find("bookingTypes", "BookingTypeID", booking.get("BookingTypeID"));
        JsonObject pickup = store.find("pickupPoints", "PickupID", booking.get("PickupID"));
        JsonObject drop = store.find("pickupPoints", "PickupID", booking.get("DropID"));
        JsonObject user = store.find("users", "UserID", booking.get("BookedByUserID"));
        boolean isReported = seatList(booking, "ReportedSeats").contains(passenger.get("SeatNo").getAsString());
        row.addProperty("SeatStatus", 1);
        row.addProperty("IsAllowProcess", 1);
        row.addProperty("CAD_BlockType", isReported ? 1 : 0);
        row.addProperty("JP_ChartFinishStatus", isReported ? 1 : 0);
        row.addProperty("JM_PNRNO", booking.get("PNR").getAsString());
        row.addProperty("JM_PassengerName", passenger.get("Name").getAsString());
        row.addProperty("JP_Gender", passenger.get("Gender").getAsString());
        row.addProperty("JM_Phone1", booking.get("Mobile").getAsString());
        row.addProperty("BookingTypeID", booking.get("BookingTypeID").getAsString());
        row.addProperty("BookingTypeName", type == null ? "" : type.get("BookingType").getAsString());
        row.addProperty("BookingUser", user == null ? "" : user.get("Name").getAsString());
        // The booking user's branch, named as the login names it: the chart counts its branch's seats by it.
        JsonObject branch = user == null ? null : store.find("branches", "BranchID", user.get("BranchID"));
        row.addProperty("BranchName", branch == null ? "" : branch.get("BranchName").getAsString());
        row.addProperty("UM_UserID", booking.get("BookedByUserID").getAsInt());
        row.addProperty("BookingDateTime", booking.get("BookingDate").getAsString());
        row.addProperty("JM_JourneyFrom", booking.get("FromCityID").getAsInt());
        row.addProperty("JM_JourneyTo", booking.get("ToCityID").getAsInt());
        row.addProperty("FromCity", cityName(store, booking.get("FromCityID").getAsInt()));
        row.addProperty("ToCity", cityName(store, booking.get("ToCityID").getAsInt()));
        row.addProperty("PM_PickupID", booking.get("PickupID").getAsInt());
        row.addProperty("PickupName", pickup == null ? "" : pickup.get("PickupName").getAsString());
        row.addProperty("DM_DropID", booking.get("DropID").getAsInt());
        row.addProperty("DropName", drop == null ? "" : drop.get("PickupName").getAsString());
        row.addProperty("PickUP_Time", pickup == null ? "" : pickup.get("PickupName").getAsString());
        // The chart hands this to the cancellation as the PNR's total, with all its seats.
        row.addProperty("TotalAmount", TicketRoutes.amount(booking));
        row.addProperty("PaymentMode", num(booking.get("PaymentMode").getAsString()));
        row.addProperty("Discount", booking.get("Discount").getAsDouble());
    }

    /** RouteVerifyRequest -> RouteDetailResponse: booked seats of the trip, grouped as Type asks (0 pickup, 1 drop, 2 bookedBy). */
    static Object chartSummary(JsonObject body, Store store) {
        JsonObject time = store.find("routeTimes", "RouteTimeID", str(body, "RouteTimeID"));
        if (time == null) return reply(0, "Route time not found", null);
        String date = date(str(body, "JourneyStartDate"));
        String type = str(body, "Type");
        java.util.Map<String, JsonObject> groups = new java.util.LinkedHashMap<>();
        for (JsonObject[] p : passengers(store, time, date)) {
            JsonObject pickup = store.find("pickupPoints", "PickupID", p[0].get("PickupID"));
            JsonObject drop = store.find("pickupPoints", "PickupID", p[0].get("DropID"));
            JsonObject user = store.find("users", "UserID", p[0].get("BookedByUserID"));
            String key = "1".equals(type) ? text(drop, "PickupName") : "2".equals(type) ? text(user, "Name") : text(pickup, "PickupName");
            JsonObject g = groups.get(key);
            if (g == null) {
                g = new JsonObject();
                g.addProperty("PickupId", p[0].get("PickupID").getAsInt());
                g.addProperty("PickupName", text(pickup, "PickupName"));
                g.addProperty("DropId", p[0].get("DropID").getAsInt());
                g.addProperty("DropName", text(drop, "PickupName"));
                g.addProperty("BookedBy", text(user, "Name"));
                g.addProperty("JM_JourneyStartDate", date);
                g.addProperty("RT_Time", time.get("RouteTimeID").getAsInt());
                g.addProperty("SeatNo", "");
                g.addProperty("TotalSeats", 0);
                groups.put(key, g);
            }
            String seats = g.get("SeatNo").getAsString();
            g.addProperty("SeatNo", seats.isEmpty() ? p[1].get("SeatNo").getAsString() : seats + "," + p[1].get("SeatNo").getAsString());
            g.addProperty("TotalSeats", g.get("TotalSeats").getAsInt() + 1);
        }
        JsonArray rows = new JsonArray();
        groups.values().forEach(rows::add);
        JsonObject data = new JsonObject();
        data.add("RouteDetail", rows);
        return reply(rows.isEmpty() ? 0 : 1, rows.isEmpty() ? "No Data Found" : "Success", data);
    }

    /**
     * PnrBookingRequest -> SeatLayoutResponse(2): Parameters "newSeat,seats of the PNR,oldSeat" moves oldSeat to
     * newSeat. Both charts read the answer: SeatBlock holds the status message, SeatArrangement every seat row
     * of the trip after the move (as Get_Arrangement_V2 sends them), BookseatList its totals.
     */
    static Object moveSeat(JsonObject body, Store store) {
        JsonObject booking = store.find("bookings", "PNR", str(body, "PNRNO"));
        String[] parts = str(body, "Parameters").split(",");
        if (booking == null || parts.length < 2) return moveReply(0, "PNR not found", null);
        String newSeat = parts[0].trim(), oldSeat = parts[parts.length - 1].trim();
        JsonObject time = store.find("routeTimes", "RouteTimeID", booking.get("RouteTimeID"));
        for (JsonObject[] p : passengers(store, time, booking.get("JourneyDate").getAsString())) {
            if (p[1].get("SeatNo").getAsString().equals(newSeat)) return moveReply(0, "Seat " + newSeat + " is already booked", null);
        }
        boolean moved = false;
        for (JsonElement e : booking.getAsJsonArray("passengers")) {
            JsonObject passenger = e.getAsJsonObject();
            if (passenger.get("SeatNo").getAsString().equals(oldSeat)) {
                passenger.addProperty("SeatNo", newSeat);
                // a reported or not reported seat keeps its state under its new number
                for (String k : new String[]{"ReportedSeats", "NonReportedSeats"}) {
                    int i = seatList(booking, k).indexOf(oldSeat);
                    if (i >= 0) booking.getAsJsonArray(k).set(i, new JsonPrimitive(newSeat));
                }
                moved = true;
            }
        }
        if (!moved) return moveReply(0, "Seat " + oldSeat + " is not in PNR " + booking.get("PNR").getAsString(), null);
        JsonObject request = new JsonObject();
        request.addProperty("RT_TimeID", time.get("RouteTimeID").getAsString());
        request.addProperty("JourneyDate", booking.get("JourneyDate").getAsString());
        request.addProperty("JM_JourneyFrom", str(body, "JM_JourneyFrom"));
        request.addProperty("JM_JourneyTO", str(body, "JM_JourneyTo"));
        return moveReply(1, "Seat Changed Successfully", ((JsonObject) arrangement(request, store)).getAsJsonObject("data"));
    }

    private static JsonObject moveReply(int status, String msg, JsonObject chart) {
        JsonObject data = new JsonObject();
        JsonObject row = new JsonObject();
        row.addProperty("Status", status);
        row.addProperty("StatusMSG", msg);
        JsonArray block = new JsonArray();
        block.add(row);
        data.add("SeatBlock", block);
        data.add("SeatArrangement", chart == null ? new JsonArray() : chart.getAsJsonArray("Table"));
        JsonArray totals = new JsonArray();
        if (chart != null) {
            JsonObject t = chart.getAsJsonArray("Table1").get(0).getAsJsonObject();
            JsonObject count = new JsonObject();
            count.addProperty("TotalBookedSeat", t.get("TotalBookedSeat").getAsInt());
            count.addProperty("TotalSeat", t.get("TotalSeat").getAsInt());
            count.addProperty("SeatList", "");
            totals.add(count);
        }
        data.add("BookseatList", totals);
        return reply(status, msg, data);
    }

    /** JourneyTimeRequest -> StatusListResponse: stops booking on the trip. */
    static Object stopBooking(JsonObject body, Store store) {
        JsonObject time = store.find("routeTimes", "RouteTimeID", str(body, "RT_TimeID"));
        if (time == null) return reply(0, "Route time not found", null);
        String date = date(str(body, "JourneyDate"));
        if (!stopped(store, time, date)) {
            JsonObject row = new JsonObject();
            row.addProperty("RouteTimeID", time.get("RouteTimeID").getAsInt());
            row.addProperty("JourneyDate", date);
            row.addProperty("Remarks", str(body, "Remarks"));
            row.addProperty("UserID", num(str(body, "UM_UserID")));
            store.insert("stopBookings", row);
        }
        return reply(1, "Stop Booking Successfully", statusRow("Stop Booking Successfully", 1));
    }

    /** JourneyBookingRequest -> StopBookingStatusResponse: releases a stopped trip. */
    static Object releaseStopBooking(JsonObject body, Store store) {
        JsonObject time = store.find("routeTimes", "RouteTimeID", str(body, "RT_TimeID"));
        if (time == null) return reply(0, "Route time not found", null);
        String date = date(str(body, "JourneyDate"));
        JsonArray rows = store.table("stopBookings");
        boolean removed = false;
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject r = rows.get(i).getAsJsonObject();
            if (r.get("RouteTimeID").getAsInt() == time.get("RouteTimeID").getAsInt() && r.get("JourneyDate").getAsString().equals(date)) {
                rows.remove(i);
                removed = true;
            }
        }
        return removed ? reply(1, "Stop Booking Released", statusRow("Stop Booking Released", 1))
                : reply(0, "Booking is not stopped", statusRow("Booking is not stopped", 0));
    }

    private static JsonArray statusRow(String msg, int stopStatus) {
        JsonObject row = new JsonObject();
        row.addProperty("StatusMsg", msg);
        row.addProperty("StopBookingStatus", stopStatus);
        JsonArray a = new JsonArray();
        a.add(row);
        return a;
    }

    // ---- the bus schedule ----

    /** CompanyBranch -> DriverPickupResponse: the company's drivers and conductors, and its pickup men. */
    static Object crews(JsonObject body, Store store) {
        JsonArray crews = new JsonArray();
        for (JsonObject d : store.where("drivers", "CompanyID", str(body, "CompanyID"))) {
            JsonObject row = new JsonObject();
            row.addProperty("id", 0);
            row.addProperty("DriverConductorID", num(d.get("DCM_DriverConductorID").getAsString()));
            row.addProperty("DriverName", d.get("DCM_Name").getAsString());
            row.addProperty("ConductorName", str(d, "ConductorName"));
            row.addProperty("DCM_ContactNo", d.get("DCM_ContactNo").getAsString());
            row.addProperty("DCM_ContactNo1", str(d, "DCM_ContactNo1"));
            crews.add(row);
        }
        JsonArray pickupMen = new JsonArray();
        for (JsonObject m : store.where("pickupMen", "CompanyID", str(body, "CompanyID"))) {
            JsonObject row = pick(m, "PickUpManID", "PickUpManName", "PickUpManPhoneNo1", "PickUpManPhoneNo2");
            row.addProperty("id", 0);
            pickupMen.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("DriverConductorList", crews);
        data.add("PickupManList", pickupMen);
        return reply(1, "Success", data);
    }

    /** ScheduleSearchRequest -> BusListResponse: one row per stop city of the trip, with what is scheduled so far. */
    static Object busScheduleDetail(JsonObject body, Store store) {
        JsonObject time = store.find("routeTimes", "RouteTimeID", str(body, "RouteTimeID"));
        if (time == null) return reply(0, "Route time not found", null);
        String date = date(str(body, "scheduleDate"));
        JsonObject route = store.find("routes", "RouteID", time.get("RouteID"));
        JsonObject bus = store.find("buses", "BM_BusID", time.get("BM_BusID"));
        JsonObject saved = busSchedule(store, time, date);
        JsonArray data = new JsonArray();
        List<Integer> stops = stops(route);
        for (int i = 0; i < stops.size() - 1; i++) {
            int city = stops.get(i);
            JsonObject cityRow = savedCity(store, time, date, city);
            JsonObject row = new JsonObject();
            row.addProperty("CompanyID", route.get("CompanyID").getAsInt());
            row.addProperty("RM_RouteID", route.get("RouteID").getAsInt());
            row.addProperty("RT_RouteTimeID", time.get("RouteTimeID").getAsInt());
            row.addProperty("RT_RouteName", route.get("RouteName").getAsString());
            row.addProperty("RT_Time", time.get("DepartureTime").getAsString());
            row.addProperty("RouteTime", time.get("DepartureTime").getAsString());
            row.addProperty("RouteStartDate", date);
            row.addProperty("RM_FromCityID", stops.get(0));
            row.addProperty("RM_ToCityID", stops.get(stops.size() - 1));
            row.addProperty("RMC_SrNo", i + 1);
            row.addProperty("RMC_RouteMiddleCityID", city);
            row.addProperty("CM_CityID", city);
            row.addProperty("CM_CityName", cityName(store, city));
            row.addProperty("BusSubCity", i == 0 ? 0 : city);
            JsonObject source = saved == null ? new JsonObject() : saved;
            row.addProperty("BM_BusID", saved == null ? bus.get("BM_BusID").getAsInt() : num(str(saved, "BusID")));
            row.addProperty("BM_BusNo", saved == null ? bus.get("BM_BusNo").getAsString() : str(saved, "BusNo"));
            row.addProperty("DM_Driver1", str(source, "DriverName1"));
            row.addProperty("DM_Driver2", str(source, "DriverName2"));
            row.addProperty("DM_PhoneNo", str(source, "DM_PhoneNo"));
            row.addProperty("DM_Conductor", str(source, "Conductor"));
            row.addProperty("DM_ConductorPhone", str(source, "ConductorPhone"));
            JsonObject man = cityRow == null ? null : store.find("pickupMen", "PickUpManID", cityRow.get("PickupManID"));
            row.addProperty("PM_PickupManID", man == null ? 0 : man.get("PickUpManID").getAsInt());
            row.addProperty("PickUpManName", man == null ? "" : man.get("PickUpManName").getAsString());
            row.addProperty("PM_PhoneNo", cityRow == null ? "" : str(cityRow, "PM_PhoneNo"));
            data.add(row);
        }
        return reply(1, "Success", data);
    }

    /**
     * BusScheduleSaveRequest -> RetStatusListResponse: stores the trip's bus and crew (one row per
     * trip, replaced on each save) and the pickup man of the stop city SubCityID.
     */
    static Object saveBusSchedule(JsonObject body, Store store) {
        JsonObject time = store.find("routeTimes", "RouteTimeID", str(body, "TimeID"));
        if (time == null) return reply(0, "Route time not found", null);
        String date = date(str(body, "ScheduleDate"));
        JsonObject bus = store.find("buses", "BM_BusID", str(body, "BusID"));
        if (bus == null) return reply(0, "Select Valid Bus No", retStatus(0, "Select Valid Bus No", 0));
        JsonObject schedule = busSchedule(store, time, date);
        if (schedule == null) {
            schedule = new JsonObject();
            schedule.addProperty("RouteTimeID", time.get("RouteTimeID").getAsInt());
            schedule.addProperty("ScheduleDate", date);
            store.insert("busSchedules", schedule, "BS_ScheduleID");
        }
        schedule.addProperty("BusID", bus.get("BM_BusID").getAsString());
        schedule.addProperty("BusNo", bus.get("BM_BusNo").getAsString());
        schedule.addProperty("DriverName1", str(body, "DriverName1"));
        schedule.addProperty("DriverName2", str(body, "DriverName2"));
        schedule.addProperty("DM_PhoneNo", str(body, "DM_PhoneNo"));
        schedule.addProperty("Conductor", str(body, "Conductor"));
        schedule.addProperty("BranchUserID", num(str(body, "BranchUserID")));
        int city = num(str(body, "SubCityID"));
        JsonObject cityRow = savedCity(store, time, date, city);
        if (cityRow == null) {
            cityRow = new JsonObject();
            cityRow.addProperty("RouteTimeID", time.get("RouteTimeID").getAsInt());
            cityRow.addProperty("ScheduleDate", date);
            cityRow.addProperty("CityID", city);
            store.insert("busScheduleCities", cityRow);
        }
        cityRow.addProperty("PickupManID", num(str(body, "PickupManID")));
        cityRow.addProperty("PM_PhoneNo", str(body, "PM_PhoneNo"));
        JsonObject man = store.find("pickupMen", "PickUpManID", str(body, "PickupManID"));
        if (city == 0 && man != null) schedule.addProperty("PickUpManName", man.get("PickUpManName").getAsString());
        return reply(1, "Bus Schedule Saved", retStatus(1, "Bus Schedule Saved Successfully", schedule.get("BS_ScheduleID").getAsInt()));
    }

    private static JsonArray retStatus(int status, String msg, int id) {
        JsonObject row = new JsonObject();
        row.addProperty("RetStatus", status);
        row.addProperty("ReturnMSG", msg);
        row.addProperty("SendTrackSMS", 0);
        row.addProperty("BS_ScheduleID", id);
        JsonArray a = new JsonArray();
        a.add(row);
        return a;
    }

    /** BookingTypeRequest -> BookingTypeResponse: the booking types with the colours the chart shows them in. */
    static Object bookingTypes(JsonObject body, Store store) {
        JsonArray data = new JsonArray();
        for (JsonElement e : store.table("bookingTypes")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject row = pick(t, "BookingTypeID", "BookingTypeColor");
            row.addProperty("BookingTypeName", t.get("BookingType").getAsString());
            data.add(row);
        }
        return reply(1, "Success", data);
    }

    // ---- the chart's SMS sheet ----

    /** SendOnChartSMSRequest -> SendOnChartSmsResponse: one stored message per PNR of PNRList. */
    static Object sendSms(JsonObject body, Store store) {
        String pnrs = str(body, "PNRList");
        if (pnrs.isEmpty()) return reply(0, "Select Passenger", null);
        int n = 0;
        for (String pnr : pnrs.split(",")) {
            JsonObject booking = store.find("bookings", "PNR", pnr.trim());
            if (booking == null) continue;
            JsonObject sms = new JsonObject();
            sms.addProperty("PNR", pnr.trim());
            sms.addProperty("Mobile", booking.get("Mobile").getAsString());
            sms.addProperty("RouteTimeID", booking.get("RouteTimeID").getAsInt());
            sms.addProperty("JourneyDate", booking.get("JourneyDate").getAsString());
            sms.addProperty("SMSType", str(body, "SMSType"));
            sms.addProperty("MType", str(body, "MType"));
            sms.addProperty("Text", smsText(body, store));
            store.insert("chartSms", sms);
            n++;
        }
        return n == 0 ? reply(0, "PNR not found", null) : reply(1, "SMS Sent Successfully to " + n + " PNR", new JsonObject());
    }

    /** The text each kind of message sends: pickup change (MType 4) its pickups, bus type change (MType 5) its bus type. */
    private static String smsText(JsonObject body, Store store) {
        if ("4".equals(str(body, "MType"))) {
            return "Pickup changed from " + str(body, "Old_PickupName") + " to " + str(body, "New_PickupName") + " at " + str(body, "New_PickupTime");
        }
        if ("5".equals(str(body, "MType"))) {
            JsonObject type = store.find("busTypes", "BTM_BusTypeID", str(body, "BusTyp"));
            return "Bus type changed to " + (type == null ? "" : str(type, "BTM_BusType")) + ("1".equals(str(body, "Buscat")) ? " (A/C)" : " (Non A/C)");
        }
        return str(body, "EmailSubject", "ManulText", "Remarks");
    }

    /** GetAllPickupByCityRequest -> PickupByCityResponse: the pickup points of RTM_FromCityID. */
    static Object pickupsOfCity(JsonObject body, Store store) {
        JsonArray data = new JsonArray();
        for (JsonObject p : store.where("pickupPoints", "CityID", str(body, "RTM_FromCityID"))) {
            JsonObject row = new JsonObject();
            row.addProperty("PM_PickupID", p.get("PickupID").getAsInt());
            row.addProperty("PM_PickupName", p.get("PickupName").getAsString());
            row.addProperty("PM_IsActive", 1);
            data.add(row);
        }
        return reply(data.isEmpty() ? 0 : 1, data.isEmpty() ? "No Pickup Found" : "Success", data);
    }

    // ---- shared ----

    /** The route's stop cities in order: from city, via cities, to city. */
    private static List<Integer> stops(JsonObject route) {
        List<Integer> stops = new ArrayList<>();
        stops.add(route.get("FromCityID").getAsInt());
        for (JsonElement v : route.getAsJsonArray("ViaCityIDs")) stops.add(v.getAsInt());
        stops.add(route.get("ToCityID").getAsInt());
        return stops;
    }

    private static List<JsonObject> seats(Store store, JsonObject bus) {
        List<JsonObject> seats = new ArrayList<>();
        JsonObject layout = bus == null ? null : store.find("layouts", "LayoutID", bus.get("LayoutID"));
        if (layout != null) layout.getAsJsonArray("seats").forEach(e -> seats.add(e.getAsJsonObject()));
        return seats;
    }

    /** {booking, passenger} of every seat held on the trip that day (cancelled bookings hold none). */
    private static List<JsonObject[]> passengers(Store store, JsonObject time, String date) {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonObject b : store.where("bookings", "RouteTimeID", time.get("RouteTimeID"))) {
            if (!b.get("JourneyDate").getAsString().equals(date) || "Cancelled".equals(str(b, "Status"))) continue;
            for (JsonElement p : b.getAsJsonArray("passengers")) out.add(new JsonObject[]{b, p.getAsJsonObject()});
        }
        return out;
    }

    /** A booking's seat-number list ("ReportedSeats", "NonReportedSeats"), kept by the reporting routes. */
    private static List<String> seatList(JsonObject booking, String key) {
        List<String> out = new ArrayList<>();
        if (booking.has(key)) booking.getAsJsonArray(key).forEach(e -> out.add(e.getAsString()));
        return out;
    }

    private static boolean stopped(Store store, JsonObject time, String date) {
        for (JsonObject r : store.where("stopBookings", "RouteTimeID", time.get("RouteTimeID"))) {
            if (r.get("JourneyDate").getAsString().equals(date)) return true;
        }
        return false;
    }

    private static JsonObject busSchedule(Store store, JsonObject time, String date) {
        for (JsonObject r : store.where("busSchedules", "RouteTimeID", time.get("RouteTimeID"))) {
            if (r.get("ScheduleDate").getAsString().equals(date)) return r;
        }
        return null;
    }

    private static JsonObject savedCity(Store store, JsonObject time, String date, int city) {
        for (JsonObject r : store.where("busScheduleCities", "RouteTimeID", time.get("RouteTimeID"))) {
            if (r.get("ScheduleDate").getAsString().equals(date) && r.get("CityID").getAsInt() == city) return r;
        }
        return null;
    }

    private static int smsCount(Store store, JsonObject time, String date) {
        int n = 0;
        for (JsonObject r : store.where("chartSms", "RouteTimeID", time.get("RouteTimeID"))) {
            if (r.get("JourneyDate").getAsString().equals(date)) n++;
        }
        return n;
    }

    private static String text(JsonObject row, String key) {
        return row == null ? "" : str(row, key);
    }

    private static String cityName(Store store, int id) {
        JsonObject c = store.find("cities", "CM_CityID", id);
        return c == null ? "" : c.get("CM_CityName").getAsString();
    }

    /** dd-MM-yyyy from either dd-MM-yyyy or yyyy-MM-dd (the chart sends both). */
    private static String date(String text) {
        try {
            return LocalDate.parse(text, DateTimeFormatter.ISO_LOCAL_DATE).format(DMY);
        } catch (DateTimeParseException e) {
            return text;
        }
    }

    private static int num(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
