/*
 * Maps a route detail reply whose data object wraps a RouteDetail array of seat rows. Each row
 * carries pickup and drop names and ids, who booked it, a journey start date, a time value, a seat
 * number and a total seat count. Setters can overwrite the seat number, booker and total. Because
 * the row class is static, code can also build rows itself without a parsed response.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RouteDetailResponse {

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("data")
    private RouteDetailData data;

    public RouteDetailData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public class RouteDetailData {

        @Expose
        @SerializedName("RouteDetail")
        private List<RouteSeatDetail> routeDetail;

        public List<RouteSeatDetail> getRouteDetail() {
            return routeDetail;
        }
    }

    /**
     * Static, so new RouteSeatDetail() works anywhere, while RouteDetailData, being inner, needs
     * an enclosing response.
     */
    public static class RouteSeatDetail {

        @Expose
        @SerializedName("DropId")
        private String DropId;
        @Expose
        @SerializedName("DropName")
        private String DropName;
        @Expose
        @SerializedName("PickupId")
        private String PickupId;
        @Expose
        @SerializedName("PickupName")
        private String PickupName;
        @Expose
        @SerializedName("BookedBy")
        private String bookedBy;
        /**
         * The date stays the server's string; no format is applied here, so parsing it is up to
         * the caller.
         */
        @Expose
        @SerializedName("JM_JourneyStartDate")
        private String jMJourneyStartDate;
        @Expose
        @SerializedName("RT_Time")
        private Integer rTTime;
        @Expose
        @SerializedName("SeatNo")
        private String seatNo;
        /**
         * Boxed Integer, so it is null when the key is missing, and getTotalSeats() must be
         * null-checked before arithmetic.
         */
        @Expose
        @SerializedName("TotalSeats")
        private Integer totalSeats;

        public String getBookedBy() {
            return bookedBy;
        }

        public String getDropName() {
            return DropName;
        }

        public String getPickupName() {
            return PickupName;
        }

        public String getSeatNo() {
            return seatNo;
        }

        public Integer getTotalSeats() {
            return totalSeats;
        }

        /**
         * Setters change only the booker, seat and total; pickup, drop, date and time keep their
         * parsed values.
         */
        public void setBookedBy(String bookedBy) {
            this.bookedBy = bookedBy;
        }

        public void setSeatNo(String seatNo) {
            this.seatNo = seatNo;
        }

        public void setTotalSeats(Integer totalSeats) {
            this.totalSeats = totalSeats;
        }

    }
}
