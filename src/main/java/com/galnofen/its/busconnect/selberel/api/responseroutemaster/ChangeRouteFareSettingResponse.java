/*
 * Models the reply of the ChangeRouteFareSetting endpoint: status and message strings, plus a data
 * object whose RouteFare list holds entries. Each entry carries from and to city IDs, a
 * destination name, KM, hour and minute values, and AC and non-AC values under the SLP, Seat and
 * Slmb keys. Gson builds the nested objects as it walks the JSON, so the data object and the list
 * are null when their keys are absent.
 */
package com.galnofen.its.busconnect.selberel.api.responseroutemaster;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangeRouteFareSettingResponse {

    @Expose
    @SerializedName(value = "data")
    private RouteFareData data;

    @Expose
    @SerializedName(value = "message")
    private String message;

    @Expose
    @SerializedName(value = "status")
    private String status;

    // getters
    public RouteFareData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    // -----------------------------------------
    // MODEL FOR EACH ITEM inside RouteFare array
    // -----------------------------------------
    public class RouteFareItem {

        @Expose
        @SerializedName(value = "AllCityNameTo")
        private String allCityNameTo;

        /**
         * Every fare, distance and time value is typed String. Gson stores a JSON number as its
         * text, so a reply of 450.5 arrives as "450.5" and must be parsed before any arithmetic.
         * Text that is not numeric makes Double.parseDouble throw.
         */
        @Expose
        @SerializedName(value = "RM_AcSLP")
        private String rMAcSLP;

        @Expose
        @SerializedName(value = "RM_AcSeat")
        private String rMAcSeat;

        @Expose
        @SerializedName(value = "RM_AcSlmb")
        private String rMAcSlmb;

        @Expose
        @SerializedName(value = "RM_FromCityID")
        private String rMFromCityID;

        @Expose
        @SerializedName(value = "RM_Hour")
        private String rMHour;

        @Expose
        @SerializedName(value = "RM_KM")
        private String rMKM;

        @Expose
        @SerializedName(value = "RM_Min")
        private String rMMin;

        @Expose
        @SerializedName(value = "RM_NonAcSLP")
        private String rMNonAcSLP;

        @Expose
        @SerializedName(value = "RM_NonAcSeat")
        private String rMNonAcSeat;

        @Expose
        @SerializedName(value = "RM_NonAcSlmb")
        private String rMNonAcSlmb;

        @Expose
        @SerializedName(value = "RM_ToCityID")
        private String rMToCityID;

        // getters
        public String getRMAcSLP() { return rMAcSLP; }
        /**
         * Each getter returns the raw string, or null when that key was missing from the item.
         */
        public String getRMAcSeat() { return rMAcSeat; }
        public String getRMAcSlmb() { return rMAcSlmb; }
        public String getRMFromCityID() { return rMFromCityID; }
        public String getRMNonAcSLP() { return rMNonAcSLP; }
        public String getRMNonAcSeat() { return rMNonAcSeat; }
        public String getRMNonAcSlmb() { return rMNonAcSlmb; }
        public String getRMToCityID() { return rMToCityID; }
    }

    // -----------------------------------------
    // MODEL FOR INNER DATA (RouteFare list)
    // -----------------------------------------
    public class RouteFareData {

        /**
         * This is null rather than empty when the RouteFare key is absent, so callers that iterate
         * it must check for null first.
         */
        @Expose
        @SerializedName(value = "RouteFare")
        private List<RouteFareItem> routeFare;

        public List<RouteFareItem> getRouteFare() {
            return routeFare;
        }
    }
}
