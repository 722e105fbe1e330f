/*
 * Gson-mapped reply whose data object splits seats into five lists: reported, pending,
 * non-reported, sub-route and passenger details. The parser fills each list from its field's JSON
 * key and builds the matching element class. Callers go from getData() to one list getter, then to
 * the element getters. Three element classes share the same five keys, SubRouteSeat adds one, and
 * PassengerDetail carries booking, pickup and fare data per seat. Absent keys leave fields and
 * lists null.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SeatInfoResponse {

    // ===================== ROOT =====================

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("status")
    @Expose
    private Integer status;

    /**
     * A single object here, not a list as in the other responses, so a JSON array under "data"
     * makes the parse throw.
     */
    @SerializedName("data")
    @Expose
    private SeatData data;

    /**
     * Null when "data" is missing or JSON null, so a chain such as getData().getReportedSeats()
     * needs a guard first.
     */
    public SeatData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    // ===================== DATA =====================

    public class SeatData {

        /**
         * Each of the five lists is null rather than empty when its key is absent, and no check
         * here ties the lists to one another.
         */
        @SerializedName("ReportedSeats")
        @Expose
        private List<ReportedSeat> reportedSeats;

        @SerializedName("PendingSeats")
        @Expose
        private List<PendingSeat> pendingSeats;

        @SerializedName("NonReportedSeats")
        @Expose
        private List<NonReportedSeat> nonReportedSeats;

        @SerializedName("SubRoute")
        @Expose
        private List<SubRouteSeat> subRoute;

        @SerializedName("PassengerDetails")
        @Expose
        private List<PassengerDetail> passengerDetails;

        public List<ReportedSeat> getReportedSeats() {
            return reportedSeats;
        }

        public List<PendingSeat> getPendingSeats() {
            return pendingSeats;
        }

        public List<NonReportedSeat> getNonReportedSeats() {
            return nonReportedSeats;
        }

        public List<SubRouteSeat> getSubRoute() {
            return subRoute;
        }

        public List<PassengerDetail> getPassengerDetails() {
            return passengerDetails;
        }
    }

    // ===================== REPORTED SEATS =====================

    public class ReportedSeat {

        /**
         * ReportedSeat, PendingSeat and NonReportedSeat map the same five keys but are distinct
         * types with no shared supertype besides Object. A List<ReportedSeat> therefore cannot be
         * passed where a List<PendingSeat> is expected.
         */
        @SerializedName("RetStatus")
        @Expose
        private Integer retStatus;

        @SerializedName("ScheduleCode")
        @Expose
        private String scheduleCode;

        @SerializedName("SeatNo")
        @Expose
        private String seatNo;

        @SerializedName("TimeID")
        @Expose
        private Integer timeID;

        /**
         * The count key sits on each element rather than on SeatData, so an empty list offers no
         * value to read.
         */
        @SerializedName("TotalSeats")
        @Expose
        private Integer totalSeats;

        public Integer getRetStatus() {
            return retStatus;
        }

        public String getScheduleCode() {
            return scheduleCode;
        }

        public String getSeatNo() {
            return seatNo;
        }

        public Integer getTotalSeats() {
            return totalSeats;
        }
    }

    // ===================== PENDING SEATS =====================

    public class PendingSeat {

        /**
         * Same key set as ReportedSeat. A missing RetStatus yields null here, and unboxing it
         * throws NullPointerException.
         */
        @SerializedName("RetStatus")
        @Expose
        private Integer retStatus;

        @SerializedName("ScheduleCode")
        @Expose
        private String scheduleCode;

        @SerializedName("SeatNo")
        @Expose
        private String seatNo;

        @SerializedName("TimeID")
        @Expose
        private Integer timeID;

        @SerializedName("TotalSeats")
        @Expose
        private Integer totalSeats;

        public Integer getRetStatus() {
            return retStatus;
        }

        public String getScheduleCode() {
            return scheduleCode;
        }

        public String getSeatNo() {
            return seatNo;
        }

        public Integer getTotalSeats() {
            return totalSeats;
        }
    }

    // ===================== NON REPORTED SEATS =====================

    public class NonReportedSeat {

        @SerializedName("RetStatus")
        @Expose
        private Integer retStatus;

        @SerializedName("ScheduleCode")
        @Expose
        private String scheduleCode;

        /**
         * Seat numbers are Strings, so a JSON 12 becomes "12". Sorting them as text puts "10"
         * before "9".
         */
        @SerializedName("SeatNo")
        @Expose
        private String seatNo;

        @SerializedName("TimeID")
        @Expose
        private Integer timeID;

        @SerializedName("TotalSeats")
        @Expose
        private Integer totalSeats;

        public Integer getRetStatus() {
            return retStatus;
        }

        public String getScheduleCode() {
            return scheduleCode;
        }

        public String getSeatNo() {
            return seatNo;
        }

        public Integer getTotalSeats() {
            return totalSeats;
        }
    }

    // ===================== SUB ROUTE SEATS =====================

    public class SubRouteSeat {

        /**
         * Adds a "SubRoute" text value to the five keys the other seat entries share.
         */
        @SerializedName("RetStatus")
        @Expose
        private Integer retStatus;

        @SerializedName("ScheduleCode")
        @Expose
        private String scheduleCode;

        @SerializedName("SeatNo")
        @Expose
        private String seatNo;

        @SerializedName("SubRoute")
        @Expose
        private String subRoute;

        @SerializedName("TimeID")
        @Expose
        private Integer timeID;

        @SerializedName("TotalSeats")
        @Expose
        private Integer totalSeats;

        public Integer getRetStatus() {
            return retStatus;
        }

        public String getScheduleCode() {
            return scheduleCode;
        }

        public String getSubRoute() {
            return subRoute;
        }

        public Integer getTotalSeats() {
            return totalSeats;
        }
    }

    // ===================== PASSENGER DETAILS =====================

    public class PassengerDetail {

        /**
         * Per-seat booking detail with the widest key set. Ids are Integer, money values Double,
         * and dates and times Strings kept exactly as sent, so no date parsing happens here.
         */
        @SerializedName("AreaID")
        @Expose
        private Integer areaID;

        @SerializedName("AreaName")
        @Expose
        private String areaName;

        @SerializedName("BDateTime")
        @Expose
        private String bDateTime;

        /**
         * Money fields are Double, so binary rounding applies: 0.1 + 0.2 gives
         * 0.30000000000000004, and totals compared with == can differ by that much.
         */
        @SerializedName("BaseFare")
        @Expose
        private Double baseFare;

        @SerializedName("BookedByCompanyID")
        @Expose
        private Integer bookedByCompanyID;

        @SerializedName("BookingDatetime")
        @Expose
        private String bookingDatetime;

        @SerializedName("BookingTypeID")
        @Expose
        private Integer bookingTypeID;

        @SerializedName("CompanyID")
        @Expose
        private Integer companyID;

        @SerializedName("FromCity")
        @Expose
        private String fromCity;

        @SerializedName("FromCityID")
        @Expose
        private Integer fromCityID;

        @SerializedName("GST")
        @Expose
        private Double gST;

        @SerializedName("IsPickupVan")
        @Expose
        private Integer isPickupVan;

        @SerializedName("IsSameDay")
        @Expose
        private Integer isSameDay;

        @SerializedName("IsStopBooking")
        @Expose
        private Integer isStopBooking;

        @SerializedName("JourneyDate")
        @Expose
        private String journeyDate;

        @SerializedName("LocationMessage")
        @Expose
        private String locationMessage;

        @SerializedName("MassMessage")
        @Expose
        private String massMessage;

        @SerializedName("NoShowMessage")
        @Expose
        private String noShowMessage;

        @SerializedName("NotReachable")
        @Expose
        private String notReachable;

        @SerializedName("PAXMobileNo")
        @Expose
        private String pAXMobileNo;

        @SerializedName("PNRNO")
        @Expose
        private String pNRNO;

        @SerializedName("PassengerName")
        @Expose
        private String passengerName;

        /**
         * "PhoneBookigColor" must match the JSON spelling exactly. Editing the annotation string
         * would stop the value being read, while the Java names can change freely.
         */
        @SerializedName("PhoneBookigColor")
        @Expose
        private String phoneBookigColor;

        @SerializedName("PickupDate")
        @Expose
        private String pickupDate;

        @SerializedName("PickupID")
        @Expose
        private Integer pickupID;

        @SerializedName("PickupManNo")
        @Expose
        private String pickupManNo;

        @SerializedName("PickupName")
        @Expose
        private String pickupName;

        @SerializedName("PickupTime")
        @Expose
        private String pickupTime;

        /**
         * PickupTime24 is a separate key from PickupTime. Both are plain strings, and nothing here
         * converts one into the other.
         */
        @SerializedName("PickupTime24")
        @Expose
        private String pickupTime24;

        @SerializedName("Remarks")
        @Expose
        private String remarks;

        @SerializedName("ReportedNonReportedMsg")
        @Expose
        private String reportedNonReportedMsg;

        @SerializedName("RetStatus")
        @Expose
        private Integer retStatus;

        @SerializedName("RouteID")
        @Expose
        private Integer routeID;

        @SerializedName("ScheduleCode")
        @Expose
        private String scheduleCode;

        @SerializedName("SeatNo")
        @Expose
        private String seatNo;

        @SerializedName("SeatStatus")
        @Expose
        private String seatStatus;

        @SerializedName("ServiceName")
        @Expose
        private String ServiceName;

        @SerializedName("SrNo")
        @Expose
        private Integer srNo;

        @SerializedName("TimeID")
        @Expose
        private Integer timeID;

        @SerializedName("ToCity")
        @Expose
        private String toCity;

        @SerializedName("ToCityID")
        @Expose
        private Integer toCityID;

        @SerializedName("TotalPax")
        @Expose
        private Integer totalPax;

        /**
         * "Totalamount" differs in case from "TotalAmount" in AgentBookingResponse. Gson key
         * matching is case-sensitive, so each model must keep its own spelling.
         */
        @SerializedName("Totalamount")
        @Expose
        private Double totalamount;

        /**
         * Null, not 0, when TotalPax is absent, so unboxing needs a check.
         */
        public Integer getTotalPax() {
            return totalPax;
        }

        public Double getTotalamount() {
            return totalamount;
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

        public String getFromCity() {
            return fromCity;
        }

        public Integer getFromCityID() {
            return fromCityID;
        }

        public Integer getIsPickupVan() {
            return isPickupVan;
        }

        public String getJourneyDate() {
            return journeyDate;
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

        public String getPAXMobileNo() {
            return pAXMobileNo;
        }

        public String getPNRNO() {
            return pNRNO;
        }

        public String getPassengerName() {
            return passengerName;
        }

        public String getPhoneBookigColor() {
            return phoneBookigColor;
        }

        public String getPickupTime() {
            return pickupTime;
        }

        public String getPickupName() {
            return pickupName;
        }

        public String getReportedNonReportedMsg() {
            return reportedNonReportedMsg;
        }

        public Integer getRetStatus() {
            return retStatus;
        }

        public Integer getRouteID() {
            return routeID;
        }

        public String getScheduleCode() {
            return scheduleCode;
        }

        public String getSeatNo() {
            return seatNo;
        }

        public String getSeatStatus() {
            return seatStatus;
        }

        public String getServiceName() {
            return ServiceName;
        }

        public Integer getTimeID() {
            return timeID;
        }

        public String getToCity() {
            return toCity;
        }

        public Integer getToCityID() {
            return toCityID;
        }
    }
}
