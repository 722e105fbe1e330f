/*
 * Maps a booking report reply: a status, a message and a list of booking rows. Each row describes
 * one ticket's passenger, seats, journey, route, booking type, branch, user and cancellation
 * details. Gson fills the fields from their @SerializedName keys, and callers read the rows
 * through getters only. Dates, times and the seat list stay as the raw strings the server sends,
 * and no parsing happens here.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookingReportResponse {

    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Stays null, not an empty list, when the key is missing.
     */
    @Expose
    @SerializedName("data")
    private List<BookingReportItem> data = null;

    public List<BookingReportItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public class BookingReportItem {

        /**
         * The seats come as a single string, and getJMSeatList returns it without splitting.
         */
        @Expose
        @SerializedName("JM_SeatList")
        private String jMSeatList;

        @Expose
        @SerializedName("JM_CancelBy_BranchID")
        private Integer jMCancelByBranchID;

        /**
         * This is a boxed Double, so a JSON null or a missing key leaves it null. Unboxing it into
         * a double then throws NullPointerException.
         */
        @Expose
        @SerializedName("JM_PayableAmount")
        private Double jMPayableAmount;

        @Expose
        @SerializedName("Journey")
        private String journey;

        @Expose
        @SerializedName("CancelBy")
        private String cancelBy;

        @Expose
        @SerializedName("UM_UserID")
        private Integer uMUserID;

        @Expose
        @SerializedName("JM_JourneyCityTime")
        private String jMJourneyCityTime;

        @Expose
        @SerializedName("CM_CompanyName")
        private String cMCompanyName;

        @Expose
        @SerializedName("CancelBranch")
        private String cancelBranch;

        /**
         * The cancellation fields here and below are null for any row whose JSON leaves them out.
         */
        @Expose
        @SerializedName("JM_CancelDate")
        private String jMCancelDate;

        @Expose
        @SerializedName("PrintBy")
        private String printBy;

        @Expose
        @SerializedName("default_name")
        private String defaultName;

        @Expose
        @SerializedName("JM_PassengerName")
        private String jMPassengerName;

        /**
         * Holds the PNRTKT value exactly as sent, and getPNRTKT returns it unchanged.
         */
        @Expose
        @SerializedName("PNRTKT")
        private String pNRTKT;

        @Expose
        @SerializedName("CM_Address")
        private String cMAddress;

        @Expose
        @SerializedName("BM_BranchCode")
        private String bMBranchCode;

        @Expose
        @SerializedName("BUM_UserName")
        private String bUMUserName;

        @Expose
        @SerializedName("JM_BookingDateTime")
        private String jMBookingDateTime;

        @Expose
        @SerializedName("BookingType")
        private String bookingType;

        @Expose
        @SerializedName("BL_ID")
        private Integer bLID;

        @Expose
        @SerializedName("JM_JourneyStartDate")
        private String jMJourneyStartDate;

        @Expose
        @SerializedName("JM_CancelBy")
        private Integer jMCancelBy;

        @Expose
        @SerializedName("RT_RouteName")
        private String rTRouteName;

        @Expose
        @SerializedName("JM_Phone1")
        private String jMPhone1;

        @Expose
        @SerializedName("GroupHeader")
        private String groupHeader;

        @Expose
        @SerializedName("JM_Cancel_Remarks")
        private String jMCancelRemarks;

        @Expose
        @SerializedName("BTM_BookingTypeID")
        private Integer bTMBookingTypeID;

        @Expose
        @SerializedName("BM_BranchID")
        private Integer bMBranchID;

        public String getBMBranchCode() {
            return bMBranchCode;
        }

        public String getBUMUserName() {
            return bUMUserName;
        }

        public String getBookingType() {
            return bookingType;
        }

        public String getCancelBranch() {
            return cancelBranch;
        }

        public String getCancelBy() {
            return cancelBy;
        }

        public String getGroupHeader() {
            return groupHeader;
        }

        public String getJMBookingDateTime() {
            return jMBookingDateTime;
        }

        public String getJMCancelDate() {
            return jMCancelDate;
        }

        public String getJMJourneyCityTime() {
            return jMJourneyCityTime;
        }

        public String getJMPassengerName() {
            return jMPassengerName;
        }

        public Double getJMPayableAmount() {
            return jMPayableAmount;
        }

        public String getJMPhone1() {
            return jMPhone1;
        }

        public String getJMSeatList() {
            return jMSeatList;
        }

        public String getJourney() {
            return journey;
        }

        public String getPNRTKT() {
            return pNRTKT;
        }
    }
}
