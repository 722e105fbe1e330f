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
final class FareAndRouteMasterRoutes {
    static final String[] FARES = {"AcSeat", "AcSLP", "AcSlmb", "NonAcSeat", "NonAcSLP", "NonAcSlmb"};
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private FareAndRouteMasterRoutes() {
    }

    static void register(StubServer s) {
        s.route("GetRouteTimeFare", FareAndRouteMasterRoutes::routeTimeFare);
        s.route("InsertRouteTimeFareV2", FareAndRouteMasterRoutes::insertRouteTimeFare);
        s.route("SetSeatWiseFare", FareAndRouteMasterRoutes::setSeatWiseFare);
        s.route("GetAssociationFareRouteTimewise", FareAndRouteMasterRoutes::associationFare);
        s.route("SaveAssociationFare", FareAndRouteMasterRoutes::saveAssociationFare);
        s.route("Login", FareAndRouteMasterRoutes::routeMasterLogin);
        s.route("CityList", FareAndRouteMasterRoutes::cityList);
        s.route("GetScheduleCode", FareAndRouteMasterRoutes::scheduleCodes);
        s.route("DisplayRoute", FareAndRouteMasterRoutes::displayRoute);
        s.route("CopyRouteandTime", FareAndRouteMasterRoutes::copyRouteTime);
        s.route("GetRouteFareDetails", FareAndRouteMasterRoutes::routeFareDetails);
        s.route("ArrangementCaption", FareAndRouteMasterRoutes::arrangementCaption);
        s.route("SaveRouteFareDetails", FareAndRouteMasterRoutes::saveRouteFareDetails);
        s.route("StopBookingRoute", FareAndRouteMasterRoutes::stopBookingRoute);
        s.route("PickupDropList", FareAndRouteMasterRoutes::pickupDropList);
        s.route("UpdateEarlyLatePickupDrop", FareAndRouteMasterRoutes::updateEarlyLate);
        s.route("SaveEditPickupDrop", FareAndRouteMasterRoutes::saveEditPickupDrop);
        s.route("DeletePickupDrop", FareAndRouteMasterRoutes::deletePickupDrop);
        s.route("UpdateOnlyMainCitytime", (body, store) -> updateCityTime(body, store, false));
        s.route("UpdateMainCityWithPickupTime", (body, store) -> updateCityTime(body, store, true));
        s.route("GetRequiredList", FareAndRouteMasterRoutes::requiredList);
        // The route master asks by route (RM_RouteID); the reservation chart asks by area city.
        s.route("GetRouteTime", (body, store) -> body.has("RM_RouteID") ? routeTimeList(body, store) : OperationsRoutes.routeTimes(body, store));
        s.route("GetCount", FareAndRouteMasterRoutes::tripCount);
        s.route("GetEditRouteDetails", FareAndRouteMasterRoutes::editRouteDetails);
        s.route("SaveRoute", FareAndRouteMasterRoutes::saveRoute);
        s.route("SelectRouteForFare", FareAndRouteMasterRoutes::routesForFare);
        s.route("ChangeRouteFareSetting", FareAndRouteMasterRoutes::routeFareOfRoute);
        s.route("GSTCalculator", FareAndRouteMasterRoutes::gstCalculator);
        s.route("SaveRouteMatrix", FareAndRouteMasterRoutes::saveRouteMatrix);
    }

