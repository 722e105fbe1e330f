package com.galnofen.its.busconnect.dashboard;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnofen.its.busconnect.R;
import com.galnofen.its.busconnect.activitybase.NavigationDrawerActivity;
import com.galnofen.its.busconnect.testsupport.StubSession;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.server.Store;

/**
 * Rows the dashboard tests add for today and take away again. They belong to a company of their own
 * (2), whose branch user (at Ahmedabad) logs in, so that other tests' bookings on the shared stub
 * server do not reach these reports: one route (Ahmedabad - Mumbai) with one route time on bus 1
 * (30 sleepers), a hub holding that route, an empty hub and the bus category ALL.
 */
final class TodaySales {
    static final String TODAY = LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    static final int COMPANY = 2;
    static final int ROUTE_TIME = 9001;
    private static final List<Map.Entry<String, JsonObject>> ADDED = new ArrayList<>();

    private TodaySales() {
    }

    /** Stores the test company with its branch, user, device, route, route time and hubs, and logs its user in. */
    static Store open() {
        Store store = StubSession.start().store();
        JsonObject company = store.find("companies", "CompanyID", 1).deepCopy();
        company.addProperty("CompanyID", COMPANY);
        store.insert("companies", company);
        ADDED.add(new AbstractMap.SimpleEntry<>("companies", company));
        add(store, "branches", "{BranchID: 9001, CompanyID: 2, BranchName: 'Test Branch', BranchCode: 'TST01', CityID: 1, PickupID: 101, BM_IsPrepaid: '0'}");
        add(store, "users", "{UserID: 9001, CompanyID: 2, BranchID: 9001, UserName: 'test1', Password: 'pass123', IsActive: 1, IsAdminLogin: '0', AskOTPInLogin: 0}");
        add(store, "devices", "{OSDeviceID: 'stub-device-2', CompanyID: 2, Verified: 1}");
        add(store, "routes", "{RouteID: 9001, CompanyID: 2, FromCityID: 1, ToCityID: 4, RouteName: 'Ahmedabad - Mumbai'}");
        add(store, "routeTimes", "{RouteTimeID: 9001, RouteID: 9001, BM_BusID: 1, DepartureTime: '21:30', ArrivalTime: '07:00', BTM_BusTypeID: '1'}");
        add(store, "routeControlBranches", "{RCB_ID: 9001, CompanyID: 2, RCB_BranchName: 'Test Hub', RouteIDs: [9001]}");
        add(store, "routeControlBranches", "{RCB_ID: 9002, CompanyID: 2, RCB_BranchName: 'Empty Hub', RouteIDs: []}");
        add(store, "busCategories", "{CategoryID: '1', CompanyID: 2, BusCategory: 'ALL', NoOfRow: '3'}");
        StubSession.login("stub-device-2", "TST01", "test1", "pass123");
        return store;
    }

    /** Taps the home screen's menu item and returns the screen it opens. */
    static Activity fromMenu(String item) {
        Activity home = Robolectric.buildActivity(NavigationDrawerActivity.class).setup().get();
        ViewGroup menu = home.findViewById(R.id.menu_list);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (((TextView) menu.getChildAt(i)).getText().toString().equals(item)) menu.getChildAt(i).performClick();
        }
        return StubSession.open(StubSession.nextStarted(home));
    }

    static JsonObject add(Store store, String table, String json) {
        JsonObject row = JsonParser.parseString(json).getAsJsonObject();
        store.insert(table, row);
        ADDED.add(new AbstractMap.SimpleEntry<>(table, row));
        return row;
    }

    /** Takes away every row added since open. */
    static void close(Store store) {
        for (Map.Entry<String, JsonObject> added : ADDED) {
            store.table(added.getKey()).remove(added.getValue());
        }
        ADDED.clear();
    }

    /** The row view a list would show at position, built and bound by its adapter. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A booking on the test route time for today: three seats at 1000, sold by an agent when agentId is above 0. */
    static JsonObject booking(Store store, int agentId) {
        JsonObject booking = new JsonObject();
        booking.addProperty("BookingID", 9100 + store.table("bookings").size());
        booking.addProperty("CompanyID", COMPANY);
        booking.addProperty("RouteTimeID", ROUTE_TIME);
        booking.addProperty("JourneyDate", TODAY);
        booking.addProperty("FromCityID", 1);
        booking.addProperty("ToCityID", 4);
        booking.addProperty("BookingTypeID", agentId > 0 ? "3" : "1");
        booking.addProperty("BranchID", 1);
        booking.addProperty("AgentID", agentId);
        booking.addProperty("NetAmount", 3000);
        booking.addProperty("Status", "Confirmed");
        JsonArray passengers = new JsonArray();
        for (String seat : new String[]{"L1", "L4", "L7"}) {
            JsonObject p = new JsonObject();
            p.addProperty("SeatNo", seat);
            p.addProperty("Fare", 1000);
            passengers.add(p);
        }
        booking.add("passengers", passengers);
        store.insert("bookings", booking);
        ADDED.add(new AbstractMap.SimpleEntry<>("bookings", booking));
        return booking;
    }
}
