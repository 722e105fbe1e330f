// Stand-in for the operator's booking server, used by the tests and the start command; not part of the app.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static stubs.server.StubServer.reply;
import static stubs.server.StubServer.str;

/**
 * Fares (FareChangeActivity, FareChangeActivityV2, SetSeatWiseFareChangeActivity,
 * AssociationFareActivity). Each route time has one fare row per leg (table "routeFares", made
 * from the route's cities and the bus layout's seat fares the first time it is asked for). A row
 * holds the six berth fares and their association minimums (MFL_*). Date-wise and day-wise changes
 * go to "routeFareDates" and "routeFareDays"; seat-wise fares to "seatFares". {@link #fareFor} is
 * the fare that a booking of one seat on one date is charged.
 */
final class PartERoutes {
    static final String[] FARES = {"AcSeat", "AcSLP", "AcSlmb", "NonAcSeat", "NonAcSLP", "NonAcSlmb"};
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private PartERoutes() {
    }

    static void register(StubServer s) {
        s.route("GetRouteTimeFare", PartERoutes::routeTimeFare);
        s.route("InsertRouteTimeFareV2", PartERoutes::insertRouteTimeFare);
        s.route("SetSeatWiseFare", PartERoutes::setSeatWiseFare);
        s.route("GetAssociationFareRouteTimewise", PartERoutes::associationFare);
        s.route("SaveAssociationFare", PartERoutes::saveAssociationFare);
    }

    /** RouteSearchRequest -> SeatAvailabilityResponse2: the legs of the route time with the fares in force on JourneyDate. */
    static Object routeTimeFare(JsonObject body, Store store) {
        LocalDate date = date(str(body, "JourneyDate"));
        JsonArray data = new JsonArray();
        for (JsonObject leg : legs(store, str(body, "RouteID"), str(body, "RouteTimeID"))) {
            JsonObject row = leg.deepCopy();
            JsonObject change = date == null ? null : change(store, leg, date);
            if (change != null) {
                for (String k : FARES) row.add(k, change.get(k).deepCopy());
            }
            data.add(row);
        }
        return data.isEmpty() ? reply(0, "No fare found for this route time", data) : reply(1, "Success", data);
    }

    /**
     * FareChangeRequest -> SimpleResponse2. FareType 1 changes the legs' fares, 2 the fares on the
     * dates in ComaDate (yyyy-MM-dd), 3 the fares on the weekdays in ComDay (0 Sunday .. 6 Saturday).
     */
    static Object insertRouteTimeFare(JsonObject body, Store store) {
        JsonObject common = body.getAsJsonObject("PROP_FareChangeComman");
        JsonArray rows = body.getAsJsonArray("PROP_FareChangeTable");
        if (common == null || rows == null || rows.isEmpty()) return reply(0, "Select Route For Change Fare", null);
        String fareType = str(common, "FareType");
        String[] keys = "2".equals(fareType) ? list(str(common, "ComaDate")) : "3".equals(fareType) ? list(str(common, "ComDay")) : new String[]{""};
        if (keys.length == 0) return reply(0, "2".equals(fareType) ? "Select Date" : "Select Day", null);
        List<JsonObject> legs = legs(store, str(common, "RouteID"), str(common, "RouteTimeID"));
        int changed = 0;
        for (JsonElement e : rows) {
            JsonObject in = e.getAsJsonObject();
            JsonObject leg = leg(legs, str(in, "FromCityID"), str(in, "ToCityID"));
            if (leg == null) continue;
            String[] sent = {str(in, "AcSeat"), str(in, "AcSleep"), str(in, "AcSlumb"), str(in, "NonAcSeat"), str(in, "NonAcSleep"), str(in, "NonAcSlumb")};
            for (String key : keys) {
                JsonObject target = leg;
                if (!key.isEmpty()) {
                    String table = "2".equals(fareType) ? "routeFareDates" : "routeFareDays";
                    String keyName = "2".equals(fareType) ? "Date" : "Day";
                    if ("2".equals(fareType)) key = ISO.format(date(key));
                    target = null;
                    for (JsonObject o : store.where(table, "RouteTimeID", leg.get("RouteTimeID"))) {
                        if (sameLeg(o, leg) && key.equals(str(o, keyName))) target = o;
                    }
                    if (target == null) {
                        target = new JsonObject();
                        target.add("RouteTimeID", leg.get("RouteTimeID").deepCopy());
                        target.add("FromCityID", leg.get("FromCityID").deepCopy());
                        target.add("ToCityID", leg.get("ToCityID").deepCopy());
                        target.addProperty(keyName, key);
                        for (String k : FARES) target.add(k, leg.get(k).deepCopy());
                        store.insert(table, target);
                    }
                }
                for (int i = 0; i < FARES.length; i++) {
                    if (!sent[i].isEmpty()) target.addProperty(FARES[i], String.valueOf((int) Double.parseDouble(sent[i])));
                }
                target.addProperty("IsActive", str(in, "IsActive"));
                target.addProperty("UpdatedBy", str(common, "CUM_UserID"));
            }
            changed++;
        }
        if (changed == 0) return reply(0, "No fare row matches this route time", null);
        JsonObject out = reply(1, "Success", null);
        out.addProperty("data", "Fare changed successfully for " + changed + " route(s)");
        return out;
    }

