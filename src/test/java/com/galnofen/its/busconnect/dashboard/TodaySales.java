package com.galnofen.its.busconnect.dashboard;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import stubs.server.Store;

/** Stored rows for today that the part F tests add and take away again. */
final class TodaySales {
    static final String TODAY = LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));

    private TodaySales() {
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

    /** A booking on route time 1 (Ahmedabad - Mumbai) for today: three seats at 1000, sold by an agent when agentId is above 0. */
    static JsonObject booking(Store store, int agentId) {
        JsonObject booking = new JsonObject();
        booking.addProperty("BookingID", 9100 + store.table("bookings").size());
        booking.addProperty("CompanyID", 1);
        booking.addProperty("RouteTimeID", 1);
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
        return store.insert("bookings", booking);
    }
}
