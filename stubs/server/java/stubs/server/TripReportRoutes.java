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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.StubServer.reply;
import static stubs.server.StubServer.str;

/**
 * The reports of one trip (passenger booking report, own bookings, seat-wise and drop-wise
 * charts, branch-wise inquiry, branch memo, cargo and luggage), the branch and user collection
 * reports, the bus kilometer reading, the magic box dashboard, bus documents and the quality
 * analysis of a trip. Every figure is summed from the stored bookings, parcels and readings that
 * match the request's trip, dates, branch and user.
 *
 * Bookings follow the other route classes' convention: live passengers in "passengers", Status "Cancelled"
 * for a fully cancelled booking, reported seats in "ReportedSeats" and "NonReportedSeats".
 */
final class TripReportRoutes {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm");

    private TripReportRoutes() {
    }

    static void register(StubServer s) {
        s.route("GetUserBookingByRouteTime", TripReportRoutes::userBookings);
        s.route("BookingReportBySeatNo", TripReportRoutes::seatWiseChart);
        s.route("GetCityDropWiseChartReport", TripReportRoutes::dropWiseChart);
        s.route("BranchWiseInquiryReport", TripReportRoutes::branchWiseInquiry);
        s.route("Get_TimeBranchwiseMemoReport", TripReportRoutes::branchMemo);
        s.route("GetBusWiseParcelDetails", TripReportRoutes::busParcels);
        s.route("GetBusWiseDailyLuggageDetailsReport", TripReportRoutes::dailyLuggage);
        s.route("GetAllActiveBranchByCompanyID", TripReportRoutes::activeBranches);
        s.route("BranchWiseCollectionReport", TripReportRoutes::userWiseCollection);
        s.route("GetBranchWiseCollection", (body, store) -> branchCollection(body, store, "BookingDate"));
        s.route("GetBranchWiseCollection_JDate", (body, store) -> branchCollection(body, store, "JourneyDate"));
        s.route("GetBranchWiseCollectionDetails", TripReportRoutes::userCollectionDetails);
        s.route("GetBusCurrentKM", TripReportRoutes::busCurrentKm);
        s.route("UpdateBusCurrentKM", TripReportRoutes::updateBusKm);
        s.route("GetMagicBoxDashboard", TripReportRoutes::magicBoxDashboard);
        s.route("GetBusDocuments_V2", TripReportRoutes::busDocuments);
        s.route("GetQualityAnalysisMasterByTime", TripReportRoutes::qualityMaster);
        s.route("SetQualityAnalysisDetailsV3", TripReportRoutes::saveQualityAnalysis);
    }

    // ---- one trip ----


    /** UserBookingByRouteTimeRequest -> BookingHistoryResponse: the trip's bookings made by the asking user. */
    static Object userBookings(JsonObject body, Store store) {
        JsonArray data = new JsonArray();
        JsonObject route = store.find("routes", "RouteID", str(body, "RouteID"));
        for (JsonObject b : tripBookings(store, str(body, "TimeID"), str(body, "JourneyDate"))) {
            if (!text(b, "BookedByUserID").equals(str(body, "UserID"))) continue;
            JsonObject r = new JsonObject();
            r.addProperty("PNRNo", Integer.parseInt(text(b, "PNR").replaceAll("\\D", "")));
            r.addProperty("BookingDateTime", text(b, "BookingDate"));
            r.addProperty("RouteName", text(route, "RouteName"));
            r.addProperty("SeatNo", seats(b.getAsJsonArray("passengers")));
            r.addProperty("TotalSeat", b.getAsJsonArray("passengers").size());
            r.addProperty("TotalAmount", number(b, "NetAmount"));
            data.add(r);
        }
        return reply(data.isEmpty() ? 0 : 1, data.isEmpty() ? "No Booking Found" : "Success", data);
    }