    /** SeatArrangementRequest -> ResultResponse: one leg's fare for the seats in SeatNo on the dates in DateString. */
    static Object setSeatWiseFare(JsonObject body, Store store) {
        String[] seats = list(str(body, "SeatNo"));
        String[] dates = list(str(body, "DateString"));
        JsonObject leg = leg(legs(store, str(body, "RouteID"), str(body, "RouteTimeID")), str(body, "FromCityID"), str(body, "ToCityID"));
        String msg = seats.length == 0 ? "Select valid seats !!!" : dates.length == 0 ? "Select valid date !!!"
                : leg == null ? "Route not found" : !str(body, "SeatRate").matches("-?[0-9]+(\\.[0-9]+)?") ? "Type valid seat fare !!!" : null;
        if (msg != null) return reply(1, msg, result(0, msg));
        double rate = Double.parseDouble(str(body, "SeatRate"));
        boolean incDec = "1".equals(str(body, "Is_IncDec"));
        for (String d : dates) {
            LocalDate date = date(d);
            for (String seat : seats) {
                JsonObject row = seatFare(store, leg, seat, date);
                if (row == null) {
                    row = new JsonObject();
                    row.add("RouteTimeID", leg.get("RouteTimeID").deepCopy());
                    row.add("FromCityID", leg.get("FromCityID").deepCopy());
                    row.add("ToCityID", leg.get("ToCityID").deepCopy());
                    row.addProperty("SeatNo", seat);
                    row.addProperty("Date", ISO.format(date));
                    store.insert("seatFares", row);
                }
                double base = incDec ? fareFor(store, leg.get("RouteTimeID").getAsInt(), leg.get("FromCityID").getAsInt(), leg.get("ToCityID").getAsInt(), seat, ISO.format(date)) : 0;
                row.addProperty("Fare", Math.max(0, base + rate));
                row.addProperty("IsActive", str(body, "IsActive"));
                row.addProperty("UpdatedBy", str(body, "BranchUserID"));
            }
        }
        String done = "Seat fare set for " + seats.length + " seat(s) on " + dates.length + " date(s)";
        return reply(1, done, result(1, done));
    }

    /** RouteScheduleRequest -> RouteFareResponse: the legs' association minimum fares and the fare captions. */
    static Object associationFare(JsonObject body, Store store) {
        JsonArray fares = new JsonArray();
        JsonArray captions = new JsonArray();
        for (JsonObject leg : legs(store, str(body, "RouteID"), str(body, "RouteTimeID"))) {
            JsonObject o = new JsonObject();
            o.add("CM_CompanyID", leg.get("CompanyID").deepCopy());
            o.add("RM_RouteID", leg.get("RouteID").deepCopy());
            o.add("RT_RouteTimeID", leg.get("RouteTimeID").deepCopy());
            o.addProperty("RTM_FromCityID", leg.get("FromCityID").getAsInt());
            o.addProperty("RTM_ToCityID", leg.get("ToCityID").getAsInt());
            o.add("BTM_BusTypeID", leg.get("BTM_BusTypeID").deepCopy());
            o.addProperty("AllCityName", str(leg, "FromCity") + " - " + str(leg, "ToCity"));
            for (String k : FARES) o.add(mfl(k), leg.get(mfl(k)).deepCopy());
            o.addProperty("MFL_IsActive", leg.has("MFL_IsActive") ? leg.get("MFL_IsActive").getAsInt() : 1);
            fares.add(o);
            if (captions.isEmpty()) {
                int order = 1;
                for (String part : str(leg, "FareCaption").split("\\|")) {
                    JsonObject c = new JsonObject();
                    c.addProperty("CAC_FareType", Integer.parseInt(part.split("#")[0]));
                    c.addProperty("CAC_FareValue", part.split("#")[1]);
                    c.addProperty("CAC_Order", order++);
                    captions.add(c);
                }
            }
        }
        if (fares.isEmpty()) return reply(0, "No association fare found for this route time", null);
        JsonObject data = new JsonObject();
        data.add("AssociationdFare", fares);
        data.add("CaptionDetails", captions);
        data.add("RouteTimeDetalis", new JsonArray());
        return reply(1, "Success", data);
    }