    /**
     * RouteSearchRequest -> RouteTimeFareResponse: the legs of the route time with the fares in
     * force on JourneyDate; without a route and route time (0), the legs of every route time.
     */
    static Object routeTimeFare(JsonObject body, Store store) {
        LocalDate date = date(str(body, "JourneyDate"));
        JsonArray data = new JsonArray();
        List<JsonObject> legs = new ArrayList<>();
        if (isZero(str(body, "RouteID")) && isZero(str(body, "RouteTimeID"))) {
            for (JsonElement rt : store.table("routeTimes")) legs.addAll(legs(store, "0", str(rt.getAsJsonObject(), "RouteTimeID")));
        } else {
            legs = legs(store, str(body, "RouteID"), str(body, "RouteTimeID"));
        }
        for (JsonObject leg : legs) {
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
     * FareChangeRequest -> FareChangeResponse. FareType 1 changes the legs' fares, 2 the fares on the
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
                JsonObject target = fareTarget(store, leg, fareType, key);
                for (int i = 0; i < FARES.length; i++) {
                    if (!sent[i].isEmpty()) target.addProperty(FARES[i], String.valueOf((int) Double.parseDouble(sent[i])));
                }
                target.addProperty("IsActive", str(in, "IsActive"));
                target.addProperty("UpdatedBy", str(common, "CUM_UserID"));
                target.addProperty("Changed", 1);
            }
            changed++;
        }
        if (changed == 0) return reply(0, "No fare row matches this route time", null);
        JsonObject out = reply(1, "Success", null);
        out.addProperty("data", "Fare changed successfully for " + changed + " route(s)");
        return out;
    }

    /** The row a change of one leg is written to: the leg itself (FareType 1), or its row for the date (2) or weekday (3) in key. */
    private static JsonObject fareTarget(Store store, JsonObject leg, String fareType, String key) {
        if (key.isEmpty()) return leg;
        String table = "2".equals(fareType) ? "routeFareDates" : "routeFareDays";
        String keyName = "2".equals(fareType) ? "Date" : "Day";
        if ("2".equals(fareType)) key = ISO.format(date(key));
        for (JsonObject o : store.where(table, "RouteTimeID", leg.get("RouteTimeID"))) {
            if (sameLeg(o, leg) && key.equals(str(o, keyName))) return o;
        }
        JsonObject target = new JsonObject();
        target.add("RouteTimeID", leg.get("RouteTimeID").deepCopy());
        target.add("FromCityID", leg.get("FromCityID").deepCopy());
        target.add("ToCityID", leg.get("ToCityID").deepCopy());
        target.addProperty(keyName, key);
        for (String k : FARES) target.add(k, leg.get(k).deepCopy());
        return store.insert(table, target);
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
                Double current = incDec ? fareFor(store, leg.get("RouteTimeID").getAsInt(), leg.get("FromCityID").getAsInt(), leg.get("ToCityID").getAsInt(), seat, ISO.format(date)) : null;
                double base = !incDec ? 0 : current != null ? current : layoutFare(store, leg, seat);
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

    // ---- Route master (selberel): RouteListingActivity, RouteFareSettingActivity, PickUpDropListingActivity ----

    /** BranchLoginRequest (BM_/BUM_ keys) -> LoginResponse: a VerifyCall token for the branch user, stored in "routeMasterSessions". */
    static Object routeMasterLogin(JsonObject body, Store store) {
        JsonObject branch = store.find("branches", "BranchCode", str(body, "BM_BranchCode"));
        JsonObject user = null;
        if (branch != null) {
            for (JsonObject u : store.where("users", "BranchID", branch.get("BranchID"))) {
                if (str(body, "BUM_UserName").equals(str(u, "UserName"))) user = u;
            }
        }
        if (user == null || !user.get("Password").getAsString().equals(str(body, "BUM_Password"))) {
            return reply(0, "Invalid branch code, username or password", null);
        }
        JsonObject session = new JsonObject();
        session.addProperty("VerifyCall", java.util.UUID.randomUUID().toString());
        session.add("CM_CompanyID", branch.get("CompanyID").deepCopy());
        session.add("BUM_BranchUserID", user.get("UserID").deepCopy());
        store.insert("routeMasterSessions", session);
        JsonObject detail = session.deepCopy();
        detail.add("BM_BranchID", branch.get("BranchID").deepCopy());
        detail.add("BM_BranchCode", branch.get("BranchCode").deepCopy());
        detail.add("BM_BranchName", branch.get("BranchName").deepCopy());
        detail.add("BUM_UserName", user.get("UserName").deepCopy());
        detail.add("BUM_FullName", user.get("Name").deepCopy());
        detail.add("CM_CityID", branch.get("CityID").deepCopy());
        JsonObject data = new JsonObject();
        data.add("LoginDetails", array(detail));
        return reply(1, "Login Successfully", data);
    }

    /** VerifyRequest -> CityListResponse: every city. */
    static Object cityList(JsonObject body, Store store) {
        JsonArray cities = new JsonArray();
        for (JsonElement e : store.table("cities")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("CM_CityID", str(c, "CM_CityID"));
            o.addProperty("CM_CityName", str(c, "CM_CityName"));
            o.addProperty("CCM_CompanyCityID", str(c, "CM_CityID"));
            o.addProperty("CCM_CompanyCityName", str(c, "CM_CityName"));
            cities.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("CityDetails", cities);
        return reply(1, "Success", data);
    }

    /** CityPairRequest -> ScheduleCodeResponse: the schedule codes of the route times that run from FromCityID to ToCityID (0: anywhere). */
    static Object scheduleCodes(JsonObject body, Store store) {
        JsonArray codes = new JsonArray();
        for (JsonObject rt : routeTimes(store, str(body, "FromCityID"), str(body, "ToCityID"))) {
            JsonObject o = new JsonObject();
            o.add("RM_RouteID", rt.get("RouteID").deepCopy());
            o.addProperty("RT_RouteTimeID", str(rt, "RouteTimeID"));
            o.addProperty("RT_RouteTimeCodeID", str(rt, "RouteTimeID"));
            o.addProperty("RT_RouteTimeCode", str(rt, "RT_ScheduleCode"));
            codes.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("SchdeduleCode", codes);
        return reply(1, "Success", data);
    }

    /**
     * CityFilterRequest -> DisplayRouteResponse: route times from/to the cities, of one schedule
     * (RT_RouteTimeID, 0: all), in the tab Filter: 1 active, 0 inactive, 2 extra, 3 one day wise, 4 proposed.
     */
    static Object displayRoute(JsonObject body, Store store) {
        String filter = str(body, "Filter");
        String only = str(body, "RT_RouteTimeID");
        JsonArray rows = new JsonArray();
        for (JsonObject rt : routeTimes(store, str(body, "FromCityID"), str(body, "ToCityID"))) {
            if (!only.isEmpty() && !"0".equals(only) && !only.equals(str(rt, "RouteTimeID"))) continue;
            boolean active = "1".equals(str(rt, "RT_IsActive"));
            String category = str(rt, "RT_Category");
            boolean shown = "0".equals(filter) ? !active
                    : "2".equals(filter) ? active && "Extra".equals(category)
                    : "3".equals(filter) ? active && !str(rt, "JM_JourneyStartDate").isEmpty()
                    : "4".equals(filter) ? active && "Proposed".equals(category)
                    : active && "General".equals(category);
            if (!shown) continue;
            JsonObject route = store.find("routes", "RouteID", rt.get("RouteID"));
            List<Integer> cities = cities(route);
            StringBuilder via = new StringBuilder();
            for (int i = 1; i < cities.size() - 1; i++) via.append(via.length() == 0 ? "" : ", ").append(cityName(store, cities.get(i)));
            JsonObject o = new JsonObject();
            o.addProperty("RM_RouteID", str(route, "RouteID"));
            o.addProperty("RT_RouteTimeID", str(rt, "RouteTimeID"));
            o.add("CM_CompanyID", route.get("CompanyID").deepCopy());
            o.addProperty("RM_RouteNameDisplay", str(route, "RouteName"));
            o.addProperty("FromCityID", str(route, "FromCityID"));
            o.addProperty("ToCityID", str(route, "ToCityID"));
            o.addProperty("FromCity", cityName(store, route.get("FromCityID").getAsInt()));
            o.addProperty("ToCity", cityName(store, route.get("ToCityID").getAsInt()));
            o.addProperty("ViaCity", via.toString());
            o.addProperty("RT_Time", str(rt, "DepartureTime"));
            o.addProperty("RTime", clock(minutes(str(rt, "DepartureTime"))));
            o.addProperty("RT_Mean", str(rt, "RT_Mean"));
            o.addProperty("RT_Category", category);
            o.addProperty("RT_ScheduleCode", str(rt, "RT_ScheduleCode"));
            o.addProperty("RT_IsActive", str(rt, "RT_IsActive"));
            o.addProperty("JM_JourneyStartDate", str(rt, "JM_JourneyStartDate"));
            JsonObject type = store.find("busTypes", "BTM_BusTypeID", rt.get("BTM_BusTypeID"));
            o.addProperty("CAM_Arrangement", type == null ? "" : str(type, "BTM_BusType"));
            rows.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("DisplayRoute", rows);
        return rows.isEmpty() ? reply(0, "No route found", data) : reply(1, "Success", data);
    }

    /** CopyFareRequest -> CopyRouteandTimeResponse: a new route time like the given one, with its fares (and its date-/day-wise fares when asked). */
    static Object copyRouteTime(JsonObject body, Store store) {
        JsonObject from = store.find("routeTimes", "RouteTimeID", str(body, "RT_RouteTimeID"));
        if (from == null) return reply(0, "Route time not found", null);
        List<JsonObject> legs = legs(store, str(from, "RouteID"), str(from, "RouteTimeID"));
        JsonObject copy = from.deepCopy();
        store.insert("routeTimes", copy, "RouteTimeID");
        copy.addProperty("RT_ScheduleCode", str(from, "RT_ScheduleCode") + "-C" + str(copy, "RouteTimeID"));
        for (JsonObject leg : legs) {
            JsonObject l = leg.deepCopy();
            l.add("RouteTimeID", copy.get("RouteTimeID").deepCopy());
            store.insert("routeFares", l, "FareID");
        }
        String[][] extra = {{"DateWiseCopyFare", "routeFareDates"}, {"DaywiseCopyFare", "routeFareDays"}};
        for (String[] x : extra) {
            if (!"1".equals(str(body, x[0]))) continue;
            for (JsonObject o : store.where(x[1], "RouteTimeID", from.get("RouteTimeID"))) {
                JsonObject c = o.deepCopy();
                c.add("RouteTimeID", copy.get("RouteTimeID").deepCopy());
                store.insert(x[1], c);
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("RT_RoutetimeID", str(copy, "RouteTimeID"));
        row.addProperty("RetMessage", "Route time copied as schedule " + str(copy, "RT_ScheduleCode"));
        row.addProperty("RetStatus", 1);
        JsonObject data = new JsonObject();
        data.add("CopyTime", array(row));
        return reply(1, "Success", data);
    }

    /** RouteCheckRequest -> SelbeRelRouteFareResponse: the route, its route times and its legs' fares ({@link #routeFares}). */
    static Object routeFareDetails(JsonObject body, Store store) {
        JsonObject route = store.find("routes", "RouteID", str(body, "RM_RouteID"));
        List<JsonObject> times = route == null ? new ArrayList<>() : store.where("routeTimes", "RouteID", route.get("RouteID"));
        if (times.isEmpty()) return reply(0, "Route not found", null);
        JsonObject r = new JsonObject();
        r.addProperty("RM_RouteID", str(route, "RouteID"));
        r.addProperty("RM_RouteNameDisplay", str(route, "RouteName"));
        r.addProperty("RM_FromCityID", str(route, "FromCityID"));
        r.addProperty("RM_ToCityID", str(route, "ToCityID"));
        r.addProperty("CSAM_CompanyArrangementID", str(times.get(0), "BTM_BusTypeID"));
        r.addProperty("RouteCode", "R" + str(route, "RouteID"));
        JsonArray timeRows = new JsonArray();
        for (JsonObject rt : times) {
            routeTimeState(rt);
            JsonObject t = new JsonObject();
            t.addProperty("RT_RouteTimeID", str(rt, "RouteTimeID"));
            JsonObject type = store.find("busTypes", "BTM_BusTypeID", rt.get("BTM_BusTypeID"));
            t.addProperty("RT_TimeBusCategory", clock(minutes(str(rt, "DepartureTime"))) + " " + (type == null ? "" : str(type, "BTM_BusType")));
            t.addProperty("RT_IsActive", str(rt, "RT_IsActive"));
            timeRows.add(t);
        }
        JsonArray matrix = new JsonArray();
        for (JsonObject leg : routeFares(store, str(route, "RouteID"))) {
            JsonObject m = new JsonObject();
            m.addProperty("RM_RouteID", str(route, "RouteID"));
            m.addProperty("RM_RouteMatrixID", str(leg, "FareID"));
            m.addProperty("RTM_RouteTimeMatrixID", str(leg, "FareID"));
            m.addProperty("RTM_FromCityID", str(leg, "FromCityID"));
            m.addProperty("RTM_ToCityID", str(leg, "ToCityID"));
            m.addProperty("AllCityName", str(leg, "FromCity") + " - " + str(leg, "ToCity"));
            m.addProperty("FromMiddleCity", str(leg, "FromCity"));
            m.addProperty("RTM_IsActive", leg.has("IsActive") ? str(leg, "IsActive") : "1");
            for (String k : FARES) {
                m.addProperty("RTM_" + k, str(leg, k));
                m.add(mfl(k), leg.get(mfl(k)).deepCopy());
            }
            matrix.add(m);
        }
        JsonObject data = new JsonObject();
        data.add("RouteDetails", array(r));
        data.add("RouteTimeDetails", timeRows);
        data.add("RouteMatrixDetails", matrix);
        return reply(1, "Success", data);
    }

    /** CamRouteRequest -> ArrangementCaptionResponse: the fare captions of the route time's bus. */
    static Object arrangementCaption(JsonObject body, Store store) {
        List<JsonObject> legs = legs(store, str(body, "RM_RouteID"), str(body, "RT_RouteTimeID"));
        JsonObject layout = store.find("layouts", "LayoutID", str(body, "CAM_ID"));
        String caption = !legs.isEmpty() ? str(legs.get(0), "FareCaption") : layout != null ? caption(store, layout.get("BTM_BusTypeID")) : "";
        if (caption.isEmpty()) return reply(0, "No arrangement caption found", null);
        JsonArray captions = new JsonArray();
        int order = 1;
        for (String part : caption.split("\\|")) {
            JsonObject c = new JsonObject();
            c.addProperty("CAC_FareType", part.split("#")[0]);
            c.addProperty("CAC_FareValue", part.split("#")[1]);
            c.addProperty("CAC_Order", order++);
            captions.add(c);
        }
        JsonObject data = new JsonObject();
        data.add("ArrangementCaption", captions);
        return reply(1, "Success", data);
    }

    /** RouteFareRequest -> RouteMatrixResponse: the legs' fares for the chosen route times, standing (RT_FareType 0), on a date (1) or on weekdays (2). */
    static Object saveRouteFareDetails(JsonObject body, Store store) {
        String type = str(body, "RT_FareType");
        String fareType = "1".equals(type) ? "2" : "2".equals(type) ? "3" : "1";
        String[] keys = "2".equals(fareType) ? list(str(body, "MultipleDate")) : "3".equals(fareType) ? strings(body.getAsJsonArray("DaywiseFare")) : new String[]{""};
        String[] times = strings(body.getAsJsonArray("RouteTimeList"));
        JsonArray rows = body.getAsJsonArray("RouteMatrixList");
        if (times.length == 0 || keys.length == 0 || rows == null || rows.isEmpty()) return reply(0, "Select route time, fares and dates", null);
        int changed = 0;
        List<JsonObject> answer = routeFares(store, str(body, "RM_RouteID"));
        for (String time : times) {
            List<JsonObject> legs = legs(store, str(body, "RM_RouteID"), time);
            for (JsonElement e : rows) {
                JsonObject in = e.getAsJsonObject();
                JsonObject leg = leg(legs, str(in, "RTM_FromCityID"), str(in, "RTM_ToCityID"));
                if (leg == null) continue;
                // The leg as GetRouteFareDetails showed it: only a fare or active flag typed over it is a change.
                JsonObject shown = leg(answer, str(in, "RTM_FromCityID"), str(in, "RTM_ToCityID"));
                for (String key : keys) {
                    JsonObject target = null;
                    for (String k : FARES) {
                        if (!str(in, "RTM_" + k).isEmpty() && (shown == null || Double.parseDouble(str(in, "RTM_" + k)) != Double.parseDouble(str(shown, k)))) {
                            if (target == null) target = fareTarget(store, leg, fareType, key);
                            target.addProperty(k, String.valueOf((int) Double.parseDouble(str(in, "RTM_" + k))));
                            target.addProperty("Changed", 1);
                        }
                    }
                    String active = shown == null || !shown.has("IsActive") ? "1" : str(shown, "IsActive");
                    if (!active.equals(str(in, "RTM_IsActive"))) {
                        (target == null ? fareTarget(store, leg, fareType, key) : target).addProperty("IsActive", str(in, "RTM_IsActive"));
                    }
                }
                changed++;
            }
        }
        return changed == 0 ? reply(0, "No fare row matches the route times", null) : reply(1, "Route fare saved successfully", null);
    }

    /** StopBookingRequest -> DateWiseRouteResponse: booking stopped on StopBookingDate for the route times ("stopBookings"). */
    static Object stopBookingRoute(JsonObject body, Store store) {
        String[] times = strings(body.getAsJsonArray("RT_RouteTimeID"));
        LocalDate date = date(str(body, "StopBookingDate"));
        if (times.length == 0 || date == null) return reply(0, "Select route time and date", null);
        for (String time : times) {
            JsonObject row = new JsonObject();
            row.addProperty("RouteTimeID", Integer.parseInt(time));
            row.addProperty("JourneyDate", DMY.format(date));
            row.addProperty("Remarks", str(body, "Remarks"));
            store.insert("stopBookings", row);
        }
        return reply(1, "Booking stopped for " + times.length + " route time(s) on " + DMY.format(date), null);
    }

    /** JourneyStartRequest -> SelbeRelPickupResponse: each city of the route time with its time, its pickup points and its saved stops. */
    static Object pickupDropList(JsonObject body, Store store) {
        JsonObject rt = store.find("routeTimes", "RouteTimeID", str(body, "RT_RouteTimeID"));
        JsonObject route = rt == null ? null : store.find("routes", "RouteID", rt.get("RouteID"));
        if (route == null) return reply(0, "Route time not found", null);
        List<Integer> cities = cities(route);
        int start = minutes(str(rt, "DepartureTime"));
        JsonArray details = new JsonArray();
        for (int i = 0; i < cities.size(); i++) {
            int offset = cityOffset(rt, cities.size(), i);
            JsonObject d = new JsonObject();
            d.addProperty("RMC_CityID", String.valueOf(cities.get(i)));
            d.addProperty("RMC_SrNo", String.valueOf(i + 1));
            d.addProperty("CM_CityName", cityName(store, cities.get(i)));
            d.addProperty("CityNameDisplay", cityName(store, cities.get(i)));
            d.addProperty("MainRouteFromCityID", str(route, "FromCityID"));
            d.addProperty("JM_JourneyStartTime", clock(start));
            d.addProperty("JM_JourneyCityTime", clock(start + offset));
            d.addProperty("DayDiff", String.valueOf((start + offset) / (24 * 60)));
            d.addProperty("RTM_Minute", String.valueOf(offset));
            d.addProperty("TotalMinute", String.valueOf(offset));
            d.addProperty("DifferenceTotal", String.valueOf(i == 0 ? 0 : offset - cityOffset(rt, cities.size(), i - 1)));
            d.addProperty("IsSameDay", (start + offset) < 24 * 60 ? "1" : "0");
            d.addProperty("PickupVanType", 0);
            JsonArray options = new JsonArray();
            for (JsonObject pp : store.where("pickupPoints", "CityID", cities.get(i))) {
                JsonObject o = new JsonObject();
                o.addProperty("CM_CityID", String.valueOf(cities.get(i)));
                o.addProperty("PM_PickupID", str(pp, "PickupID"));
                o.addProperty("PM_PickupName", str(pp, "PickupName"));
                options.add(o);
            }
            d.add("AllPickupDrop", options);
            JsonArray selected = new JsonArray();
            for (JsonObject stop : stops(store, rt, cities, i)) {
                JsonObject o = stop.deepCopy();
                o.addProperty("PSI_departTime", clock(stop.get("Minute").getAsInt()));
                o.addProperty("PickupDrop", "1".equals(str(stop, "IsPickup")) && "1".equals(str(stop, "IsDrop")) ? "Pickup/Drop" : "1".equals(str(stop, "IsPickup")) ? "Pickup" : "Drop");
                selected.add(o);
            }
            d.add("SelectedPickupDrop", selected);
            details.add(d);
        }
        JsonObject data = new JsonObject();
        data.add("PickupDropDetails", details);
        return reply(1, "Success", data);
    }

    /** UpdateEarlyLatePickupDropRequest -> UpdateEarlyLateResponse: moves the pickup (UpdateType 1), drop (2) or both (3) times of the route time by Minute. */
    static Object updateEarlyLate(JsonObject body, Store store) {
        String type = str(body, "UpdateType");
        String city = str(body, "CM_CityID");
        if (!str(body, "Minute").matches("-?[0-9]+")) return reply(0, "Enter Minute", null);
        int minute = Integer.parseInt(str(body, "Minute"));
        JsonObject rt = store.find("routeTimes", "RouteTimeID", str(body, "RT_RouteTimeID"));
        JsonObject route = rt == null ? null : store.find("routes", "RouteID", rt.get("RouteID"));
        if (route == null) return reply(0, "Route time not found", null);
        List<Integer> cities = cities(route);
        int moved = 0;
        for (int i = 0; i < cities.size(); i++) {
            if (!city.isEmpty() && !"0".equals(city) && !city.equals(String.valueOf(cities.get(i)))) continue;
            for (JsonObject stop : stops(store, rt, cities, i)) {
                boolean pickup = "1".equals(str(stop, "IsPickup"));
                boolean drop = "1".equals(str(stop, "IsDrop"));
                if ("1".equals(type) && !pickup || "2".equals(type) && !drop) continue;
                stop.addProperty("Minute", stop.get("Minute").getAsInt() + minute);
                moved++;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("Updated", moved);
        JsonObject data = new JsonObject();
        data.add("UpdateEarlyLate", array(row));
        return reply(1, moved + " pickup/drop time(s) moved by " + minute + " minute(s)", data);
    }

    /** PickupStopRequest -> RouteDataResponse: a new stop (PSI_id 0) or the changed stop. */
    static Object saveEditPickupDrop(JsonObject body, Store store) {
        JsonObject rt = store.find("routeTimes", "RouteTimeID", str(body, "RT_RouteTimeID"));
        JsonObject point = store.find("pickupPoints", "PickupID", str(body, "PM_PickupID"));
        if (rt == null || point == null) return reply(0, "Select Pickup", null);
        JsonObject stop = "0".equals(str(body, "PSI_id")) || str(body, "PSI_id").isEmpty() ? null : store.find("routePickups", "PSI_id", str(body, "PSI_id"));
        if (stop == null) {
            stop = new JsonObject();
            stop.add("RouteTimeID", rt.get("RouteTimeID").deepCopy());
            store.insert("routePickups", stop, "PSI_id");
        }
        stop.addProperty("CM_CityID", str(body, "CM_CityID"));
        stop.addProperty("PM_PickupID", str(point, "PickupID"));
        stop.addProperty("PSM_PickupID", str(point, "PickupID"));
        stop.addProperty("PM_PickupName", str(point, "PickupName"));
        stop.addProperty("Minute", clockMinutes(str(body, "PSI_departTime")));
        stop.addProperty("IsPickup", str(body, "PSI_IsPickUp"));
        stop.addProperty("IsDrop", str(body, "PSI_IsDrop"));
        stop.addProperty("ISOnline", str(body, "PSI_IsOnline"));
        stop.addProperty("PSI_LandMark", str(body, "PSI_LandMark"));
        stop.addProperty("PM_LandMark", str(body, "PSI_LandMark"));
        stop.addProperty("PSI_PickupManPhone", str(body, "PSI_PickupManPhone"));
        stop.addProperty("PSI_IsSameDay", str(body, "PSI_IsSameDay"));
        JsonObject data = new JsonObject();
        data.add("RouteTimeCity", array(stop.deepCopy()));
        data.add("AllPickupDrop", new JsonArray());
        data.add("SelectedPickupDrop", new JsonArray());
        return reply(1, "Pickup saved", data);
    }

    /** PickupSlotRequest -> DeletePickupDropResponse: removes the saved stop PSI_id. */
    static Object deletePickupDrop(JsonObject body, Store store) {
        JsonObject stop = store.find("routePickups", "PSI_id", str(body, "PSI_id"));
        if (stop == null) return reply(0, "Pickup not found", null);
        store.table("routePickups").remove(stop);
        JsonObject data = new JsonObject();
        data.add("RouteTimeCity", array(stop));
        return reply(1, "Pickup deleted", data);
    }

    /**
     * UpdateCityTimeRequest / UpdateMainCityRequest -> RouteStatusResponse / RouteSimpleResponse:
     * the city MainRouteFromCityID is reached TotalMinute after the departure (the first city:
     * the departure moves by -DifferenceTotal); with its stops when asked.
     */
    static Object updateCityTime(JsonObject body, Store store, boolean withStops) {
        JsonObject rt = store.find("routeTimes", "RouteTimeID", str(body, "RT_RouteTimeID"));
        JsonObject route = rt == null ? null : store.find("routes", "RouteID", rt.get("RouteID"));
        if (route == null || !str(body, "DifferenceTotal").matches("-?[0-9]+") || !str(body, "TotalMinute").matches("-?[0-9]+")) {
            return reply(0, "Select valid time", null);
        }
        List<Integer> cities = cities(route);
        int index = cities.indexOf(Integer.parseInt(str(body, "MainRouteFromCityID")));
        if (index < 0) return reply(0, "City is not on this route", null);
        int shift = -Integer.parseInt(str(body, "DifferenceTotal"));
        List<JsonObject> moved = new ArrayList<>();
        for (int i = 0; i < cities.size(); i++) {
            if (index == 0 || i == index) moved.addAll(stops(store, rt, cities, i));
        }
        if (index == 0) {
            int start = minutes(str(rt, "DepartureTime")) + shift;
            int end = minutes(str(rt, "ArrivalTime")) + shift;
            rt.addProperty("DepartureTime", String.format("%02d:%02d", Math.floorMod(start, 24 * 60) / 60, Math.floorMod(start, 60)));
            rt.addProperty("ArrivalTime", String.format("%02d:%02d", Math.floorMod(end, 24 * 60) / 60, Math.floorMod(end, 60)));
        } else {
            if (!rt.has("CityOffsets")) rt.add("CityOffsets", new JsonObject());
            rt.getAsJsonObject("CityOffsets").addProperty(String.valueOf(index), Integer.parseInt(str(body, "TotalMinute")));
        }
        if (withStops) {
            for (JsonObject stop : moved) stop.addProperty("Minute", stop.get("Minute").getAsInt() + shift);
        }
        return reply(1, withStops ? "City and pickup time updated successfully" : "City time updated successfully", new JsonArray());
    }

    /** Minutes of the city at index from the departure: as changed (by its index), else the stops spread evenly over the route's running time. */
    private static int cityOffset(JsonObject rt, int cityCount, int index) {
        JsonObject changed = rt.getAsJsonObject("CityOffsets");
        if (changed != null && changed.has(String.valueOf(index))) return changed.get(String.valueOf(index)).getAsInt();
        int run = Math.floorMod(minutes(str(rt, "ArrivalTime")) - minutes(str(rt, "DepartureTime")), 24 * 60);
        return cityCount < 2 ? 0 : run * index / (cityCount - 1);
    }

    /** The saved stops of a city of the route time; the first time, the city's first pickup point at the city's time. */
    private static List<JsonObject> stops(Store store, JsonObject rt, List<Integer> cities, int index) {
        List<JsonObject> out = new ArrayList<>();
        boolean any = false;
        for (JsonObject stop : store.where("routePickups", "RouteTimeID", rt.get("RouteTimeID"))) {
            any = true;
            if (String.valueOf(cities.get(index)).equals(str(stop, "CM_CityID"))) out.add(stop);
        }
        if (any) return out;
        for (int i = 0; i < cities.size(); i++) {
            List<JsonObject> points = store.where("pickupPoints", "CityID", cities.get(i));
            if (points.isEmpty()) continue;
            JsonObject stop = new JsonObject();
            stop.add("RouteTimeID", rt.get("RouteTimeID").deepCopy());
            stop.addProperty("CM_CityID", String.valueOf(cities.get(i)));
            stop.addProperty("PM_PickupID", str(points.get(0), "PickupID"));
            stop.addProperty("PSM_PickupID", str(points.get(0), "PickupID"));
            stop.addProperty("PM_PickupName", str(points.get(0), "PickupName"));
            stop.addProperty("Minute", minutes(str(rt, "DepartureTime")) + cityOffset(rt, cities.size(), i));
            stop.addProperty("IsPickup", i < cities.size() - 1 ? "1" : "0");
            stop.addProperty("IsDrop", i > 0 ? "1" : "0");
            stop.addProperty("ISOnline", "1");
            stop.addProperty("PSI_IsSameDay", "1");
            store.insert("routePickups", stop, "PSI_id");
            if (i == index) out.add(stop);
        }
        return out;
    }

    /** Minutes after midnight of a time "hh:mm a". */
    private static int clockMinutes(String time) {
        java.time.LocalTime t = java.time.LocalTime.parse(time.toUpperCase(), DateTimeFormatter.ofPattern("hh:mm a", java.util.Locale.ENGLISH));
        return t.getHour() * 60 + t.getMinute();
    }

    /** VerifyCallRequest -> SelbeRelLookupResponse: the lists a route form picks from. */
    static Object requiredList(JsonObject body, Store store) {
        JsonArray branches = new JsonArray();
        for (JsonElement e : store.table("routeControlBranches")) {
            JsonObject o = new JsonObject();
            o.addProperty("RCB_ID", str(e.getAsJsonObject(), "RCB_ID"));
            o.addProperty("RCB_BranchName", str(e.getAsJsonObject(), "RCB_BranchName"));
            branches.add(o);
        }
        JsonArray categories = new JsonArray();
        for (JsonElement e : store.table("busCategories")) {
            JsonObject o = new JsonObject();
            o.addProperty("BCM_BusCategoryID", str(e.getAsJsonObject(), "CategoryID"));
            o.addProperty("BCM_BusCategory", str(e.getAsJsonObject(), "BusCategory"));
            categories.add(o);
        }
        JsonArray arrangements = new JsonArray();
        for (JsonElement e : store.table("layouts")) {
            JsonObject o = new JsonObject();
            o.addProperty("CAM_ID", str(e.getAsJsonObject(), "LayoutID"));
            o.addProperty("CAMIDArrangement", str(e.getAsJsonObject(), "LayoutID") + "-" + str(e.getAsJsonObject(), "Name"));
            o.addProperty("BAM_ID", str(e.getAsJsonObject(), "BTM_BusTypeID"));
            arrangements.add(o);
        }
        JsonArray routes = new JsonArray();
        for (JsonElement e : store.table("routes")) {
            JsonObject o = new JsonObject();
            o.addProperty("RM_RouteID", str(e.getAsJsonObject(), "RouteID"));
            o.addProperty("RouteIDNameWithType", str(e.getAsJsonObject(), "RouteID") + "-" + str(e.getAsJsonObject(), "RouteName"));
            routes.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("ControlBranch", branches);
        data.add("BusCategory", categories);
        data.add("BusType", store.table("busTypes").deepCopy());
        data.add("CompanyArrangement", arrangements);
        data.add("SubCompany", store.table("subCompanies").deepCopy());
        data.add("Routes", routes);
        data.add("Amenities", store.table("amenities").deepCopy());
        return reply(1, "Success", data);
    }

    /** RouteLookupRequest -> RouteTimeResponse: the route's times. */
    static Object routeTimeList(JsonObject body, Store store) {
        JsonArray times = new JsonArray();
        for (JsonObject rt : store.where("routeTimes", "RouteID", str(body, "RM_RouteID"))) {
            JsonObject o = new JsonObject();
            o.addProperty("RT_RouteTimeID", str(rt, "RouteTimeID"));
            o.addProperty("RT_Time", clock(minutes(str(rt, "DepartureTime"))));
            times.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("RouteTime", times);
        return times.isEmpty() ? reply(0, "No route time found", data) : reply(1, "Success", data);
    }

    /** TimeRequest -> GetCountResponse: how many times of the route already leave at Hour:Minutes AMPM. */
    static Object tripCount(JsonObject body, Store store) {
        int at = clockMinutes(String.format("%02d:%02d %s", Integer.parseInt(str(body, "Hour")), Integer.parseInt(str(body, "Minutes")), str(body, "AMPM")));
        int count = 0;
        for (JsonObject rt : store.where("routeTimes", "RouteID", str(body, "RM_RouteID"))) {
            if (minutes(str(rt, "DepartureTime")) == at) count++;
        }
        JsonObject out = reply(1, "Success", null);
        out.addProperty("data", String.valueOf(count));
        return out;
    }

    /** JourneyDateRequest -> SelbeRelResponse: a route and route time as the route form and the time matrix show them. */
    static Object editRouteDetails(JsonObject body, Store store) {
        JsonObject rt = store.find("routeTimes", "RouteTimeID", str(body, "RT_RouteTimeID"));
        JsonObject route = rt == null ? null : store.find("routes", "RouteID", rt.get("RouteID"));
        if (route == null) return reply(0, "Route time not found", null);
        routeTimeState(rt);
        List<Integer> cities = cities(route);
        JsonObject r = new JsonObject();
        r.addProperty("RM_RouteID", str(route, "RouteID"));
        r.addProperty("RM_RouteNameDisplay", str(route, "RouteName"));
        r.addProperty("RM_FromCityID", str(route, "FromCityID"));
        r.addProperty("RM_ToCityID", str(route, "ToCityID"));
        r.addProperty("RM_AdvanceBookingMaxDay", route.has("AdvanceBookingDays") ? str(route, "AdvanceBookingDays") : "30");
        r.addProperty("RM_AllowPhoneBooking", route.has("AllowPhoneBooking") ? str(route, "AllowPhoneBooking") : "1");
        int start = minutes(str(rt, "DepartureTime"));
        int run = Math.floorMod(minutes(str(rt, "ArrivalTime")) - start, 24 * 60);
        JsonObject t = new JsonObject();
        t.addProperty("RT_RouteTimeID", str(rt, "RouteTimeID"));
        t.addProperty("RT_Hour", String.format("%02d", start / 60 % 12 == 0 ? 12 : start / 60 % 12));
        t.addProperty("RT_Min", String.format("%02d", start % 60));
        t.addProperty("RT_AMPM", start < 12 * 60 ? "AM" : "PM");
        t.addProperty("RouteMinutes", String.valueOf(run));
        t.addProperty("EndTimeDay", String.valueOf((start + run) / (24 * 60) + 1));
        t.addProperty("RT_Time", clock(start));
        t.addProperty("RT_Category", str(rt, "RT_Category"));
        t.addProperty("RT_ScheduleCode", str(rt, "RT_ScheduleCode"));
        t.addProperty("RT_IsActive", str(rt, "RT_IsActive"));
        t.addProperty("RT_BusType", str(rt, "BTM_BusTypeID"));
        JsonObject type = store.find("busTypes", "BTM_BusTypeID", rt.get("BTM_BusTypeID"));
        t.addProperty("BTM_BusType", type == null ? "" : str(type, "BTM_BusType"));
        JsonObject bus = store.find("buses", "BM_BusID", rt.get("BM_BusID"));
        JsonObject layout = bus == null ? null : store.find("layouts", "LayoutID", bus.get("LayoutID"));
        t.addProperty("RT_Arrangement", layout == null ? "" : str(layout, "LayoutID"));
        t.addProperty("ArrangementName", layout == null ? "" : str(layout, "LayoutID") + "-" + str(layout, "Name"));
        for (String k : new String[]{"RT_BusCategoryID", "BusCategoryName", "RT_SubCompanyID", "SubCompanyName", "RCB_ID", "ControlBranchName", "RT_FromDate", "RT_ToDate",
                "RT_General", "RT_API", "RT_B2C", "RT_AgentLogin", "RT_IsServiceTax", "RT_IsNonStopSchedule", "RT_IsMainRouteFare", "RT_Surcharges",
                "RT_Driver1Allowance", "RT_Driver2Allowance", "RT_CleanerAllowance", "RT_SubCompanyPayment", "RT_SubCompanyPaymentSeatWise", "RT_Mean"}) {
            t.addProperty(k, rt.has(k) ? str(rt, k) : k.startsWith("RT_Is") && !k.equals("RT_IsMainRouteFare") || k.equals("RT_General") ? "1" : "");
        }
        // The names the form shows beside the ids the route time holds.
        JsonObject category = store.find("busCategories", "CategoryID", str(t, "RT_BusCategoryID"));
        if (category != null) t.addProperty("BusCategoryName", str(category, "BusCategory"));
        JsonObject sub = store.find("subCompanies", "SC_ID", str(t, "RT_SubCompanyID"));
        if (sub != null) t.addProperty("SubCompanyName", str(sub, "SC_SubCompanyName"));
        JsonObject branch = store.find("routeControlBranches", "RCB_ID", str(t, "RCB_ID"));
        if (branch != null) t.addProperty("ControlBranchName", str(branch, "RCB_BranchName"));
        t.addProperty("KRT_KM", str(route, "KM"));
        JsonArray middle = new JsonArray();
        for (int i = 1; i < cities.size() - 1; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("RMC_CityID", String.valueOf(cities.get(i)));
            m.addProperty("CM_CityName", cityName(store, cities.get(i)));
            m.addProperty("RMC_SrNo", String.valueOf(i + 1));
            middle.add(m);
        }
        JsonObject day = new JsonObject();
        for (String d : new String[]{"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"}) day.addProperty("RTD_" + d, "1");
        JsonObject oneDay = new JsonObject();
        oneDay.addProperty("JM_JourneyStartDate", str(rt, "JM_JourneyStartDate"));
        JsonObject data = new JsonObject();
        data.add("RouteDetails", array(r));
        data.add("RouteTimeDetails", array(t));
        data.add("RouteMiddleCity", middle);
        data.add("ExtraRouteDate", new JsonArray());
        data.add("DaywiseRoute", array(day));
        data.add("OneDayRouteTime", array(oneDay));
        data.add("RouteTimeMatrix", timeMatrix(store, rt));
        data.add("OneDayRouteTimeMatrix", timeMatrix(store, rt));
        data.add("RouteCommission", commissions(store, rt));
        return reply(1, "Success", data);
    }

    /**
     * RouteScheduleRequest -> RouteTimeMatrixResponse: stores a new route (RM_RouteID 0) or the
     * changed one, from FromCityID over the other cities of SelectedCM_CityID to ToCityID, and a new route
     * time (RT_RouteTimeID 0) or the changed one; answers with its legs and commissions for the time matrix.
     */
    static Object saveRoute(JsonObject body, Store store) {
        String[] cityIds = strings(body.getAsJsonArray("SelectedCM_CityID"));
        JsonObject route = store.find("routes", "RouteID", str(body, "RM_RouteID"));
        if (route == null) {
            route = new JsonObject();
            route.addProperty("CompanyID", 1);
            store.insert("routes", route, "RouteID");
        }
        // The ends come as FromCityID and ToCityID; the city list holds them too on a new route, only the middle cities on an edit.
        route.addProperty("FromCityID", Integer.parseInt(str(body, "FromCityID")));
        route.addProperty("ToCityID", Integer.parseInt(str(body, "ToCityID")));
        JsonArray via = new JsonArray();
        for (String c : cityIds) if (!c.equals(str(body, "FromCityID")) && !c.equals(str(body, "ToCityID"))) via.add(Integer.parseInt(c));
        route.add("ViaCityIDs", via);
        // RM_IsRouteUpdate "0" (the route time edits) leaves the route's name, KM and flags as they are.
        if (!"0".equals(str(body, "RM_IsRouteUpdate")) || !route.has("RouteName")) {
            route.addProperty("RouteName", str(body, "RouteNameDisplay"));
            route.addProperty("KM", str(body, "KRT_KM").isEmpty() ? 0 : Integer.parseInt(str(body, "KRT_KM")));
            route.addProperty("AdvanceBookingDays", str(body, "AdvancedBookingDay"));
            route.addProperty("AllowPhoneBooking", str(body, "AllowPhoneBooking"));
        }
        JsonObject rt = store.find("routeTimes", "RouteTimeID", str(body, "RT_RouteTimeID"));
        if (rt == null) {
            rt = new JsonObject();
            store.insert("routeTimes", rt, "RouteTimeID");
        }
        // RT_IsRouteTimeUpdate "0" (the route edits) leaves the opened route time as it is.
        if (!"0".equals(str(body, "RT_IsRouteTimeUpdate")) || rt.get("RouteID") == null) {
            rt.add("RouteID", route.get("RouteID").deepCopy());
            rt.addProperty("BTM_BusTypeID", str(body, "BTM_BusTypeID"));
            // the time keeps its bus while the arrangement stays that bus's; else the first bus of the arrangement
            JsonObject bus = rt.has("BM_BusID") ? store.find("buses", "BM_BusID", rt.get("BM_BusID")) : null;
            if (bus != null && !str(bus, "LayoutID").equals(str(body, "CSAM_CompanyArrangementID"))) bus = null;
            for (JsonObject b : store.where("buses", "LayoutID", str(body, "CSAM_CompanyArrangementID"))) if (bus == null) bus = b;
            if (bus != null) rt.add("BM_BusID", bus.get("BM_BusID").deepCopy());
            int start = clockMinutes(String.format("%02d:%02d %s", Integer.parseInt(str(body, "Hours")), Integer.parseInt(str(body, "Minutes")), str(body, "AMPM")));
            String end = str(body, "Route_EndTime");
            int arrival = end.matches("\\d{1,2}:\\d{2} [AP]M") ? clockMinutes(end) : start + 6 * 60;
            rt.addProperty("DepartureTime", String.format("%02d:%02d", start / 60, start % 60));
            rt.addProperty("ArrivalTime", String.format("%02d:%02d", arrival / 60 % 24, arrival % 60));
            rt.addProperty("RT_Category", str(body, "RM_RouteCategory").isEmpty() ? "General" : str(body, "RM_RouteCategory"));
            rt.addProperty("RT_IsActive", str(body, "IsActive").isEmpty() ? "1" : str(body, "IsActive"));
            if (!str(body, "ScheduleCode").isEmpty()) rt.addProperty("RT_ScheduleCode", str(body, "ScheduleCode"));
            String[][] kept = {{"BCM_BusCategoryID", "RT_BusCategoryID"}, {"SC_ID", "RT_SubCompanyID"}, {"RCB_ID", "RCB_ID"}, {"FromDate", "RT_FromDate"}, {"ToDate", "RT_ToDate"},
                    {"DisplayTimeGeneral", "RT_General"}, {"DisplayTimeAPI", "RT_API"}, {"DisplayTimeB2C", "RT_B2C"}, {"DisplayTimeAgentLogin", "RT_AgentLogin"},
                    {"ApplyGST", "RT_IsServiceTax"}, {"IsNonStopSchedule", "RT_IsNonStopSchedule"}, {"ApplyMainRouteFare", "RT_IsMainRouteFare"}, {"Surcharge", "RT_Surcharges"},
                    {"RT_Driver1Allowance", "RT_Driver1Allowance"}, {"RT_Driver2Allowance", "RT_Driver2Allowance"}, {"RT_CleanerAllowance", "RT_CleanerAllowance"},
                    {"RT_SubCompanyPayment", "RT_SubCompanyPayment"}, {"RT_SubCompanyPaymentSeatWise", "RT_SubCompanyPaymentSeatWise"}};
            for (String[] k : kept) rt.addProperty(k[1], str(body, k[0]));
        }
        routeTimeState(rt);
        // Only the legs whose city pair left the route go; legs() makes those of new pairs.
        List<Integer> cities = cities(route);
        for (JsonObject old : store.where("routeFares", "RouteID", route.get("RouteID"))) {
            int from = cities.indexOf(Integer.parseInt(str(old, "FromCityID")));
            if (from < 0 || cities.indexOf(Integer.parseInt(str(old, "ToCityID"))) <= from) store.table("routeFares").remove(old);
        }
        JsonObject data = new JsonObject();
        data.add("RouteTimeMatrix", timeMatrix(store, rt));
        data.add("DateWise_RouteTimeMatrix", timeMatrix(store, rt));
        data.add("RouteCommission", commissions(store, rt));
        return reply(1, "Route saved successfully", data);
    }

    /** RouteFareSelectRequest -> ExistingRouteResponse: the routes that run from FromCityID to ToCityID, to copy fares from. */
    static Object routesForFare(JsonObject body, Store store) {
        JsonArray routes = new JsonArray();
        for (JsonElement e : store.table("routes")) {
            JsonObject route = e.getAsJsonObject();
            List<Integer> cities = cities(route);
            int from = cities.indexOf(Integer.parseInt(str(body, "FromCityID")));
            int to = cities.indexOf(Integer.parseInt(str(body, "ToCityID")));
            if (from < 0 || to <= from || store.where("routeTimes", "RouteID", route.get("RouteID")).isEmpty()) continue;
            JsonObject o = new JsonObject();
            o.addProperty("RM_RouteID", str(route, "RouteID"));
            o.addProperty("RM_RouteNameDisplay", str(route, "RouteName"));
            routes.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("ExistingRouteFromCity", routes);
        return routes.isEmpty() ? reply(0, "No existing route found", data) : reply(1, "Success", data);
    }

    /** RouteIdRequest -> ChangeRouteFareSettingResponse: the fares of a route's legs ({@link #routeFares}). */
    static Object routeFareOfRoute(JsonObject body, Store store) {
        List<JsonObject> times = store.where("routeTimes", "RouteID", str(body, "RM_RouteID"));
        if (times.isEmpty()) return reply(0, "Route not found", null);
        JsonArray fares = new JsonArray();
        for (JsonObject leg : routeFares(store, str(body, "RM_RouteID"))) {
            JsonObject o = new JsonObject();
            o.addProperty("RM_FromCityID", str(leg, "FromCityID"));
            o.addProperty("RM_ToCityID", str(leg, "ToCityID"));
            o.addProperty("AllCityNameTo", str(leg, "ToCity"));
            for (String k : FARES) o.addProperty("RM_" + k, str(leg, k));
            fares.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("RouteFare", fares);
        return reply(1, "Success", data);
    }

    /** AmountRequest -> GSTCalculatorResponse: 5 % GST on Amount, the payable rounded up to the rupee. */
    static Object gstCalculator(JsonObject body, Store store) {
        if (!str(body, "Amount").matches("[0-9]+(\\.[0-9]+)?")) return reply(0, "Enter valid amount", null);
        double base = Double.parseDouble(str(body, "Amount"));
        double tax = Math.round(base * 5) / 100.0;
        double payable = Math.ceil(base + tax);
        JsonObject o = new JsonObject();
        o.addProperty("BaseFare", String.format("%.2f", base));
        o.addProperty("ServiceTax", String.format("%.2f", tax));
        o.addProperty("RoundUp", String.format("%.2f", payable - base - tax));
        o.addProperty("PayableAmt", String.format("%.2f", payable));
        JsonObject data = new JsonObject();
        data.add("GSTCalculator", array(o));
        return reply(1, "Success", data);
    }

    /** RouteCommissionRequest -> RouteMatrixWrapperResponse: the legs' fares and times (Matrix) and the commissions (objComm) of the route time. */
    static Object saveRouteMatrix(JsonObject body, Store store) {
        JsonArray rows = body.getAsJsonArray("Matrix");
        if (rows == null || rows.isEmpty()) return reply(0, "Enter At Least One Price", null);
        int saved = 0;
        for (JsonElement e : rows) {
            JsonObject in = e.getAsJsonObject();
            JsonObject leg = leg(legs(store, str(in, "RM_RouteID"), str(in, "RT_RouteTimeID")), str(in, "RM_FromCityID"), str(in, "RM_ToCityID"));
            if (leg == null) continue;
            for (String k : FARES) {
                if (str(in, "RM_" + k).matches("-?[0-9]+(\\.[0-9]+)?")) leg.addProperty(k, String.valueOf((int) Double.parseDouble(str(in, "RM_" + k))));
            }
            leg.addProperty("IsActive", str(in, "RM_IsActive"));
            leg.addProperty("Changed", 1);
            leg.addProperty("Minute", str(in, "RM_Minute"));
            leg.addProperty("KM", str(in, "RM_KM"));
            saved++;
        }
        JsonArray comm = body.getAsJsonArray("objComm");
        if (comm != null) {
            for (JsonElement e : comm) {
                JsonObject in = e.getAsJsonObject();
                JsonObject row = null;
                for (JsonObject c : store.where("routeCommissions", "RM_RouteID", str(in, "RM_RouteID"))) {
                    if (str(c, "RC_FromCityID").equals(str(in, "RC_FromCityID")) && str(c, "RC_ToCityID").equals(str(in, "RC_ToCityID"))) row = c;
                }
                if (row == null) row = store.insert("routeCommissions", new JsonObject());
                for (String k : in.keySet()) row.add(k, in.get(k).deepCopy());
            }
        }
        JsonObject data = new JsonObject();
        data.add("RouteMatrix", new JsonArray());
        return saved == 0 ? reply(0, "No leg of the route time matches", data) : reply(1, "Route matrix saved successfully", data);
    }

    /** The route time's legs as time-matrix entries: fares, kilometres and the time from departure to the leg's end city. */
    private static JsonArray timeMatrix(Store store, JsonObject rt) {
        JsonObject route = store.find("routes", "RouteID", rt.get("RouteID"));
        List<Integer> cities = cities(route);
        JsonArray out = new JsonArray();
        for (JsonObject leg : legs(store, str(rt, "RouteID"), str(rt, "RouteTimeID"))) {
            int to = cities.indexOf(Integer.parseInt(str(leg, "ToCityID")));
            int offset = cityOffset(rt, cities.size(), to);
            JsonObject o = new JsonObject();
            o.addProperty("RM_RouteID", str(rt, "RouteID"));
            o.addProperty("RT_RouteTimeID", str(rt, "RouteTimeID"));
            o.addProperty("DW_RouteTimeID", str(rt, "RouteTimeID"));
            o.addProperty("RTM_RouteTimeMatrixID", str(leg, "FareID"));
            o.addProperty("RMC_SrNo", String.valueOf(to + 1));
            o.addProperty("RTM_FromCityID", str(leg, "FromCityID"));
            o.addProperty("RTM_ToCityID", str(leg, "ToCityID"));
            o.addProperty("RTM_FromCityName", str(leg, "FromCity"));
            o.addProperty("RTM_ToCityName", str(leg, "ToCity"));
            o.addProperty("RTM_Hour", String.valueOf(offset / 60));
            o.addProperty("RTM_Min", String.valueOf(offset % 60));
            o.addProperty("RTM_Minute", String.valueOf(offset % 60));
            o.addProperty("RTM_Time", String.valueOf(offset));
            o.addProperty("RTM_Kilometer", leg.has("KM") ? str(leg, "KM") : "0");
            o.addProperty("RTM_IsActive", leg.has("IsActive") ? str(leg, "IsActive") : "1");
            o.addProperty("RTM_IsAPIB2C", "1");
            o.addProperty("JM_JourneyStartDate", str(rt, "JM_JourneyStartDate"));
            for (String k : FARES) o.addProperty("RTM_" + k, str(leg, k));
            out.add(o);
        }
        return out;
    }

    /** The route's commission rows for the time's legs, as saved or zero. */
    private static JsonArray commissions(Store store, JsonObject rt) {
        JsonArray out = new JsonArray();
        for (JsonObject leg : legs(store, str(rt, "RouteID"), str(rt, "RouteTimeID"))) {
            JsonObject o = null;
            for (JsonObject c : store.where("routeCommissions", "RM_RouteID", rt.get("RouteID"))) {
                if (str(c, "RC_FromCityID").equals(str(leg, "FromCityID")) && str(c, "RC_ToCityID").equals(str(leg, "ToCityID"))) o = c.deepCopy();
            }
            if (o == null) {
                o = new JsonObject();
                o.addProperty("RM_RouteID", str(rt, "RouteID"));
                o.addProperty("RC_FromCityID", str(leg, "FromCityID"));
                o.addProperty("RC_ToCityID", str(leg, "ToCityID"));
                o.addProperty("RC_FromCityName", str(leg, "FromCity"));
                o.addProperty("RC_ToCityName", str(leg, "ToCity"));
                o.addProperty("RC_RouteCommissionID", "0");
                for (String k : new String[]{"RC_AgentCommissionAmt", "RC_AgentCommissionPer", "RC_BranchCommissionAmt", "RC_BranchCommissionPer"}) o.addProperty(k, "0");
                o.addProperty("RC_IsActive", "1");
            }
            out.add(o);
        }
        return out;
    }

    /** The seat's fare in the bus layout of the leg's route time (0 when the layout has no such seat). */
    private static double layoutFare(Store store, JsonObject leg, String seatNo) {
        JsonObject layout = layout(store, store.find("routeTimes", "RouteTimeID", leg.get("RouteTimeID")));
        if (layout != null) {
            for (JsonElement s : layout.getAsJsonArray("seats")) {
                if (seatNo.equals(str(s.getAsJsonObject(), "SeatNo"))) return s.getAsJsonObject().get("Fare").getAsDouble();
            }
        }
        return 0;
    }

    /** The route times (with their route-master state) of routes that pass fromCityId and then toCityId (0: any). */
    private static List<JsonObject> routeTimes(Store store, String fromCityId, String toCityId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.table("routeTimes")) {
            JsonObject rt = e.getAsJsonObject();
            List<Integer> cities = cities(store.find("routes", "RouteID", rt.get("RouteID")));
            int from = fromCityId.isEmpty() || "0".equals(fromCityId) ? 0 : cities.indexOf(Integer.parseInt(fromCityId));
            int to = toCityId.isEmpty() || "0".equals(toCityId) ? cities.size() - 1 : cities.indexOf(Integer.parseInt(toCityId));
            if (from < 0 || to <= from) continue;
            out.add(routeTimeState(rt));
        }
        return out;
    }

    /** Gives a route time its route-master fields the first time they are read: active, general, schedule code. */
    private static JsonObject routeTimeState(JsonObject rt) {
        if (!rt.has("RT_IsActive")) rt.addProperty("RT_IsActive", "1");
        if (!rt.has("RT_Category")) rt.addProperty("RT_Category", "General");
        if (!rt.has("RT_ScheduleCode")) rt.addProperty("RT_ScheduleCode", "S" + str(rt, "RouteTimeID") + "-" + str(rt, "DepartureTime").replace(":", ""));
        return rt;
    }

    private static List<Integer> cities(JsonObject route) {
        List<Integer> cities = new ArrayList<>();
        if (route == null) return cities;
        cities.add(route.get("FromCityID").getAsInt());
        for (JsonElement v : route.getAsJsonArray("ViaCityIDs")) cities.add(v.getAsInt());
        cities.add(route.get("ToCityID").getAsInt());
        return cities;
    }

    private static String cityName(Store store, int cityId) {
        JsonObject c = store.find("cities", "CM_CityID", cityId);
        return c == null ? "" : str(c, "CM_CityName");
    }

    private static int minutes(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0].trim()) * 60 + Integer.parseInt(p[1].trim());
    }

    private static String clock(int minutes) {
        int m = Math.floorMod(minutes, 24 * 60);
        int h = m / 60 % 12 == 0 ? 12 : m / 60 % 12;
        return String.format("%02d:%02d %s", h, m % 60, m < 12 * 60 ? "AM" : "PM");
    }

    private static String[] strings(JsonArray a) {
        if (a == null) return new String[0];
        String[] out = new String[a.size()];
        for (int i = 0; i < a.size(); i++) out[i] = a.get(i).getAsString();
        return out;
    }

    private static JsonArray array(JsonObject row) {
        JsonArray a = new JsonArray();
        a.add(row);
        return a;
    }

    /**
     * The fare a booking of {@code seatNo} on the leg from/to of a route time is charged on
     * {@code journeyDate} (dd-MM-yyyy or yyyy-MM-dd): a seat-wise fare for that date, else the
     * leg's date-wise, day-wise or changed standing fare of the seat's berth (AC or not, seat or
     * sleeper). Null when no fare of the leg was changed (the seat keeps its layout fare) or the
     * route time has no such leg.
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
        if (change == null && !leg.has("Changed")) return null;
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

    /**
     * The route's fare per leg: each fare class (association minimum too) from the first route
     * time whose fare captions carry it, the rest (and the active flag) from the first route time.
     */
    private static List<JsonObject> routeFares(Store store, String routeId) {
        List<JsonObject> out = new ArrayList<>();
        String carried = "";
        for (JsonObject rt : store.where("routeTimes", "RouteID", routeId)) {
            String caption = "";
            for (JsonObject leg : legs(store, routeId, str(rt, "RouteTimeID"))) {
                JsonObject fare = leg(out, str(leg, "FromCityID"), str(leg, "ToCityID"));
                if (fare == null) out.add(fare = leg.deepCopy());
                caption = str(leg, "FareCaption");
                for (int i = 0; i < FARES.length; i++) {
                    if (!caption.contains((i + 1) + "#") || carried.contains((i + 1) + "#")) continue;
                    fare.add(FARES[i], leg.get(FARES[i]).deepCopy());
                    fare.add(mfl(FARES[i]), leg.get(mfl(FARES[i])).deepCopy());
                }
            }
            carried += "|" + caption;
        }
        return out;
    }

    /** The fare rows of one route time (or of every route time of the route when RouteTimeID is 0); a leg without one is made on use. */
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
            makeLegs(store, t);
            out.addAll(store.where("routeFares", "RouteTimeID", t.get("RouteTimeID")));
        }
        return out;
    }

    /** One row per pair of the route's cities in travel order that has none yet; fares in proportion to the stops passed. */
    private static List<JsonObject> makeLegs(Store store, JsonObject routeTime) {
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> have = store.where("routeFares", "RouteTimeID", routeTime.get("RouteTimeID"));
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
                if (leg(have, String.valueOf(cities.get(i)), String.valueOf(cities.get(j))) != null) continue;
                JsonObject from = store.find("cities", "CM_CityID", cities.get(i));
                JsonObject to = store.find("cities", "CM_CityID", cities.get(j));
                JsonObject row = new JsonObject();
                row.add("RouteTimeID", routeTime.get("RouteTimeID").deepCopy());
                row.add("RouteID", route.get("RouteID").deepCopy());
                row.add("CompanyID", route.get("CompanyID").deepCopy());
                row.addProperty("RouteName", (from == null ? "" : str(from, "CM_CityName")) + " - " + (to == null ? "" : str(to, "CM_CityName")));
                row.addProperty("FromCityID", String.valueOf(cities.get(i)));
                row.addProperty("ToCityID", String.valueOf(cities.get(j)));
                row.addProperty("FromCity", from == null ? "" : str(from, "CM_CityName"));
                row.addProperty("ToCity", to == null ? "" : str(to, "CM_CityName"));
                row.add("BTM_BusTypeID", routeTime.get("BTM_BusTypeID").deepCopy());
                row.addProperty("FareCaption", caption(store, routeTime.get("BTM_BusTypeID")));
                double part = (double) (j - i) / spans;
                double[] fares = {ac ? seat * part : 0, ac ? sleeper * part : 0, 0, ac ? 0 : seat * part, ac ? 0 : sleeper * part, 0};
                for (int k = 0; k < FARES.length; k++) {
                    long fare = Math.round(fares[k] / 10.0) * 10;
                    row.addProperty(FARES[k], String.valueOf(fare));
                    row.addProperty(mfl(FARES[k]), (double) Math.round(fare * 0.6));
                }
                rows.add(store.insert("routeFares", row, "FareID"));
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

    /** The fare captions of a bus type: seat and sleeper, AC (codes 1, 2) or not (4, 5). */
    private static String caption(Store store, JsonElement busTypeId) {
        JsonObject type = store.find("busTypes", "BTM_BusTypeID", busTypeId);
        return type != null && !str(type, "BTM_BusType").toUpperCase().contains("NON-AC") ? "1#Seat|2#Sleeper" : "4#Seat|5#Sleeper";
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

    private static boolean isZero(String id) {
        return id.isEmpty() || "0".equals(id);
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
