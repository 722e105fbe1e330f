/*
 * Models the reply of the DeletePickupDrop endpoint: status and message strings, plus a data
 * object with three untyped lists under the AllPickupDrop, RouteTimeCity and SelectedPickupDrop
 * keys.
 */
package com.galnofen.its.busconnect.selberel.api.responseroutemaster;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeletePickupDropResponse {

    @Expose
    @SerializedName(value = "data")
    private PickupDropData data;

    @Expose
    @SerializedName(value = "message")
    private String message;

    @Expose
    @SerializedName(value = "status")
    private String status;

    public PickupDropData getData() { return data; }

    public String getMessage() { return message; }

    public String getStatus() { return status; }

    // ---------------- Inner models ----------------

    public class PickupDropData {

        /**
         * List<Object> leaves element types to Gson: objects become LinkedTreeMap, arrays become
         * lists and numbers become Double, so a 7 reads back as 7.0.
         */
        @Expose
        @SerializedName(value = "AllPickupDrop")
        private List<Object> allPickupDrop;

        @Expose
        @SerializedName(value = "RouteTimeCity")
        private List<Object> routeTimeCity;

        @Expose
        @SerializedName(value = "SelectedPickupDrop")
        private List<Object> selectedPickupDrop;

        public List<Object> getRouteTimeCity() { return routeTimeCity; }
    }
}