    /** AssociationFareRequest -> BusDataResponse: stores each row's fares as its leg's association minimums. */
    static Object saveAssociationFare(JsonObject body, Store store) {
        JsonArray rows = body.getAsJsonArray("AssociationFare");
        if (rows == null || rows.isEmpty()) return reply(0, "No association fare to save", null);
        String[] sentKeys = {"AcSeat", "AcSleeper", "AcSlumber", "NonAcSeat", "NonAcSleeper", "NonAcSlumber"};
        int saved = 0;
        for (JsonElement e : rows) {
            JsonObject in = e.getAsJsonObject();
            JsonObject leg = leg(legs(store, str(in, "RouteID"), str(in, "RouteTimeID")), str(in, "FromCityID"), str(in, "ToCityID"));
            if (leg == null) continue;
            for (int i = 0; i < FARES.length; i++) {
                if (!str(in, sentKeys[i]).isEmpty()) leg.addProperty(mfl(FARES[i]), Double.parseDouble(str(in, sentKeys[i])));
            }
            if (!str(in, "IsActive").isEmpty()) leg.addProperty("MFL_IsActive", Integer.parseInt(str(in, "IsActive")));
            saved++;
        }
        return saved == 0 ? reply(0, "No association fare row matches this route time", null)
                : reply(1, "Association fare saved successfully for " + saved + " route(s)", null);
    }

    /**
     * The fare a booking of {@code seatNo} on the leg from/to of a route time is charged on
     * {@code journeyDate} (dd-MM-yyyy or yyyy-MM-dd): a seat-wise fare for that date, else the
     * leg's date-wise, day-wise or standing fare of the seat's berth (AC or not, seat or sleeper).
     * Null when the route time has no such leg.
     */
    static Double fareFor(Store store, int routeTimeId, int fromCityId, int toCityId, String seatNo, String journeyDate) {
        JsonObject routeTime = store.find("routeTimes", "RouteTimeID", routeTimeId);
        if (routeTime == null) return null;
        JsonObject leg = leg(legs(store, str(routeTime, "RouteID"), String.valueOf(routeTimeId)), String.valueOf(fromCityId), String.valueOf(toCityId));
        if (leg == null) return null;
        LocalDate date = date(journeyDate);
        JsonObject seatRow = date == null ? null : seatFare(store, leg, seatNo, date);
        if (seatRow != null && "1".equals(str(seatRow, "IsActive"))) return seatRow.get("Fare").getAsDouble();
        JsonObject change = date == null ? null : change(store, leg, date);
        JsonObject fares = change != null ? change : leg;
        String type = "ST";
        JsonObject layout = layout(store, routeTime);
        if (layout != null) {
            for (JsonElement s : layout.getAsJsonArray("seats")) {
                if (seatNo.equals(str(s.getAsJsonObject(), "SeatNo"))) type = str(s.getAsJsonObject(), "Type");
            }
        }
        String key = (ac(store, routeTime) ? "Ac" : "NonAc") + ("SL".equals(type) ? "SLP" : "Seat");
        return Double.parseDouble(str(fares, key));
    }

    /** The fare rows of one route time (or of every route time of the route when RouteTimeID is 0), made on first use. */
    static List<JsonObject> legs(Store store, String routeId, String routeTimeId) {
        List<JsonObject> times = new ArrayList<>();
        if (!routeTimeId.isEmpty() && !"0".equals(routeTimeId)) {
            JsonObject t = store.find("routeTimes", "RouteTimeID", routeTimeId);
            if (t != null) times.add(t);
        } else if (!routeId.isEmpty() && !"0".equals(routeId)) {
            times.addAll(store.where("routeTimes", "RouteID", routeId));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : times) {
            List<JsonObject> rows = store.where("routeFares", "RouteTimeID", t.get("RouteTimeID"));
            if (rows.isEmpty()) rows = makeLegs(store, t);
            out.addAll(rows);
        }
        return out;
    }

