/*
 * Reads a reply whose data array lists RouteTime entries, each pairing a route and time slot with
 * its from and to cities, departure time, journey date and bus status. Every field of an entry is
 * a String taken straight from its key. The getters return it unchanged, or null when the key is
 * missing.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RouteTimeResponse {

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("data")
    private java.util.List<RouteTime> data = null;

    public java.util.List<RouteTime> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Cities appear both as names (FromCity, ToCity) and as IDs (FromCityID, ToCityID), each from
     * its own key; nothing here checks that they agree.
     */
    public class RouteTime {

        @Expose
        @SerializedName("JourneyDate")
        private String journeyDate;
        @Expose
        @SerializedName("BusStatus")
        private String busStatus;
        @Expose
        @SerializedName("FromCityID")
        private String fromCityID;
        @Expose
        @SerializedName("RouteTime")
        private String routeTime;
        @Expose
        @SerializedName("ToCity")
        private String toCity;
        @Expose
        @SerializedName("DepartTime")
        private String departTime;
        /**
         * The field is named FromCity with a capital letter; getFromCity reads it, and Gson
         * matches it through the annotation rather than the field name.
         */
        @Expose
        @SerializedName("FromCity")
        private String FromCity;
        @Expose
        @SerializedName("RT_RouteName")
        private String rTRouteName;
        /**
         * RouteID and TimeID are kept as text even when the server sends numbers.
         */
        @Expose
        @SerializedName("RouteID")
        private String routeID;
        @Expose
        @SerializedName("ToCityID")
        private String toCityID;
        @Expose
        @SerializedName("TimeID")
        private String timeID;

        public String getBusStatus() {
            return busStatus;
        }

        public String getDepartTime() {
            return departTime;
        }

        public String getFromCity() {
            return FromCity;
        }

        public String getFromCityID() {
            return fromCityID;
        }

        public String getJourneyDate() {
            return journeyDate;
        }

        public String getRTRouteName() {
            return rTRouteName;
        }

        public String getRouteID() {
            return routeID;
        }

        public String getRouteTime() {
            return routeTime;
        }

        public String getTimeID() {
            return timeID;
        }

        public String getToCity() {
            return toCity;
        }

        public String getToCityID() {
            return toCityID;
        }
    }

}
