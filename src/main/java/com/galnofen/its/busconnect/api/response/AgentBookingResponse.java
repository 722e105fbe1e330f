/*
 * Gson-mapped model of a reply made of a status code, a message and a list of booking records, one
 * per ticket. Gson fills the fields by reflection from the JSON keys named in each
 * @SerializedName, and callers only read: getData() leads to each BookingRecord's getters. Nothing
 * here validates values, and a missing key leaves its field null.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AgentBookingResponse {

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status")
    private Integer status;

    /**
     * The explicit null matches Java's default. The list stays null when "data" is absent or JSON
     * null, and is empty only when the server sends [], so callers must check for null before
     * iterating.
     */
    @Expose
    @SerializedName("data")
    private List<BookingRecord> data = null;

    public class BookingRecord {

        @Expose
        @SerializedName("ABI_AgentTicketNo")
        private String ABI_AgentTicketNo;

        @Expose
        @SerializedName("AM_AgentID")
        private String AM_AgentID;

        @Expose
        @SerializedName("AM_AgentName")
        private String AM_AgentName;

        /**
         * Flag-like values such as this one are Strings. Gson's string reader turns JSON true into
         * "true" and a number into its digits, so checks must compare text, and "1" and "true" are
         * different values.
         */
        @Expose
        @SerializedName("AllowModifyPNR")
        private String AllowModifyPNR;

        @Expose
        @SerializedName("BBI_TicketNo")
        private String BBI_TicketNo;

        @Expose
        @SerializedName("BM_BranchID")
        private String BM_BranchID;

        @Expose
        @SerializedName("BM_BranchName")
        private String BM_BranchName;

        @Expose
        @SerializedName("BUM_BranchUserID")
        private String BUM_BranchUserID;

        @Expose
        @SerializedName("BUM_FullName")
        private String BUM_FullName;

        @Expose
        @SerializedName("BookedBy")
        private String bookedBy;

        @Expose
        @SerializedName("BookingDate")
        private String bookingDate;

        @Expose
        @SerializedName("BookingType")
        private String bookingType;

        @Expose
        @SerializedName("BookingTypeID")
        private String bookingTypeID;

        @Expose
        @SerializedName("BusNo")
        private String busNo;

        @Expose
        @SerializedName("CAM_IsOnline")
        private String CAM_IsOnline;

        @Expose
        @SerializedName("DM_DropID")
        private String DM_DropID;

        @Expose
        @SerializedName("FromCity")
        private String fromCity;

        /**
         * Unlike most ids here, the two journey endpoints are Integer, so the value must be a
         * whole number or a string holding one. A value such as 1.5 or "abc" makes the whole parse
         * throw instead of yielding null.
         */
        @Expose
        @SerializedName("JM_JourneyFrom")
        private Integer jMJourneyFrom;

        @Expose
        @SerializedName("JM_JourneyTo")
        private Integer jMJourneyTo;

        @Expose
        @SerializedName("JM_EmailID")
        private String JM_EmailID;

        @Expose
        @SerializedName("JM_Remarks")
        private String JM_Remarks;

        @Expose
        @SerializedName("JourneyDate")
        private String journeyDate;

        @Expose
        @SerializedName("JourneyTime")
        private String journeyTime;

        /**
         * Read as text like the other flags, so "0" is a non-empty string and does not mean false.
         */
        @Expose
        @SerializedName("NonReported")
        private String nonReported;

        @Expose
        @SerializedName("PM_PickupID")
        private String PM_PickupID;

        @Expose
        @SerializedName("PNRNO")
        private String pNRNO;

        @Expose
        @SerializedName("PassengerName")
        private String passengerName;

        @Expose
        @SerializedName("PhoneNo")
        private String phoneNo;

        @Expose
        @SerializedName("PickupName")
        private String pickupName;

        @Expose
        @SerializedName("RM_RouteID")
        private String rMRouteID;

        @Expose
        @SerializedName("RT_RouteTimeID")
        private String rTRouteTimeID;

        @Expose
        @SerializedName("Reported")
        private String reported;

        @Expose
        @SerializedName("ScheduleCode")
        private String ScheduleCode;

        @Expose
        @SerializedName("SeatNo")
        private String seatNo;

        @Expose
        @SerializedName("TicketStatus")
        private String ticketStatus;

        @Expose
        @SerializedName("ToCity")
        private String toCity;

        /**
         * Stored as text because Gson's string reader keeps a JSON number's literal: 450 arrives
         * as "450" and 450.50 as "450.50". Any arithmetic needs an explicit parse by the caller.
         */
        @Expose
        @SerializedName("TotalAmount")
        private String totalAmount;

        /**
         * Boxed, so it is null when absent, and unboxing it into an int at a call site then throws
         * NullPointerException.
         */
        @Expose
        @SerializedName("TotalSeat")
        private Integer totalSeat;

        /**
         * Getter names drop the underscores of prefixed fields, so PSI_IsSameDay is read through
         * getPSIIsSameDay and ABI_AgentTicketNo through getABIAgentTicketNo.
         */
        @Expose
        @SerializedName("PSI_IsSameDay")
        private Integer PSI_IsSameDay;

        @Expose
        @SerializedName("ParametersOut")
        private String ParametersOut;

        public Integer getPSIIsSameDay() {
            return PSI_IsSameDay;
        }

        public String getParametersOut() {
            return ParametersOut;
        }

        public String getPassengerName() {
            return passengerName;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public String getPickupName() {
            return pickupName;
        }

        public String getRMRouteID() {
            return rMRouteID;
        }

        public String getRTRouteTimeID() {
            return rTRouteTimeID;
        }

        public String getReported() {
            return reported;
        }

        public String getScheduleCode() {
            return ScheduleCode;
        }

        public String getSeatNo() {
            return seatNo;
        }

        public String getTicketStatus() {
            return ticketStatus;
        }

        public String getToCity() {
            return toCity;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public Integer getTotalSeat() {
            return totalSeat;
        }

        public String getABIAgentTicketNo() {
            return ABI_AgentTicketNo;
        }

        public String getAMAgentID() {
            return AM_AgentID;
        }

        public String getAMAgentName() {
            return AM_AgentName;
        }

        public String getAllowModifyPNR() {
            return AllowModifyPNR;
        }

        public String getBBITicketNo() {
            return BBI_TicketNo;
        }

        public String getBMBranchID() {
            return BM_BranchID;
        }

        public String getBMBranchName() {
            return BM_BranchName;
        }

        public String getBUMBranchUserID() {
            return BUM_BranchUserID;
        }

        public String getBUMFullName() {
            return BUM_FullName;
        }

        public String getBookedBy() {
            return bookedBy;
        }

        public String getBookingDate() {
            return bookingDate;
        }

        public String getBookingType() {
            return bookingType;
        }

        public String getBookingTypeID() {
            return bookingTypeID;
        }

        public String getBusNo() {
            return busNo;
        }

        public String getCAMIsOnline() {
            return CAM_IsOnline;
        }

        public String getDMDropID() {
            return DM_DropID;
        }

        public String getFromCity() {
            return fromCity;
        }

        public Integer getJMJourneyFrom() {
            return jMJourneyFrom;
        }

        public Integer getJMJourneyTo() {
            return jMJourneyTo;
        }

        public String getJMEmailID() {
            return JM_EmailID;
        }

        public String getJMRemarks() {
            return JM_Remarks;
        }

        public String getJourneyDate() {
            return journeyDate;
        }

        public String getJourneyTime() {
            return journeyTime;
        }

        public String getNonReported() {
            return nonReported;
        }

        public String getPMPickupID() {
            return PM_PickupID;
        }

        public String getPNRNO() {
            return pNRNO;
        }
    }

    /**
     * Returns the list held by this response directly, so a change made by one caller is seen by
     * every later reader.
     */
    public List<BookingRecord> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns a boxed value that is null when "status" is absent. Compare it with equals or after
     * a null check, because == on Integer compares references outside the small cached range.
     */
    public Integer getStatus() {
        return status;
    }
}
