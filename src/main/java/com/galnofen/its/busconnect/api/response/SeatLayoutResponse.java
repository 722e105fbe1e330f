/*
 * Parses a seat layout reply whose "data" is a single object, not a list, holding the seat
 * arrangement, booked seats and blocked seats.
 */
package com.galnofen.its.busconnect.api.response;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeatLayoutResponse {

    @SerializedName("data")
    @Expose
    private SeatLayout data;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private Integer status;

    public SeatLayout getData() {
        return data;
    }

    public Integer getStatus() {
        return status;
    }

    public class SeatLayout {

        @SerializedName("SeatArrangement")
        @Expose
        private List<BookingResponse.BookingRecord> seatArrangement;
        @SerializedName("BookseatList")
        @Expose
        private List<Object> bookseatList;
        /**
         * Typed as Object, so Gson yields maps, lists, strings, Doubles or booleans, and callers
         * must cast.
         */
        @SerializedName("SeatBlock")
        @Expose
        private List<Object> seatBlock;

        public List<BookingResponse.BookingRecord> getSeatArrangement()
        {
            return seatArrangement;
        }

        public List<Object> getSeatBlock() {
            return seatBlock;
        }
    }
}
