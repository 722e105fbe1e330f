/*
 * Parses a booking-history reply into a status, a message and a list of bookings. Each booking
 * holds the booking time, PNR number, route, seats and amounts as the server sends them. Gson
 * fills every field through reflection from the JSON key in its annotation, and a key absent from
 * the reply leaves its field null. There is no status getter, so readers of this object see only
 * the message and the bookings.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookingHistoryResponse {

    /**
     * Null rather than empty when the reply carries no data key.
     */
    @Expose
    @SerializedName("data")
    private List<Booking> data = null;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private Integer status;

    /**
     * @return The data
     */
    public List<Booking> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public class Booking {

        @Expose
        @SerializedName("BookingDateTime")
        private String bookingDateTime;
        /**
         * Boxed Integer, so a missing or null PNR reads back as null, not zero, and unboxing it
         * without a check throws.
         */
        @Expose
        @SerializedName("PNRNo")
        private Integer pNRNo;
        @Expose
        @SerializedName("RouteName")
        private String routeName;
        /**
         * Seat numbers arrive as one string rather than a list.
         */
        @Expose
        @SerializedName("SeatNo")
        private String seatNo;
        @Expose
        @SerializedName("TotalAmount")
        private Double totalAmount;
        @Expose
        @SerializedName("TotalSeat")
        private Integer totalSeat;

        /**
         * @return The bookingDateTime
         */
        public String getBookingDateTime() {
            return bookingDateTime;
        }

        /**
         * @return The pNRNo
         */
        public Integer getPNRNo() {
            return pNRNo;
        }

        /**
         * @return The routeName
         */
        public String getRouteName() {
            return routeName;
        }

        /**
         * @return The seatNo
         */
        public String getSeatNo() {
            return seatNo;
        }

        /**
         * @return The totalAmount
         */
        public Double getTotalAmount() {
            return totalAmount;
        }

        /**
         * @return The totalSeat
         */
        public Integer getTotalSeat() {
            return totalSeat;
        }

    }
}
