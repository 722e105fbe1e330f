/*
 * Maps a seat availability reply in which data is one object rather than a list. SeatData holds a
 * list of RouteSeat totals for the whole route and a list of SubRouteSeat rows per sub-route.
 * Callers read getData, then each list, then each row's fields. All seat counts arrive as strings.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SeatAvailabilityResponse {

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * A single object that is null when the key is missing; in that case
     * getData().getRouteSeatDetail() would throw.
     */
    @Expose
    @SerializedName("data")
    private SeatData data;

    @Expose
    @SerializedName("status")
    private Integer status;

    public SeatData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Every count here is a String, so a caller that adds or compares counts must parse them first
     * and handle empty or non-numeric text.
     */
    public class RouteSeat {

        @Expose
        @SerializedName("TotalSeat")
        private String totalSeat;

        @Expose
        @SerializedName("TotalEmptySleeper")
        private String totalEmptySleeper;

        @Expose
        @SerializedName("EmptySeat")
        private String emptySeat;

        @Expose
        @SerializedName("EmptySleeper")
        private String emptySleeper;

        @Expose
        @SerializedName("BookedSeat")
        private String bookedSeat;

        @Expose
        @SerializedName("TotalEmptySeat")
        private String totalEmptySeat;

        public String getTotalSeat() {
            return totalSeat;
        }

        public String getTotalEmptySleeper() {
            return totalEmptySleeper;
        }

        public String getEmptySeat() {
            return emptySeat;
        }

        public String getEmptySleeper() {
            return emptySleeper;
        }

        public String getBookedSeat() {
            return bookedSeat;
        }

        public String getTotalEmptySeat() {
            return totalEmptySeat;
        }

    }

    public class SubRouteSeat {

        @Expose
        @SerializedName("RMC_SrNo")
        private Integer rMCSrNo;

        @Expose
        @SerializedName("SubRoute")
        private String subRoute;

        /**
         * SeatNo and TotalPassengers are text, so TotalPassengers must be parsed before it is used
         * as a number.
         */
        @Expose
        @SerializedName("SeatNo")
        private String seatNo;

        @Expose
        @SerializedName("TotalPassengers")
        private String totalPassengers;

        public String getSeatNo() {
            return seatNo;
        }

        public String getSubRoute() {
            return subRoute;
        }

        public String getTotalPassengers() {
            return totalPassengers;
        }

    }

    public class SeatData {

        /**
         * Either list is null when its key is absent.
         */
        @Expose
        @SerializedName("SubRouteSeatDetail")
        private List<SubRouteSeat> subRouteSeatDetail;

        @Expose
        @SerializedName("RouteSeatDetail")
        private List<RouteSeat> routeSeatDetail;

        public List<RouteSeat> getRouteSeatDetail() {
            return routeSeatDetail;
        }

        public List<SubRouteSeat> getSubRouteSeatDetail() {
            return subRouteSeatDetail;
        }

    }
}
