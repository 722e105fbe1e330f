/*
 * Models a branch-user report reply that Gson builds from JSON: a status and message envelope
 * whose data object carries three independent lists, found under UserList, PNRDetail and
 * BranchList. Nothing here links a PnrDetail to its BranchUser or BranchInfo, so any join by ID is
 * left to callers. Every class exposes read-only getters over fields that Gson sets by reflection.
 * Any list, object or value missing from the JSON stays null.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BranchUserReportResponse {

    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * A single object, not a list as in the booking response. It is null if the reply has no data
     * key, and then a chained getData().getUserList() throws NullPointerException.
     */
    @Expose
    @SerializedName("data")
    private ReportData data;


    public ReportData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public class ReportData {

        /**
         * Each of these lists is null, not empty, when its key is missing from the data object.
         */
        @Expose
        @SerializedName("UserList")
        private List<BranchUser> userList;

        @Expose
        @SerializedName("PNRDetail")
        private List<PnrDetail> pNRDetail;

        @Expose
        @SerializedName("BranchList")
        private List<BranchInfo> branchList;

        public List<BranchInfo> getBranchList() {
            return branchList;
        }

        public List<PnrDetail> getPNRDetail() {
            return pNRDetail;
        }

        public List<BranchUser> getUserList() {
            return userList;
        }
    }

    /**
     * One booking row from PNRDetail. Identifiers mix types: BM_BranchID and UM_UserID are Integer
     * here, while BookedBranchID and BookedUserID are String, so matching them against each other
     * or against BranchInfo needs a conversion first.
     */
    public class PnrDetail {
        @Expose
        @SerializedName("JM_B2C_OrderNo")
        private String jMB2COrderNo;

        @Expose
        @SerializedName("BookedBranchUser")
        private String bookedBranchUser;

        @Expose
        @SerializedName("JM_PassengerName")
        private String jMPassengerName;

        @Expose
        @SerializedName("BTM_BookingTypeID")
        private Integer bTMBookingTypeID;

        @Expose
        @SerializedName("CAM_SetAgentName")
        private String cAMSetAgentName;

        @Expose
        @SerializedName("BookingDate")
        private String bookingDate;

        /**
         * Typed as Object, so Gson picks the Java type from the JSON token: a string gives String,
         * a number gives Double, an object gives a map, an array gives a list, and null stays
         * null.
         */
        @Expose
        @SerializedName("WCD_Walletkey")
        private Object wCDWalletkey;

        @Expose
        @SerializedName("TDS")
        private Double tDS;

        @Expose
        @SerializedName("JM_PNRNO")
        private String jMPNRNO;

        @Expose
        @SerializedName("BookedBranchID")
        private String bookedBranchID;

        @Expose
        @SerializedName("RM_RouteNamedisplay")
        private String rMRouteNamedisplay;

        @Expose
        @SerializedName("DB_ServiceTax")
        private Double dBServiceTax;

        @Expose
        @SerializedName("JM_Phone1")
        private String jMPhone1;

        @Expose
        @SerializedName("CAM_IsOnline")
        private String cAMIsOnline;

        @Expose
        @SerializedName("UM_UserID")
        private Integer uMUserID;

        /**
         * Payable and refund amounts are strings, while commission, TDS and service tax are
         * Double, so totals that combine them must parse these two first.
         */
        @Expose
        @SerializedName("JM_PayableAmount")
        private String jMPayableAmount;

        @Expose
        @SerializedName("AgentBranchID")
        private Integer agentBranchID;

        @Expose
        @SerializedName("BookedUserID")
        private String bookedUserID;

        @Expose
        @SerializedName("FromToCity")
        private String fromToCity;

        @Expose
        @SerializedName("Commission")
        private Double commission;

        @Expose
        @SerializedName("RefundAmount")
        private String refundAmount;

        /**
         * Same JSON key as BranchInfo's branch ID, but bound to Integer here and to String there.
         */
        @Expose
        @SerializedName("BM_BranchID")
        private Integer bMBranchID;

        @Expose
        @SerializedName("CM_CompanyID")
        private Integer cMCompanyID;

        @Expose
        @SerializedName("ConfirmBranchCode")
        private String confirmBranchCode;

        @Expose
        @SerializedName("BookedBranchCode")
        private String bookedBranchCode;

        @Expose
        @SerializedName("JM_BookedBy_CM_CompanyID")
        private Integer jMBookedByCMCompanyID;

        @Expose
        @SerializedName("ConfirmBranchUser")
        private String confirmBranchUser;

        @Expose
        @SerializedName("JM_JourneyCityTime")
        private String jMJourneyCityTime;

        @Expose
        @SerializedName("AgentUserID")
        private Integer agentUserID;

        @Expose
        @SerializedName("BookedBranch")
        private String bookedBranch;

        @Expose
        @SerializedName("JourneyDate")
        private String journeyDate;

        @Expose
        @SerializedName("JM_TotalPassengers")
        private Integer jMTotalPassengers;

        @Expose
        @SerializedName("ConfirmBranch")
        private String confirmBranch;

        @Expose
        @SerializedName("JM_SeatList")
        private String jMSeatList;

        @Expose
        @SerializedName("JM_PGType")
        private Integer jMPGType;

        @Expose
        @SerializedName("BookingStatus")
        private String bookingStatus;

        public String getBookingDate() {
            return bookingDate;
        }

        public String getBookingStatus() {
            return bookingStatus;
        }

        public String getBookedBranch() {
            return bookedBranch;
        }

        public String getBookedBranchID() {
            return bookedBranchID;
        }

        public String getBookedBranchUser() {
            return bookedBranchUser;
        }

        public String getBookedUserID() {
            return bookedUserID;
        }

        public String getCAMIsOnline() {
            return cAMIsOnline;
        }

        public String getCAMSetAgentName() {
            return cAMSetAgentName;
        }

        public Integer getCMCompanyID() {
            return cMCompanyID;
        }

        public String getFromToCity() {
            return fromToCity;
        }

        public Integer getJMBookedByCMCompanyID() {
            return jMBookedByCMCompanyID;
        }

        public String getJMJourneyCityTime() {
            return jMJourneyCityTime;
        }

        public String getJMPNRNO() {
            return jMPNRNO;
        }

        public String getJMPassengerName() {
            return jMPassengerName;
        }

        public String getJMPayableAmount() {
            return jMPayableAmount;
        }

        public String getJMPhone1() {
            return jMPhone1;
        }

        public String getJMSeatList() {
            return jMSeatList;
        }

        public Integer getJMTotalPassengers() {
            return jMTotalPassengers;
        }

        public String getJourneyDate() {
            return journeyDate;
        }

        public String getRMRouteNamedisplay() {
            return rMRouteNamedisplay;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

    }

    /**
     * A name and ID pair from UserList; the ID is a String.
     */
    public class BranchUser{
        @Expose
        @SerializedName("BUM_FullName")
        private String bUMFullName;

        @Expose
        @SerializedName("BUM_BranchUserID")
        private String bUMBranchUserID;

        public String getBUMBranchUserID() {
            return bUMBranchUserID;
        }

        public String getBUMFullName() {
            return bUMFullName;
        }
    }
    /**
     * A branch from BranchList. BM_BranchID is a String here, so a PnrDetail's Integer BM_BranchID
     * must be converted before an equality check; for example, String.valueOf(5) gives "5", which
     * equals "5" here.
     */
    public class BranchInfo {

        @Expose
        @SerializedName("BM_BranchID")
        private String bMBranchID;
        @Expose
        @SerializedName("BM_BranchName")
        private String bMBranchName;

        public String getBMBranchID() {
            return bMBranchID;
        }

        public String getBMBranchName() {
            return bMBranchName;
        }
    }
}
