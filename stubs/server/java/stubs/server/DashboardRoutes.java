// Stand-in for the operator's booking server, used by the tests and the start command; not part of the app.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.server.StubServer.reply;
import static stubs.server.StubServer.str;

/**
 * Dashboards and business reports. Every figure is summed from the stored bookings of the
 * requested days, over the route times that match the request's city, hub (route control branch)
 * and bus category filters. Every route time runs every day; a booking counts when its Status is
 * not "Cancelled", and its seats are its "passengers". Actual departure and arrival times of a trip
 * are rows of "tripTimings" (JourneyDate, RouteTimeID, ActualDeparture, ActualArrival, ISGPS); bus
 * checks are rows of "busChecks" (JourneyDate, RouteTimeID).
 */
final class DashboardRoutes {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /** A schedule id is its day as yyMMdd times 100 plus its route time id. */
    private static final DateTimeFormatter SCHEDULE = DateTimeFormatter.ofPattern("yyMMdd");
    private static final DateTimeFormatter LABEL = DateTimeFormatter.ofPattern("dd MMM", Locale.ENGLISH);
    private static final String[] DAY_COLORS = {"#2ECC71", "#3498DB", "#E67E22", "#9B59B6", "#E74C3C", "#1ABC9C", "#F1C40F"};

    private DashboardRoutes() {
    }

    static void register(StubServer s) {
        s.route("GetRouteControlBranch", DashboardRoutes::routeControlBranches);
        s.route("GetBusCategoryListMaster", DashboardRoutes::busCategories);
        s.route("GetBusConnectDashBoardDetailSDateRange", DashboardRoutes::dashboard);
        s.route("GetBusSeatTypeChartDataV2", DashboardRoutes::seatTypeChart);
        s.route("GetOntimeArrivalDeparture", DashboardRoutes::onTimeStats);
        s.route("GetOntimeArrivalDepartureBusDetails", DashboardRoutes::onTimeBuses);
        s.route("Get_BusinessReport_FromDateToDate", DashboardRoutes::businessShare);
        s.route("Get_BusTypeList", DashboardRoutes::busTypes);
        s.route("Get_ComparisonAveragePriceReport", DashboardRoutes::comparisonAveragePrice);
        s.route("QuickViewReport", DashboardRoutes::quickView);
        s.route("GetRouteSummary", DashboardRoutes::routeSummary);
        s.route("AmountRangeReport_V2", DashboardRoutes::amountRange);
        s.route("OccupancyRevenueDashBoard", DashboardRoutes::occupancyRevenue);
        s.route("GetMainRouteList", DashboardRoutes::mainRoutes);
        s.route("GetRouteOccupancyReport", DashboardRoutes::routeOccupancy);
        s.route("GetOccupancyForcast", DashboardRoutes::occupancyForecast);
        s.route("SeatStatusReport", DashboardRoutes::seatStatus);
    }

    // ---- masters ----

    /** CompanyVerifyRequest / RouteControlBranchRequest -> BranchResponse: the company's hubs. */
    static Object routeControlBranches(JsonObject body, Store store) {
        JsonArray data = new JsonArray();
        for (JsonObject hub : store.where("routeControlBranches", "CompanyID", str(body, "CompanyID"))) {
            JsonObject row = new JsonObject();
            row.addProperty("RCB_ID", hub.get("RCB_ID").getAsString());
            row.addProperty("RCB_BranchName", hub.get("RCB_BranchName").getAsString());
            data.add(row);
        }
        return data.isEmpty() ? reply(0, "No hub found", data) : reply(1, "Success", data);
    }

    /** CompanyRequest -> BusCategoryListResponse: the bus categories and how many rows a day each gives. */
    static Object busCategories(JsonObject body, Store store) {
        JsonArray data = new JsonArray();
        for (JsonObject category : store.where("busCategories", "CompanyID", str(body, "CompanyID"))) {
            data.add(StubServer.pick(category, "CategoryID", "BusCategory", "NoOfRow"));
        }
        return data.isEmpty() ? reply(0, "No bus category found", data) : reply(1, "Success", data);
    }

    // ---- dashboard tab ----

