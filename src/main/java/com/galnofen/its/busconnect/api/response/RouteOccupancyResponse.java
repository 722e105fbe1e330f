/*
 * Holds one parsed occupancy reply: a status, a message and a list of rows, each with route, out,
 * in and in-out utilization texts read through getters.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Deserialized API response payload: the occupancy of one main route on a date. Each value is
 * HTML text, shown and copied as it comes.
 */
public class RouteOccupancyResponse {
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private Integer status;
    /**
     * Null when "data" is absent, while an empty array gives an empty list, so callers must tell
     * the two apart.
     */
    @Expose
    @SerializedName("data")
    private List<RouteOccupancyItem> data = null;

    /**
     * Static, so a row can be created without an enclosing response instance.
     */
    public static class RouteOccupancyItem {
        @Expose
        @SerializedName("Route")
        private String route;
        @Expose
        @SerializedName("OutUtilization")
        private String outUtilization;
        @Expose
        @SerializedName("InOutUtilization")
        private String inOutUtilization;
        @Expose
        @SerializedName("InUtilization")
        private String inUtilization;

        public String getRoute() {
            return route;
        }

        public String getOutUtilization() {
            return outUtilization;
        }

        public String getInOutUtilization() {
            return inOutUtilization;
        }

        public String getInUtilization() {
            return inUtilization;
        }
    }

    public List<RouteOccupancyItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when "status" is absent, and unboxing it then throws NullPointerException.
     */
    public Integer getStatus() {
        return status;
    }
}
