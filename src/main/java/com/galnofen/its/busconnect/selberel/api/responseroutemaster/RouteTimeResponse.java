/*
 * Reads a reply whose data.RouteTime array becomes a list of RouteTimeItem entries, each holding
 * an RT_RouteTimeID, an RT_Time and a RouteTime string. Callers walk getData().getRouteTime() and
 * read each item's id and RouteTime value.
 */
package com.galnofen.its.busconnect.selberel.api.responseroutemaster;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the route-time reply. Status is a String, as in SelbeRelRouteFareResponse.
 */
public class RouteTimeResponse {

    @Expose
    @SerializedName("data")
    private RouteTimeData data;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status")
    private String status;

    public RouteTimeData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public class RouteTimeData {

        @Expose
        @SerializedName("RouteTime")
        private List<RouteTimeItem> routeTime;

        /**
         * Returns null, not an empty list, when the RouteTime key is missing, so check before
         * iterating.
         */
        public List<RouteTimeItem> getRouteTime() {
            return routeTime;
        }
    }

    public class RouteTimeItem {

        @Expose
        @SerializedName("RT_RouteTimeID")
        private String rTRouteTimeID;

        /**
         * Gson fills RT_Time, but it has no getter. Callers read the separate RouteTime key
         * instead, and the two values are never compared or merged here.
         */
        @Expose
        @SerializedName("RT_Time")
        private String rTTime;

        @Expose
        @SerializedName("RouteTime")
        private String routeTime;

        public String getRTRouteTimeID() {
            return rTRouteTimeID;
        }

        public String getRouteTime() {
            return routeTime;
        }
    }
}