    /** BookingReportBySeatNoRequest -> BookingListResponse: one row per booked seat, in seat order of the bookings. */
    static Object seatWiseChart(JsonObject body, Store store) {
        List<JsonObject> trip = tripBookings(store, str(body, "TimeID"), str(body, "JourneyDate"));
        if (trip.isEmpty()) return reply(0, "No Booking Found", null);
        JsonObject route = store.find("routes", "RouteID", str(body, "RouteID"));
        JsonObject bus = store.find("buses", "BM_BusID", text(store.find("routeTimes", "RouteTimeID", str(body, "TimeID")), "BM_BusID"));
        List<String> booked = new ArrayList<>(), seaters = new ArrayList<>(), sleepers = new ArrayList<>();
        trip.forEach(b -> booked.addAll(List.of(seats(b.getAsJsonArray("passengers")).split(","))));
        emptySeats(store.find("layouts", "LayoutID", text(bus, "LayoutID")), booked, seaters, sleepers);
        Map<String, Integer> fromCitySeats = new LinkedHashMap<>();
        trip.forEach(b -> fromCitySeats.merge(cityName(store, text(b, "FromCityID")), b.getAsJsonArray("passengers").size(), Integer::sum));
        StringBuilder fromCitySeat = new StringBuilder();
        fromCitySeats.forEach((city, n) -> fromCitySeat.append(fromCitySeat.length() == 0 ? "" : "\n").append(city).append(" : ").append(n));
        JsonArray data = new JsonArray();
        for (JsonObject b : trip) {
            for (JsonElement e : b.getAsJsonArray("passengers")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject r = new JsonObject();
                r.addProperty("PNRNO", Integer.parseInt(text(b, "PNR").replaceAll("\\D", "")));
                r.addProperty("TicketNo", text(b, "PNR"));
                r.addProperty("SeatNo", text(p, "SeatNo"));
                r.addProperty("CustomerName", text(p, "Name"));
                r.addProperty("Phone", text(b, "Mobile"));
                r.addProperty("Amount", number(p, "Fare"));
                r.addProperty("BookingTypeID", Integer.parseInt(text(b, "BookingTypeID")));
                r.addProperty("BookingType", text(store.find("bookingTypes", "BookingTypeID", text(b, "BookingTypeID")), "BookingType"));
                r.addProperty("BookingTypeName", text(store.find("bookingTypes", "BookingTypeID", text(b, "BookingTypeID")), "BookingType"));
                r.addProperty("PickUpName", text(store.find("pickupPoints", "PickupID", text(b, "PickupID")), "PickupName"));
                r.addProperty("FromCity", cityName(store, text(b, "FromCityID")));
                r.addProperty("RouteName", text(route, "RouteName"));
                r.addProperty("BusNo", text(bus, "BM_BusNo"));
                r.addProperty("JourneyDate", text(b, "JourneyDate"));
                r.addProperty("EmptySeat", String.join(",", seaters));
                r.addProperty("TotalEmptySeat", seaters.size());
                r.addProperty("EmptySleeper", String.join(",", sleepers));
                r.addProperty("TotalEmptySleeper", sleepers.size());
                r.addProperty("FromCitySeat", fromCitySeat.toString());
                r.addProperty("RemarkDetail", text(b, "Remarks"));
                data.add(r);
            }
        }
        return reply(1, "Success", data);
    }

    /** ChartRequest -> ChartResponse: booked seats grouped by drop city and drop point. */
    static Object dropWiseChart(JsonObject body, Store store) {
        String timeId = str(body, "RouteTimeID", "TimeID", "RT_Time");
        List<JsonObject> trip = tripBookings(store, timeId, str(body, "JourneyDate", "JourneyStartDate"));
        if (trip.isEmpty()) return reply(0, "No Booking Found", null);
        JsonObject time = store.find("routeTimes", "RouteTimeID", timeId);
        JsonObject route = store.find("routes", "RouteID", text(time, "RouteID"));
        JsonObject bus = store.find("buses", "BM_BusID", text(time, "BM_BusID"));
        JsonObject company = store.find("companies", "CompanyID", text(route, "CompanyID"));
        Map<String, List<String>> seatsByDrop = new LinkedHashMap<>();
        for (JsonObject b : trip) {
            String key = text(b, "ToCityID") + "|" + text(b, "DropID");
            for (JsonElement p : b.getAsJsonArray("passengers")) {
                seatsByDrop.computeIfAbsent(key, k -> new ArrayList<>()).add(text(p.getAsJsonObject(), "SeatNo"));
            }
        }
        JsonArray data = new JsonArray();
        seatsByDrop.forEach((key, seats) -> {
            String[] ids = key.split("\\|");
            JsonObject r = new JsonObject();
            r.addProperty("CM_CompanyName", text(company, "CompanyName"));
            r.addProperty("Address", text(store.find("branches", "BranchID", str(body, "BranchID")), "Address"));
            r.addProperty("Header", "City Drop Wise Chart");
            r.addProperty("RouteName", text(route, "RouteName"));
            r.addProperty("RouteTime", text(time, "DepartureTime"));
            r.addProperty("RouteDate", str(body, "JourneyDate", "JourneyStartDate"));
            r.addProperty("BM_BusNo", text(bus, "BM_BusNo"));
            r.addProperty("PrintBy", text(store.find("users", "UserID", str(body, "UserID", "BranchUserID")), "Name"));
            r.addProperty("Details", "Total Seats : " + trip.stream().mapToInt(b -> b.getAsJsonArray("passengers").size()).sum());
            r.addProperty("DropCity", cityName(store, ids[0]));
            r.addProperty("DropName", text(store.find("pickupPoints", "PickupID", ids[1]), "PickupName"));
            r.addProperty("SeatNames", String.join(",", seats));
            r.addProperty("TotalSeats", seats.size());
            data.add(r);
        });
        return reply(1, "Success", data);
    }

