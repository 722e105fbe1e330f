// Stand-in for the operator's booking server, used by the tests and the start command; not part of the app.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import static stubs.server.DashboardRoutes.bookings;
import static stubs.server.DashboardRoutes.date;
import static stubs.server.DashboardRoutes.money;
import static stubs.server.DashboardRoutes.routeTimes;
import static stubs.server.DashboardRoutes.seller;
import static stubs.server.DashboardRoutes.text;
import static stubs.server.StubServer.reply;
import static stubs.server.StubServer.str;

/**
 * The state wise business share, the month by month business share per hub
 * and the average ticket price, summed from the stored bookings as DashboardRoutes does. A city's state
 * is the row of "states" whose CityIDs hold it; a booking belongs to the state of its ToCityID.
 */
final class BusinessShareRoutes {

    private BusinessShareRoutes() {
    }

    static void register(StubServer s) {
        s.route("Get_State_SelectByCountryID", BusinessShareRoutes::states);
        s.route("Get_BusinessReport_StateWise_CityWise", BusinessShareRoutes::stateWiseCityWise);
        s.route("Get_AverageTicketPrice", BusinessShareRoutes::averageTicketPrice);
        s.route("Get_BusinessReport_MonthByMonth", BusinessShareRoutes::monthByMonth);
    }

    /** CountryRequest -> StateListResponse: the states of the country. */
    static Object states(JsonObject body, Store store) {
        JsonArray data = new JsonArray();
        for (JsonObject state : store.where("states", "CM_CountryID", str(body, "CM_CountryID"))) {
            JsonObject row = StubServer.pick(state, "SM_StateID", "CM_CountryID", "SM_StateName", "SM_StateCode");
            row.addProperty("SM_IsActive", 1);
            data.add(row);
        }
        return data.isEmpty() ? reply(0, "No state found", data) : reply(1, "Success", data);
    }

