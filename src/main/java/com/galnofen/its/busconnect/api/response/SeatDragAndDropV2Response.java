/*
 * Holds a parsed seat-layout reply: a message, a numeric status and a data object with three
 * lists, namely block status entries, seat count summaries, and seat arrangement records typed as
 * BookingResponse.BookingRecord. Gson fills each field from the JSON key in its @SerializedName,
 * and the inner classes expose only some of their fields through getters.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SeatDragAndDropV2Response {
    @Expose
    @SerializedName(value = "message")
    private String message;

    @Expose
    @SerializedName(value = "status")
    private Integer status;

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public SeatData getData() {
        return data;
    }

    /**
     * Null when the reply omits data or sends null, so callers of getData must check before
     * reading the lists.
     */
    @Expose
    @SerializedName(value = "data")
    private SeatData data;

    public class SeatData {

        public List<StatusInfo> getSeatBlock() {
            return seatBlock;
        }

        public List<SeatSummary> getBookseatList() {
            return bookseatList;
        }

        public List<BookingResponse.BookingRecord> getSeatArrangement() {
            return seatArrangement;
        }

        @Expose
        @SerializedName(value = "SeatBlock")
        private List<StatusInfo> seatBlock = null;

        @Expose
        @SerializedName(value = "BookseatList")
        private List<SeatSummary> bookseatList = null;

        /**
         * Parsed with another response's record type, so any change to that class changes how this
         * list is read.
         */
        @Expose
        @SerializedName(value = "SeatArrangement")
        private List<BookingResponse.BookingRecord> seatArrangement = null;
    }

    public class StatusInfo {

        public String getStatusMSG() {
            return statusMSG;
        }

        @Expose
        @SerializedName(value = "Status")
        private Integer status;

        @Expose
        @SerializedName(value = "StatusMSG")
        private String statusMSG;
    }


    public class SeatSummary {

        public Integer getTotalBookedSeat() {
            return totalBookedSeat;
        }

        public Integer getTotalSeat() {
            return totalSeat;
        }

        @Expose
        @SerializedName(value = "TotalBookedSeat")
        private Integer totalBookedSeat;

        /**
         * Boxed Integer counts stay null when absent instead of reading as 0.
         */
        @Expose
        @SerializedName(value = "TotalSeat")
        private Integer totalSeat;

        /**
         * Kept as one string rather than a list, and it has no getter.
         */
        @Expose
        @SerializedName(value = "SeatList")
        private String seatList;
    }
}
