package com.galnofen.its.busconnect.api.response;

import java.math.BigDecimal;
import java.util.List;
import m6.c_2;

/**
 * status is a primitive int, so it reads 0 when never assigned, never null.
 */
public class BusinessReportResponse {
    @c_2("data")
    private BusinessReportData data;

    @c_2("message")
    private String message;

    @c_2("status")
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

    /**
     * A static nested class, so it can be created without an enclosing response, unlike the inner
     * classes in the other wrappers.
     */
    public static class BusinessReportData {

        @c_2("BusinessReport")
        private List<AgentSales> businessReport;
        @c_2("Table1")
        private List<SeatSummary> table1Data;

        public List<AgentSales> getBusinessReport() {
            return businessReport;
        }
        public List<SeatSummary> getTable1Data() {
            return table1Data;
        }

        public static class AgentSales {

            @c_2("Agent")
            private String agent;

            @c_2("ASP")
            private String asp;

            @c_2("SeatPer")
            private String seatPer;

            @c_2("SeatsSold")
            private BigDecimal seatsSold;

            @c_2("Amountper")
            private String amountper;

            @c_2("TotalAmount")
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
             * Rounds to two places HALF_UP in the default locale, so 12.345 gives "12.35", and
             * some locales use a comma separator. A null value prints "null".
             */
            public String getSeatsSoldFormatted() {
                return String.format("%.2f", seatsSold);
            }

            /**
             * Strips every "%", so "45.5%" becomes "45.5". Throws NullPointerException if
             * Amountper is absent.
             */
            public String getAmountPercent() {
                return amountper.replace("%", "");
            }

            public String getSeatPercent() {
                return seatPer.replace("%", "");
            }

            /**
             * Goes through text: if seatsSold is null, valueOf gives "null", and parseDouble then
             * throws NumberFormatException.
             */
            public Double getSeatsSold() {
                return Double.parseDouble(String.valueOf(seatsSold));
            }

            public Double getTotalAmountValue() {
                return Double.parseDouble(String.valueOf(totalAmount));
            }

            public String getTotalAmountFormatted() {
                return String.format("%.2f", totalAmount);
            }
        }

        /**
         * Summary row where every figure, including totals and percentages, stays as unparsed
         * text.
         */
        public static class SeatSummary {

            @c_2("TotalSeat")
            private String totalSeat;

            @c_2("ASP")
            private String asp;

            @c_2("SeatPer")
            private String seatPer;

            @c_2("Amountper")
            private String amountper;

            @c_2("Total")
            private String total;

            @c_2("TotalAmount")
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
