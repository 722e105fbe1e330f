/*
 * Maps a branch report reply: a message, a status and a list of BranchReport rows, one per branch,
 * with company and branch identity, a date range and money totals. Most amounts arrive as strings,
 * so any arithmetic or formatting falls to callers, who must parse them. Only some fields have
 * getters; the rest are filled by Gson but not readable from outside.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BranchReportResponse {

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("data")
    private List<BranchReport> data = null;

    /**
     * Here the status is a String, not a number, so comparing it with a numeric code needs a parse
     * or a text match.
     */
    @Expose
    @SerializedName("status")
    private String status;

    public List<BranchReport> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public class BranchReport {

        @Expose
        @SerializedName("CompanyAddress")
        private String companyAddress;

        @Expose
        @SerializedName("BranchBookingRefund")
        private String branchBookingRefund;

        @Expose
        @SerializedName("CompanyName")
        private String companyName;

        /**
         * Totals such as GrossTotal, Refund, Cash, Card and NetTotal are held as text exactly as
         * sent, so an empty or non-numeric string reaches callers unchanged.
         */
        @Expose
        @SerializedName("GrossTotal")
        private String grossTotal;

        @Expose
        @SerializedName("Refund")
        private String refund;

        /**
         * Branch and sub-company ids are Integer while CM_CompanyID and UBM_BranchID are Strings,
         * so ids of the same kind can arrive in either form depending on the key.
         */
        @Expose
        @SerializedName("BM_SubCompanyID")
        private Integer bMSubCompanyID;

        @Expose
        @SerializedName("BranchAddress")
        private String branchAddress;

        @Expose
        @SerializedName("BM_BranchID")
        private Integer bMBranchID;

        @Expose
        @SerializedName("FromDate")
        private String fromDate;

        @Expose
        @SerializedName("ToDate")
        private String toDate;

        /**
         * DateRange is a ready-made string alongside FromDate and ToDate, and getDateRange returns
         * it as sent.
         */
        @Expose
        @SerializedName("DateRange")
        private String dateRange;

        @Expose
        @SerializedName("CM_CompanyID")
        private String cMCompanyID;

        @Expose
        @SerializedName("TotalAgentRecharge")
        private String totalAgentRecharge;

        @Expose
        @SerializedName("Card")
        private String card;

        @Expose
        @SerializedName("TotalBranchBooking")
        private String totalBranchBooking;

        /**
         * Long rather than Integer, so user ids beyond the int range still parse.
         */
        @Expose
        @SerializedName("BUM_BranchUserID")
        private Long bumBranchUserID;

        @Expose
        @SerializedName("BranchBookingRefundCharge")
        private String branchBookingRefundCharge;

        @Expose
        @SerializedName("RefundCharge")
        private String refundCharge;

        @Expose
        @SerializedName("Users")
        private String users;

        @Expose
        @SerializedName("NetTotal")
        private String netTotal;

        @Expose
        @SerializedName("BranchName")
        private String branchName;

        @Expose
        @SerializedName("Details")
        private String details;

        @Expose
        @SerializedName("UBM_BranchID")
        private String uBMBranchID;

        /**
         * Typed Object, so Gson keeps whatever JSON shape arrives: a string, a Double for any
         * number, a map for an object, a list for an array, or null.
         */
        @Expose
        @SerializedName("MainBranchName")
        private Object mainBranchName;

        @Expose
        @SerializedName("Cash")
        private String cash;

        public Integer getBMBranchID() {
            return bMBranchID;
        }

        public String getBranchName() {
            return branchName;
        }

        public Long getBumBranchUserID() {
            return bumBranchUserID;
        }

        public String getCard() {
            return card;
        }

        public String getCash() {
            return cash;
        }

        public String getDateRange() {
            return dateRange;
        }

        public String getGrossTotal() {
            return grossTotal;
        }
        public String getUsers() {
            return users;
        }

    }
}
