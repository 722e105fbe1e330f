/*
 * Parses a pickup change reply whose data is a single PickupChangeData object holding two untyped
 * lists. Only the ChangePickup list can be read.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PickupChangeResponse {

    @Expose
    @SerializedName("data")
    private PickupChangeData data;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private Integer status;

    public PickupChangeData getData() {
        return data;
    }

    public Integer getStatus() {
        return status;
    }

    public class PickupChangeData {

        /**
         * List<Object> leaves each element in Gson's generic form, so a JSON object arrives as a
         * map and a number as a Double. Callers must cast to match.
         */
        @Expose
        @SerializedName("ChangePickup")
        private List<Object> changePickup;
        @Expose
        @SerializedName("RouteData")
        private List<Object> routeData;

        public List<Object> getChangePickup() {
            return changePickup;
        }
    }
}