    /** JourneyArrangementRequest -> PassengerBookingResponse: the trip's bookings grouped by booking branch. */
    static Object branchWiseInquiry(JsonObject body, Store store) {
        List<JsonObject> trip = tripBookings(store, str(body, "TimeID"), str(body, "JDate"));
        if (trip.isEmpty()) return reply(0, "No Booking Found", null);
        JsonObject time = store.find("routeTimes", "RouteTimeID", str(body, "TimeID"));
        JsonObject bus = store.find("buses", "BM_BusID", text(time, "BM_BusID"));
        JsonObject company = store.find("companies", "CompanyID", str(body, "CompanyID"));
        JsonArray data = new JsonArray();
        for (JsonObject b : trip) {
            JsonArray passengers = b.getAsJsonArray("passengers");
            double fare = number(b, "NetAmount");
            JsonObject r = new JsonObject();
            r.addProperty("GroupBy", text(store.find("branches", "BranchID", text(b, "BranchID")), "BranchName"));
            r.addProperty("JM_PNRNO", Integer.parseInt(text(b, "PNR").replaceAll("\\D", "")));
            r.addProperty("JM_TicketNo", text(b, "PNR"));
            r.addProperty("JM_PassengerName", text(passengers.get(0).getAsJsonObject(), "Name"));
            r.addProperty("JM_Phone1", text(b, "Mobile"));
            r.addProperty("JM_TotalPassengers", passengers.size());
            r.addProperty("SeatNo", seats(passengers));
            r.addProperty("FromCity", cityName(store, text(b, "FromCityID")));
            r.addProperty("ToCity", cityName(store, text(b, "ToCityID")));
            r.addProperty("PickUpName", text(store.find("pickupPoints", "PickupID", text(b, "PickupID")), "PickupName"));
            r.addProperty("DropName", text(store.find("pickupPoints", "PickupID", text(b, "DropID")), "PickupName"));
            r.addProperty("Fare", fare);
            r.addProperty("STAX", 0.0);
            r.addProperty("BKGFARE", fare);
            r.addProperty("BookingType", text(store.find("bookingTypes", "BookingTypeID", text(b, "BookingTypeID")), "BookingType"));
            r.addProperty("AgentQuota", text(store.find("agents", "AgentID", text(b, "AgentID")), "AgentName"));
            r.addProperty("BUM_UserName", text(store.find("users", "UserID", text(b, "BookedByUserID")), "UserName"));
            r.addProperty("Remarks", text(b, "Remarks"));
            r.addProperty("BusNo", text(bus, "BM_BusNo"));
            r.addProperty("CM_CompanyName", text(company, "CompanyName"));
            r.addProperty("DM_DriverName1", text(bus, "DriverName"));
            r.addProperty("DM_PhoneNo", text(bus, "DriverContactNo"));
            r.addProperty("DM_Conductor1", text(bus, "ConductorName"));
            r.addProperty("PickupManName", "");
            data.add(r);
        }
        return reply(1, "Success", data);
    }

    /** TimeWiseBranchMemoRequest -> CollectionReportResponse: seats and amounts per from-to pair, with trip totals. */
    static Object branchMemo(JsonObject body, Store store) {
        List<JsonObject> trip = tripBookings(store, str(body, "TimeID"), str(body, "JourneyStartDate"));
        String branchId = str(body, "BranchID");
        trip.removeIf(b -> !branchId.isEmpty() && !branchId.equals("0") && !text(b, "BranchID").equals(branchId));
        if (trip.isEmpty()) return reply(0, "No Booking Found", null);
        Map<String, List<JsonObject>> byPair = new LinkedHashMap<>();
        for (JsonObject b : trip) byPair.computeIfAbsent(text(b, "FromCityID") + "|" + text(b, "ToCityID"), k -> new ArrayList<>()).add(b);
        double total = trip.stream().mapToDouble(b -> number(b, "NetAmount")).sum();
        int totalSeats = trip.stream().mapToInt(b -> b.getAsJsonArray("passengers").size()).sum();
        JsonArray data = new JsonArray();
        byPair.forEach((pair, bookings) -> {
            String[] ids = pair.split("\\|");
            int seatCount = bookings.stream().mapToInt(b -> b.getAsJsonArray("passengers").size()).sum();
            double amount = bookings.stream().mapToDouble(b -> number(b, "NetAmount")).sum();
            List<String> seatNos = new ArrayList<>();
            bookings.forEach(b -> seatNos.add(seats(b.getAsJsonArray("passengers"))));
            JsonObject r = new JsonObject();
            r.addProperty("BranchName", text(store.find("branches", "BranchID", text(bookings.get(0), "BranchID")), "BranchName"));
            r.addProperty("FromCityName", cityName(store, ids[0]));
            r.addProperty("ToCityName", cityName(store, ids[1]));
            r.addProperty("SeatNo", String.join(",", seatNos));
            r.addProperty("TotalSeat", String.valueOf(seatCount));
            r.addProperty("BaseFare", money(amount));
            r.addProperty("ServiceTax", money(0));
            r.addProperty("Amount", money(amount / seatCount));
            r.addProperty("TotalAmount", money(amount));
            r.addProperty("TotalCollection", money(total));
            r.addProperty("TotalServiceTax", money(0));
            r.addProperty("TotalBaseFare", money(total));
            r.addProperty("Commission", money(0));
            r.addProperty("CommissionAmount", money(0));
            r.addProperty("NetSeat", String.valueOf(totalSeats));
            r.addProperty("NetCollection", money(total));
            data.add(r);
        });
        return reply(1, "Success", data);
    }

