/*
 * Decodes a reply listing booking types, each with an ID, a name and a colour, all carried as
 * Strings, alongside the reply's status and message.
 */
package com.galnofen.its.busconnect.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookingTypeResponse {

    @Expose
    @SerializedName("data")
    private List<BookingType> data = null;
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("message")
    private String message;
    public List<BookingType> getData() {
        return data;
    }


    public String getMessage() {return message;}




    public class BookingType {

        @Expose
        @SerializedName("BookingTypeColor")
        private String bookingTypeColor;
        @Expose
        @SerializedName("BookingTypeID")
        private String bookingTypeID;
        @Expose
        @SerializedName("BookingTypeName")
        private String bookingTypeName;




        public String getBookingTypeColor() {
            return bookingTypeColor;
        }



        public String getBookingTypeID() {
            return bookingTypeID;
        }

        public String getBookingTypeName() {
            return bookingTypeName;
        }


    }

}
