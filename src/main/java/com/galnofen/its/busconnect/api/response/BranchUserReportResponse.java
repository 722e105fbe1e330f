package com.galnofen.its.busconnect.api.response;

import java.util.List;

/**
 * Response for the branch user report. status is an Integer and may be null.
 */
public class BranchUserReportResponse {

    @m6.a_2
    @m6.c_2("status")
    private Integer status;
    @m6.a_2
    @m6.c_2("message")
    private String message;
    @m6.a_2
    @m6.c_2("data")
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

    /**
     * Holds three independent lists: users, PNR details and branches. Any of them may be null, and
     * nothing here links their rows to each other.
     */
    public class ReportData {

        @m6.a_2
        @m6.c_2("UserList")
        private List<BranchUser> userList;

        @m6.a_2
        @m6.c_2("PNRDetail")
        private List<PnrDetail> pNRDetail;

        @m6.a_2
        @m6.c_2("BranchList")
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
     * One booking row. The money values are of mixed types: TDS, DB_ServiceTax and Commission are
     * Double, while JM_PayableAmount and RefundAmount are strings that must be parsed for
     * arithmetic.
     */
    public class PnrDetail {
        @m6.a_2
        @m6.c_2("JM_B2C_OrderNo")
        private String jMB2COrderNo;

        @m6.a_2
        @m6.c_2("BookedBranchUser")
        private String bookedBranchUser;

        @m6.a_2
        @m6.c_2("JM_PassengerName")
        private String jMPassengerName;

        /**
         * BTM_BookingTypeID is an Integer here, but BookingTypeID in BookingDetailsResponse is a
         * String, so convert before comparing the two.
         */
        @m6.a_2
        @m6.c_2("BTM_BookingTypeID")
        private Integer bTMBookingTypeID;

        @m6.a_2
        @m6.c_2("CAM_SetAgentName")
        private String cAMSetAgentName;

        @m6.a_2
        @m6.c_2("BookingDate")
        private String bookingDate;

        /**
         * This field is declared as Object, so its runtime type depends on whatever fills it.
         * Check with instanceof before casting.
         */
        @m6.a_2
        @m6.c_2("WCD_Walletkey")
        private Object wCDWalletkey;

        @m6.a_2
        @m6.c_2("TDS")
        private Double tDS;

        @m6.a_2
        @m6.c_2("JM_PNRNO")
        private String jMPNRNO;

        /**
         * Branch IDs differ in type: BookedBranchID is a String, BM_BranchID here is an Integer,
         * and BranchInfo holds BM_BranchID as a String. Matching a row to a branch needs a
         * conversion.
         */
        @m6.a_2
        @m6.c_2("BookedBranchID")
        private String bookedBranchID;

        @m6.a_2
        @m6.c_2("RM_RouteNamedisplay")
        private String rMRouteNamedisplay;

        @m6.a_2
        @m6.c_2("DB_ServiceTax")
        private Double dBServiceTax;

        @m6.a_2
        @m6.c_2("JM_Phone1")
        private String jMPhone1;

        @m6.a_2
        @m6.c_2("CAM_IsOnline")
        private String cAMIsOnline;

        @m6.a_2
        @m6.c_2("UM_UserID")
        private Integer uMUserID;

        @m6.a_2
        @m6.c_2("JM_PayableAmount")
        private String jMPayableAmount;

        @m6.a_2
        @m6.c_2("AgentBranchID")
        private Integer agentBranchID;

        @m6.a_2
        @m6.c_2("BookedUserID")
        private String bookedUserID;

        @m6.a_2
        @m6.c_2("FromToCity")
        private String fromToCity;

        @m6.a_2
        @m6.c_2("Commission")
        private Double commission;

        @m6.a_2
        @m6.c_2("RefundAmount")
        private String refundAmount;

        @m6.a_2
        @m6.c_2("BM_BranchID")
        private Integer bMBranchID;

        @m6.a_2
        @m6.c_2("CM_CompanyID")
        private Integer cMCompanyID;

        @m6.a_2
        @m6.c_2("ConfirmBranchCode")
        private String confirmBranchCode;

        @m6.a_2
        @m6.c_2("BookedBranchCode")
        private String bookedBranchCode;

        @m6.a_2
        @m6.c_2("JM_BookedBy_CM_CompanyID")
        private Integer jMBookedByCMCompanyID;

        @m6.a_2
        @m6.c_2("ConfirmBranchUser")
        private String confirmBranchUser;

        @m6.a_2
        @m6.c_2("JM_JourneyCityTime")
        private String jMJourneyCityTime;

        @m6.a_2
        @m6.c_2("AgentUserID")
        private Integer agentUserID;

        @m6.a_2
        @m6.c_2("BookedBranch")
        private String bookedBranch;

        @m6.a_2
        @m6.c_2("JourneyDate")
        private String journeyDate;

        @m6.a_2
        @m6.c_2("JM_TotalPassengers")
        private Integer jMTotalPassengers;

        @m6.a_2
        @m6.c_2("ConfirmBranch")
        private String confirmBranch;

        @m6.a_2
        @m6.c_2("JM_SeatList")
        private String jMSeatList;

        @m6.a_2
        @m6.c_2("JM_PGType")
        private Integer jMPGType;

        @m6.a_2
        @m6.c_2("BookingStatus")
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
     * The branch user ID here is a String. In PnrDetail, UM_UserID and AgentUserID are Integers
     * while BookedUserID is a String, so convert before matching users.
     */
    public class BranchUser{
        @m6.a_2
        @m6.c_2("BUM_FullName")
        private String bUMFullName;

        @m6.a_2
        @m6.c_2("BUM_BranchUserID")
        private String bUMBranchUserID;

        public String getBUMBranchUserID() {
            return bUMBranchUserID;
        }

        public String getBUMFullName() {
            return bUMFullName;
        }
    }
    public class BranchInfo {

        @m6.a_2
        @m6.c_2("BM_BranchID")
        private String bMBranchID;
        @m6.a_2
        @m6.c_2("BM_BranchName")
        private String bMBranchName;

        public String getBMBranchID() {
            return bMBranchID;
        }

        public String getBMBranchName() {
            return bMBranchName;
        }
    }
}