    /** BusJourneyRequest -> ParcelBookingResponse: the parcels loaded on the bus for the trip. */
    static Object busParcels(JsonObject body, Store store) {
        JsonArray data = new JsonArray();
        LocalDate day = date(str(body, "JourneyDate"));
        for (JsonObject p : store.where("parcels", "BusID", str(body, "BusID"))) {
            if (!text(p, "RouteTimeID").equals(str(body, "RouteTimeID")) || !day.equals(date(text(p, "JourneyDate")))) continue;
            JsonObject r = new JsonObject();
            r.addProperty("GRN_No", text(p, "GRN_No"));
            r.addProperty("BookingTypeName", text(p, "PayType"));
            r.addProperty("SenderName", text(p, "SenderName"));
            r.addProperty("SenderNo", text(p, "SenderNo"));
            r.addProperty("ReceiverName", text(p, "ReceiverName"));
            r.addProperty("ReceiverNo", text(p, "ReceiverNo"));
            r.addProperty("TotalQuentity", text(p, "Quantity"));
            r.addProperty("TotalCharge", money(parcelTotal(p)));
            data.add(r);
        }
        return reply(data.isEmpty() ? 0 : 1, data.isEmpty() ? "No Parcel Available" : "Success", data);
    }

    /** BusReportRequest -> LuggageReportResponse: the bus's parcels between the two cities over the dates. */
    static Object dailyLuggage(JsonObject body, Store store) {
        LocalDate from = date(str(body, "FromDate")), to = date(str(body, "ToDate"));
        JsonObject bus = store.find("buses", "BM_BusID", str(body, "BusID"));
        JsonObject company = store.find("companies", "CompanyID", str(body, "CM_CompanyID"));
        JsonArray data = new JsonArray();
        for (JsonObject p : store.where("parcels", "BusID", str(body, "BusID"))) {
            LocalDate day = date(text(p, "JourneyDate"));
            if (day.isBefore(from) || day.isAfter(to)) continue;
            if (!str(body, "FromCityID").equals("0") && !text(p, "FromCityID").equals(str(body, "FromCityID"))) continue;
            if (!str(body, "ToCityID").equals("0") && !text(p, "ToCityID").equals(str(body, "ToCityID"))) continue;
            JsonObject r = new JsonObject();
            r.addProperty("BM_BusNo", text(bus, "BM_BusNo"));
            r.addProperty("CM_CompanyName", text(company, "CompanyName"));
            r.addProperty("DateRange", str(body, "FromDate") + " To " + str(body, "ToDate"));
            r.addProperty("Header", "Daily Luggage Details");
            r.addProperty("FromCityName", cityName(store, text(p, "FromCityID")));
            r.addProperty("ToCityName", cityName(store, text(p, "ToCityID")));
            r.addProperty("GRN_No", Integer.parseInt(text(p, "GRN_No").replaceAll("\\D", "")));
            r.addProperty("WB_NO", text(p, "GRN_No"));
            r.addProperty("ItemName", text(p, "ItemName"));
            r.addProperty("PBM_SenderName", text(p, "SenderName"));
            r.addProperty("PBM_SenderNo", text(p, "SenderNo"));
            r.addProperty("PBM_ReceiverName", text(p, "ReceiverName"));
            r.addProperty("PBM_ReceiverNo", text(p, "ReceiverNo"));
            r.addProperty("PBM_ToBranchName", text(store.find("branches", "BranchID", text(p, "ToBranchID")), "BranchName"));
            r.addProperty("PBM_TotalQuentity", number(p, "Quantity"));
            r.addProperty("PBM_FreightAmount", number(p, "Freight"));
            r.addProperty("PBM_LoadingCharge", number(p, "Loading"));
            r.addProperty("PBM_LocalTransportationCharge", number(p, "Cartage"));
            r.addProperty("PBM_TotalAmount", parcelTotal(p));
            r.addProperty("PBT_TypeName", text(p, "PayType"));
            r.addProperty("PrintBy", text(store.find("users", "UserID", str(body, "UserID", "BranchUserID")), "Name"));
            data.add(r);
        }
        return reply(data.isEmpty() ? 0 : 1, data.isEmpty() ? "No Luggage Found" : "Success", data);
    }

    // ---- collections ----

    /** SubCompanyRequest -> BranchListResponse: the company's branches. */
    static Object activeBranches(JsonObject body, Store store) {
        JsonArray data = new JsonArray();
        for (JsonObject b : store.where("branches", "CompanyID", str(body, "CompanyID"))) {
            JsonObject r = new JsonObject();
            r.addProperty("BM_BranchID", text(b, "BranchID"));
            r.addProperty("BM_BranchName", text(b, "BranchName"));
            data.add(r);
        }
        return reply(data.isEmpty() ? 0 : 1, data.isEmpty() ? "No Branch Found" : "Success", data);
    }

