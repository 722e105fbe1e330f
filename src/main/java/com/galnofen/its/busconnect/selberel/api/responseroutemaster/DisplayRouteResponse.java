/*
 * Models the reply of the DisplayRoute endpoint: status and message strings, plus a data object
 * whose DisplayRoute list entries each carry from, to and via cities with their IDs, a route ID
 * and display name, a schedule code, a category, a journey start date and two time values. The
 * nested classes are static, so Gson creates them without an enclosing instance. Every getter
 * returns the raw string, or null for a missing key.
 */
package com.galnofen.its.busconnect.selberel.api.responseroutemaster;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DisplayRouteResponse {


        @Expose
        @SerializedName(value = "data")
        private DisplayRouteData data;

        @Expose
        @SerializedName(value = "message")
        private String message;

        /**
         * status is kept as the raw string the server sends; this class does not interpret it.
         */
        @Expose
        @SerializedName(value = "status")
        private String status;

        public DisplayRouteData getData() { return data; }

        public String getMessage() { return message; }

        public String getStatus() { return status; }

        // ---------------- MODELS ----------------

        public static class DisplayRouteData {

            /**
             * The explicit null initializer matches the default. Gson replaces it with a list only
             * when the DisplayRoute key is present, so callers must handle null.
             */
            @Expose
            @SerializedName(value = "DisplayRoute")
            private List<DisplayRouteItem> displayRoute = null;

            public List<DisplayRouteItem> getDisplayRoute() {
                return displayRoute;
            }
        }

        public static class DisplayRouteItem {

            @Expose
            @SerializedName(value = "CAM_Arrangement")
            private String cAMArrangement;

            @Expose
            @SerializedName(value = "CM_CompanyID")
            private String cMCompanyID;

            @Expose
            @SerializedName(value = "FromCity")
            private String fromCity;

            @Expose
            @SerializedName(value = "FromCityID")
            private String fromCityID;

            /**
             * The journey start date is a plain string, not a date type. No parsing happens here,
             * so whatever format the server sends reaches callers unchanged.
             */
            @Expose
            @SerializedName(value = "JM_JourneyStartDate")
            private String jMJourneyStartDate;

            @Expose
            @SerializedName(value = "RM_RouteID")
            private String rMRouteID;

            /**
             * This field and the RT_Time one keep the JSON key's spelling as their Java name. The
             * getters getRMRouteNameDisplay() and getRTTime() hide that difference from callers.
             */
            @Expose
            @SerializedName(value = "RM_RouteNameDisplay")
            private String RM_RouteNameDisplay;

            @Expose
            @SerializedName(value = "RT_Category")
            private String rTCategory;
            /**
             * RT_Time and RTime are two distinct keys. getRTTime() returns the RT_Time value and
             * getRTime() returns RTime, so picking the wrong getter silently swaps the two times.
             */
            @Expose
            @SerializedName(value = "RT_Time")
            private String RT_Time;

            @Expose
            @SerializedName(value = "RT_IsActive")
            private String rTIsActive;

            @Expose
            @SerializedName(value = "RT_Mean")
            private String rTMean;

            @Expose
            @SerializedName(value = "RT_RouteTimeID")
            private String rTRouteTimeID;

            @Expose
            @SerializedName(value = "RT_ScheduleCode")
            private String rTScheduleCode;

            @Expose
            @SerializedName(value = "RTime")
            private String rTime;

            @Expose
            @SerializedName(value = "ToCity")
            private String toCity;

            @Expose
            @SerializedName(value = "ToCityID")
            private String toCityID;

            @Expose
            @SerializedName(value = "ViaCity")
            private String viaCity;

            // -------- Getters --------

            public String getCAMArrangement() { return cAMArrangement; }
            public String getFromCity() { return fromCity; }
            public String getFromCityID() { return fromCityID; }
            public String getJMJourneyStartDate() { return jMJourneyStartDate; }
            /**
             * Route and city IDs are strings even when the server sends numbers, so equals()
             * compares text: "07" and "7" are not equal.
             */
            public String getRMRouteID() { return rMRouteID; }
            public String getRMRouteNameDisplay() { return RM_RouteNameDisplay; }
            public String getRTCategory() { return rTCategory; }
            public String getRTMean() { return rTMean; }
            public String getRTRouteTimeID() { return rTRouteTimeID; }
            public String getRTScheduleCode() { return rTScheduleCode; }
            public String getRTime() { return rTime; }
            public String getRTTime() { return RT_Time; }
            public String getToCity() { return toCity; }
            public String getToCityID() { return toCityID; }
            public String getViaCity() { return viaCity; }
        }

    }