    /**
     * DashboardDetailRangeRequest -> DashboardDetailResponse: one row per day of the range (at most seven)
     * with schedules, seats, occupancy, revenue and the loss of the unsold seats' fares, and the
     * range's revenue by booking type as the sales summary.
     */
    static Object dashboard(JsonObject body, Store store) {
        LocalDate from = date(str(body, "JourneyDate"));
        LocalDate to = date(str(body, "JourneyToDate"));
        if (from == null || to == null || to.isBefore(from)) return reply(0, "Invalid date range", null);
        if (ChronoUnit.DAYS.between(from, to) > 6) return reply(0, "You can't select more than 7 days", null);
        List<JsonObject> times = routeTimes(store, str(body, "CompanyID"), str(body, "FromCity"), str(body, "ToCity"),
                str(body, "RCBID"), null);
        JsonArray rows = new JsonArray();
        Map<String, Double> byType = new LinkedHashMap<>();
        int dayIndex = 0;
        for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1), dayIndex++) {
            int seats = 0;
            double seatFares = 0;
            for (JsonObject time : times) {
                for (JsonElement seat : seatsOf(store, time)) {
                    seats++;
                    seatFares += seat.getAsJsonObject().get("Fare").getAsDouble();
                }
            }
            int booked = 0;
            int pending = 0;
            double revenue = 0;
            double soldFares = 0;
            for (JsonObject booking : bookings(store, day, times)) {
                int pax = booking.getAsJsonArray("passengers").size();
                booked += pax;
                if ("Phone".equalsIgnoreCase(text(booking, "Status"))) pending += pax;
                for (JsonElement p : booking.getAsJsonArray("passengers")) soldFares += p.getAsJsonObject().get("Fare").getAsDouble();
                double net = booking.get("NetAmount").getAsDouble();
                revenue += net;
                JsonObject type = store.find("bookingTypes", "BookingTypeID", text(booking, "BookingTypeID"));
                byType.merge(type == null ? "Other" : type.get("BookingType").getAsString(), net, Double::sum);
            }
            int cancelled = store.where("cancelledSchedules", "JourneyDate", day.format(DAY)).size();
            double occupancy = seats == 0 ? 0 : booked * 100.0 / seats;
            double loss = seatFares - soldFares;
            JsonObject row = new JsonObject();
            row.addProperty("RequestDate", day.format(ISO));
            row.addProperty("DayText", dayText(day, LocalDate.now()));
            row.addProperty("DateText", day.format(LABEL) + "\n" + day.getDayOfWeek().name().substring(0, 3));
            row.addProperty("Color", DAY_COLORS[dayIndex % DAY_COLORS.length]);
            row.addProperty("TotalScedule", String.valueOf(times.size()));
            row.addProperty("TBusschedule", String.valueOf(times.size() - cancelled));
            row.addProperty("Tschedule", String.valueOf(times.size() - cancelled));
            row.addProperty("CancelSchedule", String.valueOf(cancelled));
            row.addProperty("TotalSeats", seats);
            row.addProperty("BookedSeat", booked);
            row.addProperty("PendingSeats", String.valueOf(seats - booked));
            row.addProperty("TotalPending", String.valueOf(pending));
            row.addProperty("TotalConfirm", String.valueOf(booked - pending));
            row.addProperty("Occupancy", money(occupancy) + "%");
            row.addProperty("OccupancyValue", money(occupancy));
            row.addProperty("Revenue", money(revenue));
            row.addProperty("RevenueWithComma", String.format(Locale.ENGLISH, "%,.2f", revenue));
            row.addProperty("Loss", loss);
            row.addProperty("LossInCrAmount", money(loss));
            rows.add(row);
        }
        JsonArray summary = new JsonArray();
        byType.forEach((type, amount) -> {
            JsonObject s = new JsonObject();
            s.addProperty("Header", type);
            s.addProperty("Amount", String.format(Locale.ENGLISH, "%,.2f", amount));
            summary.add(s);
        });
        JsonObject data = new JsonObject();
        data.add("GetBusConnectDashBoardDetailS", rows);
        data.add("SalesSummary", summary);
        return reply(1, "Success", data);
    }

    // ---- average fare tab ----

    /**
     * BusBookingSearchRequest -> BusCheckingResponse. For the day before, the day of and the day after
     * JourneyDate, and for each seat group of the requested bus category (one group "ALL", or two),
     * the total and average fare of the seats sold; and the buses checked on the first two days.
     */
    static Object seatTypeChart(JsonObject body, Store store) {
        LocalDate day0 = date(str(body, "JourneyDate"));
        if (day0 == null) return reply(0, "Invalid date", null);
        JsonObject category = store.find("busCategories", "CategoryID", str(body, "BusCategory"));
        List<JsonObject> groups = new ArrayList<>();
        if (category != null && category.has("Groups")) {
            for (JsonElement g : category.getAsJsonArray("Groups")) groups.add(g.getAsJsonObject());
        } else {
            JsonObject all = new JsonObject();
            all.addProperty("Name", "ALL");
            all.addProperty("Color", "#1E88E5");
            groups.add(all);
        }
        String[] names = {"Yesterday", "Today", "Tomorrow"};
        JsonArray seatTypes = new JsonArray();
        JsonArray checking = new JsonArray();
        for (int d = 0; d < 3; d++) {
            LocalDate day = day0.plusDays(d - 1);
            for (JsonObject group : groups) {
                List<JsonObject> times = routeTimes(store, str(body, "CompanyID"), str(body, "FromCity"), str(body, "ToCity"),
                        str(body, "RouteControlID"), groupBusTypes(group));
                double fare = 0;
                int seats = 0;
                for (JsonObject booking : bookings(store, day, times)) {
                    for (JsonElement p : booking.getAsJsonArray("passengers")) {
                        fare += p.getAsJsonObject().get("Fare").getAsDouble();
                        seats++;
                    }
                }
                JsonObject row = new JsonObject();
                row.addProperty("DayID", d + 1);
                row.addProperty("DayText", names[d] + "\n" + day.format(LABEL));
                row.addProperty("DateText", day.format(LABEL));
                row.addProperty("JourneyDate", day.format(DAY));
                row.addProperty("BusSeatType", group.get("Name").getAsString());
                row.addProperty("BusSeatTypeColor", group.get("Color").getAsString());
                row.addProperty("TotalSeat", seats);
                row.addProperty("TotalFare", money(fare));
                row.addProperty("AvaerageFare", money(seats == 0 ? 0 : fare / seats));
                seatTypes.add(row);
            }
            if (d < 2) {
                List<JsonObject> times = routeTimes(store, str(body, "CompanyID"), str(body, "FromCity"), str(body, "ToCity"),
                        str(body, "RouteControlID"), null);
                int checked = 0;
                for (JsonObject check : store.where("busChecks", "JourneyDate", day.format(DAY))) {
                    for (JsonObject time : times) {
                        if (text(time, "RouteTimeID").equals(text(check, "RouteTimeID"))) checked++;
                    }
                }
                JsonObject row = new JsonObject();
                row.addProperty("Dayid", d + 1);
                row.addProperty("Daytext", names[d]);
                row.addProperty("JourneyDate", day.format(DAY));
                row.addProperty("TotalBus", String.valueOf(times.size()));
                row.addProperty("CheckedBus", String.valueOf(checked));
                row.addProperty("NotCheckedBus", String.valueOf(times.size() - checked));
                checking.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("GetBusCheckingDetail", checking);
        data.add("GetBusSeatTypeDetails", seatTypes);
        return reply(1, "Success", data);
    }

    // ---- on-time statistics ----

    /** The category codes of the drill-down: 1 all, 2 on time ... 11 stop booking. */
    private static final String[] DEPARTURE_KEYS = {"TotalSchedule", "OntimeDepartue", "fifteentothirtyDepartue",
            "thirtytosixtyDepartue", "sixtyPlusDepartue", "NoActive", "NoSchedule", "NoGPS", "EarlyDepartue", "Nodepature", "StopBooking"};
    private static final String[] ARRIVAL_KEYS = {"TotalSchedule", "Ontimearrival", "fifteentothirtyarrival",
            "thirtytosixtyarrival", "sixtyplusarrival", "NoActive", "NoSchedule", "NoGPS", "Earlyarrival", "NoArrival", null};

    /** OnTimeArrivalDepartureRequest -> OnTimeStatsResponse: counts and shares of each category for JourneyDate. */
    static Object onTimeStats(JsonObject body, Store store) {
        LocalDate day = date(str(body, "JourneyDate"));
        if (day == null) return reply(0, "Invalid date", null);
        List<JsonObject> times = routeTimes(store, str(body, "CompanyID"), str(body, "FromCity"), str(body, "ToCity"),
                str(body, "RouteControlID"), null);
        JsonObject data = new JsonObject();
        data.add("GetOntimeDeparture", stats(store, day, times, false, DEPARTURE_KEYS));
        data.add("GetOntimeArrival", stats(store, day, times, true, ARRIVAL_KEYS));
        return reply(1, "Success", data);
    }

    private static JsonArray stats(Store store, LocalDate day, List<JsonObject> times, boolean arrival, String[] keys) {
        int[] counts = new int[keys.length];
        for (JsonObject time : times) {
            counts[0]++;
            int type = category(store, day, time, arrival);
            if (type > 1) counts[type - 1]++;
        }
        JsonObject row = new JsonObject();
        for (int i = 0; i < keys.length; i++) {
            if (keys[i] == null) continue;
            row.addProperty(keys[i], String.valueOf(counts[i]));
            if (i > 0) row.addProperty(keys[i] + "Avg", money(counts[0] == 0 ? 0 : counts[i] * 100.0 / counts[0]));
        }
        JsonArray rows = new JsonArray();
        rows.add(row);
        return rows;
    }

    /** OnTimeBusDetailsRequest -> DepartureResponse: the trips of JourneyDate in category Type (IsArrival 1: by arrival). */
    static Object onTimeBuses(JsonObject body, Store store) {
        LocalDate day = date(str(body, "JourneyDate"));
        if (day == null) return reply(0, "Invalid date", null);
        boolean arrival = "1".equals(str(body, "IsArrival"));
        int wanted = Integer.parseInt(str(body, "Type").isEmpty() ? "1" : str(body, "Type"));
        JsonArray records = new JsonArray();
        for (JsonObject time : routeTimes(store, str(body, "CompanyID"), str(body, "FromCity"), str(body, "ToCity"),
                str(body, "RouteControlID"), null)) {
            if (wanted != 1 && category(store, day, time, arrival) != wanted) continue;
            JsonObject timing = timing(store, day, time);
            JsonObject bus = store.find("buses", "BM_BusID", text(time, "BM_BusID"));
            String planned = text(time, arrival ? "ArrivalTime" : "DepartureTime");
            String actual = timing == null ? "" : text(timing, arrival ? "ActualArrival" : "ActualDeparture");
            JsonObject row = new JsonObject();
            row.addProperty("BM_BusNo", bus == null ? "" : text(bus, "BM_BusNo"));
            row.addProperty("BLD_Time", planned);
            row.addProperty("ActualPickupDatetime", actual.isEmpty() ? "" : day.format(DAY) + " " + actual);
            row.addProperty("mint", actual.isEmpty() ? null : delay(planned, actual));
            row.addProperty("BS_ScheduleID", Integer.parseInt(day.format(SCHEDULE)) * 100 + time.get("RouteTimeID").getAsInt());
            row.addProperty("RT_RouteTimeID", time.get("RouteTimeID").getAsInt());
            row.addProperty("ISGPS", timing == null ? 0 : timing.get("ISGPS").getAsInt());
            records.add(row);
        }
        if (records.isEmpty()) return reply(0, "No bus found", null);
        JsonObject data = new JsonObject();
        data.add("GetOntimeDepartureArrivalBusDetails", records);
        return reply(1, "Success", data);
    }

    /**
     * The category (2 to 11) of one trip: no timing row is "not departed/arrived" (10), or "stop
     * booking" (11) for a departure whose route time has StopBooking 1; a timing without GPS is 8;
     * without its actual time 6 (no GPS activity); more than 5 minutes early 9; then by minutes late.
     */
    private static int category(Store store, LocalDate day, JsonObject time, boolean arrival) {
        JsonObject timing = timing(store, day, time);
        if (timing == null) {
            return !arrival && "1".equals(text(time, "StopBooking")) ? 11 : 10;
        }
        if (!"1".equals(text(timing, "ISGPS"))) return 8;
        String actual = text(timing, arrival ? "ActualArrival" : "ActualDeparture");
        if (actual.isEmpty()) return 6;
        String planned = text(time, arrival ? "ArrivalTime" : "DepartureTime");
        if (planned.isEmpty()) return 7;
        long late = delay(planned, actual);
        if (late < -5) return 9;
        if (late < 15) return 2;
        if (late < 30) return 3;
        if (late < 60) return 4;
        return 5;
    }

    private static JsonObject timing(Store store, LocalDate day, JsonObject time) {
        for (JsonObject t : store.where("tripTimings", "JourneyDate", day.format(DAY))) {
            if (text(t, "RouteTimeID").equals(text(time, "RouteTimeID"))) return t;
        }
        return null;
    }

    /** Minutes from the planned to the actual time, across midnight when that is nearer. */
    private static long delay(String planned, String actual) {
        long minutes = ChronoUnit.MINUTES.between(LocalTime.parse(planned), LocalTime.parse(actual));
        if (minutes > 720) minutes -= 1440;
        if (minutes < -720) minutes += 1440;
        return minutes;
    }

    // ---- business share ----

    /**
     * JourneyDateRange -> BusinessReportResponse: for the bookings of the company journeying in the
     * range, each seller's (the agent's, or the branch's for its own sales) seats and amount with
     * its share of the totals, largest amount first, and the totals as Table1.
     */
    static Object businessShare(JsonObject body, Store store) {
        LocalDate from = date(str(body, "JourneyStartDate"));
        LocalDate to = date(str(body, "JourneyEndDate"));
        if (from == null || to == null || to.isBefore(from)) return reply(0, "Invalid date range", null);
        Map<String, double[]> sellers = new LinkedHashMap<>();
        double seats = 0;
        double amount = 0;
        for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
            for (JsonObject booking : bookings(store, day, routeTimes(store, str(body, "CompanyID"), "", "", "", null))) {
                double[] sums = sellers.computeIfAbsent(seller(store, booking), k -> new double[2]);
                sums[0] += booking.getAsJsonArray("passengers").size();
                sums[1] += booking.get("NetAmount").getAsDouble();
                seats += booking.getAsJsonArray("passengers").size();
                amount += booking.get("NetAmount").getAsDouble();
            }
        }
        if (sellers.isEmpty()) return reply(0, "No record found", null);
        List<Map.Entry<String, double[]>> rows = new ArrayList<>(sellers.entrySet());
        rows.sort((a, b) -> Double.compare(b.getValue()[1], a.getValue()[1]));
        JsonArray report = new JsonArray();
        for (Map.Entry<String, double[]> row : rows) {
            double[] sums = row.getValue();
            JsonObject r = new JsonObject();
            r.addProperty("Agent", row.getKey());
            r.addProperty("SeatsSold", sums[0]);
            r.addProperty("TotalAmount", sums[1]);
            r.addProperty("ASP", money(sums[1] / sums[0]));
            r.addProperty("SeatPer", money(sums[0] * 100 / seats) + "%");
            r.addProperty("Amountper", money(amount == 0 ? 0 : sums[1] * 100 / amount) + "%");
            report.add(r);
        }
        JsonObject total = new JsonObject();
        total.addProperty("Total", "Total");
        total.addProperty("TotalSeat", money(seats));
        total.addProperty("TotalAmount", money(amount));
        total.addProperty("ASP", money(amount / seats));
        total.addProperty("SeatPer", "100.00%");
        total.addProperty("Amountper", "100.00%");
        JsonArray table1 = new JsonArray();
        table1.add(total);
        JsonObject data = new JsonObject();
        data.add("BusinessReport", report);
        data.add("Table1", table1);
        return reply(1, "Success", data);
    }

    /** Who sold a booking: its agent, or its branch when it has none. */
    static String seller(Store store, JsonObject booking) {
        JsonObject agent = store.find("agents", "AgentID", text(booking, "AgentID"));
        if (agent != null) return text(agent, "AgentName");
        JsonObject branch = store.find("branches", "BranchID", text(booking, "BranchID"));
        return branch == null ? "Other" : text(branch, "BranchName");
    }

    /** SearchRequest -> BusTypeResponse: the bus types whose name holds the search text. */
    static Object busTypes(JsonObject body, Store store) {
        String search = str(body, "Search").toLowerCase(Locale.ROOT);
        JsonArray data = new JsonArray();
        for (JsonElement e : store.table("busTypes")) {
            JsonObject type = e.getAsJsonObject();
            if (!text(type, "BTM_BusType").toLowerCase(Locale.ROOT).contains(search)) continue;
            JsonObject row = StubServer.pick(type, "BTM_BusTypeID", "BTM_BusType");
            row.addProperty("CM_CompanyID", str(body, "CM_CompanyID", "CompanyID"));
            row.addProperty("BTM_IsActive", 1);
            data.add(row);
        }
        return data.isEmpty() ? reply(0, "No bus type found", data) : reply(1, "Success", data);
    }

    /**
     * JourneySearchRequest -> ComparisonResponse: for each departure city and bus type (limited to
     * CM_CityID and BTM_BusTypeID unless "0" or empty), the amount booked for journeys in the range
     * against the same days one month before, with the variation in percent, and the totals.
     */
    static Object comparisonAveragePrice(JsonObject body, Store store) {
        LocalDate from = date(str(body, "JourneyStartDate"));
        LocalDate to = date(str(body, "JourneyEndDate"));
        if (from == null || to == null || to.isBefore(from)) return reply(0, "Invalid date range", null);
        String city = str(body, "CM_CityID");
        String busType = str(body, "BTM_BusTypeID");
        List<String> types = any(busType) ? null : List.of(busType);
        Map<String, double[]> rows = new LinkedHashMap<>();
        double[] total = new double[2];
        for (int month = 0; month < 2; month++) {
            for (LocalDate day = from.minusMonths(month); !day.isAfter(to.minusMonths(month)); day = day.plusDays(1)) {
                List<JsonObject> times = routeTimes(store, str(body, "CompanyID"), city, "", "", types);
                for (JsonObject booking : bookings(store, day, times)) {
                    JsonObject time = store.find("routeTimes", "RouteTimeID", text(booking, "RouteTimeID"));
                    JsonObject route = store.find("routes", "RouteID", text(time, "RouteID"));
                    JsonObject fromCity = store.find("cities", "CM_CityID", text(route, "FromCityID"));
                    JsonObject type = store.find("busTypes", "BTM_BusTypeID", text(time, "BTM_BusTypeID"));
                    String key = (fromCity == null ? "" : text(fromCity, "CM_CityName")) + "|" + (type == null ? "" : text(type, "BTM_BusType"));
                    rows.computeIfAbsent(key, k -> new double[2])[month] += booking.get("NetAmount").getAsDouble();
                    total[month] += booking.get("NetAmount").getAsDouble();
                }
            }
        }
        if (rows.isEmpty()) return reply(0, "No record found", null);
        JsonArray items = new JsonArray();
        rows.forEach((key, amounts) -> {
            String[] parts = key.split("\\|", 2);
            JsonObject row = new JsonObject();
            row.addProperty("CityName", parts[0]);
            row.addProperty("BusType", parts[1]);
            row.addProperty("CurrentMonthAmount", money(amounts[0]));
            row.addProperty("PreviousMonthAmount", money(amounts[1]));
            row.addProperty("Variation in %", variation(amounts[0], amounts[1]) + "%");
            items.add(row);
        });
        JsonObject sum = new JsonObject();
        sum.addProperty("Total", "Total");
        sum.addProperty("TotalCUMNetAmount", money(total[0]));
        sum.addProperty("TotalPMCUMNetAmount", money(total[1]));
        sum.addProperty("TotalVariation", variation(total[0], total[1]) + "%");
        JsonArray totals = new JsonArray();
        totals.add(sum);
        JsonObject data = new JsonObject();
        data.add("ComparisonAveragePrice", items);
        data.add("Table1", totals);
        return reply(1, "Success", data);
    }

    /** The change from before to now in percent; 100 when there was nothing before. */
    private static String variation(double now, double before) {
        return money(before == 0 ? (now == 0 ? 0 : 100) : (now - before) * 100 / before);
    }

    // ---- quick view ----

    /**
     * CityJourneyRequest -> QuickViewResponse: for JourneyDate and the routes from CityID to ToCityID
     * ("0" for any), each route time's booking amount, agents' commission (a booking's
     * "AgentCommission") and parcels ("parcels" rows: NetAmount, Commission) with the net after
     * commissions; and the seats and amounts sold by each branch and each agent.
     */
    static Object quickView(JsonObject body, Store store) {
        LocalDate day = date(str(body, "JourneyDate"));
        if (day == null) return reply(0, "Invalid date", null);
        List<JsonObject> times = routeTimes(store, str(body, "CompanyID"), str(body, "CityID"), str(body, "ToCityID"), "", null);
        JsonArray routes = new JsonArray();
        Map<String, double[]> branches = new LinkedHashMap<>();
        Map<String, double[]> agents = new LinkedHashMap<>();
        for (JsonObject time : times) {
            List<JsonObject> sold = bookings(store, day, List.of(time));
            double net = 0;
            double agentCommission = 0;
            for (JsonObject booking : sold) {
                double amount = booking.get("NetAmount").getAsDouble();
                int seats = booking.getAsJsonArray("passengers").size();
                net += amount;
                agentCommission += booking.has("AgentCommission") ? booking.get("AgentCommission").getAsDouble() : 0;
                JsonObject agent = store.find("agents", "AgentID", text(booking, "AgentID"));
                if (agent != null) {
                    double[] a = agents.computeIfAbsent(text(agent, "AgentID"), k -> new double[2]);
                    a[0] += seats;
                    a[1] += amount;
                } else {
                    double[] b = branches.computeIfAbsent(seller(store, booking), k -> new double[2]);
                    b[0] += seats;
                    b[1] += amount;
                }
            }
            double parcelNet = 0;
            double parcelCommission = 0;
            for (JsonObject parcel : store.where("parcels", "JourneyDate", day.format(DAY))) {
                if (!text(parcel, "RouteTimeID").equals(text(time, "RouteTimeID"))) continue;
                parcelNet += parcel.get("NetAmount").getAsDouble();
                parcelCommission += parcel.has("Commission") ? parcel.get("Commission").getAsDouble() : 0;
            }
            if (sold.isEmpty() && parcelNet == 0) continue;
            JsonObject route = store.find("routes", "RouteID", text(time, "RouteID"));
            JsonObject bus = store.find("buses", "BM_BusID", text(time, "BM_BusID"));
            JsonObject row = new JsonObject();
            row.addProperty("RM_RouteID", time.get("RouteID").getAsInt());
            row.addProperty("RT_RouteTimeID", time.get("RouteTimeID").getAsInt());
            row.addProperty("RouteName", text(route, "RouteName"));
            row.addProperty("RouteTime", text(time, "DepartureTime"));
            row.addProperty("RT_Time", text(time, "DepartureTime"));
            row.addProperty("BusNo", bus == null ? "" : text(bus, "BM_BusNo"));
            row.addProperty("PSI_IsSameDay", "1");
            row.addProperty("NetAmount", money(net));
            row.addProperty("AgentComission", money(agentCommission));
            row.addProperty("ParcelNetAmount", money(parcelNet));
            row.addProperty("ParcelComission", money(parcelCommission));
            row.addProperty("TotalComission", money(agentCommission + parcelCommission));
            row.addProperty("FinalNetAmount", money(net + parcelNet - agentCommission - parcelCommission));
            routes.add(row);
        }
        JsonArray branchRows = new JsonArray();
        branches.forEach((name, sums) -> {
            JsonObject row = new JsonObject();
            row.addProperty("BranchName", name);
            row.addProperty("Seats", String.valueOf((int) sums[0]));
            row.addProperty("Amount", money(sums[1]));
            branchRows.add(row);
        });
        JsonArray agentRows = new JsonArray();
        agents.forEach((id, sums) -> {
            JsonObject agent = store.find("agents", "AgentID", id);
            JsonObject city = store.find("cities", "CM_CityID", text(agent, "CityID"));
            JsonObject row = new JsonObject();
            row.addProperty("AM_AgentName", text(agent, "AgentName"));
            row.addProperty("CM_CityName", city == null ? "" : text(city, "CM_CityName"));
            row.addProperty("Seat", String.valueOf((int) sums[0]));
            row.addProperty("Amount", money(sums[1]));
            agentRows.add(row);
        });
        if (routes.isEmpty()) return reply(0, "No booking found for this date", null);
        JsonObject data = new JsonObject();
        data.add("QuickViewJDateReport", routes);
        data.add("QuickViewBranchDetail", branchRows);
        data.add("QuickViewAgentDetail", agentRows);
        return reply(1, "Success", data);
    }

    /**
     * RouteJourneyRequest -> SeatAvailabilityResponse: the seats of a route time on JourneyStartDate
     * (booked, empty seats and empty sleepers), and the seats sold on each sub-route (from - to city).
     */
    static Object routeSummary(JsonObject body, Store store) {
        LocalDate day = date(str(body, "JourneyStartDate"));
        JsonObject time = store.find("routeTimes", "RouteTimeID", str(body, "RouteTimeID"));
        if (day == null || time == null) return reply(0, "Route time not found", null);
        List<String> booked = new ArrayList<>();
        Map<String, List<String>> subRoutes = new LinkedHashMap<>();
        for (JsonObject booking : bookings(store, day, List.of(time))) {
            JsonObject from = store.find("cities", "CM_CityID", text(booking, "FromCityID"));
            JsonObject to = store.find("cities", "CM_CityID", text(booking, "ToCityID"));
            String subRoute = (from == null ? "" : text(from, "CM_CityName")) + " - " + (to == null ? "" : text(to, "CM_CityName"));
            for (JsonElement p : booking.getAsJsonArray("passengers")) {
                String seat = text(p.getAsJsonObject(), "SeatNo");
                booked.add(seat);
                subRoutes.computeIfAbsent(subRoute, k -> new ArrayList<>()).add(seat);
            }
        }
        List<String> emptySeats = new ArrayList<>();
        List<String> emptySleepers = new ArrayList<>();
        JsonArray seats = seatsOf(store, time);
        for (JsonElement e : seats) {
            JsonObject seat = e.getAsJsonObject();
            if (booked.contains(text(seat, "SeatNo"))) continue;
            ("SL".equals(text(seat, "Type")) ? emptySleepers : emptySeats).add(text(seat, "SeatNo"));
        }
        JsonObject routeSeat = new JsonObject();
        routeSeat.addProperty("TotalSeat", String.valueOf(seats.size()));
        routeSeat.addProperty("BookedSeat", String.valueOf(booked.size()));
        routeSeat.addProperty("TotalEmptySeat", String.valueOf(emptySeats.size()));
        routeSeat.addProperty("TotalEmptySleeper", String.valueOf(emptySleepers.size()));
        routeSeat.addProperty("EmptySeat", String.join(",", emptySeats));
        routeSeat.addProperty("EmptySleeper", String.join(",", emptySleepers));
        JsonArray routeSeats = new JsonArray();
        routeSeats.add(routeSeat);
        JsonArray subRouteRows = new JsonArray();
        int serial = 1;
        for (Map.Entry<String, List<String>> sub : subRoutes.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("RMC_SrNo", serial++);
            row.addProperty("SubRoute", sub.getKey());
            row.addProperty("SeatNo", String.join(",", sub.getValue()));
            row.addProperty("TotalPassengers", String.valueOf(sub.getValue().size()));
            subRouteRows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("RouteSeatDetail", routeSeats);
        data.add("SubRouteSeatDetail", subRouteRows);
        return reply(1, "Success", data);
    }

    // ---- amount ranges ----

    /** Fare bands of the amount range report: a seat falls in the first band whose top its fare does not pass. */
    private static final double[] BAND_TOPS = {500, 1000, 1500, Double.MAX_VALUE};
    private static final String[] BAND_NAMES = {"0 - 500", "501 - 1000", "1001 - 1500", "1500 +"};

    /**
     * TripSearchRequest -> RangeSummaryResponse: the seats sold for journeys from FromDate to ToDate
     * (dd-MM-yyyy) on routes from FromCity to ToCity ("0" for any), counted per fare band with their
     * amount, the bookings they belong to and the average per seat, and the totals of all bands.
     */
    static Object amountRange(JsonObject body, Store store) {
        LocalDate from = date(str(body, "FromDate"));
        LocalDate to = date(str(body, "ToDate"));
        if (from == null || to == null || to.isBefore(from)) return reply(0, "Invalid date range", null);
        double[] tickets = new double[BAND_TOPS.length];
        double[] amounts = new double[BAND_TOPS.length];
        int[] records = new int[BAND_TOPS.length];
        List<JsonObject> times = routeTimes(store, str(body, "CM_CompanyID"), str(body, "FromCity"), str(body, "ToCity"), "", null);
        for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
            for (JsonObject booking : bookings(store, day, times)) {
                boolean[] counted = new boolean[BAND_TOPS.length];
                for (JsonElement p : booking.getAsJsonArray("passengers")) {
                    double fare = p.getAsJsonObject().get("Fare").getAsDouble();
                    int band = 0;
                    while (fare > BAND_TOPS[band]) band++;
                    tickets[band]++;
                    amounts[band] += fare;
                    if (!counted[band]) records[band]++;
                    counted[band] = true;
                }
            }
        }
        double allTickets = 0;
        double allAmount = 0;
        for (int i = 0; i < BAND_TOPS.length; i++) {
            allTickets += tickets[i];
            allAmount += amounts[i];
        }
        if (allTickets == 0) return reply(0, "No record found", null);
        JsonArray data = new JsonArray();
        for (int i = 0; i < BAND_TOPS.length; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("RangeName", BAND_NAMES[i]);
            row.addProperty("TotalTickets", String.valueOf((int) tickets[i]));
            row.addProperty("TotalAmount", money(amounts[i]));
            row.addProperty("Record", String.valueOf(records[i]));
            row.addProperty("AveragePerSeat", tickets[i] == 0 ? 0 : amounts[i] / tickets[i]);
            row.addProperty("AllTicketTotal", String.valueOf((int) allTickets));
            row.addProperty("AllTotalAmount", money(allAmount));
            row.addProperty("AllAverage", money(allAmount / allTickets));
            data.add(row);
        }
        return reply(1, "Success", data);
    }

    // ---- occupancy ----

    /**
     * OccRevenueDataRequest -> OccupancyRevenueResponse for FromDate: the company's takings with each
     * seller's share (the total first), each bus's booked seats against its seats, and each route
     * time's takings.
     */
    static Object occupancyRevenue(JsonObject body, Store store) {
        LocalDate day = date(str(body, "FromDate"));
        if (day == null) return reply(0, "Please Select Occupancy Revenue Date!!", null);
        List<JsonObject> times = routeTimes(store, str(body, "CM_CompanyID"), "", "", "", null);
        Map<String, Double> sellers = new LinkedHashMap<>();
        double total = 0;
        JsonArray buses = new JsonArray();
        JsonArray takings = new JsonArray();
        for (JsonObject time : times) {
            int booked = 0;
            double amount = 0;
            for (JsonObject booking : bookings(store, day, List.of(time))) {
                booked += booking.getAsJsonArray("passengers").size();
                amount += booking.get("NetAmount").getAsDouble();
                sellers.merge(seller(store, booking), booking.get("NetAmount").getAsDouble(), Double::sum);
            }
            total += amount;
            int seats = seatsOf(store, time).size();
            JsonObject bus = store.find("buses", "BM_BusID", text(time, "BM_BusID"));
            JsonObject route = store.find("routes", "RouteID", text(time, "RouteID"));
            String name = text(route, "RouteName") + " " + text(time, "DepartureTime");
            JsonObject busRow = new JsonObject();
            busRow.addProperty("BookingPer", (bus == null ? "" : text(bus, "BM_BusNo")) + " " + name + ": " + booked + "/" + seats
                    + " (" + money(seats == 0 ? 0 : booked * 100.0 / seats) + "%)");
            buses.add(busRow);
            JsonObject taking = new JsonObject();
            taking.addProperty("Total", name + ": " + money(amount));
            takings.add(taking);
        }
        if (total == 0) return reply(0, "No booking found for this date", null);
        JsonArray share = new JsonArray();
        JsonObject all = new JsonObject();
        all.addProperty("Head", "Total");
        all.addProperty("Total", money(total));
        all.addProperty("Share", "100.00");
        share.add(all);
        for (Map.Entry<String, Double> seller : sellers.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("Head", seller.getKey());
            row.addProperty("Total", money(seller.getValue()));
            row.addProperty("Share", money(seller.getValue() * 100 / total));
            share.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("TravelsMarketShare", share);
        data.add("TravelsOccupancyBuses", buses);
        data.add("TravelsOccupancy", takings);
        return reply(1, "Success", data);
    }

    // ---- shared lookups ----

    /**
     * The company's route times whose route runs from fromCity to toCity (either "0" or empty for
     * any), lies under the hub (RCB id; "0" or empty for any) and uses one of the bus types (null for any).
     */
    static List<JsonObject> routeTimes(Store store, String company, String fromCity, String toCity, String hubId, List<String> busTypes) {
        JsonObject hub = any(hubId) ? null : store.find("routeControlBranches", "RCB_ID", hubId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.table("routeTimes")) {
            JsonObject time = e.getAsJsonObject();
            JsonObject route = store.find("routes", "RouteID", text(time, "RouteID"));
            if (route == null || (!company.isEmpty() && !company.equals(text(route, "CompanyID")))) continue;
            if (!any(fromCity) && !fromCity.equals(text(route, "FromCityID"))) continue;
            if (!any(toCity) && !toCity.equals(text(route, "ToCityID"))) continue;
            if (!any(hubId) && (hub == null || !contains(hub.getAsJsonArray("RouteIDs"), text(route, "RouteID")))) continue;
            if (busTypes != null && !busTypes.contains(text(time, "BTM_BusTypeID"))) continue;
            out.add(time);
        }
        return out;
    }

    /** The bus type ids of one seat group of a bus category; null (any) for a group without them. */
    private static List<String> groupBusTypes(JsonObject group) {
        if (group == null || !group.has("BusTypeIDs")) return null;
        List<String> ids = new ArrayList<>();
        for (JsonElement id : group.getAsJsonArray("BusTypeIDs")) ids.add(id.getAsString());
        return ids;
    }

    /** The live (not cancelled) bookings of the day on the given route times. */
    static List<JsonObject> bookings(Store store, LocalDate day, List<JsonObject> times) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject booking : store.where("bookings", "JourneyDate", day.format(DAY))) {
            if ("Cancelled".equalsIgnoreCase(text(booking, "Status"))) continue;
            for (JsonObject time : times) {
                if (text(time, "RouteTimeID").equals(text(booking, "RouteTimeID"))) {
                    out.add(booking);
                    break;
                }
            }
        }
        return out;
    }

    /** The seats of the bus that runs a route time. */
    static JsonArray seatsOf(Store store, JsonObject time) {
        JsonObject bus = store.find("buses", "BM_BusID", text(time, "BM_BusID"));
        JsonObject layout = bus == null ? null : store.find("layouts", "LayoutID", text(bus, "LayoutID"));
        return layout == null ? new JsonArray() : layout.getAsJsonArray("seats");
    }

    /** A date as the app sends it: "yyyy-MM-dd" or "dd-MM-yyyy"; null when it is neither. */
    static LocalDate date(String text) {
        for (DateTimeFormatter f : new DateTimeFormatter[]{ISO, DAY}) {
            try {
                return LocalDate.parse(text, f);
            } catch (DateTimeParseException ignored) {
            }
        }
        return null;
    }

    private static String dayText(LocalDate day, LocalDate today) {
        long offset = ChronoUnit.DAYS.between(today, day);
        return offset == 0 ? "Today" : offset == -1 ? "Yesterday" : offset == 1 ? "Tomorrow"
                : day.getDayOfWeek().name().charAt(0) + day.getDayOfWeek().name().substring(1, 3).toLowerCase(Locale.ROOT);
    }

    static String money(double value) {
        return String.format(Locale.ENGLISH, "%.2f", value);
    }

    static String text(JsonObject row, String key) {
        JsonElement v = row.get(key);
        return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    private static boolean any(String id) {
        return id.isEmpty() || id.equals("0");
    }

    private static boolean contains(JsonArray ids, String id) {
        if (ids == null) return false;
        for (JsonElement e : ids) {
            if (e.getAsString().equals(id)) return true;
        }
        return false;
    }

    // ---- route occupancy ----

    /** CompanyIdRequest -> CityRouteResponse: the company's routes as main routes. */
    static Object mainRoutes(JsonObject body, Store store) {
        JsonArray data = new JsonArray();
        for (JsonObject route : store.where("routes", "CompanyID", str(body, "CompanyID"))) {
            JsonObject from = store.find("cities", "CM_CityID", text(route, "FromCityID"));
            JsonObject row = new JsonObject();
            row.addProperty("MainRouteID", route.get("RouteID").getAsInt());
            row.addProperty("CityName", text(route, "RouteName"));
            row.addProperty("FromCityID", route.get("FromCityID").getAsInt());
            row.addProperty("ToCityID", route.get("ToCityID").getAsInt());
            row.addProperty("FromCityName", from == null ? "" : text(from, "CM_CityName"));
            data.add(row);
        }
        return data.isEmpty() ? reply(0, "No route found", data) : reply(1, "Success", data);
    }

    /**
     * CityJourneyQuery -> RouteOccupancyResponse: the booked seats of the day over the seats run on
     * the main route (out), on the routes back (in), and on both.
     */
    static Object routeOccupancy(JsonObject body, Store store) {
        LocalDate day = date(str(body, "jdate"));
        JsonObject route = store.find("routes", "RouteID", str(body, "cityid"));
        if (day == null || route == null || !text(route, "CompanyID").equals(str(body, "companyid"))) {
            return reply(0, "No route found", null);
        }
        String company = text(route, "CompanyID");
        int[] out = occupancy(store, day, routeTimes(store, company, text(route, "FromCityID"), text(route, "ToCityID"), "", null));
        int[] in = occupancy(store, day, routeTimes(store, company, text(route, "ToCityID"), text(route, "FromCityID"), "", null));
        if (out[1] + in[1] == 0) return reply(0, "No bus runs on this route", null);
        JsonObject row = new JsonObject();
        row.addProperty("Route", "<b>" + text(route, "RouteName") + "</b> " + day.format(DAY));
        row.addProperty("OutUtilization", utilization("Out", out[0], out[1]));
        row.addProperty("InOutUtilization", utilization("In-Out", out[0] + in[0], out[1] + in[1]));
        row.addProperty("InUtilization", utilization("In", in[0], in[1]));
        JsonArray data = new JsonArray();
        data.add(row);
        return reply(1, "Success", data);
    }

    /** Booked seats and seats of the day on the route times. */
    private static int[] occupancy(Store store, LocalDate day, List<JsonObject> times) {
        int[] counts = new int[2];
        for (JsonObject booking : bookings(store, day, times)) counts[0] += booking.getAsJsonArray("passengers").size();
        for (JsonObject time : times) counts[1] += seatsOf(store, time).size();
        return counts;
    }

    private static String utilization(String label, int booked, int seats) {
        return "<b>" + label + ":</b> " + booked + "/" + seats + " (" + money(seats == 0 ? 0 : booked * 100.0 / seats) + "%)";
    }

    // ---- occupancy forecast ----

    private static final DateTimeFormatter US_DAY = DateTimeFormatter.ofPattern("MM-dd-yyyy");

    /**
     * GetOccupancyForcastRequest (dates MM-dd-yyyy) -> OccupancyForecastResponse: one row per day
     * of the range and route time of the company, with its seats and the seats booked on it.
     */
    static Object occupancyForecast(JsonObject body, Store store) {
        LocalDate from;
        LocalDate to;
        try {
            from = LocalDate.parse(str(body, "fromdate"), US_DAY);
            to = LocalDate.parse(str(body, "todate"), US_DAY);
        } catch (DateTimeParseException e) {
            return reply(0, "Please select date range.", null);
        }
        List<JsonObject> times = routeTimes(store, str(body, "companyid"), str(body, "fromcityid"), str(body, "tocityid"), "", null);
        JsonArray data = new JsonArray();
        int order = 0;
        for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
            for (JsonObject time : times) {
                JsonObject route = store.find("routes", "RouteID", text(time, "RouteID"));
                JsonObject hub = null;
                for (JsonElement e : store.table("routeControlBranches")) {
                    if (contains(e.getAsJsonObject().getAsJsonArray("RouteIDs"), text(route, "RouteID"))) hub = e.getAsJsonObject();
                }
                int booked = 0;
                double amount = 0;
                for (JsonObject booking : bookings(store, day, List.of(time))) {
                    booked += booking.getAsJsonArray("passengers").size();
                    amount += booking.get("NetAmount").getAsDouble();
                }
                JsonObject row = new JsonObject();
                row.addProperty("CM_CompanyID", route.get("CompanyID").getAsInt());
                // the screen keys its rows, one per service, by RM_RouteID
                row.addProperty("RM_RouteID", time.get("RouteTimeID").getAsInt());
                row.addProperty("RT_RouteTimeID", time.get("RouteTimeID").getAsInt());
                row.addProperty("RouteName", text(route, "RouteName") + " " + text(time, "DepartureTime"));
                row.addProperty("RouteCityName", text(route, "RouteName"));
                row.addProperty("RCB_HUB", hub == null ? "" : text(hub, "RCB_BranchName"));
                row.addProperty("RCB_ID", hub == null ? 0 : hub.get("RCB_ID").getAsInt());
                row.addProperty("dataOrder", ++order);
                row.addProperty("FromCityID", route.get("FromCityID").getAsInt());
                row.addProperty("ToCityID", route.get("ToCityID").getAsInt());
                row.addProperty("RequestDate", day.format(ISO));
                row.addProperty("PickupTime", day.format(ISO) + " " + text(time, "DepartureTime"));
                row.addProperty("FPickup", text(time, "DepartureTime"));
                row.addProperty("RT_RouteTime24", text(time, "DepartureTime"));
                row.addProperty("TotalSeats", seatsOf(store, time).size());
                row.addProperty("OccupiedSeats", booked);
                row.addProperty("IsStopBooking", 0);
                row.addProperty("Fare", booked == 0 ? 0 : (int) Math.round(amount / booked));
                row.addProperty("BookingAmount", amount);
                data.add(row);
            }
        }
        return data.isEmpty() ? reply(0, "No service found", data) : reply(1, "Success", data);
    }

    // ---- seat occupancy ----

    /**
     * SeatEmptyPercentRequest -> SeatStatusReportResponse: for each route time from FromCityID to ToCityID
     * (0 for any) on FromDate, its booked (BS), empty (ES) and total (TS) seats.
     */
    static Object seatStatus(JsonObject body, Store store) {
        LocalDate day = date(str(body, "FromDate"));
        if (day == null) return reply(0, "Please select date", null);
        JsonArray data = new JsonArray();
        for (JsonObject time : routeTimes(store, str(body, "CM_CompanyID"), str(body, "FromCityID"), str(body, "ToCityID"), "", null)) {
            JsonObject route = store.find("routes", "RouteID", text(time, "RouteID"));
            JsonObject bus = store.find("buses", "BM_BusID", text(time, "BM_BusID"));
            int booked = 0;
            for (JsonObject booking : bookings(store, day, List.of(time))) booked += booking.getAsJsonArray("passengers").size();
            int seats = seatsOf(store, time).size();
            JsonObject row = new JsonObject();
            row.addProperty("RM_RouteID", route.get("RouteID").getAsInt());
            row.addProperty("RT_RouteTimeID", time.get("RouteTimeID").getAsInt());
            row.addProperty("RM_RouteNameDisplay", text(route, "RouteName"));
            row.addProperty("RT_Time", text(time, "DepartureTime"));
            row.addProperty("BusNo", bus == null ? "" : text(bus, "BM_BusNo"));
            row.addProperty("JDate", day.format(ISO));
            row.addProperty("BS", booked);
            row.addProperty("ES", seats - booked);
            row.addProperty("TS", seats);
            row.addProperty("BookedPer", money(seats == 0 ? 0 : booked * 100.0 / seats));
            row.addProperty("EmptyPer", seats == 0 ? 0 : Math.round((seats - booked) * 10000.0 / seats) / 100.0);
            data.add(row);
        }
        return data.isEmpty() ? reply(0, "No bus found", data) : reply(1, "Success", data);
    }
}