    /** BranchWiseCollectionReportRequest -> BranchReportResponse: one row per branch and booking user; DateType "1" is journey date. */
    static Object userWiseCollection(JsonObject body, Store store) {
        String dateKey = str(body, "DateType").equals("1") ? "JourneyDate" : "BookingDate";
        Map<String, List<JsonObject>> byUser = new LinkedHashMap<>();
        for (JsonObject b : collected(store, body, dateKey)) {
            byUser.computeIfAbsent(text(b, "BranchID") + "|" + text(b, "BookedByUserID"), k -> new ArrayList<>()).add(b);
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", byUser.isEmpty() ? "0" : "1");
        out.addProperty("message", byUser.isEmpty() ? "No Collection Found" : "Success");
        JsonArray data = new JsonArray();
        byUser.forEach((key, bookings) -> {
            String[] ids = key.split("\\|");
            JsonObject r = totals(bookings);
            r.addProperty("BranchName", text(store.find("branches", "BranchID", ids[0]), "BranchName"));
            r.addProperty("BM_BranchID", Integer.parseInt(ids[0]));
            r.addProperty("BUM_BranchUserID", Long.parseLong(ids[1]));
            r.addProperty("Users", text(store.find("users", "UserID", ids[1]), "UserName"));
            r.addProperty("DateRange", str(body, "FromDate") + " To " + str(body, "ToDate"));
            r.addProperty("GrossTotal", r.get("GrossTotal").getAsString());
            data.add(r);
        });
        out.add("data", data);
        return out;
    }

    /** BranchDateRangeRequest -> BranchWiseCollectionResponse (booking date) or BranchSummaryResponse (journey date): one row per branch. */
    static Object branchCollection(JsonObject body, Store store, String dateKey) {
        Map<String, List<JsonObject>> byBranch = new LinkedHashMap<>();
        for (JsonObject b : collected(store, body, dateKey)) byBranch.computeIfAbsent(text(b, "BranchID"), k -> new ArrayList<>()).add(b);
        JsonArray data = new JsonArray();
        byBranch.forEach((branchId, bookings) -> {
            JsonObject branch = store.find("branches", "BranchID", branchId);
            JsonObject r = totals(bookings);
            r.addProperty("BM_BranchID", Integer.parseInt(branchId));
            r.addProperty("BranchName", text(branch, "BranchName"));
            r.addProperty("BranchAddress", text(branch, "Address"));
            r.addProperty("DateRange", str(body, "FromDate") + " To " + str(body, "ToDate"));
            data.add(r);
        });
        return reply(data.isEmpty() ? 0 : 1, data.isEmpty() ? "No Collection Found" : "Success", data);
    }

    /** DateRangeRequest -> AgentReportResponse: the user's bookings over the dates, grouped by booking type. */
    static Object userCollectionDetails(JsonObject body, Store store) {
        JsonObject user = store.find("users", "UserID", str(body, "UserID"));
        JsonObject branch = store.find("branches", "BranchID", str(body, "BranchID"));
        JsonObject company = store.find("companies", "CompanyID", str(body, "CompanyID"));
        List<JsonObject> bookings = collected(store, body, "BookingDate");
        bookings.removeIf(b -> !text(b, "BookedByUserID").equals(str(body, "UserID")));
        bookings.sort(java.util.Comparator.comparing(b -> text(b, "BookingTypeID")));
        // the report-wide figures, summed over the user's bookings
        double cashTotal = 0, cardTotal = 0;
        for (JsonObject b : bookings) {
            if ("1".equals(text(b, "PaymentMode"))) cashTotal += number(b, "NetAmount"); else cardTotal += number(b, "NetAmount");
        }
        JsonArray data = new JsonArray();
        for (JsonObject b : bookings) {
            double amount = number(b, "NetAmount"), gst = number(b, "ServiceTax"), refundCharge = 0;
            for (JsonObject c : store.where("cancellations", "PNR", text(b, "PNR"))) refundCharge += number(c, "RefundCharges");
            JsonObject r = new JsonObject();
            r.addProperty("GroupBy", text(store.find("bookingTypes", "BookingTypeID", text(b, "BookingTypeID")), "BookingType"));
            r.addProperty("BookingType", text(store.find("bookingTypes", "BookingTypeID", text(b, "BookingTypeID")), "BookingType"));
            r.addProperty("JM_JourneyCityTime", text(store.find("routeTimes", "RouteTimeID", text(b, "RouteTimeID")), "DepartureTime"));
            r.addProperty("SubRouteName", cityName(store, text(b, "FromCityID")) + " - " + cityName(store, text(b, "ToCityID")));
            r.addProperty("RefundCharge", money(refundCharge));
            r.addProperty("CompanyName", text(company, "CompanyName"));
            r.addProperty("BM_Address", text(branch, "Address"));
            r.addProperty("BM_BranchName", text(branch, "BranchName"));
            r.addProperty("ReportHeader", "Branch User Wise Collection For " + text(user, "UserName"));
            r.addProperty("ReportDate", str(body, "FromDate") + " To " + str(body, "ToDate"));
            r.addProperty("UserName", text(user, "UserName"));
            r.addProperty("JM_PNRNO", text(b, "PNR"));
            r.addProperty("JM_JourneyStartDate", text(b, "JourneyDate"));
            r.addProperty("TotalSeat", String.valueOf(b.getAsJsonArray("passengers").size()));
            r.addProperty("BaseFare", money(number(b, "TotalAmount")));
            r.addProperty("GST", money(gst));
            r.addProperty("JM_PayableAmount", money(amount));
            r.addProperty("ReceiveAmount", money(cashTotal + cardTotal));
            r.addProperty("PendingAmount", money(0));
            r.addProperty("TotalCashCollection", money(cashTotal));
            r.addProperty("TotalBankCollection", money(cardTotal));
            r.addProperty("TotalBranchBooking", money(cashTotal + cardTotal));
            r.addProperty("TotalCargoCollection", money(0));
            r.addProperty("TotalRefund", money(userSum(store, body, "cancellations", "UserID", "CancelDate", "RefundAmount")));
            r.addProperty("TotalPayment", money(cashTotal + cardTotal));
            r.addProperty("AgentRecharge", money(userSum(store, body, "agentRecharges", "UserID", "CreatedDate", "Amount")));
            r.addProperty("ExpenseAmount", money(userSum(store, body, "expenseTransfers", "FromUserID", "ExpenseDate", "Amount")));
            r.addProperty("IncomeAmount", money(userSum(store, body, "generalCrEntries", "UM_UserID", "CreatedDate", "GCREM_GrandTotal")));
            r.addProperty("ModificationCharges", money(userSum(store, body, "modifications", "UserID", "ModifyDate", "Charge")));
            r.addProperty("NetCash", money(cashTotal));
            r.addProperty("NetBalance", money(cashTotal + cardTotal));
            data.add(r);
        }
        return reply(data.isEmpty() ? 0 : 1, data.isEmpty() ? "No Collection Found" : "Success", data);
    }

    // ---- bus ----

    /** BusUserRequest -> BusKmResponse: the bus's last reading, who entered it and when. */
    static Object busCurrentKm(JsonObject body, Store store) {
        JsonObject bus = store.find("buses", "BM_BusID", str(body, "BusID"));
        if (bus == null) return reply(0, "Bus not found", null);
        JsonObject last = lastReading(store, str(body, "BusID"));
        JsonObject r = new JsonObject();
        r.addProperty("BM_BusID", text(bus, "BM_BusID"));
        r.addProperty("BM_BusNo", text(bus, "BM_BusNo"));
        r.addProperty("CM_CompanyID", text(bus, "CompanyID"));
        r.addProperty("BM_CurrentKM", last == null ? "0" : text(last, "CurrentKM"));
        r.addProperty("LastUpdatedKMBy", last == null ? "" : text(store.find("users", "UserID", text(last, "UserID")), "UserName"));
        r.addProperty("LastKMModifyDateTime", last == null ? "" : text(last, "DateTime"));
        r.addProperty("RetStatus", "1");
        JsonArray data = new JsonArray();
        data.add(r);
        return reply(1, "Success", data);
    }

    /** BusKmRequest -> BusKmUpdateResponse: stores the reading when it exceeds the last one. */
    static Object updateBusKm(JsonObject body, Store store) {
        JsonObject last = lastReading(store, str(body, "BusID"));
        double km;
        try {
            km = Double.parseDouble(str(body, "CurrentKM"));
        } catch (NumberFormatException e) {
            km = -1;
        }
        String refusal = store.find("buses", "BM_BusID", str(body, "BusID")) == null ? "Bus not found"
                : last != null && km <= number(last, "CurrentKM") ? "Kilometer must be greater than " + text(last, "CurrentKM")
                : km < 0 ? "Enter Valid Kilometer" : null;
        JsonObject r = new JsonObject();
        if (refusal == null) {
            JsonObject reading = new JsonObject();
            reading.addProperty("BusID", str(body, "BusID"));
            reading.addProperty("CurrentKM", str(body, "CurrentKM"));
            reading.addProperty("UserID", str(body, "UserID"));
            reading.addProperty("RouteID", str(body, "RouteID"));
            reading.addProperty("TimeID", str(body, "TimeID"));
            reading.addProperty("JDate", str(body, "JDate"));
            reading.addProperty("DateTime", LocalDateTime.now().format(STAMP));
            store.insert("busKmReadings", reading, "ReadingID");
        }
        r.addProperty("RetStatus", refusal == null ? "1" : "0");
        r.addProperty("RetMsg", refusal == null ? "Kilometer Updated Successfully" : refusal);
        JsonArray data = new JsonArray();
        data.add(r);
        return reply(refusal == null ? 1 : 0, r.get("RetMsg").getAsString(), data);
    }

    /** BusBranchRequest -> BusDeviceStatusResponse: the device status of one bus, or of every bus for busid 0. */
    static Object magicBoxDashboard(JsonObject body, Store store) {
        JsonArray data = new JsonArray();
        for (JsonElement e : store.table("magicBoxes")) {
            JsonObject box = e.getAsJsonObject();
            JsonObject bus = store.find("buses", "BM_BusID", text(box, "BM_BusID"));
            if (bus == null || !text(bus, "CompanyID").equals(str(body, "companyid"))) continue;
            if (!str(body, "busid").equals("0") && !text(box, "BM_BusID").equals(str(body, "busid"))) continue;
            boolean online = "1".equals(text(box, "DeviceStatus"));
            JsonObject r = new JsonObject();
            r.addProperty("BM_BusID", Integer.parseInt(text(box, "BM_BusID")));
            r.addProperty("BM_BusNo", text(bus, "BM_BusNo"));
            r.addProperty("CM_CompanyID", Integer.parseInt(text(bus, "CompanyID")));
            r.addProperty("MB_DeviceName", text(box, "MB_DeviceName"));
            r.addProperty("DeviceStatus", online ? 1 : 0);
            r.addProperty("DeviceStatusColor", online ? "#2E7D32" : "#D32F2F");
            r.addProperty("mydatetime", text(box, "LastSeen"));
            data.add(r);
        }
        return reply(data.isEmpty() ? 0 : 1, data.isEmpty() ? "No Device Found" : "Success", data);
    }

    /** BusCompanyRequest -> DocumentListResponse: the bus's stored documents. */
    static Object busDocuments(JsonObject body, Store store) {
        JsonArray data = new JsonArray();
        for (JsonObject d : store.where("busDocuments", "BusID", str(body, "busId"))) {
            JsonObject r = new JsonObject();
            r.addProperty("DocumentType", text(d, "DocumentType"));
            r.addProperty("DocumentPath", text(d, "DocumentPath"));
            r.addProperty("DocumentFileType", text(d, "DocumentFileType"));
            r.addProperty("BDM_DocFileEXT", text(d, "DocumentFileType").toLowerCase());
            r.addProperty("BDM_CreateDate", text(d, "CreateDate"));
            data.add(r);
        }
        return reply(data.isEmpty() ? 0 : 1, data.isEmpty() ? "No Document Found" : "Success", data);
    }

    // ---- quality analysis ----

    /** RouteTimeQuery -> QualityListResponse: the company's checks with what was saved for the trip. */
    static Object qualityMaster(JsonObject body, Store store) {
        JsonArray data = new JsonArray();
        for (JsonObject m : store.where("qualityMasters", "CompanyID", str(body, "CompanyID"))) {
            JsonObject r = m.deepCopy();
            r.remove("CompanyID");
            JsonObject saved = null;
            for (JsonObject d : store.where("qualityDetails", "QAM_ID", text(m, "QAM_ID"))) {
                if (text(d, "RouteTimeID").equals(str(body, "RT_RouteTimeID"))
                        && date(text(d, "JourneyStartDate")).equals(date(str(body, "JM_JourneyStartDate")))) saved = d;
            }
            r.addProperty("QAD_ID", saved == null ? 0 : saved.get("QAD_ID").getAsInt());
            r.addProperty("QAD_Status", saved == null ? 0 : saved.get("QAD_Status").getAsInt());
            r.addProperty("QAD_Remarks", saved == null ? "" : text(saved, "QAD_Remarks"));
            r.addProperty("ImgPath", saved == null ? "" : text(saved, "ImgPath"));
            data.add(r);
        }
        return reply(data.isEmpty() ? 0 : 1, data.isEmpty() ? "No Quality Check Found" : "Success", data);
    }

    /** Multipart "data" (QualityAnalysisRequest) plus "ImagesList" files -> MessageStatusListResponse. */
    static Object saveQualityAnalysis(JsonObject body, Store store) {
        JsonObject request = body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : new JsonObject();
        JsonArray items = request.has("QualityAnalysisList") ? request.getAsJsonArray("QualityAnalysisList") : new JsonArray();
        List<String> images = new ArrayList<>();
        JsonElement files = body.get("ImagesList");
        if (files != null) {
            for (JsonElement f : files.isJsonArray() ? files.getAsJsonArray() : single(files)) images.add(text(f.getAsJsonObject(), "fileName"));
        }
        String refusal = items.isEmpty() ? "Select at least one quality check" : null;
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject master = store.find("qualityMasters", "QAM_ID", text(item, "QAM_ID"));
            if (master == null) refusal = "Unknown quality check " + text(item, "QAM_ID");
            else if ("1".equals(text(master, "QAM_QualityPhotoAttRequired")) && !images.contains("QAM_" + text(item, "QAM_ID") + ".jpg")) {
                refusal = "Photo required for " + text(master, "QAM_QualityName");
            }
        }
        if (refusal == null) {
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                JsonObject saved = null;
                for (JsonObject d : store.where("qualityDetails", "QAM_ID", text(item, "QAM_ID"))) {
                    if (text(d, "RouteTimeID").equals(text(request, "RouteTimeID"))
                            && date(text(d, "JourneyStartDate")).equals(date(text(request, "JourneyStartDate")))) saved = d;
                }
                if (saved == null) {
                    saved = new JsonObject();
                    saved.addProperty("QAM_ID", text(item, "QAM_ID"));
                    saved.addProperty("RouteID", text(request, "RouteID"));
                    saved.addProperty("RouteTimeID", text(request, "RouteTimeID"));
                    saved.addProperty("JourneyStartDate", text(request, "JourneyStartDate"));
                    store.insert("qualityDetails", saved, "QAD_ID");
                }
                saved.addProperty("QAD_Status", 1);
                saved.addProperty("QAD_Remarks", text(item, "Remarks"));
                saved.addProperty("UserID", text(request, "UM_UserId"));
                String image = "QAM_" + text(item, "QAM_ID") + ".jpg";
                if (images.contains(image)) saved.addProperty("ImgPath", image);
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("Status", refusal == null ? "1" : "0");
        r.addProperty("Message", refusal == null ? "Quality Analysis Saved Successfully" : refusal);
        JsonArray data = new JsonArray();
        data.add(r);
        return reply(refusal == null ? 1 : 0, r.get("Message").getAsString(), data);
    }

    // ---- helpers ----

    /** Live bookings of one route time on one journey day. */
    private static List<JsonObject> tripBookings(Store store, String routeTimeId, String journeyDate) {
        List<JsonObject> out = new ArrayList<>();
        LocalDate day = date(journeyDate);
        for (JsonObject b : store.where("bookings", "RouteTimeID", routeTimeId)) {
            if (!"Cancelled".equals(text(b, "Status")) && b.getAsJsonArray("passengers").size() > 0
                    && day != null && day.equals(date(text(b, "JourneyDate")))) out.add(b);
        }
        return out;
    }

    /** Live bookings of the company whose {@code dateKey} lies in FromDate..ToDate, of one branch or all ("0"). */
    private static List<JsonObject> collected(Store store, JsonObject body, String dateKey) {
        LocalDate from = date(str(body, "FromDate")), to = date(str(body, "ToDate"));
        String branchId = str(body, "BranchID");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : store.where("bookings", "CompanyID", str(body, "CompanyID"))) {
            LocalDate day = date(text(b, dateKey));
            if ("Cancelled".equals(text(b, "Status")) || day == null || from == null || to == null) continue;
            if (day.isBefore(from) || day.isAfter(to)) continue;
            if (!branchId.isEmpty() && !branchId.equals("0") && !text(b, "BranchID").equals(branchId)) continue;
            out.add(b);
        }
        return out;
    }

