/*
 * Parses a schedule reply whose data array holds one BusSchedule per entry, carrying route,
 * timing, city, seat-count, quota, driver, conductor and display-colour fields read straight from
 * their JSON keys. Nothing here computes or checks values: counts arrive as given, and times and
 * dates stay as text. The getters hand back the raw field, which is null when the key was missing,
 * and callers walk getData() and read each entry through them.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusScheduleResponse {

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status")
    private Integer status;

    /**
     * Left null when the reply has no data key, so getData can return null rather than an empty
     * list.
     */
    @Expose
    @SerializedName("data")
    private java.util.List<BusSchedule> data = null;

    public java.util.List<BusSchedule> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Fields keep the JSON type as declared: seat counts and flags are Integer, the total amount
     * is Double and most else is String; a value that cannot be read as the declared number type
     * makes the whole response fail to parse.
     */
    public class BusSchedule {

        @Expose
        @SerializedName("PickupVanBooking")
        private Integer pickupVanBooking;

        @Expose
        @SerializedName("TotalEmpty")
        private Integer totalEmpty;

        @Expose
        @SerializedName("BusNo")
        private String busNo;

        /**
         * ArrivalTime1 and ArrivalTime are separate keys mapped to separate fields; neither is
         * derived from the other here.
         */
        @Expose
        @SerializedName("ArrivalTime1")
        private String arrivalTime1;

        @Expose
        @SerializedName("TotalAgentQuotaSeats")
        private Integer totalAgentQuotaSeats;

        @Expose
        @SerializedName("BusID")
        private String busID;

        @Expose
        @SerializedName("DriverPhone1")
        private String driverPhone1;

        @Expose
        @SerializedName("ETicketQuota")
        private Integer eTicketQuota;

        @Expose
        @SerializedName("RouteName")
        private String routeName;

        @Expose
        @SerializedName("IsSameDay")
        private Integer isSameDay;

        @Expose
        @SerializedName("FemaleQuotaSeats")
        private Integer femaleQuotaSeats;

        @Expose
        @SerializedName("AvailableSeats")
        private Integer availableSeats;

        /**
         * RT_Arrangement is an Integer while RT_RouteTimeID and RT_ScheduleCode are Strings, so
         * IDs that look numeric still come back as text.
         */
        @Expose
        @SerializedName("RT_Arrangement")
        private Integer rTArrangement;

        @Expose
        @SerializedName("JourneyDate")
        private String journeyDate;

        @Expose
        @SerializedName("DriverName1")
        private String driverName1;

        @Expose
        @SerializedName("DepartureTime")
        private String departureTime;

        @Expose
        @SerializedName("DM_ConductorPhone")
        private String dMConductorPhone;

        @Expose
        @SerializedName("FromCityID")
        private String fromCityID;

        @Expose
        @SerializedName("BookedSeat")
        private Integer bookedSeat;

        /**
         * Available is a String although AvailableSeats is an Integer; the two keys are read
         * independently and may differ in form.
         */
        @Expose
        @SerializedName("Available")
        private String available;

        @Expose
        @SerializedName("TotalSeats")
        private Integer totalSeats;

        @Expose
        @SerializedName("TotalBookedSeats")
        private Integer totalBookedSeats;

        /**
         * BlockSeats is text while BlockSeats1 and TimeBlockedSeats are whole numbers; each comes
         * from its own key.
         */
        @Expose
        @SerializedName("BlockSeats")
        private String blockSeats;

        @Expose
        @SerializedName("CM_CompanyID")
        private String cMCompanyID;

        @Expose
        @SerializedName("MaleQuotaSeats")
        private Integer maleQuotaSeats;

        @Expose
        @SerializedName("ArrivalTime")
        private String arrivalTime;

        @Expose
        @SerializedName("RM_RouteID")
        private String rMRouteID;

        /**
         * TotalAmount is the only floating-point field, read as a Double.
         */
        @Expose
        @SerializedName("TotalAmount")
        private Double totalAmount;

        @Expose
        @SerializedName("TotalOccupany")
        private String totalOccupany;

        @Expose
        @SerializedName("RT_RouteTimeID")
        private String rTRouteTimeID;

        @Expose
        @SerializedName("ToCityID")
        private String toCityID;

        @Expose
        @SerializedName("MainCityShortName")
        private String mainCityShortName;

        /**
         * Colours arrive as strings and are passed through unchanged; nothing here parses them
         * into a colour value.
         */
        @Expose
        @SerializedName("BookedPercentageColor")
        private String bookedPercentageColor;

        /**
         * Dtime is a separate key from DepartureTime and is mapped with no link to it.
         */
        @Expose
        @SerializedName("Dtime")
        private String dtime;

        @Expose
        @SerializedName("RT_ScheduleCode")
        private String rTScheduleCode;

        @Expose
        @SerializedName("DM_ConductorName")
        private String dMConductorName;

        @Expose
        @SerializedName("ReservationStatus")
        private String reservationStatus;

        @Expose
        @SerializedName("RT_RouteName")
        private String rTRouteName;

        @Expose
        @SerializedName("JM_JourneyStartDate")
        private String jMJourneyStartDate;

        /**
         * IsActive, IsSameDay and IsGPS stay as raw Integers rather than booleans, so callers
         * compare the number themselves; a JSON true or false in these keys would fail to parse.
         */
        @Expose
        @SerializedName("IsActive")
        private Integer isActive;

        @Expose
        @SerializedName("DriverName2")
        private String driverName2;

        @Expose
        @SerializedName("TimeStatus")
        private String timeStatus;

        @Expose
        @SerializedName("StopBookingColor")
        private String stopBookingColor;

        @Expose
        @SerializedName("DriverPhone2")
        private String driverPhone2;

        @Expose
        @SerializedName("BlockSeats1")
        private Integer blockSeats1;

        @Expose
        @SerializedName("BookedPercentage")
        private String bookedPercentage;

        @Expose
        @SerializedName("Duration")
        private String duration;

        @Expose
        @SerializedName("TimeBlockedSeats")
        private Integer timeBlockedSeats;

        @Expose
        @SerializedName("TotalQuotaSeats")
        private Integer totalQuotaSeats;

        @Expose
        @SerializedName("Actions")
        private String actions;

        @Expose
        @SerializedName("IsGPS")
        private Integer isGPS;

        /**
         * Getters return the stored value as is, with no defaulting, trimming or format
         * conversion, so a missing key yields null.
         */
        public String getArrivalTime() {
            return arrivalTime;
        }

        public String getAvailable() {
            return available;
        }

        public String getBlockSeats() {
            return blockSeats;
        }

        public String getBookedPercentage() {
            return bookedPercentage;
        }

        public String getBookedPercentageColor() {
            return bookedPercentageColor;
        }

        public String getCMCompanyID() {
            return cMCompanyID;
        }

        public String getDepartureTime() {
            return departureTime;
        }

        public String getDuration() {
            return duration;
        }

        public String getFromCityID() {
            return fromCityID;
        }

        public Integer getIsActive() {
            return isActive;
        }

        public Integer getIsSameDay() {
            return isSameDay;
        }

        /**
         * The journey date is returned as the raw string from the JSON, in whatever format the
         * server sent.
         */
        public String getJourneyDate() {
            return journeyDate;
        }

        public Integer getPickupVanBooking() {
            return pickupVanBooking;
        }

        public String getRMRouteID() {
            return rMRouteID;
        }

        public String getRTRouteTimeID() {
            return rTRouteTimeID;
        }

        public String getRTScheduleCode() {
            return rTScheduleCode;
        }

        public String getRouteName() {
            return routeName;
        }

        public String getStopBookingColor() {
            return stopBookingColor;
        }

        public String getToCityID() {
            return toCityID;
        }
    }

}
