package com.galnofen.its.busconnect.api.response;

import java.util.List;
import m6.a_2;
import m6.c_2;

/**
 * Unlike the other wrappers, data is a single object, not a list.
 */
public class SeatLayoutResponse {

    @c_2("data")
    @a_2
    private SeatLayout data;
    @c_2("message")
    @a_2
    private String message;
    @c_2("status")
    @a_2
    private Integer status;

    public SeatLayout getData() {
        return data;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * The seat rows reuse BookingResponse.BookingRecord. Booked seats and blocked seats stay as
     * untyped List<Object>, so callers must cast each element.
     */
    public class SeatLayout {

        @c_2("SeatArrangement")
        @a_2
        private List<BookingResponse.BookingRecord> seatArrangement;
        @c_2("BookseatList")
        @a_2
        private List<Object> bookseatList;
        @c_2("SeatBlock")
        @a_2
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