    /** The sum of a table's amounts that the body's user made on the body's dates. */
    private static double userSum(Store store, JsonObject body, String table, String userKey, String dateKey, String amountKey) {
        LocalDate from = date(str(body, "FromDate")), to = date(str(body, "ToDate"));
        double sum = 0;
        for (JsonObject r : store.where(table, userKey, str(body, "UserID"))) {
            LocalDate day = date(text(r, dateKey));
            if (day != null && from != null && to != null && !day.isBefore(from) && !day.isAfter(to)) sum += number(r, amountKey);
        }
        return sum;
    }

    /** Cash (payment mode 1), card (the others) and gross totals of some bookings. */
    private static JsonObject totals(List<JsonObject> bookings) {
        double cash = 0, card = 0;
        for (JsonObject b : bookings) {
            if ("1".equals(text(b, "PaymentMode"))) cash += number(b, "NetAmount"); else card += number(b, "NetAmount");
        }
        JsonObject r = new JsonObject();
        r.addProperty("Cash", money(cash));
        r.addProperty("Card", money(card));
        r.addProperty("GrossTotal", cash + card);
        r.addProperty("NetTotal", cash + card);
        r.addProperty("Refund", 0.0);
        r.addProperty("TotalBranchBooking", cash + card);
        return r;
    }

