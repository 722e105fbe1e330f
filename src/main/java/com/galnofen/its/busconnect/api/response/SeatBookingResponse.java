/*
 * Models a seat booking reply. Data is parsed into SeatBooking rows, one per seat, each describing
 * the passenger, ticket, pickup, route, timing and several message texts for the seat. Callers
 * reach the rows through getData and read each row through its getters. Crew, coach, boarding,
 * departure, remarks and a few other fields are parsed but have no getter. Ids such as route,
 * city, company and pickup are nullable Integers, so a missing key reads as null and unboxing it
 * into an int throws.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SeatBookingResponse {

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("data")
    private List<SeatBooking> data = null;

    public List<SeatBooking> getData() {
        return data;
    }

    public Integer getStatus() {
        return status;
    }

    public class SeatBooking {

        /**
         * Read through getSeatStatusMsgPv. The plain SeatStatusMsg key further down is parsed into
         * its own field, which has no getter.
         */
        @Expose
        @SerializedName("SeatStatusMsgPv")
        private String SeatStatusMsgPv;
        @Expose
        @SerializedName("Area_Id")
        private Integer areaId;
        @Expose
        @SerializedName("Area_Name")
        private String areaName;
        @Expose
        @SerializedName("Attendant")
        private String attendant;
        @Expose
        @SerializedName("BoardingTime")
        private String boardingTime;
        @Expose
        @SerializedName("BookedByCompanyID")
        private Integer bookedByCompanyID;
        @Expose
        @SerializedName("BookingTypeID")
        private Integer bookingTypeID;
        @Expose
        @SerializedName("Cleaner")
        private String cleaner;
        @Expose
        @SerializedName("CoachType")
        private String coachType;
        @Expose
        @SerializedName("CompanyID")
        private Integer companyID;
        @Expose
        @SerializedName("DepartureTime")
        private String departureTime;
        @Expose
        @SerializedName("Driver")
        private String driver;
        /**
         * Fare and JM_TotalPassengers are strings, so totals or counts need parsing. For example,
         * a fare of "450" must be converted before adding up a bus's fares.
         */
        @Expose
        @SerializedName("Fare")
        private String fare;
        @Expose
        @SerializedName("FromCityID")
        private Integer fromCityID;
        /**
         * IsPhoneBooking and its colour arrive as text and are returned unchanged, so any reading
         * of their values is left to the caller.
         */
        @Expose
        @SerializedName("IsPhoneBooking")
        private String isPhoneBooking;
        @Expose
        @SerializedName("IsPhoneBookingColor")
        private String isPhoneBookingColor;
        @Expose
        @SerializedName("JM_TotalPassengers")
        private String jMTotalPassengers;
        /**
         * JourneyStartDate1 is a second, separate date string with no getter. getJourneyStartDate
         * returns only the first one.
         */
        @Expose
        @SerializedName("JourneyStartDate")
        private String journeyStartDate;
        @Expose
        @SerializedName("JourneyStartDate1")
        private String journeyStartDate1;
        @Expose
        @SerializedName("LocationMessage")
        private String locationMessage;
        @Expose
        @SerializedName("MassMessage")
        private String massMessage;
        @Expose
        @SerializedName("NoShowMessage")
        private String noShowMessage;
        @Expose
        @SerializedName("NotReachable")
        private String notReachable;
        @Expose
        @SerializedName("PM_PickupName")
        private String pMPickupName;
        @Expose
        @SerializedName("PassengerName")
        private String passengerName;
        @Expose
        @SerializedName("Phone")
        private String phone;
        @Expose
        @SerializedName("Pickup_Id")
        private Integer pickupId;
        @Expose
        @SerializedName("PickupTime")
        private String pickupTime;
        @Expose
        @SerializedName("PickupVanNo")
        private String pickupVanNo;
        @Expose
        @SerializedName("Remarks")
        private String remarks;
        @Expose
        @SerializedName("RouteID")
        private Integer routeID;
        @Expose
        @SerializedName("RouteName")
        private String routeName;
        /**
         * SeatNo is kept as text, so a string sort puts "10" before "2". Parse it when numeric
         * order is needed.
         */
        @Expose
        @SerializedName("SeatNo")
        private String seatNo;
        /**
         * An Integer seat status paired with the SeatStatusMsg text. It is null when the key is
         * missing, so compare with equals or check for null before unboxing.
         */
        @Expose
        @SerializedName("SeatStatus")
        private Integer seatStatus;
        @Expose
        @SerializedName("SeatStatusMsg")
        private String seatStatusMsg;
        @Expose
        @SerializedName("ServiceName")
        private String serviceName;
        @Expose
        @SerializedName("ServiceNumber")
        private String serviceNumber;
        @Expose
        @SerializedName("TicketNo")
        private String ticketNo;
        @Expose
        @SerializedName("TimeID")
        private Integer timeID;
        @Expose
        @SerializedName("ToCityID")
        private Integer toCityID;

        /**
         * The getters from here on return the stored value directly with no conversion, so each
         * keeps its field's JSON type and nullability.
         */
        public Integer getTimeID() {
            return timeID;
        }

        public Integer getToCityID() {
            return toCityID;
        }

        public String getAreaName() {
            return areaName;
        }

        public Integer getBookedByCompanyID() {
            return bookedByCompanyID;
        }

        public Integer getBookingTypeID() {
            return bookingTypeID;
        }

        public Integer getCompanyID() {
            return companyID;
        }

        public String getFare() {
            return fare;
        }

        public Integer getFromCityID() {
            return fromCityID;
        }

        public String getIsPhoneBooking() {
            return isPhoneBooking;
        }

        public String getIsPhoneBookingColor() {
            return isPhoneBookingColor;
        }

        /**
         * Exposes the JM_TotalPassengers field under a shorter name; the value stays a string.
         */
        public String getTotalPassengers() {
            return jMTotalPassengers;
        }

        public String getJourneyStartDate() {
            return journeyStartDate;
        }

        public String getLocationMessage() {
            return locationMessage;
        }

        public String getMassMessage() {
            return massMessage;
        }

        public String getNoShowMessage() {
            return noShowMessage;
        }

        public String getNotReachable() {
            return notReachable;
        }

        /**
         * Returns PM_PickupName, which is a different field from the Area_Name value that
         * getAreaName returns.
         */
        public String getPickupName() {
            return pMPickupName;
        }

        public String getPassengerName() {
            return passengerName;
        }

        public String getPhone() {
            return phone;
        }

        public Integer getPickupId() {
            return pickupId;
        }

        public String getPickupTime() {
            return pickupTime;
        }

        public Integer getRouteID() {
            return routeID;
        }

        public String getSeatNo() {
            return seatNo;
        }

        public Integer getSeatStatus() {
            return seatStatus;
        }

        /**
         * Getter for the field whose name keeps an upper-case first letter, matching the
         * SeatStatusMsgPv key.
         */
        public String getSeatStatusMsgPv() {
            return SeatStatusMsgPv;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getServiceNumber() {
            return serviceNumber;
        }

        public String getTicketNo() {
            return ticketNo;
        }
    }
}
