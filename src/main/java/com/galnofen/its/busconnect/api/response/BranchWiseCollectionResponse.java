/*
 * Models the branch-wise collection reply. Gson maps message, status and data, and data is parsed
 * into BranchReport rows whose keys must match the annotated names exactly, so a key arriving
 * under another spelling leaves the matching field null. Callers read the envelope through its
 * three getters. Each row can be read only for branch name, card, cash and gross total; the
 * refund, recharge, booking and users fields are filled but not exposed.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BranchWiseCollectionResponse {

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("data")
    private List<BranchReport> data = null;

    public List<BranchReport> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public class BranchReport {
        @Expose
        @SerializedName("BM_BranchID")
        private Integer bMBranchID;
        @Expose
        @SerializedName("BranchAddress")
        private String branchAddress;
        @Expose
        @SerializedName("BranchBookingRefund")
        private Double branchBookingRefund;
        @Expose
        @SerializedName("BranchBookingRefundCharge")
        private Double branchBookingRefundCharge;
        @Expose
        @SerializedName("BranchName")
        private String branchName;
        /**
         * CM_CompanyID and UBM_BranchID are read as text, whereas BM_BranchID is an Integer, so
         * comparing the two branch ids needs a conversion first.
         */
        @Expose
        @SerializedName("CM_CompanyID")
        private String cMCompanyID;
        /**
         * Card and Cash are strings while GrossTotal is a Double. For example, a row with Card
         * "120.50" and GrossTotal 300.0 needs Double.parseDouble on the card value before any
         * arithmetic.
         */
        @Expose
        @SerializedName("Card")
        private String card;
        @Expose
        @SerializedName("Cash")
        private String cash;
        @Expose
        @SerializedName("CompanyAddress")
        private String companyAddress;
        @Expose
        @SerializedName("CompanyName")
        private String companyName;
        @Expose
        @SerializedName("DateRange")
        private String dateRange;
        @Expose
        @SerializedName("Details")
        private String details;
        @Expose
        @SerializedName("FromDate")
        private String fromDate;
        @Expose
        @SerializedName("GrossTotal")
        private Double grossTotal;
        @Expose
        @SerializedName("MainBranchName")
        private String mainBranchName;
        @Expose
        @SerializedName("NetTotal")
        private Double netTotal;
        @Expose
        @SerializedName("Refund")
        private Double refund;
        @Expose
        @SerializedName("RefundCharge")
        private Double refundCharge;
        @Expose
        @SerializedName("ToDate")
        private String toDate;
        @Expose
        @SerializedName("TotalAgentRecharge")
        private Double totalAgentRecharge;
        @Expose
        @SerializedName("TotalBranchBooking")
        private Double totalBranchBooking;
        @Expose
        @SerializedName("UBM_BranchID")
        private String uBMBranchID;
        @Expose
        @SerializedName("Users")
        private String users;

        public String getBranchName() {
            return branchName;
        }

        public String getCard() {
            return card;
        }

        public String getCash() {
            return cash;
        }

        public Double getGrossTotal() {
            return grossTotal;
        }
    }
}
