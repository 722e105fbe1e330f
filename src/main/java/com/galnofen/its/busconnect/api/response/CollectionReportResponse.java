/*
 * Maps a collection-report reply to an envelope of status and message plus a list of
 * CollectionItem rows, which Gson fills and callers read through getters. Every item field, money
 * amounts and seat counts included, is a String, so totals or comparisons need parsing by the
 * caller. A missing key yields null.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollectionReportResponse {

    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Gson replaces this only when a data array is present, so a reply without one leaves
     * getData() returning null rather than an empty list.
     */
    @Expose
    @SerializedName("data")
    private List<CollectionItem> data = null;
    /**
     * No-argument constructor for Gson, so the null initialiser above runs before the JSON values
     * are applied.
     */
    public CollectionReportResponse() {
    }

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CollectionItem> getData() {
        return data;
    }

    /**
     * One report row. It is a non-static inner class, so Java code that creates one needs an
     * enclosing CollectionReportResponse.
     */
    public class CollectionItem {

        @Expose
        @SerializedName("SeatNo")
        private String seatNo;
        /**
         * Every value in this row is text; a JSON number sent under any of these keys is kept as
         * its string form.
         */
        @Expose
        @SerializedName("Commission")
        private String commission;
        @Expose
        @SerializedName("BranchName")
        private String branchName;
        @Expose
        @SerializedName("TotalBaseFare")
        private String totalBaseFare;
        @Expose
        @SerializedName("CommissionAmount")
        private String commissionAmount;
        @Expose
        @SerializedName("JDate")
        private String jDate;
        @Expose
        @SerializedName("GroupHeader")
        private String groupHeader;
        @Expose
        @SerializedName("ToCityName")
        private String toCityName;
        @Expose
        @SerializedName("TotalAmount")
        private String totalAmount;
        /**
         * This value is read through getSeats(), not through a getter named after NetSeat.
         */
        @Expose
        @SerializedName("NetSeat")
        private String netSeat;
        @Expose
        @SerializedName("BaseFare")
        private String baseFare;
        @Expose
        @SerializedName("NetCollection")
        private String netCollection;
        @Expose
        @SerializedName("Amount")
        private String amount;
        @Expose
        @SerializedName("PrintBy")
        private String printBy;
        @Expose
        @SerializedName("TotalSeat")
        private String totalSeat;
        @Expose
        @SerializedName("BranchAddress")
        private String branchAddress;
        @Expose
        @SerializedName("ServiceTax")
        private String serviceTax;
        @Expose
        @SerializedName("JTime")
        private String jTime;
        @Expose
        @SerializedName("TotalCollection")
        private String totalCollection;
        @Expose
        @SerializedName("TotalServiceTax")
        private String totalServiceTax;
        @Expose
        @SerializedName("RouteName")
        private String routeName;
        @Expose
        @SerializedName("BusNo")
        private String busNo;
        @Expose
        @SerializedName("FromCityName")
        private String fromCityName;

        public String getAmount() {
            return amount;
        }

        public String getBaseFare() {
            return baseFare;
        }

        public String getCommission() {
            return commission;
        }

        /**
         * Returns the NetSeat value; TotalSeat has its own getter, getTotalSeat().
         */
        public String getSeats() {
            return netSeat;
        }

        public String getCommissionAmount() {
            return commissionAmount;
        }

        public String getFromCityName() {
            return fromCityName;
        }

        public String getNetCollection() {
            return netCollection;
        }

        public String getSeatNo() {
            return seatNo;
        }

        public String getServiceTax() {
            return serviceTax;
        }

        public String getToCityName() {
            return toCityName;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getTotalBaseFare() {
            return totalBaseFare;
        }

        public String getTotalCollection() {
            return totalCollection;
        }

        public String getTotalSeat() {
            return totalSeat;
        }

        public String getTotalServiceTax() {
            return totalServiceTax;
        }
    }
}
