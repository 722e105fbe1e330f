/*
 * Parses the dashboard reply: a status, a message, and a data object with a list of per-day detail
 * rows and a list of sales-summary header/amount pairs. Almost every detail value, including
 * revenue, loss and occupancy figures, arrives as a string already formatted by the server, so
 * callers must parse it before doing arithmetic. Gson fills each field from the exact,
 * case-sensitive key in its annotation, and several getters are named differently from their keys.
 * Reading goes getData, then getBusConnectDashBoardDetail or getSalesSummary, then the row
 * getters, and any step may return null.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DashboardDetailResponse {


    public class DashboardDetail {
        /**
         * Per-day row of the dashboard. Fields without a getter, such as loss, lossInCr, lossInM,
         * requestDate, revenueInCr, revenueInM, bookedSeat and totalSeats, are filled by parsing
         * but cannot be read through this class.
         */
        @Expose
        @SerializedName("CancelSchedule")
        private String cancelSchedule;
        @Expose
        @SerializedName("Color")
        private String color;
        @Expose
        @SerializedName("DateText")
        private String dateText;
        @Expose
        @SerializedName("DayText")
        private String dayText;
        @Expose
        @SerializedName("Loss")
        private Double loss;
        @Expose
        @SerializedName("LossInCr")
        private String lossInCr;
        @Expose
        @SerializedName("LossInCrAmount")
        private String lossInCrAmount;
        @Expose
        @SerializedName("LossInM")
        private String lossInM;
        @Expose
        @SerializedName("Occupancy")
        private String occupancy;
        @Expose
        @SerializedName("OccupancyValue")
        private String occupancyValue;
        @Expose
        @SerializedName("PendingSeats")
        private String pendingSeats;
        @Expose
        @SerializedName("RequestDate")
        private String requestDate;
        @Expose
        @SerializedName("Revenue")
        private String revenue;
        @Expose
        @SerializedName("RevenueInCr")
        private String revenueInCr;
        @Expose
        @SerializedName("RevenueInM")
        private String revenueInM;
        @Expose
        @SerializedName("RevenueWithComma")
        private String revenueWithComma;
        /**
         * Mapped from the key TBusschedule and read through getTotalBusSchedule, so renaming the
         * field does not change which key it reads.
         */
        @Expose
        @SerializedName("TBusschedule")
        private String totalBusScedule;
        @Expose
        @SerializedName("Tschedule")
        private String TSchedule;
        /**
         * Filled from the TotalConfirm key, although the field and its getter say ConfirmPending.
         */
        @Expose
        @SerializedName("TotalConfirm")
        private String totalConfirmPending;
        @Expose
        @SerializedName("TotalPending")
        private String totalPending;
        /**
         * Read through getTotalSchedule, while TSchedule above comes from the separate key
         * Tschedule and is read through getTSchedule.
         */
        @Expose
        @SerializedName("TotalScedule")
        private String totalScedule;
        @Expose
        @SerializedName("BookedSeat")
        private Integer bookedSeat;
        @Expose
        @SerializedName("TotalSeats")
        private Integer totalSeats;

        public String getCancelSchedule() {
            return cancelSchedule;
        }

        public String getColor() {
            return color;
        }

        public String getDateText() {
            return dateText;
        }

        public String getDayText() {
            return dayText;
        }

        public String getLossInCrAmount() {
            return lossInCrAmount;
        }

        public String getOccupancy() {
            return occupancy;
        }

        public String getOccupancyValue() {
            return occupancyValue;
        }

        public String getRevenue() {
            return revenue;
        }

        public String getRevenueWithComma() {
            return revenueWithComma;
        }

        public String getTSchedule(){return TSchedule;}

        public String getTotalBusSchedule() {
            return totalBusScedule;
        }


        public String getTotalConfirmPending() {
            return totalConfirmPending;
        }

        public String getTotalPending() {
            return totalPending;
        }

        public String getPendingSeats() {
            return pendingSeats;
        }

        public String getTotalSchedule() {
            return totalScedule;
        }

    }

    public class SalesSummary {

        @Expose
        @SerializedName("Amount")
        private String amount;
        @Expose
        @SerializedName("Header")
        private String header;

        public String getAmount() {
            return amount;
        }

        public String getHeader() {
            return header;
        }

    }
    public class DashboardData {

        /**
         * The JSON key ends in a capital S, and dropping it or changing its case leaves this list
         * null.
         */
        @Expose
        @SerializedName("GetBusConnectDashBoardDetailS")
        private List<DashboardDetail> getBusConnectDashBoardDetail;
        @Expose
        @SerializedName("SalesSummary")
        private List<SalesSummary> salesSummary;

        /**
         * @return The getBusConnectDashBoardDetail
         */
        public List<DashboardDetail> getBusConnectDashBoardDetail() {
            return getBusConnectDashBoardDetail;
        }


        public List<SalesSummary> getSalesSummary() {
            return salesSummary;
        }

    }
    @Expose
    @SerializedName("data")
    private DashboardData data;

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private Integer status;


    public DashboardData getData() {
        return data;
    }


    public String getMessage() {
        return message;
    }


    public Integer getStatus() {
        return status;
    }


}
