/*
 * Reads a reply whose data array holds one RangeSummary per range, each giving per-range totals
 * and averages alongside overall All figures, with status and message beside them. No arithmetic
 * happens here, and the getters return the parsed text.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RangeSummaryResponse {

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status")
    private Integer status;

    /**
     * Remains null when data is absent, so callers must check before iterating.
     */
    @Expose
    @SerializedName("data")
    private java.util.List<RangeSummary> data = null;

    public java.util.List<RangeSummary> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Amounts, counts and averages are declared as String except AveragePerSeat, so numeric JSON
     * values for the others are kept as text and must be parsed before any sums.
     */
    public class RangeSummary {
        @Expose
        @SerializedName("TotalAmount")
        private String totalAmount;

        /**
         * AveragePerSeat is read as a Double, so a non-numeric value here makes the whole reply
         * fail to parse, unlike the String fields.
         */
        @Expose
        @SerializedName("AveragePerSeat")
        private Double averagePerSeat;

        @Expose
        @SerializedName("TotalTickets")
        private String totalTickets;

        @Expose
        @SerializedName("AllAverage")
        private String allAverage;

        @Expose
        @SerializedName("AllTicketTotal")
        private String allTicketTotal;

        @Expose
        @SerializedName("RangeName")
        private String rangeName;

        @Expose
        @SerializedName("Record")
        private String record;

        @Expose
        @SerializedName("AllTotalAmount")
        private String allTotalAmount;

        public String getAllAverage() {
            return allAverage;
        }

        public String getAllTicketTotal() {
            return allTicketTotal;
        }

        public String getAllTotalAmount() {
            return allTotalAmount;
        }

        public String getRangeName() {
            return rangeName;
        }

        public String getRecord() {
            return record;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getTotalTickets() {
            return totalTickets;
        }
    }
}
