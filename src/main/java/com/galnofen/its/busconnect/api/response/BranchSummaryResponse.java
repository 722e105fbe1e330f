/*
 * Holds one parsed branch summary reply. Gson fills the top-level message, status and data keys,
 * and data becomes a list of BranchSummary rows, one per branch, which callers read through the
 * four row getters. Only status and data can be read from outside. The envelope message and most
 * row fields are filled but have no getter here.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BranchSummaryResponse {

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("data")
    private List<BranchSummary> data = null;

    public List<BranchSummary> getData() {
        return data;
    }

    public Integer getStatus() {
        return status;
    }

    public class BranchSummary {
        @Expose
        @SerializedName("BM_BranchID")
        private Integer bMBranchID;
        @Expose
        @SerializedName("BranchAddress")
        private String branchAddress;
        @Expose
        @SerializedName("BranchName")
        private String branchName;
        /**
         * Card and Cash are kept as text, while GrossTotal, NetTotal and Refund are numbers. A
         * caller adding card to cash must parse both, and a numeric JSON value for either still
         * lands here as its string form.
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
        @SerializedName("FromDate")
        private String fromDate;
        @Expose
        @SerializedName("GrossTotal")
        private Double grossTotal;
        /**
         * Declared as Object, so Gson keeps whatever JSON shape arrives: a string, a number as a
         * Double, a map for an object or a list for an array.
         */
        @Expose
        @SerializedName("MainBranchName")
        private Object mainBranchName;
        @Expose
        @SerializedName("NetTotal")
        private Double netTotal;
        @Expose
        @SerializedName("Refund")
        private Double refund;
        @Expose
        @SerializedName("ToDate")
        private String toDate;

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