    /** One row per pair of the route's cities in travel order; fares in proportion to the stops passed. */
    private static List<JsonObject> makeLegs(Store store, JsonObject routeTime) {
        List<JsonObject> rows = new ArrayList<>();
        JsonObject route = store.find("routes", "RouteID", routeTime.get("RouteID"));
        if (route == null) return rows;
        List<Integer> cities = new ArrayList<>();
        cities.add(route.get("FromCityID").getAsInt());
        for (JsonElement v : route.getAsJsonArray("ViaCityIDs")) cities.add(v.getAsInt());
        cities.add(route.get("ToCityID").getAsInt());
        boolean ac = ac(store, routeTime);
        double seat = 0;
        double sleeper = 0;
        JsonObject layout = layout(store, routeTime);
        if (layout != null) {
            for (JsonElement s : layout.getAsJsonArray("seats")) {
                double fare = s.getAsJsonObject().get("Fare").getAsDouble();
                if ("SL".equals(str(s.getAsJsonObject(), "Type"))) sleeper = Math.max(sleeper, fare);
                else seat = Math.max(seat, fare);
            }
        }
        if (seat == 0) seat = Math.round(sleeper * 0.8);
        if (sleeper == 0) sleeper = Math.round(seat * 1.5);
        int spans = cities.size() - 1;
        for (int i = 0; i < cities.size(); i++) {
            for (int j = i + 1; j < cities.size(); j++) {
                JsonObject from = store.find("cities", "CM_CityID", cities.get(i));
                JsonObject to = store.find("cities", "CM_CityID", cities.get(j));
                JsonObject row = new JsonObject();
                row.add("RouteTimeID", routeTime.get("RouteTimeID").deepCopy());
                row.add("RouteID", route.get("RouteID").deepCopy());
                row.add("CompanyID", route.get("CompanyID").deepCopy());
                row.addProperty("RouteName", str(route, "RouteName"));
                row.addProperty("FromCityID", String.valueOf(cities.get(i)));
                row.addProperty("ToCityID", String.valueOf(cities.get(j)));
                row.addProperty("FromCity", from == null ? "" : str(from, "CM_CityName"));
                row.addProperty("ToCity", to == null ? "" : str(to, "CM_CityName"));
                row.add("BTM_BusTypeID", routeTime.get("BTM_BusTypeID").deepCopy());
                row.addProperty("FareCaption", ac ? "1#Seat|2#Sleeper" : "4#Seat|5#Sleeper");
                double part = (double) (j - i) / spans;
                double[] fares = {ac ? seat * part : 0, ac ? sleeper * part : 0, 0, ac ? 0 : seat * part, ac ? 0 : sleeper * part, 0};
                for (int k = 0; k < FARES.length; k++) {
                    long fare = Math.round(fares[k] / 10.0) * 10;
                    row.addProperty(FARES[k], String.valueOf(fare));
                    row.addProperty(mfl(FARES[k]), (double) Math.round(fare * 0.6));
                }
                rows.add(store.insert("routeFares", row));
            }
        }
        return rows;
    }

    /** The date-wise change of the leg on this date, else its day-wise change for the weekday, else null. */
    private static JsonObject change(Store store, JsonObject leg, LocalDate date) {
        for (JsonObject o : store.where("routeFareDates", "RouteTimeID", leg.get("RouteTimeID"))) {
            if (sameLeg(o, leg) && ISO.format(date).equals(str(o, "Date"))) return o;
        }
        String day = String.valueOf(date.getDayOfWeek().getValue() % 7);
        for (JsonObject o : store.where("routeFareDays", "RouteTimeID", leg.get("RouteTimeID"))) {
            if (sameLeg(o, leg) && day.equals(str(o, "Day"))) return o;
        }
        return null;
    }

    private static JsonObject seatFare(Store store, JsonObject leg, String seat, LocalDate date) {
        for (JsonObject o : store.where("seatFares", "RouteTimeID", leg.get("RouteTimeID"))) {
            if (sameLeg(o, leg) && seat.equals(str(o, "SeatNo")) && ISO.format(date).equals(str(o, "Date"))) return o;
        }
        return null;
    }

    private static JsonObject leg(List<JsonObject> legs, String fromCityId, String toCityId) {
        for (JsonObject l : legs) {
            if (fromCityId.equals(str(l, "FromCityID")) && toCityId.equals(str(l, "ToCityID"))) return l;
        }
        return null;
    }

    private static boolean sameLeg(JsonObject a, JsonObject b) {
        return str(a, "FromCityID").equals(str(b, "FromCityID")) && str(a, "ToCityID").equals(str(b, "ToCityID"));
    }

    private static JsonObject layout(Store store, JsonObject routeTime) {
        JsonObject bus = store.find("buses", "BM_BusID", routeTime.get("BM_BusID"));
        return bus == null ? null : store.find("layouts", "LayoutID", bus.get("LayoutID"));
    }

    private static boolean ac(Store store, JsonObject routeTime) {
        JsonObject type = store.find("busTypes", "BTM_BusTypeID", routeTime.get("BTM_BusTypeID"));
        return type != null && !str(type, "BTM_BusType").toUpperCase().contains("NON-AC");
    }

    private static String mfl(String fare) {
        return "MFL_" + fare.replace("SLP", "Slp");
    }

    private static LocalDate date(String text) {
        if (text.isEmpty()) return null;
        return LocalDate.parse(text, text.indexOf('-') == 4 ? ISO : DMY);
    }

    private static String[] list(String csv) {
        return csv.isEmpty() ? new String[0] : csv.split("\\s*,\\s*");
    }

    private static JsonArray result(int result, String msg) {
        JsonObject row = new JsonObject();
        row.addProperty("Result", result);
        row.addProperty("MSG", msg);
        JsonArray a = new JsonArray();
        a.add(row);
        return a;
    }
}
