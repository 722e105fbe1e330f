// Stand-in for the operator's booking server, used by the tests and the start command; not part of the app.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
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
 * Operations: reservation charts by schedule and by area, pickup vans, reporting and
 * messaging passengers, drivers and conductors. Reported / non-reported seats are kept on the
 * booking row as "ReportedSeats" / "NonReportedSeats" (seat number arrays), messages sent to a PNR
 * in the "smsLog" table.
 */
final class OperationsRoutes {
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");
    static final DateTimeFormatter HM12 = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);

    private OperationsRoutes() {
    }

    static void register(StubServer s) {
        s.route("GetReservationCharts", OperationsRoutes::reservationCharts);
        s.route("GetAreaMaster", OperationsRoutes::areas);
        s.route("GetAreaWisePickupTime", OperationsRoutes::areaPickupTimes);
        s.route("ReservationChartsAreaWise", OperationsRoutes::areaWiseChart);
        s.route("Get_PassengerBookingReport", OperationsRoutes::passengerBookingReport);
        s.route("Set_NoPickUp_v2", OperationsRoutes::setNonReported);
        s.route("PhoneToConfirmBooking_V2", OperationsRoutes::phoneToConfirm);
        s.route("GETCROMessageTypeTocustomer", OperationsRoutes::sendMessage);
        s.route("GETPNRSMS", OperationsRoutes::smsLog);
        s.route("PickupVanByMobileNo", OperationsRoutes::vanTrips);
        s.route("PickupVanStageReport", OperationsRoutes::vanStageReport);
        s.route("GetPickupDropByRouteTime", OperationsRoutes::pickupsOfRouteTime);
        s.route("ChangePickup", OperationsRoutes::changePickup);
        s.route("ITS_GetDriverConductorList", OperationsRoutes::driverList);
        s.route("ITS_GetDriverConductorByID", OperationsRoutes::driverDetails);
        s.route("GetDriverBarMaster", OperationsRoutes::barReasons);
        s.route("GetDriverConductorData", OperationsRoutes::driverBarData);
        s.route("InsertUpdateDriverBarDetails", OperationsRoutes::barOrClear);
        s.route("DriverLossRecoveryInsertUpdate", OperationsRoutes::lossRecovery);
        s.route("GPS_TrackBusLocationWithBusid", OperationsRoutes::busLocation);
        s.route("GetScheduledBusDetails", OperationsRoutes::scheduledBuses);
        s.route("GetBusCheckListDetails", OperationsRoutes::busCheckRoutes);
        s.route("InsertBusCheckListDetails", OperationsRoutes::busCheckEntry);
        s.route("AccidentVehicleEntryAddEdit", OperationsRoutes::accidentEntry);
        s.route("SetNotificationSettings", OperationsRoutes::notificationSettings);
        s.route("GetServiceCategoryMaster", OperationsRoutes::serviceCategories);
        s.route("GetServiceMasterByCatByID", OperationsRoutes::servicesOfCategory);
        s.route("GetListofServiceDetails", OperationsRoutes::serviceDetails);
    }

    // ---- reservation chart ----

    /** ViewChartRequest -> BusScheduleResponse: the company's schedules between two cities ("0" = any) on a date. */
    static Object reservationCharts(JsonObject body, Store store) {
        LocalDate date = date(str(body, "JourneyDate"));
        String from = str(body, "FromCity"), to = str(body, "ToCity"), time = str(body, "TimeID");
        JsonArray data = new JsonArray();
        if (date == null) return reply(0, "Invalid Journey Date", data);
        for (JsonObject rt : store.table("routeTimes").asList().stream().map(JsonElement::getAsJsonObject).toList()) {
            JsonObject route = store.find("routes", "RouteID", rt.get("RouteID"));
            if (route == null || !str(route, "CompanyID").equals(str(body, "CompanyID"))) continue;
            if (!any(time) && !time.equals(str(rt, "RouteTimeID"))) continue;
            List<String> cities = cities(route);
            int i = any(from) ? 0 : cities.indexOf(from), j = any(to) ? cities.size() - 1 : cities.indexOf(to);
            if (i < 0 || j < 0 || i >= j) continue;
            int total = seatCount(store, rt), booked = 0, vanPax = 0;
            for (JsonObject b : bookings(store, rt, date)) {
                booked += passengers(b).size();
                if (van(store, str(b, "PickupID")) != null) vanPax += passengers(b).size();
            }
            double percent = total == 0 ? 0 : Math.round(booked * 1000.0 / total) / 10.0;
            JsonObject row = new JsonObject();
            row.addProperty("RT_ScheduleCode", scheduleCode(store, route, rt));
            row.addProperty("RouteName", str(route, "RouteName"));
            row.addProperty("RM_RouteID", str(route, "RouteID"));
            row.addProperty("RT_RouteTimeID", str(rt, "RouteTimeID"));
            row.addProperty("CM_CompanyID", str(route, "CompanyID"));
            row.addProperty("FromCityID", cities.get(i));
            row.addProperty("ToCityID", cities.get(j));
            row.addProperty("JourneyDate", date.format(YMD));
            row.addProperty("DepartureTime", str(rt, "DepartureTime"));
            row.addProperty("ArrivalTime", str(rt, "ArrivalTime"));
            row.addProperty("Duration", duration(str(rt, "DepartureTime"), str(rt, "ArrivalTime")));
            row.addProperty("TotalSeats", total);
            row.addProperty("BookedSeat", booked);
            row.addProperty("Available", "Available " + (total - booked) + " Seats");
            row.addProperty("BlockSeats", "0");
            row.addProperty("BookedPercentage", percent + " %");
            row.addProperty("BookedPercentageColor", percent >= 50 ? "#2E7D32" : "#EF6C00");
            row.addProperty("IsActive", 1);
            row.addProperty("StopBookingColor", "#BDBDBD");
            row.addProperty("IsSameDay", 0);
            row.addProperty("PickupVanBooking", vanPax);
            data.add(row);
        }
        return data.isEmpty() ? reply(0, "No Schedule Found", data) : reply(1, "Success", data);
    }

    /** RoutePickupRequest -> RouteScheduleResponse: schedules of the company's routes through the city (AreaCityID). */
    static Object routeTimes(JsonObject body, Store store) {
        String city = str(body, "AreaCityID");
        JsonArray data = new JsonArray();
        for (JsonObject route : store.where("routes", "CompanyID", str(body, "CompanyID"))) {
            if (!any(city) && !cities(route).contains(city)) continue;
            for (JsonObject rt : store.where("routeTimes", "RouteID", route.get("RouteID"))) {
                JsonObject row = new JsonObject();
                row.addProperty("ScheduleCode", scheduleCode(store, route, rt));
                row.addProperty("TimeID", str(rt, "RouteTimeID"));
                row.addProperty("RouteID", str(route, "RouteID"));
                data.add(row);
            }
        }
        return data.isEmpty() ? reply(0, "No Route Found", data) : reply(1, "Success", data);
    }

    /** CityAreaRequest -> AreaResponse: the areas of a city. */
    static Object areas(JsonObject body, Store store) {
        JsonArray list = new JsonArray();
        for (JsonObject a : store.where("areas", "CityID", str(body, "CityID"))) {
            list.add(pick(a, "CityID", "AreaID", "AreaName"));
        }
        JsonObject data = new JsonObject();
        data.add("Area", list);
        return list.isEmpty() ? reply(0, "No Area Found", data) : reply(1, "Success", data);
    }

    /** CityAreaLookupRequest -> PickupTimeResponse: the times the company's buses pass the area's pickups. */
    static Object areaPickupTimes(JsonObject body, Store store) {
        JsonObject area = store.find("areas", "AreaID", str(body, "AreaID"));
        Set<LocalTime> times = new java.util.TreeSet<>();
        if (area != null) {
            for (JsonElement p : area.getAsJsonArray("PickupIDs")) {
                for (JsonObject rt : store.table("routeTimes").asList().stream().map(JsonElement::getAsJsonObject).toList()) {
                    LocalTime t = pickupTime(store, rt, p.getAsString());
                    if (t != null) times.add(t);
                }
            }
        }
        JsonArray list = new JsonArray();
        for (LocalTime t : times) {
            JsonObject o = new JsonObject();
            o.addProperty("PickupTimeTime12", t.format(HM12));
            o.addProperty("PickupTimeTime24", t.format(HM));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("PickupTime", list);
        return list.isEmpty() ? reply(0, "No Pickup Time Found", data) : reply(1, "Success", data);
    }

    /**
     * SeatInfoRequest -> SeatInfoResponse: on a date, the PNRs boarding at the area's pickups (at
     * PickupTime when given, on RouteTimeID when not 0), with the reported / non-reported / pending
     * counts per schedule.
     */
    static Object areaWiseChart(JsonObject body, Store store) {
        LocalDate date = date(str(body, "JourneyDate"));
        JsonObject area = store.find("areas", "AreaID", str(body, "AreaID"));
        if (date == null || area == null) return reply(0, "Select valid area and date", null);
        String time = str(body, "PickupTime"), routeTime = str(body, "RouteTimeID");
        Set<String> pickups = new LinkedHashSet<>();
        area.getAsJsonArray("PickupIDs").forEach(p -> pickups.add(p.getAsString()));
        JsonArray passengers = new JsonArray();
        JsonArray reported = new JsonArray(), pending = new JsonArray(), nonReported = new JsonArray(), subRoute = new JsonArray();
        for (JsonObject rt : store.table("routeTimes").asList().stream().map(JsonElement::getAsJsonObject).toList()) {
            if (!any(routeTime) && !routeTime.equals(str(rt, "RouteTimeID"))) continue;
            JsonObject route = store.find("routes", "RouteID", rt.get("RouteID"));
            if (route == null || !str(route, "CompanyID").equals(str(body, "CompanyID"))) continue;
            List<String> rep = new ArrayList<>(), non = new ArrayList<>(), pen = new ArrayList<>(), sub = new ArrayList<>();
            for (JsonObject b : bookings(store, rt, date)) {
                if (!pickups.contains(str(b, "PickupID"))) continue;
                LocalTime at = pickupTime(store, rt, str(b, "PickupID"));
                if (!time.isEmpty() && (at == null || !at.format(HM).equals(time))) continue;
                passengers.add(passengerDetail(store, b, route, rt, area, at));
                for (String seat : seats(b)) {
                    (strings(b, "ReportedSeats").contains(seat) ? rep : strings(b, "NonReportedSeats").contains(seat) ? non : pen).add(seat);
                }
                if (!str(b, "FromCityID").equals(str(route, "FromCityID")) || !str(b, "ToCityID").equals(str(route, "ToCityID"))) sub.addAll(seats(b));
            }
            String code = scheduleCode(store, route, rt);
            addCount(reported, code, rt, rep, null);
            addCount(nonReported, code, rt, non, null);
            addCount(pending, code, rt, pen, null);
            addCount(subRoute, code, rt, sub, cityName(store, str(route, "FromCityID")) + " - " + cityName(store, str(route, "ToCityID")));
        }
        JsonObject data = new JsonObject();
        data.add("PassengerDetails", passengers);
        data.add("ReportedSeats", total(reported));
        data.add("PendingSeats", total(pending));
        data.add("NonReportedSeats", total(nonReported));
        data.add("SubRoute", total(subRoute));
        return passengers.isEmpty() ? reply(0, "No Booking Details Found", data) : reply(1, "Success", data);
    }

    /** PassengerBookingReportRequest -> BookingDetailsResponse: one row per PNR of a schedule on a date, between two stops. */
    static Object passengerBookingReport(JsonObject body, Store store) {
        LocalDate date = date(str(body, "JourneyStartDate"));
        JsonObject rt = store.find("routeTimes", "RouteTimeID", str(body, "RT_Time"));
        JsonObject route = rt == null ? null : store.find("routes", "RouteID", rt.get("RouteID"));
        JsonArray data = new JsonArray();
        if (date == null || route == null) return reply(0, "Schedule not found", data);
        List<String> cities = cities(route);
        int from = cities.indexOf(str(body, "JourneyFrom")), to = cities.indexOf(str(body, "JourneyTo"));
        JsonObject bus = store.find("buses", "BM_BusID", rt.get("BM_BusID"));
        List<JsonObject> trip = bookings(store, rt, date);
        List<String> reported = new ArrayList<>(), nonReported = new ArrayList<>(), pending = new ArrayList<>();
        java.util.Map<String, Integer> sections = new java.util.LinkedHashMap<>();
        for (JsonObject b : trip) {
            for (String seat : seats(b)) {
                (strings(b, "ReportedSeats").contains(seat) ? reported : strings(b, "NonReportedSeats").contains(seat) ? nonReported : pending).add(seat);
            }
            sections.merge(cityName(store, str(b, "FromCityID")) + " - " + cityName(store, str(b, "ToCityID")), seats(b).size(), Integer::sum);
        }
        List<String> sectionCounts = new ArrayList<>();
        sections.forEach((k, v) -> sectionCounts.add(k + " : " + v));
        int total = reported.size() + nonReported.size() + pending.size();
        List<String> emptySleepers = new ArrayList<>();
        JsonObject layout = bus == null ? null : store.find("layouts", "LayoutID", bus.get("LayoutID"));
        for (JsonElement e : layout == null ? new JsonArray() : layout.getAsJsonArray("seats")) {
            String seat = str(e.getAsJsonObject(), "SeatNo");
            if ("SL".equals(str(e.getAsJsonObject(), "Type")) && !reported.contains(seat) && !nonReported.contains(seat) && !pending.contains(seat)) emptySleepers.add(seat);
        }
        for (JsonObject b : trip) {
            int bf = cities.indexOf(str(b, "FromCityID")), bt = cities.indexOf(str(b, "ToCityID"));
            if (from >= 0 && to >= 0 && (bt <= from || bf >= to)) continue;       // rides outside the asked section
            LocalTime at = pickupTime(store, rt, str(b, "PickupID"));
            JsonObject o = new JsonObject();
            o.addProperty("JM_PNRNo", str(b, "PNR"));
            o.addProperty("PNRTicketNo", str(b, "PNR"));
            o.addProperty("CompanyID", str(b, "CompanyID"));
            o.addProperty("BookedByCompanyID", str(b, "CompanyID"));
            o.addProperty("CustomerName", leadName(b));
            o.addProperty("Phone", str(b, "Mobile"));
            o.addProperty("SeatNo", String.join(",", seats(b)));
            o.addProperty("TotalSeat", String.valueOf(total));
            o.addProperty("TotalSeats", String.valueOf(seats(b).size()));
            o.addProperty("Amt", String.valueOf(num(b, "NetAmount")));
            o.addProperty("Fare", num(b, "TotalAmount"));
            o.addProperty("BookingTypeID", str(b, "BookingTypeID"));
            o.addProperty("BookingType", TicketRoutes.bookingTypeName(store, str(b, "BookingTypeID")));
            o.addProperty("IsPhoneBooking", "2".equals(str(b, "BookingTypeID")) ? "1" : "0");
            o.addProperty("IsPhoneBookingColor", "#FFF59D");
            o.addProperty("FromCity", cityName(store, str(b, "FromCityID")));
            o.addProperty("FromToCity", cityName(store, str(b, "ToCityID")));
            o.addProperty("oPickup", pickupName(store, str(b, "PickupID")));
            o.addProperty("PickUpName", pickupName(store, str(b, "PickupID")));
            o.addProperty("oPickupTime", at == null ? "" : at.format(HM12));
            o.addProperty("oPickupDate", date.format(DMY));
            o.addProperty("RouteName", str(route, "RouteName"));
            o.addProperty("RouteTime", str(rt, "DepartureTime"));
            o.addProperty("ServiceName", str(route, "RouteName"));
            o.addProperty("ServiceNo", scheduleCode(store, route, rt));
            o.addProperty("BusNo", bus == null ? "" : str(bus, "BM_BusNo"));
            o.addProperty("DM_DriverName1", bus == null ? "" : str(bus, "DriverName"));
            o.addProperty("Driver1Ph", bus == null ? "" : str(bus, "DriverContactNo"));
            o.addProperty("IsPickupVan", van(store, str(b, "PickupID")) == null ? 0 : 1);
            o.addProperty("SeatStatus", seatStatus(b));
            o.addProperty("SeatStatusMsg", seatStatusText(b));
            o.addProperty("ReportedNonReportedMsg", statusMessage(b));
            o.addProperty("ReportedSeat", String.valueOf(reported.size()));
            o.addProperty("NonReportedSeat", String.valueOf(nonReported.size()));
            o.addProperty("PendingSeat", String.valueOf(pending.size()));
            o.addProperty("ReportedSeatList", String.join(",", reported));
            o.addProperty("NonReportedSeatList", String.join(",", nonReported));
            o.addProperty("PendingSeatList", String.join(",", pending));
            o.addProperty("SubRouteSeatCount", String.join("#", sectionCounts));
            o.addProperty("EmptySeat", String.valueOf(seatCount(store, rt) - total));
            o.addProperty("EmptySleeper", String.join(",", emptySleepers));
            o.addProperty("BookingDatetime", str(b, "BookingDate"));
            LocalDate booked = date(str(b, "BookingDate"));
            o.addProperty("BookingDatetime24", booked == null ? "" : booked.toString());
            o.addProperty("Remarks", str(b, "NonReportedRemarks"));
            messages(o, store, b, at);
            data.add(o);
        }
        return data.isEmpty() ? reply(0, "No Booking Found", data) : reply(1, "Success", data);
    }


    /** SeatNoPickUpRequest -> ArrangementResponse: the named seats of the PNR are not reported (IsMsg 1 also texts the passenger). */
    static Object setNonReported(JsonObject body, Store store) {
        JsonObject b = booking(store, str(body, "CM_CompanyID"), str(body, "JM_PNRNo"));
        List<String> named = split(str(body, "SeatName"));
        String refusal = refusal(b, named);
        if (refusal != null) return reply(0, refusal, null);
        mark(b, "NonReportedSeats", "ReportedSeats", named);
        b.addProperty("NonReportedRemarks", str(body, "Remarks"));
        JsonArray sms = new JsonArray();
        if ("1".equals(str(body, "IsMsg"))) {
            sms.add(log(store, b, "Dear " + leadName(b) + ", you were not at the pickup for PNR " + str(b, "PNR") + ". Please call the operator."));
        }
        JsonObject data = new JsonObject();
        data.add("Arrangement", seatRows(named, "NonReported"));
        data.add("SMSTable", sms);
        return reply(1, "NonReported Successful", data);
    }

    /** PassengerBookingRequest -> MessageResponse: a phone booking (type 2) becomes a confirmed booking. */
    static Object phoneToConfirm(JsonObject body, Store store) {
        JsonObject b = booking(store, str(body, "CompanyID"), str(body, "PNRNO"));
        JsonObject row = new JsonObject();
        JsonArray data = new JsonArray();
        data.add(row);
        if (b == null || !"2".equals(str(b, "BookingTypeID"))) {
            row.addProperty("Status", 0);
            row.addProperty("Message", b == null ? "Invalid PNR No" : "PNR " + str(b, "PNR") + " is not a phone booking");
            return reply(1, row.get("Message").getAsString(), data);
        }
        b.addProperty("BookingTypeID", "1");
        b.addProperty("Status", "Confirmed");
        b.addProperty("ConfirmedByBranchID", str(body, "BranchID"));
        b.addProperty("ConfirmedByUserID", str(body, "UserID"));
        row.addProperty("Status", 1);
        row.addProperty("Message", "PNR " + str(b, "PNR") + " confirmed");
        return reply(1, "Phone booking confirmed", data);
    }

    /**
     * PickupVanRequest -> SmsResponse: texts each PNR of the comma list. Msgtype 1 location, 2 not
     * reachable, 3 no show, 4 mass message, 5 the typed text (PhoneNo carries it).
     */
    static Object sendMessage(JsonObject body, Store store) {
        String type = str(body, "Msgtype");
        JsonArray data = new JsonArray();
        for (String pnr : split(str(body, "PNRNO"))) {
            JsonObject b = booking(store, "", pnr);
            if (b == null) continue;
            LocalTime at = pickupTime(store, store.find("routeTimes", "RouteTimeID", b.get("RouteTimeID")), str(b, "PickupID"));
            JsonObject texts = new JsonObject();
            messages(texts, store, b, at);
            String sms = switch (type) {
                case "1" -> str(texts, "LocationMessage");
                case "2" -> str(texts, "NotReachable");
                case "3" -> str(texts, "NoShowMessage").replace("[Current Time]", LocalTime.now().format(HM12));
                case "4" -> str(texts, "MassMessage");
                default -> str(body, "PhoneNo");
            };
            if (sms.isEmpty()) continue;
            JsonObject row = new JsonObject();
            row.addProperty("RetStatus", 1);
            row.addProperty("RetMsg", "Message sent to " + str(b, "Mobile"));
            row.addProperty("SMSString", log(store, b, sms).get("SMS").getAsString());
            data.add(row);
        }
        return data.isEmpty() ? reply(0, "Message not sent", data) : reply(1, "Message sent successfully", data);
    }

    /** PnrVerifyRequest -> SmsLogResponse: the messages sent for a PNR, oldest first. */
    static Object smsLog(JsonObject body, Store store) {
        JsonArray list = new JsonArray();
        for (JsonObject m : store.where("smsLog", "PNR", str(body, "PNRNO").toUpperCase(Locale.ROOT))) {
            list.add(pick(m, "SMS", "SendSMSTime"));
        }
        JsonObject data = new JsonObject();
        data.add("SMSLog", list);
        return list.isEmpty() ? reply(0, "No SMS Found", data) : reply(1, "Success", data);
    }

    // ---- pickup van ----

    /** UserJourneyRequest -> TripListResponse: the vans the mobile number drives, with their passengers on the date. */
    static Object vanTrips(JsonObject body, Store store) {
        LocalDate date = date(str(body, "JourneyDate"));
        JsonArray data = new JsonArray();
        for (JsonObject v : store.where("pickupVans", "MobileNo", str(body, "MobileNo"))) {
            if (date == null || !str(v, "CompanyID").equals(str(body, "CompanyId"))) continue;
            int pax = 0;
            for (JsonObject b : vanBookings(store, v, date)) pax += passengers(b).size();
            JsonObject o = new JsonObject();
            o.addProperty("CM_CompanyID", v.get("CompanyID").getAsInt());
            o.addProperty("StageID", str(v, "StageID"));
            o.addProperty("TripName", str(v, "TripName") + " (" + str(v, "VanNo") + ")");
            o.addProperty("JourneyDate", date.format(YMD));
            o.addProperty("TotalPax", String.valueOf(pax));
            o.addProperty("Status", 1);
            o.addProperty("RetMsg", "Success");
            data.add(o);
        }
        return data.isEmpty() ? reply(0, "No Trip Found", data) : reply(1, "Success", data);
    }

    /** StageRequest -> SeatBookingResponse: the PNRs the van picks up on the date, by pickup time. */
    static Object vanStageReport(JsonObject body, Store store) {
        JsonObject v = store.find("pickupVans", "StageID", str(body, "StageID"));
        LocalDate date = date(str(body, "JourneyDate"));
        JsonArray data = new JsonArray();
        if (v == null || date == null) return reply(0, "No Passenger Found", data);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : vanBookings(store, v, date)) {
            JsonObject rt = store.find("routeTimes", "RouteTimeID", b.get("RouteTimeID"));
            JsonObject route = store.find("routes", "RouteID", rt.get("RouteID"));
            LocalTime at = pickupTime(store, rt, str(b, "PickupID"));
            JsonObject area = areaOf(store, str(b, "PickupID"));
            JsonObject o = new JsonObject();
            o.addProperty("TicketNo", str(b, "PNR"));
            o.addProperty("CompanyID", b.get("CompanyID").getAsInt());
            o.addProperty("BookedByCompanyID", b.get("CompanyID").getAsInt());
            o.addProperty("BookingTypeID", b.get("BookingTypeID").getAsInt());
            o.addProperty("IsPhoneBooking", "2".equals(str(b, "BookingTypeID")) ? "1" : "0");
            o.addProperty("IsPhoneBookingColor", "#FFF59D");
            o.addProperty("PassengerName", leadName(b));
            o.addProperty("Phone", str(b, "Mobile"));
            o.addProperty("SeatNo", String.join(",", seats(b)));
            o.addProperty("JM_TotalPassengers", String.valueOf(seats(b).size()));
            o.addProperty("Fare", String.valueOf(num(b, "NetAmount")));
            o.addProperty("RouteID", route.get("RouteID").getAsInt());
            o.addProperty("TimeID", rt.get("RouteTimeID").getAsInt());
            o.addProperty("RouteName", str(route, "RouteName"));
            o.addProperty("ServiceName", str(route, "RouteName"));
            o.addProperty("ServiceNumber", scheduleCode(store, route, rt));
            o.addProperty("DepartureTime", str(rt, "DepartureTime"));
            o.addProperty("FromCityID", b.get("FromCityID").getAsInt());
            o.addProperty("ToCityID", b.get("ToCityID").getAsInt());
            o.addProperty("JourneyStartDate", date.format(DMY));
            o.addProperty("Pickup_Id", b.get("PickupID").getAsInt());
            o.addProperty("PM_PickupName", pickupName(store, str(b, "PickupID")));
            o.addProperty("PickupTime", at == null ? "" : at.format(HM12));
            o.addProperty("Area_Id", area == null ? 0 : area.get("AreaID").getAsInt());
            o.addProperty("Area_Name", area == null ? "" : str(area, "AreaName"));
            o.addProperty("PickupVanNo", str(v, "VanNo"));
            o.addProperty("SeatStatus", Integer.parseInt(seatStatus(b)));
            o.addProperty("SeatStatusMsg", seatStatusText(b));
            o.addProperty("SeatStatusMsgPv", seatStatusText(b));
            o.addProperty("Remarks", str(b, "NonReportedRemarks"));
            messages(o, store, b, at);
            o.addProperty("_sort", at == null ? "" : at.format(HM));
            rows.add(o);
        }
        rows.sort((a, c) -> str(a, "_sort").compareTo(str(c, "_sort")));
        for (JsonObject o : rows) {
            o.remove("_sort");
            data.add(o);
        }
        return data.isEmpty() ? reply(0, "No Passenger Found", data) : reply(1, "Success", data);
    }

    /** PickupDropByRouteTimeRequest -> PickupResponse: the schedule's pickups in the boarding city, then its drops in the destination city. */
    static Object pickupsOfRouteTime(JsonObject body, Store store) {
        JsonObject rt = store.find("routeTimes", "RouteTimeID", str(body, "RouteTimeID"));
        JsonArray data = new JsonArray();
        if (rt == null) return reply(0, "Schedule not found", data);
        int order = 1;
        for (JsonObject p : store.where("pickupPoints", "CityID", str(body, "FromCity"))) {
            LocalTime at = pickupTime(store, rt, str(p, "PickupID"));
            if (at == null) continue;
            JsonObject row = point(p, "Pickup", at.format(HM12) + " - " + str(p, "PickupName"), at.format(HM), order++);
            // The chart's pickup filter reads "pickup|branch" and names the branch of the pickup.
            JsonObject branch = store.find("branches", "PickupID", p.get("PickupID"));
            row.addProperty("PM_PickupName", str(p, "PickupName") + "|" + (branch == null ? str(p, "PickupName") : str(branch, "BranchName")));
            data.add(row);
        }
        for (JsonObject p : store.where("pickupPoints", "CityID", str(body, "ToCity"))) {
            data.add(point(p, "Drop", str(p, "PickupName"), str(rt, "ArrivalTime"), order++));
        }
        return data.isEmpty() ? reply(0, "No Pickup Found", data) : reply(1, "Success", data);
    }

    static JsonObject point(JsonObject p, String kind, String label, String time, int order) {
        JsonObject o = new JsonObject();
        o.addProperty("PSM_PickupID", p.get("PickupID").getAsInt());
        o.addProperty("PickupDrop", kind);
        o.addProperty("PickUP_Time", label);
        o.addProperty("PSI_departTime", time);
        o.addProperty("PM_Address", str(p, "PickupName"));
        o.addProperty("PM_PickupPhone", "");
        o.addProperty("SrOrder", order);
        return o;
    }

    /** JourneyRouteRequest -> PickupChangeResponse: the PNR boards at another pickup of its boarding city. */
    static Object changePickup(JsonObject body, Store store) {
        JsonObject b = booking(store, str(body, "CM_CompanyID"), str(body, "JM_PNRNo"));
        JsonObject p = store.find("pickupPoints", "PickupID", str(body, "PM_PickupID"));
        String refusal = b == null ? "Invalid PNR No" : p == null ? "Select valid pickup"
                : !str(p, "CityID").equals(str(b, "FromCityID")) ? "Pickup is not in the boarding city" : null;
        JsonObject data = new JsonObject();
        JsonArray changed = new JsonArray();
        data.add("ChangePickup", changed);
        data.add("RouteData", new JsonArray());
        if (refusal != null) return reply(0, refusal, data);
        b.addProperty("PickupID", p.get("PickupID").getAsInt());
        JsonObject row = new JsonObject();
        row.addProperty("PNRNO", str(b, "PNR"));
        row.addProperty("PickupName", str(p, "PickupName"));
        changed.add(row);
        return reply(1, "Pickup changed successfully", data);
    }

    // ---- drivers and conductors ----

    /** BlacklistFilterRequest -> DriverExpiryResponse: crew, ShowBlacklisted / IsActive 2 meaning either, with document expiry flags. */
    static Object driverList(JsonObject body, Store store) {
        String black = str(body, "ShowBlacklisted"), active = str(body, "IsActive");
        JsonArray data = new JsonArray();
        for (JsonObject d : store.where("drivers", "CompanyID", str(body, "CompanyID"))) {
            if (!"2".equals(black) && !black.isEmpty() && !black.equals(flag(d, "DCM_IsBlackListed", "0"))) continue;
            if (!"2".equals(active) && !active.isEmpty() && !active.equals(flag(d, "DCM_IsActive", "1"))) continue;
            JsonObject o = pick(d, "DCM_DriverConductorID", "DCM_Name", "DCM_ContactNo");
            o.addProperty("DCM_Status", role(d));
            o.addProperty("BM_BusNo", busOf(store, d));
            long days = daysToExpiry(d);
            o.addProperty("IsDocumentExpired", days < 0 ? "1" : "0");
            o.addProperty("IsDocumentExpiring", days >= 0 && days <= 30 ? "1" : "0");
            o.addProperty("DCM_IsBlackListed", flag(d, "DCM_IsBlackListed", "0"));
            o.addProperty("DCM_IsActive", flag(d, "DCM_IsActive", "1"));
            data.add(o);
        }
        return data.isEmpty() ? reply(0, "No Driver Found", data) : reply(1, "Success", data);
    }

    /** DriverConductorVerifyRequest -> DriverDetailsResponse: one crew member. */
    static Object driverDetails(JsonObject body, Store store) {
        JsonObject d = store.find("drivers", "DCM_DriverConductorID", str(body, "DCM_DriverConductorID"));
        JsonArray data = new JsonArray();
        if (d == null || !str(d, "CompanyID").equals(str(body, "CompanyID"))) return reply(0, "Driver not found", data);
        JsonObject o = new JsonObject();
        o.addProperty("DCM_DriverConductorID", str(d, "DCM_DriverConductorID"));
        o.addProperty("CM_CompanyID", str(d, "CompanyID"));
        o.addProperty("DCM_Name", str(d, "DCM_Name"));
        o.addProperty("DCM_DriverConductorCode", str(d, "DCM_DriverConductorCode"));
        o.addProperty("DCM_ContactNo", str(d, "DCM_ContactNo"));
        o.addProperty("DCM_ContactNo1", str(d, "DCM_ContactNo1"));
        o.addProperty("DCM_Status", role(d));
        o.addProperty("DCM_LicenseNumber1", str(d, "DCM_LicenseNumber1"));
        o.addProperty("DCM_LicenseExpiryDate1", str(d, "LicenseExpiryDate1"));
        o.addProperty("DCM_InsurancePolicyNo", str(d, "DCM_InsurancePolicyNo"));
        o.addProperty("DCM_InsuranceExpDate", str(d, "DCM_InsuranceExpDate"));
        o.addProperty("DCM_IsBlackListed", flag(d, "DCM_IsBlackListed", "0"));
        o.addProperty("DCM_IsActive", flag(d, "DCM_IsActive", "1"));
        o.addProperty("BM_BusID", busIdOf(store, d));
        data.add(o);
        return reply(1, "Success", data);
    }

    /** DriverBarMasterRequest -> BarResponse: the reasons a driver can be barred for. */
    static Object barReasons(JsonObject body, Store store) {
        JsonArray data = new JsonArray();
        for (JsonObject r : store.where("barReasons", "CompanyID", str(body, "CM_CompanyID"))) data.add(pick(r, "ID", "BarName"));
        return data.isEmpty() ? reply(0, "No Bar Reason Found", data) : reply(1, "Success", data);
    }

    /** DriverConductorRequest -> GetDriverConductorDataResponse: a crew member by code, the bar in force and past bars. */
    static Object driverBarData(JsonObject body, Store store) {
        JsonObject d = null;
        for (JsonObject x : store.where("drivers", "DCM_DriverConductorCode", str(body, "DriverConductorCode"))) {
            if (str(x, "CompanyID").equals(str(body, "CM_CompanyID"))) d = x;
        }
        if (d == null) return reply(0, "Driver not found", null);
        JsonObject active = activeBar(store, d);
        JsonObject detail = new JsonObject();
        detail.addProperty("DriverConductorID", d.get("DCM_DriverConductorID").getAsInt());
        detail.addProperty("DriverConductorName", str(d, "DCM_Name"));
        detail.addProperty("ContactNo", str(d, "DCM_ContactNo"));
        detail.addProperty("JoiningDate", str(d, "DCM_JoiningDate"));
        detail.addProperty("HubName", busOf(store, d));
        detail.addProperty("IsBar", active == null ? 0 : 1);
        detail.addProperty("DCB_ID", active == null ? 0 : active.get("DCB_ID").getAsInt());
        JsonArray complaint = new JsonArray(), history = new JsonArray();
        if (active != null) complaint.add(pick(active, "DriverConductorID", "BarName", "IsBarredSubmitDate", "BarredByUserName"));
        for (JsonObject b : store.where("driverBars", "DriverConductorID", str(d, "DCM_DriverConductorID"))) {
            if (b != active) history.add(pick(b, "DriverConductorID", "BarName", "IsBarredSubmitDate", "BarredByUserName", "IsBarredClearDate", "ClearByUserName"));
        }
        JsonObject data = new JsonObject();
        JsonArray details = new JsonArray();
        details.add(detail);
        data.add("DriverDetail", details);
        data.add("DriverComplaint", complaint);
        data.add("History", history);
        return reply(1, "Success", data);
    }

    /**
     * InsertUpdateDriverBarDetailsRequest -> InsertUpdateDriverBarDetailsResponse: DCM_IsBar 0 bars
     * the driver for DBM_ID, 1 clears the bar DCB_ID. A barred driver is blacklisted in the crew list.
     */
    static Object barOrClear(JsonObject body, Store store) {
        JsonObject d = store.find("drivers", "DCM_DriverConductorID", str(body, "DCM_DriverConductorID"));
        if (d == null || !str(d, "CompanyID").equals(str(body, "CM_CompanyID"))) return reply(0, "Driver not found", new JsonArray());
        JsonObject active = activeBar(store, d);
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy hh:mm a", Locale.ENGLISH));
        String msg;
        if ("0".equals(str(body, "DCM_IsBar"))) {
            JsonObject reason = store.find("barReasons", "ID", str(body, "DBM_ID"));
            if (active != null) return reply(0, "Driver is already barred", new JsonArray());
            if (reason == null) return reply(0, "Select bar reason", new JsonArray());
            JsonObject bar = new JsonObject();
            bar.addProperty("DriverConductorID", d.get("DCM_DriverConductorID").getAsInt());
            bar.addProperty("BarName", str(reason, "BarName"));
            bar.addProperty("IsBarredSubmitDate", now);
            bar.addProperty("BarredByUserName", userName(store, str(body, "DCB_BarredByUserID")));
            store.insert("driverBars", bar, "DCB_ID");
            d.addProperty("DCM_IsBlackListed", "1");
            msg = str(d, "DCM_Name") + " is barred";
        } else {
            if (active == null || !str(active, "DCB_ID").equals(str(body, "DCB_ID"))) return reply(0, "Driver is not barred", new JsonArray());
            active.addProperty("IsBarredClearDate", now);
            active.addProperty("ClearByUserName", userName(store, str(body, "DCB_BarredClearByUserID")));
            d.addProperty("DCM_IsBlackListed", "0");
            msg = "Bar of " + str(d, "DCM_Name") + " is cleared";
        }
        JsonObject row = new JsonObject();
        row.addProperty("RetMsg", msg);
        JsonArray data = new JsonArray();
        data.add(row);
        return reply(1, msg, data);
    }

    /** DriverLossRecoveryInsertUpdateRequest -> LossRecoveryResponse: a loss to recover from a crew member (by code) for a bus. */
    static Object lossRecovery(JsonObject body, Store store) {
        JsonObject d = null;
        for (JsonObject x : store.where("drivers", "DCM_DriverConductorCode", str(body, "DCM_DriverConductorID"))) {
            if (str(x, "CompanyID").equals(str(body, "CM_CompanyID"))) d = x;
        }
        JsonObject bus = store.find("buses", "BM_BusID", str(body, "BM_BusID"));
        String refusal = d == null ? "Select valid driver" : bus == null ? "Select valid bus number"
                : num(body, "DLRM_LossAmount") <= 0 ? "Enter valid amount" : null;
        if (refusal != null) return reply(0, refusal, new JsonArray());
        JsonObject entry = pick(body, "BM_BusID", "DLRM_ReasonType", "DLRM_LossAmount", "DLRM_Reason", "UM_UserID");
        entry.addProperty("DriverConductorID", d.get("DCM_DriverConductorID").getAsInt());
        store.insert("lossRecoveries", entry, "DLRM_ID");
        JsonObject row = new JsonObject();
        row.addProperty("RetMsg", "Loss of " + num(body, "DLRM_LossAmount") + " recorded for " + str(d, "DCM_Name"));
        JsonArray data = new JsonArray();
        data.add(row);
        return reply(1, "Success", data);
    }

    static JsonObject activeBar(Store store, JsonObject d) {
        for (JsonObject b : store.where("driverBars", "DriverConductorID", str(d, "DCM_DriverConductorID"))) {
            if (!b.has("IsBarredClearDate")) return b;
        }
        return null;
    }

    static String userName(Store store, String userId) {
        JsonObject u = store.find("users", "UserID", userId);
        return u == null ? "" : str(u, "Name");
    }

    // ---- vehicles and settings ----

    /** BusRequest -> VehicleLocationResponse: the last position the bus's GPS reported. */
    static Object busLocation(JsonObject body, Store store) {
        JsonObject bus = store.find("buses", "BM_BusID", str(body, "BusId"));
        JsonObject at = bus == null || !str(bus, "CompanyID").equals(str(body, "CompanyID")) ? null : store.find("busLocations", "BM_BusID", bus.get("BM_BusID"));
        JsonArray data = new JsonArray();
        if (at == null) return reply(0, "No GPS location found for this bus", data);
        JsonObject o = new JsonObject();
        o.addProperty("CM_CompanyID", bus.get("CompanyID").getAsInt());
        o.addProperty("LD_Latitude", at.get("Latitude").getAsDouble());
        o.addProperty("LD_Longitude", at.get("Longitude").getAsDouble());
        o.addProperty("LD_Location", str(at, "Location"));
        o.addProperty("LD_VehicleStatus", str(at, "VehicleStatus"));
        o.addProperty("RefreshInterval", at.get("RefreshInterval").getAsInt());
        data.add(o);
        return reply(1, "Success", data);
    }

    /** ScheduleDateRequest -> ScheduledBusResponse: the company's buses that run a schedule. */
    static Object scheduledBuses(JsonObject body, Store store) {
        JsonArray list = new JsonArray();
        for (JsonObject bus : store.where("buses", "CompanyID", str(body, "CM_CompanyID"))) {
            if (!store.where("routeTimes", "BM_BusID", bus.get("BM_BusID")).isEmpty()) list.add(pick(bus, "BM_BusID", "BM_BusNo"));
        }
        JsonObject data = new JsonObject();
        data.add("BusScheduleDetail", list);
        JsonObject out = reply(1, list.isEmpty() ? "No Bus Scheduled" : "Success", data);
        out.addProperty("status", list.isEmpty() ? "0" : "1");
        return out;
    }

    /** BusCheckListRequest -> BusCheckListDetailsResponse: the bus's schedules on the date, with seats booked and the check entered. */
    static Object busCheckRoutes(JsonObject body, Store store) {
        LocalDate date = date(str(body, "JM_JourneyStartDate"));
        JsonObject bus = store.find("buses", "BM_BusID", str(body, "BM_BusID"));
        JsonArray list = new JsonArray();
        if (bus != null && date != null) {
            for (JsonObject rt : store.where("routeTimes", "BM_BusID", bus.get("BM_BusID"))) {
                JsonObject route = store.find("routes", "RouteID", rt.get("RouteID"));
                int booked = 0;
                for (JsonObject b : bookings(store, rt, date)) booked += passengers(b).size();
                JsonObject check = null;
                for (JsonObject c : store.where("busChecks", "RT_Time", str(rt, "RouteTimeID"))) {
                    if (date.equals(date(str(c, "JM_JourneyStartDate")))) check = c;
                }
                JsonObject o = new JsonObject();
                o.addProperty("RouteID", str(route, "RouteID"));
                o.addProperty("RouteTimeID", str(rt, "RouteTimeID"));
                o.addProperty("RouteName", str(route, "RouteName"));
                o.addProperty("RM_RouteNameDisplay", str(route, "RouteName"));
                o.addProperty("RT_ScheduleCode", scheduleCode(store, route, rt));
                o.addProperty("RouteTime", str(rt, "DepartureTime"));
                o.addProperty("StartTime", str(rt, "DepartureTime"));
                o.addProperty("MainTime", str(rt, "DepartureTime"));
                o.addProperty("BusID", str(bus, "BM_BusID"));
                o.addProperty("BusNo", str(bus, "BM_BusNo"));
                o.addProperty("FromCity", cityName(store, str(route, "FromCityID")));
                o.addProperty("FromCityID", route.get("FromCityID").getAsInt());
                o.addProperty("ToCity", cityName(store, str(route, "ToCityID")));
                o.addProperty("ToCityID", route.get("ToCityID").getAsInt());
                o.addProperty("RouteCompanyID", str(route, "CompanyID"));
                o.addProperty("TotalSeats", String.valueOf(seatCount(store, rt)));
                o.addProperty("BookedSeat", String.valueOf(booked));
                o.addProperty("Availability", String.valueOf(seatCount(store, rt) - booked));
                o.addProperty("BCL_TotalSeats", check == null ? "" : str(check, "BCL_TotalSeats"));
                o.addProperty("BCL_Remarks", check == null ? "" : str(check, "BCL_Remarks"));
                o.addProperty("CurrentKM", 0.0);
                list.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.add("BusCheckList", list);
        JsonObject out = reply(1, list.isEmpty() ? "No Route Found" : "Success", data);
        out.addProperty("status", list.isEmpty() ? "0" : "1");
        return out;
    }

    /** SeatLayoutRequest -> BusCheckListResponse: the passengers counted on a schedule's bus at the check. */
    static Object busCheckEntry(JsonObject body, Store store) {
        JsonObject rt = store.find("routeTimes", "RouteTimeID", str(body, "RT_Time"));
        String refusal = rt == null || !str(rt, "BM_BusID").equals(str(body, "BM_BusID")) ? "Select valid route"
                : !str(body, "BCL_TotalSeats").matches("[0-9]+") ? "Enter total passengers" : null;
        JsonObject row = new JsonObject();
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(row);
        data.add("BusCheckList", list);
        if (refusal != null) {
            row.addProperty("ReturnMsg", refusal);
            JsonObject out = reply(0, refusal, data);
            out.addProperty("status", "0");
            return out;
        }
        store.insert("busChecks", pick(body, "RM_RouteID", "RT_Time", "BM_BusID", "BCL_TotalSeats", "JM_JourneyStartDate", "BCL_Remarks", "UM_UserID"), "BCL_ID");
        row.addProperty("ReturnMsg", "Bus check of " + str(body, "BCL_TotalSeats") + " passengers saved");
        JsonObject out = reply(1, "Success", data);
        out.addProperty("status", "1");
        return out;
    }

    /** AccidentVehicleEntryAddEditRequest -> AccidentVehicleEntryResponse: an accident of a company bus is recorded. */
    static Object accidentEntry(JsonObject body, Store store) {
        JsonObject bus = store.find("buses", "BM_BusID", str(body, "BM_BusID"));
        String refusal = bus == null || !str(bus, "CompanyID").equals(str(body, "CM_CompanyID")) ? "Select valid vehicle"
                : date(str(body, "BS_ScheduleDate")) == null ? "Select schedule date"
                : str(body, "AVEM_PlaceOfAccident").isEmpty() ? "Enter place of accident" : null;
        if (refusal != null) return reply(0, refusal, new JsonArray());
        JsonObject entry = body.deepCopy();
        entry.remove("AVEM_ID");
        store.insert("accidents", entry, "AVEM_ID");
        JsonObject row = new JsonObject();
        row.addProperty("RetMsg", "Accident entry " + entry.get("AVEM_ID").getAsLong() + " saved for " + str(bus, "BM_BusNo"));
        JsonArray data = new JsonArray();
        data.add(row);
        return reply(1, "Success", data);
    }

    /** NotificationSettingsRequest -> StatusCodeListResponse: the five switches are kept on the registered device. */
    static Object notificationSettings(JsonObject body, Store store) {
        JsonObject device = null;
        for (JsonObject d : store.where("devices", "OSDeviceID", str(body, "OSDeviceID", "DeviceID"))) {
            if (str(d, "CompanyID").equals(str(body, "CompanyID"))) device = d;
        }
        JsonObject row = new JsonObject();
        JsonArray data = new JsonArray();
        data.add(row);
        if (device == null) {
            row.addProperty("StatusCode", "0");
            row.addProperty("StatusMsg", "Device is not registered");
        } else {
            device.add("NotificationSettings", pick(body, "ShowRouteNotification", "ShowDocExpireNotification",
                    "ShowServiceMasterNotification", "ShowBusNearByLocation", "IsAPIBookingNotification"));
            row.addProperty("StatusCode", "1");
            row.addProperty("StatusMsg", "Notification settings saved");
        }
        JsonObject out = reply(1, row.get("StatusMsg").getAsString(), data);
        out.addProperty("status", "1");
        return out;
    }

    // ---- service master ----

    /** ServiceCategoryRequest -> CityTypeResponse: the company's service categories. */
    static Object serviceCategories(JsonObject body, Store store) {
        JsonArray data = new JsonArray();
        for (JsonObject c : store.where("serviceCategories", "CompanyID", str(body, "CompanyID"))) {
            JsonObject o = pick(c, "CT_ID", "CT_Name");
            o.addProperty("StatusCode", 1);
            data.add(o);
        }
        return data.isEmpty() ? reply(0, "No Category Found", data) : reply(1, "Success", data);
    }

    /** CityTypeRequest -> ServiceListResponse: the services of a category. */
    static Object servicesOfCategory(JsonObject body, Store store) {
        JsonArray data = new JsonArray();
        for (JsonObject m : store.where("services", "CT_ID", str(body, "CT_ID"))) {
            if (!str(m, "CompanyID").equals(str(body, "CompanyID"))) continue;
            JsonObject o = pick(m, "SM_ID", "CT_ID", "SM_ServiceName", "SM_IsBusNo", "SM_ISCity", "SM_IsEntryDate", "SM_ISExpirydate", "SM_IsQty", "SM_ISRemarks", "SM_ISPhoto");
            o.addProperty("CM_CompanyID", str(m, "CompanyID"));
            o.addProperty("SM_ISActive", "1");
            o.addProperty("StatusCode", 1);
            data.add(o);
        }
        return data.isEmpty() ? reply(0, "No Service Found", data) : reply(1, "Success", data);
    }

    /**
     * ServiceReportRequest -> StageDetailResponse: the entries of a category (and service, "0" for
     * all) whose entry date (DateMode 0) or expiry date (1) falls in FromDate..ToDate.
     */
    static Object serviceDetails(JsonObject body, Store store) {
        LocalDate from = date(str(body, "FromDate")), to = date(str(body, "ToDate"));
        JsonArray data = new JsonArray();
        if (from == null || to == null || to.isBefore(from)) return reply(0, "Select valid dates", data);
        String service = str(body, "ServiceMaster_ID");
        String dateKey = "0".equals(str(body, "DateMode")) ? "SD_EntryDate" : "SD_ExpiryDate";
        for (JsonObject d : store.where("serviceDetails", "CT_ID", str(body, "Category_ID"))) {
            if (!str(d, "CompanyID").equals(str(body, "CompanyID")) || (!any(service) && !service.equals(str(d, "SM_ID")))) continue;
            LocalDate on = date(str(d, dateKey));
            if (on == null || on.isBefore(from) || on.isAfter(to)) continue;
            JsonObject o = pick(d, "SD_ID", "SM_ID", "CT_ID", "BM_BusID", "CM_CityID", "SD_EntryDate", "SD_ExpiryDate", "SD_Qty", "SD_Remarks", "SD_ImageURL");
            JsonObject bus = store.find("buses", "BM_BusID", str(d, "BM_BusID"));
            o.addProperty("BM_BusNO", bus == null ? "" : str(bus, "BM_BusNo"));
            o.addProperty("CM_CityName", cityName(store, str(d, "CM_CityID")));
            LocalDate expiry = date(str(d, "SD_ExpiryDate"));
            o.addProperty("SD_ExpiryDays", expiry == null ? "" : String.valueOf(ChronoUnit.DAYS.between(LocalDate.now(), expiry)));
            o.addProperty("SD_IsActive", 1);
            o.addProperty("StatusCode", 1);
            data.add(o);
        }
        return data.isEmpty() ? reply(0, "No data available", data) : reply(1, "Success", data);
    }

    // ---- helpers ----

    static boolean any(String id) {
        return id.isEmpty() || "0".equals(id);
    }

    /** A date as the app sends it: yyyy-MM-dd, dd-MM-yyyy or dd/MM/yyyy; null if none of them. */
    static LocalDate date(String text) {
        for (DateTimeFormatter f : new DateTimeFormatter[]{YMD, DMY, DateTimeFormatter.ofPattern("dd/MM/yyyy")}) {
            try {
                return LocalDate.parse(text.trim(), f);
            } catch (DateTimeParseException ignored) {
            }
        }
        return null;
    }

    /** The route's cities in travel order: from, via..., to (ids as text). */
    static List<String> cities(JsonObject route) {
        List<String> out = new ArrayList<>();
        out.add(str(route, "FromCityID"));
        if (route.has("ViaCityIDs")) route.getAsJsonArray("ViaCityIDs").forEach(v -> out.add(v.getAsString()));
        out.add(str(route, "ToCityID"));
        return out;
    }

    static String cityName(Store store, String id) {
        JsonObject c = store.find("cities", "CM_CityID", id);
        return c == null ? "" : str(c, "CM_CityName");
    }

    static String pickupName(Store store, String id) {
        JsonObject p = store.find("pickupPoints", "PickupID", id);
        return p == null ? "" : str(p, "PickupName");
    }

    static String scheduleCode(Store store, JsonObject route, JsonObject rt) {
        String from = cityName(store, str(route, "FromCityID")), to = cityName(store, str(route, "ToCityID"));
        return (from.length() >= 3 ? from.substring(0, 3) : from).toUpperCase(Locale.ROOT) + "-"
                + (to.length() >= 3 ? to.substring(0, 3) : to).toUpperCase(Locale.ROOT) + " " + str(rt, "DepartureTime");
    }

    static String duration(String dep, String arr) {
        try {
            long m = ChronoUnit.MINUTES.between(LocalTime.parse(dep, HM), LocalTime.parse(arr, HM));
            if (m < 0) m += 24 * 60;
            return (m / 60) + "h " + (m % 60) + "m";
        } catch (DateTimeParseException e) {
            return "";
        }
    }

    /**
     * When the schedule's bus passes a pickup: departure, plus an hour for each city before the
     * pickup's city, plus a quarter hour for each earlier pickup of that city. Null when the route
     * does not pass the pickup's city.
     */
    static LocalTime pickupTime(Store store, JsonObject rt, String pickupId) {
        JsonObject p = store.find("pickupPoints", "PickupID", pickupId);
        JsonObject route = rt == null ? null : store.find("routes", "RouteID", rt.get("RouteID"));
        if (p == null || route == null) return null;
        int city = cities(route).indexOf(str(p, "CityID"));
        if (city < 0 || city == cities(route).size() - 1) return null;
        int order = 0;
        for (JsonObject q : store.where("pickupPoints", "CityID", str(p, "CityID"))) {
            if (q.get("PickupID").getAsInt() < p.get("PickupID").getAsInt()) order++;
        }
        try {
            return LocalTime.parse(str(rt, "DepartureTime"), HM).plusMinutes(60L * city + 15L * order);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    static int seatCount(Store store, JsonObject rt) {
        JsonObject bus = store.find("buses", "BM_BusID", rt.get("BM_BusID"));
        JsonObject layout = bus == null ? null : store.find("layouts", "LayoutID", bus.get("LayoutID"));
        return layout == null ? 0 : layout.getAsJsonArray("seats").size();
    }

    /** Bookings of a schedule on a date that still hold seats. */
    static List<JsonObject> bookings(Store store, JsonObject rt, LocalDate date) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : store.where("bookings", "RouteTimeID", rt.get("RouteTimeID"))) {
            if (date.equals(date(str(b, "JourneyDate"))) && !passengers(b).isEmpty() && !"Cancelled".equalsIgnoreCase(str(b, "Status"))) out.add(b);
        }
        return out;
    }

    static List<JsonObject> vanBookings(Store store, JsonObject van, LocalDate date) {
        Set<String> pickups = new LinkedHashSet<>();
        van.getAsJsonArray("PickupIDs").forEach(p -> pickups.add(p.getAsString()));
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.table("routeTimes")) {
            for (JsonObject b : bookings(store, e.getAsJsonObject(), date)) {
                if (pickups.contains(str(b, "PickupID")) && str(b, "CompanyID").equals(str(van, "CompanyID"))) out.add(b);
            }
        }
        return out;
    }

    /** The van that serves a pickup, or null. */
    static JsonObject van(Store store, String pickupId) {
        for (JsonElement e : store.table("pickupVans")) {
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("PickupIDs")) {
                if (p.getAsString().equals(pickupId)) return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject areaOf(Store store, String pickupId) {
        for (JsonElement e : store.table("areas")) {
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("PickupIDs")) {
                if (p.getAsString().equals(pickupId)) return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject booking(Store store, String companyId, String pnr) {
        for (JsonElement e : store.table("bookings")) {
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

    static String leadName(JsonObject b) {
        return passengers(b).isEmpty() ? "" : str(passengers(b).get(0).getAsJsonObject(), "Name");
    }

    static double num(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsDouble() : 0;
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

    static JsonArray array(List<String> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    static void mark(JsonObject b, String to, String from, List<String> named) {
        Set<String> add = new LinkedHashSet<>(strings(b, to));
        add.addAll(named);
        List<String> off = strings(b, from);
        off.removeAll(named);
        b.add(to, array(new ArrayList<>(add)));
        b.add(from, array(off));
    }

    static String refusal(JsonObject b, List<String> named) {
        return b == null ? "Invalid PNR No" : passengers(b).isEmpty() || "Cancelled".equalsIgnoreCase(str(b, "Status")) ? "PNR is cancelled"
                : named.isEmpty() || !seats(b).containsAll(named) ? "Seat not found in this PNR" : null;
    }

    static JsonArray seatRows(List<String> named, String what) {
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

    /** "1" when every seat is reported, "2" when any is not reported, "0" while pending. */
    static String seatStatus(JsonObject b) {
        return strings(b, "ReportedSeats").containsAll(seats(b)) ? "1" : strings(b, "NonReportedSeats").isEmpty() ? "0" : "2";
    }

    static String seatStatusText(JsonObject b) {
        return switch (seatStatus(b)) {
            case "1" -> "Reported";
            case "2" -> "Non Reported";
            default -> "Pending";
        };
    }

    /** "code|text" the chart shows instead of acting again: 1 reported already, 3 not reported already. */
    static String statusMessage(JsonObject b) {
        return switch (seatStatus(b)) {
            case "1" -> "1|PNR " + str(b, "PNR") + " is already reported";
            case "2" -> "3|PNR " + str(b, "PNR") + " is already non reported";
            default -> "";
        };
    }

    /** The texts a passenger can be sent, as the booking's message fields. */
    static void messages(JsonObject o, Store store, JsonObject b, LocalTime at) {
        String name = leadName(b), pickup = pickupName(store, str(b, "PickupID")), time = at == null ? "" : at.format(HM12);
        o.addProperty("LocationMessage", "Dear " + name + ", your bus for PNR " + str(b, "PNR") + " reaches " + pickup + " at " + time + ".");
        o.addProperty("NotReachable", "Dear " + name + ", we could not reach you on your phone for PNR " + str(b, "PNR") + ".");
        o.addProperty("NoShowMessage", "Dear " + name + ", you were not at " + pickup + " at [Current Time] for PNR " + str(b, "PNR") + ".");
        o.addProperty("MassMessage", "Dear passenger, your bus reaches " + pickup + " at " + time + ".");
        o.addProperty("PAXMobileNo", str(b, "Mobile"));
    }

    static JsonObject log(Store store, JsonObject b, String sms) {
        JsonObject m = new JsonObject();
        m.addProperty("PNR", str(b, "PNR").toUpperCase(Locale.ROOT));
        m.addProperty("MobileNo", str(b, "Mobile"));
        m.addProperty("SMS", sms);
        m.addProperty("SendSMSTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy hh:mm a", Locale.ENGLISH)));
        return store.insert("smsLog", m, "SmsID");
    }

    static JsonObject passengerDetail(Store store, JsonObject b, JsonObject route, JsonObject rt, JsonObject area, LocalTime at) {
        JsonObject o = new JsonObject();
        o.addProperty("PNRNO", str(b, "PNR"));
        o.addProperty("PassengerName", leadName(b));
        o.addProperty("SeatNo", String.join(",", seats(b)));
        o.addProperty("TotalPax", seats(b).size());
        o.addProperty("Totalamount", num(b, "NetAmount"));
        o.addProperty("BaseFare", num(b, "TotalAmount"));
        o.addProperty("CompanyID", b.get("CompanyID").getAsInt());
        o.addProperty("BookedByCompanyID", b.get("CompanyID").getAsInt());
        o.addProperty("BookingTypeID", b.get("BookingTypeID").getAsInt());
        o.addProperty("PhoneBookigColor", "#FFF59D");
        o.addProperty("RouteID", route.get("RouteID").getAsInt());
        o.addProperty("TimeID", rt.get("RouteTimeID").getAsInt());
        o.addProperty("ScheduleCode", scheduleCode(store, route, rt));
        o.addProperty("ServiceName", str(route, "RouteName"));
        o.addProperty("FromCityID", b.get("FromCityID").getAsInt());
        o.addProperty("ToCityID", b.get("ToCityID").getAsInt());
        o.addProperty("FromCity", cityName(store, str(b, "FromCityID")));
        o.addProperty("ToCity", cityName(store, str(b, "ToCityID")));
        o.addProperty("JourneyDate", str(b, "JourneyDate"));
        o.addProperty("AreaID", area.get("AreaID").getAsInt());
        o.addProperty("AreaName", str(area, "AreaName"));
        o.addProperty("PickupID", b.get("PickupID").getAsInt());
        o.addProperty("PickupName", pickupName(store, str(b, "PickupID")));
        o.addProperty("PickupTime", at == null ? "" : at.format(HM12));
        o.addProperty("PickupTime24", at == null ? "" : at.format(HM));
        o.addProperty("IsPickupVan", van(store, str(b, "PickupID")) == null ? 0 : 1);
        o.addProperty("SeatStatus", seatStatus(b));
        o.addProperty("ReportedNonReportedMsg", statusMessage(b));
        o.addProperty("Remarks", str(b, "NonReportedRemarks"));
        messages(o, store, b, at);
        return o;
    }

    static void addCount(JsonArray rows, String code, JsonObject rt, List<String> seats, String subRoute) {
        if (seats.isEmpty()) return;
        JsonObject o = new JsonObject();
        o.addProperty("ScheduleCode", code);
        o.addProperty("TimeID", rt.get("RouteTimeID").getAsInt());
        o.addProperty("SeatNo", String.join(",", seats));
        o.addProperty("TotalSeats", seats.size());
        o.addProperty("RetStatus", 1);
        if (subRoute != null) o.addProperty("SubRoute", subRoute);
        rows.add(o);
    }

    /** The count rows with, first, a row of their total (the chart reads the first row's TotalSeats). */
    static JsonArray total(JsonArray rows) {
        int sum = 0;
        for (JsonElement e : rows) sum += e.getAsJsonObject().get("TotalSeats").getAsInt();
        JsonObject first = new JsonObject();
        first.addProperty("ScheduleCode", "Total");
        first.addProperty("SeatNo", "");
        first.addProperty("TotalSeats", sum);
        first.addProperty("RetStatus", 1);
        JsonArray out = new JsonArray();
        out.add(first);
        out.addAll(rows);
        return out;
    }

    static String flag(JsonObject row, String key, String otherwise) {
        String v = str(row, key);
        return v.isEmpty() ? otherwise : v;
    }

    /** Driver or Conductor, from DCM_Status or else the code's first letter. */
    static String role(JsonObject d) {
        String s = str(d, "DCM_Status");
        return !s.isEmpty() ? s : str(d, "DCM_DriverConductorCode").startsWith("C") ? "Conductor" : "Driver";
    }

    static String busOf(Store store, JsonObject d) {
        JsonObject bus = store.find("buses", "BM_BusID", busIdOf(store, d));
        return bus == null ? "" : str(bus, "BM_BusNo");
    }

    /** The bus the crew member drives, or the bus whose conductor they are. */
    static String busIdOf(Store store, JsonObject d) {
        for (JsonElement e : store.table("buses")) {
            JsonObject bus = e.getAsJsonObject();
            if (str(bus, "DriverConductorID").equals(str(d, "DCM_DriverConductorID")) || str(bus, "ConductorName").equals(str(d, "DCM_Name"))) {
                return str(bus, "BM_BusID");
            }
        }
        return "";
    }

    /** Days until the first licence expires (negative once expired); a large number without a date. */
    static long daysToExpiry(JsonObject d) {
        LocalDate expiry = date(str(d, "LicenseExpiryDate1"));
        return expiry == null ? Long.MAX_VALUE : ChronoUnit.DAYS.between(LocalDate.now(), expiry);
    }
}