    /**
     * JourneyCityStateRequest -> RevenueDashboardResponse: for the bookings journeying in the range
     * to the city (CM_CityID) or state (SM_StateID), "0" for any, one row per seller, state and city
     * with the revenue, its average per day of the range, its percent of the state's revenue and
     * the average seat price.
     */
    static Object stateWiseCityWise(JsonObject body, Store store) {
        LocalDate from = date(str(body, "JourneyStartDate"));
        LocalDate to = date(str(body, "JourneyEndDate"));
        if (from == null || to == null || to.isBefore(from)) return reply(0, "Invalid date range", null);
        String cityId = str(body, "CM_CityID");
        String stateId = str(body, "SM_StateID");
        Map<String, double[]> cells = new LinkedHashMap<>();
        Map<String, Double> stateRevenue = new LinkedHashMap<>();
        for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
            for (JsonObject booking : bookings(store, day, routeTimes(store, str(body, "CompanyID"), "", "", "", null))) {
                String toCity = text(booking, "ToCityID");
                JsonObject state = stateOf(store, toCity);
                if (!any(cityId) && !cityId.equals(toCity)) continue;
                if (!any(stateId) && (state == null || !stateId.equals(text(state, "SM_StateID")))) continue;
                String stateName = state == null ? "Other" : text(state, "SM_StateName");
                double net = booking.get("NetAmount").getAsDouble();
                double[] sums = cells.computeIfAbsent(seller(store, booking) + "\n" + stateName + "\n" + toCity, k -> new double[2]);
                sums[0] += booking.getAsJsonArray("passengers").size();
                sums[1] += net;
                stateRevenue.merge(stateName, net, Double::sum);
            }
        }
        if (cells.isEmpty()) return reply(0, "No record found", null);
        long days = ChronoUnit.DAYS.between(from, to) + 1;
        JsonArray data = new JsonArray();
        for (Map.Entry<String, double[]> cell : cells.entrySet()) {
            String[] key = cell.getKey().split("\n");
            double[] sums = cell.getValue();
            JsonObject city = store.find("cities", "CM_CityID", key[2]);
            JsonObject row = new JsonObject();
            row.addProperty("Agent", key[0]);
            row.addProperty("SM_StateName", key[1]);
            row.addProperty("CM_CityName", city == null ? "" : text(city, "CM_CityName"));
            row.addProperty("JM_JourneyDate", from.format(DashboardRoutes.DAY));
            row.addProperty("Revenue in Rs", sums[1]);
            row.addProperty("Average", Double.parseDouble(money(sums[1] / days)));
            row.addProperty("In %", Double.parseDouble(money(sums[1] * 100 / stateRevenue.get(key[1]))));
            row.addProperty("ASP", Double.parseDouble(money(sums[1] / sums[0])));
            data.add(row);
        }
        return reply(1, "Success", data);
    }

    /**
     * AverageTicketPriceRequest -> AverageTicketPriceResponse: for the bookings journeying in the
     * range to the city (CM_CityID) or state (SM_StateID) on route times of the bus type
     * (BTM_BusTypeID), "0" for any, one row per seller, city and bus type with its seats, the sum
     * of their fares and the average fare.
     */
    static Object averageTicketPrice(JsonObject body, Store store) {
        LocalDate from = date(str(body, "FromDate"));
        LocalDate to = date(str(body, "TODate"));
        if (from == null || to == null || to.isBefore(from)) return reply(0, "Invalid date range", null);
        String cityId = str(body, "CM_CityID");
        String stateId = str(body, "SM_StateID");
        String busTypeId = str(body, "BTM_BusTypeID");
        Map<String, double[]> cells = new LinkedHashMap<>();
        for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
            for (JsonObject booking : bookings(store, day, routeTimes(store, str(body, "CompanyID"), "", "", "",
                    any(busTypeId) ? null : java.util.Collections.singletonList(busTypeId)))) {
                String toCity = text(booking, "ToCityID");
                JsonObject state = stateOf(store, toCity);
                if (!any(cityId) && !cityId.equals(toCity)) continue;
                if (!any(stateId) && (state == null || !stateId.equals(text(state, "SM_StateID")))) continue;
                JsonObject time = store.find("routeTimes", "RouteTimeID", text(booking, "RouteTimeID"));
                double[] sums = cells.computeIfAbsent(seller(store, booking) + "\n" + toCity + "\n" + text(time, "BTM_BusTypeID"),
                        k -> new double[2]);
                for (JsonElement p : booking.getAsJsonArray("passengers")) {
                    sums[0]++;
                    sums[1] += p.getAsJsonObject().get("Fare").getAsDouble();
                }
            }
        }
        if (cells.isEmpty()) return reply(0, "No record found", null);
        JsonArray data = new JsonArray();
        for (Map.Entry<String, double[]> cell : cells.entrySet()) {
            String[] key = cell.getKey().split("\n");
            double[] sums = cell.getValue();
            JsonObject city = store.find("cities", "CM_CityID", key[1]);
            JsonObject state = stateOf(store, key[1]);
            JsonObject busType = store.find("busTypes", "BTM_BusTypeID", key[2]);
            JsonObject row = new JsonObject();
            row.addProperty("Agent", key[0]);
            row.addProperty("StateName", state == null ? "Other" : text(state, "SM_StateName"));
            row.addProperty("CityName", city == null ? "" : text(city, "CM_CityName"));
            row.addProperty("BusType", busType == null ? "" : text(busType, "BTM_BusType"));
            row.addProperty("TotalSeat", (int) sums[0]);
            row.addProperty("TotalFare", sums[1]);
            row.addProperty("FareAverage", Double.parseDouble(money(sums[1] / sums[0])));
            data.add(row);
        }
        return reply(1, "Success", data);
    }

    /**
     * GetBusinessReportMonthByMonthV2Request -> BusinessReportMonthResponse: for the bookings of
     * the range (CUM) and of the same days one month before (PM) from the city (CM_CityID) on the
     * routes of the hub (HubId), "0" for any, one Table1 row per seller, hub and departure city with
     * both periods' amounts, seats and shares of the period's amount and the variance; the totals
     * as Table2 and the two months' names as month.
     */
    static Object monthByMonth(JsonObject body, Store store) {
        LocalDate from = date(str(body, "JourneyStartDate"));
        LocalDate to = date(str(body, "JourneyEndDate"));
        if (from == null || to == null || to.isBefore(from)) return reply(0, "Invalid date range", null);
        String cityId = str(body, "CM_CityID");
        // per row: CUM amount, CUM seats, PM amount, PM seats
        Map<String, double[]> rows = new LinkedHashMap<>();
        double[] total = new double[4];
        for (int month = 0; month < 2; month++) {
            for (LocalDate day = from.minusMonths(month); !day.isAfter(to.minusMonths(month)); day = day.plusDays(1)) {
                for (JsonObject booking : bookings(store, day, routeTimes(store, str(body, "CompanyID"), cityId, "", str(body, "HubId"), null))) {
                    JsonObject time = store.find("routeTimes", "RouteTimeID", text(booking, "RouteTimeID"));
                    JsonObject route = store.find("routes", "RouteID", text(time, "RouteID"));
                    String key = seller(store, booking) + "\n" + hubOf(store, route) + "\n" + text(route, "FromCityID");
                    double[] sums = rows.computeIfAbsent(key, k -> new double[4]);
                    sums[month * 2] += booking.get("NetAmount").getAsDouble();
                    sums[month * 2 + 1] += booking.getAsJsonArray("passengers").size();
                    total[month * 2] += booking.get("NetAmount").getAsDouble();
                    total[month * 2 + 1] += booking.getAsJsonArray("passengers").size();
                }
            }
        }
        if (rows.isEmpty()) return reply(0, "No record found", null);
        JsonArray table1 = new JsonArray();
        for (Map.Entry<String, double[]> entry : rows.entrySet()) {
            String[] key = entry.getKey().split("\n");
            double[] sums = entry.getValue();
            JsonObject city = store.find("cities", "CM_CityID", key[2]);
            JsonObject row = new JsonObject();
            row.addProperty("JM_JourneyDate", from.format(DashboardRoutes.DAY));
            row.addProperty("Agent", key[0]);
            row.addProperty("HubName", key[1]);
            row.addProperty("CityName", city == null ? "" : text(city, "CM_CityName"));
            row.addProperty("CUMNetAmount", money(sums[0]));
            row.addProperty("CUMSeatsSold", money(sums[1]));
            row.addProperty("ORCUM", money(share(sums[0], total[0])) + "%");
            row.addProperty("PMCUMNetAmount", money(sums[2]));
            row.addProperty("PMCUMSeatsSold", money(sums[3]));
            row.addProperty("PMORCUM", money(share(sums[2], total[2])) + "%");
            row.addProperty("VarianceCUM", variance(sums[0], sums[2]) + "%");
            row.addProperty("VarianceCUMNetAmount", money(sums[0] - sums[2]));
            table1.add(row);
        }
        JsonObject sum = new JsonObject();
        sum.addProperty("Total", "Total");
        sum.addProperty("TotalCUMNetAmount", money(total[0]));
        sum.addProperty("TotalCUMSeatsSold", money(total[1]));
        sum.addProperty("TotalORCUM", "100.00%");
        sum.addProperty("TotalPMCUMNetAmount", money(total[2]));
        sum.addProperty("TotalPMCUMSeatsSold", money(total[3]));
        sum.addProperty("TotalPMORCUM", total[2] == 0 ? "0.00%" : "100.00%");
        sum.addProperty("TotalVarianceCUM", variance(total[0], total[2]) + "%");
        sum.addProperty("TotalVarianceCUMNetAmount", money(total[0] - total[2]));
        JsonArray table2 = new JsonArray();
        table2.add(sum);
        DateTimeFormatter monthName = DateTimeFormatter.ofPattern("MMM-yyyy", Locale.ENGLISH);
        JsonObject months = new JsonObject();
        months.addProperty("oldmoth", from.minusMonths(1).format(monthName));
        months.addProperty("currentmoth", from.format(monthName));
        JsonArray month = new JsonArray();
        month.add(months);
        JsonObject data = new JsonObject();
        data.add("month", month);
        data.add("Table1", table1);
        data.add("Table2", table2);
        return reply(1, "Success", data);
    }

    /** The name of the company's hub whose routes hold the route; "" for none. */
    static String hubOf(Store store, JsonObject route) {
        for (JsonObject hub : store.where("routeControlBranches", "CompanyID", text(route, "CompanyID"))) {
            JsonArray ids = hub.getAsJsonArray("RouteIDs");
            for (JsonElement id : ids == null ? new JsonArray() : ids) {
                if (id.getAsString().equals(text(route, "RouteID"))) return text(hub, "RCB_BranchName");
            }
        }
        return "";
    }

    private static double share(double part, double whole) {
        return whole == 0 ? 0 : part * 100 / whole;
    }

    /** The change from before to now in percent; 100 when there was nothing before. */
    private static String variance(double now, double before) {
        return money(before == 0 ? (now == 0 ? 0 : 100) : (now - before) * 100 / before);
    }

    /** The state whose cities hold the city id, or null. */
    static JsonObject stateOf(Store store, String cityId) {
        for (JsonElement e : store.table("states")) {
            for (JsonElement id : e.getAsJsonObject().getAsJsonArray("CityIDs")) {
                if (id.getAsString().equals(cityId)) return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean any(String id) {
        return id.isEmpty() || id.equals("0");
    }
}