    private static JsonObject lastReading(Store store, String busId) {
        List<JsonObject> readings = store.where("busKmReadings", "BusID", busId);
        return readings.isEmpty() ? null : readings.get(readings.size() - 1);
    }

    private static double parcelTotal(JsonObject p) {
        return number(p, "Freight") + number(p, "Loading") + number(p, "Cartage");
    }

    /** Splits the layout's seats that are not booked into seaters and sleepers ("SL"). */
    private static void emptySeats(JsonObject layout, List<String> booked, List<String> seaters, List<String> sleepers) {
        for (JsonElement e : layout == null ? new JsonArray() : layout.getAsJsonArray("seats")) {
            JsonObject seat = e.getAsJsonObject();
            if (booked.contains(text(seat, "SeatNo"))) continue;
            ("SL".equals(text(seat, "Type")) ? sleepers : seaters).add(text(seat, "SeatNo"));
        }
    }

    private static boolean has(JsonObject booking, String key, String seat) {
        if (!booking.has(key)) return false;
        for (JsonElement e : booking.getAsJsonArray(key)) if (e.getAsString().equals(seat)) return true;
        return false;
    }

    private static String seats(JsonArray passengers) {
        List<String> out = new ArrayList<>();
        for (JsonElement p : passengers) out.add(text(p.getAsJsonObject(), "SeatNo"));
        return String.join(",", out);
    }

    private static String cityName(Store store, String cityId) {
        return text(store.find("cities", "CM_CityID", cityId), "CM_CityName");
    }

    private static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    /** A day given as dd-MM-yyyy or yyyy-MM-dd (a time after a space is ignored); null if neither. */
    static LocalDate date(String text) {
        String day = text == null ? "" : text.trim().split(" ")[0];
        for (DateTimeFormatter f : new DateTimeFormatter[]{DAY, ISO}) {
            try {
                return LocalDate.parse(day, f);
            } catch (DateTimeParseException ignored) {
            }
        }
        return null;
    }

    private static String money(double amount) {
        return amount == Math.rint(amount) ? String.valueOf((long) amount) : String.format("%.2f", amount);
    }

    private static double number(JsonObject row, String key) {
        try {
            return row == null || !row.has(key) || row.get(key).isJsonNull() ? 0 : row.get(key).getAsDouble();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String text(JsonObject row, String key) {
        return row == null || !row.has(key) || row.get(key).isJsonNull() ? "" : row.get(key).getAsString();
    }
}
