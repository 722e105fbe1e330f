/*
 * Maps a route booking report reply: a message, a status and a list of BookingReportItem rows,
 * each naming a company, route, journey date, bus, seat, passenger and amounts. Every row field
 * has a getter, so callers read the report as flat rows; each row also carries GroupByType and
 * OrderBY values for the caller to use.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RouteBookingReportResponse {

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Null when data is absent, so callers must check before iterating.
     */
    @Expose
    @SerializedName("data")
    private List<BookingReportItem> data = null;

    @Expose
    @SerializedName("status")
    private Integer status;

    public List<BookingReportItem> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public class BookingReportItem {

        @Expose
        @SerializedName("CompanyName")
        private String companyName;

        /**
         * A raw string returned unchanged.
         */
        @Expose
        @SerializedName("GroupByType")
        private String groupByType;

        /**
         * Amount and TotalAmount are boxed Doubles that are null when absent; summing them needs
         * null checks and accepts binary rounding, for example 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        @Expose
        @SerializedName("Amount")
        private Double amount;

        @Expose
        @SerializedName("SeatNo")
        private String seatNo;

        @Expose
        @SerializedName("ToCityName")
        private String toCityName;

        @Expose
        @SerializedName("TotalAmount")
        private Double totalAmount;

        @Expose
        @SerializedName("CompanyAddress")
        private String companyAddress;

        @Expose
        @SerializedName("RouteName")
        private String routeName;

        /**
         * An Integer that is null if absent, so sorting by it needs a rule for null values.
         */
        @Expose
        @SerializedName("OrderBY")
        private Integer orderBY;

        /**
         * JDate and RouteTime stay as server strings; nothing here parses dates.
         */
        @Expose
        @SerializedName("JDate")
        private String jDate;

        @Expose
        @SerializedName("Memo")
        private String memo;

        /**
         * An Integer seat count, null when absent, whereas SeatNo is text.
         */
        @Expose
        @SerializedName("TotalSeat")
        private Integer totalSeat;

        @Expose
        @SerializedName("RouteTime")
        private String routeTime;

        @Expose
        @SerializedName("RouteFromCity")
        private String routeFromCity;

        @Expose
        @SerializedName("BM_BusNo")
        private String bMBusNo;

        @Expose
        @SerializedName("RouteToCity")
        private String routeToCity;

        @Expose
        @SerializedName("FromCityName")
        private String fromCityName;

        @Expose
        @SerializedName("PassengerName")
        private String passengerName;

        public Double getAmount() {
            return amount;
        }

        public String getBMBusNo() {
            return bMBusNo;
        }

        public String getSeatNo() {
            return seatNo;
        }

        public String getToCityName() {
            return toCityName;
        }

        public Double getTotalAmount() {
            return totalAmount;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public Integer getOrderBY() {
            return orderBY;
        }

        public String getMemo() {
            return memo;
        }

        public Integer getTotalSeat() {
            return totalSeat;
        }

        public String getRouteTime() {
            return routeTime;
        }

        public String getRouteFromCity() {
            return routeFromCity;
        }

        public String getRouteToCity() {
            return routeToCity;
        }

        public String getJDate() {
            return jDate;
        }

        public String getCompanyName() {
            return companyName;
        }
        public String getGroupByType() {
            return groupByType;
        }

        public String getFromCityName() {
            return fromCityName;
        }

        public String getPassengerName() {
            return passengerName;
        }

    }
}
