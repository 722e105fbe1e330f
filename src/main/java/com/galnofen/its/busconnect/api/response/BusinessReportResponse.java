/*
 * Holds a parsed JSON business report: a status and message wrapping a data object with two lists,
 * one row per agent and one summary table. Gson binds each field through its @SerializedName key.
 * Agent rows keep seat and amount totals as BigDecimal and offer formatted, numeric and
 * percent-stripped views of them. Summary rows pass every value through as the server's text.
 */
package com.galnofen.its.busconnect.api.response;

import java.math.BigDecimal;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public class BusinessReportResponse {
    @SerializedName("data")
    private BusinessReportData data;

    @SerializedName("message")
    private String message;

    /**
     * Primitive int, so a response without a "status" key reads as 0 rather than null, unlike the
     * Integer status in the sibling responses.
     */
    @SerializedName("status")
    private int status;

    public BusinessReportData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public static class BusinessReportData {

        @SerializedName("BusinessReport")
        private List<AgentSales> businessReport;
        /**
         * The summary rows bind from the JSON key "Table1". Either list is null when its key is
         * absent.
         */
        @SerializedName("Table1")
        private List<SeatSummary> table1Data;

        public List<AgentSales> getBusinessReport() {
            return businessReport;
        }
        public List<SeatSummary> getTable1Data() {
            return table1Data;
        }

        public static class AgentSales {

            @SerializedName("Agent")
            private String agent;

            @SerializedName("ASP")
            private String asp;

            @SerializedName("SeatPer")
            private String seatPer;

            @SerializedName("SeatsSold")
            private BigDecimal seatsSold;

            @SerializedName("Amountper")
            private String amountper;

            @SerializedName("TotalAmount")
            private BigDecimal totalAmount;

            public String getAsp() {
                return asp;
            }
            public String getAgent() {
                return agent;
            }

            public String getAmountPer() {
                return amountper;
            }
            public String getSeatPer() {
                return seatPer;
            }

            /**
             * Formats with two decimals in the default locale, and Formatter rounds BigDecimal
             * half up, so 12.345 becomes "12.35". A null seatsSold prints "null".
             */
            public String getSeatsSoldFormatted() {
                return String.format("%.2f", seatsSold);
            }

            /**
             * Removes every percent sign, so "45.5%" gives "45.5". Throws NullPointerException
             * when Amountper was absent.
             */
            public String getAmountPercent() {
                return amountper.replace("%", "");
            }

            public String getSeatPercent() {
                return seatPer.replace("%", "");
            }

            /**
             * Goes through the BigDecimal text, so 12.50 becomes 12.5. A null seatsSold yields the
             * text "null", and parseDouble then throws NumberFormatException. Precision beyond a
             * double is lost.
             */
            public Double getSeatsSold() {
                return Double.parseDouble(String.valueOf(seatsSold));
            }

            public Double getTotalAmountValue() {
                return Double.parseDouble(String.valueOf(totalAmount));
            }

            /**
             * Uses the same two-decimal, half-up, locale-dependent formatting as
             * getSeatsSoldFormatted.
             */
            public String getTotalAmountFormatted() {
                return String.format("%.2f", totalAmount);
            }
        }

        public static class SeatSummary {

            /**
             * Unlike AgentSales, every summary value, totals included, stays as the server's text,
             * with no formatting or parsing.
             */
            @SerializedName("TotalSeat")
            private String totalSeat;

            @SerializedName("ASP")
            private String asp;

            @SerializedName("SeatPer")
            private String seatPer;

            @SerializedName("Amountper")
            private String amountper;

            @SerializedName("Total")
            private String total;

            @SerializedName("TotalAmount")
            private String totalAmount;

            public String getAsp() { return asp; }
            public String getAmountPer() {
                return amountper;
            }
            public String getSeatPer() {
                return seatPer;
            }
            public String getTotal() {
                return total;
            }
            public String getTotalAmount() {
                return totalAmount;
            }
            public String getTotalSeat() {
                return totalSeat;
            }
        }
    }
}
