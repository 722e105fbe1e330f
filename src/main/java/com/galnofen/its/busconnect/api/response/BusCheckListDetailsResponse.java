/*
 * Maps a bus-check list reply from JSON with Gson. The top level holds message, status and a data
 * object; that object holds the BusCheckList, and each entry carries one trip's bus, route,
 * schedule time, city and seat values. Gson fills the fields by reflection through the
 * SerializedName keys, so Java field names can change without affecting parsing, but the key
 * strings cannot. Callers reach items through getData().getBusCheckList() and read them through
 * getters; the selection flag is the only value written back.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Here data is a single object wrapping the list, not a list itself, and status is a String.
 * getData() may return null, and so may the list inside it.
 */
public class BusCheckListDetailsResponse {

    /**
     * Null when the reply has no data key or holds a JSON null there.
     */
    @Expose
    @SerializedName("data")
    private BusCheckData data;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * A numeric status in the JSON is read into this String as its text, so compare it as text.
     */
    @Expose
    @SerializedName("status")
    private String status;

    public BusCheckData getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    /**
     * Returns the status as parsed, or null when it is absent.
     */
    public String getStatus() {
        return this.status;
    }

    /**
     * Inner class, so building one outside Gson needs an enclosing response instance.
     */
    public class BusCheckData {

        /**
         * Null when the key is missing, while an empty JSON array gives an empty list instead.
         */
        @Expose
        @SerializedName("BusCheckList")
        private List<BusCheckItem> busCheckList;

        public BusCheckData() {
        }

        public List<BusCheckItem> getBusCheckList() {
            return this.busCheckList;
        }
    }

    /**
     * Inner class of the response, not of BusCheckData. Primitive int fields read 0 when their key
     * is missing, while String and Double fields read null.
     */
    public class BusCheckItem {
        /**
         * A JSON null, like a missing key, leaves this at 0, because Gson skips null values for
         * primitive fields.
         */
        @Expose
        @SerializedName("AutoDeletePhoneBookMinutes")
        private int autoDeletePhoneBookMinutes;

        @Expose
        @SerializedName("Availability")
        private String availability;

        @Expose
        @SerializedName("BCL_Remarks")
        private String bCLRemarks;

        /**
         * This seat count, like BookedSeat and TotalSeats, is text. Integer.parseInt throws on
         * null or non-numeric values, so parse these counts with a guard.
         */
        @Expose
        @SerializedName("BCL_TotalSeats")
        private String bCLTotalSeats;

        @Expose
        @SerializedName("BookedSeat")
        private String bookedSeat;

        @Expose
        @SerializedName("BusID")
        private String busID;

        @Expose
        @SerializedName("BusNo")
        private String busNo;

        @Expose
        @SerializedName("CDH_AutoDeletePhoneTime")
        private int cDHAutoDeletePhoneTime;

        /**
         * Boxed Double, so unboxing a missing value throws NullPointerException.
         */
        @Expose
        @SerializedName("CurrentKM")
        private Double currentKM;

        /**
         * The field name starts with a capital letter, but Gson goes by the SerializedName key,
         * and the getter is getFromCity.
         */
        @Expose
        @SerializedName("FromCity")
        private String FromCity;

        /**
         * City IDs are int, while BusID, RouteID and RouteTimeID are strings, so compare each in
         * its own type.
         */
        @Expose
        @SerializedName("FromCityID")
        private int fromCityID;

        @Expose
        @SerializedName("IsSameDay")
        private int isSameDay;

        /**
         * This is the only field with a setter, so it is the one value changed after parsing.
         * setIsSelected overwrites whatever the server sent.
         */
        @Expose
        @SerializedName("IsSelected")
        private int IsSelected;

        @Expose
        @SerializedName("IsStopBooking")
        private String isStopBooking;

        @Expose
        @SerializedName("MainTime")
        private String mainTime;

        @Expose
        @SerializedName("OrderBy")
        private String orderBy;

        @Expose
        @SerializedName("RM_RouteNameDisplay")
        private String rMRouteNameDisplay;

        @Expose
        @SerializedName("RT_ScheduleCode")
        private String rTScheduleCode;

        @Expose
        @SerializedName("RouteCompanyID")
        private String routeCompanyID;

        @Expose
        @SerializedName("RouteID")
        private String routeID;

        @Expose
        @SerializedName("RouteName")
        private String routeName;

        @Expose
        @SerializedName("RouteTime")
        private String routeTime;

        @Expose
        @SerializedName("RouteTimeID")
        private String routeTimeID;

        @Expose
        @SerializedName("StartTime")
        private String startTime;

        @Expose
        @SerializedName("ToCity")
        private String ToCity;

        @Expose
        @SerializedName("ToCityID")
        private int toCityID;

        @Expose
        @SerializedName("TotalSeats")
        private String totalSeats;

        public BusCheckItem() {
        }

        /**
         * Stores any int without a range check. getIsSelected returns the last value set, or the
         * parsed value if this is never called.
         */
        public void setIsSelected(int i) {
            this.IsSelected = i;
        }

        public int getAutoDeletePhoneBookMinutes() {
            return this.autoDeletePhoneBookMinutes;
        }

        public String getAvailability() {
            return this.availability;
        }

        public String getBCLRemarks() {
            return this.bCLRemarks;
        }

        public String getBCLTotalSeats() {
            return this.bCLTotalSeats;
        }

        public String getBookedSeat() {
            return this.bookedSeat;
        }

        public String getBusID() {
            return this.busID;
        }

        public String getBusNo() {
            return this.busNo;
        }

        public int getCDHAutoDeletePhoneTime() {
            return this.cDHAutoDeletePhoneTime;
        }

        public Double getCurrentKM() {
            return this.currentKM;
        }

        public String getFromCity() {
            return this.FromCity;
        }

        /**
         * Returns 0 for a missing key, which cannot be told apart from a real 0.
         */
        public int getFromCityID() {
            return this.fromCityID;
        }

        public int getIsSameDay() {
            return this.isSameDay;
        }

        public int getIsSelected() {
            return this.IsSelected;
        }

        public String getIsStopBooking() {
            return this.isStopBooking;
        }

        public String getMainTime() {
            return this.mainTime;
        }

        public String getOrderBy() {
            return this.orderBy;
        }

        public String getRMRouteNameDisplay() {
            return this.rMRouteNameDisplay;
        }

        public String getRTScheduleCode() {
            return this.rTScheduleCode;
        }

        public String getRouteCompanyID() {
            return this.routeCompanyID;
        }

        public String getRouteID() {
            return this.routeID;
        }

        public String getRouteName() {
            return this.routeName;
        }

        public String getRouteTime() {
            return this.routeTime;
        }

        public String getRouteTimeID() {
            return this.routeTimeID;
        }

        public String getStartTime() {
            return this.startTime;
        }

        public String getToCity() {
            return this.ToCity;
        }

        public int getToCityID() {
            return this.toCityID;
        }
    }
}
